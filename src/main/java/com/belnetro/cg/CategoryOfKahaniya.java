/*
 * Shows either the list of story categories or the stories of one chosen category, depending on a
 * list value kept through SharedPrefManager, and reads both lists from DbHelper. onCreateView
 * finds the views, adds a banner when a network is connected and shows a badge of pending update
 * counts. It then calls openUrl, which loads the saved list value and category and calls
 * dbFetching to fill the ListView. Tapping a category saves it with list value 1 and replaces this
 * fragment with a new instance that shows that category's stories; tapping a story sets the value
 * back to 0 and opens ScreenSlidePagerActivity. DownloadJSON loads categories, story rows and
 * story details from a server into the database, then reloads the list and starts Services.
 */
package com.belnetro.cg;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryOfKahaniya extends Fragment implements AdapterView.OnItemClickListener {
	AdView adView;

	private ArrayList<String> profiles;
	private ArrayList<String> descriptions;
	private ListView listview;
	private HashMap<String, String> listItem;
	private SimpleAdapter adapter;
	private View rootView;

	private JSONObject jsonobject;
	private JSONArray jsonarray;
	private String url = "";
	/**
	 * Static, so every instance sees the same value; openUrl sets it from preferences, and it
	 * becomes the title and the detail text of each story row.
	 */
	static String category;
	private String selectedItem, selectedDetail;

	/**
	 * 0 means the category list and 1 means the stories of one category; openUrl reads it from
	 * preferences, and dbFetching, onItemClick, edit and the back button all branch on it.
	 */
	private int List_Value;
	private TextView txt_update;

	/**
	 * Row counts of the three tables, taken in onPreExecute before anything is written; in update
	 * mode, server rows whose one-based position is above these counts are also inserted.
	 */
	private int count;
	private int listCount;
	private int listDetailCount;

	private int updateCount = 0;
	private int position;
	/**
	 * False makes DownloadJSON insert every row; the option button sets it to true so that rows
	 * are updated by position instead.
	 */
	private Boolean isOk = false;
	private Fragment fragment = null;
	public ImageView option, btn_back;
	private TextView txt_title;
	private ProgressBar progressBar;
	private DbHelper db1;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.activity_main_list, container,
				false);
		FindIds();
		Initialization();
		
		LinearLayout adLayout = (LinearLayout)rootView.findViewById(R.id.adViewFrame_new);
		// The banner goes into a new LinearLayout added straight to the activity window, not into
		// rootView; adLayout is only shown or hidden, and onDestroy removes the added layout.
		if (isNetworkAvailable()) {


			Window adWindow = getActivity().getWindow();		
			LinearLayout adsLayout = new LinearLayout(getActivity());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.FILL_PARENT);
			adsLayout.setGravity(Gravity.BOTTOM);
			
			adView = new AdView(getActivity(), AdSize.SMART_BANNER,
		        "ca-app-pub-0000000000000000/0000000000");
			adsLayout.addView(adView);
			adView.loadAd(new AdRequest());
			adWindow.addContentView(adsLayout, lp);

			adLayout.setVisibility(View.VISIBLE);

		} else {
			adLayout.setVisibility(View.GONE);
		}

		// db1 must exist before openUrl runs, because dbFetching uses it.
		db1 = new DbHelper(getActivity());

		SharedPrefManager.Init(getActivity());
		// Preferences are loaded here, and openUrl loads them again before it reads the list value
		// and category.
		SharedPrefManager.LoadFromPref();

		txt_update.setVisibility(View.INVISIBLE);
		
		// After trying to start a view intent, whose failure is ignored, openUrl fills the list
		// from the database.
		this.openUrl(url);

		db1.open();

		// Category update count
		updateCount = db1.getUpdate(1);
		// The badge first shows the category update count; a non-zero story update count below
		// replaces it with the sum. For example, 2 and 3 show 5, while 0 and 3 show 3.
		if (updateCount != 0) {
			txt_update.setVisibility(View.VISIBLE);
			txt_update.setText("" + updateCount);
		}

		// ListCount
		int listUpdateCount = db1.getUpdateOfList(1);
		// listUpdateCount is never reassigned, so the option button's listener can read it.
		db1.close();
		if (listUpdateCount != 0) {
			int totalCount = listUpdateCount + updateCount;
			txt_update.setVisibility(View.VISIBLE);
			
			txt_update.setText("" + totalCount);
		}

		option.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// A download is offered when the badge's sum of category and story updates is not
				// 0. isOk switches DownloadJSON from insert-only to update-by-position.
				if (updateCount + listUpdateCount != 0) {
					isOk = true;

					new DownloadJSON().execute();
				} else {
					Toast.makeText(getActivity(), "Up to Date",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		// From either list value, the preferences are reset to value 0 with an empty category.
		// Value 0 goes to StartUpPage, and value 1 goes to a new CategoryOfKahaniya, which then
		// shows the categories.
		btn_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if (List_Value == 0) {
					SharedPrefManager.SetCategory("");
					SharedPrefManager.SetListValue(0);
					SharedPrefManager.StoreToPref();
					
					fragment = new StartUpPage();
				} else if (List_Value == 1) {
					SharedPrefManager.SetCategory("");
					SharedPrefManager.SetListValue(0);
					SharedPrefManager.StoreToPref();
					
					fragment = new CategoryOfKahaniya();
				}

				if (fragment != null) {
					FragmentManager fragmentManager = getFragmentManager();
					fragmentManager.beginTransaction()
							.replace(R.id.frame_container, fragment).commit();
				}			
			}
		});

		return rootView;
	}

	private void Initialization() {
		// Stays hidden until DownloadJSON shows it for the length of a download.
		progressBar.setVisibility(View.INVISIBLE);
	}

	private void FindIds() {
		// Must run before anything that touches these views, so onCreateView calls it first.
		listview = (ListView) rootView.findViewById(R.id.listview_kahaniya);
		progressBar = (ProgressBar) rootView
				.findViewById(R.id.progressBar_kahaniya);
		option = (ImageView) rootView.findViewById(R.id.button_option);
		txt_title = (TextView) rootView.findViewById(R.id.text_title);
		txt_update = (TextView)rootView.findViewById(R.id.text_updater);
		btn_back = (ImageView) rootView.findViewById(R.id.back_to_main);
	}

	void openUrl(String url) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		try {
			startActivity(i);
		} catch (Exception e) {
		}

		SharedPrefManager.LoadFromPref();
		List_Value = SharedPrefManager.GetListValue();
		category = SharedPrefManager.GetCategory();

		// List View if status 0
		if (List_Value == 0) {
			dbFetching();
		}

		// List View if status 1
		if (List_Value == 1) 
		{
			dbFetching();
		}
	}

	private void dbFetching() {
		
		// Each path below closes the database once it has read what it needs.
		db1.open();
		if (List_Value == 0) {
						
			// This local count only decides between showing rows and downloading; DownloadJSON
			// uses the field count instead.
			int count = db1.getcountOfCategories();
			if (count != 0) {
				listview.setSelection(0);
				profiles = db1.getTitlesOfCategories();
				descriptions = db1.getDetailsOfCategories();
				db1.close();
				// Each row maps item, detail and title to the three TextViews in the same order.
				// onItemClick later parses the detail text as an integer.
				ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
				listItem = new HashMap<String, String>();
				int n = profiles.size();
				for (int l = 0; l < n; l++) {
					listItem = new HashMap<String, String>();
					listItem.put("item", profiles.get(l));
					listItem.put("detail", descriptions.get(l));
					listItem.put("title", " कहानियाँ ");
					items.add(listItem);
				}

				adapter = new SimpleAdapter(getActivity(), items,
						R.layout.listview_item, new String[] { "item", "detail","title" },
						new int[] { R.id.country, R.id.text_next, R.id.text_count_title });
				listview.setAdapter(adapter);
				listview.setOnItemClickListener(this);
				registerForContextMenu(listview);
			} else {
				// Count is zero get data from server
				new DownloadJSON().execute();
				db1.close();
			}
		}

		// List View if status 1
		if (List_Value == 1) {
			txt_title.setText(category);
			
			int count = db1.getcountOfList();
			// The count is read before setArray(category) is applied.
			db1.setArray(category);
			if (count != 0) {
				listview.setSelection(0);
				descriptions = db1.getArray();
				db1.close();
				ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
				listItem = new HashMap<String, String>();
				// One row for each string from getArray, with the current category as its detail
				// text.
				int n = descriptions.size();
				for (int l = 0; l < n; l++) {
					listItem = new HashMap<String, String>();
					listItem.put("item", descriptions.get(l));
					listItem.put("detail", category);
					items.add(listItem);
				}
				adapter = new SimpleAdapter(getActivity(), items,
						R.layout.subcat_listview_item, new String[] { "item", "detail" },
						new int[] { R.id.text_nextCategory, R.id.category });
				listview.setAdapter(adapter);
				listview.setOnItemClickListener(this);
				registerForContextMenu(listview);
			} else {
				db1.close();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int row, long id) {
		// For a category row, the name becomes the category to open. Integer.parseInt throws
		// NumberFormatException if the detail text is not a whole number.
		if (List_Value == 0) {
			TextView subCat = (TextView) view.findViewById(R.id.country);
			selectedItem = subCat.getText().toString();
			TextView subCat_num = (TextView) view.findViewById(R.id.text_next);
			selectedDetail = subCat_num.getText().toString();
			int kCount = Integer.parseInt(selectedDetail);
			
			SharedPrefManager.SetKahaniCount(kCount);
			SharedPrefManager.StoreToPref();
		}
		if (List_Value == 1) {
			TextView subCat = (TextView) view.findViewById(R.id.text_nextCategory);
			selectedItem = subCat.getText().toString();
			TextView subCat_num = (TextView) view.findViewById(R.id.category);
			selectedDetail = subCat_num.getText().toString();
				
			// row is the zero-based position of the tapped story.
			SharedPrefManager.SetViewPost(row);
			SharedPrefManager.StoreToPref();
		}
		

		// edit relies on selectedItem and selectedDetail, which were set just above.
		edit();
	}

	// Edit Category
	private void edit() {
		// SetListValue changes only the stored preference, not List_Value, so only one of the two
		// blocks below runs. The new fragment reads value 1 in openUrl and lists the stories of
		// selectedItem.
		if (List_Value == 0) {
			
			SharedPrefManager.SetCategory(selectedItem);
			SharedPrefManager.SetListValue(1);
			SharedPrefManager.StoreToPref();
			fragment = new CategoryOfKahaniya();
		}

		// The value is set back to 0, so the next CategoryOfKahaniya shows the categories.
		// fragment stays null, so no fragment is replaced and only the activity starts.
		if (List_Value == 1) {
			SharedPrefManager.SetCategory(selectedItem);
			SharedPrefManager.SetListValue(0);
			SharedPrefManager.StoreToPref();
			
			fragment = null;
			
			Intent intent = new Intent(getActivity(), ScreenSlidePagerActivity.class);
			// selectedDetail is the category text from the tapped row.
			intent.putExtra("Main_Cat", selectedDetail);
			startActivity(intent);
		}

		if (fragment != null) {
			FragmentManager fragmentManager = getFragmentManager();
			fragmentManager.beginTransaction()
					.replace(R.id.frame_container, fragment).commit();
		}
	}

	//find internet connection is avaiable or not
	private boolean isNetworkAvailable() 
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();		

		boolean isAvailable = false;
		// True only when there is an active network and it is connected.
		if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
			isAvailable = true;
		}
		return isAvailable;		
	}

	// GET JSON DATA FROM SERVER
	private class DownloadJSON extends AsyncTask<Void, Void, Void> {
		// The task's own helper, so that dbFetching's db1.close() right after execute() does not
		// close the database that doInBackground writes.
		private DbHelper db1;

		/**
		 * Runs on the UI thread before doInBackground, so the three counts give the table sizes
		 * before this download.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressBar.setVisibility(View.VISIBLE);
			db1 = new DbHelper(getActivity());
			db1.open();
			count = db1.getcountOfCategories();
			listCount = db1.getcountOfList();
			listDetailCount = db1.getcountOfDetailList();
		}

		/**
		 * Three requests run one after another, and each reads its response's Post array. A
		 * JSONException in the list or detail stage is logged and the next stage still runs; one
		 * in the category stage skips both later stages.
		 */
		@Override
		protected Void doInBackground(Void... args) {

			// For Getting Categories
			jsonobject = JSONfunctions
					.getJSONfromURL("http://api.example/story/storycat.php");
			try {
				jsonarray = jsonobject.getJSONArray("Post");
				for (int i = 0; i < jsonarray.length(); i++) {
					jsonobject = jsonarray.getJSONObject(i);
					if (isOk) {
						// Positions are one-based. With count 5 and 7 server categories, rows 1 to
						// 7 are updated and positions 6 and 7 are also inserted.
						position = (i + 1);
						db1.updateKahani(position,
								jsonobject.getString("title"), jsonobject
										.getString("total_post"), jsonobject
										.getString("updat"), jsonobject
										.getString("total_cat"));
						if (position > count) {
							db1.oninsert(jsonobject.getString("title"),
									jsonobject.getString("total_post"),
									jsonobject.getString("updat"),
									jsonobject.getString("total_cat"));
						}

					} else {
						db1.oninsert(jsonobject.getString("title"),
								jsonobject.getString("total_post"),
								jsonobject.getString("updat"),
								jsonobject.getString("total_cat"));

					}
				}

				// For Getting List
				jsonobject = JSONfunctions
						.getJSONfromURL("http://api.example/story/storylist.php");
				try {
					jsonarray = jsonobject.getJSONArray("Post");
					for (int j = 0; j < jsonarray.length(); j++) {

						jsonobject = jsonarray.getJSONObject(j);
						if (isOk) {
							// Same scheme as the categories, checked against listCount.
							position = (j + 1);
							db1.updateKahaniList(position,
									jsonobject.getString("catname"),
									jsonobject.getString("title"),
									jsonobject.getString("updat"),
									jsonobject.getString("sr"));
							if (position > listCount) 
							{
								db1.oninsertKahay(
										jsonobject.getString("catname"),
										jsonobject.getString("title"),
										jsonobject.getString("updat"),
										jsonobject.getString("sr"));
							}

						} else {
							db1.oninsertKahay(jsonobject.getString("catname"),
									jsonobject.getString("title"),
									jsonobject.getString("updat"),
									jsonobject.getString("sr"));

						}

					}
				} catch (JSONException e) {
					Log.e("Error", e.getMessage());
					e.printStackTrace();
				}

				// For Getting Detail		
				jsonobject = JSONfunctions
						.getJSONfromURL("http://api.example/story/story.php");
				try {
					jsonarray = jsonobject.getJSONArray("Post");

					for (int k = 0; k < jsonarray.length(); k++) {
						jsonobject = jsonarray.getJSONObject(k);
						if (isOk) {
							// Same scheme again, checked against listDetailCount.
							position = (k + 1);
							db1.updateKahaniListData(
									position,
									jsonobject.getString("title"),
									jsonobject.getString("description"),
									jsonobject.getString("updat"));

							if (position > listDetailCount) {
								db1.oninsertKahaydetail(jsonobject.getString("title"),
										jsonobject.getString("description"),
										jsonobject.getString("updat"));
							}

						} else {
							db1.oninsertKahaydetail(jsonobject.getString("title"),
									jsonobject.getString("description"),
									jsonobject.getString("updat"));
						}

					}

				} catch (JSONException e) {
					Log.e("Error", e.getMessage());
					e.printStackTrace();
				}

			} catch (JSONException e) {
				Log.e("Error", e.getMessage());
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void args) {
			progressBar.setVisibility(View.INVISIBLE);
			txt_update.setVisibility(View.INVISIBLE);
			// Reloads the list from the database that was just written, then starts Services. A
			// download that stored no categories is not reloaded, as dbFetching would start another.
			if (db1.getcountOfCategories() != 0) {
				dbFetching();
			}
			// Services starts after every download, whether or not the list was reloaded.
			Intent myIntent = new Intent(getActivity(), Services.class);
			getActivity().startService(myIntent);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The banner that onCreateView added to the window goes with this fragment.
		if (adView != null) {
			// The banner's parent is the layout built in onCreateView; removing that layout from
			// its own parent takes it out of the activity window before the banner is destroyed.
			ViewGroup adsLayout = (ViewGroup) adView.getParent();
			((ViewGroup) adsLayout.getParent()).removeView(adsLayout);
			adView.destroy();
		}
	}
		
	@Override
	public void onStart() {
		super.onStart();
		
	}

}
