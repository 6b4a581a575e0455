/*
 * Pregnancy date calculator screen: the user picks a mode button and a date, and the activity
 * shows either an estimated due date (picked last period plus 280 days) or a last menstrual period
 * (picked due date minus 9 months and 7 days), plus the gestational age in weeks and days and a
 * trimester label. Mode buttons and picker changes both go through datePicker(), which dispatches
 * on the shared flag field to one of two compute methods. Those methods use the dateandtime
 * calendar as scratch: they set it from the picker, shift it, shift it back, and count days to
 * today with daysSince(). A reset dialog clears the results and mode and reinitialises the picker
 * to today.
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
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class PregnancyWheelActivity extends Activity {

	/**
	 * Shared scratch calendar; each compute method overwrites its year, month and day from the
	 * picker before use, so only its time of day carries over, and daysSince ignores that.
	 */
	private Calendar dateandtime;
	private DatePicker datePicker;
	private Button btn_last, btn_due, btn_reset;
	private TextView tv_datetime, tv_gesage, tv_resulttitle, tv_trimester;
	private String lastperiod;
	/**
	 * Mode: 0 means no mode chosen, 1 means the picked date is a last period, 2 means it is a due
	 * date.
	 */
	int flag = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pregnancy_wheel);
		
		setActionBar();
		
		// Holds the current moment here only so its year, month and day can seed the picker below.
		dateandtime = Calendar.getInstance(Locale.US);

		// init must run before the picker listener is attached, because the compute path writes to
		// the text views that init looks up.
		init();

		datePicker = (DatePicker) findViewById(R.id.datePicker);

		// Calendar.MONTH is 0-based, matching the 0-based monthOfYear the picker reports back.
		datePicker.init(dateandtime.get(Calendar.YEAR),
				dateandtime.get(Calendar.MONTH),
				dateandtime.get(Calendar.DAY_OF_MONTH),
				new DatePicker.OnDateChangedListener() {

					@Override
					public void onDateChanged(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {

						datePicker(year, monthOfYear, dayOfMonth);
					}

				});

	}

	// DatePicker execution

	private void datePicker(int year, int monthOfYear, int dayOfMonth) {
		// The three arguments reach only these log lines; both compute methods read the date
		// straight from the picker widget.
		Log.d("-----------", "-----------");
		Log.e("year : ", year + "");
		Log.e("month : ", (monthOfYear + 1) + "");
		Log.e("day : ", dayOfMonth + "");
		Log.d("-----------", "-----------");

		// With no mode chosen, a date change only shows a toast and nothing is computed.
		if (flag == 0) {

			Toast.makeText(getApplicationContext(), "Select Option",
					Toast.LENGTH_SHORT).show();
		}
		if (flag == 1) {
			addingDaysToDate();
		}
		if (flag == 2) {
			getLastMenstrualPeriod();
		}
	}

	// To get the user selected Date

	private void getLastMenstrualPeriod() {

		// The +1 here and the -1 below cancel out, so the calendar gets the picker's 0-based month
		// unchanged.
		int month = datePicker.getMonth() + 1;
		int day = datePicker.getDayOfMonth();
		int year = datePicker.getYear();

		dateandtime.set(Calendar.YEAR, year);
		dateandtime.set(Calendar.MONTH, month - 1);
		dateandtime.set(Calendar.DAY_OF_MONTH, day);

		Calendar current = Calendar.getInstance();

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
		lastperiod = simpleDateFormat.format(dateandtime.getTime());

		Log.i("last period : " + dateandtime.getTime(), "" + lastperiod);

		// Months go back first, then days: a picked due date of 10 Oct 2024 becomes 10 Jan 2024,
		// then 3 Jan 2024, which is shown as the last period.
		dateandtime.add(Calendar.MONTH, -9);
		dateandtime.add(Calendar.DATE, -7);

		dateandtime.set(Calendar.YEAR, dateandtime.get(Calendar.YEAR));
		dateandtime.set(Calendar.MONTH, dateandtime.get(Calendar.MONTH));
		dateandtime.set(Calendar.DAY_OF_MONTH, dateandtime.get(Calendar.DATE));

		tv_datetime.setText(new SimpleDateFormat("EEEEEE, dd MMMM yyyy")
				.format(dateandtime.getTime()));

		Log.d("-----------", "-----------");
		Log.e("dateandtime.get(Calendar.DAY_OF_YEAR) : ",
				dateandtime.get(Calendar.DAY_OF_YEAR) + "");
		Log.e("current.get(Calendar.DAY_OF_YEAR : ",
				current.get(Calendar.DAY_OF_YEAR) + "");
		Log.e("dateandtime.get(Calendar.YEAR) : ",
				dateandtime.get(Calendar.YEAR) + "");
		Log.d("-----------", "-----------");

		// Age is computed only when the start date is not later than today. Otherwise the age and
		// trimester fields keep their previous text.
		if ((dateandtime.get(Calendar.YEAR) < current.get(Calendar.YEAR)
				|| dateandtime.get(Calendar.DAY_OF_YEAR) <= current
				.get(Calendar.DAY_OF_YEAR))
				&& dateandtime.get(Calendar.YEAR) <= current
						.get(Calendar.YEAR)) {

			// Here the age is measured from the derived last period, not from the picked due date.
			int elapsed = daysSince(dateandtime, current);
			// Example: 100 elapsed days give Weeks 14 and Days 2, shown as "14 Weeks 2 Days".
			int Days = elapsed % 7;
			int Weeks = elapsed / 7;

			// "Week" is used for 0 or 1 weeks and "Day" for 0 or 1 days; the four branches cover
			// every non-negative pair, and the guard above keeps elapsed non-negative.
			if ((Weeks == 0 || Weeks == 1) && (Days == 1 || Days == 0)) {

				String gesAge = String.valueOf(Weeks) + " Week "
						+ String.valueOf(Days) + " Day";

				tv_gesage.setText(gesAge);
			} else if (Weeks > 1 && (Days == 1 || Days == 0)) {

				String gesAge = String.valueOf(Weeks) + " Weeks "
						+ String.valueOf(Days) + " Day";

				tv_gesage.setText(gesAge);
			} else if ((Weeks == 0 || Weeks == 1) && Days > 1) {

				String gesAge = String.valueOf(Weeks) + " Week "
						+ String.valueOf(Days) + " Days";

				tv_gesage.setText(gesAge);

			} else if (Weeks > 1 && Days > 1) {

				String gesAge = String.valueOf(Weeks) + " Weeks "
						+ String.valueOf(Days) + " Days";

				tv_gesage.setText(gesAge);

			}

			// Exactly 0 days, or 45 weeks and more, match no branch here or below, so the
			// trimester label then keeps its previous text.
			if (Weeks == 0 && Days != 0) {

				tv_trimester.setText("First Trimester");
			}

			// Bands by whole weeks: 1 to 12 first, 13 to 27 second, 28 to 42 third, 43 and 44 post
			// dates; 14 weeks gives Second Trimester.
			if (Weeks >= 1 && Weeks < 13) {

				tv_trimester.setText("First Trimester");
			} else if (Weeks >= 13 && Weeks < 28) {

				tv_trimester.setText("Second Trimester");
			} else if (Weeks >= 28 && Weeks < 43) {

				tv_trimester.setText("Third Trimester");
			} else if (Weeks >= 43 && Weeks < 45) {

				tv_trimester.setText("Post Dates");
			}
		}
		// Shifts forward by the same 9 months and 7 days, bringing the calendar back near the
		// picked due date; the next call overwrites it from the picker anyway.
		dateandtime.add(Calendar.MONTH, 9);
		dateandtime.add(Calendar.DATE, 7);
	}

	// Method for adding days to calendar and Date Formation

	private void addingDaysToDate() {

		int month = datePicker.getMonth() + 1;
		int day = datePicker.getDayOfMonth();
		int year = datePicker.getYear();

		dateandtime.set(Calendar.YEAR, year);
		dateandtime.set(Calendar.MONTH, month - 1);
		dateandtime.set(Calendar.DAY_OF_MONTH, day);

		Calendar current = Calendar.getInstance();

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
		lastperiod = simpleDateFormat.format(dateandtime.getTime());

		Log.i("last period : " + dateandtime.getTime(), "" + lastperiod);

		// The due date is the picked last period plus 280 days: 1 Jan 2024 gives 7 Oct 2024.
		dateandtime.add(Calendar.DATE, 280);

		dateandtime.set(Calendar.YEAR, dateandtime.get(Calendar.YEAR));
		dateandtime.set(Calendar.MONTH, dateandtime.get(Calendar.MONTH));
		dateandtime.set(Calendar.DAY_OF_MONTH, dateandtime.get(Calendar.DATE));

		tv_datetime.setText(new SimpleDateFormat("EEEEEE, dd MMMM yyyy")
				.format(dateandtime.getTime()));

		// Subtracting the same 280 days returns to the picked last period, so the age below is
		// measured from it.
		dateandtime.add(Calendar.DATE, -280);

		Log.d("-----------", "-----------");
		Log.e("dateandtime.get(Calendar.DAY_OF_YEAR) : ",
				dateandtime.get(Calendar.DAY_OF_YEAR) + "");
		Log.e("current.get(Calendar.DAY_OF_YEAR : ",
				current.get(Calendar.DAY_OF_YEAR) + "");
		Log.e("dateandtime.get(Calendar.YEAR) : ",
				dateandtime.get(Calendar.YEAR) + "");
		Log.d("-----------", "-----------");

		// Same on-or-before-today check as in getLastMenstrualPeriod, here applied to the picked
		// last period.
		if ((dateandtime.get(Calendar.YEAR) < current.get(Calendar.YEAR)
				|| dateandtime.get(Calendar.DAY_OF_YEAR) <= current
				.get(Calendar.DAY_OF_YEAR))
				&& dateandtime.get(Calendar.YEAR) <= current
						.get(Calendar.YEAR)) {

			int elapsed = daysSince(dateandtime, current);
			int Days = elapsed % 7;
			int Weeks = elapsed / 7;

			if ((Weeks == 0 || Weeks == 1) && (Days == 1 || Days == 0)) {

				String gesAge = String.valueOf(Weeks) + " Week "
						+ String.valueOf(Days) + " Day";

				tv_gesage.setText(gesAge);
			} else if (Weeks > 1 && (Days == 1 || Days == 0)) {

				String gesAge = String.valueOf(Weeks) + " Weeks "
						+ String.valueOf(Days) + " Day";

				tv_gesage.setText(gesAge);
			} else if ((Weeks == 0 || Weeks == 1) && Days > 1) {

				String gesAge = String.valueOf(Weeks) + " Week "
						+ String.valueOf(Days) + " Days";

				tv_gesage.setText(gesAge);

			} else if (Weeks > 1 && Days > 1) {

				String gesAge = String.valueOf(Weeks) + " Weeks "
						+ String.valueOf(Days) + " Days";

				tv_gesage.setText(gesAge);

			}

			if (Weeks == 0 && Days != 0) {

				tv_trimester.setText("First Trimester");
			}

			// Same trimester bands as in getLastMenstrualPeriod.
			if (Weeks >= 1 && Weeks < 13) {

				tv_trimester.setText("First Trimester");
			} else if (Weeks >= 13 && Weeks < 28) {

				tv_trimester.setText("Second Trimester");
			} else if (Weeks >= 28 && Weeks < 43) {

				tv_trimester.setText("Third Trimester");
			} else if (Weeks >= 43 && Weeks < 45) {

				tv_trimester.setText("Post Dates");
			}
		}

		Log.d("-----------", "-----------");
		Log.e("dateandtime.MONTH : ", dateandtime.get(Calendar.MONTH) + "");
		Log.e("dateandtime.YEAR : ", dateandtime.get(Calendar.YEAR) + "");
		Log.e("dateandtime.DAY_OF_MONTH : ",
				dateandtime.get(Calendar.DAY_OF_MONTH) + "");
		Log.d("-----------", "-----------");
	}

	/**
	 * Days from start to today: the difference in day of year plus the length of each year from
	 * the start's to today's.
	 */
	static int daysSince(Calendar start, Calendar today) {
		// Example: start 20 Dec 2023 (day 354), today 10 Jan 2024 (day 10) gives 10 - 354 = -344;
		// the loop adds 365 for 2023, giving 21 days.
		int elapsed = today.get(Calendar.DAY_OF_YEAR) - start.get(Calendar.DAY_OF_YEAR);
		// Works on a clone so the caller's start calendar is not moved; getActualMaximum yields
		// 366 for leap years.
		for (Calendar passed = (Calendar) start.clone(); passed.get(Calendar.YEAR) < today
				.get(Calendar.YEAR); passed.add(Calendar.YEAR, 1)) {
			elapsed += passed.getActualMaximum(Calendar.DAY_OF_YEAR);
		}
		return elapsed;
	}

	private void init() {

		btn_last = (Button) findViewById(R.id.Last);
		btn_due = (Button) findViewById(R.id.Due);
		btn_reset = (Button) findViewById(R.id.reset);
		tv_resulttitle = (TextView) findViewById(R.id.result);
		tv_datetime = (TextView) findViewById(R.id.date);
		tv_gesage = (TextView) findViewById(R.id.gesage);
		tv_trimester = (TextView) findViewById(R.id.trimester);

		btn_last.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Last-period mode: the picked date is a last period and the result shown is a due
				// date.
				flag = 1;

				tv_gesage.setText("");

				// The chosen button gets the filled colour and the other goes back to the gradient
				// drawable.
				btn_last.setBackgroundColor(Color.parseColor("#5C7971"));
				btn_last.setTextColor(Color.parseColor("#ffffff"));
				btn_due.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.pregnancybutton_grdient));
				btn_due.setTextColor(Color.parseColor("#5C7971"));

				tv_resulttitle.setText("Estimated Due Date:");

				// These constants only reach the log; the call computes at once for whatever date
				// the picker already shows.
				datePicker(Calendar.YEAR, Calendar.MONTH,
						Calendar.DAY_OF_MONTH);

			}
		});

		btn_due.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Due-date mode: the picked date is a due date and the result shown is a last
				// period.
				flag = 2;

				// Only the age text is cleared; the trimester label stays until a computation sets
				// it.
				tv_gesage.setText("");

				btn_due.setBackgroundColor(Color.parseColor("#5C7971"));
				btn_due.setTextColor(Color.parseColor("#ffffff"));
				btn_last.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.pregnancybutton_grdient));
				btn_last.setTextColor(Color.parseColor("#5C7971"));

				tv_resulttitle.setText("Last Menstrual Period:");

				datePicker(Calendar.YEAR, Calendar.MONTH,
						Calendar.DAY_OF_MONTH);
			}
		});

		// Reset Button listener

		btn_reset.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Reset asks for confirmation first; only the positive button changes any state.
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(
						PregnancyWheelActivity.this);
				alertDialog
						.setMessage("Would you like to reset your program? This will clear all of your data");

				alertDialog.setPositiveButton("Reset",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

								// Back to no mode, so the next picker change only shows the toast.
								flag = 0;

								btn_due.setText("Due Date");
								btn_last.setText("Last Period");

								for (int RefreshOption = 1; RefreshOption <= 2; RefreshOption++) {

									tv_gesage.setText("");
									tv_datetime.setText("");
									tv_trimester.setText("");
								}

								// A local calendar that shadows the field; the field keeps its
								// last value until the next compute call overwrites it.
								Calendar dateandtime = Calendar.getInstance();
								int year = dateandtime.get(Calendar.YEAR);
								int month = dateandtime.get(Calendar.MONTH);
								int day = dateandtime
										.get(Calendar.DAY_OF_MONTH);

								// Re-initialises the picker to today with the same listener wiring
								// as in onCreate.
								datePicker = (DatePicker) findViewById(R.id.datePicker);
								datePicker
										.init(year,
												month,
												day,
												new DatePicker.OnDateChangedListener() {

													@Override
													public void onDateChanged(
															DatePicker view,
															int year,
															int monthOfYear,
															int dayOfMonth) {
														datePicker(year,
																monthOfYear,
																dayOfMonth);
													}
												});

								btn_last.setBackgroundDrawable(getResources()
										.getDrawable(
												R.drawable.pregnancybutton_grdient));
								btn_last.setText("Last Period");
								btn_last.setTextColor(Color
										.parseColor("#5C7971"));
								btn_due.setBackgroundDrawable(getResources()
										.getDrawable(
												R.drawable.pregnancybutton_grdient));
								btn_due.setTextColor(Color.parseColor("#5C7971"));
								btn_due.setText("Due Date");
							}
						});

				alertDialog.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

								// Cancel leaves mode, results and picker as they were.
								dialog.cancel();
							}
						});

				alertDialog.show();
			}
		});
	}
	
	private void setActionBar(){
		// Called after setContentView, since these lookups need the inflated layout.
		Toolbar lActionbar = (Toolbar)findViewById(R.id.actionBar);
		TextView lTitle = (TextView)lActionbar.findViewById(R.id.title_text_my1);
		lTitle.setText("Pregnancy Wheel");
		
		ImageView lImg = (ImageView)lActionbar.findViewById(R.id.imageView1);
		lImg.setVisibility(View.VISIBLE);
		lImg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The toolbar image acts as a back control by closing this activity.
				finish();				
			}
		});
		
	}

}
