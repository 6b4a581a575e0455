/*
 * Shows six dial buttons, each of which calls a fixed number. init makes the activity the click
 * listener of all six image views. onClick maps each view id to an index from 0 to 5, and makeCall
 * checks the call permission and then calls the arr_call entry at that index. The toolbar image
 * finishes the activity.
 */
package com.welmelio.protocol.srems;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class MediaControlActivity extends Activity implements
		View.OnClickListener {

	private ImageView iv_first_call, iv_second_call, iv_third_call,iv_fourth_call,iv_fifth_call,iv_sixth_call;
	/**
	 * Indexes 0 to 5 match firstcall to sixthcall in onClick; a new number needs a view, a
	 * listener in init and a case there.
	 */
	String arr_call[]={"555-555-0101","555-555-0102","555-555-0103","555-555-0104","555-555-0105","555-555-0106"};
	int counter=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_controlnew);
		Toolbar mActionBar = (Toolbar) findViewById(R.id.actionBar);
		TextView mTitleTextView = (TextView) mActionBar
				.findViewById(R.id.title_text_my1);
		mTitleTextView.setText("Tools");

		final ImageView img = (ImageView) mActionBar
				.findViewById(R.id.imageView1);
		img.setVisibility(View.VISIBLE);
		img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		init();
	}

	private void init() {

		iv_first_call = (ImageView) findViewById(R.id.firstcall);
		iv_second_call = (ImageView) findViewById(R.id.secondcall);
		iv_third_call = (ImageView) findViewById(R.id.thirdcall);
		iv_fourth_call=(ImageView)findViewById(R.id.fourthcall);
		iv_fifth_call=(ImageView)findViewById(R.id.fifthcall);
		iv_sixth_call=(ImageView)findViewById(R.id.sixthcall);
		
		iv_first_call.setOnClickListener(this);
		iv_second_call.setOnClickListener(this);
		iv_third_call.setOnClickListener(this);
		iv_fourth_call.setOnClickListener(this);
		iv_fifth_call.setOnClickListener(this);
		iv_sixth_call.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		// The cases are not in index order, so the id names carry the mapping; for example,
		// fifthcall gives index 4.
		switch (v.getId()) {
		case R.id.fifthcall:
			makeCall(4);
			break;
		case R.id.firstcall:
			makeCall(0);
			break;
		case R.id.fourthcall:
			makeCall(3);
			break;
		case R.id.secondcall:
			makeCall(1);
			break;
		case R.id.sixthcall:
			makeCall(5);
			break;
		case R.id.thirdcall:
			makeCall(2);
			break;
			
		default:
			break;
		}

	}

	/**
	 * counter must be 0 to 5. ACTION_CALL dials without a confirmation screen and needs the
	 * CALL_PHONE permission: without it the permission is asked for, as in CustomList, and the
	 * next tap calls. Any other exception is only printed.
	 */
	private void makeCall(int counter) {
		// Manifest here is android.Manifest from the import, which shadows this package's own
		// Manifest class, so the check is for the platform CALL_PHONE permission.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
				!= PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 10);
			return;
		}
		try {
			// The toast shows the number before the call intent starts.
			Toast.makeText(getApplicationContext(), "Number : " + arr_call[counter] , Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(Intent.ACTION_CALL);
			intent.setData(Uri.parse("tel:" + arr_call[counter] ));
			startActivity(intent);
		} catch (Exception e) {
			
			e.printStackTrace();
		}

	}

}
