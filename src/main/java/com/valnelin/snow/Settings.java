/*
 * Holds process-wide settings as statics: load opens the private "snow" preferences, reads the key
 * names from string resources, and parses the saved speed, background and snow flag into fields
 * the renderer reads each frame. SettingActivity writes through the setSharedPreferences
 * overloads, and new values reach the fields only when load runs again. The rest are stateless
 * helpers for lenient number parsing, joining JSON messages, HTTP timeouts, network checks and the
 * store link.
 */
package com.valnelin.snow;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Settings {
	
	public static final String SHARED_PREF_NAME = "snow";
	public static SharedPreferences mPreferences;
	
	
	public static final String VALUES = "values";
	
	// Preference keys, read from string resources in load()
	public static String SNOW_SPEED;
	public static String SNOW_ENABLED;
	
	public static String BACKGROUND_COLOR;
	
	/**
	 * Used for both the connect and socket timeouts in getTimeoutHttpParams, in milliseconds.
	 */
	public static final int TIMEOUT = 10000;
	
	public static final Random rnd = new Random();
	
	public static float snow_speed;
	public static boolean snow_enabled;
	
	public static int background_type;
	public static int BACKGROUND1 = 0;
	public static int BACKGROUND2 = 1;
	public static int BACKGROUND3 = 2;
	
	
	public static final int WORLD_WIDTH = 1000;
	public static final int WORLD_HEIGHT = 800;

	public static int FRUSTUM_WIDTH = 480;
	public static int FRUSTUM_HEIGHT = 800;
	
	public static float offset = 0.5f;
	
	
	public static void load(Context context)
	{
		mPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
		
		// The key strings are set before the three reads below, which use them as lookup keys.
		SNOW_SPEED = context.getString(R.string.setting1_shared);
		SNOW_ENABLED = context.getString(R.string.setting3_shared);
		BACKGROUND_COLOR = context.getString(R.string.setting2_shared);
		
		setSnowSpeed(mPreferences);
		setBackroundColor(mPreferences);
		setSnowEnabled(mPreferences);
		
		
	}
	
	
	private static void setSnowEnabled(SharedPreferences mPreferences) {
		// Snow is on when nothing has been saved.
		snow_enabled = mPreferences.getBoolean(SNOW_ENABLED, true);
	}


	private static void setBackroundColor(SharedPreferences mPreferences) {
		String values = mPreferences.getString(BACKGROUND_COLOR, "1");
		// Unlike toInt, parseInt throws on a non-numeric saved value instead of returning 0.
		background_type = Integer.parseInt(values); 
		Log.e("background_type", "" + background_type);
	}


	private static void setSnowSpeed(SharedPreferences mPreferences) {
		String values = mPreferences.getString(SNOW_SPEED, "-14");
		// The lenient toFloat turns the default "-14" into -14.0f and an unparseable value into 0.
		snow_speed = toFloat(values);
	}

	
	
	/**
	 * commit writes synchronously; each overload uses its matching put type, and reads must use
	 * the same type, as load does with getString for the two dialog settings and getBoolean for
	 * the flag.
	 */
	public static void setSharedPreferences(SharedPreferences sharedPreferences,
			String key, String value) {

		SharedPreferences.Editor sEdit = sharedPreferences.edit();
		sEdit.putString(key, value);
		sEdit.commit();

	}
	
	public static void setSharedPreferences(SharedPreferences sharedPreferences,
			String key, int value) {

		SharedPreferences.Editor sEdit = sharedPreferences.edit();
		sEdit.putInt(key, value);
		sEdit.commit();

	}
	
	public static void setSharedPreferences(SharedPreferences sharedPreferences,
			String key, boolean value) {

		SharedPreferences.Editor sEdit = sharedPreferences.edit();
		sEdit.putBoolean(key, value);
		sEdit.commit();

	}
	
	public static void setSharedPreferences(SharedPreferences spf, String key,
			long value) {
		SharedPreferences.Editor edit = spf.edit();
		edit.putLong(key, value);
		edit.commit();
	}
	
	
	/**
	 * Keeps only non-null, non-empty strings in their order, so {"a", "", null, "b"} yields {"a",
	 * "b"}.
	 */
	public static String[] getSubKeys(String[] res) {
		ArrayList<String> subs = new ArrayList<String>();
		for (String sub : res) {
			if (sub != null && sub.length() > 0) {
				subs.add(sub);
			}
		}
		return subs.toArray(new String[subs.size()]);
	}

	public static float getPositionX(float x1, float width){
		// Converts a left edge to a center: x1 100 with width 50 gives 125.
		return ( x1 + (width/2));
	}
	
	public static float getPositionY(float y1, float height){
		// Flips a top-based y into a bottom-up space 800 high and centers it: y1 100 with height
		// 50 gives 800 - 100 - 25 = 675.
		return ( 800 - y1 - (height/2));
	}
	
	
	/**
	 * Any parse failure, null included, yields 0, so a stored 0 cannot be told apart from bad
	 * input; toLong and toFloat behave the same way.
	 */
	public static int toInt(String str){
    	int num = 0;
    	try{
    		num = Integer.parseInt(str);
    	}catch(Exception e){
    		
    	}
    	return num;
    }
	
	public static long toLong(String str){
    	long num = 0;
    	try{
    		num = Long.parseLong(str);
    	}catch(Exception e){
    		
    	}
    	return num;
    }
	
	public static float toFloat(String str){
    	float num = 0;
    	try{
    		num = Float.valueOf(str);
    	}catch(Exception e){
    		
    	}
    	return num;
    }

	
	public static void logPrintStackTrace(Exception e){
		
		Log.e("","" + e.toString());
		
		StackTraceElement[] arr = e.getStackTrace();
		
		for(int i=0;i<arr.length;i++){
			Log.e("","  " + arr[i].toString());
		}
	}
	
	
	/**
	 * Joins the strings of the "values" array with newlines, so ["a", "b"] gives "a\nb" and an
	 * empty array gives ""; a missing key throws JSONException.
	 */
	public static String getMessageFromJSON(JSONObject record) throws JSONException{
		String message = "";
		JSONArray errors = record.getJSONArray(VALUES);
		for (int i = 0; i < errors.length(); i++) {
			String error = errors.getString(i);
			if (message.length() > 0) {
				message += "\n";
			}
			message += error;
		}
		return message;
	}
	
	public static HttpParams getTimeoutHttpParams() {
		HttpParams httpparams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpparams, TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpparams, TIMEOUT);
		
		return httpparams;
	}
	
	public static boolean isAvailableNetwork(Context context){
    	ConnectivityManager mgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    	NetworkInfo ni = mgr.getActiveNetworkInfo();
    	if(ni != null)
    		return ni.isAvailable();
    	else
    		return false;
    }
	
	
	public static String getDownloadUrl(String store_cd) {
		
		String url;
		// Calling equals on the literal lets a null store code fall through to the default link.
		if("sk".equals(store_cd)) {
			url = "http://www.tstore.co.kr/userpoc/game/viewProduct.omp?insProdId=0000316441";
		}else {
			url = "https://market.android.com/details?id=com.valnelin.snow";
		}
		return url;
	}
}
