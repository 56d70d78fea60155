/*
 * Launcher screen that shows the dialog_manual layout in a dialog when it is created; pressing the
 * dialog's close button finishes the activity.
 */
package com.valnelin.snow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public class SnowMainActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		showDialog();
	
	}

	private void showDialog() {
		LinearLayout linear = (LinearLayout) View.inflate(this,
				R.layout.dialog_manual, null);
		// Title and icon are cleared, so only the inflated manual layout shows above the close
		// button.
		new AlertDialog.Builder(this).setTitle("").setIcon(null)
				.setView(linear).setNegativeButton(getString(R.string.close_button_name),
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {
								finish();

							}
						}).show();
	}
}
