/*
 * Runs an Android live wallpaper on the AndEngine live-wallpaper base class. It sizes a camera
 * from the display, loads background and particle textures from gfx/, and builds up to four
 * background layers, each paired with a group of particle effects loaded from spark, smoke, snow,
 * rain, lightning and aurora images. Scroll input arrives through onOffsetsChanged and
 * onPositionChanged as scrollProgress, and updateLayout eases the background, the scene root and
 * the emitters toward positions derived from it. swapLayers moves from one layer and its particle
 * group to another by reusing four shared effect objects. On rotation the stored width and height
 * are swapped and a CleanupTask is handed to RenderUtils.
 */
package com.ixvalia.wotlivewallpaper;

import android.content.res.Configuration;
import android.opengl.GLES20;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.ArrayList;

import org.andengine.c.b.a_2;
import org.andengine.c.c_2;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;

/**
 * Registers itself with PageScroller in onCreate as a PositionListener, so onPositionChanged is a
 * second source of scrollProgress alongside the wallpaper offsets.
 */
public class LiveWallpaperExtensionService extends BaseLiveWallpaperService implements PositionListener {
  /**
   * Static, so every instance of the service shares it; it is set in a() and again in
   * onConfigurationChanged from the integer-divided screen height.
   */
  private static float halfHeight;
  /**
   * Static, and overwritten in buildScene with 0.4 * scaleFactor, so the 0.4 default only holds
   * until a scene is built; it is added to parallaxFactor wherever emitters follow the scroll.
   */
  private static float parallaxOffset = 0.4F;
  /**
   * Texture fields stay null until the resource callback fills them from the gfx/ atlases, so
   * buildScene must run after that callback.
   */
  private org.andengine.opengl.c.c.b rainDropTexture;
  private org.andengine.opengl.c.c.b auroraTexture;
  private org.andengine.opengl.c.c.f rainSplashTexture;
  private org.andengine.opengl.c.c.b lightningTexture;
  private org.andengine.opengl.c.c.b smokeTexture;
  private org.andengine.opengl.c.c.b background6Texture;
  private org.andengine.opengl.c.c.b background17Texture;
  private org.andengine.opengl.c.c.b background20Texture;
  private org.andengine.opengl.c.c.b background14Texture;
  /**
   * Emitter shapes are kept in fields so updateLayout can move them later; each stays null unless
   * its feature flag was on during buildScene, which is why updateLayout checks them for null.
   */
  private org.andengine.c.b.a.f largeSparkRect;
  private org.andengine.c.b.a.f smallSparkRect;
  private org.andengine.c.b.a.d smokeRect;
  private org.andengine.c.b.a.f snowRect;
  private org.andengine.c.b.a.f snowSecondaryRect;
  private org.andengine.c.b.a.f rainRect;
  private org.andengine.c.b.a.f rainSplashRect;
  /**
   * Package-private, like the two smoke fields, and touched both at startup and in swapLayers
   * whenever the rain layer enters or leaves.
   */
  org.andengine.c.b.f rainSplashSystem;
  org.andengine.c.b.f auroraSystem;
  private a_2 swayingSnowSystem;
  private org.andengine.c.b.a.f swayingSnowRect;
  a_2 smokeLeftSprite;
  a_2 smokeRightSprite;
  private org.andengine.c.f.e lightningSprite;
  /**
   * Created only under hasRain; it is attached to sceneRoot directly rather than to the rain
   * group, so the startup loop over group children never reaches it.
   */
  private org.andengine.c.c.a_2 cloudLayer;
  /**
   * One entry per enabled feature in the fixed order sparks, snow, rain, smoke; an index here
   * means the same feature as the same index in sceneEntities.
   */
  ArrayList layers;
  /**
   * Parent of every entry in layers; in portrait its x eases toward backgroundX plus the scaled
   * scroll offset.
   */
  private org.andengine.c.a_2 backgroundLayer;
  /**
   * Parent of every particle group and of cloudLayer; its x eases toward a target built from
   * halfWidth and the scroll offset.
   */
  private org.andengine.c.a_2 sceneRoot;
  /**
   * Per-feature containers for particle systems, built in step with layers so that
   * layers.get(sceneEntities.size() - 1) is always the layer of the group just added.
   */
  ArrayList sceneEntities;
  /**
   * Worked example at scaleFactor 1: 1920 * 0.5 - 270 = 690, and the layers sit at 690 + 270 =
   * 960.
   */
  private float backgroundX;
  /**
   * Half of sceneRoot.k(), read once after sceneRoot is created; every emitter x below is offset
   * from it.
   */
  private float sceneCenterX;
  /**
   * Wraps a sequence that opens with a lightningTime-second entry and then four short steps
   * through 0, 0.6, 0.3, 0.6 and back to 0; it is attached to cloudLayer only while the rain layer
   * is current.
   */
  private org.andengine.c.a.j rainColorModifier;
  private org.andengine.c.a.j lightningColorModifier;
  /**
   * Pixels from the display metrics, swapped with screenHeight when the orientation changes, so
   * both always reflect the current orientation.
   */
  private int screenWidth;
  private int screenHeight;
  private float halfWidth;
  /**
   * True only when height is strictly greater than width, so a square display is treated as
   * landscape.
   */
  private boolean portrait;
  PageScroller pageScroller;
  private org.andengine.b.a.a_2 engineCamera;
  /**
   * Set by the scene-creation callback and later filled by buildScene; the populate callback
   * builds into this field, not into its scene argument.
   */
  org.andengine.c.d.e mainScene;
  private org.andengine.opengl.c.c.b spark4Texture;
  private org.andengine.opengl.c.c.b spark3Texture;
  private org.andengine.opengl.c.c.b blackSmokeTexture;
  private org.andengine.opengl.c.c.b snowTexture;
  private org.andengine.opengl.c.c.b snow45Texture;
  /**
   * These multiply the numeric particle-system constructor arguments; snowScale feeds every snow
   * system. The (int) cast truncates, so 15 * 0.5 gives 7.
   */
  float sparkScale = 1.0F;
  float smokeScale = 1.0F;
  float snowScale = 1.0F;
  float rainScale = 1.0F;
  int sceneSwitchTime = 45;
  int lightningTime = 8;
  boolean hasSparks = true;
  boolean hasSnow = true;
  boolean hasRain = true;
  boolean hasSmoke = true;
  int sceneCount = 4;
  /**
   * Scales how far the background layer follows the scroll; at 1.0 the background target moves one
   * full screen width across the whole scroll range.
   */
  private float parallaxFactor = 1.0F;
  /**
   * Scroll position from 0 to 1 as a fraction of the wallpaper width; 0.5 centres the scene until
   * the first offset or position update arrives.
   */
  private float scrollProgress = 0.5F;
  /**
   * Screen height divided by 1080, set in buildScene; it stays 0 until then, so every scaled size
   * depends on buildScene having run first.
   */
  private float scaleFactor = 0.0F;
  /**
   * Once true it is never cleared in the shown code, and from then on onPositionChanged no longer
   * changes scrollProgress.
   */
  private boolean offsetLocked = false;
  /**
   * Index into both layers and sceneEntities of the feature shown at startup; it must be below the
   * number of enabled features.
   */
  int currentLayerIndex = 0;
  float secondsSinceSwitch = 0.0F;
  /**
   * The constructor sets these to 0 and 1, which relies on at least two features being enabled if
   * they are used as layer indices.
   */
  int lastLayerIndex;
  int nextLayerIndex;

  boolean engineCreated;

  /**
   * The four effects are built once in the constructor and reused on every swap, so each must be
   * reset before it is attached again.
   */
  private final org.andengine.c.a.k layerEntryEffect;
  private final org.andengine.c.a.k layerExitEffect;
  private final org.andengine.c.a.m particlesExitEffect;

  private org.andengine.c.a.m particlesEntryEffect;

  // Layer tags: 1 = rain layer, 2 = aurora layer, 3 = smoke layer
  final void swapLayers(int nextIndex, int previousIndex) {
    // The outgoing rain layer gets the opposite calls to the ones it gets when it enters: b(true)
    // then c(false) on the splash system, and the lightning and cloud modifiers are removed and
    // reset.
    if (((org.andengine.c.a_2) layers.get(previousIndex)).g() == 1) {
        rainSplashSystem.b(true);
        rainSplashSystem.c(false);
        rainSplashSystem.a();
        lightningSprite.b(lightningColorModifier);
        lightningColorModifier.c();
        cloudLayer.b(rainColorModifier);
        rainColorModifier.c();
    }

    else if (((org.andengine.c.a_2) layers.get(previousIndex)).g() == 3) {
        smokeLeftSprite.b(true);
        smokeLeftSprite.c(false);
        smokeLeftSprite.a();
        smokeRightSprite.b(true);
        smokeRightSprite.c(false);
        smokeRightSprite.a();
      }

    // An incoming rain or smoke layer receives b(false) and c(true), the same calls buildScene
    // makes for the feature shown at startup.
    if (((org.andengine.c.a_2) layers.get(nextIndex)).g() == 1) {
        rainSplashSystem.b(false);
        rainSplashSystem.c(true);
        lightningSprite.a(lightningColorModifier);
        cloudLayer.a(rainColorModifier);
    }

    else if (((org.andengine.c.a_2) layers.get(nextIndex)).g() == 3) {
        smokeLeftSprite.b(false);
        smokeLeftSprite.c(true);
        smokeRightSprite.b(false);
        smokeRightSprite.c(true);
      }

    // Swap background layers
    org.andengine.c.a_2 newLayer = (org.andengine.c.a_2) layers.get(nextIndex);
    org.andengine.c.a_2 oldLayer = (org.andengine.c.a_2) layers.get(previousIndex);
    // The layer is switched on with a(true) only when d() reports false, so a layer that is
    // already on is not changed.
    if (!newLayer.d()) {
        newLayer.a(true);
    }

    // reset the modifiers before applying them again
    this.layerEntryEffect.c();
    this.layerExitEffect.c();
    this.particlesExitEffect.c();
    this.particlesEntryEffect.c();

    // The entry effect goes on the new layer and the exit effect on the old one; the same pattern
    // follows for the particle groups at the same indices.
    newLayer.a(this.layerEntryEffect);
    oldLayer.a(this.layerExitEffect);

    ((org.andengine.c.a_2) this.sceneEntities.get(previousIndex)).a(this.particlesExitEffect);
    ((org.andengine.c.a_2) this.sceneEntities.get(nextIndex)).a(this.particlesEntryEffect);

  }

  @Override
  public org.andengine.b.c.c a() {

    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
    this.screenHeight = displayMetrics.heightPixels;
    this.screenWidth = displayMetrics.widthPixels;
    // The division is on ints before the float cast, so an odd width such as 1081 gives 540, not
    // 540.5.
    this.halfWidth = (float) (this.screenWidth / 2);
    halfHeight = (float) (this.screenHeight / 2);
    this.portrait = screenHeight > screenWidth;
    this.engineCamera = new org.andengine.b.a.a_2(0.0F, 0.0F, (float) this.screenWidth, (float) this.screenHeight);
    Log.i("lvp", "create engine");

    org.andengine.b.c.c engineOptions =
        new org.andengine.b.c.c(true, org.andengine.b.c.f.PORTRAIT_FIXED,
            new org.andengine.b.c.a.b(this.screenWidth, this.screenHeight), this.engineCamera);
    // Adds the service to the ServiceRegistry singleton each time the engine options are built.
    ServiceRegistry.getInstance().register(this);
    return engineOptions;
  }

  @Override
  public void onPositionChanged(float progress) {
      if (!this.offsetLocked) {
          this.scrollProgress = progress;
      }
  }

  @Override
  public void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep, int xPixels, int yPixels) {
      // Values of exactly 0, 0.5 or 1 do not lock; an intermediate value such as 0.25 sets
      // offsetLocked, which then blocks onPositionChanged.
      if (xOffset != 0.0F && xOffset != 0.5F &&  xOffset != 1.0F) {
          if (!this.offsetLocked) {
              this.offsetLocked = true;
          }
      }
      // Assigned on every call whether or not the lock changed, so the launcher's offset always
      // wins.
      this.scrollProgress = xOffset;
  }

  /**
   * The layer indices start at 0 and 1, and each effect pairs an alpha-like triple (duration,
   * from, to) with a second modifier.
   */
  public LiveWallpaperExtensionService() {
    this.lastLayerIndex = currentLayerIndex;
    this.nextLayerIndex = lastLayerIndex+1;
      this.engineCreated = false;

    // Layer entry runs over 0.7 seconds from 0 to 1, paired with a 1.5-second object; exit runs
    // over 0.7 seconds from 1 to 0.
    this.layerEntryEffect =
        new SceneEntryHandler(
            this,
            new org.andengine.c.a.l(0.7F, 0.0F, 1.0F),
            new org.andengine.c.a.f(1.5F));

    this.layerExitEffect =
        new SceneExitHandler(
            this,
            new org.andengine.c.a.l(0.7F, 1.0F, 0.0F),
            new org.andengine.c.a.g(0.7F));

    // The particle-group effects use 0.5 seconds for the exit and 1.0 second for the entry.
    this.particlesExitEffect = new ChildrenResetHandler(this, new org.andengine.c.a.l(0.5F, 1.0F, 0.0F));
    this.particlesEntryEffect = new ChildrenActivateHandler(this, new org.andengine.c.a.l(1.0F, 0.0F, 1.0F));
  }

  /**
   * Needs the screen fields from a() and the textures from the resource callback; it fills layers,
   * sceneEntities, the emitter fields and the worldScene in one pass.
   */
  public void buildScene(org.andengine.c.d.e worldScene) {
    // Both sequences open with a lightningTime-second entry, so lightningTime sets the gap between
    // flashes; changing it after this point has no effect.
    this.rainColorModifier =
        new org.andengine.c.a.j(new org.andengine.c.a.m(new org.andengine.c.a.b(this.lightningTime),
                new org.andengine.c.a.a(0.05F, 0.0F, 0.6F),
                new org.andengine.c.a.a(0.2F, 0.6F, 0.3F),
                new org.andengine.c.a.a(0.05F, 0.3F, 0.6F),
                new org.andengine.c.a.a(0.2F, 0.6F, 0.0F)));
    this.lightningColorModifier =
        new org.andengine.c.a.j(new org.andengine.c.a.m(new org.andengine.c.a.b(this.lightningTime),
                new org.andengine.c.a.a(0.05F, 0.0F, 1.0F), new org.andengine.c.a.b(0.4F),
                new org.andengine.c.a.a(0.05F, 1.0F, 0.0F)));
    // Portrait speeds; landscape multiplies the spark and smoke values by 1.5 and the slower spark
    // range by 2, so -30 becomes -60.
    float fastSparkVelocityX = -90.0F;
    float smokeVelocityXMax = -80.0F;
    float smokeVelocityXMin = -60.0F;
    float sparkVelocityXMax = -41.0F;
    float sparkVelocityXMin = -30.0F;
    if (!this.portrait) {
      fastSparkVelocityX = -90.0F * 1.5F;
      smokeVelocityXMax = -80.0F * 1.5F;
      smokeVelocityXMin = -60.0F * 1.5F;
      sparkVelocityXMax = -41.0F * 2.0F;
      sparkVelocityXMin = -30.0F * 2.0F;
    }

    // Example: a 1080-pixel-high screen gives 1.0, and a 720-pixel-high one gives about 0.667,
    // shrinking every scaled size by a third.
    this.scaleFactor = (float) this.screenHeight / 1080.0F;
    parallaxOffset = 0.4F * this.scaleFactor;
    // Example: at progress 0.5 and width 1080 this is -540, and every emitter position below adds
    // -scrollOffset times a factor.
    float scrollOffset = -this.scrollProgress * (float) this.screenWidth;
    Log.i("lvp", "on populate scene");

    this.backgroundX = 1920.0F * this.scaleFactor * 0.5F - 270.0F * this.scaleFactor;

    if (this.portrait) { // Adjust scrolling for portrait mode
      // In portrait the background starts at its scrolled position; at width 1080, scaleFactor 1
      // and progress 0.5 that is 690 - 540 = 150.
      backgroundLayer =
          new org.andengine.c.a_2(
              this.backgroundX + this.parallaxFactor * scrollOffset,
              halfHeight,
              1920.0F * this.scaleFactor,
              1080.0F * this.scaleFactor);
    } else {
      // In landscape the background is centred at halfWidth and updateLayout never moves it.
      backgroundLayer =
          new org.andengine.c.a_2(
              this.halfWidth,
              halfHeight,
              1920.0F * this.scaleFactor,
              1080.0F * this.scaleFactor);
    }

    // Each enabled flag adds a full 1920 x 1080 layer scaled by scaleFactor and gives it a
    // distinct integer: 0 sparks, 2 snow, 1 rain, 3 smoke.
    this.layers = new ArrayList();
    if (this.hasSparks) {
      this.layers.add(
          new org.andengine.c.f.e(
              this.backgroundX + 270.0F * this.scaleFactor,
              halfHeight,
              1920.0F * this.scaleFactor,
              1080.0F * this.scaleFactor,
              this.background6Texture,
              RenderUtils.g()));
      ((org.andengine.c.a_2) this.layers.get(this.layers.size() - 1)).a(0);
    }

    if (this.hasSnow) {
      this.layers.add(
          new org.andengine.c.f.e(
              this.backgroundX + 270.0F * this.scaleFactor,
              halfHeight,
              1920.0F * this.scaleFactor,
              1080.0F * this.scaleFactor,
              this.background20Texture,
              RenderUtils.g()));
      ((org.andengine.c.a_2) this.layers.get(this.layers.size() - 1)).a(2);
    }

    if (this.hasRain) {
      this.layers.add(
          new org.andengine.c.f.e(
              this.backgroundX + 270.0F * this.scaleFactor,
              halfHeight,
              1920.0F * this.scaleFactor,
              1080.0F * this.scaleFactor,
              this.background17Texture,
              RenderUtils.g()));
      ((org.andengine.c.a_2) this.layers.get(this.layers.size() - 1)).a(1);
    }

    if (this.hasSmoke) {
      this.layers.add(
          new org.andengine.c.f.e(
              this.backgroundX + 270.0F * this.scaleFactor,
              halfHeight,
              1920.0F * this.scaleFactor,
              1080.0F * this.scaleFactor,
              this.background14Texture,
              RenderUtils.g()));
      ((org.andengine.c.a_2) this.layers.get(this.layers.size() - 1)).a(3);
    }

    // Every layer first gets f(0) and e(0); only the current index is then set to 1, so exactly
    // one layer starts with those values at 1.
    for (int index = 0; index < this.layers.size(); ++index) {
      ((org.andengine.c.a_2) this.layers.get(index)).f(0.0F);
      ((org.andengine.c.a_2) this.layers.get(index)).e(0.0F);
      this.backgroundLayer.b((c_2) this.layers.get(index));
    }

    ((org.andengine.c.a_2) this.layers.get(this.currentLayerIndex)).f(1.0F);
    ((org.andengine.c.a_2) this.layers.get(this.currentLayerIndex)).e(1.0F);
    // The background layer is attached to the scene before sceneRoot, which is attached at the
    // very end.
    worldScene.b(this.backgroundLayer);

    // Same 1920 x 1080 scaled size as the layers, but centred at halfWidth rather than at
    // backgroundX.
    this.sceneRoot = new org.andengine.c.a_2(this.halfWidth, halfHeight, 1920.0F * this.scaleFactor, 1080.0F * this.scaleFactor);
    this.sceneCenterX = this.sceneRoot.k() / 2.0F;

    // Entries are added in the same flag order as layers, keeping their indices aligned.
    this.sceneEntities = new ArrayList();
    if (this.hasSparks) {
      this.sceneEntities.add(new org.andengine.c.a_2());
      // The x is pushed right by the scroll term, half a screen and 100 scaled pixels; at width
      // 1080, scaleFactor 1 and progress 0.5 the extra is 756 + 540 + 100.
      this.largeSparkRect =
          new org.andengine.c.b.a.f(
              this.sceneCenterX + -scrollOffset * (this.parallaxFactor + parallaxOffset)
                  + (float) this.screenWidth * 0.5F
                  + 100.0F * this.scaleFactor,
              (float) this.screenHeight * 0.5F,
              5.0F,
              (float) this.screenHeight);
      // Large spark particles
      org.andengine.c.b.f particleSystem =
          new org.andengine.c.b.f(
              this.largeSparkRect,
              1.0F * this.sparkScale,
              3.0F * this.sparkScale,
              (int) (15.0F * this.sparkScale),
              this.spark4Texture,
              RenderUtils.g());
      // Arguments multiplied by scaleFactor grow and shrink with screen height, while pairs such
      // as (16, 20) stay fixed at every size.
      particleSystem.a(new org.andengine.c.b.b.g(16.0F, 20.0F));
      particleSystem.a(new org.andengine.c.b.b.k(sparkVelocityXMin * this.scaleFactor, sparkVelocityXMax * this.scaleFactor, -15.0F * this.scaleFactor, 55.0F * this.scaleFactor));
      particleSystem.a(new org.andengine.c.b.b.j(0.42F * this.scaleFactor));
      org.andengine.c.b.c.h scaleModifier = new org.andengine.c.b.c.h(1.0F, 7.0F, 0.42F * this.scaleFactor, 0.25F * this.scaleFactor);
      particleSystem.a(scaleModifier);
      particleSystem.a(
              new org.andengine.c.b.c.h(10.0F, 15.0F, 0.25F * this.scaleFactor, 0.35F * this.scaleFactor));
      particleSystem.a(
              new org.andengine.c.b.c.h(15.0F, 17.0F, 0.35F * this.scaleFactor, 0.14F * this.scaleFactor));
      particleSystem.a(new org.andengine.c.b.c.a(0.0F, 10.0F, 0.4F, 0.9F));
      org.andengine.c.b.c.a alphaModifier = new org.andengine.c.b.c.a(14.0F, 20.0F, 0.9F, 0.1F);
      particleSystem.a(alphaModifier);
      particleSystem.a(new org.andengine.c.b.c.g(1.0F, 18.0F, 0.0F, 360.0F));
      // Every system here is created with c(false) and b(true); the startup loop and swapLayers
      // later flip these two calls for the systems that should run.
      particleSystem.c(false);
      particleSystem.b(true);
      ((org.andengine.c.a_2) this.sceneEntities.get(this.sceneEntities.size() - 1)).b(particleSystem);

      // Black smoke particles
      this.smokeRect =
          new org.andengine.c.b.a.d(
              this.sceneCenterX + -scrollOffset * (this.parallaxFactor + parallaxOffset)
                  + (float) this.screenWidth * 0.5F
                  + 350.0F * this.scaleFactor,
              (float) this.screenHeight * 0.3F,
              40.0F * this.scaleFactor);
      // The same local is reused for each system; each one is already attached to the group before
      // the variable is reassigned.
      particleSystem =
          new org.andengine.c.b.f(
              this.smokeRect,
              2.0F * this.smokeScale,
              5.0F * this.smokeScale,
              (int) (100.0F * this.smokeScale),
              this.blackSmokeTexture,
              RenderUtils.g());
      particleSystem.a(new org.andengine.c.b.b.g(21.0F, 25.0F));
      particleSystem.a(new org.andengine.c.b.b.j(1.85F * this.scaleFactor));
      particleSystem.a(new org.andengine.c.b.b.k(smokeVelocityXMin * this.scaleFactor, smokeVelocityXMax * this.scaleFactor, 13.5F * this.scaleFactor, 67.6F * this.scaleFactor));
      particleSystem.a(new org.andengine.c.b.b.i(0.0F, 360.0F));

      org.andengine.c.b.b.b alphaInitializer = new org.andengine.c.b.b.b(0.6F);
      particleSystem.a(alphaInitializer);
      scaleModifier = new org.andengine.c.b.c.h(1.0F, 15.0F, 1.85F * this.scaleFactor, 3.3F * this.scaleFactor);
      particleSystem.a(scaleModifier);
      alphaModifier = new org.andengine.c.b.c.a(5.0F, 10.0F, 0.6F, 0.4F);
      particleSystem.a(alphaModifier);
      alphaModifier = new org.andengine.c.b.c.a(15.0F, 23.0F, 0.4F, 0.0F);
      particleSystem.a(alphaModifier);
      particleSystem.a(new org.andengine.c.b.c.g(1.0F, 20.0F, 0.0F, 360.0F));
      particleSystem.c(false);
      particleSystem.b(true);
      ((org.andengine.c.a_2) this.sceneEntities.get(this.sceneEntities.size() - 1)).b(particleSystem);

      // Small spark particles
      this.smallSparkRect =
          new org.andengine.c.b.a.f(
              this.sceneCenterX + -scrollOffset * (this.parallaxFactor + parallaxOffset) + (float) this.screenWidth * 0.5F + 100.0F * this.scaleFactor,
              (float) this.screenHeight * 0.5F,
              5.0F,
              (float) this.screenHeight);
      // The int cast truncates the third argument, so 7 * 0.5 gives 3.
      particleSystem = new org.andengine.c.b.f(this.smallSparkRect, 2.0F * this.sparkScale, 3.0F * this.sparkScale, (int) (7.0F * this.sparkScale), this.spark3Texture, RenderUtils.g());
      particleSystem.a(new org.andengine.c.b.b.g(10.0F, 12.0F));
      particleSystem.a(new org.andengine.c.b.b.k(fastSparkVelocityX * this.scaleFactor, fastSparkVelocityX * this.scaleFactor, 65.0F * this.scaleFactor, 65.0F * this.scaleFactor));
      particleSystem.a(new org.andengine.c.b.b.j(0.25F * this.scaleFactor));
      scaleModifier = new org.andengine.c.b.c.h(1.0F, 4.0F, 0.25F * this.scaleFactor, 0.35F * this.scaleFactor);
      particleSystem.a(scaleModifier);
      particleSystem.a(new org.andengine.c.b.c.h(5.0F, 10.0F, 0.35F * this.scaleFactor, 0.2F * this.scaleFactor));
      particleSystem.a(new org.andengine.c.b.c.a(0.0F, 5.0F, 0.5F, 0.9F));
      alphaModifier = new org.andengine.c.b.c.a(7.0F, 12.0F, 0.9F, 0.1F);
      particleSystem.a(alphaModifier);
      particleSystem.c(false);
      particleSystem.b(true);
      ((org.andengine.c.a_2) this.sceneEntities.get(this.sceneEntities.size() - 1)).b(particleSystem);
      // The spark group joins sceneRoot only after all three systems are inside it.
      this.sceneRoot.b((c_2) this.sceneEntities.get(this.sceneEntities.size() - 1));
    }

    if (this.hasSnow) {
      this.sceneEntities.add(new org.andengine.c.a_2());
      // Portrait uses a wider emitter (2.2 screen widths against 1.3) placed further left, which
      // matches the wider scroll range the background covers in portrait.
      if (this.portrait) {
        this.snowRect =
            new org.andengine.c.b.a.f(
                this.sceneCenterX + -scrollOffset * (this.parallaxFactor + parallaxOffset) - (float) this.screenWidth * 0.6F,
                (float) this.screenHeight,
                (float) this.screenWidth * 2.2F,
                1.0F);
      } else {
        this.snowRect =
            new org.andengine.c.b.a.f(
                this.sceneCenterX + -scrollOffset * (this.parallaxFactor + parallaxOffset) - (float) this.screenWidth * 0.2F,
                (float) this.screenHeight,
                (float) this.screenWidth * 1.3F,
                1.0F);
      }

      // Main snowfall
      a_2 snowSystem =
          new a_2(
              this.snowRect,
              150.0F * this.snowScale,
              200.0F * this.snowScale,
              (int) (900.0F * this.snowScale),
              this.snow45Texture,
              m());
      snowSystem.a(new org.andengine.c.b.b.k(95.0F * this.scaleFactor, 135.0F * this.scaleFactor, -150.0F * this.scaleFactor, -190.0F * this.scaleFactor));
      snowSystem.a(new org.andengine.c.b.b.a(4.0F * this.scaleFactor, 7.0F * this.scaleFactor, -14.0F * this.scaleFactor, -14.0F * this.scaleFactor));
      snowSystem.a(new org.andengine.c.b.b.g(4.0F, 4.5F));
      snowSystem.a(new org.andengine.c.b.b.j(0.27F * this.scaleFactor, 0.55F * this.scaleFactor));
      org.andengine.c.b.c.a snowAlphaModifier = new org.andengine.c.b.c.a(4.0F, 7.0F, 1.0F, 0.0F);
      snowSystem.a(snowAlphaModifier);
      snowSystem.c(false);
      snowSystem.b(true);
      ((org.andengine.c.a_2) this.sceneEntities.get(this.sceneEntities.size() - 1)).b(snowSystem);

      if (this.portrait) {
        this.snowSecondaryRect = new org.andengine.c.b.a.f(
                this.sceneCenterX + -scrollOffset * (this.parallaxFactor + parallaxOffset) - (float) this.screenWidth * 0.3F,
                (float) this.screenHeight,
                (float) this.screenWidth * 2.0F,
                1.0F);
      } else {
        this.snowSecondaryRect = new org.andengine.c.b.a.f(
                this.sceneCenterX + -scrollOffset * (this.parallaxFactor + parallaxOffset) - (float) this.screenWidth * 0.3F,
                (float) this.screenHeight,
                (float) this.screenWidth * 1.3F,
                1.0F);
      }
      // The secondary snow uses much smaller counts (6 to 8, cap 105) and a longer fixed pair (12,
      // 14).
      snowSystem =
          new a_2(
              this.snowSecondaryRect,
              6.0F * this.snowScale,
              8.0F * this.snowScale,
              (int) (105.0F * this.snowScale),
              this.snowTexture,
              m());

      snowSystem.a(new org.andengine.c.b.b.k(41.0F * this.scaleFactor, 54.0F * this.scaleFactor, -68.0F * this.scaleFactor, -108.0F * this.scaleFactor));
      snowSystem.a(new org.andengine.c.b.b.a(4.0F * this.scaleFactor, 7.0F * this.scaleFactor, -4.0F * this.scaleFactor, -7.0F * this.scaleFactor));
      snowSystem.a(new org.andengine.c.b.b.g(12.0F, 14.0F));
      snowSystem.a(new org.andengine.c.b.b.j(0.27F * this.scaleFactor, 0.68F * this.scaleFactor));
      snowAlphaModifier = new org.andengine.c.b.c.a(8.0F, 13.0F, 1.0F, 0.0F);
      snowSystem.a(snowAlphaModifier);
      org.andengine.c.b.c.g rotationModifier = new org.andengine.c.b.c.g(0.0F, 13.0F, 0.0F, 360.0F);
      snowSystem.a(rotationModifier);
      snowSystem.c(false);
      snowSystem.b(true);
      ((org.andengine.c.a_2) this.sceneEntities.get(this.sceneEntities.size() - 1)).b(snowSystem);

      this.sceneRoot.b((c_2) this.sceneEntities.get(this.sceneEntities.size() - 1));

      // Portrait spans the full width with 4 and 40; landscape spans half the width with 6 and 60;
      // neither is scaled by any of the scale fields.
      if (this.portrait) {
        org.andengine.c.b.a.d auroraEmitter =
            new org.andengine.c.b.a.d(this.sceneCenterX, (float) this.screenHeight - 175.0F * this.scaleFactor, (float) this.screenWidth, 41.0F * this.scaleFactor);
        this.auroraSystem = new org.andengine.c.b.f(auroraEmitter, 4.0F, 4.0F, 40, this.auroraTexture, RenderUtils.g());
      } else {
          org.andengine.c.b.a.d auroraEmitter =
                  new org.andengine.c.b.a.d(this.sceneCenterX, (float) this.screenHeight - 175.0F * this.scaleFactor, (float) this.screenWidth * 0.5f, 41.0F * this.scaleFactor);
          this.auroraSystem = new org.andengine.c.b.f(auroraEmitter, 6.0F, 6.0F, 60, this.auroraTexture, RenderUtils.g());
      }

      org.andengine.c.b.b.k auroraVelocity = new org.andengine.c.b.b.k(-68.0F * this.scaleFactor, 68.0F * this.scaleFactor, -11.0F * this.scaleFactor, 11.0F * this.scaleFactor);
      this.auroraSystem.a(auroraVelocity);

      this.auroraSystem.a(new org.andengine.c.b.b.g(9.0F , 11.0F ));
      this.auroraSystem.a(new org.andengine.c.b.b.i(10.0F));
      this.auroraSystem.a(new org.andengine.c.b.b.j(1.6F * this.scaleFactor, 2.3F * this.scaleFactor));
      this.auroraSystem.a(new org.andengine.c.b.b.b(0.0F));

      this.auroraSystem.a(new RandomizedParticleSpawner(27.0F * this.scaleFactor, 0.0F, 81.0F * this.scaleFactor, 54.0f * this.scaleFactor, 0.0F, true));

      org.andengine.c.b.c.a auroraAlphaModifier = new org.andengine.c.b.c.a(0.0F, 4.0F, 0.0F, 0.5F);
      this.auroraSystem.a(auroraAlphaModifier);
      auroraAlphaModifier = new org.andengine.c.b.c.a(4.0F, 5.5F, 0.5F, 0.3F);
      this.auroraSystem.a(auroraAlphaModifier);
      auroraAlphaModifier = new org.andengine.c.b.c.a(5.5F, 7.0F, 0.3F, 0.6F);
      this.auroraSystem.a(auroraAlphaModifier);
      auroraAlphaModifier = new org.andengine.c.b.c.a(7.0F, 10.0F, 0.6F, 0.0F);
      this.auroraSystem.a(auroraAlphaModifier);
      this.auroraSystem.c(false);
      this.auroraSystem.b(true);
      ((org.andengine.c.a_2) this.layers.get(this.sceneEntities.size() - 1)).b(this.auroraSystem);
    }

    if (this.hasRain) {
      this.sceneEntities.add(new org.andengine.c.a_2());
      // Cloud layer is 1.2 screen widths wide and follows the scroll at the same rate as the
      // emitters.
      this.cloudLayer = new org.andengine.c.c.a_2(this.sceneCenterX + -scrollOffset * (this.parallaxFactor + parallaxOffset), halfHeight, (float) this.screenWidth * 1.2F, (float) this.screenHeight, RenderUtils.g());
      this.cloudLayer.a(1.0F, 1.0F, 1.0F, 0.0F);
      this.sceneRoot.b(this.cloudLayer);
      // Created at the origin and then placed; portrait follows the scroll, landscape pins it at
      // three quarters of sceneRoot's k() value.
      this.lightningSprite = new org.andengine.c.f.e(0.0F, 0.0F, this.lightningTexture, RenderUtils.g());
      this.lightningSprite.e(this.scaleFactor);
      this.lightningSprite.f(0.0F);

      if (this.portrait) {

          this.lightningSprite.b(this.sceneCenterX + -scrollOffset * this.parallaxFactor - (float) this.screenWidth * 0.5F, (float) this.screenHeight - 577.0F * this.scaleFactor * 0.5F + 10.0F * this.scaleFactor);
      }
      else {
          this.lightningSprite.b(this.sceneRoot.k() * 0.75f, (float) this.screenHeight - 577.0F * this.scaleFactor * 0.5F + 10.0F * this.scaleFactor);
      }
      ((org.andengine.c.a_2) this.layers.get(this.sceneEntities.size() - 1)).b(this.lightningSprite);

      this.rainRect =  new org.andengine.c.b.a.f(this.sceneCenterX + -scrollOffset * (this.parallaxFactor + parallaxOffset) + (float) this.screenWidth * 0.25F, (float) this.screenHeight, (float) this.screenWidth * 1.7F, 1.0F);

      // Heaviest system of the scene: 500 to 600 with a cap of 1000, all scaled by rainScale.
      a_2 rainSystem = new a_2(this.rainRect, 500.0F * this.rainScale, 600.0F * this.rainScale, (int) (1000.0F * this.rainScale), this.rainDropTexture, m());

      rainSystem.a(new org.andengine.c.b.b.k(0.0F, 0.0F, -810.0F * this.scaleFactor, -950.0F * this.scaleFactor));
      rainSystem.a(new org.andengine.c.b.b.a(0.0F, 0.0F, -14.0F * this.scaleFactor, -14.0F * this.scaleFactor));
      rainSystem.a(new org.andengine.c.b.b.g(1.0F, 1.4F));
      rainSystem.a(new org.andengine.c.b.b.j(0.27F * this.scaleFactor, 1.35F * this.scaleFactor));
      // Unlike the other systems, this one receives only c(false) with no b(true) call.
      rainSystem.c(false);
      ((org.andengine.c.a_2) this.sceneEntities.get(this.sceneEntities.size() - 1)).b(rainSystem);
      if (this.portrait) {
          // The splash band sits near the bottom, 350 scaled pixels tall with its centre at half
          // that height; portrait lets it follow the scroll.
          this.rainSplashRect =  new org.andengine.c.b.a.f(this.sceneCenterX + -scrollOffset * this.parallaxFactor + (float) this.screenWidth * 0.25F, 350.0F * this.scaleFactor * 0.5F, (float) this.screenWidth * 1.7F, 350.0F * this.scaleFactor);
      }
      else {
          this.rainSplashRect =  new org.andengine.c.b.a.f(this.sceneCenterX, 350.0F * this.scaleFactor * 0.5F,  (float) this.screenWidth, 350.0F * this.scaleFactor);
      }

      // The third argument is cast after scaling, so rainScale 0.5 gives 300.
      this.rainSplashSystem = new org.andengine.c.b.f(this.rainSplashRect, 50.0F * this.rainScale, 70.0F * this.rainScale, (int) (600.0F * this.rainScale), this.rainSplashTexture, m());
      this.rainSplashSystem.a(new org.andengine.c.b.b.g(0.5F));
      this.rainSplashSystem.a(new org.andengine.c.b.b.j(0.4F * this.scaleFactor, 1.5F * this.scaleFactor));
      this.rainSplashSystem.a(new EntityFadeInitializer(this.rainSplashTexture, RenderUtils.g()));
      this.rainSplashSystem.c(false);
      ((org.andengine.c.a_2) this.layers.get(this.sceneEntities.size() - 1)).b(this.rainSplashSystem);

      this.sceneRoot.b((c_2) this.sceneEntities.get(this.sceneEntities.size() - 1));
    }

    // This feature holds a third snow system, using the same snowTexture, plus two smoke emitters.
    if (this.hasSmoke) {
      this.sceneEntities.add(new org.andengine.c.a_2());
      if (this.portrait) {
          this.swayingSnowRect =  new org.andengine.c.b.a.f(this.sceneCenterX + -scrollOffset * (this.parallaxFactor + parallaxOffset), (float) this.screenHeight, (float) this.screenWidth * 2.0F, 1.0F);
      }
      else {
          this.swayingSnowRect =  new org.andengine.c.b.a.f(this.sceneCenterX + -scrollOffset * (this.parallaxFactor + parallaxOffset), (float) this.screenHeight, (float) this.screenWidth * 1.2f, 1.0F);

      }

      this.swayingSnowSystem = new a_2(this.swayingSnowRect, 70.0F * this.snowScale, 90.0F * this.snowScale, (int) (900.0F * this.snowScale), this.snowTexture, RenderUtils.g());
      this.swayingSnowSystem.a(new org.andengine.c.b.b.k(-10.0F * this.scaleFactor, 10.0F * this.scaleFactor, -70.0F * this.scaleFactor, -90.0F * this.scaleFactor));
      this.swayingSnowSystem.a(new org.andengine.c.b.b.a(-3.0F * this.scaleFactor, 3.0F * this.scaleFactor, -6.0F * this.scaleFactor, -8.0F * this.scaleFactor));
      this.swayingSnowSystem.a(new org.andengine.c.b.b.i(0.0F, 360.0F));
      this.swayingSnowSystem.a(new org.andengine.c.b.b.g(8.0F, 12.0F));
      this.swayingSnowSystem.a(new org.andengine.c.b.b.j(0.25F * this.scaleFactor, 0.65F * this.scaleFactor));

      this.swayingSnowSystem.a(new SineParticleSpawner(10.0F, 0.0F, 21.99115F, 30.0F, 40.0F, true));
      this.swayingSnowSystem.a(new org.andengine.c.b.c.a(8.0F, 10.0F, 1.0F, 0.0F));
      this.swayingSnowSystem.a(new org.andengine.c.b.c.g(0.0F, 10.0F, 0.0F, 720.0F));
      this.swayingSnowSystem.c(false);
      this.swayingSnowSystem.b(true);

      // Smoke particles (left)
      org.andengine.c.b.a.d smokeEmitter = new org.andengine.c.b.a.d(270.0F * this.scaleFactor, 626.0F * this.scaleFactor, 4.0F * this.scaleFactor);
      this.smokeLeftSprite = new a_2(smokeEmitter, 10.0F, 20.0F, 100, this.smokeTexture, RenderUtils.g());
      // With GL_SRC_ALPHA and GL_ONE the source colour scaled by its alpha is added to what is
      // already drawn, so overlapping particles brighten rather than cover each other.
      this.smokeLeftSprite.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
      this.smokeLeftSprite.a(new org.andengine.c.b.b.k(-10.0F * this.scaleFactor, -30.0F * this.scaleFactor, 18.0F * this.scaleFactor, 30.0F * this.scaleFactor));
      this.smokeLeftSprite.a(new org.andengine.c.b.b.f(0.83F, 0.83F, 0.83F));
      this.smokeLeftSprite.a(new org.andengine.c.b.b.b(0.6F));
      this.smokeLeftSprite.a(new org.andengine.c.b.b.g(1.8F, 2.2F));
      this.smokeLeftSprite.a(
              new org.andengine.c.b.c.h(0.0F, 2.0F, 0.5F * this.scaleFactor, 0.6F * this.scaleFactor));
      this.smokeLeftSprite.a(new org.andengine.c.b.c.a(1.0F, 2.2F, 0.6F, 0.2F));
      // The three calls chain end values into the next start values, 0.83 to 0.88 to 0.92 to 0.95
      // over the spans 0 to 0.5, 0.5 to 1 and 1 to 1.5.
      this.smokeLeftSprite.a(new org.andengine.c.b.c.e(0.0F, 0.5F, 0.83F, 0.83F, 0.83F, 0.88F, 0.88F, 0.88F));
      this.smokeLeftSprite.a(new org.andengine.c.b.c.e(0.5F, 1.0F, 0.88F, 0.88F, 0.88F, 0.92F, 0.92F, 0.92F));
      this.smokeLeftSprite.a(new org.andengine.c.b.c.e(1.0F, 1.5F, 0.92F, 0.92F, 0.92F, 0.95F, 0.95F, 0.95F));
      this.smokeLeftSprite.a(new org.andengine.c.b.c.g(0.0F, 2.0F, 0.0F, 180.0F));
      this.smokeLeftSprite.c(false);
      this.smokeLeftSprite.b(true);

      // Smoke particles (right)
      smokeEmitter = new org.andengine.c.b.a.d(342.0F * this.scaleFactor, 600.0F * this.scaleFactor, 4.0F * this.scaleFactor);
      // Same setup as the left emitter apart from its position and a slightly larger starting
      // range (0.55 to 0.65 against 0.5 to 0.6).
      this.smokeRightSprite = new a_2(smokeEmitter, 10.0F, 20.0F, 100, this.smokeTexture, RenderUtils.g());
      this.smokeRightSprite.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
      this.smokeRightSprite.a(new org.andengine.c.b.b.k(-10.0F * this.scaleFactor, -30.0F * this.scaleFactor, 18.0F * this.scaleFactor, 30.0F * this.scaleFactor));
      this.smokeRightSprite.a(new org.andengine.c.b.b.f(0.83F, 0.83F, 0.83F));
      this.smokeRightSprite.a(new org.andengine.c.b.b.b(0.6F));
      this.smokeRightSprite.a(new org.andengine.c.b.b.g(1.8F, 2.2F));
      this.smokeRightSprite.a(
              new org.andengine.c.b.c.h(0.0F, 2.0F, 0.55F * this.scaleFactor, 0.65F * this.scaleFactor));
      this.smokeRightSprite.a(new org.andengine.c.b.c.a(1.0F, 2.2F, 0.6F, 0.2F));
      this.smokeRightSprite.a(new org.andengine.c.b.c.e(0.0F, 0.5F, 0.83F, 0.83F, 0.83F, 0.88F, 0.88F, 0.88F));
      this.smokeRightSprite.a(new org.andengine.c.b.c.e(0.5F, 1.0F, 0.88F, 0.88F, 0.88F, 0.92F, 0.92F, 0.92F));
      this.smokeRightSprite.a(new org.andengine.c.b.c.e(1.0F, 1.5F, 0.92F, 0.92F, 0.92F, 0.95F, 0.95F, 0.95F));
      this.smokeRightSprite.a(new org.andengine.c.b.c.g(0.0F, 2.0F, 0.0F, 180.0F));
      this.smokeRightSprite.c(false);
      this.smokeRightSprite.b(true);

      ((org.andengine.c.a_2) this.layers.get(this.sceneEntities.size() - 1)).b(this.smokeLeftSprite);
      ((org.andengine.c.a_2) this.layers.get(this.sceneEntities.size() - 1)).b(this.smokeRightSprite);
      ((org.andengine.c.a_2) this.sceneEntities.get(this.sceneEntities.size() - 1)).b(this.swayingSnowSystem);
      // The smoke emitters live on the smoke layer, while only the swaying snow goes into this
      // group.
      this.sceneRoot.b((c_2) this.sceneEntities.get(this.sceneEntities.size() - 1));
    }

    // If no flag was enabled, sceneEntities is empty and this get throws
    // IndexOutOfBoundsException, as does the earlier get on layers.
    org.andengine.c.a_2 currentEntities = (org.andengine.c.a_2) this.sceneEntities.get(this.currentLayerIndex);

    // Enable the particle systems of the current layer
    for (int index = 0; index < currentEntities.t(); ++index) {
      // Group children are only the systems added above: three for sparks, two for snow, one each
      // for rain and smoke; objects attached elsewhere are handled by the branches below.
      org.andengine.c.b.e system = (org.andengine.c.b.e) currentEntities.b(index);
      system.c(true);
      system.b(false);
    }

    // Only the current feature's extras are started; the value 0 for sparks has no branch because
    // all of its systems sit inside its group.
    if (((org.andengine.c.a_2) this.layers.get(this.currentLayerIndex)).g() == 1) {
        this.rainSplashSystem.b(false);
        this.rainSplashSystem.c(true);
        this.lightningSprite.a(this.lightningColorModifier);
        this.cloudLayer.a(this.rainColorModifier);
    }
    else if (((org.andengine.c.a_2) this.layers.get(this.currentLayerIndex)).g() == 2) {
        this.auroraSystem.c(true);
        this.auroraSystem.b(false);
    }
    else if (((org.andengine.c.a_2) this.layers.get(this.currentLayerIndex)).g() == 3) {
        this.smokeLeftSprite.c(true);
        this.smokeLeftSprite.b(false);
        this.smokeRightSprite.c(true);
        this.smokeRightSprite.b(false);
    }
    // Attached last, after the background layer and all the groups have been filled.
    worldScene.b(this.sceneRoot);

    worldScene.a(new org.andengine.c.d.a.a(0.2F, 0.2F, 0.2F));
  }

  @Override
  public void a(org.andengine.c.d.e scene, org.andengine.ui.d callback) {
    buildScene(this.mainScene);
    callback.a();
  }

  @Override
  public void a(org.andengine.ui.b callback) {
      Log.i("lvp", "on create res");
      // Sets the base path before any load call, so every file name below is looked up under gfx/.
      org.andengine.opengl.c.a.a.b.a("gfx/");

      org.andengine.opengl.c.a.a.c particleAtlas =
              new org.andengine.opengl.c.a.a.c(RenderUtils.h(), 35, 108, org.andengine.opengl.c.f.a);
      org.andengine.opengl.c.a.a.c rainDropAtlas =
              new org.andengine.opengl.c.a.a.c(
                      RenderUtils.h(), 27, 69, org.andengine.opengl.c.b.a.RGBA_4444, org.andengine.opengl.c.f.a);
      org.andengine.opengl.c.a.a.a_2 rainSplashAtlas =
              new org.andengine.opengl.c.a.a.a_2(
                      n(), 53, 183, org.andengine.opengl.c.f.f);
      org.andengine.opengl.c.a.a.c background6Atlas =
              new org.andengine.opengl.c.a.a.c(RenderUtils.h(), 1920, 1080, org.andengine.opengl.c.b.a.RGB_565);
      org.andengine.opengl.c.a.a.c background17Atlas =
              new org.andengine.opengl.c.a.a.c(
                      RenderUtils.h(), 1920, 1080, org.andengine.opengl.c.b.a.RGB_565);
      org.andengine.opengl.c.a.a.c background20Atlas =
              new org.andengine.opengl.c.a.a.c(RenderUtils.h(), 1920, 1080, org.andengine.opengl.c.b.a.RGB_565);
      org.andengine.opengl.c.a.a.c background14Atlas =
              new org.andengine.opengl.c.a.a.c(
                      RenderUtils.h(), 1920, 1080, org.andengine.opengl.c.b.a.RGB_565);
      org.andengine.opengl.c.a.a.c smokeAtlas =
              new org.andengine.opengl.c.a.a.c(RenderUtils.h(), 132, 180);
      org.andengine.opengl.c.a.a.c lightningAtlas =
              new org.andengine.opengl.c.a.a.c(RenderUtils.h(), 839, 577);
      org.andengine.opengl.c.a.a.c auroraAtlas =
              new org.andengine.opengl.c.a.a.c(RenderUtils.h(), 109, 133, org.andengine.opengl.c.f.a);

      this.spark4Texture =
              org.andengine.opengl.c.a.a.b.a(particleAtlas, this, "spark4.png");
      this.spark3Texture =
              org.andengine.opengl.c.a.a.b.a(particleAtlas, this, "spark3.png");
      this.snowTexture = org.andengine.opengl.c.a.a.b.a(particleAtlas, this, "snow_particle.png");
      this.snow45Texture = org.andengine.opengl.c.a.a.b.a(particleAtlas, this, "snow_particle45.png");
      this.rainDropTexture = org.andengine.opengl.c.a.a.b.a(rainDropAtlas, this, "rain_drop4.png");
      this.lightningTexture = org.andengine.opengl.c.a.a.b.a(lightningAtlas, this, "lighting.png");
      this.auroraTexture = org.andengine.opengl.c.a.a.b.a(auroraAtlas, this, "aurora_particle.png");
      this.rainSplashTexture =
              org.andengine.opengl.c.a.a.b.a(rainSplashAtlas, this, "rain_splash_tiled1.png", 0, 0, 1, 5);
      this.background6Texture =
              org.andengine.opengl.c.a.a.b.a(background6Atlas, this, "background6.jpg");
      this.background17Texture =
              org.andengine.opengl.c.a.a.b.a(background17Atlas, this, "background17_2.jpg");
      this.background20Texture =
              org.andengine.opengl.c.a.a.b.a(background20Atlas, this, "background20.jpg");
      this.background14Texture =
              org.andengine.opengl.c.a.a.b.a(background14Atlas, this, "background14.jpg");
      this.blackSmokeTexture =
              org.andengine.opengl.c.a.a.b.a(smokeAtlas, this, "smokeparticle_black.png");
      this.smokeTexture = org.andengine.opengl.c.a.a.b.a(smokeAtlas, this, "kt_smoke_particle.png");

      // rainSplashAtlas gets f() but not the call with (0, 0, 0) that the other atlases get first.
      try {
          particleAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 1));
          rainDropAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 0));
          lightningAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 0));
          auroraAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 0));
          background6Atlas.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 0));
          background17Atlas.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 0));
          background20Atlas.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 0));
          background14Atlas.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 0));
          smokeAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 0));

          particleAtlas.f();
          rainDropAtlas.f();
          lightningAtlas.f();
          auroraAtlas.f();
          rainSplashAtlas.f();
          background6Atlas.f();
          background17Atlas.f();
          background20Atlas.f();
          background14Atlas.f();
          smokeAtlas.f();

      } catch (org.andengine.opengl.c.a.b.a.f e) {
          // A failure is only printed; atlases later in the sequence are skipped, but the callback
          // below still runs.
          e.printStackTrace();
      }

      callback.a();
  }

  @Override
  public void a(org.andengine.ui.c callback) {
    Log.i("lvp", "on create scene");

    // The scene is a SlideAdvanceHandler tied to this service, with a ServiceUpdateListener
    // attached before it is returned.
    this.mainScene = new SlideAdvanceHandler(this);
    this.mainScene.a(new ServiceUpdateListener(this));
    callback.a(this.mainScene);
  }

  /**
   * Each call moves positions 30% of the way to their targets, so from 0 toward 100 they go to 30,
   * 51, then 65.7, easing in over successive calls.
   */
  public void updateLayout() {
    float scrollOffset = -this.scrollProgress * (float) this.screenWidth;
    float positionX = this.backgroundX + this.parallaxFactor * scrollOffset;

    float currentX = this.backgroundLayer.i();
    float delta = positionX - currentX;
    if (this.portrait) {
        // Only portrait moves the background, since landscape keeps it centred at halfWidth.
        this.backgroundLayer.b(currentX + delta * 0.3F);
    }
    if (!this.portrait) {
        // Damp the scroll offset in landscape mode
        scrollOffset = (float) (0.2 * scrollOffset);
    }
    // In landscape this uses the damped offset: a raw -540 becomes -108, so the scene root moves a
    // fifth as far.
    float sceneTargetX = this.halfWidth + (this.parallaxFactor + parallaxOffset) * scrollOffset;
    positionX = this.sceneRoot.i();
    this.sceneRoot.b(positionX + (sceneTargetX - positionX) * 0.3F);
    // These emitters exist only if hasSparks was on when buildScene ran, and they are checked
    // together because they are created together. Example at scaleFactor 1, width 1080,
    // scrollOffset -540, parallaxFactor 1 and parallaxOffset 0.4: the spark x is sceneCenterX + 756
    // + 540 + 100.
    if (this.smokeRect != null && this.largeSparkRect != null && this.smallSparkRect != null) {
        this.smokeRect.d(
            this.sceneCenterX + -scrollOffset * (this.parallaxFactor + parallaxOffset)
                + (float) this.screenWidth * 0.5F
                + 350.0F * this.scaleFactor);
        this.largeSparkRect.d(
            this.sceneCenterX + -scrollOffset * (this.parallaxFactor + parallaxOffset)
                + (float) this.screenWidth * 0.5F
                + 100.0F * this.scaleFactor);
        this.smallSparkRect.d(
            this.sceneCenterX + -scrollOffset * (this.parallaxFactor + parallaxOffset)
                + (float) this.screenWidth * 0.5F
                + 100.0F * this.scaleFactor);
    }

    // These objects exist only if hasRain was on during buildScene.
    if (this.rainRect != null && this.rainSplashRect != null && this.lightningSprite != null && this.cloudLayer != null) {
        this.rainRect.d(this.sceneCenterX + -scrollOffset * (this.parallaxFactor + parallaxOffset) - (float) this.screenWidth * 0.25F);

        if (this.portrait) {
            this.rainSplashRect.d(
                    this.sceneCenterX + -scrollOffset * this.parallaxFactor - (float) this.screenWidth * 0.25F);

            // The lightning is moved only while lightningSprite.r() returns 0.
            if (this.lightningSprite.r() == 0.0F) {
                this.lightningSprite.b(
                        this.sceneCenterX + -scrollOffset * this.parallaxFactor - (float) this.screenWidth * 0.5F,
                        (float) this.screenHeight - 577.0F * this.scaleFactor * 0.5F + 10.0F);
            }
        }
        this.cloudLayer.b(this.sceneCenterX + -scrollOffset * (this.parallaxFactor + parallaxOffset));
    }

    // Portrait and landscape keep the same left shifts (0.6 and 0.2 screen widths) that buildScene
    // used when creating snowRect.
    if (this.snowRect != null && this.snowSecondaryRect != null) {

        if (this.portrait) {
            this.snowRect.d(
                    this.sceneCenterX + -scrollOffset * (this.parallaxFactor + parallaxOffset) - (float) this.screenWidth * 0.6F);
        }
        else {
            this.snowRect.d(
                    this.sceneCenterX + -scrollOffset * (this.parallaxFactor + parallaxOffset) - (float) this.screenWidth * 0.2F);
        }
        this.snowSecondaryRect.d(
                this.sceneCenterX + -scrollOffset * (this.parallaxFactor + parallaxOffset) - (float) this.screenWidth * 0.3F);
    }

    // These exist only if hasSmoke was on during buildScene.
    if (this.swayingSnowSystem != null && this.swayingSnowRect != null) {
        this.swayingSnowRect.d(
                this.sceneCenterX + -scrollOffset * (this.parallaxFactor + parallaxOffset));
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
      DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

      // Only react when the orientation actually changed
      if (this.portrait != displayMetrics.heightPixels > displayMetrics.widthPixels) {
          Log.i("lvp", "on conf changed");

          // Swap width and height to update engine camera
          int temp = this.screenHeight;
          this.screenHeight = this.screenWidth;
          this.screenWidth = temp;

          // Recomputed with integer division, as in a(), before any camera change.
          halfWidth = (float) (screenWidth / 2);
          halfHeight = (float) (screenHeight / 2);

          // The camera is resized and portrait updated only when newConfig.orientation agrees with
          // the stored flag needing to flip.
          if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && this.portrait) {
              engineCamera.a(0.0F, 0.0F, this.screenWidth, this.screenHeight);
              this.portrait = false;
          }
          else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && !this.portrait) {
              engineCamera.a(0.0F, 0.0F, this.screenWidth, this.screenHeight);
              this.portrait = true;
          }
          // Hands a new CleanupTask built on this service to RenderUtils.a after the dimensions
          // are swapped.
          RenderUtils.a(new CleanupTask(this));
      }
  }

  @Override
  public void onCreate() {
      super.onCreate();
      SettingsStore.getInstance().loadSettings(this);
      this.pageScroller = new PageScroller();
      this.pageScroller.init(this.getApplicationContext());
      this.pageScroller.addListener(this);
  }

  @Override
  public WallpaperService.Engine onCreateEngine() {
      this.engineCreated = true;
      return new WallpaperEngine(this, this);
  }

}
