package com.ixvalia.wotlivewallpaper;

/**
 * Engine parts of the service registered in ServiceRegistry.
 */
class RenderUtils {
	/** The VertexBufferObjectManager. */
	static org.andengine.opengl.d.e g() {
		return ServiceRegistry.getInstance().getService().m();
	}

	/** The TextureManager. */
	static org.andengine.opengl.c.TextureManager h() {
		return ServiceRegistry.getInstance().getService().n();
	}

	/** Runs the task on the engine's update thread. */
	static void a(Runnable task) {
		ServiceRegistry.getInstance().getService().l().a(task);
	}
}
