/*
 * Checks Settings' pure helpers and SettingDTO's dialog preselection under Robolectric. Number
 * parsing falls back to zero, null and empty keys are dropped, messages are joined from a JSON
 * array, the download link depends on the store code, and a dialog row points at its stored value.
 */
package com.valnelin.snow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valnelin.snow.model.SettingDTO;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {

	@Test
	public void unparsableNumbersFallBackToZero() {
		assertEquals(-14, Settings.toInt("-14"));
		assertEquals(0, Settings.toInt("fast"));
		assertEquals(0, Settings.toInt(null));
		assertEquals(-14.5f, Settings.toFloat("-14.5"), 0);
		assertEquals(0, Settings.toFloat("fast"), 0);
	}

	@Test
	public void subKeysDropNullAndEmptyInOrder() {
		assertArrayEquals(new String[] { "a", "b" },
				Settings.getSubKeys(new String[] { "a", "", null, "b" }));
	}

	@Test(expected = JSONException.class)
	public void messageJoinsValuesByLineAndNeedsTheKey() throws JSONException {
		// The two asserts must pass before the key-less object throws, since the expected
		// exception ends the test at the first throw.
		assertEquals("a\nb", Settings.getMessageFromJSON(new JSONObject("{\"values\":[\"a\",\"b\"]}")));
		assertEquals("", Settings.getMessageFromJSON(new JSONObject("{\"values\":[]}")));
		Settings.getMessageFromJSON(new JSONObject("{}"));
	}

	@Test
	public void onlyStoreSkGetsItsOwnUrl() {
		assertTrue(Settings.getDownloadUrl("sk").contains("tstore"));
		assertEquals(Settings.getDownloadUrl("google"), Settings.getDownloadUrl(null));
		assertTrue(Settings.getDownloadUrl(null).contains("id=com.valnelin.snow"));
	}

	@Test
	public void dialogRowPreselectsTheStoredValueOrTheFirst() {
		String[] values = { "-7", "-14", "-28" };
		assertEquals(2, new SettingDTO("", "", SettingDTO.DIALOG, "", values, values, "k", "-28").getWhich());
		// -3 is not among the values, so the index falls back to 0.
		assertEquals(0, new SettingDTO("", "", SettingDTO.DIALOG, "", values, values, "k", "-3").getWhich());
	}
}
