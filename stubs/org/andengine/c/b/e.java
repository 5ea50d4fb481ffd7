// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.b;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** ParticleSystem: spawns particles at the emitter's centre while spawning is on. */
public class e extends org.andengine.c.a_2 {
	private static final Random random = new Random();
	private final org.andengine.c.b.a.BaseEmitter emitter;
	private final float minRate;
	private final float maxRate;
	private final int maxParticles;
	private final org.andengine.opengl.c.c.b region;
	private final org.andengine.opengl.d.e bufferManager;
	private final List<org.andengine.c.b.b.h> initializers = new ArrayList<>();
	private final List<d> particles = new ArrayList<>();
	private boolean spawning = true;
	private float toSpawn;

	public e(org.andengine.c.b.a.BaseEmitter emitter, float minRate, float maxRate, int maxParticles,
			org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e bufferManager) {
		this.emitter = emitter;
		this.minRate = minRate;
		this.maxRate = maxRate;
		this.maxParticles = maxParticles;
		this.region = region;
		this.bufferManager = bufferManager;
	}

	public void c(boolean spawning) { this.spawning = spawning; }
	public boolean isSpawning() { return spawning; }
	public void b(boolean ignoreUpdate) { setIgnoreUpdate(ignoreUpdate); }
	public void a(org.andengine.c.b.b.h initializer) { initializers.add(initializer); }
	public int getParticleCount() { return particles.size(); }
	public d getParticle(int index) { return particles.get(index); }

	/** Drops all particles. */
	public void a() {
		particles.clear();
		toSpawn = 0;
	}

	@Override
	protected void a(float seconds) {
		if (spawning) {
			toSpawn += (minRate + random.nextFloat() * (maxRate - minRate)) * seconds;
			for (; toSpawn >= 1; toSpawn--) {
				if (particles.size() < maxParticles) spawn();
			}
		}
		for (int index = 0; index < particles.size(); index++) {
			if (!particles.get(index).update(seconds)) particles.remove(index--);
		}
		super.a(seconds);
	}

	private void spawn() {
		// Every particle starts exactly at the emitter's centre, unlike AndEngine, whose circle
		// and rectangle emitters give a random point inside their shape.
		d particle = new d(new org.andengine.c.f.e(emitter.getCenterX(), emitter.getCenterY(), region, bufferManager));
		for (org.andengine.c.b.b.h initializer : initializers) initializer.a(particle);
		particles.add(particle);
	}
}
