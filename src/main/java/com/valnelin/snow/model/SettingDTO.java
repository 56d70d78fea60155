/*
 * Holds one row of a settings list: a title, a summary, a type code and the shared preference key
 * it maps to. Rows built with the short constructor take their checked state from the snow-enabled
 * setting. Rows built with the list constructor carry display labels with matching values and
 * record in which the index of the stored value, which setWhich can later change.
 */
package com.valnelin.snow.model;

import android.util.Log;

import com.valnelin.snow.Settings;

public class SettingDTO {
	/**
	 * Type codes stored in type; getDialog and getCheckbox return the first two.
	 */
	public static final int DIALOG = 0;
	public static final int CHECKBOX = 1;
	public static final int APPS = 2;
	public static final int KAKAO = 3;
	
	
	public boolean isChecked(){
		return isChecked;
	}
	
	public void setChecked(boolean checked){
		isChecked = checked;
		
	}
	public SettingDTO(String list_title, String list_summary, int type, String shared_key){
		listTitle = list_title;
		listSummary = list_summary;
		this.type = type;
		this.shared_key = shared_key;
		
		// Only the snow-enabled key copies a saved state; any other key leaves isChecked false,
		// and a null key throws NullPointerException here.
		if(shared_key.equals(Settings.SNOW_ENABLED)){
			isChecked = Settings.snow_enabled;
		}	
	}

	public SettingDTO(String list_title, String list_summary, int type,
			String title, String[] list, String[] values, String shared_key,String shared_value) {
		Log.e("", "DTO");
		listTitle = list_title;
		listSummary = list_summary;
		this.type = type;
		this.isChecked = true;
		this.title = title;
		this.list = list;
		this.values = values;
		this.shared_key = shared_key;
		this.shared_values = shared_value;
		Log.e("shared_values", shared_values);
		// select the entry whose value matches the stored one
		for (int i = 0; i < this.values.length; i++) {
			// The last match wins, and with no match which stays 0; e.g. values {"a","b"} with
			// stored "b" gives which 1.
			if (values[i].equals(shared_values)) {
				which = i;
			}
		}
	}
	
	public void setWhich(int which){
		this.which = which;
	}
	
	public int getWhich(){
		return which;
	}
	
	public String  getShared_key() {
		return shared_key;
	}

	public static int getDialog() {
		return DIALOG;
	}

	public static int getCheckbox() {
		return CHECKBOX;
	}

	public String getTitle(){
		return title;
	}
	
	public String[] getList(){
		return list;
	}
	public int getType() {
		return type;
	}

	public String getListTitle() {
		return listTitle;
	}

	public String getListSummary() {
		return listSummary;
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException when num lies outside the values array.
	 */
	public String getValues(int num) {
		return values[num];
	}
	
	private String listTitle;
	private String listSummary;
	private int type;
	private String[] list;
	private String[] values;
	private String title;
	private boolean isChecked;
	private String shared_key;
	private String  shared_values;
	private int which;


	
}
