// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.b;

/** Particle: its entity and its lifetime. */
public class d {
	private org.andengine.c.a_2 entity;
	private float age;
	private float lifetime = -1;

	public d(org.andengine.c.a_2 entity) {
		this.entity = entity;
	}

	public org.andengine.c.a_2 a() { return entity; }
	public void a(org.andengine.c.a_2 entity) { this.entity = entity; }
	public void setLifetime(float lifetime) { this.lifetime = lifetime; }

	/** Updates the entity; answers false once the particle is past its lifetime. */
	boolean update(float seconds) {
		entity.onUpdate(seconds);
		age += seconds;
		return lifetime < 0 || age < lifetime;
	}
}
