/*
 * Robolectric tests that reach protocol pages through the app's own list screens. They check the
 * asset each page's WebView loads, its title bar, the width-fitting settings for two titles, and
 * how links and the back image behave. web() reads the shadow of webView1. asset() reads a loaded
 * file straight from the app's assets. follow() hands a URL to the page's WebViewClient and
 * returns the intent that call started. Each test opens its screens anew from the main menu or an
 * intent, so no screen carries over between tests.
 */
package com.welmelio.protocol.srems;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Protocol pages, the links inside them, and the appendix index.
 */
public class PageTest extends ScreenTest {

	private static final String ASSETS = "file:///android_asset/";

	/**
	 * The shadow records the last loaded URL, the WebViewClient and goBack calls without a real
	 * browser.
	 */
	private static ShadowWebView web(Activity page) {
		return shadowOf((WebView) page.findViewById(R.id.webView1));
	}

	/**
	 * The \A delimiter matches only at the start of input, so next() returns the whole file. A
	 * missing asset makes open() throw IOException, which is how everyListedPageShips fails on a
	 * page that is not shipped.
	 */
	private static String asset(String url) throws Exception {
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets()
				.open(url.substring(ASSETS.length()))) {
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		}
	}

	/** Follows a link of the page the way WebView hands it to the page's client. */
	private static Intent follow(Activity page, String url) {
		// The client must claim the URL by returning true; the intent it started is then read from
		// the activity's shadow.
		assertTrue(web(page).getWebViewClient()
				.shouldOverrideUrlLoading((WebView) page.findViewById(R.id.webView1), url));
		return next(page);
	}

	@Test
	public void protocolPageLoadsItsAssetWithItsTitle() throws Exception {
		// Headers count as rows (Cardiac Arrest is row 0), so Obvious Death sits at row 4.
		AdultActivity adult = fromMenu(R.id.iv1);
		WebViewActivity page = open(tapRow(adult, R.id.list, 4));
		assertEquals("Obvious Death", text(page, R.id.title_text_my1));
		assertEquals(ASSETS + "2.3-ObviousDeath.html", web(page).getLastLoadedUrl());
		assertTrue(asset(web(page).getLastLoadedUrl()).contains("<h3>Obvious Death</h3>"));
		// Obvious Death is not one of the two width-fitted titles, so the wide viewport stays off.
		assertFalse(((WebView) page.findViewById(R.id.webView1)).getSettings().getUseWideViewPort());

		// With history, the back image steps the WebView back once and keeps the screen. Without
		// history, the same click finishes the screen.
		web(page).setCanGoBack(true);
		click(page, R.id.imageView1);
		assertEquals(1, web(page).getGoBackInvocations());
		assertFalse(page.isFinishing());
		web(page).setCanGoBack(false);
		click(page, R.id.imageView1);
		assertTrue(page.isFinishing());
	}

	@Test
	public void twoNamedTitlesAreFittedToTheWidth() throws Exception {
		// The path is the same burns asset for both titles, so these checks tie wide viewport,
		// overview mode and the 18 minimum font size to the filename extra.
		for (String title : new String[] {"Spinal Motion Restriction", "Trauma Triage"}) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
					.putExtra("filepath", ASSETS + "4.4-Burns.html").putExtra("filename", title);
			WebSettings settings = ((WebView) open(intent).findViewById(R.id.webView1)).getSettings();
			assertTrue(settings.getUseWideViewPort());
			assertTrue(settings.getLoadWithOverviewMode());
			assertEquals(18, settings.getMinimumFontSize());
		}
	}

	@Test
	public void linkInAPageOpensWebViewTestWithTheLinkedTitle() throws Exception {
		// Row 1 is the general approach page, whose HTML links to both pages checked below.
		WebViewActivity page = open(tapRow(fromMenu(R.id.iv1), R.id.list, 1));
		String html = asset(web(page).getLastLoadedUrl());
		assertTrue(html.contains("href=\"2.3-ObviousDeath.html\""));
		assertTrue(html.contains("href=\"Adult-A2.1.1CardiacArrest-AsystoleorPulselessElectricalActivityPEA-Adult.html\""));

		// A link followed from WebViewActivity starts WebViewTest and takes its title from the
		// lists the page was given.
		Intent linked = follow(page, ASSETS + "2.3-ObviousDeath.html");
		assertEquals(WebViewTest.class.getName(), linked.getComponent().getClassName());
		assertEquals("Obvious Death", linked.getStringExtra("filename"));
		WebViewTest test = open(linked);
		assertEquals("Obvious Death", text(test, R.id.title_text_my1));
		assertEquals(ASSETS + "2.3-ObviousDeath.html", web(test).getLastLoadedUrl());

		// A page not in the passed lists takes its file name as its title, and a link in
		// WebViewTest opens a further WebViewTest.
		Intent further = follow(test, ASSETS + "Seizure.html");
		assertEquals(WebViewTest.class.getName(), further.getComponent().getClassName());
		assertEquals("Seizure", further.getStringExtra("filename"));
		assertEquals(ASSETS + "Seizure.html", further.getStringExtra("filepath"));
		// The first page also falls back to the file name for an unlisted link.
		assertEquals("Seizure", follow(page, ASSETS + "Seizure.html").getStringExtra("filename"));
	}

	@Test
	public void appendixIndexOpensEntriesAsPages() throws Exception {
		// The appendix index puts a section header at position 0, so the first entry, Adenosine,
		// sits at 1.
		AppendixActivity appendix = fromMenu(R.id.iv3);
		ListView index = (ListView) appendix.findViewById(R.id.listView_main);
		assertEquals("First Category", text(index.getAdapter().getView(0, null, index),
				R.id.list_item_section_text));
		assertEquals("Adenosine", text(index.getAdapter().getView(1, null, index),
				R.id.list_item_entry_title));
		Intent intent = tapRow(appendix, R.id.listView_main, 1);
		assertEquals(ASSETS + "Adenosine.html", intent.getStringExtra("filepath"));
		assertEquals("Adenosine", intent.getStringExtra("filename"));
		assertEquals(ASSETS + "Adenosine.html", web(open(intent)).getLastLoadedUrl());
	}

	@Test
	public void everyListedPageShips() throws Exception {
		// The two arrays are paired by index: the four protocol screens use list, and the appendix
		// uses listView_main.
		int[] screens = {R.id.iv1, R.id.iv2, R.id.adultcode, R.id.pedscode, R.id.iv3};
		int[] lists = {R.id.list, R.id.list, R.id.list, R.id.list, R.id.listView_main};
		int pages = 0;
		for (int s = 0; s < screens.length; s++) {
			Activity screen = fromMenu(screens[s]);
			ListView list = (ListView) screen.findViewById(lists[s]);
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				// Disabled rows and SectionItem entries are headers, so only the remaining rows
				// are tapped. Each must load an asset holding an h3 heading, and its title is the
				// failure message.
				if (list.getAdapter().isEnabled(i) && !(list.getAdapter().getItem(i) instanceof SectionItem)) {
					Intent intent = tapRow(screen, lists[s], i);
					assertTrue(intent.getStringExtra("filename"),
							asset(intent.getStringExtra("filepath")).contains("<h3>"));
					pages++;
				}
			}
		}
		// Pages per screen in order: 82 Adult, 81 Child, 13 Adult Cardiac, 11 Child Cardiac and
		// 114 appendix. The first four equal the list sizes that ProtocolListTest sees passed on.
		assertEquals(82 + 81 + 13 + 11 + 114, pages);
	}
}
