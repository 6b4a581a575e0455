/*
 * Robolectric tests of the launch flow and the main menu. The region is stored under region in
 * MySP. The menu label shows it upper-cased, or ALL REGIONS when none is stored, and the region
 * chooser writes it before reopening the menu. Other tests follow each menu button to its screen
 * and check that every declared activity opens with content.
 */
package com.welmelio.protocol.srems;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.telredor.fragments.PrimaryRegions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Splash, main menu, region choice and the update screen.
 */
public class MenuTest extends ScreenTest {

	private static SharedPreferences regionPrefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MySP", Context.MODE_PRIVATE);
	}

	@Test
	public void launcherSplashOpensMainMenuAfterThreeSeconds() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launcher intent resolves to the splash screen.
		Activity splash = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		assertTrue(splash instanceof SplashScreen);
		// Nothing is started before the delay runs out.
		assertNull(next(splash));
		// 3.5 seconds is longer than the three-second splash delay.
		Thread.sleep(3500);
		assertTrue(splash.isFinishing());
		assertEquals(AlsProtocolActivity.class.getName(), next(splash).getComponent().getClassName());
	}

	@Test
	public void splashLeftBeforeThreeSecondsOpensNoMenu() throws Exception {
		// The splash is destroyed before the delay ends, so it must start no menu afterwards.
		Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().pause().stop().destroy().get();
		Thread.sleep(3500);
		assertNull(next(splash));
	}

	@Test
	public void mainMenuShowsSavedRegionAndOpensEachSection() throws Exception {
		AlsProtocolActivity menu = open(AlsProtocolActivity.class);
		assertEquals("ALL REGIONS", text(menu, R.id.imageView2));

		regionPrefs().edit().putString("region", "Hudson Valley").commit();
		menu = open(AlsProtocolActivity.class);
		assertEquals("HUDSON VALLEY", text(menu, R.id.imageView2));
		// buttons and screens are parallel arrays, so button i must open screens[i].
		int[] buttons = {R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.adultcode, R.id.pedscode,
				R.id.imageview_update};
		Class<?>[] screens = {AdultActivity.class, ChildActivity.class, AppendixActivity.class,
				ToolsNewActivity.class, AdultCardiacProtocols.class, ChildCardiacProtocols.class,
				UpdateSectionActivity.class};
		for (int i = 0; i < buttons.length; i++) {
			assertEquals(screens[i].getName(), click(menu, buttons[i]).getComponent().getClassName());
		}
		Intent contacts = click(menu, R.id.iv5);
		assertEquals(MediaControlActivityLatest.class.getName(), contacts.getComponent().getClassName());
		// The contacts intent carries the stored region as typed, not upper-cased.
		assertEquals("Hudson Valley", contacts.getStringExtra("str"));

		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back on the menu finishes it rather than navigating elsewhere.
		assertTrue(menu.isFinishing());
	}

	@Test
	public void eachRegionButtonStoresItsRegionAndReopensTheMenu() throws Exception {
		// 14 buttons, matched by index to the 14 region names below.
		int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5,
				R.id.button6, R.id.button7, R.id.buttonCentralNewYork, R.id.buttonFingerLakes,
				R.id.buttonMidstate, R.id.buttonMonroeLivingston, R.id.buttonNorthCountry,
				R.id.buttonSouthernTier, R.id.buttonWestchester};
		String[] regions = {"All Regions", "Adirondack Appalachian", "Hudson Valley", "Mountain Lakes",
				"REMO", "Susquehanna", "Western", "Central New York", "Finger Lakes", "Midstate",
				"Monroe Livingston", "North Country", "Southern Tier", "Westchester"};
		for (int i = 0; i < buttons.length; i++) {
			// The chooser is reached from a fresh menu through its region label, imageView2.
			PrimaryRegions chooser = open(click(open(AlsProtocolActivity.class), R.id.imageView2));
			Intent menu = click(chooser, buttons[i]);
			assertTrue(chooser.isFinishing());
			assertEquals(regions[i], regionPrefs().getString("region", null));
			// btn_name may split a name across lines, so newlines become spaces before the check.
			// Hudson, a newline and Valley then read as "Hudson Valley".
			assertTrue(menu.getStringExtra("btn_name").replace('\n', ' ').endsWith(regions[i]));
			// The reopened menu shows the chosen region upper-cased.
			assertEquals(regions[i].toUpperCase(), text(open(menu), R.id.imageView2));
		}
	}

	@Test
	public void regionBackIconReopensMenuAndKeepsTheRegion() throws Exception {
		regionPrefs().edit().putString("region", "REMO").commit();
		PrimaryRegions chooser = open(click(open(AlsProtocolActivity.class), R.id.imageView2));
		Intent menu = click(chooser, R.id.imageView1);
		assertTrue(chooser.isFinishing());
		// The back icon reopens the menu without btn_name and leaves the stored region unchanged.
		assertNull(menu.getStringExtra("btn_name"));
		assertEquals("REMO", regionPrefs().getString("region", null));
		assertEquals("REMO", text(open(menu), R.id.imageView2));
	}

	@Test
	public void updateScreenShowsItsTitleAndBackFinishes() throws Exception {
		UpdateSectionActivity update = fromMenu(R.id.imageview_update);
		// The update screen titles itself Update, and its imageView1 finishes it.
		assertEquals("Update", text(update, R.id.title_text_my1));
		click(update, R.id.imageView1);
		assertTrue(update.isFinishing());
	}

	@Test
	public void everyDeclaredActivityOpensWithItsLayout() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		ActivityInfo[] declared = context.getPackageManager()
				.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
		// Counts every activity in the manifest, so adding or removing one changes this number.
		assertEquals(22, declared.length);
		for (ActivityInfo info : declared) {
			// Each screen gets the str and filename extras, so any screen that reads them finds
			// values.
			Intent intent = new Intent().setClassName(context, info.name)
					.putExtra("str", "All Regions").putExtra("filename", "Obvious Death");
			Activity screen = Robolectric.buildActivity(
					Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
			ViewGroup content = (ViewGroup) screen.findViewById(android.R.id.content);
			// Exactly one child under android.R.id.content means the screen set a content view.
			assertEquals(info.name, 1, content.getChildCount());
		}
	}
}
