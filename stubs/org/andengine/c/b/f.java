// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.b;

/** SpriteParticleSystem. */
public class f extends e {
	public f(org.andengine.c.b.a.BaseEmitter emitter, float minRate, float maxRate, int maxParticles,
			org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e bufferManager) {
		super(emitter, minRate, maxRate, maxParticles, region, bufferManager);
	}
}
