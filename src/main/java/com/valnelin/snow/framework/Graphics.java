package com.valnelin.snow.framework;

import javax.microedition.khronos.opengles.GL10;

/**
 * The GL of the current surface and its size, as the renderer last saw them.
 */
public class Graphics {

	GL10 gl;
	int width;
	int height;

	public GL10 getGL() {
		return gl;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
