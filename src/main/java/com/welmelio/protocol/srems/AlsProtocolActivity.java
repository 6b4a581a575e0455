/*
 * Acts as the main menu: each image button starts one protocol, tool or update screen, and the
 * toolbar shows the saved region. onCreate reads the region from the "MySP" preferences, with "All
 * Regions" as the default, and only the media screen receives it. Tapping the region label closes
 * this screen and opens PrimaryRegions. Back finishes the activity and moves the task to the
 * background.
 */
package com.welmelio.protocol.srems;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telredor.fragments.PrimaryRegions;

public class AlsProtocolActivity extends Activity implements View.OnClickListener {
	private ImageView iv1, iv2, iv3, iv4,iv5,iv_adultcode,iv_pedicode;
	private LinearLayout ll1, ll2;
	private Intent intent;
	private String btn_name;
	private ImageView iv_update;
	private SharedPreferences sharedPreferences;
	String str;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back both finishes the activity and sends the task to the background; returning true for
		// back skips the default handling, while other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			moveTaskToBack(true);
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/**
	 * Starts as "ALL\nREGIONS" and is replaced only when the launching intent carries a non-empty
	 * btn_name extra.
	 */
	String final_name = "ALL\nREGIONS";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		intent = getIntent();

		try {
			if (intent.getStringExtra("btn_name") != null) {

				btn_name = intent.getStringExtra("btn_name");

				if (!btn_name.equals("") && btn_name != null) {
					final_name = btn_name;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		sharedPreferences=getSharedPreferences("MySP", Context.MODE_PRIVATE);
		
		str=sharedPreferences.getString("region", "All Regions");
		
		System.out.println("the str got : "+str);

		// setContentView must run before init and the toolbar lookup, because both find their
		// views in this layout.
		setContentView(R.layout.als_protocolnew);
		init();
		
		Toolbar toolbar = (Toolbar) findViewById(R.id.actionBar);
		TextView iv_txt=(TextView)toolbar.findViewById(R.id.imageView2);
		iv_txt.setText(str.toUpperCase());
		
		iv_txt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Finishing first keeps this screen off the back stack beneath PrimaryRegions.
				AlsProtocolActivity.this.finish();
				Intent i=new Intent(AlsProtocolActivity.this, com.telredor.fragments.PrimaryRegions.class);
				startActivity(i);
			}
		});

	}

	private void init() {
		// All lookups and wiring share one try, so if one view is missing and its lookup returns
		// null, the listeners after it are never set.
		try {

			iv1 = (ImageView) findViewById(R.id.iv1);
			iv2 = (ImageView) findViewById(R.id.iv2);
			iv3 = (ImageView) findViewById(R.id.iv3);
			iv4 = (ImageView) findViewById(R.id.iv4);
			iv5 = (ImageView) findViewById(R.id.iv5);
			iv_update=(ImageView)findViewById(R.id.imageview_update);
			iv_adultcode=(ImageView)findViewById(R.id.adultcode);
			iv_pedicode=(ImageView)findViewById(R.id.pedscode);
			

			iv1.setOnClickListener(this);
			iv2.setOnClickListener(this);
			iv3.setOnClickListener(this);
			iv4.setOnClickListener(this);
			iv5.setOnClickListener(this);
			iv_adultcode.setOnClickListener(this);
			iv_pedicode.setOnClickListener(this);
			iv_update.setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View view) {
		// Dispatches on the clicked view's id; an id with no case does nothing.
		switch (view.getId()) {
		case R.id.iv1:
			startActivity(new Intent(AlsProtocolActivity.this,
					AdultActivity.class));

			break;
		case R.id.iv2:
			startActivity(new Intent(AlsProtocolActivity.this,
					ChildActivity.class));
			break;
		case R.id.iv3:
			startActivity(new Intent(AlsProtocolActivity.this,
					AppendixActivity.class));
			break;
		case R.id.iv4:
			startActivity(new Intent(AlsProtocolActivity.this,
					ToolsNewActivity.class));
			break;
		case R.id.iv5:
			// This is the only target that receives the region, passed as the "str" extra.
			Intent i=new Intent(AlsProtocolActivity.this,MediaControlActivityLatest.class);
			i.putExtra("str",str);
			startActivity(i);
			
			break;
			
		case R.id.adultcode:
			startActivity(new Intent(AlsProtocolActivity.this,
					AdultCardiacProtocols.class));
			break;
	case R.id.pedscode:
			startActivity(new Intent(AlsProtocolActivity.this,
					ChildCardiacProtocols.class));
			break;	
		case R.id.imageview_update:
			startActivity(new Intent(AlsProtocolActivity.this,
					UpdateSectionActivity.class));

			break;

		}

	}

}
