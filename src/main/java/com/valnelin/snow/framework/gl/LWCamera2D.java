/*
 * Sets the whole surface as the viewport and an orthographic projection of the frustum, so drawing
 * coordinates are frustum units whatever the pixel size. Call it only after onSurfaceChanged has
 * set the size, since it reads width, height and GL from the shared Graphics.
 */
package com.valnelin.snow.framework.gl;

import com.valnelin.snow.framework.Graphics;

import javax.microedition.khronos.opengles.GL10;

/**
 * Maps the frustum, 0 to frustumWidth by 0 to frustumHeight with y up, onto the whole surface.
 */
public class LWCamera2D {

	private final Graphics graphics;
	private final float frustumWidth;
	private final float frustumHeight;

	public LWCamera2D(Graphics graphics, float frustumWidth, float frustumHeight) {
		this.graphics = graphics;
		this.frustumWidth = frustumWidth;
		this.frustumHeight = frustumHeight;
	}

	public void setViewportAndMatrices() {
		GL10 gl = graphics.getGL();
		gl.glViewport(0, 0, graphics.getWidth(), graphics.getHeight());
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(0, frustumWidth, 0, frustumHeight, 1, -1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}
}
