/*
 * Shows a screen of region buttons. When one is tapped, it saves that region's name in a private
 * preferences file under the key "region", closes itself and starts AlsProtocolActivity with the
 * button's label as the "btn_name" extra. onCreate builds the toolbar, whose image closes this
 * screen and returns to AlsProtocolActivity without saving anything. It then calls init, which
 * looks up all fourteen buttons and registers this activity as their single click listener.
 * onClick maps each button id to a label and a stored name and hands both to callActivity, which
 * saves the name and switches screens.
 */
package com.telredor.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelio.protocol.srems.AlsProtocolActivity;
import com.srems.protocol.R;

/**
 * PrimaryRegions is used to display different regions of ALS.
 * it will call corresponding Region based protocol activity
 * 
 */

public class PrimaryRegions extends Activity implements
		View.OnClickListener {
	String btn_name = "";
	private Button btn1, btn2, btn3, btn4, btn5, btn6, btn7, buttonCentralNewYork, buttonFingerLakes,
			buttonMidstate, buttonMonroeLivingston, buttonNorthCountry, buttonSouthernTier, buttonWestchester;
	SharedPreferences sharedPreferences;
	/**
	 * Created once in init from the "MySP" file and reused for every click, so onClick must not
	 * run before init.
	 */
	private SharedPreferences.Editor editor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.my_fragment);
		// The toolbar, its title and its image come from R.layout.my_fragment, so these lookups
		// only work after setContentView.
		Toolbar tb = (Toolbar) findViewById(R.id.actionBar);
		TextView tv = (TextView) tb.findViewById(R.id.title_text_my1);
		tv.setText("Regions");
		ImageView iv = (ImageView) tb.findViewById(R.id.imageView1);
		iv.setVisibility(View.VISIBLE);
		iv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Finishing before starting removes this screen from the back stack, so pressing
				// back in AlsProtocolActivity does not return here.
				finish();
				Intent intent = new Intent(PrimaryRegions.this, AlsProtocolActivity.class);
				startActivity(intent);
			}
		});
		// init must run after setContentView, since its findViewById calls return null without the
		// layout and the setOnClickListener calls would then throw.
		init();
	}

	/**
	 *  This method is used to initialize all buttons and the SharedPreferences editor
	 * 
	 */
	private void init() {
		sharedPreferences = getSharedPreferences("MySP", Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		btn1 = (Button) findViewById(R.id.button1);
		btn2 = (Button) findViewById(R.id.button2);
		btn3 = (Button) findViewById(R.id.button3);
		btn4 = (Button) findViewById(R.id.button4);
		btn5 = (Button) findViewById(R.id.button5);
		btn6 = (Button) findViewById(R.id.button6);
		btn7 = (Button) findViewById(R.id.button7);
		buttonCentralNewYork = (Button) findViewById(R.id.buttonCentralNewYork);
		buttonFingerLakes = (Button) findViewById(R.id.buttonFingerLakes);
		buttonMidstate = (Button) findViewById(R.id.buttonMidstate);
		buttonMonroeLivingston = (Button) findViewById(R.id.buttonMonroeLivingston);
		buttonNorthCountry = (Button) findViewById(R.id.buttonNorthCountry);
		buttonSouthernTier = (Button) findViewById(R.id.buttonSouthernTier);
		buttonWestchester = (Button) findViewById(R.id.buttonWestchester);

		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);
		btn4.setOnClickListener(this);
		btn5.setOnClickListener(this);
		btn6.setOnClickListener(this);
		btn7.setOnClickListener(this);
		buttonCentralNewYork.setOnClickListener(this);
		buttonFingerLakes.setOnClickListener(this);
		buttonMidstate.setOnClickListener(this);
		buttonMonroeLivingston.setOnClickListener(this);
		buttonNorthCountry.setOnClickListener(this);
		buttonSouthernTier.setOnClickListener(this);
		buttonWestchester.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Each case passes a display label and a stored name. For example, button2 sends
		// "Adirondack\nAppalachian", shown on two lines, while "Adirondack Appalachian", with a
		// space, is what gets saved. An id not listed does nothing.
		switch (view.getId()) {
			case R.id.button1:
				callActivity("Use All\nRegions", "All Regions");
				break;
			case R.id.button2:
				callActivity("Adirondack\nAppalachian", "Adirondack Appalachian");
				break;
			case R.id.button3:
				callActivity("Hudson\nValley", "Hudson Valley");
				break;
			case R.id.button4:
				callActivity("Mountain\nLakes", "Mountain Lakes");
				break;
			case R.id.button5:
				callActivity("REMO", "REMO");
				break;
			case R.id.button6:
				callActivity("Susquehanna", "Susquehanna");
				break;
			case R.id.button7:
				callActivity("Western", "Western");
				break;
			case R.id.buttonCentralNewYork:
				callActivity("Central\nNew York", "Central New York");
				break;
			case R.id.buttonFingerLakes:
				callActivity("Finger Lakes", "Finger Lakes");
				break;
			case R.id.buttonMidstate:
				callActivity("Midstate", "Midstate");
				break;
			case R.id.buttonMonroeLivingston:
				callActivity("Monroe\nLivingston", "Monroe Livingston");
				break;
			case R.id.buttonNorthCountry:
				callActivity("North Country", "North Country");
				break;
			case R.id.buttonSouthernTier:
				callActivity("Southern Tier", "Southern Tier");
				break;
			case R.id.buttonWestchester:
				callActivity("Westchester", "Westchester");
				break;
		}
	}

	/**
	 *
	 * @param btn_name is name of button which was clicked
	 * @param sharePrefName is the region name stored under the "region" key
	 */
	private void callActivity(String btn_name,String sharePrefName) {
		finish();
		Intent intent = new Intent(PrimaryRegions.this,AlsProtocolActivity.class);
		// commit writes synchronously, so the region is stored before the next activity is
		// started.
		editor.putString("region",sharePrefName);
		editor.commit();
		// The label, including any newline, travels as the "btn_name" extra, while the
		// space-separated name goes only to preferences.
		intent.putExtra("btn_name",btn_name);
		startActivity(intent);
	}
}
