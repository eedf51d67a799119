/*
 * Builds the story pager for one main category. It reads the page count and start position from
 * SharedPrefManager and fills a copy table in DbHelper from the category's story titles. It then
 * makes one ScreenSlidePageFragment per title from that copy and shows them in a ViewPager. The
 * adapter's page count comes from the same stored count, so the stored count and the copy table
 * must agree. Leaving through the back-key dialog or a final onDestroy clears the category and
 * list flag, stops Services and ends the process.
 */
package com.belnetro.cg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public class ScreenSlidePagerActivity extends FragmentActivity implements ViewPager.OnPageChangeListener{
	private ViewPager mPager;
	private PagerAdapter mPagerAdapter;
	String category;
	public String mainCat;
	private ArrayList<String> profiles;
	private ArrayList<String> profilesCopy;
	public String storyTitle;
	public String str2;
	private int count;
	static int currentPage;
	DbHelper db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_pager);
		db = new DbHelper(getApplicationContext());
		db.open();
		SharedPrefManager.Init(getApplicationContext());
		SharedPrefManager.LoadFromPref();
		// count is the stored story count; it bounds both getFragments and the adapter's getCount,
		// so a value of 0 gives an empty pager.
		count = SharedPrefManager.GetKahaniCount();
		category = SharedPrefManager.GetCategory();

		mainCat = getIntent().getStringExtra("Main_Cat");
		// setArray loads the titles for mainCat inside DbHelper and getArray hands them back, in
		// the order the database returns them.
		db.setArray(mainCat);
		 profiles = db.getArray();
		int size = profiles.size();
        // The copy count is read before the loops so that an empty copy table gets inserts and a
        // filled one gets updates, plus inserts of the ids that it does not hold yet.
        int copyCount = db.getcountOfCopy();
        db.close();
        db.open();
        if(copyCount == 0) {
            for (int l = 0; l < size; l++) {
                storyTitle = profiles.get(l);
                db.close();
                db.open();
                // Copy rows are numbered from 1, so titles A and B are stored with ids 1 and 2.
                int k = l + 1;
                db.oninsertKahayListCopy(k, mainCat, storyTitle);
                db.close();
            }
        } else {
            for (int l = 0; l < size; l++) {
                storyTitle = profiles.get(l);
                db.close();
                db.open();
                int k = l + 1;
                // Only ids 1 to size are touched, so if the category now has fewer titles than
                // before, the higher old ids keep their rows.
                db.updateKahaniListCopy(k, mainCat, storyTitle);
                db.oninsertKahayListCopy(k, mainCat, storyTitle);
                db.close();
            }
        }

		//-----------------------------set Item-----------------------------
		final int post = SharedPrefManager.GetViewPost();
		List<Fragment> fragments = getFragments();
		mPager = (ViewPager) findViewById(R.id.pager);
		mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager(), fragments);
		SharedPrefManager.SetTempCount(mPager.getNextFocusForwardId());
		SharedPrefManager.StoreToPref();
		mPager.setAdapter(mPagerAdapter);
        // setCurrentItem comes after setAdapter because a ViewPager with no adapter ignores it.
        // The listener is attached afterwards, so the jump to post reports no page change.
        mPager.setCurrentItem(post);
		mPager.setOnPageChangeListener(this);
		//-----------------ends setting position
	}

	/**
	 * Returning true consumes the back key, so the activity stays open until the user picks Yes;
	 * all other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder aback = new AlertDialog.Builder(ScreenSlidePagerActivity.this);
			aback.setTitle(" Do You Want to Exit ?");
			aback.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					SharedPrefManager.SetCategory("");
					SharedPrefManager.SetListValue(0);
					SharedPrefManager.StoreToPref();
					// Yes stops the background Services and then ends the whole process, which
					// also drops the static state held by SharedPrefManager.
					stopService(new Intent(ScreenSlidePagerActivity.this, Services.class));
					android.os.Process.killProcess(android.os.Process.myPid());
					ScreenSlidePagerActivity.this.finish();
				}
			}).setNegativeButton("No",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			aback.create();
			aback.show();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

    /**
     * Each fragment gets a title from the copy table read through setArrayCopy and getArrayCopy.
     * The inner loop reads indexes 0 to count-1, so the copy must hold at least count titles or
     * get throws IndexOutOfBoundsException.
     */
    private List<Fragment> getFragments(){
        List<Fragment> fList = new ArrayList<Fragment>();
        for (int j = 1; j <= this.count; j++) {
            db.setArrayCopy(mainCat);
            profilesCopy = db.getArrayCopy();
            db.close();
            for (int l = 0; l < this.count; l++) {
                ScreenSlidePageFragment f1 = ScreenSlidePageFragment.newInstance(profilesCopy.get(l));
                fList.add(f1);
            }
        }
		return fList;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A configuration change recreates the activity, so the app goes on and nothing is reset.
		if (isChangingConfigurations()) {
			return;
		}
		// Same reset as the Yes button in onKeyDown, so the next launch starts with no category
		// and list value 0.
		SharedPrefManager.SetCategory("");
		SharedPrefManager.SetListValue(0);
		SharedPrefManager.StoreToPref();
		mPager.clearFocus();
		stopService(new Intent(ScreenSlidePagerActivity.this, Services.class));
		android.os.Process.killProcess(android.os.Process.myPid());
		ScreenSlidePagerActivity.this.finish();
	}
	@Override
	public void onPageSelected(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	/**
	 * Serves the prebuilt fragments by position. FragmentStatePagerAdapter may drop and restore
	 * off-screen pages, but getItem always hands back the same object from the list.
	 */
	private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
		private List<Fragment> fragments;

		public ScreenSlidePagerAdapter(FragmentManager fm , List<Fragment> fragments){
			super(fm);
			this.fragments=fragments;
		}

		@Override
		public Fragment getItem(int position) {
			return this.fragments.get(position);
		}

		@Override
		public int getCount() {
			// Uses the activity's count field, not fragments.size(), so positions stop at count-1.
			return count;
		}
	}
}
