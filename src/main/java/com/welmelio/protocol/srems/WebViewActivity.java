/*
 * Shows a bundled HTML page in a WebView, loading the "filepath" extra and titling the toolbar
 * with the "filename" extra. The "link" and "title" lists from the intent map page names to
 * display titles. MyBrowser intercepts each tapped link and opens its page in a new WebViewTest,
 * which receives the same lists. When started with no extras, as the Burns tile does, the screen
 * falls back to the Trauma-Burns asset with larger text, and its back icon returns to
 * ToolsNewActivity.
 */
package com.welmelio.protocol.srems;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class WebViewActivity extends Activity {
	private WebView webView;
	/**
	 * title and link are parallel lists: link.get(k) is a page name without the asset prefix or
	 * ".html", and title.get(k) is the text shown for it.
	 */
	public ArrayList<String> title;
	public ArrayList<String> link;
	SharedPreferences prefs;
	int size = 0;
	TextView mTitleTextView;

	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		link = new ArrayList<String>();
		title = new ArrayList<String>();
		Intent i;
		String filename = "", filepath = "";
		// If the link extra is missing, link.size() throws below and is caught, with link and
		// title left null.
		try {
			i = getIntent();
			filepath = i.getStringExtra("filepath");
			filename = i.getStringExtra("filename");
			link = i.getStringArrayListExtra("link");
			title = i.getStringArrayListExtra("title");

			System.out.println("the filename : " + filename);
			Log.e("the length : ", "" + link.size() + " title :" + title.size());

		} catch (Exception exe) {
			System.out.println("the exe is :" + exe);

		}
		prefs = getSharedPreferences("val", MODE_PRIVATE);

		setContentView(R.layout.webview_activity);
		Toolbar mToolbar =  (Toolbar) findViewById(R.id.actionBar);

		mTitleTextView = (TextView) mToolbar
				.findViewById(R.id.title_text_my1);
		mTitleTextView.setText(filename);

		ImageView backimg = (ImageView) mToolbar.findViewById(R.id.imageView1);
		backimg.setVisibility(View.VISIBLE);
		backimg.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The back icon first steps back through this WebView's history and finishes the
				// activity only when there is no earlier page.
				if (webView.canGoBack()) {
					webView.goBack();
					System.out.println("the back");
				} else {
					WebViewActivity.this.finish();
				}
			}
		});
		webView = (WebView) findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		// With no "filename" extra, filename is null and this equals call throws the
		// NullPointerException that selects the fallback. Because the check comes first, nothing
		// has been loaded before the catch runs.
		try {
			// These two pages open zoomed out to fit their width: initial scale 1 with a wide
			// viewport and overview mode, plus pinch zoom without the on-screen buttons, and an
			// 18-point minimum font.
			if (filename.equals("Spinal Motion Restriction")
					|| filename.equals("Trauma Triage")) {

				webView.setInitialScale(1);
				webView.getSettings().setLoadWithOverviewMode(true);
				webView.getSettings().setUseWideViewPort(true);
				webView.getSettings().setMinimumFontSize(18);
				webView.getSettings().setBuiltInZoomControls(true);
				webView.getSettings().setDisplayZoomControls(false);
			}
			webView.setWebViewClient(new MyBrowser());
			webView.loadUrl(filepath);
		} catch (NullPointerException exe) {
			// no file name was passed: fall back to the burns page
			System.out.println("the exp is : ");
			mTitleTextView.setText("Trauma-Burns");
			backimg.setVisibility(View.VISIBLE);
			// Replaces the earlier listener, so back on the fallback page goes to ToolsNewActivity
			// with a slide animation instead of through the WebView history.
			backimg.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					Intent i = new Intent(WebViewActivity.this, ToolsNewActivity.class);
					startActivity(i);
					overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
					WebViewActivity.this.finish();
				}
			});
			webView = (WebView) findViewById(R.id.webView1);
			webView.getSettings().setJavaScriptEnabled(true);

			webView.setInitialScale(1);
			webView.getSettings().setLoadWithOverviewMode(true);
			webView.getSettings().setUseWideViewPort(true);
			// The minimum font is 45 here, against 18 on the normal path, to keep the zoomed-out
			// burns page readable.
			webView.getSettings().setMinimumFontSize(45);
			webView.getSettings().setBuiltInZoomControls(true);
			webView.getSettings().setDisplayZoomControls(false);
			// No lists were passed, so a link opens in WebViewTest under its file name.
			link = new ArrayList<String>();
			title = new ArrayList<String>();
			webView.setWebViewClient(new MyBrowser());
			webView.loadUrl("file:///android_asset/" + "Trauma-Burns.html");

		}
	}

	private void checkScreenSize() {
		int screenSize = getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK;

		switch (screenSize) {
		case Configuration.SCREENLAYOUT_SIZE_LARGE:
			size = 18;
			break;
		case Configuration.SCREENLAYOUT_SIZE_NORMAL:
			size = 14;
			break;
		case Configuration.SCREENLAYOUT_SIZE_SMALL:
			break;
		default:
			break;
		}

	}

	class MyBrowser extends WebViewClient {
		/**
		 * Returning true cancels the WebView's own navigation, so this page stays as it is and the
		 * target opens in a separate activity.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, final String url) {

			System.out.println("the url first is:" + url);
			// strip the "file:///android_asset/" prefix and the ".html" suffix
			String urlTest = url.substring(22);
			String actualUrl = urlTest.substring(0, urlTest.length() - 5);
			System.out.println("the url test is:" + urlTest);
			System.out.println("the url name is:" + actualUrl);

			int index = link.indexOf(actualUrl);
			System.out.println("the index is :" + index);
			String titleActual = "";
			// A page name missing from link is shown under its own name, for example
			// "Trauma-Burns". Otherwise the title at the same index is used.
			if (index == -1) {

				titleActual = titleActual + actualUrl;
			} else {
				titleActual = title.get(index);
			}
			System.out.println("the title is name is:" + titleActual);
			String file = "file:///android_asset/" + actualUrl + ".html";
			System.out.println("the file is :" + file);

			Intent i = new Intent(WebViewActivity.this, WebViewTest.class);

			i.putExtra("filepath", file);
			i.putExtra("filename", titleActual);
			// Forwards both lists unchanged, so the next screen can resolve titles for the links
			// it shows.
			i.putExtra("title", title);
			i.putExtra("link", link);
			startActivity(i);
			return true;
		}

		public void onLoadResource(WebView view, String url) {
			System.out.println("the url second :" + url);

		}
	}

}
