/*
 * Loads the three textures once a GL context exists and cuts them into named regions that the
 * renderer draws from. load must run on the GL thread before any region is used. reload uploads
 * the same files again after the context is lost and keeps the region objects: their coordinates
 * are fractions of the image size and point at the texture object, so they stay valid while the
 * image sizes stay the same.
 */
package com.valnelin.snow;

import android.content.res.AssetManager;

import com.valnelin.snow.framework.gl.LWTexture;
import com.valnelin.snow.framework.gl.LWTextureRegion;

import javax.microedition.khronos.opengles.GL10;

/**
 * The textures and their regions. background1 holds backgrounds 1 and 2 side by side, background2
 * holds 3 and 4; item holds the ten flakes, five to a row.
 */
public class Assets {

	private static final int SNOW_SIZE = 64;

	public static LWTexture background1;
	public static LWTexture background2;
	public static LWTexture item;

	public static LWTextureRegion rg_background1;
	public static LWTextureRegion rg_background2;
	public static LWTextureRegion rg_background3;
	public static LWTextureRegion rg_background4;

	public static LWTextureRegion snow1, snow2, snow3, snow4, snow5, snow6, snow7, snow8, snow9,
			snow10;

	public static void load(AssetManager fileIO, GL10 gl) {
		background1 = new LWTexture(gl, fileIO, "background1.png");
		background2 = new LWTexture(gl, fileIO, "background2.png");
		item = new LWTexture(gl, fileIO, "item.png");

		rg_background1 = leftHalf(background1);
		rg_background2 = rightHalf(background1);
		rg_background3 = leftHalf(background2);
		rg_background4 = rightHalf(background2);

		snow1 = snow(0);
		snow2 = snow(1);
		snow3 = snow(2);
		snow4 = snow(3);
		snow5 = snow(4);
		snow6 = snow(5);
		snow7 = snow(6);
		snow8 = snow(7);
		snow9 = snow(8);
		snow10 = snow(9);
	}

	public static void reload() {
		background1.reload();
		background2.reload();
		item.reload();
	}

	private static LWTextureRegion leftHalf(LWTexture texture) {
		return new LWTextureRegion(texture, 0, 0, texture.width / 2, texture.height);
	}

	private static LWTextureRegion rightHalf(LWTexture texture) {
		return new LWTextureRegion(texture, texture.width / 2, 0, texture.width / 2, texture.height);
	}

	private static LWTextureRegion snow(int i) {
		// Flakes are 64-pixel cells read left to right, then top to bottom: i = 7 gives column 7 %
		// 5 = 2 and row 7 / 5 = 1, so x = 128 and y = 64.
		return new LWTextureRegion(item, (i % 5) * SNOW_SIZE, (i / 5) * SNOW_SIZE, SNOW_SIZE, SNOW_SIZE);
	}
}
