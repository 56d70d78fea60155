/*
 * The start: stands in for Android's wallpaper system and GLSurfaceView's GL thread, which are
 * not rebuilt here. It binds SnowLiveWall as Android does, lets its engine make the GL view and
 * renderer, drives that renderer as the GL thread would with the RecordingGL stand-in and prints
 * what each frame drew; then it opens the launcher and the settings screen and prints what they
 * show. Run by the README's start command; it is left out of the normal test run.
 */
package com.valnelin.snow.framework;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valnelin.snow.Assets;
import com.valnelin.snow.R;
import com.valnelin.snow.SettingActivity;
import com.valnelin.snow.SnowLiveWall;
import com.valnelin.snow.SnowMainActivity;
import com.valnelin.snow.framework.RecordingGL.Draw;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SnowStart {

	@Test
	public void start() {
		SnowLiveWall service = Robolectric.setupService(SnowLiveWall.class);
		BaseWallpaperService.BaseGLEngine engine = (BaseWallpaperService.BaseGLEngine) service.onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		RecordingGL gl = new RecordingGL();
		engine.renderer.onSurfaceCreated(gl.gl, null);
		engine.renderer.onSurfaceChanged(gl.gl, 480, 800);
		System.out.println("Textures: background1 " + Assets.background1.textureId + ", background2 "
				+ Assets.background2.textureId + ", item " + Assets.item.textureId);
		for (int frame = 1; frame <= 4; frame++) {
			gl.draws.clear();
			SystemClock.sleep(250);
			engine.renderer.onDrawFrame(gl.gl);
			System.out.println("Frame " + frame + " (0.25 s):");
			for (Draw draw : gl.draws) {
				StringBuilder line = new StringBuilder("  texture " + draw.texture + ", "
						+ draw.sprites() + " sprites");
				for (int i = 0; i < Math.min(3, draw.sprites()); i++) {
					line.append(String.format(" (%.1f, %.1f)", draw.centre(i)[0], draw.centre(i)[1]));
				}
				System.out.println(line);
			}
		}

		Robolectric.setupActivity(SnowMainActivity.class);
		AlertDialog manual = (AlertDialog) ShadowDialog.getLatestDialog();
		TextView text = (TextView) ((ViewGroup) shadowOf(manual).getView()).getChildAt(0);
		System.out.println("SnowMainActivity dialog: " + text.getText() + " [" + manual
				.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");

		Activity settings = Robolectric.setupActivity(SettingActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) settings.findViewById(R.id.list_setting);
		System.out.println("SettingActivity rows:");
		for (int i = 0; i < list.getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			System.out.println("  " + ((TextView) row.findViewById(R.id.txt_title)).getText() + " - "
					+ ((TextView) row.findViewById(R.id.txt_summary)).getText());
		}
	}
}
