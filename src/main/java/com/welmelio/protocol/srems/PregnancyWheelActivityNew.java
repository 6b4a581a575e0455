/*
 * Shows a pregnancy date calculation for the date in a DatePicker, in one of two modes chosen by
 * buttons. In last-period mode (flag 1) the picked date is the last menstrual period, and the
 * screen shows the due date 280 days later with gestational age and trimester. In due-date mode
 * (flag 2) the picked date is the due date, and the screen shows the last period 9 months and 7
 * days earlier with gestational age. Picker changes and button presses both go to datepicker(),
 * which dispatches on flag and rewrites the shared dateandtime calendar. getNumberOfDays clears
 * the picked and derived date fields after each use, so the next call reads the picker again.
 */
package com.welmelio.protocol.srems;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;

public class PregnancyWheelActivityNew extends Activity {
	TextView datetime, gesage, trimester;
	Calendar dateandtime;
	Button due, last, reset;
	boolean islast;
	String duedate, lastperiod;
	private DatePicker datePicker;
	private DatePicker.OnDateChangedListener dateChanged;
	TextView resulttitle;
	/**
	 * flag picks the mode: 0 none, 1 last period entered, 2 due date entered. my_day, my_month and
	 * my_year hold the last date reported by the picker listener, with a 0-based month; all zero
	 * means no pick is waiting.
	 */
	int flag = 0, my_day, my_month, my_year;
	long diff = 0;
	String fromDate = "", toDate = "";
	/**
	 * from_* is today's date as of onCreate, and to_* is the last period derived in due-date mode;
	 * both keep 1-based months for getNumberOfDays.
	 */
	int from_day = 0, from_month = 0, from_year = 0, to_day = 0, to_month = 0,
			to_year = 0;
	/**
	 * Index 0 is blank so that each month name sits at its 1-based month number.
	 */
	String month_name[] = { "", "January", "February", "March", "April", "May",
			"June", "July", "August", "September", "October", "November",
			"December" };
	/**
	 * Last result of getNumberOfDays; kept so that a failed computation returns the previous
	 * count.
	 */
	private long diffDays;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Working calendar shared by both modes; each calculation first writes the chosen date
		// into it, so values left from an earlier call don't carry over.
		dateandtime = Calendar.getInstance(Locale.US);
		this.setContentView(R.layout.pregnancy_wheel);

		Toolbar toolbar = (Toolbar) findViewById(R.id.actionBar);
		TextView tv = (TextView) toolbar.findViewById(R.id.title_text_my1);
		tv.setText("Pregnancy Wheel");
		ImageView icon = (ImageView) toolbar.findViewById(R.id.imageView1);
		icon.setVisibility(View.VISIBLE);
		icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PregnancyWheelActivityNew.this.finish();
			}
		});

		datePicker = (DatePicker) this.findViewById(R.id.datePicker);
		// The picker starts on today; each change stores the picked date and recomputes for the
		// current mode.
		datePicker.init(dateandtime.get(Calendar.YEAR),
				dateandtime.get(Calendar.MONTH),
				dateandtime.get(Calendar.DAY_OF_MONTH),
				dateChanged = new DatePicker.OnDateChangedListener() {
					@Override
					public void onDateChanged(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {

						my_day = dayOfMonth;
						my_month = monthOfYear;
						my_year = year;
						datepicker();
					}
				});

		last = (Button) this.findViewById(R.id.Last);
		due = (Button) this.findViewById(R.id.Due);
		reset = (Button) this.findViewById(R.id.reset);
		resulttitle = (TextView) this.findViewById(R.id.result);
		datetime = (TextView) this.findViewById(R.id.date);
		gesage = (TextView) this.findViewById(R.id.gesage);
		trimester = (TextView) this.findViewById(R.id.trimester);

		Calendar c = Calendar.getInstance();

		Log.e("*Day : ", "" + c.get(Calendar.DAY_OF_MONTH));
		Log.e("*Month : ", "" + (c.get(Calendar.MONTH) + 1));
		Log.e("*Year : ", "" + c.get(Calendar.YEAR));

		// Captured once here, so "today" in the due-date mode day count is the day the screen was
		// opened, not the day of the calculation.
		from_month = c.get(Calendar.MONTH) + 1;
		from_day = c.get(Calendar.DAY_OF_MONTH);
		from_year = c.get(Calendar.YEAR);

		// Switching mode clears the age text first and recomputes at once from the picker's
		// current date.
		last.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				gesage.setText("");
				last.setBackgroundColor(Color.parseColor("#5C7971"));
				last.setTextColor(Color.parseColor("#ffffff"));
				due.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.pregnancybutton_grdient));
				due.setTextColor(Color.parseColor("#5C7971"));
				flag = 1;
				resulttitle.setText("Estimated Due Date:");
				datepicker();
			}
		});

		// Due-date mode; the same steps with the roles of the two buttons swapped.
		due.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				gesage.setText("");
				due.setBackgroundColor(Color.parseColor("#5C7971"));
				due.setTextColor(Color.parseColor("#ffffff"));
				last.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.pregnancybutton_grdient));
				last.setTextColor(Color.parseColor("#5C7971"));
				flag = 2;

				resulttitle.setText("Last Menstrual Period:");
				datepicker();
			}
		});

		reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Reset asks for confirmation; only the positive button changes anything.
				AlertDialog.Builder builder = new AlertDialog.Builder(
						PregnancyWheelActivityNew.this);
				builder.setMessage(
						"Would you like to reset your program? This will clear all of your data")
						.setPositiveButton("Reset",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										// clear() drops any waiting pick, and flag 0 makes later
										// picker changes only reset dateandtime to today.
										PregnancyWheelActivityNew.this.clear();
										flag = 0;
										due.setText("Due Date");
										last.setText("Last Period");
										for (int i = 1; i <= 2; i++) {
											gesage.setText("");
											datetime.setText("");
											trimester.setText("");
										}

										final Calendar c = Calendar
												.getInstance();
										int mYear = c.get(Calendar.YEAR);
										int mMonth = c.get(Calendar.MONTH);
										int mDay = c.get(Calendar.DAY_OF_MONTH);

										// Reinitialising moves the picker to today with the
										// listener set in onCreate. With the mode back at 0, a date
										// change shows nothing until a mode button is pressed.
										datePicker.init(mYear, mMonth, mDay,
												dateChanged);
										last.setBackgroundDrawable(getResources()
												.getDrawable(
														R.drawable.pregnancybutton_grdient));
										last.setText("Last Period");
										last.setTextColor(Color
												.parseColor("#5C7971"));

										due.setBackgroundDrawable(getResources()
												.getDrawable(
														R.drawable.pregnancybutton_grdient));
										due.setTextColor(Color
												.parseColor("#5C7971"));
										due.setText("Due Date");
									}
								})
						.setNegativeButton("Cancel",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										// User cancelled the dialog
										dialog.cancel();
									}
								});
						builder.show();
					}

		});
	}

	/**
	 * Last-period mode takes the picker's date as the last period and shows the due date 280 days
	 * (40 weeks) later. It then moves dateandtime back and derives gestational age and trimester
	 * from the days up to today. Example: a last period of 1 January 2024 shows "Monday, 07
	 * October 2024".
	 */
	private void addingDaysToDate() {

		int month = datePicker.getMonth() + 1;
		int day = datePicker.getDayOfMonth();
		int year = datePicker.getYear();

		dateandtime.set(Calendar.YEAR, year);
		// DatePicker months are 0-based; the +1 above is undone here.
		dateandtime.set(Calendar.MONTH, month - 1);
		dateandtime.set(Calendar.DAY_OF_MONTH, day);
		Calendar newDate = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		lastperiod = sdf.format(dateandtime.getTime());

		dateandtime.add(Calendar.DAY_OF_MONTH, 280);

		dateandtime.set(Calendar.YEAR, dateandtime.get(Calendar.YEAR));
		dateandtime.set(Calendar.MONTH, dateandtime.get(Calendar.MONTH));
		dateandtime.set(Calendar.DATE, dateandtime.get(Calendar.DATE));
		SimpleDateFormat sdf1 = new SimpleDateFormat("EEEEEE, dd MMMM yyyy");
		datetime.setText(sdf1.format(dateandtime.getTime()));

		// Undoing the 280 days puts dateandtime back on the last period for the age count below.
		dateandtime.add(Calendar.DAY_OF_MONTH, -280);

		// When the last period is later than today, the method returns before gestational age and
		// trimester are shown.
		if (dateandtime.get(Calendar.YEAR) == newDate.get(Calendar.YEAR)
				&& dateandtime.get(Calendar.DAY_OF_YEAR) > newDate
				.get(Calendar.DAY_OF_YEAR)
				|| dateandtime.get(Calendar.YEAR) > newDate.get(Calendar.YEAR)) {
			return;
		} else {
			// daysSince gets the last period and today, and the count splits into weeks and days.
			// For example, 93 days gives 13 weeks 2 days, shown as "13 Weeks 2 Days" with Second
			// Trimester.
			int day_val = PregnancyWheelActivity.daysSince(dateandtime, newDate);
			int days = day_val % 7;
			int weeks = day_val / 7;

			// "Week" is used for 0 or 1 week and "Day" for 0 or 1 day; the four branches cover
			// each pairing of these with the plural forms.
			if ((weeks == 0 || weeks == 1)
					&& (days == 1 || days == 0)) {
				String date_string = String.valueOf(weeks) + " Week "+ String.valueOf(days) + " Day";
				gesage.setText(date_string);
			} else if (weeks > 1 && (days == 1 || days == 0)) {
				String date_string = String.valueOf(weeks) + " Weeks "+ String.valueOf(days) + " Day";
				gesage.setText(date_string);
			} else if ((weeks == 0 || weeks == 1) && days > 1) {
				String date_string = String.valueOf(weeks) + " Week "+ String.valueOf(days) + " Days";
				gesage.setText(date_string);
			} else if (weeks > 1 && days > 1) {
				String date_string = String.valueOf(weeks) + " Weeks "+ String.valueOf(days) + " Days";
				gesage.setText(date_string);

			}
			
			// Week 0 with some days counts as first trimester. With 0 weeks and 0 days, or 45
			// weeks or more, the trimester text is left as it was.
			if (weeks == 0 && days != 0) {
				trimester.setText("First Trimester");
			}

			// Bands: weeks 1-12 first, 13-27 second, 28-42 third, 43-44 Post Dates.
			if (weeks >= 1 && weeks < 13) {
				trimester.setText("First Trimester");
			} else if (weeks >= 13 && weeks < 28) {
				trimester.setText("Second Trimester");
			} else if (weeks >= 28 && weeks < 43) {
				trimester.setText("Third Trimester");
			} else if (weeks >= 43 && weeks < 45) {
				trimester.setText("Post Dates");
			}
		}
	}

	/**
	 * Dispatches on flag: 1 runs addingDaysToDate, 2 computes the last period from a due date, and
	 * 0 only resets dateandtime to today. Called from the picker listener and from both mode
	 * buttons.
	 */
	public void datepicker() {

		Calendar newDate = Calendar.getInstance();
		if (flag == 1) {
			addingDaysToDate();
		} else if (flag == 2) {

			Log.d("day ", "" + my_day);
			Log.d("date ", "" + my_month);
			Log.d("year ", "" + my_year);

			// A waiting pick from the listener is used first; otherwise, as after a button press,
			// the picker's current date is read.
			if (my_day != 0 && my_month != 0 && my_year != 0) {
				dateandtime.set(Calendar.DAY_OF_MONTH, my_day);
				dateandtime.set(Calendar.MONTH, my_month);
				dateandtime.set(Calendar.YEAR, my_year);
			} else {
				Log.d("&&date ", "" + datePicker.getDayOfMonth());
				Log.d("&&month ", "" + datePicker.getMonth());
				Log.d("&&year ", "" + datePicker.getYear());
				dateandtime.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
				dateandtime.set(Calendar.MONTH, datePicker.getMonth());
				dateandtime.set(Calendar.YEAR, datePicker.getYear());
			}
			// Due date minus 9 months, then minus 7 days, gives the last period; e.g. 14 October
			// 2024 becomes 14 January 2024 and then 7 January 2024. Calendar.add clamps the day
			// when the target month is shorter, so 30 November 2024 minus 9 months is 29 February
			// 2024.
			dateandtime.add(Calendar.MONTH, -9);
			dateandtime.add(Calendar.DAY_OF_MONTH, -7);

			Log.i("date : ", (dateandtime.get(Calendar.MONTH) + 1) + "-"
					+ dateandtime.get(Calendar.DAY_OF_MONTH) + "-"
					+ dateandtime.get(Calendar.YEAR));

			Log.i("---------------", "---------------");
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
			// duedate holds the derived last period, formatted dd-MM-yyyy.
			duedate = sdf.format(dateandtime.getTime());

			dateandtime.set(Calendar.YEAR, dateandtime.get(Calendar.YEAR));
			dateandtime.set(Calendar.MONTH, dateandtime.get(Calendar.MONTH));
			dateandtime.set(Calendar.DATE, dateandtime.get(Calendar.DATE));
			SimpleDateFormat sdf1 = new SimpleDateFormat("EEEEEE dd MMMM yyyy");
			datetime.setText(sdf1.format(dateandtime.getTime()));

			Log.e("Day : ", "" + dateandtime.get(Calendar.DAY_OF_MONTH));
			Log.e("Month : ", "" + (dateandtime.get(Calendar.MONTH) + 1));
			Log.e("Year : ", "" + dateandtime.get(Calendar.YEAR));

			// Stored with a 1-based month for getNumberOfDays, which subtracts 1 again.
			to_month = dateandtime.get(Calendar.MONTH) + 1;
			to_day = dateandtime.get(Calendar.DAY_OF_MONTH);
			to_year = dateandtime.get(Calendar.YEAR);

			// Appends year, month and day without padding, so 7 January 2024 adds "202417";
			// clear() empties it again during the day count below.
			toDate += (String.valueOf(dateandtime.get(Calendar.YEAR)) + String
					.valueOf(dateandtime.get(Calendar.MONTH) + 1))
					+ String.valueOf(dateandtime.get(Calendar.DAY_OF_MONTH));
			Log.e("*toDate : ", "" + toDate);

			Log.e("LMP Date : ", ""
					+ new SimpleDateFormat("EEEEEE MMMM dd yyyy")
							.format(dateandtime.getTime()));

			// Adds back the 9 months and 7 days; the date is set to today at the end of this
			// branch anyway.
			dateandtime.add(Calendar.MONTH, 9);
			dateandtime.add(Calendar.DAY_OF_MONTH, 7);

			// getting result
			String date_string = "";
			// Days from the last period to the day the screen opened; e.g. 100 days gives "14
			// Weeks 2 Days". Unlike last-period mode, the labels stay plural for any count.
			int days = (int) getNumberOfDays();
			int weeks = days / 7;
			int remainingDays = days % 7;
			date_string = weeks + " Weeks " + remainingDays + " Days";

			// A last period still to come gives no gestational age.
			gesage.setText(days < 0 ? "" : date_string);

			// Due-date mode shows no trimester, so text left from last-period mode is cleared.
			trimester.setText("");

			// Leaves dateandtime on today before the next calculation.
			dateandtime.set(Calendar.YEAR, newDate.get(Calendar.YEAR));
			dateandtime.set(Calendar.MONTH, newDate.get(Calendar.MONTH));
			dateandtime.set(Calendar.DATE, newDate.get(Calendar.DATE));
		} else {
			dateandtime.set(Calendar.YEAR, newDate.get(Calendar.YEAR));
			dateandtime.set(Calendar.MONTH, newDate.get(Calendar.MONTH));
			dateandtime.set(Calendar.DATE, newDate.get(Calendar.DATE));
		}

	}

	private void newTask() {
		String getDateTime = datetime.getText().toString();
		Log.e("getDateTime : ", "" + getDateTime);

		StringTokenizer st = new StringTokenizer(getDateTime, ", ");

		ArrayList<String> al = new ArrayList<String>();
		while (st.hasMoreTokens()) {
			al.add(st.nextToken());
		}
		Log.d(">>>> ", "" + Arrays.toString(al.toArray()));

		String day = al.get(1);
		String month = al.get(2);
		String year = al.get(3);
		int month_val = 0;
		for (month_val = 0; month_val < month_name.length; month_val++) {

			if (month_name[month_val].equalsIgnoreCase(al.get(2))) {
				break;
			}
		}
		month = month_name[month_val];
		Log.d("day : ", "" + day);
		Log.d("month : ", "" + month);
		Log.d("year : ", "" + year);

		Calendar cal = Calendar.getInstance();
		cal.set(Integer.parseInt(year), month_val, Integer.parseInt(day));
		Date date = cal.getTime();
		Log.d("#### ", "" + date.getDay());
		Log.d("#### ", "" + date.getDate());
		Log.d("#### ", "" + date.getMonth());
		Log.d("#### ", "" + (date.getYear() + 1900));

		cal.add(Calendar.MONTH, -9);
		cal.add(Calendar.DAY_OF_MONTH, -7);
		Log.i("date : ", (cal.get(Calendar.MONTH) + 1) + "-"
				+ cal.get(Calendar.DAY_OF_MONTH) + "-"
				+ cal.get(Calendar.YEAR));

	}

	/**
	 * Whole days from the to_* date to today, as milliseconds divided by 86,400,000 and rounded.
	 * Both hold 1-based months. The result is positive when the to date is earlier. Both calendars
	 * keep the current time of day, so only the date parts differ. On an exception, the previous
	 * diffDays value is returned.
	 */
	private long getNumberOfDays() {

		try {

			Calendar calendar1 = Calendar.getInstance();
			Calendar calendar2 = Calendar.getInstance();
			calendar2.set(from_year, from_month - 1, from_day);
			calendar1.set(to_year, to_month - 1, to_day);

			long milliseconds1 = calendar1.getTimeInMillis();
			long milliseconds2 = calendar2.getTimeInMillis();
			long diff = milliseconds2 - milliseconds1;
			long diffSeconds = diff / 1000;
			long diffminutes = diff / (60 * 1000);
			long diffHours = diff / (60 * 60 * 1000);
			// Rounded, so a daylight saving change between the two dates costs no day.
			diffDays = Math.round(diff / (24 * 60 * 60 * 1000d));

			Log.e("Number of days : ", "" + diffDays);
			// Zeroing my_* here means a later button press reads the picker rather than an old
			// pick.
			clear();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return diffDays;

	}

	/**
	 * Forgets the picked date and the derived last period; flag and diffDays stay.
	 */
	private void clear() {
		my_day = my_month = my_year = 0;
		to_day = to_month = to_year = 0;
		toDate = "";
	};

}
