/*
 * Shows one story page in the pager. The title passed in at creation is used to look up the story
 * text in the database, markup is stripped from it, and both are shown in the inflated layout.
 * While the page view is built it also adds a bottom banner ad to the host window, and onDestroy
 * removes it again. The back button stores a list flag in SharedPrefManager and opens FrontPage
 * with the main category taken from the host activity's intent.
 */
package com.belnetro.cg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public  class ScreenSlidePageFragment extends Fragment {
    private View rootView;
    private DbHelper db;
    String Sub_Cat,Kahany_Detail;
    TextView txt_title,txt_detail;
    String Main_Cat;
    private ImageView back_to_list;
    /**
     * The title travels in the arguments bundle under the key "bString", which onCreateView reads
     * back, so the page keeps its title when the system recreates the fragment.
     */
    public static final ScreenSlidePageFragment newInstance(String bString)
    {
        ScreenSlidePageFragment f = new ScreenSlidePageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bString", bString);
        f.setArguments(bundle);
        return f;
    }
    AdView adView;
    boolean istrue;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //-------------------------add ads-----------------------
      final Window window =this.getActivity().getWindow();
        //=======ads at bottom of screen===================
        LinearLayout adsLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        adsLayout.setGravity(Gravity.BOTTOM);
        adView = new AdView(getActivity(), AdSize.SMART_BANNER, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adsLayout.addView(adView);
        adView.loadAd(new AdRequest());
        // The banner layout is added over the activity's content rather than inside rootView, so
        // it sits at the window bottom whichever page is shown; each call adds one more such
        // layer.
        window.addContentView(adsLayout, lp);

        //-----------------------end ads -----------------------
        rootView= inflater.inflate(R.layout.content_detail,container,false);
        // getDetail is called with the title itself, so the page text depends on the title
        // matching a stored row.
        db = new DbHelper(getActivity());
        SharedPrefManager.Init(getActivity());
		SharedPrefManager.LoadFromPref();
        Sub_Cat =getArguments().getString("bString");
		Kahany_Detail = db.getDetail(Sub_Cat);
        // FindIds must run before Initialization and the setText calls below, because they use the
        // view fields it fills.
        FindIds();
        Initialization();
        txt_title.setText(Sub_Cat);
        // Tags are stripped first, then any "&...;" entity, so "<p>a&nbsp;b</p>" becomes "ab".
        Kahany_Detail =Kahany_Detail.replaceAll("\\<.*?>","");
        Kahany_Detail=Kahany_Detail.replaceAll("\\&.*?;","");
        Kahany_Detail=Kahany_Detail.replaceAll("&nbsp;","");
        Kahany_Detail=Kahany_Detail.replaceAll("&amp;","");
        // Only runs of exactly three newlines are cut, so a run of four newlines leaves one
        // behind.
        Kahany_Detail=Kahany_Detail.replaceAll("\n\n\n","");
        txt_detail.setText(Kahany_Detail);
        // Main_Cat is assigned after the click listener is set; this works because the listener
        // reads the field only when tapped.
        Main_Cat = getActivity().getIntent().getStringExtra("Main_Cat");
        return rootView;
    }
    private void FindIds(){
        txt_title = (TextView) rootView.findViewById(R.id.kahany_title);
        txt_detail = (TextView) rootView.findViewById(R.id.text_desc);
        back_to_list = (ImageView) rootView.findViewById(R.id.back_to_list);
    }
    private void Initialization(){
        back_to_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Init is repeated with this page's activity so that StoreToPref writes through a
                // live context even if another screen called Init last.
                SharedPrefManager.Init(getActivity());
                SharedPrefManager.SetListValue(1);
                SharedPrefManager.StoreToPref();
                Intent intent = new Intent(getActivity(), FrontPage.class);
                // The list value stored here is set back to 0 by ScreenSlidePagerActivity when it
                // exits.
                intent.putExtra("SubList",1);
                intent.putExtra("Main_Cat",Main_Cat);
                startActivity(intent);
            }
        });
    }
    @Override
    public void onStart() {
        super.onStart();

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
        // Each page added its own banner to the window in onCreateView; it goes with the page.
        ViewGroup adsLayout = (ViewGroup) adView.getParent();
        ((ViewGroup) adsLayout.getParent()).removeView(adsLayout);
        adView.destroy();
    }
}
