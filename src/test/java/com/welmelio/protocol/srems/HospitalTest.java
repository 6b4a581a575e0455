/*
 * Robolectric tests of the hospital contact screens. Each test starts with CALL_PHONE granted and
 * stores a region in MySP where the screen depends on one. It then taps icons inside rendered rows
 * and inspects the intent the screen started next. assertCall and assertDirections fix the exact
 * tel: and maps URIs, and assertAsksOnly fixes the permission-request path with code 10 and no
 * call. The screens covered are MediaControlActivityLatest, MediaControlActivityNew,
 * MediaControlActivity and the CustomList adapter.
 */
package com.welmelio.protocol.srems;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Hospital contacts: the region's list, call and directions, and the older hospital screens.
 */
public class HospitalTest extends ScreenTest {

	/**
	 * Directions are expected as this prefix plus "lat,lng", for example ending in
	 * daddr=42.65291,-73.7755.
	 */
	private static final String MAPS = "http://maps.google.com/maps?f=d&daddr=";

	@Before
	public void allowCalls() {
		// Granted before every test so call taps start ACTION_CALL. The permission test denies it
		// again.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
	}

	private static void region(String name) {
		// commit() writes synchronously, so the next screen opened reads the new region.
		RuntimeEnvironment.getApplication().getSharedPreferences("MySP", Context.MODE_PRIVATE).edit()
				.putString("region", name).commit();
	}

	/** Taps a view inside a list row and returns the intent it started. */
	private static Intent tapInRow(Activity screen, int listId, int position, int id) {
		row((ListView) screen.findViewById(listId), position).findViewById(id).performClick();
		return next(screen);
	}

	/** The screen asked for the call permission, with code 10, and started no call. */
	private static void assertAsksOnly(Activity screen, Intent started) {
		// Robolectric records the permission request as a started intent with this action.
		assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started.getAction());
		assertEquals(10, shadowOf(screen).getLastRequestedPermission().requestCode);
		// Nothing else was started after the request, so no call went out.
		assertNull(next(screen));
	}

	private static void assertCall(String number, Intent call) {
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The number is compared exactly as it appears in the tel: URI, with no trimming.
		assertEquals("tel:" + number, call.getData().toString());
	}

	private static void assertDirections(String latLng, Intent maps) {
		assertEquals(Intent.ACTION_VIEW, maps.getAction());
		assertEquals(MAPS + latLng, maps.getData().toString());
		assertEquals("com.google.android.apps.maps", maps.getComponent().getPackageName());
	}

	@Test
	public void contactsListTheRegionsHospitalsWithCallAndDirections() throws Exception {
		region("REMO");
		MediaControlActivityLatest contacts = fromMenu(R.id.iv5);
		assertEquals("REMO", text(contacts, R.id.title_text_my1));
		ListView list = (ListView) contacts.findViewById(R.id.listview);
		assertEquals(13, list.getAdapter().getCount());
		View first = row(list, 0);
		assertEquals("Albany Medical Center", text(first, R.id.txtHospitalName));
		assertEquals("518-690-2940, 6018", text(first, R.id.txtEDPhone));
		assertEquals("Trauma Center", text(first, R.id.txtTraumaCenter));
		// Latitude and longitude share one field, separated by a space.
		assertEquals("42.65291 -73.7755", text(first, R.id.txtlatlng));
		// The data holds no hospital code, and a missing field shows as "".
		assertEquals("", text(first, R.id.txtHospitalCode));
		// Row 1 has no trauma center, and that field likewise shows as an empty string.
		assertEquals("", text(row(list, 1), R.id.txtTraumaCenter));

		// The ED phone is dialed with its ", 6018" suffix, just as it is stored.
		assertCall("518-690-2940, 6018", tapInRow(contacts, R.id.listview, 0, R.id.imageView1));
		Intent directions = tapInRow(contacts, R.id.listview, 0, R.id.imageView2);
		assertEquals(LoadMapActivity.class.getName(), directions.getComponent().getClassName());
		// The coordinates travel as string extras.
		assertEquals("42.65291", directions.getStringExtra("lat"));
		assertEquals("-73.7755", directions.getStringExtra("lng"));

		// A click on imageView1 at screen level is expected to open the main menu. The row icon
		// with the same id places a call instead.
		assertEquals(AlsProtocolActivity.class.getName(),
				click(contacts, R.id.imageView1).getComponent().getClassName());
	}

	@Test
	public void callAsksForThePermissionWhenNotGrantedAndPlacesNoCall() throws Exception {
		// With the permission denied, each of the four call paths must ask for it rather than
		// call.
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
		MediaControlActivityLatest contacts = fromMenu(R.id.iv5);
		assertAsksOnly(contacts, tapInRow(contacts, R.id.listview, 0, R.id.imageView1));
		MediaControlActivityNew hospitals = open(MediaControlActivityNew.class);
		assertAsksOnly(hospitals, tapInRow(hospitals, R.id.listView_details, 0, R.id.firstcall));
		MediaControlActivity calls = open(MediaControlActivity.class);
		assertAsksOnly(calls, click(calls, R.id.firstcall));
		Activity host = open(MediaControlActivity.class);
		// CustomList takes six parallel arrays, and one element in each gives a single row.
		View row = new CustomList(host, new String[] {"A"}, new String[] {"1"}, new String[] {"a"},
				new String[] {""}, new String[] {"1"}, new String[] {"3"}).getView(0, null, new ListView(host));
		row.findViewById(R.id.imageView1).performClick();
		assertAsksOnly(host, next(host));
	}

	@Test
	public void regionWithoutHospitalsListsNoneAndALabelReadsItsRegion() throws Exception {
		region("Western");
		MediaControlActivityLatest contacts = fromMenu(R.id.iv5);
		assertEquals(0, ((ListView) contacts.findViewById(R.id.listview)).getAdapter().getCount());
		// The str extra is followed instead of the stored Western region, newline and all, and it
		// yields 21 hospitals.
		contacts = open(new Intent(RuntimeEnvironment.getApplication(), MediaControlActivityLatest.class)
				.putExtra("str", "Hudson\nValley"));
		assertEquals(21, ((ListView) contacts.findViewById(R.id.listview)).getAdapter().getCount());
	}

	@Test
	public void directionsHandLatitudeAndLongitudeToTheMapsApp() throws Exception {
		region("REMO");
		// The directions icon starts LoadMapActivity, which in turn starts the maps intent built
		// from the lat and lng extras.
		LoadMapActivity map = open(tapInRow(fromMenu(R.id.iv5), R.id.listview, 0, R.id.imageView2));
		assertDirections("42.65291,-73.7755", next(map));
	}

	@Test
	public void olderRegionListShowsBadgesCallAndDirections() {
		region("REMO");
		MediaControlActivityNew hospitals = open(MediaControlActivityNew.class);
		ListView list = (ListView) hospitals.findViewById(R.id.listView_details);
		assertEquals(13, list.getAdapter().getCount());
		View first = row(list, 0);
		assertEquals("Albany Medical Center", text(first, R.id.tvname1));
		assertEquals("518-690-2940, 6018", text(first, R.id.tvname2));
		// Row 0 shows its trauma, cardiac and stroke badges and hides textView_non.
		assertEquals(View.VISIBLE, first.findViewById(R.id.textView_Trauma).getVisibility());
		assertEquals(View.VISIBLE, first.findViewById(R.id.textView_Cardiac).getVisibility());
		assertEquals(View.VISIBLE, first.findViewById(R.id.textView_Stroke).getVisibility());
		assertEquals(View.INVISIBLE, first.findViewById(R.id.textView_non).getVisibility());
		assertEquals(View.INVISIBLE, row(list, 2).findViewById(R.id.textView_Stroke).getVisibility());
		assertCall("518-690-2940, 6018", tapInRow(hospitals, R.id.listView_details, 0, R.id.firstcall));
		assertDirections("42.65291,-73.7755",
				tapInRow(hospitals, R.id.listView_details, 0, R.id.firstdirect));

		region("Midstate");
		list = (ListView) open(MediaControlActivityNew.class).findViewById(R.id.listView_details);
		assertEquals(67, list.getAdapter().getCount());
		region("Westchester");
		list = (ListView) open(MediaControlActivityNew.class).findViewById(R.id.listView_details);
		assertEquals("Northern Westchester Hospital", text(row(list, 8), R.id.tvname1));
		assertEquals(View.VISIBLE, row(list, 8).findViewById(R.id.textView_Stroke).getVisibility());
	}

	@Test
	public void sixCallButtonsDialTheirNumbers() {
		MediaControlActivity calls = open(MediaControlActivity.class);
		int[] buttons = {R.id.firstcall, R.id.secondcall, R.id.thirdcall, R.id.fourthcall,
				R.id.fifthcall, R.id.sixthcall};
		for (int i = 0; i < buttons.length; i++) {
			Intent call = click(calls, buttons[i]);
			// For i = 0, the first button dials 555-555-0101 and shows the toast "Number :
			// 555-555-0101".
			assertCall("555-555-010" + (i + 1), call);
			assertEquals("Number : 555-555-010" + (i + 1), ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void customListRowsShowHospitalAndCallAndLocate() {
		Activity host = open(MediaControlActivity.class);
		String[] names = {"A", "B", "Albany Medical Center"};
		// The arrays hold, in order, names, phones, codes, trauma labels, latitudes and
		// longitudes. Index 2 is the row under test.
		CustomList adapter = new CustomList(host, names, new String[] {"1", "2", "518-690-2940"},
				new String[] {"a", "b", "AMC"}, new String[] {"", "", "Level 1"},
				new String[] {"1", "2", "42.65291"}, new String[] {"3", "4", "-73.7755"});
		View row = adapter.getView(2, null, new ListView(host));
		assertEquals("Albany Medical Center", text(row, R.id.txtHospitalName));
		assertEquals("518-690-2940", text(row, R.id.txtEDPhone));
		assertEquals("AMC", text(row, R.id.txtHospitalCode));
		assertEquals("Level 1", text(row, R.id.txtTraumaCenter));
		assertEquals("42.65291 -73.7755", text(row, R.id.txtlatlng));
		row.findViewById(R.id.imageView1).performClick();
		// CustomList dials the row's phone with ",6018" appended, whereas the region list rows
		// dial the stored number as it is.
		assertCall("518-690-2940,6018", next(host));
		row.findViewById(R.id.imageView2).performClick();
		assertDirections("42.65291,-73.7755", next(host));
	}
}
