package com.ixvalia.wotlivewallpaper;

/**
 * Runnable that keeps running frames while the wallpaper is visible.
 */
class RenderLoop implements Runnable {

    private final WallpaperEngine engine;

    RenderLoop(WallpaperEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        // Runs frames back to back with no pause until the engine stops reporting visible.
        while (engine.isVisible()) {
            engine.runFrame();
        }
    }
}
