/*
 * Runs a one-time background refresh. It compares category and story totals from a JSON feed with
 * those in the local DbHelper database and stores the differences through updateCatCount and
 * updateSubCatCount. onStart launches GetBlogPostsTask only while serviceRunCount is 0, only when
 * local categories exist and a network is connected. The task sets serviceRunCount to 1 after a
 * complete pass, and startAlarm schedules repeated start commands for this service. Several
 * methods share the db and istrue fields, and matchData_Daily and match_year replace db with a new
 * helper on each call.
 */
package com.belnetro.cg;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Services extends Service {
	public DbHelper db;
	boolean xxml = false;
	private JSONArray jsonarray;
	private JSONObject jsonobject;
	String List_Count,Cat_Count;
	private int CatCount;
	int year;
	boolean year_set = false;
	private int resultCat;//additional cat to be stored
	Boolean bol_daily = false;
	Boolean bol_yearly = false;
	private boolean istrue =false;

	Boolean noData_Daily = false;

	Boolean noData_Weekly = false;

	Boolean noData_Monthly = false;

	Boolean noData_Yearly = false;

	int fixed_year = 2014;
	private int count;
	int i = 1, j = 1;
	GetBlogPostsTask mTask = new GetBlogPostsTask();
	private int serviceRunCount = 0;
	public static final String TAG = Services.class.getSimpleName();
	//--------------------------------------datarefresh
	private int  serverPostTotal = 0;
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

	}


	/**
	 * Reports whether daily_profile has any row with this id and copies the answer into
	 * noData_Daily. It replaces the shared db field with a fresh helper and closes it before
	 * returning.
	 */
	public boolean matchData_Daily(int id) {
		istrue = false;
		db = new DbHelper(this);
		db.open();
		SQLiteDatabase readableDb = db.getReadableDatabase();
		Cursor cursor = null;
		int mCount = 0;
		// The id goes into the where clause as a quoted literal, so id 7 queries id = "7".
		cursor = readableDb.query("daily_profile", null, "id = \""+id + "\"",null, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
			mCount = cursor.getCount();
			if (mCount > 0) {
				istrue = true;
				noData_Daily = true;
			} else {
				istrue = false;
				noData_Daily = false;
			}
			cursor.close();
		}
		db.close();
		return istrue;
	}
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// serviceRunCount becomes 1 only after a task finishes parsing, so later start commands to
		// the same service instance do nothing.
		if (serviceRunCount == 0) {
			//------------------------------------for datarefresher--------------------------------------
			db = new DbHelper(this);
			db.open();
			count = db.getcountOfCategories();
            if(count == 0){
                // With no local categories the current task is cancelled and no refresh runs.
                mTask.cancel(true);

            } else {
                if (isNetworkAvailable()) {
                    // An AsyncTask can run only once, so each refresh needs a new
                    // GetBlogPostsTask.
                    mTask = new GetBlogPostsTask();
                    mTask.execute();
                }
            }
		}
	}

	/**
	 * Same pattern as matchData_Daily, against yearly_table's year column, with year_set mirroring
	 * the result.
	 */
	private boolean match_year(int id) {
		istrue = false;
		db = new DbHelper(this);
		db.open();
		SQLiteDatabase readableDb = db.getReadableDatabase();
		Cursor cursor = null;
		int mCount = 0;
		cursor = readableDb.query("yearly_table", null, "year = \""+id + "\"",null, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
			mCount = cursor.getCount();
			if (mCount > 0) {
				istrue = true;
				year_set = true;
			} else {
				istrue = false;
				year_set = false;
			}
			cursor.close();
		}
		db.close();
		return istrue;
	}

	/**
	 * The PendingIntent starts this service again, so each alarm reaches onStart. On the
	 * elapsed-since-boot clock a first time of 10 ms has already passed, and the interval asked
	 * for is 20 ms.
	 */
	public void startAlarm(Context c) {
		Intent i = new Intent(c, Services.class);
		PendingIntent pi  = PendingIntent.getService(c, 0, i, 0);
		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		//=======================================Alarm Manager for calling service after some time ================================================================
		am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,10, 20, pi);
	}


	/**
	 * With no network at all getActiveNetworkInfo gives null, and the method answers false.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		boolean isAvailable = false;
		if (networkInfo != null && networkInfo.isConnected()) {
			isAvailable = true;
		}
		return isAvailable;
	}
	private void logException(Exception e) {
		Log.e(TAG, "Exception caught!", e);
	}
	//=================================================Update Cat Size=================
	private int localPostTotal = 0;
	private class GetBlogPostsTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
				mTask.cancel(true);
			}
			@Override
			protected Void doInBackground(Void... params) {
			 jsonobject = JSONfunctions.getJSONfromURL("http://stories.example/story/storycat.php");
			try {
				jsonarray = jsonobject.getJSONArray("Post");
				for (int x = 0; x < jsonarray.length(); x++) {
					jsonobject = jsonarray.getJSONObject(x);
					//##################first we need to get total category that is in server##########################
					Cat_Count = jsonobject.getString("total_cat");
					// total_cat is parsed with Integer.parseInt, so a non-numeric value throws
					// NumberFormatException, which the JSONException handler below does not catch.
					CatCount = Integer.parseInt(Cat_Count);
					// Only the size of the gap is stored, not its sign: server 12 against local 10
					// stores 2, and server 8 against local 10 also stores 2.
					if(CatCount > count){
						resultCat = CatCount-count;
						db.updateCatCount(1,resultCat);
						} else if ( CatCount < count){
						resultCat = count-CatCount;
						db.updateCatCount(1,resultCat);

						}else{
						db.updateCatCount(1,0);
					  }
				}
				 jsonobject = JSONfunctions.getJSONfromURL("http://stories.example/story/storycat.php");
				jsonarray = jsonobject.getJSONArray("Post");

				for (int m = 0; m < jsonarray.length(); m++) {
					jsonobject = jsonarray.getJSONObject(m);
					List_Count = jsonobject.getString("total_post");
					CatCount = Integer.parseInt(List_Count);
					int s= m+1;
					//#################get total list items and compare with the server value######################
					count = db.getSubCatCount(s);
					serverPostTotal+= CatCount;
					localPostTotal+=count;
					//compare the server's running total of stories with the stored one
					if(serverPostTotal == localPostTotal){
						db.updateSubCatCount(1,0);
					}else if ( serverPostTotal > localPostTotal){
						resultCat = serverPostTotal-localPostTotal;
						db.updateSubCatCount(1,resultCat);
						}
					}
				// Reached only when both passes finish without a JSONException, so a failed parse
				// leaves onStart free to try again on the next start.
				serviceRunCount = 1;
				return null;
				} catch (JSONException e) {
				Log.e("Error", e.getMessage());
				e.printStackTrace();
				logException(e);
			}
			return null;
		}
	}
	@Override
	public boolean stopService(Intent name) {
		// cancel(true) also interrupts the worker thread if the refresh is running.
		mTask.cancel(true);
		return super.stopService(name);
	}
	@Override
	public void onLowMemory() {

	}
	@Override
	public void onDestroy() {
		// Asks the task to stop before the service goes away, since the task writes through the
		// service's db field.
		mTask.cancel(true);
		super.onDestroy();
	}
	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}
}
