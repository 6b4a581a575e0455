/*
 * A four-way unit converter: the user types into ed_lbs and the result appears in ed_kg for every
 * pair, whatever the field names say. Picking a list row sets the two unit labels, saves the pair
 * key in shared preferences and converts the current input at once. The text watcher reads that
 * key back on each change and calls the matching convert method. Each convert method sets the
 * labels again, parses the input as a float and writes the result; on bad input, the ml, mg and C
 * methods clear both fields and show a toast.
 */
package com.welmelio.protocol.srems;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Converts the typed value using the unit pair last picked in the list. The choice is stored under
 * "conversion" in the "SREMSSP" preferences, and the screen opens on lbs/kg.
 */
public class ConverterActivity extends Activity {
	/**
	 * textview2 labels the input unit and textview33 the output unit.
	 */
	private TextView textview2, textview33;
	/**
	 * ed_lbs is the input and ed_kg the output for all four pairs; ed3 and ed4 take turns being
	 * visible.
	 */
	private EditText ed_kg, ed_lbs, ed3, ed4;
	private ListView listView;
	/**
	 * Row order must match the position checks in the click listener: 0 lbs/kg, 1 ml/l, 2 mg/g, 3
	 * C/F.
	 */
	String[] m_string = { "LBS to KG", "ML to L", "MG to G", "C to F" };
	private SharedPreferences.Editor editor;
	private SharedPreferences sharedPreferences;

	private void convertFromLbsToKg(String lbs) {
		try {
			textview2.setText("lbs");
			textview33.setText("kg");
			// Example: "10" gives 10 / 2.2046, about 4.536. On bad input only the log is written
			// and ed_kg keeps its last value.
			float value1 = Float.parseFloat(lbs) / 2.2046f;

			String data = String.valueOf(value1);
			ed_kg.setText(data);

		} catch (Exception e) {
			Log.e("Exception : ", e.toString());
		}

	}
	
	private void convertFromKgToLbs(String kg) {
		Log.e("kg data : ", ""+kg);
		try {
			textview2.setText("lbs");
			textview33.setText("kg");
			// Multiplies by the same factor, so 4.536 kg gives back about 10 lbs; the result goes
			// into ed_lbs, which fires the watcher on that field.
			float value1 = Float.parseFloat(kg) * 2.2046f;

			String data = String.valueOf(value1);
			ed_lbs.setText(data);
			Log.e("result ; ", ""+value1);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	

	private void convertFromLbsToKg1(String lbs) {
		try {
			textview2.setText("lbs");
			textview33.setText("kg");

			float value1 = Float.parseFloat(lbs) / 2.2046f;
			String data = String.valueOf(value1);
			ed_kg.setText(data);

		} catch (Exception e) {
			// Unlike convertFromLbsToKg, a parse failure here also empties ed_kg, so no stale
			// result stays.
			ed_kg.setText("");
			Log.e("Exception : ", e.toString());
		}

	}

	private void convertFromMLToL(String ml) {
		try {
			textview2.setText("ml");
			textview33.setText("l");
			// Example: "2500" ml gives 2.5 l.
			float value1 = Float.parseFloat(ml) / 1000;
			ed_kg.setText(String.valueOf(value1));

		} catch (Exception e) {
			// Clearing ed_lbs fires its watcher again, which stops at the blank check, so this
			// does not loop.
			ed_lbs.setText("");
			ed_kg.setText("");
			Log.e("Exception : ", e.toString());
			Toast.makeText(getApplicationContext(), "Plz. Enter valid value",
					Toast.LENGTH_SHORT).show();
		}

	}

	private void convertFromMGtoG(String mg) {
		try {
			textview2.setText("mg");
			textview33.setText("g");
			float value1 = Float.parseFloat(mg) / 1000;
			ed_kg.setText(String.valueOf(value1));

		} catch (Exception e) {
			ed_lbs.setText("");
			ed_kg.setText("");
			Log.e("Exception : ", e.toString());
			Toast.makeText(getApplicationContext(), "Plz. Enter valid value",
					Toast.LENGTH_SHORT).show();
		}

	}

	private void convertFromCtoF(String c) {
		try {
			textview2.setText("c");
			textview33.setText("f");

			// Example: 37 gives about 98.6, and -40 gives -40.0.
			float value1 = (Float.parseFloat(c) * 9 / 5) + 32;
			ed_kg.setText(String.valueOf(value1));

		} catch (Exception e) {
			if (c.equals("-")) {
				// a lone minus sign starts a negative temperature: only the result is cleared
				ed_kg.setText("");
				return;
			}
			ed_lbs.setText("");
			ed_kg.setText("");
			Log.e("Exception : ", e.toString());
			Toast.makeText(getApplicationContext(), "Plz. Enter valid value",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.converter_activity_new);

		Toolbar toolbar = (Toolbar) findViewById(R.id.actionBar);
		TextView mTitleTextView = (TextView) toolbar
				.findViewById(R.id.title_text_my1);
		mTitleTextView.setText("Conversion");

		ImageView add = (ImageView) toolbar.findViewById(R.id.imageView1);
		add.setVisibility(View.VISIBLE);
		add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		sharedPreferences = getSharedPreferences("SREMSSP", Context.MODE_PRIVATE);
		// One editor is kept for the whole activity, and each putString is followed by commit so
		// the watcher reads the new value right after.
		editor = sharedPreferences.edit();

		textview2 = (TextView) findViewById(R.id.textView2);
		textview33 = (TextView) findViewById(R.id.textView33);

		ed_kg = (EditText) findViewById(R.id.editText2);
		ed_lbs = (EditText) findViewById(R.id.editText1);
		ed3 = (EditText) findViewById(R.id.editText3);
		ed4 = (EditText) findViewById(R.id.editText4);

		// Tapping ed3 hides it and shows ed4 emptied; tapping ed4 does the reverse, so the two
		// fields swap places.
		ed3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ed4.setText("");
				ed3.setVisibility(View.GONE);
				ed4.setText("");
				ed4.setVisibility(View.VISIBLE);
			}
		});

		ed4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ed4.setVisibility(View.GONE);
				ed3.setText("");
				ed3.setVisibility(View.VISIBLE);
			}
		});

		listView = (ListView) findViewById(R.id.listView_Converter);
		ArrayAdapter<String> array = new ArrayAdapter<String>(
				getApplicationContext(), R.layout.single_row,
				R.id.textView1_sinle_row, m_string);
		listView.setAdapter(array);
		// Before any pair is picked, this shows the lbs/kg labels and puts "0.0" in ed_kg, and the
		// pair they show is stored.
		convertFromLbsToKg("0");
		// This overwrites any pair saved by an earlier visit.
		editor.putString("conversion", "LBStoKG");
		editor.commit();

		ed_lbs.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Convert with the unit pair last picked in the list
				if (!ed_lbs.getText().toString().trim().equals("")) {
					{
						// Blank input is skipped and the previous result stays.
						if (sharedPreferences.getString("conversion",
								"notfound").equals("LBStoKG")) {
							// The four keys differ, so at most one branch runs; a missing key
							// gives "notfound", which matches none, so nothing converts.
							convertFromLbsToKg1(ed_lbs.getText().toString().trim());
						}

						if (sharedPreferences.getString("conversion",
								"notfound").equals("MLtoL")) {
							convertFromMLToL(ed_lbs.getText().toString().trim());
						}

						if (sharedPreferences.getString("conversion",
								"notfound").equals("MGtoG")) {
							convertFromMGtoG(ed_lbs.getText().toString().trim());
						}

						if (sharedPreferences.getString("conversion",
								"notfound").equals("CtoF")) {
							convertFromCtoF(ed_lbs.getText().toString().trim());
						}

					}
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				// Writes "button" = "mylbs" and commits it before each edit of ed_lbs.
				editor.putString("button", "mylbs");
				editor.commit();

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (position == 0) {
					textview2.setText("lbs");
					textview33.setText("kg");
					// The key strings written here must equal the ones the watcher compares, or
					// typing stops converting after a pick.
					editor.putString("conversion", "LBStoKG");
					editor.commit();
					if (ed_lbs.getText().toString().trim().equals("")) {
						// With empty input, "0" is converted, so the output shows 0.0 for lbs, ml
						// and mg and 32.0 for C to F.
						convertFromLbsToKg("0");
					} else {
						convertFromLbsToKg1(ed_lbs.getText().toString().trim());
					}
				}

				if (position == 1) {
					textview2.setText("ml");
					textview33.setText("l");
					editor.putString("conversion", "MLtoL");
					editor.commit();
					if (ed_lbs.getText().toString().trim().equals("")) {
						convertFromMLToL("0");
					} else {
						convertFromMLToL(ed_lbs.getText().toString().trim());
					}
				}

				if (position == 2) {
					textview2.setText("mg");
					textview33.setText("g");
					editor.putString("conversion", "MGtoG");
					editor.commit();
					if (ed_lbs.getText().toString().trim().equals("")) {
						convertFromMGtoG("0");
					} else {
						convertFromMGtoG(ed_lbs.getText().toString().trim());
					}
				}

				if (position == 3) {
					textview2.setText("c");
					textview33.setText("f");
					editor.putString("conversion", "CtoF");
					editor.commit();
					if (ed_lbs.getText().toString().trim().equals("")) {
						convertFromCtoF("0");
					} else {
						convertFromCtoF(ed_lbs.getText().toString().trim());
					}
				}
			}
		});

	}

}
