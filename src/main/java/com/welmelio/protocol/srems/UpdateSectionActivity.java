/*
 * Shows the update_section layout under a toolbar titled "Update", whose back icon finishes this
 * activity.
 */
package com.welmelio.protocol.srems;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class UpdateSectionActivity extends Activity {
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_section);
		setActionBar();
	}
	/**
	 * Must run after setContentView, because it looks up the toolbar in the inflated layout. The
	 * back icon only finishes, which returns to whichever activity started this one.
	 */
	private void setActionBar() {
		Toolbar mToolbar = (Toolbar) findViewById(R.id.actionBar);
		TextView mTitleTextView = (TextView) mToolbar
				.findViewById(R.id.title_text_my1);
		mTitleTextView.setText("Update");
		ImageView backimg = (ImageView) mToolbar.findViewById(R.id.imageView1);
		backimg.setVisibility(View.VISIBLE);
		backimg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
	}

}
