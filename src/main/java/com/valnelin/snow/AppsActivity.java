/*
 * Shows the names from apps_name as rows of the settings layout and, on a tap, opens the link at
 * the same index of apps_link with ACTION_VIEW. The two arrays are read in onCreate and matched
 * only by position, so they must have the same length and order.
 */
package com.valnelin.snow;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valnelin.snow.model.SettingDTO;

import java.util.ArrayList;

/**
 * The maker's apps; a tap opens the app's store page.
 */
public class AppsActivity extends Activity implements AdapterView.OnItemClickListener {

	private String[] links;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);

		links = getResources().getStringArray(R.array.apps_link);
		ArrayList<SettingDTO> arrApps = new ArrayList<SettingDTO>();
		for (String name : getResources().getStringArray(R.array.apps_name)) {
			arrApps.add(new SettingDTO(name, "", SettingDTO.APPS, ""));
		}

		ListView list = findViewById(R.id.list_setting);
		list.setAdapter(new SettingListAdapter(this, arrApps));
		list.setOnItemClickListener(this);
	}

	/**
	 * position indexes links directly, so each row needs a link at its own index.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links[position])));
	}
}
