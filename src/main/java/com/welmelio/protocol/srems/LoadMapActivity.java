/*
 * Reads a latitude and a longitude from the launching intent, builds a maps directions URL to that
 * point and starts the Maps app's activity with it. The toolbar's back image finishes this
 * activity.
 */
package com.welmelio.protocol.srems;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

public class LoadMapActivity extends Activity {
	/**
	 * Holds the launching intent; the local intent built later in onCreate shadows this field.
	 */
	private Intent intent;

	WebView webView;
	private String map_url;
	private String latitude;
	private String longitude;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.load_map_activity);
		Toolbar mActionBar = (Toolbar) findViewById(R.id.actionBar);
		TextView mTitleTextView = (TextView) mActionBar
				.findViewById(R.id.title_text_my1);
		mTitleTextView.setText("Tools");

		ImageView img = (ImageView) mActionBar.findViewById(R.id.imageView1);
		img.setVisibility(View.VISIBLE);
		img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		intent = getIntent();

		// A missing extra comes back as null, and string concatenation writes it as the text null
		// in the URL.
		latitude = intent.getStringExtra("lat");
		longitude = intent.getStringExtra("lng");

		// Open directions to the given location in the Google Maps app
		String mapUrl = "http://maps.google.com/maps?f=d&daddr=" + latitude + ","
				+ longitude;

		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(mapUrl));
		// With an explicit component the intent skips the chooser and goes only to that activity;
		// startActivity throws ActivityNotFoundException if it cannot be resolved.
		intent.setComponent(new ComponentName("com.google.android.apps.maps",
				"com.google.android.maps.MapsActivity"));
		startActivity(intent);

	}

	/**
	 * Keeps link navigation inside the WebView by loading each URL itself and returning true.
	 */
	private class MyWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.e("url : ", url);
			view.loadUrl(url);
			return true;

		}
	}

}
