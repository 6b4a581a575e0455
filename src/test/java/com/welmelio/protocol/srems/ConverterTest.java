/*
 * Robolectric tests that reach the newer converter through the main menu and the tools grid, pick
 * a unit pair by tapping a row of listView_Converter, and check the pair saved under conversion in
 * SREMSSP. Rows 0 to 3 map to LBStoKG, MLtoL, MGtoG and CtoF. Typing in editText1 fills editText4,
 * and typing in editText2 fills editText3. The older screen has a single output, editText2.
 */
package com.welmelio.protocol.srems;

import android.app.Activity;
import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The unit converter (ConverterActivityNew from the tools, and the older ConverterActivity).
 */
public class ConverterTest extends ScreenTest {

	/**
	 * Returns null when no pair has been saved yet.
	 */
	private static String storedPair() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("SREMSSP", Context.MODE_PRIVATE)
				.getString("conversion", null);
	}

	private static Activity converter() throws Exception {
		// Menu icon iv4 opens the tools grid, and row 1 of that grid starts the converter.
		return open(tapRow(fromMenu(R.id.iv4), R.id.gridView_tools_new, 1));
	}

	@Test
	public void pickedPairIsStoredAndConvertsBothWays() throws Exception {
		Activity converter = converter();
		assertEquals("Conversion", text(converter, R.id.title_text_my1));
		tapRow(converter, R.id.listView_Converter, 1);
		// Each tap saves the picked pair at once, before any value is typed.
		assertEquals("MLtoL", storedPair());
		assertEquals("ml", text(converter, R.id.textView2));
		assertEquals("l", text(converter, R.id.textView33));
		type(converter, R.id.editText1, "250");
		// 250 ml forward gives 0.25 l, and 1.5 l backward gives 1500.0 ml.
		assertEquals("0.25", text(converter, R.id.editText4));
		type(converter, R.id.editText2, "1.5");
		assertEquals("1500.0", text(converter, R.id.editText3));
		// Another pair converts both values again.
		tapRow(converter, R.id.listView_Converter, 0);
		// The 250 and 1.5 still in the inputs are now read as pounds and kilograms.
		assertEquals("113.399254", text(converter, R.id.editText4));
		assertEquals("3.3069", text(converter, R.id.editText3));
	}

	@Test
	public void otherPairsConvertBothWays() throws Exception {
		Activity converter = converter();
		// rows, pairs and cases are parallel arrays. cases[i] holds the output right after the
		// pick, then a forward input and its result, then a backward input and its result. For
		// CtoF an empty input converts as 0, which gives 32.0.
		int[] rows = {0, 2, 3};
		String[] pairs = {"LBStoKG", "MGtoG", "CtoF"};
		// Picking a pair with no value converts 0; then a value each way.
		String[][] cases = {{"0.0", "100", "45.3597", "10", "22.046001"},
				{"0.0", "500", "0.5", "2", "2000.0"}, {"32.0", "100", "212.0", "212", "100.00001"}};
		for (int i = 0; i < rows.length; i++) {
			// Clearing editText1 first makes each pick convert an empty value rather than the
			// previous pair's input.
			type(converter, R.id.editText1, "");
			tapRow(converter, R.id.listView_Converter, rows[i]);
			assertEquals(pairs[i], storedPair());
			assertEquals(pairs[i], cases[i][0], text(converter, R.id.editText4));
			type(converter, R.id.editText1, cases[i][1]);
			assertEquals(pairs[i], cases[i][2], text(converter, R.id.editText4));
			type(converter, R.id.editText2, cases[i][3]);
			assertEquals(pairs[i], cases[i][4], text(converter, R.id.editText3));
		}
	}

	@Test
	public void screenOpensOnPoundsAndKilograms() throws Exception {
		Activity converter = converter();
		// With no tap at all, the stored pair is already LBStoKG.
		assertEquals("LBStoKG", storedPair());
		assertEquals("lbs", text(converter, R.id.textView2));
		type(converter, R.id.editText1, "100");
		assertEquals("45.3597", text(converter, R.id.editText4));
		type(converter, R.id.editText2, "10");
		assertEquals("22.046001", text(converter, R.id.editText3));
		type(converter, R.id.editText1, "");
		// Typing an empty value clears the output, whereas picking a pair with an empty input
		// shows 0.0.
		assertEquals("", text(converter, R.id.editText4));
	}

	@Test
	public void unparsableValueShowsToastAndClearsFields() throws Exception {
		Activity converter = converter();
		// A lone minus sign begins a negative temperature and is no error.
		tapRow(converter, R.id.listView_Converter, 3);
		type(converter, R.id.editText1, "-");
		assertEquals("-", text(converter, R.id.editText1));
		type(converter, R.id.editText1, "-40");
		assertEquals("-40.0", text(converter, R.id.editText4));
		type(converter, R.id.editText2, "-");
		assertEquals("-", text(converter, R.id.editText2));
		assertNull(ShadowToast.getTextOfLatestToast());

		type(converter, R.id.editText2, "");
		tapRow(converter, R.id.listView_Converter, 2);
		// The backward field gets a value so the test can check that an invalid forward entry
		// clears it too.
		type(converter, R.id.editText2, "5");
		type(converter, R.id.editText1, "1.2.3");
		assertEquals("Plz. Enter valid value", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(converter, R.id.editText1));
		assertEquals("", text(converter, R.id.editText2));
	}

	@Test
	public void olderConverterOpensOnPoundsAndConvertsThePickedPair() {
		ConverterActivity converter = open(ConverterActivity.class);
		// The older screen starts on pounds to kilograms and shows 0.0 before any input.
		assertEquals("0.0", text(converter, R.id.editText2));
		type(converter, R.id.editText1, "250");
		assertEquals("113.399254", text(converter, R.id.editText2));

		tapRow(converter, R.id.listView_Converter, 3);
		assertEquals("CtoF", storedPair());
		assertEquals("c", text(converter, R.id.textView2));
		// Switching to CtoF reconverts the 250 that is already typed.
		assertEquals("482.0", text(converter, R.id.editText2));
		type(converter, R.id.editText1, "37");
		assertEquals("98.6", text(converter, R.id.editText2));

		tapRow(converter, R.id.listView_Converter, 1);
		type(converter, R.id.editText1, "1.2.3");
		assertEquals("Plz. Enter valid value", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(converter, R.id.editText1));
		assertEquals("", text(converter, R.id.editText2));
	}
}
