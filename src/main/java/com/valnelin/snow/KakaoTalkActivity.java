package com.valnelin.snow;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.PlaceholderAds;

/**
 * Base of the screens that show ads and can share through KakaoTalk.
 */
public class KakaoTalkActivity extends Activity {

	private static final String KAKAOTALK_PACKAGE = "com.kakao.talk";

	/** The device's language, such as "ko"; set in onCreate. */
	protected String lang_cd;
	private int ad_type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lang_cd = getResources().getConfiguration().getLocales().get(0).getLanguage();
	}

	/** Asks the ad service which ad this screen gets; banner asks for a banner. */
	public void getAd_type(boolean banner) {
		ad_type = PlaceholderAds.getAdType(banner);
	}

	/** Shows the banner, when the ad type has one, along the bottom of the screen. */
	public void setAdControl() {
		if (ad_type == PlaceholderAds.BANNER) {
			addContentView(PlaceholderAds.banner(this), new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
					Gravity.BOTTOM));
		}
	}

	public void showFullTad() {
		PlaceholderAds.showFullScreen(this);
	}

	/** Starts KakaoTalk with message to send. */
	public void sendKakaotalkApp(String message) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setPackage(KAKAOTALK_PACKAGE);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, message);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Settings.logPrintStackTrace(e);
		}
	}
}
