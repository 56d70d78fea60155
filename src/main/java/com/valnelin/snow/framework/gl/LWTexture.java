/*
 * Owns one GL texture made from an asset image. load generates an id, decodes the file, uploads it
 * with linear filtering and unbinds. It records the image's width and height, which regions divide
 * by. load, reload and bind issue GL calls, so they belong on the GL thread.
 */
package com.valnelin.snow.framework.gl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * A PNG from the assets in a GL texture. reload() loads it again into the current context, as its
 * old id is gone once the context is lost.
 */
public class LWTexture {

	private final GL10 gl;
	private final AssetManager fileIO;
	private final String fileName;
	public int textureId;
	public int width;
	public int height;

	public LWTexture(GL10 gl, AssetManager fileIO, String fileName) {
		this.gl = gl;
		this.fileIO = fileIO;
		this.fileName = fileName;
		load();
	}

	private void load() {
		int[] ids = new int[1];
		gl.glGenTextures(1, ids, 0);
		textureId = ids[0];
		try (InputStream in = fileIO.open(fileName)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			width = bitmap.getWidth();
			height = bitmap.getHeight();
			bind();
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			// Texture 0 is left bound, so each draw must bind this texture itself, as
			// LWSpriteBatcher.beginBatch does.
			gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
			bitmap.recycle();
		} catch (IOException e) {
			// An unreadable asset becomes an unchecked exception, which ends the load on the GL
			// thread.
			throw new RuntimeException("Couldn't load texture " + fileName, e);
		}
	}

	public void reload() {
		load();
	}

	public void bind() {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	}
}
