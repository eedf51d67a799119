/*
 * Keeps the app's settings and navigation state in static fields that mirror one SharedPreferences
 * file, MySharedPref. Init must set a context before LoadFromPref, StoreToPref or either delete
 * method, since each of them opens the file through that context. LoadFromPref replaces every
 * field from the file, using defaults for missing keys, and StoreToPref writes every field back
 * with commit. The Set methods change only memory until StoreToPref runs, and because the fields
 * are static, all activities and services in the process share one copy.
 */
package com.belnetro.cg;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefManager {
	public static final String PREFS_NAME = "MySharedPref";
	/**
	 * Holds whichever context Init received last; callers pass an activity or the application
	 * context.
	 */
	private static Context mContext;
	private static int kCountRun = 0;
	private static int mStyle = 1;
	private static int mSize = 2;
	private static int mAlign = 2;
	private static int mListValue = 0;
	private static int mKahaniCount = 0;
	private static int mViewPost = 0;
	private static int mTempCount = 0;
	private static int Temp1 = 0;
	private static int Temp2 = 0;
	private static String mCategoryName = "";
	private static boolean nightMode = false;
	private static boolean screenAwake = true;
	private static int indexBookmark = 1;

	public static void Init(Context context) {
		mContext = context;
	}

	/**
	 * Keys differ from field names: "Position" fills mViewPost, "ModeOnOff" fills nightMode and
	 * "ScreenOnOff" fills screenAwake.
	 */
	public static void LoadFromPref() {
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		mStyle = settings.getInt("Style", 1);
		mSize = settings.getInt("Size", 2);
		mAlign = settings.getInt("Alignment", 1);
		kCountRun = settings.getInt("CountRun", 0);
		mListValue = settings.getInt("ListValue", 0);
		mKahaniCount = settings.getInt("KahaniCount", 0);
		mViewPost = settings.getInt("Position", 0);
		mTempCount = settings.getInt("TempCount", 0);
		Temp1 = settings.getInt("Temp1", 0);
		Temp2 = settings.getInt("Temp2", 0);
		mCategoryName = settings.getString("Category", "");
		nightMode = settings.getBoolean("ModeOnOff", false);
		screenAwake = settings.getBoolean("ScreenOnOff", true);
		indexBookmark = settings.getInt("Bookmark", 1);
	}

	/**
	 * commit writes synchronously, so this blocks the calling thread until the file is saved. All
	 * fields are written each time, including ones never set since the last load.
	 */
	public static void StoreToPref() {
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("Style", mStyle);
		editor.putInt("Size", mSize);
		editor.putInt("Alignment", mAlign);
		editor.putString("Category", mCategoryName);
		editor.putBoolean("ScreenOnOff", screenAwake);
		editor.putBoolean("ModeOnOff", nightMode);
		editor.putInt("Bookmark", indexBookmark);
		editor.putInt("CountRun", kCountRun);
		editor.putInt("ListValue", mListValue);
		editor.putInt("KahaniCount", mKahaniCount);
		editor.putInt("Position", mViewPost);
		editor.putInt("TempCount", mTempCount);
		editor.putInt("Temp1", Temp1);
		editor.putInt("Temp2", Temp2);
		editor.commit();
	}

	/**
	 * Removes the key from the file only; the matching static field keeps its value, so the next
	 * StoreToPref writes it back.
	 */
	public static void DeleteSingleEntryFromPref(String keyName) {
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.remove(keyName);
		editor.commit();
	}

	/**
	 * Clears the file but not the fields. A later LoadFromPref resets the fields to their
	 * defaults, while a StoreToPref run first would write the old values back.
	 */
	public static void DeleteAllEntriesFromPref() {
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.clear();
		editor.commit();
	}

	public static void SetStyle(int style) {
		mStyle = style;
	}

	public static void SetSize(int size) {
		mSize = size;
	}

	public static void SetAlign(int align) {
		mAlign = align;
	}

	/**
	 * The saved pager position, which ScreenSlidePagerActivity opens on as its first page.
	 */
	public static void SetViewPost(int post) {
		mViewPost = post;
	}

	public static void SetTempCount(int tempCount) {
		mTempCount = tempCount;
	}

	public static void SetKahaniCount(int count) {
		mKahaniCount = count;
	}

	/**
	 * ScreenSlidePageFragment sets 1 before opening FrontPage, and ScreenSlidePagerActivity sets 0
	 * on exit.
	 */
	public static void SetListValue(int listValue) {
		mListValue = listValue;
	}

	public static void SetCategory(String category) {
		mCategoryName = category;
	}

	public static void SetModeOnOff(Boolean nMode) {
		nightMode = nMode;
	}

	public static void SetScreenOnOff(Boolean nScreen) {
		screenAwake = nScreen;
	}

	public static void SetBookmark(int inBookmark) {
		indexBookmark = inBookmark;
	}

	public static void SetCountRun(int CountRun) {
		kCountRun = CountRun;
	}

	public static void SetTemp1(int temp1) {
		Temp1 = temp1;
	}

	public static void SetTemp2(int temp2) {
		Temp2 = temp2;
	}

	public static int GetTemp1() {
		return Temp1;
	}

	public static int GetTemp2() {
		return Temp2;
	}

	public static int GetStyle() {
		return mStyle;
	}

	public static int GetSize() {
		return mSize;
	}

	public static int GetAlign() {
		return mAlign;
	}

	public static int GetViewPost() {
		return mViewPost;
	}

	public static int GetTempCount() {
		return mTempCount;
	}

	public static int GetListValue() {
		return mListValue;
	}

	public static String GetCategory() {
		return mCategoryName;
	}

	public static boolean GetModeOnOff() {
		return nightMode;
	}

	public static boolean GetScreenOnOff() {
		return screenAwake;
	}

	public static int GetBookmark() {
		return indexBookmark;
	}

	public static int GetCountRun() {
		return kCountRun;
	}

	/**
	 * Read by ScreenSlidePagerActivity.onCreate as its page count after LoadFromPref.
	 */
	public static int GetKahaniCount() {
		return mKahaniCount;
	}
}
