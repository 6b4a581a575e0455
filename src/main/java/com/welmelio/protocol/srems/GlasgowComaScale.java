/*
 * Tracks a Glasgow Coma Scale score with three steppers for eye, verbal and motor response. Each
 * category keeps a score field and an index field one lower, and its plus and minus handlers move
 * both together. The index picks the description text, and total() sums the three scores into the
 * counter. The screen starts at the top of each scale, 4, 5 and 6 for a total of 15, with the plus
 * buttons shown disabled.
 */
package com.welmelio.protocol.srems;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class GlasgowComaScale extends Activity {

	/**
	 * The array lengths fix each scale's maximum score, and each entry's position plus one equals
	 * the score in its text.
	 */
	String[] eyearr = { "1- Does not open eyes",
			"2- Open eyes to painful stimuli", "3- Open eyes to verbal stimuli",
			"4- Open eyes spontaneously" };
	String[] verbalarr = { "1- Makes no sound", "2- Incomprehensible sounds",
			"3- Utters inappropriate words",
			"4- Confused, disoriented", "5- Oriented, converses normally" };
	String[] motorarr = {"1- Makes no movements",
			"2- Extension to painful stimuli (decerebrate response)",
			"3- Abnormal flexion to painful stimuli (decorticate response)",
			"4- Flexion / Withdrawl to painful stimuli",
			"5- Localizes painful stimuli", "6- Obeys commands" };
	/**
	 * Scores start at the array length, the top of each scale: eye 4, verbal 5, motor 6.
	 */
	int eye = eyearr.length;
	int verbal = verbalarr.length;
	int motor = motorarr.length;

	/**
	 * The starting total is 4 + 5 + 6 = 15, the value onCreate shows first.
	 */
	int total = eye + verbal + motor;
	/**
	 * Each index stays one below its score because every handler changes both by the same step;
	 * eye index 3 shows "4- Open eyes spontaneously".
	 */
	int eye1 = eye - 1;
	int verbal1 = verbal - 1;
	int motor1 = motor - 1;
	int total1 = eye1 + verbal1 + motor1;
	TextView eyedata, verbaldata, motordata, counter;
	Button eyeplus, verbalplus, eyeminus, verbalminus;
	private Button eyebuttonplus, verbalbuttonplus, motorbuttonplus,eyebuttonminus,verbalbuttonminus,motorbuttonminus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.glasgowcomascale);
		//Actionbar
		Toolbar mActionBar = (Toolbar) findViewById(R.id.actionBar);

		TextView mTitleTextView = (TextView) mActionBar
				.findViewById(R.id.title_text_my1);
		mTitleTextView.setText("Glasgow Coma Scale");

		ImageView img = (ImageView) mActionBar
				.findViewById(R.id.imageView1);
		img.setVisibility(View.VISIBLE);
		img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// TextView
		eyedata = (TextView) findViewById(R.id.textVieweyedata);
		// Shows the last entry, which matches the starting index eye1 = 3.
		eyedata.setText(eyearr[eyearr.length - 1]);

		verbaldata = (TextView) findViewById(R.id.textViewverbaldata);
		verbaldata.setText(verbalarr[verbalarr.length - 1]);

		motordata = (TextView) findViewById(R.id.textViewmotordata);
		motordata.setText(motorarr[motorarr.length - 1]);

		counter = (TextView) findViewById(R.id.textViewcounter);
		counter.setText(String.valueOf(total));

		eyebuttonplus = (Button) findViewById(R.id.eyebuttonplus);
		verbalbuttonplus = (Button) findViewById(R.id.eyebuttonplus1);
		motorbuttonplus = (Button) findViewById(R.id.eyebuttonplus2);

		eyebuttonminus = (Button) findViewById(R.id.eyebuttonminus);
		verbalbuttonminus = (Button) findViewById(R.id.eyebuttonminus1);
		motorbuttonminus = (Button) findViewById(R.id.eyebuttonminus2);

		// Only the plus buttons get the disabled background here because every score starts at its
		// maximum; the minus buttons keep the background the layout gives them.
		eyebuttonplus.setBackgroundResource(R.drawable.buttongradiantdisable);
		verbalbuttonplus.setBackgroundResource(R.drawable.buttongradiantdisable);
		motorbuttonplus.setBackgroundResource(R.drawable.buttongradiantdisable);

		printValues();
	}

	/**
	 * The drawables only change how a button looks, and the bounds check on eye1 keeps the index
	 * inside eyearr. At eye1 = 2 a tap moves to eye1 = 3, score 4, and marks plus disabled; later
	 * taps only set that background again. Both buttons are marked enabled first so minus looks
	 * active again once the score leaves the bottom.
	 */
	public void eyeplus(View v) {

		if (eye1 < eyearr.length - 1) {
			
			eyebuttonplus.setBackgroundResource(R.drawable.buttongradient);
			eyebuttonminus.setBackgroundResource(R.drawable.buttongradient);
			
			eye++;
			eye1++;
			
			if (eye1 == eyearr.length - 1) {
				eyebuttonplus.setBackgroundResource(R.drawable.buttongradiantdisable);
			}
			
			 Log.e("eye", ""+eye);
			 Log.e("eye1", ""+eye1);
			eyedata.setText(eyearr[eye1]);
			// total() must run after the score changes because it rebuilds the sum from the three
			// score fields.
			total();
		}
		else
		{
			eyebuttonplus.setBackgroundResource(R.drawable.buttongradiantdisable);
		}

	}

	/**
	 * Mirrors eyeplus and stops at eye1 = 0, score 1, where minus is marked disabled.
	 */
	public void eyeminus(View v) {
		
		if (eye1 > 0) {
			
			eyebuttonminus.setBackgroundResource(R.drawable.buttongradient);
			eyebuttonplus.setBackgroundResource(R.drawable.buttongradient);
			
			eye--;
			eye1--;
			
			if (eye1 == 0) {
				eyebuttonminus.setBackgroundResource(R.drawable.buttongradiantdisable);
			}
			
			 Log.e("eye", ""+eye);
			 Log.e("eye1", ""+eye1);
			eyedata.setText(eyearr[eye1]);
			total();
		}
		else
		{
			eyebuttonminus.setBackgroundResource(R.drawable.buttongradiantdisable);
		}

	}

	/**
	 * The verbal buttons have the ids with suffix 1 and the motor buttons those with suffix 2,
	 * despite the eye prefix.
	 */
	public void verbalplus(View v) {

		if (verbal1 < verbalarr.length - 1) {
			
			verbalbuttonplus.setBackgroundResource(R.drawable.buttongradient);
			verbalbuttonminus.setBackgroundResource(R.drawable.buttongradient);
			
			verbal++;
			verbal1++;
			
			if (verbal1 == verbalarr.length - 1) {
				verbalbuttonplus.setBackgroundResource(R.drawable.buttongradiantdisable);
			}
			
			 Log.e("verbal", ""+verbal);
			 Log.e("verbal1", ""+verbal1);
			verbaldata.setText(verbalarr[verbal1]);
			total();
		}
		else
		{
			verbalbuttonplus.setBackgroundResource(R.drawable.buttongradiantdisable);
		}
	}

	
	/**
	 * Steps the verbal scale down, the same way eyeminus does, stopping at index 0, score 1.
	 */
	public void verbalminus(View v) {
	try	{
		
		if (verbal1 > 0) {
			
			verbalbuttonminus.setBackgroundResource(R.drawable.buttongradient);
			verbalbuttonplus.setBackgroundResource(R.drawable.buttongradient);
			
			verbal--;
			verbal1--;
			
			if (verbal1 == 0) {
				verbalbuttonminus.setBackgroundResource(R.drawable.buttongradiantdisable);
			}
			
			 Log.e("verbal", ""+verbal);
			 Log.e("verbal1", ""+verbal1);
			verbaldata.setText(verbalarr[verbal1]);
			total();
		}
		else
		{
			verbalbuttonminus.setBackgroundResource(R.drawable.buttongradiantdisable);
		}
		}
	catch(Exception e)
	{
		
	}

	}

	/**
	 * Steps the motor scale up to index 5, score 6.
	 */
	public void motorplus(View v) {
		
		if (motor1 < motorarr.length - 1) {
			
			motorbuttonplus.setBackgroundResource(R.drawable.buttongradient);
			motorbuttonminus.setBackgroundResource(R.drawable.buttongradient);
			
			motor++;
			motor1++;
			
			if (motor1 == motorarr.length - 1) {
				motorbuttonplus.setBackgroundResource(R.drawable.buttongradiantdisable);
			}
			
			 Log.e("motor", ""+motor);
			 Log.e("motor1", ""+motor1);
			motordata.setText(motorarr[motor1]);
			total();
		}
else
{
	motorbuttonplus.setBackgroundResource(R.drawable.buttongradiantdisable);
}
		
	}

	/**
	 * Steps the motor scale down to index 0; from a full 15, one tap here gives 4 + 5 + 5 = 14.
	 */
	public void motorminus(View v)
	{
		try
		{
	
		if (motor1 > 0) {
			
			motorbuttonminus.setBackgroundResource(R.drawable.buttongradient);
			motorbuttonplus.setBackgroundResource(R.drawable.buttongradient);
			motor--;
			motor1--;
			
			if (motor1 == 0) {
				motorbuttonminus.setBackgroundResource(R.drawable.buttongradiantdisable);
			}
			
			 Log.e("motor", ""+motor);
			 Log.e("motor1", ""+motor1);
			motordata.setText(motorarr[motor1]);
			total();
		}
		else
		{
			motorbuttonminus.setBackgroundResource(R.drawable.buttongradiantdisable);
		}
		}
		catch(Exception e)
		{
			
		}
		
	}

	/**
	 * Rebuilds the sum from scratch, so it stays right in any order of taps; it ranges from 3 to
	 * 15.
	 */
	public void total() {
		
		total = eye + verbal + motor;
		
		counter.setText(String.valueOf(total));

		
	}

	/**
	 * Logs the starting values at error level and is called once, from onCreate.
	 */
	private void printValues() {
		Log.e("eye", "" + eye);
		Log.e("verbal", "" + verbal);
		Log.e("motor", "" + motor);
		Log.e("total", "" + total);
	}

}
