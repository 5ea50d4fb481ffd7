/*
 * Creates one SineWaveModifier2 per call and passes it to the emitter. By that modifier's
 * constructor, spawnX becomes its duration, minY its start angle and minSpeed its start amplitude.
 * The end angle and end amplitude are maxY and maxSpeed, or, when randomized, values drawn between
 * min and max.
 */
package com.ixvalia.wotlivewallpaper;

import java.util.Random;

/**
 * Particle initializer that attaches a SineWaveModifier2 to each particle,
 * optionally with randomized end values.
 */
public class SineParticleSpawner implements org.andengine.c.b.b.h {

private static final Random random = new Random(System.currentTimeMillis());

private float spawnX;
private float minY;
private float maxY;
private float minSpeed;
private float maxSpeed;
private boolean randomized;

 public SineParticleSpawner(float spawnX, float minY, float maxY,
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
   float yStart = minY + random.nextFloat() * range;
   float speedRange = maxSpeed - minSpeed;
   // With minSpeed 2 and maxSpeed 6, a draw of 0.5 gives an end amplitude of 4.
   float speed = minSpeed + random.nextFloat() * speedRange;
   emitter.a().a(new SineWaveModifier2(spawnX, minY, yStart, minSpeed, speed));
  } else {
   emitter.a().a(new SineWaveModifier2(spawnX, minY, maxY, minSpeed, maxSpeed));
  }
 }
}
