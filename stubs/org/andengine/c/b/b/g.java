// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.b.b;

import java.util.Random;

/** ExpireParticleInitializer: gives each particle a lifetime between the two values. */
public class g implements h {
	private static final Random random = new Random();
	private final float minLifetime;
	private final float maxLifetime;

	public g(float lifetime) {
		this(lifetime, lifetime);
	}

	public g(float minLifetime, float maxLifetime) {
		this.minLifetime = minLifetime;
		this.maxLifetime = maxLifetime;
	}

	public void a(org.andengine.c.b.d particle) {
		particle.setLifetime(minLifetime + random.nextFloat() * (maxLifetime - minLifetime));
	}
}
