/*
 * Turns each SettingDTO in the list it was given into a list_item row, reusing recycled rows, and
 * shows a dialog icon or a checkbox according to the item's type. It keeps the caller's ArrayList
 * itself rather than a copy, so changes that SettingActivity makes appear after
 * notifyDataSetChanged.
 */
package com.valnelin.snow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnelin.snow.model.SettingDTO;

import java.util.ArrayList;

public class SettingListAdapter extends BaseAdapter {
	
	private ArrayList<SettingDTO> arrSetting;
	private LayoutInflater inflater;

	public SettingListAdapter(Context context, ArrayList<SettingDTO> arrSetting) {
		this.arrSetting = arrSetting;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return arrSetting.size();
	}

	public Object getItem(int position) {
		return arrSetting.get(position);
	}

	/**
	 * Ids equal positions, so the position passed to click listeners indexes arrSetting directly.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final SettingDTO dto=arrSetting.get(position);
        if(convertView==null){
            // Inflating with the parent but without attaching gives the row the list's layout
            // parameters; the ListView adds the row itself.
            convertView=inflater.inflate(R.layout.list_item, parent, false);
        }
     
        final TextView title = convertView.findViewById(R.id.txt_title);
        final TextView summary = convertView.findViewById(R.id.txt_summary);
        CheckBox checkBox = convertView.findViewById(R.id.chk_checkbox);
        ImageView img = convertView.findViewById(R.id.img_dialog);
     
        title.setText(dto.getListTitle());
        summary.setText(dto.getListSummary());
        
   
        // Type 0 shows the dialog icon, type 1 a checkbox, other types neither
        if(dto.getType() == SettingDTO.DIALOG){
        	// Every branch sets the visibility of both views because a recycled row still carries
        	// the state of the item it showed before.
        	img.setVisibility(View.VISIBLE);
			checkBox.setVisibility(View.GONE);
        } 
        
        else if(SettingDTO.CHECKBOX == dto.getType()){
        	img.setVisibility(View.GONE);
			checkBox.setVisibility(View.VISIBLE);
			checkBox.setChecked(dto.isChecked());
        }
        
        else{
			img.setVisibility(View.GONE);
			checkBox.setVisibility(View.GONE);
		}
        
        
        return convertView;
	}

}
