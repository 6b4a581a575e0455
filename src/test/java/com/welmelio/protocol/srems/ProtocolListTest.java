/*
 * Robolectric tests of the Adult, Child, Adult Cardiac and Child Cardiac lists. Each list shows
 * section headers as rows. Typing into edtSearch filters the rows by the text of their pages, and
 * a header stays only where its section keeps rows. rows() joins each row's text with a bar, so
 * expected strings end in |, and positions given to tapOpens count the headers. Each tap must
 * start WebViewActivity with the page's asset path and title and with the screen's whole title and
 * link lists.
 */
package com.welmelio.protocol.srems;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The four sectioned protocol lists: headers, full-text search over the pages, and row taps.
 */
public class ProtocolListTest extends ScreenTest {

	private static ListView list(Activity screen) {
		return (ListView) screen.findViewById(R.id.list);
	}

	/** Types a query and returns the rows then shown. */
	private static String search(Activity screen, String query) {
		// setText calls the field's text watchers at once, and the rows are read right after with
		// no looper step.
		type(screen, R.id.edtSearch, query);
		return rows(list(screen));
	}

	/** Taps the row at position and checks the page it opens, with the full lists passed on. */
	private static void tapOpens(Activity screen, int position, String page, String title, int listSize) {
		Intent intent = tapRow(screen, R.id.list, position);
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("file:///android_asset/" + page + ".html", intent.getStringExtra("filepath"));
		assertEquals(title, intent.getStringExtra("filename"));
		// listSize counts pages without headers; for Adult it is 82, against 85 rows.
		assertEquals(listSize, intent.getStringArrayListExtra("title").size());
		// The title and link lists are parallel, so the link at the title's first index must be
		// the page opened.
		assertEquals(page, intent.getStringArrayListExtra("link")
				.get(intent.getStringArrayListExtra("title").indexOf(title)));
	}

	@Test
	public void adultListIsSectionedSearchesPagesAndOpensRows() throws Exception {
		AdultActivity adult = fromMenu(R.id.iv1);
		assertEquals("Adult", text(adult, R.id.title_text_my1));
		// 85 rows are 82 pages plus 3 headers, among them Cardiac Arrest at 0 and Adult General at
		// 23.
		String[] all = rows(list(adult)).split("\\|");
		assertEquals(85, all.length);
		assertEquals("Cardiac Arrest", all[0]);
		assertEquals("Introduction", all[14]);
		assertEquals("Background", all[15]);
		assertEquals("Adult General", all[23]);
		assertEquals("Altered Mental Status", all[24]);
		// The header at 0 shifts every page down by one, so Obvious Death is at 4.
		tapOpens(adult, 4, "2.3-ObviousDeath", "Obvious Death", 82);

		// Case is ignored. The page of the general approach links to the asystole page, so it holds
		// the word too; headers whose first row is past the results are left out.
		assertEquals("Cardiac Arrest|Cardiac Arrest: General Approach|"
				+ "Asystole or Pulseless Electrical Activity (PEA)|"
				+ "Ventricular Fibrillation or Pulseless V Tachycardia |", search(adult, "Pulseless"));
		// Position 2 now counts the filtered rows (header, general approach, asystole), yet the
		// passed lists still hold all 82 titles.
		tapOpens(adult, 2, "Adult-A2.1.1CardiacArrest-AsystoleorPulselessElectricalActivityPEA-Adult",
				"Asystole or Pulseless Electrical Activity (PEA)", 82);

		// A phrase is found, under the header of the section that holds it.
		assertEquals("Adult General|Trauma Protocols|", search(adult, "Trauma Protocols"));
	}

	@Test
	public void adultSearchWithNoMatchShowsMessageAndClearControlRestoresList() throws Exception {
		AdultActivity adult = fromMenu(R.id.iv1);
		// msg is the no-results view, hidden while rows are shown.
		View msg = adult.findViewById(R.id.msg);
		assertEquals(View.GONE, msg.getVisibility());
		// A query that matches nothing leaves no rows, headers included, and shows msg.
		assertEquals("", search(adult, "zzqx"));
		assertEquals(View.VISIBLE, msg.getVisibility());

		EditText search = (EditText) adult.findViewById(R.id.edtSearch);
		// setup() has laid the screen out, so the field's right edge is known.
		assertTrue(search.getRight() > 0);
		// An ACTION_UP one pixel inside the right edge lands on the clear control, which empties
		// the query and brings back all 85 rows.
		search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
				search.getRight() - 1, 10, 0));
		assertEquals("", search.getText().toString());
		assertEquals(85, list(adult).getAdapter().getCount());
		assertEquals(View.GONE, msg.getVisibility());
	}

	@Test
	public void childListSearchesPagesAndOpensRows() throws Exception {
		ChildActivity child = fromMenu(R.id.iv2);
		assertEquals("Child", text(child, R.id.title_text_my1));
		// 84 rows against the 81 passed titles means 3 headers, among them Pediatric Cardiac
		// Arrest at 0 and Pediatric at 12.
		String[] all = rows(list(child)).split("\\|");
		assertEquals(84, all.length);
		assertEquals("Pediatric Cardiac Arrest", all[0]);
		assertEquals("Pediatric", all[12]);
		assertEquals("ALTE/BRUE ", all[13]);
		assertEquals("Resource", all[75]);
		assertEquals("Background", all[76]);

		// The title is listed twice, and each copy matches under its own section.
		assertEquals("Pediatric Cardiac Arrest|Childbirth: Newborn / Neonatal Care|Pediatric|"
				+ "Childbirth: Newborn / Neonatal Care|", search(child, "NEONATAL"));
		// indexOf finds the first copy of the duplicated title, so the link at that index must be
		// this page.
		tapOpens(child, 1, "Pediatric-P3.9.2-Childbirth-NewbornNeonatalCare",
				"Childbirth: Newborn / Neonatal Care", 81);
		assertEquals("Pediatric|Trauma Protocols|", search(child, "Trauma Protocols"));
		assertEquals("", search(child, "zzqx"));
		assertEquals(View.VISIBLE, child.findViewById(R.id.msg).getVisibility());
	}

	@Test
	public void adultCardiacListHoldsThirteenProtocols() throws Exception {
		AdultCardiacProtocols cardiac = fromMenu(R.id.adultcode);
		assertEquals("Adult Cardiac", text(cardiac, R.id.title_text_my1));
		String[] all = rows(list(cardiac)).split("\\|");
		// 14 rows: one header and the 13 protocols.
		assertEquals(14, all.length);
		assertEquals("Cardiac Arrest", all[0]);
		assertEquals("ST Elevation MI (STEMI) – CONFIRMED", all[13]);
		// Position 13 is the last protocol, after the single header.
		tapOpens(cardiac, 13, "Adult-A3.27-STElevationMI-STEMI-CONFIRMED-Adult",
				"ST Elevation MI (STEMI) – CONFIRMED", 13);
		// A word and a longer phrase containing it give the same rows here.
		assertEquals("Cardiac Arrest|Tachycardia – Wide Complex with a Pulse|", search(cardiac, "Wide"));
		assertEquals("Cardiac Arrest|Tachycardia – Wide Complex with a Pulse|", search(cardiac, "Wide Complex"));
	}

	@Test
	public void childCardiacListHasTwoHeaders() throws Exception {
		ChildCardiacProtocols cardiac = fromMenu(R.id.pedscode);
		assertEquals("Child Cardiac", text(cardiac, R.id.title_text_my1));
		String[] all = rows(list(cardiac)).split("\\|");
		// 13 rows: 11 protocols plus the two headers at 0 and 11.
		assertEquals(13, all.length);
		assertEquals("Pediatric Cardiac", all[0]);
		assertEquals("Pediatric Neonatal", all[11]);
		assertEquals("Childbirth: Newborn / Neonatal Care", all[12]);
		// The 11 titles passed from this screen include Obvious Death, which the Adult list also
		// opens.
		tapOpens(cardiac, 5, "2.3-ObviousDeath", "Obvious Death", 11);
		// Each query keeps only the header of the section that holds its match.
		assertEquals("Pediatric Cardiac|Foreign Body Obstructed Airway |", search(cardiac, "Airway"));
		assertEquals("Pediatric Neonatal|Childbirth: Newborn / Neonatal Care|", search(cardiac, "Neonatal Care"));
		assertEquals("", search(cardiac, "zzqx"));
		assertEquals(View.VISIBLE, cardiac.findViewById(R.id.msg).getVisibility());
	}
}
