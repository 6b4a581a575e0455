/*
 * Robolectric tests of the two pregnancy wheel screens. A mode button (Last or Due) decides what
 * the DatePicker's date means, and the tests compare the due date, last period, gestational age
 * and trimester texts with values computed here from the same day. Helpers build days relative to
 * now with Calendar, format them with the screens' patterns and set the picker. confirmReset
 * accepts the reset dialog and idles the main looper before the assertions. Expected age strings
 * copy the older screen's singular and plural words exactly, while the newer screen is expected to
 * use plurals only.
 */
package com.welmelio.protocol.srems;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.DatePicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pregnancy wheel from the tools, and PregnancyWheelActivityNew. Dates are taken relative to
 * today, so the expected texts hold on any day.
 */
public class PregnancyWheelTest extends ScreenTest {

	/**
	 * Each call reads the clock again, so two calls differ by the time between them, which matters
	 * only across midnight.
	 */
	private static Calendar today(int addDays) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, addDays);
		return day;
	}

	/**
	 * Uses the default locale, and the test assumes the screens format their dates in that same
	 * locale.
	 */
	private static String format(String pattern, Calendar day) {
		return new SimpleDateFormat(pattern).format(day.getTime());
	}

	/**
	 * DatePicker months are zero-based like Calendar.MONTH, so the fields pass straight through. A
	 * date that differs from the one shown reaches the picker's change listener, which drives the
	 * screen. Picking the date already shown changes nothing.
	 */
	private static void pick(Activity wheel, Calendar day) {
		((DatePicker) wheel.findViewById(R.id.datePicker)).updateDate(day.get(Calendar.YEAR),
				day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * The looper is idled after the positive button so the work that click posts has run before
	 * the caller asserts.
	 */
	private static void confirmReset(Activity wheel) {
		click(wheel, R.id.reset);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The due date and the last period that a due date gives: minus 9 months and 7 days. */
	private static Calendar lastPeriodFor(Calendar due) {
		// The due date is cloned so the caller's day is left unchanged. For example, a due date of
		// 15 October gives 15 January, then 8 January.
		Calendar last = (Calendar) due.clone();
		last.add(Calendar.MONTH, -9);
		last.add(Calendar.DATE, -7);
		return last;
	}

	private static int daysSince(Calendar day) {
		// The millisecond difference is divided by one day and rounded, so an hour gained or lost
		// at a clock change still yields a whole day.
		return (int) Math.round((today(0).getTimeInMillis() - day.getTimeInMillis()) / 86400000.0);
	}

	/** The gestational age that the last period gives today. */
	private static String age(Calendar last) {
		// For example, 45 days gives 6 Weeks 3 Days. The counts 0 and 1 take the singular,
		// matching the screen's 0 Week 0 Day.
		int weeks = daysSince(last) / 7, days = daysSince(last) % 7;
		return weeks + (weeks > 1 ? " Weeks " : " Week ") + days + (days > 1 ? " Days" : " Day");
	}

	/** 20 December of last year, a day in another year than today. */
	private static Calendar lastYear() {
		// The result always lies in the year before today's, whatever today is. Its 20th day stays
		// in dueFor's safe range.
		Calendar day = today(0);
		day.add(Calendar.YEAR, -1);
		day.set(Calendar.MONTH, Calendar.DECEMBER);
		day.set(Calendar.DAY_OF_MONTH, 20);
		return day;
	}

	/** The due date whose last period is the given day, a 10th to the 21st of a month. */
	private static Calendar dueFor(Calendar last) {
		// For a last period on the 10th to the 21st, adding 7 days stays in the same month and
		// lands on the 17th to the 28th, which every month has. Taking 9 months and 7 days off
		// again then returns the exact day. For example, 20 December becomes 27 December, then 27
		// September.
		Calendar due = (Calendar) last.clone();
		due.add(Calendar.DATE, 7);
		due.add(Calendar.MONTH, 9);
		return due;
	}

	@Test
	public void lastPeriodGivesDueDateAgeAndTrimester() throws Exception {
		// Tile 3 of the tools grid is the OB Wheel.
		PregnancyWheelActivity wheel = open(tapRow(fromMenu(R.id.iv4), R.id.gridView_tools_new, 3));
		assertEquals("Pregnancy Wheel", text(wheel, R.id.title_text_my1));
		click(wheel, R.id.Last);
		assertEquals("Estimated Due Date:", text(wheel, R.id.result));
		assertEquals(format("EEEEEE, dd MMMM yyyy", today(280)), text(wheel, R.id.date));
		// Clicking Last alone takes today as the last period: the due date is 280 days on, the age
		// is zero and there is no trimester.
		assertEquals("0 Week 0 Day", text(wheel, R.id.gesage));
		assertEquals("", text(wheel, R.id.trimester));

		// A last period inside this year, up to 100 days back.
		int back = Math.min(100, today(0).get(Calendar.DAY_OF_YEAR) - 1);
		pick(wheel, today(-back));
		assertEquals(format("EEEEEE, dd MMMM yyyy", today(280 - back)), text(wheel, R.id.date));
		int weeks = back / 7, days = back % 7;
		assertEquals(weeks + (weeks > 1 ? " Weeks " : " Week ") + days + (days > 1 ? " Days" : " Day"),
				text(wheel, R.id.gesage));
		// Fewer than 13 weeks is the first trimester. Since back is at most 100 days (14 weeks),
		// the second trimester is the highest expected.
		assertEquals(back == 0 ? "" : weeks < 13 ? "First Trimester" : "Second Trimester",
				text(wheel, R.id.trimester));
	}

	@Test
	public void dueDateGivesLastPeriod() throws Exception {
		PregnancyWheelActivity wheel = open(PregnancyWheelActivity.class);
		click(wheel, R.id.Due);
		assertEquals("Last Menstrual Period:", text(wheel, R.id.result));
		// With Due and no pick, today is the due date and the last period is 9 months and 7 days
		// earlier.
		assertEquals(format("EEEEEE, dd MMMM yyyy", lastPeriodFor(today(0))), text(wheel, R.id.date));
		pick(wheel, today(60));
		assertEquals(format("EEEEEE, dd MMMM yyyy", lastPeriodFor(today(60))), text(wheel, R.id.date));
	}

	@Test
	public void lastPeriodInAnEarlierYearCountsTheWholeYear() throws Exception {
		PregnancyWheelActivity wheel = open(PregnancyWheelActivity.class);
		click(wheel, R.id.Last);
		// The age must count across the year boundary from 20 December.
		pick(wheel, lastYear());
		assertEquals(age(lastYear()), text(wheel, R.id.gesage));
		click(wheel, R.id.Due);
		// Due mode must turn dueFor's date back into exactly 20 December of last year and give the
		// same age.
		pick(wheel, dueFor(lastYear()));
		assertEquals(format("EEEEEE, dd MMMM yyyy", lastYear()), text(wheel, R.id.date));
		assertEquals(age(lastYear()), text(wheel, R.id.gesage));

		PregnancyWheelActivityNew newer = open(PregnancyWheelActivityNew.class);
		click(newer, R.id.Last);
		pick(newer, lastYear());
		assertEquals(age(lastYear()), text(newer, R.id.gesage));
	}

	@Test
	public void dateChangeWithoutModeAsksForOneAndResetClears() throws Exception {
		PregnancyWheelActivity wheel = open(PregnancyWheelActivity.class);
		// Picking a date before any mode is chosen shows a toast and leaves the result empty.
		pick(wheel, today(-3));
		assertEquals("Select Option", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(wheel, R.id.date));

		click(wheel, R.id.Last);
		assertTrue(text(wheel, R.id.date).length() > 0);
		// After the reset, the Last button keeps its label and the wheel again has no mode, as the
		// toast after the next pick shows.
		confirmReset(wheel);
		assertEquals("", text(wheel, R.id.date));
		assertEquals("", text(wheel, R.id.gesage));
		assertEquals("Last Period", text(wheel, R.id.Last));
		// Clears the recorded toasts so the next check sees only a toast raised after the reset.
		ShadowToast.reset();
		pick(wheel, today(-5));
		assertEquals("Select Option", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(wheel, R.id.date));
	}

	@Test
	public void newerWheelGivesDueDateAndLastPeriod() {
		PregnancyWheelActivityNew wheel = open(PregnancyWheelActivityNew.class);
		click(wheel, R.id.Last);
		// The start values are the same as on the older screen, but the date is formatted without
		// the comma.
		assertEquals(format("EEEEEE, dd MMMM yyyy", today(280)), text(wheel, R.id.date));
		assertEquals("0 Week 0 Day", text(wheel, R.id.gesage));

		click(wheel, R.id.Due);
		// A last period in a month of another length than this one, so a month slip would show.
		Calendar last = today(0);
		last.set(Calendar.DAY_OF_MONTH, 10);
		do {
			last.add(Calendar.MONTH, -1);
		} while (last.getActualMaximum(Calendar.DAY_OF_MONTH) == today(0).getActualMaximum(Calendar.DAY_OF_MONTH));
		pick(wheel, dueFor(last));
		assertEquals("Last Menstrual Period:", text(wheel, R.id.result));
		assertEquals(format("EEEEEE dd MMMM yyyy", last), text(wheel, R.id.date));
		// Unlike the older screen, the expected text uses Weeks and Days whatever the counts, so 1
		// day is expected as 1 Days.
		assertEquals(daysSince(last) / 7 + " Weeks " + daysSince(last) % 7 + " Days", text(wheel, R.id.gesage));
		assertEquals("", text(wheel, R.id.trimester));
	}

	@Test
	public void newerWheelResetForgetsThePickedDate() {
		PregnancyWheelActivityNew wheel = open(PregnancyWheelActivityNew.class);
		click(wheel, R.id.Last);
		// A date in another month than today's, and not in January, which the wheel reads as unset.
		Calendar picked = today(0);
		picked.set(Calendar.DAY_OF_MONTH, 15);
		picked.set(Calendar.MONTH, picked.get(Calendar.MONTH) == Calendar.JUNE ? Calendar.JULY : Calendar.JUNE);
		pick(wheel, picked);
		confirmReset(wheel);
		assertEquals("", text(wheel, R.id.date));
		// The reset itself raises no Select Option toast.
		assertNull(ShadowToast.getTextOfLatestToast());

		click(wheel, R.id.Due);
		// After the reset, Due with no pick works from today again, not from the June or July date
		// picked before.
		assertEquals(format("EEEEEE dd MMMM yyyy", lastPeriodFor(today(0))), text(wheel, R.id.date));
		// The picker still updates the result, and after another reset waits for a mode.
		pick(wheel, today(60));
		assertEquals(format("EEEEEE dd MMMM yyyy", lastPeriodFor(today(60))), text(wheel, R.id.date));
		confirmReset(wheel);
		// After the second reset, a pick waits for a mode and fills nothing.
		pick(wheel, today(-3));
		assertEquals("", text(wheel, R.id.date));
	}
}
