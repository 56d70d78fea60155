/*
 * Stand-in for the ad service, which is not rebuilt here. It gives the ad type, and shows a grey
 * "Ad" bar as the banner and a full-screen "Ad" dialog as the full-screen ad, in place of real ads.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class PlaceholderAds {

	public static final int NONE = 0;
	public static final int BANNER = 1;

	public static int getAdType(boolean banner) {
		return banner ? BANNER : NONE;
	}

	public static TextView banner(Context context) {
		TextView view = new TextView(context);
		view.setText("Ad");
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(Color.DKGRAY);
		view.setMinHeight(100);
		return view;
	}

	public static Dialog showFullScreen(Activity activity) {
		Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		TextView view = banner(activity);
		view.setOnClickListener(v -> dialog.dismiss());
		dialog.setContentView(view);
		dialog.show();
		return dialog;
	}
}
