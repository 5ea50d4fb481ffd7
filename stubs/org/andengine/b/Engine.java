// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.b;

import java.util.ArrayList;
import java.util.List;

/** Engine: holds the scene and runs the update-thread queue and the scene on each update, once started. */
public class Engine {
	private final org.andengine.b.c.c options;
	private final org.andengine.opengl.d.e bufferManager = new org.andengine.opengl.d.e();
	private final org.andengine.opengl.c.TextureManager textureManager = new org.andengine.opengl.c.TextureManager();
	private final List<Runnable> updateThreadQueue = new ArrayList<>();
	private org.andengine.c.d.e scene;
	private boolean running;

	public Engine(org.andengine.b.c.c options) {
		this.options = options;
	}

	/** Starts the engine. */
	public void l() { running = true; }

	/** Runs the work on the update thread, at the next update. */
	public void a(Runnable work) {
		synchronized (updateThreadQueue) {
			updateThreadQueue.add(work);
		}
	}

	public synchronized void onUpdate(float seconds) {
		if (!running) return;
		List<Runnable> work;
		synchronized (updateThreadQueue) {
			work = new ArrayList<>(updateThreadQueue);
			updateThreadQueue.clear();
		}
		for (Runnable runnable : work) runnable.run();
		if (scene != null) scene.onUpdate(seconds);
	}

	public void setScene(org.andengine.c.d.e scene) { this.scene = scene; }
	public org.andengine.b.c.c getEngineOptions() { return options; }
	public org.andengine.opengl.d.e getVertexBufferObjectManager() { return bufferManager; }
	public org.andengine.opengl.c.TextureManager getTextureManager() { return textureManager; }
}
