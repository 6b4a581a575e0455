/*
 * Shows a bundled HTML page named by the "filepath" extra in a WebView, with the "filename" extra
 * as the toolbar title. Its MyBrowser opens each tapped link in a fresh instance of this same
 * activity and passes along the same link and title lists. A chain of pages therefore stacks as
 * separate activities. The back icon steps through WebView history first and then finishes,
 * returning to the previous page's activity.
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

public class WebViewTest extends Activity {
	private WebView webView;
	public ArrayList<String> title;
	public ArrayList<String> link;
	SharedPreferences prefs;
	int size = 0;
	TextView mTitleTextView;

	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		link = new ArrayList<String>();
		title = new ArrayList<String>();
		Intent i;
		String filename = "", filepath = "";
		try {
			i = getIntent();
			filepath = i.getStringExtra("filepath");
			filename = i.getStringExtra("filename");
			link = i.getStringArrayListExtra("link");
			title = i.getStringArrayListExtra("title");
			// If the "link" extra is absent, size() throws here and the catch only logs it, so
			// link and the lists that follow stay null.
			Log.e("the length : ", "" + link.size() + " title :" + title.size());
		} catch (Exception exe) {
			System.out.println("the exe is :" + exe);
		}
		prefs = getSharedPreferences("val", MODE_PRIVATE);

		setContentView(R.layout.webview_activity);
		Toolbar mToolbar = (Toolbar) findViewById(R.id.actionBar);

		mTitleTextView = (TextView) mToolbar
				.findViewById(R.id.title_text_my1);
		mTitleTextView.setText(filename);

		ImageView backimg = (ImageView) mToolbar.findViewById(R.id.imageView1);
		backimg.setVisibility(View.VISIBLE);
		backimg.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (webView.canGoBack()) {
					webView.goBack();
					System.out.println("the back");
				} else {
					WebViewTest.this.finish();
				}
			}
		});
		webView = (WebView) findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);

		// Requires a non-null "filename" extra, because this check has no surrounding catch. Both
		// launchers in this document, WebViewActivity and this class's MyBrowser, always supply
		// one.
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
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, final String url) {

			System.out.println("the url first is:" + url);
			// strip the "file:///android_asset/" prefix and the ".html" suffix
			String urlTest = url.substring(22);
			String actualUrl = urlTest.substring(0, urlTest.length() - 5);
			System.out.println("the url test is:" + urlTest);
			System.out.println("the url name is:" + actualUrl);
			// A found index selects the display title from the parallel title list. If the name is
			// not found, the name itself becomes the title.
			int index = link.indexOf(actualUrl);
			System.out.println("the index is :" + index);
			String titleActual = "";
			if (index == -1) {
				titleActual = titleActual + actualUrl;
			} else {
				titleActual = title.get(index);
			}
			System.out.println("the title is name is:" + titleActual);
			String file = "file:///android_asset/" + actualUrl + ".html";
			System.out.println("the file is :" + file);

			// Each tapped link starts a new instance of this class, so every followed link adds
			// one activity to the back stack.
			Intent i = new Intent(WebViewTest.this, WebViewTest.class);
			i.putExtra("filepath", file);
			i.putExtra("filename", titleActual);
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
