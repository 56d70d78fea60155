/*
 * Runs the wallpaper renderer against RecordingGL without a GL thread. startWallpaper creates the
 * engine and hands its renderer a 480 by 800 surface. frame advances the clock and draws once,
 * returning that frame's draw calls. Preferences written before startWallpaper, or before a
 * repeated onSurfaceCreated, decide what is drawn.
 */
package com.valnelin.snow.framework;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.os.SystemClock;

import com.valnelin.snow.Assets;
import com.valnelin.snow.SnowLiveWall;
import com.valnelin.snow.framework.RecordingGL.Draw;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SnowWallpaperTest {

	private final RecordingGL gl = new RecordingGL();
	private final SharedPreferences preferences = RuntimeEnvironment.getApplication()
			.getSharedPreferences("snow", 0);
	private BaseRenderer renderer;

	/** Binds the wallpaper as Android does and hands its renderer a first surface. */
	private void startWallpaper() {
		SnowLiveWall service = Robolectric.setupService(SnowLiveWall.class);
		BaseWallpaperService.BaseGLEngine engine = (BaseWallpaperService.BaseGLEngine) service.onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		renderer = engine.renderer;
		renderer.onSurfaceCreated(gl.gl, null);
		renderer.onSurfaceChanged(gl.gl, 480, 800);
	}

	private List<Draw> frame(long millis) {
		gl.draws.clear();
		// Under Robolectric the sleep advances the clock, so the renderer's delta is millis / 1000
		// seconds.
		SystemClock.sleep(millis);
		renderer.onDrawFrame(gl.gl);
		return new ArrayList<Draw>(gl.draws);
	}

	@Test
	public void frameDrawsStoredBackgroundAndFlakesFallingBySpeedTimesDelta() {
		preferences.edit().putString("background_color", "2").commit();
		startWallpaper();
		List<Draw> first = frame(0);
		assertEquals(2, first.size());
		assertEquals(Assets.background1.textureId, first.get(0).texture);
		assertEquals(1, first.get(0).sprites());
		// vertices[2] is the first vertex's u, which is u1 of the region drawn, so matching
		// rg_background2 shows that the stored value 2 chose it.
		assertEquals(Assets.rg_background2.u1, first.get(0).vertices[2], 0);
		assertEquals(Assets.item.textureId, first.get(1).texture);
		assertEquals(30, first.get(1).sprites());

		Draw next = frame(500).get(1);
		for (int i = 0; i < 30; i++) {
			assertEquals(first.get(1).centre(i)[0], next.centre(i)[0], 0.01);
			// Each flake falls by speed times delta: the expected 14 units a second over 0.5 s
			// moves every centre down 7 units, with x unchanged.
			assertEquals(first.get(1).centre(i)[1] - 14 * 0.5f, next.centre(i)[1], 0.01);
		}
	}

	@Test
	public void snowOffDrawsOnlyTheBackground() {
		preferences.edit().putBoolean("snow_enabled", false).commit();
		startWallpaper();
		assertEquals(1, frame(16).size());
	}

	@Test
	public void backgroundThreeComesFromTheSecondTexture() {
		preferences.edit().putString("background_color", "3").commit();
		startWallpaper();
		Draw background = frame(16).get(0);
		assertEquals(Assets.background2.textureId, background.texture);
		assertEquals(Assets.rg_background3.u1, background.vertices[2], 0);
	}

	@Test
	public void settingsChangedTakeEffectOnResume() {
		startWallpaper();
		assertEquals(Assets.background1.textureId, frame(16).get(0).texture);

		preferences.edit().putString("background_color", "4").putString("snow_speed", "-28").commit();
		// Calling onSurfaceCreated again takes BaseRenderer's resume branch; the asserts below
		// show the new background and speed apply from there.
		renderer.onSurfaceCreated(gl.gl, null);
		Draw before = frame(0).get(1);
		List<Draw> after = frame(1000);
		assertEquals(Assets.background2.textureId, after.get(0).texture);
		assertEquals(Assets.rg_background4.u1, after.get(0).vertices[2], 0);
		// At speed -28, a one-second frame moves the first flake down 28 units.
		assertEquals(before.centre(0)[1] - 28, after.get(1).centre(0)[1], 0.01);
	}
}
