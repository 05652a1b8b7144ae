/*
 * Animates a live wallpaper made of thirteen switchable background sprites, two layers updated
 * from accelerometer readings, forty stars, twelve clouds and two shooting stars. The no-argument
 * a() sizes a scene whose long side is 800 units and records orientationMode. The a(...) taking
 * pOnCreateResourcesCallback fills the region fields, which the a(...) taking
 * pOnCreateSceneCallback turns into sprites. The a(...) taking mainScene then positions those
 * sprites, hands them to scene.b and applies the saved settings, so the three must run in that
 * order. Clouds and shooting stars keep going because each listener builds a fresh randomised f
 * that carries the same listener again. Settings come from SharedPreferences into static fields; a
 * double tap steps through the backgrounds using thirteen one-hot flags, and layoutPending plus
 * paused decide when the accelerometer listener is registered.
 */
package com.obtenor.art.lwp28;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;

import b.a.b.d.e;
import b.a.c.d.f;
import b.a.c.d.g;
import b.a.c.d.h;

import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;

/**
 * Listens to two outside sources: SharedPreferences edits, which reload every setting and reapply
 * it, and accelerometer events, which update the two parallax layer sprites.
 */
public class LiveWallpaperService extends BaseLiveWallpaperService implements
		SharedPreferences.OnSharedPreferenceChangeListener, SensorEventListener {

	/**
	 * Built in a() with the same extents that the engine options receive; onConfigurationChanged
	 * queries it through l() only once layout has run.
	 */
	private b.a.b.b.a_2 camera;

	/**
	 * The defaults of 800 and 480 hold only until a() runs; after that sceneLong is 800 up to
	 * float rounding, because it is computed as (800 / s) * s. Being static, both values are
	 * shared by every instance in the process.
	 */
	private static float sceneLong = 800f;
	private static float sceneShort = 480f;
	
	/**
	 * 0 when a() found a portrait or square display, 1 when it found a landscape one. Set once in
	 * a() and read by the populate a(...) and onConfigurationChanged to choose which orientation
	 * counts as native.
	 */
	private static int orientationMode = 0;
	
	private SensorManager sensorManager;
	/**
	 * Written by the a(...) taking pGLState and used in onSensorChanged as a row index into the
	 * four-row swap table, so it must stay between 0 and 3. It is 0 until that first call.
	 */
	int screenRotation; 
	/**
	 * Running low-pass state carried from one sensor event to the next. Both start at 0, so the
	 * first readings produce large remainders; for a steady reading of 10 the remainder is 8, then
	 * 6.4, then 5.12, and it decays toward 0.
	 */
	float filteredAccelX; 
	float filteredAccelY;
	/**
	 * Replaced by a new array on every accelerometer event. Index 2 is copied forward from its
	 * initial 0 and never written from the event, so only indexes 0 and 1 carry data.
	 */
	float[] tiltValues = new float[3];

	/**
	 * Static mirrors of the saved settings, written only by loadPreferences. The initial values
	 * here apply until the first load, which happens in rebuildScene.
	 */
	public static String backgroundMode = "0";
	public static boolean doubleTapEnabled = true;
	public static boolean parallaxEnabled = true;
	public static boolean starsEnabled = true;
	public static boolean shootingStarEnabled = true;
	public static boolean cloudsEnabled = true;
	

	/**
	 * Each region is taken from its matching atlas in the resource a(...). The scene a(...) builds
	 * sprites from them and positionSprites centres sprites using their g() and a() values.
	 */
	org.andengine.opengl.c.j.a_2 layer2Region;
	org.andengine.opengl.c.j.a_2 layer3Region;
	org.andengine.opengl.c.j.a_2 redRegion;
	org.andengine.opengl.c.j.a_2 greenRegion;
	org.andengine.opengl.c.j.a_2 blueRegion;
	org.andengine.opengl.c.j.a_2 brownRegion;
	org.andengine.opengl.c.j.a_2 darkBlueRegion;
	org.andengine.opengl.c.j.a_2 magentaRegion;
	org.andengine.opengl.c.j.a_2 lightningRegion;
	org.andengine.opengl.c.j.a_2 naturalGreenRegion;
	org.andengine.opengl.c.j.a_2 pinkRegion;
	org.andengine.opengl.c.j.a_2 redMixRegion;
	org.andengine.opengl.c.j.a_2 violetRegion;
	org.andengine.opengl.c.j.a_2 yellowRegion;
	org.andengine.opengl.c.j.a_2 blackAndWhiteRegion;

	/**
	 * The thirteen background atlases are 800 by 800 and the two layer atlases are 1300 by 1300.
	 * Each atlas holds exactly one image placed at 0,0.
	 */
	org.andengine.opengl.c.h.c.a_2 layer2Atlas;

	org.andengine.opengl.c.h.c.a_2 layer3Atlas;

	org.andengine.opengl.c.h.c.a_2 redAtlas;
	org.andengine.opengl.c.h.c.a_2 greenAtlas;
	org.andengine.opengl.c.h.c.a_2 blueAtlas;
	org.andengine.opengl.c.h.c.a_2 brownAtlas;
	org.andengine.opengl.c.h.c.a_2 darkBlueAtlas;
	org.andengine.opengl.c.h.c.a_2 magentaAtlas;
	org.andengine.opengl.c.h.c.a_2 lightningAtlas;
	org.andengine.opengl.c.h.c.a_2 naturalGreenAtlas;
	org.andengine.opengl.c.h.c.a_2 pinkAtlas;
	org.andengine.opengl.c.h.c.a_2 redMixAtlas;
	org.andengine.opengl.c.h.c.a_2 violetAtlas;
	org.andengine.opengl.c.h.c.a_2 yellowAtlas;
	org.andengine.opengl.c.h.c.a_2 blackAndWhiteAtlas;

	/**
	 * Stays true until positionSprites has run once. While it is true, l(), o() and
	 * onConfigurationChanged skip the sensor and camera calls; positionSprites is reached only
	 * through the layout methods, which run only once scene, and so sensorManager, exists.
	 */
	boolean layoutPending = true;

	/** True from pause to resume. A setting changed meanwhile leaves the accelerometer off. */
	boolean paused = false;
	
	/**
	 * Exactly one of these thirteen flags is true at a time, starting with defaultBackground. The
	 * flag for n matches backgroundSprite n, and showNextBackground reads the flags to know which
	 * sprite to show next. Both applyBackgroundSetting and showNextBackground preserve the one-hot
	 * rule.
	 */
	boolean defaultBackground = true;
	boolean bgModeOneActive = false;
	boolean bgModeTwoActive = false;
	boolean bgModeThreeActive = false;
	boolean bgModeFourActive = false;
	boolean bgModeFiveActive = false;
	boolean bgModeSixActive = false;
	boolean bgModeSevenActive = false;
	boolean bgModeEightActive = false;
	boolean bgModeNineActive = false;
	boolean bgModeTenActive = false;
	boolean bgModeElevenActive = false;
	boolean bgModeTwelveActive = false;

	/**
	 * Index n matches backgroundMode "n" and the n-th flag above. All stay null until the scene
	 * a(...) runs; the null guard in positionSprites checks every one of them.
	 */
	b.a.c.g.a_2 backgroundSprite0 = null;
	b.a.c.g.a_2 backgroundSprite1 = null;
	b.a.c.g.a_2 backgroundSprite2 = null;
	b.a.c.g.a_2 backgroundSprite3 = null;
	b.a.c.g.a_2 backgroundSprite4 = null;
	b.a.c.g.a_2 backgroundSprite5 = null;
	b.a.c.g.a_2 backgroundSprite6 = null;
	b.a.c.g.a_2 backgroundSprite7 = null;
	b.a.c.g.a_2 backgroundSprite8 = null;
	b.a.c.g.a_2 backgroundSprite9 = null;
	b.a.c.g.a_2 backgroundSprite10 = null;
	b.a.c.g.a_2 backgroundSprite11 = null;
	b.a.c.g.a_2 backgroundSprite12 = null;

	/**
	 * Their c(...) values are changed on every accelerometer event, by 2 times the tilt for layer
	 * 2 and 3 times for layer 3. All forty stars are handed to parallaxLayer2Sprite.b in
	 * rebuildScene.
	 */
	b.a.c.g.a_2 parallaxLayer2Sprite = null;
	b.a.c.g.a_2 parallaxLayer3Sprite = null;

	/**
	 * Null until the scene a(...) creates it; onConfigurationChanged does nothing while it is
	 * null.
	 */
	b.a.c.e.c scene = null;

	/**
	 * Forty stars, two shooting stars and four cloud groups of three. spawnAllObjects loops over
	 * cloudGroupA.length for all four groups, so the four cloud arrays must keep the same length.
	 */
	b.a.c.g.a_2[] starSprites = new b.a.c.g.a_2[40];
	b.a.c.g.a_2[] cloudGroupA = new b.a.c.g.a_2[3];
	b.a.c.g.a_2[] cloudGroupB = new b.a.c.g.a_2[3];
	b.a.c.g.a_2[] cloudGroupC = new b.a.c.g.a_2[3];
	b.a.c.g.a_2[] cloudGroupD = new b.a.c.g.a_2[3];
	b.a.c.g.a_2[] shootingStarSprites = new b.a.c.g.a_2[2];

	/**
	 * Slot i holds the listener given to the f of the sprite with the same index. The listener
	 * reads its own slot when it builds the next f, so the slot must not be overwritten while that
	 * sprite is still running.
	 */
	b.a.c.d.d.a_2[] shootingStarListeners = new b.a.c.d.d.a_2[4];
	b.a.c.d.d.a_2[] cloudGroupAListeners = new b.a.c.d.d.a_2[3];
	b.a.c.d.d.a_2[] cloudGroupBListeners = new b.a.c.d.d.a_2[3];
	b.a.c.d.d.a_2[] cloudGroupCListeners = new b.a.c.d.d.a_2[3];
	b.a.c.d.d.a_2[] cloudGroupDListeners = new b.a.c.d.d.a_2[3];

	/**
	 * Sized to their single images: star 21 by 23, shooting star 100 by 22, clouds 400 wide and
	 * 224, 276 or 280 high.
	 */
	org.andengine.opengl.c.h.c.a_2 cloud1Atlas;
	org.andengine.opengl.c.h.c.a_2 cloud2Atlas;
	org.andengine.opengl.c.h.c.a_2 cloud3Atlas;
	org.andengine.opengl.c.h.c.a_2 starAtlas;
	org.andengine.opengl.c.h.c.a_2 shootingStarAtlas;

	org.andengine.opengl.c.j.a_2 starRegion;
	org.andengine.opengl.c.j.a_2 shootingStarRegion;
	org.andengine.opengl.c.j.a_2 cloud1Region;
	org.andengine.opengl.c.j.a_2 cloud2Region;
	org.andengine.opengl.c.j.a_2 cloud3Region;

	/**
	 * Set in a() and used again in the a(...) taking pGLState to read the display orientation.
	 */
	WindowManager windowManager;

	/**
	 * Raw pixel size read in a(); it is used only to derive sceneLong, sceneShort and
	 * orientationMode.
	 */
	float screenWidth;
	float screenHeight;

	SharedPreferences preferences;

	/**
	 * lastTapTime is the time in milliseconds of the last ACTION_UP, or 0 right after a double
	 * tap. Two ups no more than doubleTapWindow (300 ms) apart count as a double tap.
	 */
	long lastTapTime = 0;
	long doubleTapWindow = 300;


	/**
	 * Derives the scene extents from the display pixel size, builds the camera and returns the
	 * engine options. The longer screen side always maps to 800 units and the shorter side keeps
	 * the display's aspect ratio. This must run before the other a(...) overrides, since they read
	 * sceneLong, sceneShort and orientationMode.
	 */
	@Override
	public b.a.b.d.b_2 a() {
		DisplayMetrics dm = new DisplayMetrics();

		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(dm);

		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		// Writes the settings screen's defaults once, so a first start shows background 0.
		PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
		// Registering here means any later edit to the settings calls onSharedPreferenceChanged,
		// which reloads every value.
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		preferences.registerOnSharedPreferenceChangeListener(this);

		 // Only a strictly wider display takes the landscape branch; a square display counts as
		 // portrait.
		 if(screenWidth > screenHeight) {

				// scale the scene so that its long side is 800 units
				sceneLong = (800f / screenWidth) * screenWidth;
				// Example: a 1280 by 720 display gives sceneLong = 0.625 * 1280 = 800 and
				// sceneShort = 0.625 * 720 = 450.
				sceneShort = (800f / screenWidth) * screenHeight;

				orientationMode = 1;

				// In landscape the camera and the b.a.b.d.i.c both get sceneLong first, for
				// example (0, 0, 800, 450).
				camera = new b.a.b.b.a_2(0, 0, sceneLong, sceneShort);
				camera.a(true);

				final b.a.b.d.b_2 engineOptions = new b.a.b.d.b_2(true,
						e.LANDSCAPE_FIXED, 
						new b.a.b.d.i.c(sceneLong, sceneShort), camera);
				engineOptions.d().a(true);
				return engineOptions;

			} else {

				// Example: a 720 by 1280 display gives sceneLong = 800 and sceneShort = 800 * 720
				// / 1280 = 450. The camera then gets (0, 0, 450, 800), the short extent first.
				sceneLong = (800f / screenHeight) * screenHeight;
				sceneShort = (800f / screenHeight) * screenWidth;

				orientationMode = 0;

				camera = new b.a.b.b.a_2(0, 0, sceneShort, sceneLong);
				camera.a(true);

				final b.a.b.d.b_2 engineOptions = new b.a.b.d.b_2(true,
						e.PORTRAIT_FIXED, 
						new b.a.b.d.i.c(sceneShort, sceneLong), camera);

				engineOptions.d().a(true);
				return engineOptions;
			}
	}

	public LiveWallpaperService() {
	}

	/**
	 * Uses the default accelerometer at the SENSOR_DELAY_GAME rate. It is called from the scene
	 * a(...), from o() and from applyLayerVisibility, so a maintainer changing the rate must
	 * change it only here.
	 */
	private void registerSensor() {
	    sensorManager.registerListener(this,
	                        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
	                        SensorManager.SENSOR_DELAY_GAME);
	  }

	/**
	 * Places cloud i of group A to the right at 1.25 times sceneLongRatio and a random height,
	 * then gives it an f, a g and a b.a.c.d.a_2. The listener stored in cloudGroupAListeners[i]
	 * builds the same trio again with new random values whenever its a(...) runs.
	 */
	public void spawnCloudGroupA(int i, float sceneLongRatio, float sceneShortRatio) {

		// Example with sceneLongRatio 800 and sceneShortRatio 480: x is 1000 and y is a random
		// value in [0, 160).
		cloudGroupA[i].c(sceneLongRatio + (sceneLongRatio / 4),
				(sceneShortRatio / 3) * (float) Math.random());

		// The anonymous class captures i and both ratios. Inside a(...) it reads
		// cloudGroupAListeners[i] when it runs, so each new f receives this same listener and the
		// chain continues.
		cloudGroupAListeners[i] = new b.a.c.d.d.a_2() {

			@Override
			public void a(
					final b.a.f.l.e pModifier, 
					final Object pItem) {
				// register a fresh set of modifiers with new random offsets
				float point1 = sceneLongRatio * (float) Math.random();
				// point2 is the sprite's current g() minus up to twice sceneLongRatio. Example:
				// g() of 1000, ratio 800 and a random 0.25 give 1000 - 400 = 600.
				float point2 = cloudGroupA[i].g() - (2 * point1);

				float point3 = sceneLongRatio * (float) Math.random();
				float point4 = cloudGroupA[i].g() - (2 * point3);

				// The two middle values are sceneShortRatio / 2 and 1.5 * sceneShortRatio, for
				// example 240 and 720 with a ratio of 480. The first argument, 5, is the only
				// value that differs from groups B, C and D, which use 6, 7 and 8.
				f moveModifier = new f(5, point2, point4,
						(sceneShortRatio - (sceneShortRatio / 2)), ((sceneShortRatio / 2)
								+ sceneShortRatio), cloudGroupAListeners[i], b.a.f.l.i.b_2.a());

				cloudGroupA[i].a(moveModifier);
				cloudGroupA[i].a(new g(5f, 1f, 5f));
				// Repeat runs pass 0.7f as the last argument, while the first run below passes 1f.
				cloudGroupA[i].a(new b.a.c.d.a_2(1f, 0f, 0.7f));
			}

			@Override
			public void b(
					final b.a.f.l.e pModifier,
					final Object pItem) {
			}
		};

		// The first run computes its offsets the same way the listener does, but it does so before
		// any listener call.
		float point1 = sceneLongRatio * (float) Math.random();
		float point2 = cloudGroupA[i].g() - (2 * point1);

		float point3 = sceneLongRatio * (float) Math.random();
		float point4 = cloudGroupA[i].g() - (2 * point3);

		f moveModifier = new f(5, point2, point4,
				(sceneShortRatio - (sceneShortRatio / 2)), (sceneShortRatio
						+ (sceneShortRatio / 2)), cloudGroupAListeners[i], b.a.f.l.i.b_2.a());

		// The sprite gets the f first, then the g, then the b.a.c.d.a_2, in the same order as
		// inside the listener.
		cloudGroupA[i].a(moveModifier);
		cloudGroupA[i].a(new g(5f, 1f, 5f));
		cloudGroupA[i].a(new b.a.c.d.a_2(1f, 0f, 1f));
		// Every spawn hands the sprite to scene.b, so calling spawnAllObjects more than once hands
		// the same sprites over again.
		scene.b(cloudGroupA[i]);
	}

	/**
	 * Same pattern as group A, for group B with a 6-second move. The first run fades
	 * alpha from 1 to 0.
	 */
	public void spawnCloudGroupB(int i, float sceneLongRatio, float sceneShortRatio) {

		// Starts at the same place as group A: x at 1.25 times sceneLongRatio, y random in the top
		// third of sceneShortRatio.
		cloudGroupB[i].c(sceneLongRatio + (sceneLongRatio / 4), 
				(sceneShortRatio / 3) * (float) Math.random());

		cloudGroupBListeners[i] = new b.a.c.d.d.a_2() {

			@Override
			public void a(
					final b.a.f.l.e pModifier, 
					final Object pItem) {
				// register a fresh set of modifiers with new random offsets
				float point1 = sceneLongRatio * (float) Math.random();
				float point2 = cloudGroupB[i].g() - (2 * point1);

				float point3 = sceneLongRatio * (float) Math.random();
				float point4 = cloudGroupB[i].g() - (2 * point3);

				// Group B's first argument is 6; the rest of the f arguments are built exactly as
				// in group A.
				f moveModifier = new f(6, point2, point4,
						(sceneShortRatio - (sceneShortRatio / 2)), ((sceneShortRatio / 2)
								+ sceneShortRatio), cloudGroupBListeners[i], b.a.f.l.i.b_2.a());

				cloudGroupB[i].a(moveModifier);
				cloudGroupB[i].a(new g(5f, 1f, 5f));
				cloudGroupB[i].a(new b.a.c.d.a_2(1f, 0f, 0.7f));
			}

			@Override
			public void b(
					final b.a.f.l.e pModifier,
					final Object pItem) {
			}
		};

		float point1 = sceneLongRatio * (float) Math.random();
		float point2 = cloudGroupB[i].g() - (2 * point1);

		float point3 = sceneLongRatio * (float) Math.random();
		float point4 = cloudGroupB[i].g() - (2 * point3);

		f moveModifier = new f(6, point2, point4,
				(sceneShortRatio - (sceneShortRatio / 2)), (sceneShortRatio
						+ (sceneShortRatio / 2)), cloudGroupBListeners[i], b.a.f.l.i.b_2.a());

		cloudGroupB[i].a(moveModifier);
		cloudGroupB[i].a(new g(5f, 1f, 5f));
		// Unlike group A, the first run passes 0f here, while repeat runs pass 0.7f.
		cloudGroupB[i].a(new b.a.c.d.a_2(1f, 0f, 0f));
		scene.b(cloudGroupB[i]);
	}

	/**
	 * Same pattern as group A, with 7 as the first f argument and 0f as the last b.a.c.d.a_2
	 * argument on the first run.
	 */
	public void spawnCloudGroupC(int i, float sceneLongRatio, float sceneShortRatio) {

		cloudGroupC[i].c(sceneLongRatio + (sceneLongRatio / 4),
				(sceneShortRatio / 3) * (float) Math.random());

		cloudGroupCListeners[i] = new b.a.c.d.d.a_2() {

			@Override
			public void a(
					final b.a.f.l.e pModifier, 
					final Object pItem) {
				// register a fresh set of modifiers with new random offsets
				float point1 = sceneLongRatio * (float) Math.random();
				float point2 = cloudGroupC[i].g() - (2 * point1);

				float point3 = sceneLongRatio * (float) Math.random();
				float point4 = cloudGroupC[i].g() - (2 * point3);

				// Repeat runs of group C keep 7 as the first argument and 0.7f as the last
				// b.a.c.d.a_2 argument.
				f moveModifier = new f(7, point2, point4,
						(sceneShortRatio - (sceneShortRatio / 2)), ((sceneShortRatio / 2)
								+ sceneShortRatio), cloudGroupCListeners[i], b.a.f.l.i.b_2.a());

				cloudGroupC[i].a(moveModifier);
				cloudGroupC[i].a(new g(5f, 1f, 5f));
				cloudGroupC[i].a(new b.a.c.d.a_2(1f, 0f, 0.7f));
			}

			@Override
			public void b(
					final b.a.f.l.e pModifier,
					final Object pItem) {
			}
		};

		float point1 = sceneLongRatio * (float) Math.random();
		float point2 = cloudGroupC[i].g() - (2 * point1);

		float point3 = sceneLongRatio * (float) Math.random();
		float point4 = cloudGroupC[i].g() - (2 * point3);

		f moveModifier = new f(7, point2, point4,
				(sceneShortRatio - (sceneShortRatio / 2)), (sceneShortRatio
						+ (sceneShortRatio / 2)), cloudGroupCListeners[i], b.a.f.l.i.b_2.a());

		cloudGroupC[i].a(moveModifier);
		cloudGroupC[i].a(new g(5f, 1f, 5f));
		cloudGroupC[i].a(new b.a.c.d.a_2(1f, 0f, 0f));
		scene.b(cloudGroupC[i]);
	}

	/**
	 * Starts shooting star i at a random x across sceneLongRatio and slightly above 0 in y, then
	 * gives it an f subclass that also calls d(...) on every step. Its listener sends the star on
	 * another run with fresh random endpoints and duration whenever the listener's a(...) runs.
	 */
	public void spawnShootingStar(int i, float sceneLongRatio, float sceneShortRatio) {

		// Example with ratios 800 and 480: x is in [0, 800) and y is -96.
		shootingStarSprites[i].c((sceneLongRatio * (float) Math
				.random()), -sceneShortRatio / 5);

		// The listener reads shootingStarListeners[i] when it runs, so each repeat f carries this
		// same listener forward.
		shootingStarListeners[i] = new b.a.c.d.d.a_2() {

			@Override
			public void a(
					final b.a.f.l.e pModifier, 
					final Object pItem) {
				// send the star on another run with fresh random values
				float duration = (float) Math.random() * 4.0F + 3.0F;
				// toX is in [sceneLongRatio, 1.5 * sceneLongRatio), for example 800 to 1200; the
				// start x of every repeat is fixed at -sceneLongRatio / 2.
				float toX = (sceneLongRatio / 2) * (float) Math.random() + sceneLongRatio;
				// Gives the same range as the first run: [-sceneShortRatio / 2, 0), for example
				// -240 to 0.
				float fromY = (sceneShortRatio / 2) * (float) Math.random() + (-sceneShortRatio / 2);
				float halfShort = sceneShortRatio / 2;
				// toY is in [halfShort, sceneShortRatio), for example 240 to 480. The run always
				// ends lower than it started.
				float toY = (float) Math.random() * halfShort + halfShort;

				// Repeats use the same b.a.f.l.i.c.a() argument as the first run, so only the
				// random values change between runs.
				f repeatModifier = new f(duration, -sceneLongRatio / 2, toX, fromY, toY,
						shootingStarListeners[i], b.a.f.l.i.c.a()) {
					@Override
					protected void b(final float pSecondsElapsed, final Object pItem) {
						b.a.c.a_2 entity = (b.a.c.a_2) pItem;
						float oldX = entity.g();
						float oldY = entity.h();
						// g() and h() are read both before and after super.b, so x and the h()
						// difference measure only this step's change, and the angle follows the
						// current step.
						super.b(pSecondsElapsed, entity);
						float x = entity.g() - oldX;
						// point the star along its direction of travel
						entity.d(b.a.f.k.a_2.a(b.a.f.k.a_2.a(entity.h() - oldY, x)));
					}
				};
				// The listener does not call e(...) again, so the value chosen on the first spawn
				// stays with this sprite for every repeat.
				shootingStarSprites[i].a(repeatModifier);
			}

			@Override
			public void b(
					final b.a.f.l.e pModifier,
					final Object pItem) {
			}
		};

		// The value passed to e(...) lies in [0.2, 1.2), chosen once per spawn.
		shootingStarSprites[i].e((float) Math.random() + 0.2F);

		// Duration is in [3, 7); the listener uses the same range.
		float duration = (4.0F * (float) Math.random()) + 3.0F;
		
		// Every run starts x at -sceneLongRatio / 2, for example -400 with a ratio of 800.
		float fromX = (-sceneLongRatio / 2);
		float toX = (sceneLongRatio / 2) * (float) Math.random()
				+ sceneLongRatio;
		float halfShort = sceneShortRatio / 2;

		// fromY is in [-halfShort, 0) and toY in [halfShort, sceneShortRatio). With 480 these are
		// -240 to 0 and 240 to 480.
		float fromY = ((halfShort * (float) Math.random()) - halfShort);
		float toY = ((halfShort * (float) Math.random()) + halfShort);

		f moveModifierShootingStar = new f(
				duration, fromX, toX, fromY,
				toY, shootingStarListeners[i], b.a.f.l.i.c.a()) {
			@Override
			protected void b(final float pSecondsElapsed, final Object pItem) {
				b.a.c.a_2 entity = (b.a.c.a_2) pItem;
				float oldX = entity.g();
				float oldY = entity.h();
				super.b(pSecondsElapsed, entity);
				float x = entity.g() - oldX;
				// The arguments go in the order (y, x), matching the listener's version.
				float y = entity.h() - oldY;

				// point the star along its direction of travel
				entity.d(b.a.f.k.a_2.a(b.a.f.k.a_2.a(y, x)));
			}
		};

		// The f goes on before scene.b, the same order the cloud spawns use.
		shootingStarSprites[i].a(moveModifierShootingStar);
		scene.b(shootingStarSprites[i]);
	}

	/**
	 * Marks the service paused before the super call. The sensor is unregistered only once layout
	 * has run, because sensorManager is assigned in the scene a(...) and may still be null before
	 * that.
	 */
	@Override
	public void l() {
		paused = true;
		if (layoutPending == false)
			this.sensorManager.unregisterListener(this);
		super.l();
	}

	@Override
	public void o() {
		paused = false;
		if (layoutPending == false) {
			if (parallaxEnabled == true) {
				registerSensor();
			}
		}
		super.o();
	}

	/**
	 * Re-applies the layout for the new orientation. The calls on scene differ depending on
	 * whether the new orientation matches the one chosen in a(). Orientations other than portrait
	 * and landscape change nothing but the camera call.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) 

	{
		// The camera is queried only after the first layout, the same gate that l() and o() use.
		if(layoutPending == false) {
			if (this.camera.l() == true) {
				this.camera.a(false);
				
			}
		}

		// Portrait is the native orientation here, so returning to it passes 1.0F to scene.e.
		// Turning to landscape passes the two extent ratios to scene.f and scene.g instead.
		if(orientationMode == 0) {

			if (this.scene != null) {
				switch (newConfig.orientation) {
				case Configuration.ORIENTATION_PORTRAIT:
					this.scene.e(1.0F);
					layoutPortrait();
					break;

				case Configuration.ORIENTATION_LANDSCAPE:
					// Example with sceneLong 800 and sceneShort 450: scene.f gets 0.5625 and
					// scene.g about 1.778.
					this.scene.f(sceneShort / sceneLong);
					this.scene.g(sceneLong / sceneShort);
					layoutLandscape();
					break;
				}
			}
		}

		else if(orientationMode == 1) {

			// Landscape is native here, so the roles are mirrored: portrait passes the ratios in
			// the reverse order to scene.g and scene.f, and landscape passes 1.0F to scene.e.
			if (this.scene != null) {
				switch (newConfig.orientation) {
				case Configuration.ORIENTATION_PORTRAIT: 
					// With 800 and 450, scene.g gets 0.5625 and scene.f gets about 1.778.
					this.scene.g(sceneShort / sceneLong);
					this.scene.f(sceneLong / sceneShort);
					layoutPortrait();
					break;

				case Configuration.ORIENTATION_LANDSCAPE:
					this.scene.e(1.0F);
					layoutLandscape();
					break;
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}


	/**
	 * Builds twenty atlases, assigns one region per atlas from a file, calls e() on every atlas
	 * and then reports back through the callback. The region fields set here are read by the scene
	 * a(...), so this must finish first.
	 */
	@Override
	public void a(
			final b.a.e.a_2.a_3 pOnCreateResourcesCallback) {

		
		// Called with "gfx/" before any region is created, since the file names passed below carry
		// no folder part.
		org.andengine.opengl.c.h.c.b_2.a("gfx/");

		// All thirteen background atlases are 800 by 800 with the same org.andengine.opengl.c.f.g
		// argument, so they differ only in the image file given below.
		redAtlas = new org.andengine.opengl.c.h.c.a_2(this.d(), 800, 800,
					org.andengine.opengl.c.f.g);

		greenAtlas = new org.andengine.opengl.c.h.c.a_2(this.d(), 800, 800,
						org.andengine.opengl.c.f.g);

		blueAtlas = new org.andengine.opengl.c.h.c.a_2(this.d(), 800, 800,
						org.andengine.opengl.c.f.g);

		brownAtlas = new org.andengine.opengl.c.h.c.a_2(this.d(), 800, 800,
						org.andengine.opengl.c.f.g);

		darkBlueAtlas = new org.andengine.opengl.c.h.c.a_2(this.d(), 800, 800,
						org.andengine.opengl.c.f.g);

		magentaAtlas = new org.andengine.opengl.c.h.c.a_2(this.d(), 800, 800,
						org.andengine.opengl.c.f.g);

		lightningAtlas = new org.andengine.opengl.c.h.c.a_2(this.d(), 800, 800,
						org.andengine.opengl.c.f.g);

		naturalGreenAtlas = new org.andengine.opengl.c.h.c.a_2(this.d(), 800, 800,
						org.andengine.opengl.c.f.g);

		pinkAtlas = new org.andengine.opengl.c.h.c.a_2(this.d(), 800, 800,
						org.andengine.opengl.c.f.g);

		redMixAtlas = new org.andengine.opengl.c.h.c.a_2(this.d(), 800, 800,
						org.andengine.opengl.c.f.g);

		violetAtlas = new org.andengine.opengl.c.h.c.a_2(this.d(), 800, 800,
						org.andengine.opengl.c.f.g);

		yellowAtlas = new org.andengine.opengl.c.h.c.a_2(this.d(), 800, 800,
						org.andengine.opengl.c.f.g);

		blackAndWhiteAtlas = new org.andengine.opengl.c.h.c.a_2(this.d(), 800, 800,
						org.andengine.opengl.c.f.g);

		// The two layer atlases are 1300 by 1300, larger than the backgrounds. positionSprites
		// centres them by the same rule, so they extend past the edges of the scene.
		layer2Atlas = new org.andengine.opengl.c.h.c.a_2(this.d(), 1300, 1300,
						org.andengine.opengl.c.f.g);

		layer3Atlas = new org.andengine.opengl.c.h.c.a_2(this.d(), 1300, 1300,
						org.andengine.opengl.c.f.g);

		// Each small atlas is exactly the size of its one image: star 21 by 23, shooting star 100
		// by 22, and each cloud 400 wide.
		starAtlas = new org.andengine.opengl.c.h.c.a_2(this.d(), 21, 23,
						org.andengine.opengl.c.f.g);

		shootingStarAtlas = new org.andengine.opengl.c.h.c.a_2(this.d(), 100, 22,
						org.andengine.opengl.c.f.g);
		
		cloud1Atlas = new org.andengine.opengl.c.h.c.a_2(this.d(), 400, 224,
						org.andengine.opengl.c.f.g);
		
		cloud2Atlas = new org.andengine.opengl.c.h.c.a_2(this.d(), 400, 276,
						org.andengine.opengl.c.f.g);
		
		cloud3Atlas = new org.andengine.opengl.c.h.c.a_2(this.d(), 400, 280,
						org.andengine.opengl.c.f.g);

		// Each a(0, 0, w, h) call repeats its own atlas's constructor size; changing an image size
		// means changing both numbers.
		redAtlas.a(0, 0, 800, 800);
		greenAtlas.a(0, 0, 800, 800);
		blueAtlas.a(0, 0, 800, 800);
		brownAtlas.a(0, 0, 800, 800);
		darkBlueAtlas.a(0, 0, 800, 800);
		magentaAtlas.a(0, 0, 800, 800);
		lightningAtlas.a(0, 0, 800, 800);
		naturalGreenAtlas.a(0, 0, 800, 800);
		pinkAtlas.a(0, 0, 800, 800);
		redMixAtlas.a(0, 0, 800, 800);
		violetAtlas.a(0, 0, 800, 800);
		yellowAtlas.a(0, 0, 800, 800);
		blackAndWhiteAtlas.a(0, 0, 800, 800);

		layer2Atlas.a(0, 0, 1300, 1300);
		layer3Atlas.a(0, 0, 1300, 1300);
		starAtlas.a(0, 0, 21, 23);
		shootingStarAtlas.a(0, 0, 100, 22);
		cloud1Atlas.a(0, 0, 400, 224);
		cloud2Atlas.a(0, 0, 400, 276);
		cloud3Atlas.a(0, 0, 400, 280);

		// Every image is placed at 0,0 in its own atlas, which is why each background needs a
		// separate atlas.
		redRegion = org.andengine.opengl.c.h.c.b_2.a(
						redAtlas, this, "red.jpg", 0, 0);

		greenRegion = org.andengine.opengl.c.h.c.b_2.a(
				greenAtlas, this, "green.jpg", 0, 0);

		blueRegion = org.andengine.opengl.c.h.c.b_2.a(
				blueAtlas, this, "blue.jpg", 0, 0);

		brownRegion = org.andengine.opengl.c.h.c.b_2.a(
				brownAtlas, this, "brown.jpg", 0, 0);

		darkBlueRegion = org.andengine.opengl.c.h.c.b_2.a(
				darkBlueAtlas, this, "darkblue.jpg", 0, 0);

		magentaRegion = org.andengine.opengl.c.h.c.b_2.a(
				magentaAtlas, this, "magenta.jpg", 0, 0);

		lightningRegion = org.andengine.opengl.c.h.c.b_2.a(
				lightningAtlas, this, "lightning.jpg", 0, 0);

		naturalGreenRegion = org.andengine.opengl.c.h.c.b_2.a(
				naturalGreenAtlas, this, "naturalgreen.jpg", 0, 0);

		pinkRegion = org.andengine.opengl.c.h.c.b_2.a(
				pinkAtlas, this, "pink.jpg", 0, 0);

		redMixRegion = org.andengine.opengl.c.h.c.b_2.a(
				redMixAtlas, this, "redmix.jpg", 0, 0);

		violetRegion = org.andengine.opengl.c.h.c.b_2.a(
				violetAtlas, this, "violet.jpg", 0, 0);

		yellowRegion = org.andengine.opengl.c.h.c.b_2.a(
				yellowAtlas, this, "yellow.jpg", 0, 0);

		blackAndWhiteRegion = org.andengine.opengl.c.h.c.b_2.a(
				blackAndWhiteAtlas, this, "blackandwhite.jpg", 0, 0);

		layer2Region = org.andengine.opengl.c.h.c.b_2.a(
				layer2Atlas, this, "Layer2.png", 0, 0);

		layer3Region = org.andengine.opengl.c.h.c.b_2.a(
				layer3Atlas, this, "Layer3.png", 0, 0);
		
		starRegion = org.andengine.opengl.c.h.c.b_2.a(
				starAtlas, this, "star.png", 0, 0);

		shootingStarRegion = org.andengine.opengl.c.h.c.b_2.a(
				shootingStarAtlas, this, "shootingstar.png", 0, 0);
		
		cloud1Region = org.andengine.opengl.c.h.c.b_2.a(
				cloud1Atlas, this, "cloud1.png", 0, 0);
		
		cloud2Region = org.andengine.opengl.c.h.c.b_2.a(
				cloud2Atlas, this, "cloud2.png", 0, 0);
		
		cloud3Region = org.andengine.opengl.c.h.c.b_2.a(
				cloud3Atlas, this, "cloud3.png", 0, 0);
		
		// e() is called on each atlas only after all regions have been assigned.
		redAtlas.e();
		greenAtlas.e();
		blueAtlas.e();
		brownAtlas.e();
		darkBlueAtlas.e();
		magentaAtlas.e();
		lightningAtlas.e();
		naturalGreenAtlas.e();
		pinkAtlas.e();
		redMixAtlas.e();
		violetAtlas.e();
		yellowAtlas.e();
		blackAndWhiteAtlas.e();
		layer2Atlas.e();
		layer3Atlas.e();
		starAtlas.e();
		shootingStarAtlas.e();
		cloud1Atlas.e();
		cloud2Atlas.e();
		cloud3Atlas.e();

		// The callback runs last, after all twenty atlases have had e() called.
		pOnCreateResourcesCallback.a();
	}



	/**
	 * Lays out the sprites for the native orientation, then rebuilds the scene, then reports back.
	 * Both layout methods need the sprites from the scene a(...), and rebuildScene needs scene
	 * itself.
	 */
	@Override
	public void a(b.a.c.e.c mainScene,
			b.a.e.a_2.c pOnPopulateSceneCallback) {

		// Exactly one of the two ifs matches, because a() sets orientationMode only to 0 or 1.
		if(orientationMode == 1) {
			layoutLandscape();
			rebuildScene(); 
		}
		if(orientationMode == 0) {
			layoutPortrait();
			rebuildScene();
		}

		// The callback runs only after rebuildScene has applied the saved settings.
		pOnPopulateSceneCallback.a();
	}

	/**
	 * Obtains the sensor manager, creates scene and every sprite from the region fields, and
	 * returns the scene through the callback. Sprites are only built here; they are handed to
	 * scene.b later, in rebuildScene and the spawn methods.
	 */
	@Override
	public void a(final b.a.e.a_2.b_2 pOnCreateSceneCallback) {

		// sensorManager is first assigned here. That is why l() and o() wait for layoutPending to
		// turn false before they touch it.
		this.sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		// Registration happens whatever parallaxEnabled says; applyLayerVisibility in rebuildScene
		// unregisters the listener again if parallax is off.
		registerSensor();

		// The handler passed to UPDATE_HANDLER.a has an empty a(float), so it does nothing on each
		// call.
		UPDATE_HANDLER.a(new b.a.c.h.b_2() {
		@Override
		public void a(float secondsElapsed) {
		}
		});

		scene = new b.a.c.e.c();

		// Two b.a.c.g.b.c groups with capacity 20 and the STATIC argument; the star sprites are
		// built from starGroup and the shooting stars from shootingStarGroup.
		final b.a.c.g.b.c starGroup = new b.a.c.g.b.c(this.e(), 20,
				org.andengine.opengl.d.a_2.STATIC, true, 
				b.a.c.g.a_2.S);

		final b.a.c.g.b.c shootingStarGroup = new b.a.c.g.b.c(this.e(), 20,
				org.andengine.opengl.d.a_2.STATIC, true,
				b.a.c.g.a_2.S);

		// backgroundSprite n uses the n-th region in the same order as applyBackgroundSetting's
		// "0" to "12", starting with redRegion for "0".
		backgroundSprite0 = new b.a.c.g.a_2(0, 0, redRegion,
				this.e());

		backgroundSprite1 = new b.a.c.g.a_2(0, 0, greenRegion,
				this.e());

		backgroundSprite2 = new b.a.c.g.a_2(0, 0, blueRegion,
				this.e());

		backgroundSprite3 = new b.a.c.g.a_2(0, 0, brownRegion,
				this.e());

		backgroundSprite4 = new b.a.c.g.a_2(0, 0, darkBlueRegion,
				this.e());

		backgroundSprite5 = new b.a.c.g.a_2(0, 0, magentaRegion,
				this.e());

		backgroundSprite6 = new b.a.c.g.a_2(0, 0, lightningRegion,
				this.e());

		backgroundSprite7 = new b.a.c.g.a_2(0, 0, naturalGreenRegion,
				this.e());

		backgroundSprite8 = new b.a.c.g.a_2(0, 0, pinkRegion,
				this.e());

		backgroundSprite9 = new b.a.c.g.a_2(0, 0, redMixRegion,
				this.e());

		backgroundSprite10 = new b.a.c.g.a_2(0, 0, violetRegion,
				this.e());

		backgroundSprite11 = new b.a.c.g.a_2(0, 0, yellowRegion,
				this.e());

		backgroundSprite12 = new b.a.c.g.a_2(0, 0, blackAndWhiteRegion,
				this.e());

		// The two layer sprites start at 0,0; positionSprites later centres them.
		parallaxLayer2Sprite = new b.a.c.g.a_2(0, 0, layer2Region,
				this.e());

		parallaxLayer3Sprite = new b.a.c.g.a_2(0, 0, layer3Region,
				this.e());

		// Each cloud group uses the three cloud images in a different order: A 1-2-3, B 2-1-3, C
		// 3-2-1, D 2-3-1.
		cloudGroupA[0] = new b.a.c.g.a_2(0, 0, cloud1Region,
				this.e());

		cloudGroupA[1] = new b.a.c.g.a_2(0, 0, cloud2Region,
				this.e());

		cloudGroupA[2] = new b.a.c.g.a_2(0, 0, cloud3Region,
				this.e());
		
		cloudGroupB[0] = new b.a.c.g.a_2(0, 0, cloud2Region,
				this.e());

		cloudGroupB[1] = new b.a.c.g.a_2(0, 0, cloud1Region,
				this.e());

		cloudGroupB[2] = new b.a.c.g.a_2(0, 0, cloud3Region,
				this.e());
		
		cloudGroupC[0] = new b.a.c.g.a_2(0, 0, cloud3Region,
				this.e());

		cloudGroupC[1] = new b.a.c.g.a_2(0, 0, cloud2Region,
				this.e());

		cloudGroupC[2] = new b.a.c.g.a_2(0, 0, cloud1Region,
				this.e());

		cloudGroupD[0] = new b.a.c.g.a_2(0, 0, cloud2Region,
				this.e());

		cloudGroupD[1] = new b.a.c.g.a_2(0, 0, cloud3Region,
				this.e());

		cloudGroupD[2] = new b.a.c.g.a_2(0, 0, cloud1Region,
				this.e());

		// Each star gets two g objects, each with a random length in [0.5, 1.5): one from
		// peakScale down to 0.8 and one from 0.8 back up. For example a peakScale of 1.3 gives 1.3
		// to 0.8 and then 0.8 to 1.3, wrapped in h and then b.a.c.d.e.
		for(int starCount = 0; starCount < starSprites.length; starCount++) {

			starSprites[starCount] = new b.a.c.g.a_2(0, 0, starRegion, starGroup);
			float peakScale = (float) Math.random() + .8f;
			g shrinkModifier = new g((float) Math.random() + .5f, peakScale, .8f);
			g growModifier = new g((float) Math.random() + .5f, .8f, peakScale);
			starSprites[starCount].a(new b.a.c.d.e(
					new h(shrinkModifier, growModifier)));
		}

		for(int shootingCounter = 0; shootingCounter < shootingStarSprites.length; shootingCounter++) {
			shootingStarSprites[shootingCounter] = new b.a.c.g.a_2(0, 0, shootingStarRegion,
					shootingStarGroup);

			// Both shooting stars start with d(-45.0F); once they move, the step override in
			// spawnShootingStar replaces this value every step.
			shootingStarSprites[shootingCounter].d(-45.0F);

		}

		// The scene goes back through the callback before any sprite has been handed to scene.b.
		pOnCreateSceneCallback.a(scene);

	}

	/**
	 * Same pattern as group A, with 8 as the first f argument and 0f as the last b.a.c.d.a_2
	 * argument on the first run.
	 */
	public void spawnCloudGroupD(int i, float sceneLongRatio, float sceneShortRatio) {


		cloudGroupD[i].c(sceneLongRatio + (sceneLongRatio / 4), (sceneShortRatio / 3) * (float) Math.random());

		cloudGroupDListeners[i] = new b.a.c.d.d.a_2() {

			@Override
			public void a(
					final b.a.f.l.e pModifier, 
					final Object pItem) {
				// register a fresh set of modifiers with new random offsets
				float point1 = sceneLongRatio * (float) Math.random();
				float point2 = cloudGroupD[i].g() - (2 * point1);

				float point3 = sceneLongRatio * (float) Math.random();
				float point4 = cloudGroupD[i].g() - (2 * point3);

				// Repeat runs of group D keep 8 as the first argument and 0.7f as the last
				// b.a.c.d.a_2 argument.
				f moveModifier = new f(8, point2, point4,
						(sceneShortRatio - (sceneShortRatio / 2)), ((sceneShortRatio / 2)
								+ sceneShortRatio), cloudGroupDListeners[i], b.a.f.l.i.b_2.a());

				cloudGroupD[i].a(moveModifier);
				cloudGroupD[i].a(new g(5f, 1f, 5f));
				cloudGroupD[i].a(new b.a.c.d.a_2(1f, 0f, 0.7f));
			}

			@Override
			public void b(
					final b.a.f.l.e pModifier,
					final Object pItem) {
			}
		};

		float point1 = sceneLongRatio * (float) Math.random();
		float point2 = cloudGroupD[i].g() - (2 * point1);

		float point3 = sceneLongRatio * (float) Math.random();
		float point4 = cloudGroupD[i].g() - (2 * point3);

		f moveModifier = new f(8, point2, point4,
				(sceneShortRatio - (sceneShortRatio / 2)), (sceneShortRatio
						+ (sceneShortRatio / 2)), cloudGroupDListeners[i], b.a.f.l.i.b_2.a());

		cloudGroupD[i].a(moveModifier);
		cloudGroupD[i].a(new g(5f, 1f, 5f));
		cloudGroupD[i].a(new b.a.c.d.a_2(1f, 0f, 0f));
		scene.b(cloudGroupD[i]);

	}

	/**
	 * Spawns both shooting stars, then cloud i of each of the four groups for i from 0 to 2, which
	 * gives twelve cloud spawns. rebuildScene always passes sceneLong and sceneShort here,
	 * whatever the current orientation is.
	 */
	public void spawnAllObjects(float sceneLongRatio, float sceneShortRatio) {
		for(int count = 0; count < shootingStarSprites.length; count++) {
			this.spawnShootingStar(count, sceneLongRatio, sceneShortRatio);
		}
		for(int count = 0; count < cloudGroupA.length; count++) {
			this.spawnCloudGroupA(count, sceneLongRatio, sceneShortRatio);

			this.spawnCloudGroupB(count, sceneLongRatio, sceneShortRatio);

			this.spawnCloudGroupC(count, sceneLongRatio, sceneShortRatio);

			this.spawnCloudGroupD(count, sceneLongRatio, sceneShortRatio);
		}
	}

	/**
	 * Reads all six settings into the static fields; the applying is done separately by
	 * applyLayerVisibility.
	 */
	public void loadPreferences() {

		doubleTapEnabled = preferences.getBoolean("DOUBLE_TAP", true);
		// The fallback "NULL" matches none of applyBackgroundSetting's cases, so a missing value
		// leaves the current background and flags as they are.
		backgroundMode = preferences.getString("BACKGROUND", "NULL");
		parallaxEnabled = preferences.getBoolean("PARALLAX", true);
		starsEnabled = preferences.getBoolean("STAR", true);
		cloudsEnabled = preferences.getBoolean("CLOUD", true);
		shootingStarEnabled = preferences.getBoolean("SHOOTING_STAR", true);
	}

	/**
	 * Hands the thirteen backgrounds to scene.b, spawns the clouds and shooting stars, hands over
	 * the two layers, gives the stars to layer 2, and finally loads and applies the settings. The
	 * settings come last because applyLayerVisibility dereferences every sprite.
	 */
	public void rebuildScene() {
		scene.b(backgroundSprite0);
		scene.b(backgroundSprite1);
		scene.b(backgroundSprite2);
		scene.b(backgroundSprite3);
		scene.b(backgroundSprite4);
		scene.b(backgroundSprite5);
		scene.b(backgroundSprite6);
		scene.b(backgroundSprite7);
		scene.b(backgroundSprite8);
		scene.b(backgroundSprite9);
		scene.b(backgroundSprite10);
		scene.b(backgroundSprite11);
		scene.b(backgroundSprite12);

	    // The clouds and shooting stars are handed to scene.b inside their spawn methods, between
	    // the backgrounds and the two layers.
	    spawnAllObjects(sceneLong , sceneShort);
		scene.b(parallaxLayer2Sprite);
		scene.b(parallaxLayer3Sprite);
		// Stars go to parallaxLayer2Sprite.b rather than to scene, so the accelerometer updates to
		// layer 2 apply to them as well.
		for(int count = 0; count < starSprites.length ; count++) {
			parallaxLayer2Sprite.b(starSprites[count]);

		}
		// Settings are read only after every sprite exists, so applyLayerVisibility can set every
		// sprite from them.
		loadPreferences();
		applyLayerVisibility();
		
	}

	/**
	 * Of the five calls only positionSprites has a body; the four reset methods are empty.
	 */
	public void layoutLandscape() { 
	
		positionSprites(sceneLong, sceneShort);
		resetPhysics();
		resetTimers();
		resetCamera();
		resetParticles();
	}

	public void layoutPortrait() {
		
		// Passes the extents swapped, so ratioLong receives sceneShort in portrait;
		// positionSprites uses its first argument with g() and its second with a().
		positionSprites(sceneShort, sceneLong);
		resetPhysics();
		resetTimers();
		resetCamera();
		resetParticles();
	}

	/**
	 * Centres every background and both layers inside the given extents, scatters the stars, and
	 * clears layoutPending. If any of the fifteen sprites is still null, the centring is skipped,
	 * but the stars that exist are still scattered and layoutPending is still cleared.
	 */
	public void positionSprites(float ratioLong, float ratioShort) { 
		if(backgroundSprite0 != null && backgroundSprite1 != null && backgroundSprite2 != null && backgroundSprite3 != null &&
				backgroundSprite4 != null && backgroundSprite5 != null && backgroundSprite6 != null && backgroundSprite7 != null &&
				backgroundSprite8 != null && backgroundSprite9 != null && backgroundSprite10 != null && backgroundSprite11 != null && 
				backgroundSprite12 != null && parallaxLayer2Sprite != null && parallaxLayer3Sprite != null){ 

		// x is ratioLong / 2 - g() / 2 of the region. Example: ratioLong 800 with g() of 800 gives
		// 0, and with ratioShort 450 and a() of 800, y is 225 - 400 = -175.
		backgroundSprite0.c((ratioLong /2) - redRegion.g() / 2, 
				(ratioShort / 2) - redRegion.a() / 2);



		backgroundSprite1.c((ratioLong /2) - greenRegion.g() / 2, 
				(ratioShort / 2) - greenRegion.a() / 2);

		backgroundSprite2.c((ratioLong /2) - blueRegion.g() / 2, 
				(ratioShort / 2) - blueRegion.a() / 2);

		backgroundSprite3.c((ratioLong /2) - brownRegion.g() / 2, 
				(ratioShort / 2) - brownRegion.a() / 2);

		backgroundSprite4.c((ratioLong /2) - darkBlueRegion.g() / 2, 
				(ratioShort / 2) - darkBlueRegion.a() / 2);

		backgroundSprite5.c((ratioLong /2) - magentaRegion.g() / 2, 
				(ratioShort / 2) - magentaRegion.a() / 2);

		backgroundSprite6.c((ratioLong /2) - lightningRegion.g() / 2, 
				(ratioShort / 2) - lightningRegion.a() / 2);

		backgroundSprite7.c((ratioLong /2) - naturalGreenRegion.g() / 2, 
				(ratioShort / 2) - naturalGreenRegion.a() / 2);

		backgroundSprite8.c((ratioLong /2) - pinkRegion.g() / 2, 
				(ratioShort / 2) - pinkRegion.a() / 2);

		backgroundSprite9.c((ratioLong /2) - redMixRegion.g() / 2, 
				(ratioShort / 2) - redMixRegion.a() / 2);

		backgroundSprite10.c((ratioLong /2) - violetRegion.g() / 2, 
				(ratioShort / 2) - violetRegion.a() / 2);

		backgroundSprite11.c((ratioLong /2) - yellowRegion.g() / 2, 
				(ratioShort / 2) - yellowRegion.a() / 2);

		backgroundSprite12.c((ratioLong /2) - blackAndWhiteRegion.g() / 2, 
				(ratioShort / 2) - blackAndWhiteRegion.a() / 2);

		// With ratioLong 800 and a g() of 1300, x is 400 - 650 = -250, so the layer overhangs both
		// sides by the same amount.
		parallaxLayer2Sprite.c((ratioLong /2) - layer2Region.g() / 2, (ratioShort / 2) - layer2Region.a() / 2);

		parallaxLayer3Sprite.c((ratioLong /2) - layer3Region.g() / 2, (ratioShort / 2) - layer3Region.a() / 2);

		}

		// Stars take random values in [0, sceneLong) and [0, sceneShort) from the fields, not from
		// the arguments, so the range does not swap with orientation.
		for(int starCount = 0; starCount < starSprites.length; starCount++){
			if(starSprites[starCount] != null){
				starSprites[starCount].c((sceneLong) * (float)Math.random(), (sceneShort) * (float)Math.random());
			}

		}

		// From here on l(), o() and onConfigurationChanged treat layout as done.
		layoutPending = false;
	}


	/**
	 * Advances the one-hot flags by one step and shows only the matching background sprite. The
	 * order runs default (sprite 0), then 1, 2 and so on up to 12, then back to default, a cycle
	 * of thirteen. If no flag were true, nothing would change.
	 */
	public void showNextBackground() {
		// Each branch passes true to a(...) of exactly one sprite, the one after the current flag,
		// and false to the other twelve.
		if(defaultBackground == true){
			backgroundSprite0.a(false);
			backgroundSprite1.a(true);
			backgroundSprite2.a(false);
			backgroundSprite3.a(false);
			backgroundSprite4.a(false);
			backgroundSprite5.a(false);
			backgroundSprite6.a(false);
			backgroundSprite7.a(false);
			backgroundSprite8.a(false);
			backgroundSprite9.a(false);
			backgroundSprite10.a(false);
			backgroundSprite11.a(false);
			backgroundSprite12.a(false);

			defaultBackground = false;
			bgModeOneActive = true;
			bgModeTwoActive = false;
			bgModeThreeActive = false;
			bgModeFourActive = false;
			bgModeFiveActive = false;
			bgModeSixActive = false;
			bgModeSevenActive = false;
			bgModeEightActive = false;
			bgModeNineActive = false;
			bgModeTenActive = false;
			bgModeElevenActive = false;
			bgModeTwelveActive = false;




		}else if(bgModeOneActive == true) {
			backgroundSprite0.a(false);
			backgroundSprite1.a(false);
			backgroundSprite2.a(true);
			backgroundSprite3.a(false);
			backgroundSprite4.a(false);
			backgroundSprite5.a(false);
			backgroundSprite6.a(false);
			backgroundSprite7.a(false);
			backgroundSprite8.a(false);
			backgroundSprite9.a(false);
			backgroundSprite10.a(false);
			backgroundSprite11.a(false);
			backgroundSprite12.a(false);

			defaultBackground = false;
			bgModeOneActive = false;
			bgModeTwoActive = true;
			bgModeThreeActive = false;
			bgModeFourActive = false;
			bgModeFiveActive = false;
			bgModeSixActive = false;
			bgModeSevenActive = false;
			bgModeEightActive = false;
			bgModeNineActive = false;
			bgModeTenActive = false;
			bgModeElevenActive = false;
			bgModeTwelveActive = false;

			
			
		} else if(bgModeTwoActive == true) {
			backgroundSprite0.a(false);
			backgroundSprite1.a(false);
			backgroundSprite2.a(false);
			backgroundSprite3.a(true);
			backgroundSprite4.a(false);
			backgroundSprite5.a(false);
			backgroundSprite6.a(false);
			backgroundSprite7.a(false);
			backgroundSprite8.a(false);
			backgroundSprite9.a(false);
			backgroundSprite10.a(false);
			backgroundSprite11.a(false);
			backgroundSprite12.a(false);

			defaultBackground = false;
			bgModeTwoActive = false;
			bgModeThreeActive = true;
			bgModeFourActive = false;
			bgModeFiveActive = false;
			bgModeSixActive = false;
			bgModeSevenActive = false;
			bgModeEightActive = false;
			bgModeNineActive = false;
			bgModeTenActive = false;
			bgModeElevenActive = false;
			bgModeTwelveActive = false;
			
		} else if(bgModeThreeActive == true) {
			backgroundSprite0.a(false);
			backgroundSprite1.a(false);
			backgroundSprite2.a(false);
			backgroundSprite3.a(false);
			backgroundSprite4.a(true);
			backgroundSprite5.a(false);
			backgroundSprite6.a(false);
			backgroundSprite7.a(false);
			backgroundSprite8.a(false);
			backgroundSprite9.a(false);
			backgroundSprite10.a(false);
			backgroundSprite11.a(false);
			backgroundSprite12.a(false);

			defaultBackground = false;
			bgModeThreeActive = false;
			bgModeFourActive = true;
			bgModeFiveActive = false;
			bgModeSixActive = false;
			bgModeSevenActive = false;
			bgModeEightActive = false;
			bgModeNineActive = false;
			bgModeTenActive = false;
			bgModeElevenActive = false;
			bgModeTwelveActive = false;
				
		} else if(bgModeFourActive == true) {
			backgroundSprite0.a(false);
			backgroundSprite1.a(false);
			backgroundSprite2.a(false);
			backgroundSprite3.a(false);
			backgroundSprite4.a(false);
			backgroundSprite5.a(true);
			backgroundSprite6.a(false);
			backgroundSprite7.a(false);
			backgroundSprite8.a(false);
			backgroundSprite9.a(false);
			backgroundSprite10.a(false);
			backgroundSprite11.a(false);
			backgroundSprite12.a(false);

			defaultBackground = false;
			bgModeFourActive = false;
			bgModeFiveActive = true;
			bgModeSixActive = false;
			bgModeSevenActive = false;
			bgModeEightActive = false;
			bgModeNineActive = false;
			bgModeTenActive = false;
			bgModeElevenActive = false;
			bgModeTwelveActive = false;
			
		} else if(bgModeFiveActive == true) {
			backgroundSprite0.a(false);
			backgroundSprite1.a(false);
			backgroundSprite2.a(false);
			backgroundSprite3.a(false);
			backgroundSprite4.a(false);
			backgroundSprite5.a(false);
			backgroundSprite6.a(true);
			backgroundSprite7.a(false);
			backgroundSprite8.a(false);
			backgroundSprite9.a(false);
			backgroundSprite10.a(false);
			backgroundSprite11.a(false);
			backgroundSprite12.a(false);

			defaultBackground = false;
			bgModeFiveActive = false;
			bgModeSixActive = true;
			bgModeSevenActive = false;
			bgModeEightActive = false;
			bgModeNineActive = false;
			bgModeTenActive = false;
			bgModeElevenActive = false;
			bgModeTwelveActive = false;
			
		} else if(bgModeSixActive == true) {
			backgroundSprite0.a(false);
			backgroundSprite1.a(false);
			backgroundSprite2.a(false);
			backgroundSprite3.a(false);
			backgroundSprite4.a(false);
			backgroundSprite5.a(false);
			backgroundSprite6.a(false);
			backgroundSprite7.a(true);
			backgroundSprite8.a(false);
			backgroundSprite9.a(false);
			backgroundSprite10.a(false);
			backgroundSprite11.a(false);
			backgroundSprite12.a(false);

			defaultBackground = false;
			bgModeSixActive = false;
			bgModeSevenActive = true;
			bgModeEightActive = false;
			bgModeNineActive = false;
			bgModeTenActive = false;
			bgModeElevenActive = false;
			bgModeTwelveActive = false;
			
		} else if(bgModeSevenActive == true) {
			backgroundSprite0.a(false);
			backgroundSprite1.a(false);
			backgroundSprite2.a(false);
			backgroundSprite3.a(false);
			backgroundSprite4.a(false);
			backgroundSprite5.a(false);
			backgroundSprite6.a(false);
			backgroundSprite7.a(false);
			backgroundSprite8.a(true);
			backgroundSprite9.a(false);
			backgroundSprite10.a(false);
			backgroundSprite11.a(false);
			backgroundSprite12.a(false);

			defaultBackground = false;
			bgModeSevenActive = false;
			bgModeEightActive = true;
			bgModeNineActive = false;
			bgModeTenActive = false;
			bgModeElevenActive = false;
			bgModeTwelveActive = false;
			
		} else if(bgModeEightActive == true) {
			backgroundSprite0.a(false);
			backgroundSprite1.a(false);
			backgroundSprite2.a(false);
			backgroundSprite3.a(false);
			backgroundSprite4.a(false);
			backgroundSprite5.a(false);
			backgroundSprite6.a(false);
			backgroundSprite7.a(false);
			backgroundSprite8.a(false);
			backgroundSprite9.a(true);
			backgroundSprite10.a(false);
			backgroundSprite11.a(false);
			backgroundSprite12.a(false);

			defaultBackground = false;
			// bgModeSevenActive is already false here under the one-hot rule, so setting it again
			// changes nothing.
			bgModeSevenActive = false;
			bgModeEightActive = false;
			bgModeNineActive = true;
			bgModeTenActive = false;
			bgModeElevenActive = false;
			bgModeTwelveActive = false;
			
		} else if(bgModeNineActive == true) {
			backgroundSprite0.a(false);
			backgroundSprite1.a(false);
			backgroundSprite2.a(false);
			backgroundSprite3.a(false);
			backgroundSprite4.a(false);
			backgroundSprite5.a(false);
			backgroundSprite6.a(false);
			backgroundSprite7.a(false);
			backgroundSprite8.a(false);
			backgroundSprite9.a(false);
			backgroundSprite10.a(true);
			backgroundSprite11.a(false);
			backgroundSprite12.a(false);

			defaultBackground = false;
			bgModeNineActive = false;
			bgModeTenActive = true;
			bgModeElevenActive = false;
			bgModeTwelveActive = false;
				
		} else if(bgModeTenActive == true) {
			backgroundSprite0.a(false);
			backgroundSprite1.a(false);
			backgroundSprite2.a(false);
			backgroundSprite3.a(false);
			backgroundSprite4.a(false);
			backgroundSprite5.a(false);
			backgroundSprite6.a(false);
			backgroundSprite7.a(false);
			backgroundSprite8.a(false);
			backgroundSprite9.a(false);
			backgroundSprite10.a(false);
			backgroundSprite11.a(true);
			backgroundSprite12.a(false);

			defaultBackground = false;
			bgModeTenActive = false;
			bgModeElevenActive = true;
			bgModeTwelveActive = false;
				
		} else if(bgModeElevenActive == true) {
			backgroundSprite0.a(false);
			backgroundSprite1.a(false);
			backgroundSprite2.a(false);
			backgroundSprite3.a(false);
			backgroundSprite4.a(false);
			backgroundSprite5.a(false);
			backgroundSprite6.a(false);
			backgroundSprite7.a(false);
			backgroundSprite8.a(false);
			backgroundSprite9.a(false);
			backgroundSprite10.a(false);
			backgroundSprite11.a(false);
			backgroundSprite12.a(true);

			defaultBackground = false;
			bgModeElevenActive = false;
			bgModeTwelveActive = true;
			
		} else if(bgModeTwelveActive == true) {
			backgroundSprite0.a(true);
			backgroundSprite1.a(false);
			backgroundSprite2.a(false);
			backgroundSprite3.a(false);
			backgroundSprite4.a(false);
			backgroundSprite5.a(false);
			backgroundSprite6.a(false);
			backgroundSprite7.a(false);
			backgroundSprite8.a(false);
			backgroundSprite9.a(false);
			backgroundSprite10.a(false);
			backgroundSprite11.a(false);
			backgroundSprite12.a(false);

			// After sprite 12 the cycle wraps to sprite 0 and resets all twelve numbered flags.
			defaultBackground = true;
			bgModeOneActive = false;
			bgModeTwoActive = false;
			bgModeThreeActive = false;
			bgModeFourActive = false;
			bgModeFiveActive = false;
			bgModeSixActive = false;
			bgModeSevenActive = false;
			bgModeEightActive = false;
			bgModeNineActive = false;
			bgModeTenActive = false;
			bgModeElevenActive = false;
			bgModeTwelveActive = false;
				
		} 
	}





	/**
	 * Only ACTION_UP is timed; the gap between consecutive ups decides whether a double tap
	 * happened.
	 */
	@Override
	protected void a(MotionEvent event) {
		
		final int action = event.getAction();
		
		switch (action) {
		case MotionEvent.ACTION_DOWN:
				break;
		case MotionEvent.ACTION_UP:	
				
			// Example: ups at 1000 ms and 1200 ms give a difference of 200, which is within 300,
			// so the background changes.
			long difference = System.currentTimeMillis()-lastTapTime;
			lastTapTime = System.currentTimeMillis();
			if(difference <= doubleTapWindow){ 
				onDoubleTap();
				// Resetting to 0 makes the next up compare against time 0, so a quick third tap
				// starts a new pair instead of counting as another double tap.
				lastTapTime = 0;
			} 
			break;
		}
		
	}

	/**
	 * Does nothing when the DOUBLE_TAP setting is off; the tap timing in a(MotionEvent) still runs
	 * regardless.
	 */
	public void onDoubleTap() {
		if(doubleTapEnabled == true) {
		showNextBackground();
		}
	}

	/**
	 * Ignores which key changed and reloads and reapplies every setting.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		this.loadPreferences();
		this.applyLayerVisibility();
	}

	/**
	 * Applies the background choice first, then the sensor, star, cloud and shooting-star
	 * settings. It dereferences sensorManager and every sprite, so it needs the scene a(...) to
	 * have run.
	 */
	public void applyLayerVisibility() {

		this.applyBackgroundSetting();

		// A disabled parallax always unregisters. An enabled one registers again only when the
		// service is not paused; otherwise o() registers it on resume.
		if(parallaxEnabled == false) {
			this.sensorManager.unregisterListener(this);
		}else if(parallaxEnabled == true && paused == false) {
			registerSensor();
		}

		// Stars, clouds and shooting stars each pass their setting to a(...) of every sprite in
		// their group, true or false.
		if(starsEnabled == false) {
			for(int i = 0; i < starSprites.length; i++) {
				starSprites[i].a(false);
			}
			
		}else if(starsEnabled == true) {
			for(int i = 0; i < starSprites.length; i++) {
				starSprites[i].a(true);
			}
		}

		if(cloudsEnabled == false) {

			for(int i = 0; i < cloudGroupA.length; i++) {
				cloudGroupA[i].a(false);
				cloudGroupB[i].a(false);
				cloudGroupC[i].a(false);
				cloudGroupD[i].a(false);
			}
		}else if(cloudsEnabled == true) {
			for(int i = 0; i < cloudGroupA.length; i++) {
				cloudGroupA[i].a(true);
				cloudGroupB[i].a(true);
				cloudGroupC[i].a(true);
				cloudGroupD[i].a(true);
			}
		}

		if(shootingStarEnabled == false) {

			for(int i = 0; i < shootingStarSprites.length; i++) {
				shootingStarSprites[i].a(false);
			}
		}else if(shootingStarEnabled == true) {

			for(int i = 0; i < shootingStarSprites.length; i++) {
				shootingStarSprites[i].a(true);
			}
		}
	}

	/**
	 * Shows the one background sprite whose index equals backgroundMode and sets the matching
	 * flag, so the next double tap continues from there. For example "5" sets bgModeFiveActive and
	 * the next tap shows sprite 6. Any value other than "0" to "12" changes nothing.
	 */
	public void applyBackgroundSetting() {
		// Matching is by exact string, so "05" or " 5" fall through every case.
		if(backgroundMode.equals("0")){
			backgroundSprite0.a(true);
			backgroundSprite1.a(false);
			backgroundSprite2.a(false);
			backgroundSprite3.a(false);
			backgroundSprite4.a(false);
			backgroundSprite5.a(false);
			backgroundSprite6.a(false);
			backgroundSprite7.a(false);
			backgroundSprite8.a(false);
			backgroundSprite9.a(false);
			backgroundSprite10.a(false);
			backgroundSprite11.a(false);
			backgroundSprite12.a(false);

			defaultBackground = true;
			bgModeOneActive = false;
			bgModeTwoActive = false;
			bgModeThreeActive = false;
			bgModeFourActive = false;
			bgModeFiveActive = false;
			bgModeSixActive = false;
			bgModeSevenActive = false;
			bgModeEightActive = false;
			bgModeNineActive = false;
			bgModeTenActive = false;
			bgModeElevenActive = false;
			bgModeTwelveActive = false;

		}else if(backgroundMode.equals("1")) {
			
			backgroundSprite0.a(false);
			backgroundSprite1.a(true);
			backgroundSprite2.a(false);
			backgroundSprite3.a(false);
			backgroundSprite4.a(false);
			backgroundSprite5.a(false);
			backgroundSprite6.a(false);
			backgroundSprite7.a(false);
			backgroundSprite8.a(false);
			backgroundSprite9.a(false);
			backgroundSprite10.a(false);
			backgroundSprite11.a(false);
			backgroundSprite12.a(false);

			defaultBackground = false;
			bgModeOneActive = true;
			bgModeTwoActive = false;
			bgModeThreeActive = false;
			bgModeFourActive = false;
			bgModeFiveActive = false;
			bgModeSixActive = false;
			bgModeSevenActive = false;
			bgModeEightActive = false;
			bgModeNineActive = false;
			bgModeTenActive = false;
			bgModeElevenActive = false;
			bgModeTwelveActive = false;

			
		} else if(backgroundMode.equals("2")) {
			
			backgroundSprite0.a(false);
			backgroundSprite1.a(false);
			backgroundSprite2.a(true);
			backgroundSprite3.a(false);
			backgroundSprite4.a(false);
			backgroundSprite5.a(false);
			backgroundSprite6.a(false);
			backgroundSprite7.a(false);
			backgroundSprite8.a(false);
			backgroundSprite9.a(false);
			backgroundSprite10.a(false);
			backgroundSprite11.a(false);
			backgroundSprite12.a(false);

			defaultBackground = false;
			bgModeOneActive = false;
			bgModeTwoActive = true;
			bgModeThreeActive = false;
			bgModeFourActive = false;
			bgModeFiveActive = false;
			bgModeSixActive = false;
			bgModeSevenActive = false;
			bgModeEightActive = false;
			bgModeNineActive = false;
			bgModeTenActive = false;
			bgModeElevenActive = false;
			bgModeTwelveActive = false;
		} else if(backgroundMode.equals("3")) {
			
			backgroundSprite0.a(false);
			backgroundSprite1.a(false);
			backgroundSprite2.a(false);
			backgroundSprite3.a(true);
			backgroundSprite4.a(false);
			backgroundSprite5.a(false);
			backgroundSprite6.a(false);
			backgroundSprite7.a(false);
			backgroundSprite8.a(false);
			backgroundSprite9.a(false);
			backgroundSprite10.a(false);
			backgroundSprite11.a(false);
			backgroundSprite12.a(false);

			defaultBackground = false;
			bgModeOneActive = false;
			bgModeTwoActive = false;
			bgModeThreeActive = true;
			bgModeFourActive = false;
			bgModeFiveActive = false;
			bgModeSixActive = false;
			bgModeSevenActive = false;
			bgModeEightActive = false;
			bgModeNineActive = false;
			bgModeTenActive = false;
			bgModeElevenActive = false;
			bgModeTwelveActive = false;
		} else if(backgroundMode.equals("4")) {
			
			backgroundSprite0.a(false);
			backgroundSprite1.a(false);
			backgroundSprite2.a(false);
			backgroundSprite3.a(false);
			backgroundSprite4.a(true);
			backgroundSprite5.a(false);
			backgroundSprite6.a(false);
			backgroundSprite7.a(false);
			backgroundSprite8.a(false);
			backgroundSprite9.a(false);
			backgroundSprite10.a(false);
			backgroundSprite11.a(false);
			backgroundSprite12.a(false);

			defaultBackground = false;
			bgModeOneActive = false;
			bgModeTwoActive = false;
			bgModeThreeActive = false;
			bgModeFourActive = true;
			bgModeFiveActive = false;
			bgModeSixActive = false;
			bgModeSevenActive = false;
			bgModeEightActive = false;
			bgModeNineActive = false;
			bgModeTenActive = false;
			bgModeElevenActive = false;
			bgModeTwelveActive = false;
		} else if(backgroundMode.equals("5")) {
			
			backgroundSprite0.a(false);
			backgroundSprite1.a(false);
			backgroundSprite2.a(false);
			backgroundSprite3.a(false);
			backgroundSprite4.a(false);
			backgroundSprite5.a(true);
			backgroundSprite6.a(false);
			backgroundSprite7.a(false);
			backgroundSprite8.a(false);
			backgroundSprite9.a(false);
			backgroundSprite10.a(false);
			backgroundSprite11.a(false);
			backgroundSprite12.a(false);

			defaultBackground = false;
			bgModeOneActive = false;
			bgModeTwoActive = false;
			bgModeThreeActive = false;
			bgModeFourActive = false;
			bgModeFiveActive = true;
			bgModeSixActive = false;
			bgModeSevenActive = false;
			bgModeEightActive = false;
			bgModeNineActive = false;
			bgModeTenActive = false;
			bgModeElevenActive = false;
			bgModeTwelveActive = false;
		} else if(backgroundMode.equals("6")) {
			
			backgroundSprite0.a(false);
			backgroundSprite1.a(false);
			backgroundSprite2.a(false);
			backgroundSprite3.a(false);
			backgroundSprite4.a(false);
			backgroundSprite5.a(false);
			backgroundSprite6.a(true);
			backgroundSprite7.a(false);
			backgroundSprite8.a(false);
			backgroundSprite9.a(false);
			backgroundSprite10.a(false);
			backgroundSprite11.a(false);
			backgroundSprite12.a(false);

			defaultBackground = false;
			bgModeOneActive = false;
			bgModeTwoActive = false;
			bgModeThreeActive = false;
			bgModeFourActive = false;
			bgModeFiveActive = false;
			bgModeSixActive = true;
			bgModeSevenActive = false;
			bgModeEightActive = false;
			bgModeNineActive = false;
			bgModeTenActive = false;
			bgModeElevenActive = false;
			bgModeTwelveActive = false;
		} else if(backgroundMode.equals("7")) {
			
			backgroundSprite0.a(false);
			backgroundSprite1.a(false);
			backgroundSprite2.a(false);
			backgroundSprite3.a(false);
			backgroundSprite4.a(false);
			backgroundSprite5.a(false);
			backgroundSprite6.a(false);
			backgroundSprite7.a(true);
			backgroundSprite8.a(false);
			backgroundSprite9.a(false);
			backgroundSprite10.a(false);
			backgroundSprite11.a(false);
			backgroundSprite12.a(false);

			defaultBackground = false;
			bgModeOneActive = false;
			bgModeTwoActive = false;
			bgModeThreeActive = false;
			bgModeFourActive = false;
			bgModeFiveActive = false;
			bgModeSixActive = false;
			bgModeSevenActive = true;
			bgModeEightActive = false;
			bgModeNineActive = false;
			bgModeTenActive = false;
			bgModeElevenActive = false;
			bgModeTwelveActive = false;
		} else if(backgroundMode.equals("8")) {
			
			backgroundSprite0.a(false);
			backgroundSprite1.a(false);
			backgroundSprite2.a(false);
			backgroundSprite3.a(false);
			backgroundSprite4.a(false);
			backgroundSprite5.a(false);
			backgroundSprite6.a(false);
			backgroundSprite7.a(false);
			backgroundSprite8.a(true);
			backgroundSprite9.a(false);
			backgroundSprite10.a(false);
			backgroundSprite11.a(false);
			backgroundSprite12.a(false);

			defaultBackground = false;
			bgModeOneActive = false;
			bgModeTwoActive = false;
			bgModeThreeActive = false;
			bgModeFourActive = false;
			bgModeFiveActive = false;
			bgModeSixActive = false;
			bgModeSevenActive = false;
			bgModeEightActive = true;
			bgModeNineActive = false;
			bgModeTenActive = false;
			bgModeElevenActive = false;
			bgModeTwelveActive = false;
		} else if(backgroundMode.equals("9")) {
			
			backgroundSprite0.a(false);
			backgroundSprite1.a(false);
			backgroundSprite2.a(false);
			backgroundSprite3.a(false);
			backgroundSprite4.a(false);
			backgroundSprite5.a(false);
			backgroundSprite6.a(false);
			backgroundSprite7.a(false);
			backgroundSprite8.a(false);
			backgroundSprite9.a(true);
			backgroundSprite10.a(false);
			backgroundSprite11.a(false);
			backgroundSprite12.a(false);

			defaultBackground = false;
			bgModeOneActive = false;
			bgModeTwoActive = false;
			bgModeThreeActive = false;
			bgModeFourActive = false;
			bgModeFiveActive = false;
			bgModeSixActive = false;
			bgModeSevenActive = false;
			bgModeEightActive = false;
			bgModeNineActive = true;
			bgModeTenActive = false;
			bgModeElevenActive = false;
			bgModeTwelveActive = false;
		} else if(backgroundMode.equals("10")) {
			
			backgroundSprite0.a(false);
			backgroundSprite1.a(false);
			backgroundSprite2.a(false);
			backgroundSprite3.a(false);
			backgroundSprite4.a(false);
			backgroundSprite5.a(false);
			backgroundSprite6.a(false);
			backgroundSprite7.a(false);
			backgroundSprite8.a(false);
			backgroundSprite9.a(false);
			backgroundSprite10.a(true);
			backgroundSprite11.a(false);
			backgroundSprite12.a(false);

			defaultBackground = false;
			bgModeOneActive = false;
			bgModeTwoActive = false;
			bgModeThreeActive = false;
			bgModeFourActive = false;
			bgModeFiveActive = false;
			bgModeSixActive = false;
			bgModeSevenActive = false;
			bgModeEightActive = false;
			bgModeNineActive = false;
			bgModeTenActive = true;
			bgModeElevenActive = false;
			bgModeTwelveActive = false;
		} else if(backgroundMode.equals("11")) {
			
			backgroundSprite0.a(false);
			backgroundSprite1.a(false);
			backgroundSprite2.a(false);
			backgroundSprite3.a(false);
			backgroundSprite4.a(false);
			backgroundSprite5.a(false);
			backgroundSprite6.a(false);
			backgroundSprite7.a(false);
			backgroundSprite8.a(false);
			backgroundSprite9.a(false);
			backgroundSprite10.a(false);
			backgroundSprite11.a(true);
			backgroundSprite12.a(false);

			defaultBackground = false;
			bgModeOneActive = false;
			bgModeTwoActive = false;
			bgModeThreeActive = false;
			bgModeFourActive = false;
			bgModeFiveActive = false;
			bgModeSixActive = false;
			bgModeSevenActive = false;
			bgModeEightActive = false;
			bgModeNineActive = false;
			bgModeTenActive = false;
			bgModeElevenActive = true;
			bgModeTwelveActive = false;
		
		} else if(backgroundMode.equals("12")) {
			
			backgroundSprite0.a(false);
			backgroundSprite1.a(false);
			backgroundSprite2.a(false);
			backgroundSprite3.a(false);
			backgroundSprite4.a(false);
			backgroundSprite5.a(false);
			backgroundSprite6.a(false);
			backgroundSprite7.a(false);
			backgroundSprite8.a(false);
			backgroundSprite9.a(false);
			backgroundSprite10.a(false);
			backgroundSprite11.a(false);
			backgroundSprite12.a(true);

			defaultBackground = false;
			bgModeOneActive = false;
			bgModeTwoActive = false;
			bgModeThreeActive = false;
			bgModeFourActive = false;
			bgModeFiveActive = false;
			bgModeSixActive = false;
			bgModeSevenActive = false;
			bgModeEightActive = false;
			bgModeNineActive = false;
			bgModeTenActive = false;
			bgModeElevenActive = false;
			bgModeTwelveActive = true;
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}


	/**
	 * The four reset methods are empty, so layoutLandscape and layoutPortrait come down to
	 * positionSprites alone.
	 */
	public void resetTimers() { 

	}


	public void resetCamera() { 

	}


	public void resetParticles() { 

	}


	public void resetPhysics() { 
		 
	}

	/**
	 * Splits each accelerometer reading into a smoothed part and a remainder, remaps the remainder
	 * to the screen rotation, and adds 2 times it to layer 2 and 3 times it to layer 3. The
	 * remainder, not the raw reading, drives the layers, so a steady tilt fades out.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER){
			// low-pass filter the readings and keep the part the filter removes
		    filteredAccelX = event.values[0] * (1.0f - 0.80f) + filteredAccelX * 0.80f;
		    filteredAccelY = event.values[1] * (1.0f - 0.80f) + filteredAccelY * 0.80f;
		    // The filter weights are 0.2 for the new reading and 0.8 for the old state. Example: a
		    // state of 2 and a reading of 10 give a new state of 3.6 and a remainder of 6.4.
		    tiltValues[0] = event.values[0] - filteredAccelX;
		    tiltValues[1] = event.values[1] - filteredAccelY;
		    	 
		    // map the X and Y values onto the current screen rotation
			int swap[][] = {{1, -1, 0, 1}, {-1, -1, 1, 0}, {-1, 1, 0, 1}, {1, 1, 1, 0}};
			// Each row of swap holds two sign factors and then two indices into tiltValues. Row 1,
			// for instance, gives rotated[0] = -tiltValues[1] and rotated[1] = -tiltValues[0].
			float[] rotated = new float[3];
			rotated[0] = swap[screenRotation][0] * tiltValues[swap[screenRotation][2]];
			rotated[1] = swap[screenRotation][1] * tiltValues[swap[screenRotation][3]];
		    rotated[2] = tiltValues[2];
		    // The array from this event is replaced wholesale, so the previous tiltValues array is
		    // no longer read.
		    tiltValues = rotated;
		    
			// The layers are null until the scene a(...) runs, and the sensor can be registered
			// before that.
			if(parallaxLayer2Sprite != null && parallaxLayer3Sprite != null) {
								// Each event adds 2 times the remainder to layer 2's g() and h()
								// and passes the result to c(...); a remainder of 0.5 adds 1.0 to
								// layer 2 and 1.5 to layer 3. The additions build up over
								// successive events and are not reset here.
								parallaxLayer2Sprite.c(parallaxLayer2Sprite.g() + (tiltValues[0]) * 2, parallaxLayer2Sprite.h() + (tiltValues[1]) * 2);
								parallaxLayer3Sprite.c(parallaxLayer3Sprite.g() + (tiltValues[0]) * 3, parallaxLayer3Sprite.h() + (tiltValues[1]) * 3);										
		    }
		}
	
	}

	@Override
	public void a(org.andengine.opengl.util.b_2 pGLState, int pWidth, int pHeight) {
	    // Display.getOrientation reports the screen rotation as 0 to 3, which onSensorChanged uses
	    // as the row of swap.
	    this.screenRotation = windowManager.getDefaultDisplay().getOrientation();
		
	}

}
