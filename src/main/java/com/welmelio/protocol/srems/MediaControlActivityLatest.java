/*
 * Shows a list of hospital entries for one region. The region label comes from the launching
 * intent's "str" extra, and the toolbar title comes from the stored "region" preference. onCreate
 * reads a bundled asset into a JSON object, picks the array keyed by the region name, and turns
 * each element into a Protocol whose absent fields become empty strings. It then hands the list to
 * ProtocolAdapter for the ListView. The refresh icon closes this screen and opens
 * AlsProtocolActivity.
 */
package com.welmelio.protocol.srems;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.adapter.ProtocolAdapter;
import com.model.Protocol;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaControlActivityLatest extends Activity 
{
	Context	context;
	private SharedPreferences sharedPreferences;
	ListView listView;
	/**
	 * str holds the region label taken from the intent; it is normalised before being used as a
	 * JSON key.
	 */
	String str="",lvpos,data;
	/**
	 * Filled row by row in onCreate before the adapter is created, so the adapter sees the
	 * finished list.
	 */
	ArrayList<Protocol> locList;
	/**
	 * The region's array of hospital objects, set only by the branch whose name equals str.
	 */
	JSONArray	m_jArry;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frag_protocol);
		context = this;
		 // The "region" key of this preferences file supplies the toolbar title below, with "All
		 // Regions" as the default.
		 sharedPreferences = getSharedPreferences("MySP", Context.MODE_PRIVATE);
		listView=(ListView)findViewById(R.id.listview);

		locList = new ArrayList<Protocol>();
		
		final ImageView refreshImage = (ImageView) findViewById(R.id.imageView1);
		refreshImage.setVisibility(View.VISIBLE);
		refreshImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// finish() only schedules this screen to close, so the following startActivity
				// still runs, and Back from the new screen does not return here.
				finish();
				startActivity(new Intent(MediaControlActivityLatest.this, AlsProtocolActivity.class));
				
			}
		});
		Toolbar toolbar = (Toolbar) findViewById(R.id.actionBar);
		TextView titleTxtView = (TextView) toolbar.findViewById(R.id.title_text_my1);
		
		// The title follows the stored preference, not the intent label, so the two can differ.
		titleTxtView.setText(sharedPreferences.getString("region","All Regions"));
		System.out.println("the title : "+sharedPreferences.getString("region","All Regions"));
		
		
		str=getIntent().getStringExtra("str");
		System.out.println("the str latest : "+str);
		// Only logs; the outcome does not change which array is chosen.
		if(str.equals("Monroe\nLivingston"))
		{
		System.out.println("the string is monroe");
		}
		else
		{
			System.out.println("the string is not monroe");
		}
		// A label with a line break between its words, as on the region buttons, reads the same
		// region as the plain name.
		str=str.replace("\n", " ");
		String json=loadJSONFromAsset();
		
		System.out.println("the read text is :"+json);
		
		JSONObject result;
		try 
		{
			result = new JSONObject(json);
			
			System.out.println("the result object :"+result+" Str :"+str);
			
			// Only this name is compared ignoring case: "all regions" selects the "All Regions"
			// array, while "north country" matches none of the exact comparisons.
			if(str.equalsIgnoreCase("All Regions"))
			{
				m_jArry = result.getJSONArray("All Regions");
				
			}
			else if(str.equals("Monroe Livingston"))
			{
				m_jArry = result.getJSONArray("Monroe Livingston");
			}
			
			else if(str.equals("Central\nNew York"))
			{
				m_jArry = result.getJSONArray("Central New York");
			}
			else if(str.equals("North Country"))
			{
				m_jArry = result.getJSONArray("North Country");
			}
			else if(str.equals("Southern Tier"))
			{
				m_jArry = result.getJSONArray("Southern Tier");
			}
			else if(str.equals("Adirondack Appalachian"))
			{
				m_jArry = result.getJSONArray("Adirondack Appalachian");
			}
			
			else if(str.equals("Mountain Lakes"))
			{
				m_jArry = result.getJSONArray("Mountain Lakes");
			}
			
			
			else if(str.equals("REMO"))
			{
				m_jArry = result.getJSONArray("REMO");
			}
			else if(str.equals("Hudson Valley"))
			{
				m_jArry = result.getJSONArray("Hudson Valley");
			}
			else if(str.equals("Susquehanna"))
			{
				m_jArry = result.getJSONArray("Susquehanna");
			}
			
			else if(str.equals("Westchester"))
			{
				m_jArry = result.getJSONArray("Westchester");
			}
			else if(str.equals("Central New York"))
			{
				m_jArry = result.getJSONArray("Central New York");
			}
			else if(str.equals("Midstate"))
			{
				m_jArry = result.getJSONArray("Midstate");
			}
			else if(str.equals("Finger Lakes"))
			{
				m_jArry = result.getJSONArray("Finger Lakes");
			}
			else if(str.equals("Western"))
			{
				m_jArry = result.getJSONArray("Western");
			}
			
			System.out.println("the insdie else");
			System.out.println("the result array :"+m_jArry);

			// Each element must be an object; otherwise getJSONObject throws, the loop stops, and
			// rows already added stay in locList.
			for (int i = 0; i < m_jArry.length(); i++) {
				
				JSONObject jo_inside = m_jArry.getJSONObject(i);
				
				Protocol objProtocol = new Protocol();
				// Absent keys give "" so every field is non-null, and getString turns non-string
				// values into text, e.g. a Latitude of 43.1 becomes "43.1".
				if (jo_inside.has("HospitalName")) {
					objProtocol.setHospitalName(jo_inside.getString("HospitalName"));
				} else {
					objProtocol.setHospitalName("");
				}

				if (jo_inside.has("EDPhone")) {
					objProtocol.setEDPhone(jo_inside.getString("EDPhone"));
				} else {
					objProtocol.setEDPhone("");
				}

				if (jo_inside.has("TraumaCenter")) {
					objProtocol.setTraumaCenter(jo_inside
							.getString("TraumaCenter"));
				} else {
					objProtocol.setTraumaCenter("");
				}

				if (jo_inside.has("HospitalCode")) {
					objProtocol.setHospitalCode(jo_inside
							.getString("HospitalCode"));
				} else {
					objProtocol.setHospitalCode("");
				}

				if (jo_inside.has("Latitude")) {
					objProtocol.setLatitude(jo_inside.getString("Latitude"));
				} else {
					objProtocol.setLatitude("");
				}

				if (jo_inside.has("Longitude")) {
					objProtocol.setLongitude(jo_inside.getString("Longitude"));
				} else {
					objProtocol.setLongitude("");
				}

				if (jo_inside.has("MedControl")) {
					objProtocol.setMedControl(jo_inside.getString("MedControl"));
				} else {
					objProtocol.setMedControl("");
				}
				
				locList.add(objProtocol);
			}

			
			
		} 
		
		catch (JSONException e)
		{
			// After a parse error, the list keeps whatever was parsed so far, possibly nothing,
			// and the adapter below is still attached.
			e.printStackTrace();
			System.out.println("the jsonobject exp : "+e);
		}
		
		
		
		ProtocolAdapter adapter = new ProtocolAdapter(MediaControlActivityLatest.this, locList);
		listView.setAdapter(adapter);
				
		
	}//onCreate
	
	
	/**
	 * Reads the asset line by line and joins the lines with no separator, e.g. lines {"a": and
	 * [1]} become {"a":[1]}; returns null if opening or reading fails.
	 */
	public String loadJSONFromAsset() 
	{

		String json = null;
		try 
		{
			InputStream is = getAssets().open("finaljsondata.txt");
			StringBuilder sb = new StringBuilder();
			sb.setLength(0);
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(is, "UTF-8"), 8192);
			String str;

			while ((str = reader.readLine()) != null)
			{
				sb.append(str);
			}
			// Closing the reader also closes the underlying asset stream.
			reader.close();

			json = sb.toString();
			System.out.println("the json : " + "loadJSONFromAsset: " + json);
			
		} 
		catch (IOException ex)
		{
			System.out.println("the error : " + "loadJSONFromAsset: "
					+ ex.toString());
			ex.printStackTrace();
			json = null;
		}
		
		return json;

	}

	

}//class
