package com.valnelin.snow.framework;

import android.content.Context;
import android.content.res.AssetManager;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Runs on the GL thread: init once for the first surface, resume for every surface after it
 * (the GL context, and with it the textures, may have been lost), then update and present each
 * frame with the seconds since the last one.
 */
public abstract class BaseRenderer implements GLSurfaceView.Renderer {

	protected final Live live;
	protected final AssetManager fileIO;
	protected final Graphics graphics = new Graphics();
	private boolean initialized;
	private long lastFrame;

	public BaseRenderer(Live live, Context context) {
		this.live = live;
		this.fileIO = context.getAssets();
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		graphics.gl = gl;
		if (initialized) {
			resume();
		} else {
			init(gl);
			initialized = true;
		}
		lastFrame = SystemClock.elapsedRealtimeNanos();
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		graphics.gl = gl;
		graphics.width = width;
		graphics.height = height;
	}

	public void onDrawFrame(GL10 gl) {
		long now = SystemClock.elapsedRealtimeNanos();
		float deltaTime = (now - lastFrame) / 1000000000.0f;
		lastFrame = now;
		update(deltaTime);
		present(deltaTime);
	}

	public abstract void init(GL10 gl);

	public abstract void resume();

	public abstract void update(float deltaTime);

	public abstract void present(float deltaTime);

	public abstract void pause();

	public abstract void release();
}
