/*
 * Shows the settings screen as a list of SettingDTO rows that setListItem builds and
 * SettingListAdapter draws from the same ArrayList. A tap is handled by the row's type: a checkbox
 * row toggles and saves a boolean, a dialog row opens a single-choice dialog and saves the chosen
 * value string, and the remaining rows open AppsActivity or a KakaoTalk prompt. Values are written
 * through Settings.mPreferences under the key strings set by Settings.load, so load must have run
 * in this process first; both are null before it.
 */
package com.valnelin.snow;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valnelin.snow.model.SettingDTO;

import java.util.ArrayList;

public class SettingActivity extends KakaoTalkActivity implements AdapterView.OnItemClickListener{
	
	private ListView list_setting;
	private ArrayList<SettingDTO> arrSetting;
	private SettingListAdapter adapter;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);

		getAd_type(true);

		// The list must exist before setListItem fills it, and the adapter keeps this same
		// reference, so later edits to its items show after notifyDataSetChanged.
		arrSetting = new ArrayList<SettingDTO>();
		list_setting = findViewById(R.id.list_setting);
		list_setting.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list_setting.setOnItemClickListener(this);

		setListItem();

		if(lang_cd.equals("ko")){
			showFullTad();
		}

		setAdControl();
	}
	

	// Item types: 0 = choice dialog, 1 = checkbox, 2 = apps list, 3 = KakaoTalk
	private void setListItem() {
		
		// The fallback "-14" matches the one in Settings.setSnowSpeed, so the dialog and the
		// renderer agree when nothing has been saved yet; the "1" below matches setBackroundColor
		// the same way.
		arrSetting.add(new SettingDTO(getString(R.string.setting1_title),getString(R.string.setting1_desc), 
				SettingDTO.DIALOG, getString(R.string.setting1_title), getResources().getStringArray(R.array.snow_speed), 
				getResources().getStringArray(R.array.snow_speed_value),
				Settings.SNOW_SPEED, Settings.mPreferences.getString(Settings.SNOW_SPEED, "-14")));
		
		
		arrSetting.add(new SettingDTO(getString(R.string.setting2_title),getString(R.string.setting2_desc),
				SettingDTO.DIALOG, getString(R.string.setting2_title), getResources().getStringArray(R.array.background_color), 
				getResources().getStringArray(R.array.background_color_value), 
				Settings.BACKGROUND_COLOR, Settings.mPreferences.getString(Settings.BACKGROUND_COLOR, "1")));
		
		arrSetting.add(new SettingDTO(getString(R.string.setting3_title),getString(R.string.setting3_desc),
				SettingDTO.CHECKBOX, Settings.SNOW_ENABLED));

		
		
		arrSetting.add(new SettingDTO(getString(R.string.apps_list),"",SettingDTO.APPS,""));
		
		
		// Rows 0 to 3 always exist; row 4 is added only when lang_cd is "ko".
		if(lang_cd.equals("ko")){
			arrSetting.add(new SettingDTO(getString(R.string.kakao_title),"",SettingDTO.KAKAO,""));
		}
		
	    adapter = new SettingListAdapter(this, arrSetting);
		list_setting.setAdapter(adapter);
		
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// The position indexes arrSetting directly because the adapter's ids and positions map one
		// to one onto the list.
		final SettingDTO dto = arrSetting.get(position);
		if(dto.getType() == SettingDTO.CHECKBOX){
			dto.setChecked(!dto.isChecked());
			// The boolean is saved at once, then the adapter redraws so the checkbox shows the new
			// state.
			Settings.setSharedPreferences(Settings.mPreferences, dto.getShared_key(), dto.isChecked());
			adapter.notifyDataSetChanged();
			
		} else if(dto.getType() == SettingDTO.DIALOG){
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle(dto.getTitle());
			dialog.setSingleChoiceItems(dto.getList(), dto.getWhich(), new 
					DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog, int which) {
					// The saved value is the entry of the values array at the picked index, not
					// the shown label; setWhich keeps the index so the next open preselects it.
					Settings.setSharedPreferences(Settings.mPreferences, dto.getShared_key(), dto.getValues(which));
					dto.setWhich(which);
					dialog.dismiss();
					
				}
			});
			
			dialog.setNegativeButton(getString(R.string.cancle), null);
			dialog.show();
		} 
		
		else if(dto.getType() == SettingDTO.APPS){
			Intent intent = new Intent(SettingActivity.this, AppsActivity.class);
			startActivity(intent);
		} 
		
		else{
			// This branch handles the KakaoTalk row, which is the only type added in setListItem
			// that the branches above do not match.
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle(getString(R.string.kakao_title));
			dialog.setPositiveButton(getString(R.string.error_button), 
					new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog, int which) {
					sendKakaotalkApp(getString(R.string.kakao_massage));
				}
			});
			
			dialog.setNegativeButton(getString(R.string.cancle), null);
			dialog.show();
			
		}
			
	}

}
