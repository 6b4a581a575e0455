/*
 * Robolectric tests of the tools grid and the screens it opens. Each of the four tiles must start
 * its screen, and back leaves to the main menu. The Glasgow Coma Scale steps its three scores down
 * and up, with buttons shown disabled at the limits. The burns page loads with links handled in
 * the app, and the weight entry converts between pounds and kilograms before passing kilograms on.
 * fromTools walks main menu, tools, tile. look reads the drawable a button's background was made
 * from, which tells an enabled button from a disabled one.
 */
package com.welmelio.protocol.srems;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tools grid, the Glasgow Coma Scale, the burns page and the weight entry.
 */
public class ToolsTest extends ScreenTest {

	/**
	 * Each step follows a started intent: the main menu's iv4 opens the tools grid, then the tile
	 * opens its screen.
	 */
	private static <T extends Activity> T fromTools(int tile) throws Exception {
		return open(tapRow(fromMenu(R.id.iv4), R.id.gridView_tools_new, tile));
	}

	private static int look(Activity screen, int button) {
		// Robolectric records the resource a drawable was created from. buttongradient marks an
		// enabled button and buttongradiantdisable a disabled one.
		return shadowOf(screen.findViewById(button).getBackground()).getCreatedFromResId();
	}

	@Test
	public void toolsGridOpensEachToolAndBackReopensMenu() throws Exception {
		ToolsNewActivity tools = fromMenu(R.id.iv4);
		assertEquals("Tools", text(tools, R.id.title_text_my1));
		GridView grid = (GridView) tools.findViewById(R.id.gridView_tools_new);
		String[] labels = {"GCS Score", "Conversions", "Burns", "OB Wheel"};
		// Tile i must start screens[i], in the same order as the labels.
		Class<?>[] screens = {GlasgowComaScale.class, ConverterActivityNew.class, WebViewActivity.class,
				PregnancyWheelActivity.class};
		for (int i = 0; i < screens.length; i++) {
			assertEquals(labels[i], text(row(grid, i), R.id.textView_singlerow_tools_new));
			assertEquals(screens[i].getName(),
					tapRow(tools, R.id.gridView_tools_new, i).getComponent().getClassName());
		}
		// The back image starts the main menu and finishes the tools screen.
		assertEquals(AlsProtocolActivity.class.getName(),
				click(tools, R.id.imageView1).getComponent().getClassName());
		assertTrue(tools.isFinishing());

		tools = fromMenu(R.id.iv4);
		// The back key does the same as the back image.
		tools.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(tools.isFinishing());
		assertEquals(AlsProtocolActivity.class.getName(), next(tools).getComponent().getClassName());
	}

	@Test
	public void comaScaleStepsEachScoreAndTotals() throws Exception {
		GlasgowComaScale gcs = fromTools(0);
		// The scale starts at 15 = eyes 4 + verbal 5 + motor 6, with eye plus disabled at its
		// maximum.
		assertEquals("15", text(gcs, R.id.textViewcounter));
		assertEquals("4- Open eyes spontaneously", text(gcs, R.id.textVieweyedata));
		assertEquals(R.drawable.buttongradiantdisable, look(gcs, R.id.eyebuttonplus));

		// One step down on each score: 4+5+6 = 15 becomes 3+4+5 = 12, and eye plus turns enabled.
		click(gcs, R.id.eyebuttonminus);
		click(gcs, R.id.eyebuttonminus1);
		click(gcs, R.id.eyebuttonminus2);
		assertEquals("12", text(gcs, R.id.textViewcounter));
		assertEquals("3- Open eyes to verbal stimuli", text(gcs, R.id.textVieweyedata));
		assertEquals("4- Confused, disoriented", text(gcs, R.id.textViewverbaldata));
		assertEquals("5- Localizes painful stimuli", text(gcs, R.id.textViewmotordata));
		assertEquals(R.drawable.buttongradient, look(gcs, R.id.eyebuttonplus));

		// Eye goes back to 4, giving 13, and eye plus is disabled again, so a second press leaves
		// 13.
		click(gcs, R.id.eyebuttonplus);
		assertEquals("13", text(gcs, R.id.textViewcounter));
		assertEquals(R.drawable.buttongradiantdisable, look(gcs, R.id.eyebuttonplus));
		click(gcs, R.id.eyebuttonplus);
		assertEquals("13", text(gcs, R.id.textViewcounter));
	}

	@Test
	public void comaScaleStopsAtThreeWithMinusDisabled() throws Exception {
		GlasgowComaScale gcs = fromTools(0);
		int[] minus = {R.id.eyebuttonminus, R.id.eyebuttonminus1, R.id.eyebuttonminus2};
		// Seven rounds are more than the five steps motor needs from 6 to 1, so each score ends at
		// 1 and the extra presses must do nothing: 1+1+1 = 3.
		for (int press = 0; press < 7; press++) {
			for (int button : minus) {
				click(gcs, button);
			}
		}
		assertEquals("3", text(gcs, R.id.textViewcounter));
		assertEquals("1- Does not open eyes", text(gcs, R.id.textVieweyedata));
		assertEquals("1- Makes no sound", text(gcs, R.id.textViewverbaldata));
		assertEquals("1- Makes no movements", text(gcs, R.id.textViewmotordata));
		for (int button : minus) {
			assertEquals(R.drawable.buttongradiantdisable, look(gcs, button));
		}
		// At the bottom, eyebuttonplus2 shows as enabled.
		assertEquals(R.drawable.buttongradient, look(gcs, R.id.eyebuttonplus2));
	}

	@Test
	public void burnsTileOpensBurnsPageWhoseBackOpensTools() throws Exception {
		WebViewActivity burns = fromTools(2);
		assertEquals("Trauma-Burns", text(burns, R.id.title_text_my1));
		assertEquals("file:///android_asset/Trauma-Burns.html",
				shadowOf((WebView) burns.findViewById(R.id.webView1)).getLastLoadedUrl());
		// A link of the page opens in the app, titled with its file name.
		WebView page = (WebView) burns.findViewById(R.id.webView1);
		// The link's URL is not among any passed titles, so its title is the file name without
		// .html.
		assertTrue(shadowOf(page).getWebViewClient()
				.shouldOverrideUrlLoading(page, "file:///android_asset/4.4-Burns.html"));
		Intent link = next(burns);
		assertEquals(WebViewTest.class.getName(), link.getComponent().getClassName());
		assertEquals("4.4-Burns", link.getStringExtra("filename"));
		// The burns page's back image leads to the tools screen, not the main menu, and finishes
		// the page.
		assertEquals(ToolsNewActivity.class.getName(),
				click(burns, R.id.imageView1).getComponent().getClassName());
		assertTrue(burns.isFinishing());
	}

	@Test
	public void weightEntryConvertsAndPassesKilogramsToBurnsPage() throws Exception {
		TempActivity weight = open(TempActivity.class);
		// 150 lb shows as 68 kg and 70 kg as 154 lb, whole numbers for 68.04 and 154.3.
		type(weight, R.id.txtpounds, "150");
		assertEquals("68", text(weight, R.id.editText4));
		type(weight, R.id.txtkilograms, "70");
		assertEquals("154", text(weight, R.id.editText3));
		// With both fields set, the 70 kilograms typed last are passed as the weight extra.
		Intent burns = click(weight, R.id.txt_done);
		assertEquals(WebViewActivity.class.getName(), burns.getComponent().getClassName());
		assertEquals("70", burns.getStringExtra("weight"));
		assertTrue(weight.isFinishing());
		assertEquals("Trauma-Burns", text(open(burns), R.id.title_text_my1));

		weight = open(TempActivity.class);
		type(weight, R.id.txtpounds, "150");
		// With pounds alone, the converted 68 is passed.
		assertEquals("68", click(weight, R.id.txt_done).getStringExtra("weight"));
	}

	@Test
	public void weightEntryWithoutWeightAsksForIt() {
		TempActivity weight = open(TempActivity.class);
		// Text that is not a number fills no kilograms, so done starts nothing and a toast asks
		// for the weight.
		type(weight, R.id.txtpounds, "heavy");
		assertEquals("", text(weight, R.id.editText4));
		assertEquals(null, click(weight, R.id.txt_done));
		assertEquals("Please fill weight...", ShadowToast.getTextOfLatestToast());
	}
}
