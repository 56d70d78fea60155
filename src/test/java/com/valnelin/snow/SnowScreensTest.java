/*
 * Drives the launcher, settings and apps screens under Robolectric by clicking list rows and
 * dialog buttons. Each test then reads the stored preferences back through Settings.load or
 * inspects the intents the activities started.
 */
package com.valnelin.snow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SnowScreensTest {

	/** The wallpaper picker opens the settings while the service is up. */
	@Before
	public void startService() {
		Robolectric.setupService(SnowLiveWall.class);
	}

	private static void click(ListView list, int position) {
		// The click needs a row view for the position. Idling the main looper then runs posted
		// work, such as showing a dialog, before the test reads it.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.list_setting);
	}

	private static AlertDialog latestDialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void launcherCloseButtonFinishes() {
		Activity main = Robolectric.setupActivity(SnowMainActivity.class);
		assertTrue(latestDialog().isShowing());
		latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void choiceDialogsStoreTheChosenValue() {
		ListView list = list(Robolectric.setupActivity(SettingActivity.class));
		click(list, 0);
		// Row 0 opens a single-choice dialog whose checked item reflects the value stored before
		// the test changes anything.
		assertEquals(1, latestDialog().getListView().getCheckedItemPosition());
		click(latestDialog().getListView(), 2);
		click(list, 1);
		click(latestDialog().getListView(), 3);
		// Choosing item 2 in the first dialog and item 3 in the second stores -28 as snow speed
		// and 4 as background type, read back after reloading Settings.
		Settings.load(list.getContext());
		assertEquals(-28, Settings.snow_speed, 0);
		assertEquals(4, Settings.background_type);
	}

	@Test
	public void checkboxTogglesSnow() {
		ListView list = list(Robolectric.setupActivity(SettingActivity.class));
		click(list, 2);
		Settings.load(list.getContext());
		assertFalse(Settings.snow_enabled);
		// A second click restores the flag, so each click toggles the value rather than setting
		// it.
		click(list, 2);
		Settings.load(list.getContext());
		assertTrue(Settings.snow_enabled);
	}

	@Test
	public void appsRowOpensAppsListWhoseTapOpensTheLink() {
		SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
		// Under the default locale there are four rows; the ko test below clicks a fifth.
		assertEquals(4, list(settings).getCount());
		click(list(settings), 3);
		Intent apps = shadowOf(settings).getNextStartedActivity();
		assertEquals(AppsActivity.class.getName(), apps.getComponent().getClassName());

		AppsActivity activity = Robolectric.buildActivity(AppsActivity.class, apps).setup().get();
		click(list(activity), 1);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The started intent carries the link at the same index as the tapped row.
		assertEquals(activity.getResources().getStringArray(R.array.apps_link)[1],
				store.getDataString());
	}

	@Test
	@Config(qualifiers = "ko")
	public void koreanKakaoRowSendsTheMessage() {
		SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
		click(list(settings), 4);
		// The confirm dialog's positive button sends the kakao_massage text to the chat app's
		// package.
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent kakao = shadowOf(settings).getNextStartedActivity();
		assertEquals("com.kakao.talk", kakao.getPackage());
		assertEquals(settings.getString(R.string.kakao_massage),
				kakao.getStringExtra(Intent.EXTRA_TEXT));
	}
}
