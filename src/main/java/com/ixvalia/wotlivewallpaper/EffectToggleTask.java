package com.ixvalia.wotlivewallpaper;

import org.andengine.c.a_2;

/**
 * Timer task that switches the effects of the current layer back on.
 * Each step is guarded separately so one failure does not skip the others.
 */
class EffectToggleTask extends java.util.TimerTask {

    private final WallpaperEngine engine;

    EffectToggleTask(WallpaperEngine engine) {
        super();
        this.engine = engine;
    }

    @Override
    public void run() {
        // Resume all child entities of the current layer
        try {
            // Only the entity scene at currentLayerIndex is touched; an out-of-range index throws
            // and the catch below swallows it.
            if (engine.service.sceneEntities != null) {
                a_2 entityScene = (a_2) engine.service.sceneEntities.get(engine.service.currentLayerIndex);
                if (entityScene != null) {
                    // Every child of that scene gets the same two calls, so all of them are
                    // resumed together.
                    for (int i = 0; i < entityScene.t(); i++) {
                        org.andengine.c.b.e entity =
                                (org.andengine.c.b.e) entityScene.b(i);
                        entity.c(true);
                        entity.b(false);
                    }
                }
            }
        } catch (Exception ignored) {}

        // Resume the effects that belong to the current layer's type
        try {
            // The current layer's g() value picks which effect to resume: 2 for auroraSystem, 1
            // for rainSplashSystem, 3 for the smoke sprites.
            if (engine.service.layers != null && ((a_2) engine.service.layers.get(engine.service.currentLayerIndex)).g() == 2) {
                if (engine.service.auroraSystem != null) {
                    engine.service.auroraSystem.c(true);
                    engine.service.auroraSystem.b(false);
                }
            }
        } catch (Exception ignored) {}

        try {
            if (engine.service.layers != null && ((a_2) engine.service.layers.get(engine.service.currentLayerIndex)).g() == 1) {
                if (engine.service.rainSplashSystem != null) {
                    engine.service.rainSplashSystem.c(true);
                    engine.service.rainSplashSystem.b(false);
                }
            }
        } catch (Exception ignored) {}

        try {
            if (engine.service.layers != null && ((a_2) engine.service.layers.get(engine.service.currentLayerIndex)).g() == 3) {
                // The smoke sprites are resumed only as a pair; if either one is null, neither is
                // touched.
                if (engine.service.smokeLeftSprite != null && engine.service.smokeRightSprite != null) {
                    engine.service.smokeLeftSprite.c(true);
                    engine.service.smokeLeftSprite.b(false);
                    engine.service.smokeRightSprite.c(true);
                    engine.service.smokeRightSprite.b(false);
                }
            }
        } catch (Exception ignored) {}
    }
}
