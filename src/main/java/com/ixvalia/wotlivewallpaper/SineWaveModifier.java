package com.ixvalia.wotlivewallpaper;

import org.andengine.c.c_2;

/**
 * Sets c() to sin(sin_direction) × amplitude plus a base value. The amplitude blends from
 * minAmplitude to maxAmplitude as from goes 0 to 1.
 */
public class SineWaveModifier extends org.andengine.c.a.n {
	private float baseValue;
	private float minAmplitude;
	private float maxAmplitude;
	
	public SineWaveModifier(float duration, float from, float to, float minAmplitude, float maxAmplitude) {
		super(duration, from, to);
		this.minAmplitude = minAmplitude;
		this.maxAmplitude = maxAmplitude;
	}

	@Override protected void a(Object o, float from) {
		captureBaseValue((c_2) o, from);
	}

	@Override protected void a(Object o, float from, float sin_direction) {
		applySine((c_2) o, from, sin_direction);
	}

	/**
	 * Read once here, so the wave centres on j() as it was at this moment.
	 */
	protected void captureBaseValue(c_2 c, float from) {
		this.baseValue = c.j();
	}

	protected void applySine(c_2 c, float from, float sin_direction) {
		// Example: min 2, max 6, from 0.5 gives 4.
		float amplitude = this.minAmplitude + (maxAmplitude - minAmplitude) * from;
		c.c((float) Math.sin(sin_direction) * amplitude + baseValue);
	}
}
