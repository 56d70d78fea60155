/*
 * Bridges the wallpaper engine's callbacks to a GLSurfaceView. The engine builds its renderer and
 * view in onCreate and forwards surface create, change and destroy to the view. As visibility
 * changes, it pauses or resumes the view's GL thread, and pausing also tells the renderer to
 * pause. The view draws on the engine's surface holder rather than a window.
 */
package com.valnelin.snow.framework;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * A wallpaper whose engine draws with OpenGL ES 1 through a GLSurfaceView on the engine's surface.
 */
public abstract class BaseWallpaperService extends WallpaperService {

	public abstract class BaseGLEngine extends Engine implements Live {

		protected BaseRenderer renderer;
		private LWGLSurfaceView view;

		/** Sets renderer; called once from onCreate. */
		public abstract void initRenderer();

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			// Must come first: setRenderer two lines down hands the view whatever renderer holds
			// at that moment.
			initRenderer();
			view = new LWGLSurfaceView();
			view.setRenderer(renderer);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			if (visible) {
				view.onResume();
			} else {
				view.onPause();
				renderer.pause();
			}
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			view.surfaceCreated(holder);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			view.surfaceChanged(holder, format, width, height);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			view.surfaceDestroyed(holder);
			super.onSurfaceDestroyed(holder);
		}

		@Override
		public void onDestroy() {
			view.onDetachedFromWindow();
			renderer.release();
			super.onDestroy();
		}

		/** Draws on the engine's surface instead of a window's. */
		class LWGLSurfaceView extends GLSurfaceView {

			LWGLSurfaceView() {
				super(BaseWallpaperService.this);
			}

			@Override
			public SurfaceHolder getHolder() {
				// GLSurfaceView takes its surface from getHolder, so returning the engine's holder
				// makes the GL thread draw onto the wallpaper.
				return getSurfaceHolder();
			}

			@Override
			public void onDetachedFromWindow() {
				super.onDetachedFromWindow();
			}
		}
	}
}
