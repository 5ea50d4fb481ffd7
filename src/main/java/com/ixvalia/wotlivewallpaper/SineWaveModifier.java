package com.ixvalia.wotlivewallpaper;

import org.andengine.c.c_2;

/**
 * Sets c() to sin(angle) × amplitude plus a base value. The amplitude blends from
 * minAmplitude to maxAmplitude as percent goes 0 to 1.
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

	@Override protected void a(Object o, float percent, float angle) {
		applySine((c_2) o, percent, angle);
	}

	/**
	 * Read once here, so the wave centres on j() as it was at this moment.
	 */
	protected void captureBaseValue(c_2 c, float from) {
		this.baseValue = c.j();
	}

	protected void applySine(c_2 c, float percent, float angle) {
		// Example: min 2, max 6, percent 0.5 gives 4.
		float amplitude = this.minAmplitude + (maxAmplitude - minAmplitude) * percent;
		c.c((float) Math.sin(angle) * amplitude + baseValue);
	}
}
