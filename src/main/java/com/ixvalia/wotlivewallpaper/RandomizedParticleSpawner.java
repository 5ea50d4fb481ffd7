/*
 * Builds one SineWaveModifier per call and hands it to the emitter, either with the six
 * constructor values as given or with the third and fifth arguments drawn at random between their
 * min and max.
 */
package com.ixvalia.wotlivewallpaper;

import java.util.Random;

/**
 * Particle initializer that attaches a SineWaveModifier to each particle,
 * optionally with randomized end values.
 */
public class RandomizedParticleSpawner implements org.andengine.c.b.b.h {

    /**
     * Shared by every instance and seeded once from the clock when the class loads.
     */
    private static final Random random = new Random(System.currentTimeMillis());

    private float spawnX;
    private float minY;
    private float maxY;
    private float minSpeed;
    private float maxSpeed;
    private boolean randomized;

    public RandomizedParticleSpawner(float spawnX, float minY, float maxY,
                                     float minSpeed, float maxSpeed, boolean randomized) {
        this.spawnX = spawnX;
        this.minY = minY;
        this.maxY = maxY;
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        this.randomized = randomized;
    }

    @Override
    public void a(org.andengine.c.b.d emitter) {
        if (randomized) {
            float range = maxY - minY;
            // nextFloat lies in [0, 1), so with minY 100 and maxY 300 a draw of 0.25 gives 150,
            // while minY and minSpeed are still passed unchanged as the second and fourth
            // arguments.
            float yStart = minY + random.nextFloat() * range;
            float speedRange = maxSpeed - minSpeed;
            float speed = minSpeed + random.nextFloat() * speedRange;
            emitter.a().a(new SineWaveModifier(spawnX, minY, yStart, minSpeed, speed));
        } else {
            emitter.a().a(new SineWaveModifier(spawnX, minY, maxY, minSpeed, maxSpeed));
        }
    }
}
