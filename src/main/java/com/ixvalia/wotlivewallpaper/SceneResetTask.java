package com.ixvalia.wotlivewallpaper;

/**
 * Runnable that resets and rebuilds the main scene.
 */
class SceneResetTask implements Runnable {

    private final WallpaperEngine engine;

    SceneResetTask(WallpaperEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        engine.service.mainScene.u();

        // Clear and null background layers list
        if (engine.service.layers != null) {
            engine.service.layers.clear();
        }
        // Both lists end up null even when they were already null, so buildScene always sees no
        // layers and no entities.
        engine.service.layers = null;

        // Clear and null scene entities list
        if (engine.service.sceneEntities != null) {
            engine.service.sceneEntities.clear();
        }
        engine.service.sceneEntities = null;

        // Rebuild the scene
        engine.service.buildScene(engine.service.mainScene);
    }
}
