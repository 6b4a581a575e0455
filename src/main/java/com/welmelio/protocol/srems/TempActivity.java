/*
 * Converts a typed weight between pounds and kilograms and forwards a kilogram figure. Two text
 * watchers keep each input's converted value in its result field. Touch listeners on the result
 * fields switch which direction is active by clearing the other pair and moving focus. Done reads
 * the kilograms, typed or converted from pounds, then finishes this screen and opens the next one;
 * with neither present it shows a toast. Slide animations run on entry, resume and pause.
 */
package com.welmelio.protocol.srems;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Weight entry with two pairs of fields. ed_pounds is converted into ed4, and ed_kg is converted
 * into ed3. Whichever kilogram value is present goes to the burns page (WebViewActivity).
 */
public class TempActivity extends Activity {

	private EditText ed_pounds, ed_kg, ed3, ed4;
	private TextView txt_done;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
		this.setContentView(R.layout.temp_activity);

		ed_pounds = (EditText) findViewById(R.id.txtpounds);
		ed_kg = (EditText) findViewById(R.id.txtkilograms);
		txt_done = (TextView) findViewById(R.id.txt_done);

		ed3 = (EditText) findViewById(R.id.editText3);
		ed4 = (EditText) findViewById(R.id.editText4);

		// Touching the pound result switches to pounds entry: ed4 takes its place and the kilogram
		// pair is cleared. Clearing ed_kg fires its watcher, which can't parse the empty text and
		// so blanks ed3 too.
		ed3.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int eventAction = event.getAction();
				if (eventAction == MotionEvent.ACTION_DOWN) {
					// finger touches the screen
					ed3.setVisibility(View.GONE);
					ed4.setVisibility(View.VISIBLE);
					ed_pounds.requestFocus();
					ed_kg.setText("");
					ed4.setText("");
				}
				// Returning false lets the EditText handle the touch as well.
				return false;
			}
		});

		// The mirror case: switches to kilogram entry and clears the pound pair.
		ed4.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int eventAction = event.getAction();
				if (eventAction == MotionEvent.ACTION_DOWN) {
					// finger touches the screen
					ed4.setVisibility(View.GONE);
					ed3.setVisibility(View.VISIBLE);
					ed_kg.requestFocus();
					ed_pounds.setText("");
					ed3.setText("");
				}
				return false;
			}
		});

		txt_done.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Typed kilograms are used before the value converted from pounds; either is sent
				// as trimmed text under the "weight" extra.
				if (!ed_kg.getText().toString().trim().equals("")) {
					Intent intent = new Intent(TempActivity.this,
							WebViewActivity.class);
					intent.putExtra("weight", ed_kg.getText().toString().trim());
					// Finishing before starting the next screen keeps this one out of the back
					// stack.
					TempActivity.this.finish();
					startActivity(intent);
				} else if (!ed4.getText().toString().trim().equals("")) {
					Intent intent = new Intent(TempActivity.this,
							WebViewActivity.class);
					intent.putExtra("weight", ed4.getText().toString().trim());
					TempActivity.this.finish();
					startActivity(intent);
				} else {
					Toast.makeText(getApplicationContext(),
							"Please fill weight...", Toast.LENGTH_SHORT).show();
				}
			}
		});

		ed_pounds
				.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
						Log.e("onTextChanged", "onTextChanged");
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
						Log.e("beforeTextChanged", "beforeTextChanged");
					}

					@Override
					public void afterTextChanged(Editable s) {
						// get the pound value
						try {
							float pound = Float.parseFloat(ed_pounds.getText()
									.toString());
							// 1 kg is taken as 2.2046 lb, and the result is rounded to a whole
							// number; e.g. 150 lb gives 68.04, shown as "68".
							float result_kg = pound / 2.2046F;
							Log.e("", "result : " + result_kg);
							ed4.setText(String.format("%.0f", result_kg));
						} catch (Exception e) {
							// Empty or non-numeric input fails to parse and blanks the result.
							ed4.setText("");
							Log.e("Exception : ", e.toString());
						}
					}
				});

		ed_kg.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				Log.e("onTextChanged", "onTextChanged");
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				Log.e("beforeTextChanged", "beforeTextChanged");
			}

			@Override
			public void afterTextChanged(Editable s) {
				try {
					float kilogram = Float.parseFloat(ed_kg.getText()
							.toString());
					// For example, 70 kg gives 154.32, shown as "154".
					float result_pound = kilogram * 2.2046F;
					Log.e("", "result : " + result_pound);
					ed3.setText(String.format("%.0f", result_pound));
				} catch (Exception e) {
					ed3.setText("");
					Log.e("Exception : ", e.toString());
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The slide-up entry animation also plays on return to this screen; onPause uses the
		// slide-down pair.
		overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
	}

	@Override
	protected void onPause() {
		super.onPause();
		overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
	}

}
