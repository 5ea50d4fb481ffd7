// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.b;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Engine: holds the scene and runs the update-thread queue and the scene on each update, once started. */
public class Engine {
	private final org.andengine.b.c.c options;
	private final org.andengine.opengl.d.e bufferManager = new org.andengine.opengl.d.e();
	private final org.andengine.opengl.c.TextureManager textureManager = new org.andengine.opengl.c.TextureManager();
	private final Queue<Runnable> updateThreadQueue = new ConcurrentLinkedQueue<>();
	private org.andengine.c.d.e scene;
	private boolean running;

	public Engine(org.andengine.b.c.c options) {
		this.options = options;
	}

	/** Starts the engine. */
	public void l() { running = true; }

	/** Runs the work on the update thread, at the next update. */
	public void a(Runnable work) {
		updateThreadQueue.add(work);
	}

	public synchronized void onUpdate(float seconds) {
		if (!running) return;
		for (Runnable work; (work = updateThreadQueue.poll()) != null; ) work.run();
		if (scene != null) scene.onUpdate(seconds);
	}

	public void setScene(org.andengine.c.d.e scene) { this.scene = scene; }
	public org.andengine.b.c.c getEngineOptions() { return options; }
	public org.andengine.opengl.d.e getVertexBufferObjectManager() { return bufferManager; }
	public org.andengine.opengl.c.TextureManager getTextureManager() { return textureManager; }
}
