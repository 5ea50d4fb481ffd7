// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.b.c;

/** EngineOptions. */
public class c {
	private final boolean fullscreen;
	private final f orientation;
	private final org.andengine.b.c.a.b resolutionPolicy;
	private final org.andengine.b.a.a_2 camera;

	public c(boolean fullscreen, f orientation, org.andengine.b.c.a.b resolutionPolicy, org.andengine.b.a.a_2 camera) {
		this.fullscreen = fullscreen;
		this.orientation = orientation;
		this.resolutionPolicy = resolutionPolicy;
		this.camera = camera;
	}

	public org.andengine.b.a.a_2 getCamera() { return camera; }
}
