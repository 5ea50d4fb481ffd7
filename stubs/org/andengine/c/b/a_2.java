// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.b;

/** BatchedSpriteParticleSystem. */
public class a_2 extends e {
	private int sourceBlend;
	private int destinationBlend;

	public a_2(org.andengine.c.b.a.BaseEmitter emitter, float minRate, float maxRate, int maxParticles,
			org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e bufferManager) {
		super(emitter, minRate, maxRate, maxParticles, region, bufferManager);
	}

	public void a(int sourceBlend, int destinationBlend) {
		this.sourceBlend = sourceBlend;
		this.destinationBlend = destinationBlend;
	}
}
