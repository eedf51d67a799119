package com.belnetro.cg;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * The start page that FrontPage shows first. Its button opens the category list.
 */
public class StartUpPage extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.main_page, container, false);
		Button btn_kahaniya = (Button) rootView.findViewById(R.id.btn_kahaniya);
		btn_kahaniya.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// List value 0 with no category is the category list.
				SharedPrefManager.SetCategory("");
				SharedPrefManager.SetListValue(0);
				SharedPrefManager.StoreToPref();
				getFragmentManager().beginTransaction()
						.replace(R.id.frame_container, new CategoryOfKahaniya()).commit();
			}
		});
		return rootView;
	}
}
