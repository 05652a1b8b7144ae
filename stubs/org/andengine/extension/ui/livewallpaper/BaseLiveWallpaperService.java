/* Stand-in for the 2D engine's live wallpaper service: it runs the lifecycle and the frames; nothing is drawn. */
package org.andengine.extension.ui.livewallpaper;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import b.a.c.h.UpdateHandlerList;

import org.andengine.opengl.c.TextureManager;
import org.andengine.opengl.d.BufferManager;

/**
 * A wallpaper service that builds its engine options when Android creates it and its resources,
 * scene and population when the first surface is created. While the wallpaper is visible it
 * updates the scene about 60 times a second on the main looper.
 */
public abstract class BaseLiveWallpaperService extends WallpaperService implements b.a.e.a_2 {

	private static final long FRAME_MILLIS = 16;

	/** Handlers called at the start of each frame. */
	protected final UpdateHandlerList UPDATE_HANDLER = new UpdateHandlerList();

	private final TextureManager textureManager = new TextureManager();
	private final BufferManager bufferManager = new BufferManager();
	private final Handler frameHandler = new Handler(Looper.getMainLooper());
	private b.a.b.d.b_2 engineOptions;
	private b.a.c.e.c scene;
	private boolean sceneRequested;
	private long lastFrameMillis;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float secondsElapsed = (now - lastFrameMillis) / 1000f;
			lastFrameMillis = now;
			UPDATE_HANDLER.a(secondsElapsed);
			if (scene != null) {
				scene.update(secondsElapsed);
			}
			frameHandler.postDelayed(this, FRAME_MILLIS);
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		engineOptions = a();
	}

	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine();
	}

	public TextureManager d() {
		return textureManager;
	}

	public BufferManager e() {
		return bufferManager;
	}

	public b.a.b.d.b_2 getEngineOptions() {
		return engineOptions;
	}

	public b.a.c.e.c getScene() {
		return scene;
	}

	/** The surface changed size. */
	public void a(org.andengine.opengl.util.b_2 glState, int width, int height) {
	}

	/** A touch on the wallpaper. */
	protected void a(MotionEvent event) {
	}

	/** Resume: frames start. */
	public void o() {
		frameHandler.removeCallbacks(frame);
		lastFrameMillis = SystemClock.uptimeMillis();
		frameHandler.postDelayed(frame, FRAME_MILLIS);
	}

	/** Pause: frames stop. */
	public void l() {
		frameHandler.removeCallbacks(frame);
	}

	/** Hands Android's engine calls on to the service. */
	public class WallpaperEngine extends Engine {

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			setTouchEventsEnabled(true);
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			if (sceneRequested) {
				return;
			}
			sceneRequested = true;
			a(new a_3() {
				@Override
				public void a() {
					BaseLiveWallpaperService.this.a(new b_2() {
						@Override
						public void a(b.a.c.e.c createdScene) {
							scene = createdScene;
							BaseLiveWallpaperService.this.a(createdScene, new c() {
								@Override
								public void a() {
								}
							});
						}
					});
				}
			});
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			a(new org.andengine.opengl.util.b_2(), width, height);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			if (visible) {
				o();
			} else {
				l();
			}
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			a(event);
		}
	}
}
