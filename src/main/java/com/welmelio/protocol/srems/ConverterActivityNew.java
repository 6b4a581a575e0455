package com.welmelio.protocol.srems;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class ConverterActivityNew extends Activity{

	/**
	 * This class is supposed to have :
	 * 1) A list consisting of items.
	 * 2)EditText for values to be converted from unit1 to unit2
	 * and vice versa.
	 */
	private TextView textview2,textview33;
	EditText ed1,ed2,ed3,ed4;
	private ListView listView;
	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor editor;
	 /**
	  * Position in this array is the position tested in onItemClick: 0 LBStoKG, 1 MLtoL, 2 MGtoG, 3
	  * CtoF. Reordering the entries means reordering those branches too.
	  */
	 String[] m_string={"LBS to KG","ML to L","MG to G","C°toF°"};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.converter_activity_new);
		setActionBar();
		init();
	}
	@SuppressWarnings("deprecation")
	private void init()
	{
		//ed1,2 input widgets (unit1 and unit2)
		ed1=(EditText)findViewById(R.id.editText1);
		ed2=(EditText)findViewById(R.id.editText2);
		
		//ed3,4 result widgets (unit1 from ed2, unit2 from ed1)
		ed3=(EditText)findViewById(R.id.editText3);
		ed4=(EditText)findViewById(R.id.editText4);
		
		// The "conversion" key in this file holds the chosen pair, and the screen opens on lbs/kg.
		// Both watchers read it again on every edit.
		sharedPreferences=getSharedPreferences("SREMSSP", MODE_PRIVATE);
		editor=sharedPreferences.edit();
		
		//textview tracking the unit1
		textview2=(TextView)findViewById(R.id.textView2);
		
		//textview tracking the unit2
		textview33=(TextView)findViewById(R.id.textView33);
		
		//listview
		listView=(ListView)findViewById(R.id.listView_Converter);
		
		//adapter instantiation and assignment
		ArrayAdapter<String>adapter=new ArrayAdapter<String>(getApplicationContext(),R.layout.single_row,R.id.textView1_sinle_row,m_string);
		listView.setAdapter(adapter);
		
		//default call to method which converts
		convertFromLbsToKg("0");
		editor.putString("conversion", "LBStoKG");
		editor.commit();
		
		// ACTION_DOWN swaps ed3 out for ed4 and moves input to ed1. Returning false lets the
		// EditText still handle the touch itself.
		ed3.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					ed3.setVisibility(View.GONE);
					ed4.setVisibility(View.VISIBLE);
					ed1.requestFocus();
					// Clearing ed2 fires its watcher with empty text, which clears ed3 as well.
					ed2.setText("");ed4.setText("");
					
				}
				return false;
			}
		});
		// This mirrors the ed3 handler: input moves to ed2 and ed3 becomes the visible result.
		ed4.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					ed4.setVisibility(View.GONE);
					ed3.setVisibility(View.VISIBLE);
					ed2.requestFocus();
					ed1.setText("");ed3.setText("");
					
				}
				return false;
			}
		});
		ed1.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			Log.e(">>>","" + ed1.getText().toString().trim());
			// Empty or blank input clears ed4 instead of parsing. A stored value other than the
			// four keys or "notfound" converts nothing.
			if(!ed1.getText().toString().trim().equals(""))
			{
				/*
				 * default case is set here.if the value is not present in the shared preference
				 * the default conversion takes place,i.e.,from LBS to KG.
				 * 
				 * */
				if(sharedPreferences.getString("conversion", "notfound").equals("LBStoKG"))
				{
					convertFromLbsToKg1(ed1.getText().toString().trim());
				}
				if(sharedPreferences.getString("conversion", "notfound").equals("MLtoL"))
				{
					convertFromMLToL(ed1.getText().toString().trim());
				}
				if(sharedPreferences.getString("conversion", "notfound").equals("MGtoG"))
				{
					convertFromMGtoG(ed1.getText().toString().trim());
				}
				if(sharedPreferences.getString("conversion", "notfound").equals("CtoF"))
				{
					convertFromCtoF(ed1.getText().toString().trim());
				}
				/*
				 * NORMAL DEFAULT PART
				 */
				
				if(sharedPreferences.getString("conversion", "notfound").equals("notfound"))
				{
					convertFromLbsToKg1(ed1.getText().toString().trim());
				}
				
			}
			else
			{
				ed4.setText("");
			}
			}
		});
		ed2.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				Log.d("<<<<","" + ed2.getText().toString().trim());
				// ed2 is the reverse direction and its result always goes to ed3. Blank input
				// clears ed3.
				if(!ed2.getText().toString().trim().equals(""))
				{
				
				/*
				 * default case is set here.if the value is not present in the shared preference
				 * the default conversion takes place,i.e.,from KG to LBS.
				 * 
				 * */
				if(sharedPreferences.getString("conversion", "notfound").equals("LBStoKG"))
				{
					convertFromKgToLbs(ed2.getText().toString().trim());
				}
				if(sharedPreferences.getString("conversion", "notfound").equals("MLtoL"))
				{
					convertFromLToML(ed2.getText().toString().trim());
				}
				if(sharedPreferences.getString("conversion", "notfound").equals("MGtoG"))
				{
					convertFromGtoMG(ed2.getText().toString().trim());
				}
				if(sharedPreferences.getString("conversion", "notfound").equals("CtoF"))
				{
					convertFromFtoC(ed2.getText().toString().trim());
				}
				
				if(sharedPreferences.getString("conversion", "notfound").equals("notfound"))
				{
					convertFromKgToLbs(ed2.getText().toString().trim());
				}
			}
				else
				{
					ed3.setText("");
				}
			}

			// For example, 10 kg gives about 22.046 lbs. On a parse error it clears the result
			// and logs.
			private void convertFromKgToLbs(String kg) {
				//settings the text tracking unit1.
				try{
				textview2.setText("lbs");
				textview33.setText("kg");
				float a=Float.parseFloat(kg)*2.2046f;
				
				String str = String.valueOf(a);
				ed3.setText(str);
				}
				catch(Exception e)
				{
					ed3.setText("");
					Log.e("Exception : ", e.toString());
				}
			}
			private void convertFromLToML(String l) {
				//settings the text tracking unit1.
				try{
				textview2.setText("ml");
				textview33.setText("l");
				// For example, 1.5 l gives 1500.0 ml.
				float a=Float.parseFloat(l)*1000f;
				String str = String.valueOf(a);
				ed3.setText(str);
				}
				catch(Exception e)
				{
					// These setText calls re-enter both watchers with empty text, which only
					// clears ed3 and ed4, so no loop follows.
					ed1.setText("");
					ed2.setText("");
					Log.e("Exception : ", e.toString());
					Toast.makeText(getApplicationContext(), "Plz. Enter valid value", Toast.LENGTH_SHORT).show();
				}
			}
			private void convertFromGtoMG(String g) {
				//settings the text tracking unit1.
				try{
				textview2.setText("mg");
				textview33.setText("g");
				float a=Float.parseFloat(g)*1000f;
				
				String str = String.valueOf(a);
				ed3.setText(str);
				}
				catch(Exception e)
				{
					ed2.setText("");ed1.setText("");
					Log.e("Exception : ", e.toString());
					Toast.makeText(getApplicationContext(), "Plz. Enter valid value", Toast.LENGTH_SHORT).show();
				}
			}
			private void convertFromFtoC(String f) {
				//settings the text tracking unit1.
				try{
				textview2.setText("c°");
				textview33.setText("f°");
				float a=Float.parseFloat(f);
				a=a-32f;
				// 0.5555556 is 5/9, so 212 °F gives about 100 °C. The float result may show a
				// trailing rounding digit.
				a=a*0.5555556f;
				String str = String.valueOf(a);
				ed3.setText(str);
				}
				catch(Exception e)
				{
					if(f.equals("-"))
					{
						// a lone minus sign starts a negative temperature: only the result is cleared
						ed3.setText("");
						return;
					}
					ed2.setText("");ed1.setText("");
					Log.e("Exception : ", e.toString());
					Toast.makeText(getApplicationContext(), "Plz. Enter valid value", Toast.LENGTH_SHORT).show();
				}
			}
				});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				/*
				 * SHARED PREFERENCE CALL TO SAVE THE VALUE(STRING).
				 * THE VALUE DETERMINES THE CONVERSION METHOD(U1->U2 and U2->U1).
				 * 
				 * */
				if(position==0)
				{
					//settings the text tracking unit1.
					textview2.setText("lbs");
					textview33.setText("kg");
					editor.putString("conversion", "LBStoKG");
					// commit() writes the choice before converting, so later watcher calls see the
					// new pair. ed1 → ed4 is refreshed here, and ed2 → ed3 below.
					editor.commit();
					/*
					 *here the string value is retrieved ,sent as parameter
					 *
					 *if empty ,0 is converted
					 * */
					if(ed1.getText().toString().trim().equals(""))
					{
						convertFromLbsToKg("0");
					}
					else
					{
						//string value of ed1 is being sent as parameter
						convertFromLbsToKg1(ed1.getText().toString().trim());
					}
				}
				if(position==1)
				{
					textview2.setText("ml");
					textview33.setText("l");
					editor.putString("conversion", "MLtoL");
					editor.commit();
					/*
					 *here the string value is retrieved ,sent as parameter
					 *
					 *if empty ,0 is converted
					 * */
					if(ed1.getText().toString().trim().equals(""))
					{
						convertFromMLToL("0");
					}
					else
					{
						//string value of ed1 is being sent as parameter
						convertFromMLToL(ed1.getText().toString().trim());
					}
				}
				if(position==2)
				{
					textview2.setText("mg");
					textview33.setText("g");
					editor.putString("conversion", "MGtoG");
					editor.commit();
					/*
					 *here the string value is retrieved ,sent as parameter
					 *
					 *if empty ,0 is converted
					 * */
					if(ed1.getText().toString().trim().equals(""))
					{
						convertFromMGtoG("0");
					}
					else
					{
						//string value of ed1 is being sent as parameter
						convertFromMGtoG(ed1.getText().toString().trim());
					}
				}
				if(position==3)
				{
					textview2.setText("c°");
					textview33.setText("f°");
					editor.putString("conversion", "CtoF");
					editor.commit();
					/*
					 *here the string value is retrieved ,sent as parameter
					 *
					 *if empty ,0 is converted
					 * */
					if(ed1.getText().toString().trim().equals(""))
					{
						convertFromCtoF("0");
					}
					else
					{
						//string value of ed1 is being sent as parameter
						convertFromCtoF(ed1.getText().toString().trim());
					}
				}
				// Setting ed2's text again runs its watcher with the new pair.
				ed2.setText(ed2.getText().toString());
			}
			
		});
	}
	// ##########################################CONVERSION METHODS ##########################################
	private void convertFromCtoF(String c) {
		//settings the text tracking unit1.
		try{
		textview2.setText("c°");
		textview33.setText("f°");
		float a=Float.parseFloat(c);
		// For example, 100 °C gives 180 + 32 = 212.0 °F.
		a=a*9f/5f;
		a=a+32f;
		// Float.toString switches to E notation below 0.001 or from 10^7 up. For example, 0.5 mg
		// shows as 5.0E-4 g.
		String str = String.valueOf(a);
		ed4.setText(str);
		}
		catch(Exception e)
		{
			if(c.equals("-"))
			{
				// a lone minus sign starts a negative temperature: only the result is cleared
				ed4.setText("");
				return;
			}
			ed2.setText("");ed1.setText("");
			Log.e("Exception : ", e.toString());
			Toast.makeText(getApplicationContext(), "Plz. Enter valid value", Toast.LENGTH_SHORT).show();
		}
	}

	
	private void convertFromMLToL(String ml) {
		//settings the text tracking unit1.
		try{
		textview2.setText("ml");
		textview33.setText("l");
		// For example, 250 ml gives 0.25 l. Float.parseFloat also accepts forms like "1e3" and
		// "NaN".
		float a=Float.parseFloat(ml)/1000f;
		String str = String.valueOf(a);
		ed4.setText(str);
		}
		catch(Exception e)
		{
			ed1.setText("");
			ed2.setText("");
			Log.e("Exception : ", e.toString());
			Toast.makeText(getApplicationContext(), "Plz. Enter valid value", Toast.LENGTH_SHORT).show();
		}
	}

	private void convertFromMGtoG(String mg) {
		//settings the text tracking unit1.
		try{
		textview2.setText("mg");
		textview33.setText("g");
		float a=Float.parseFloat(mg)/1000f;
		String str = String.valueOf(a);
		ed4.setText(str);
		}
		catch(Exception e)
		{
			ed2.setText("");ed1.setText("");
			Log.e("Exception : ", e.toString());
			Toast.makeText(getApplicationContext(), "Plz. Enter valid value", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * This gives the same result as convertFromLbsToKg1: 10 lbs is about 4.536 kg. A parse error
	 * is logged only, with no toast and no clearing.
	 */
	private void convertFromLbsToKg(String lbs) {
		//settings the text tracking unit1.
		try{
		textview2.setText("lbs");
		textview33.setText("kg");
		float a=Float.parseFloat(lbs)/2.2046f;
		String str = String.valueOf(a);
		ed4.setText(str);
		}
		catch(Exception e)
		{
			Log.e("Exception : ", e.toString());
		}
	}
	private void convertFromLbsToKg1(String lbs) {
		//settings the text tracking unit1.
		try{
		textview2.setText("lbs");
		textview33.setText("kg");
		float a=Float.parseFloat(lbs)/2.2046f;
		String str = String.valueOf(a);
		ed4.setText(str);
		}
		catch(Exception e)
		{
			ed4.setText("");
			Log.e("Exception : ", e.toString());
		}
	}

	// ##########################################CONVERSION METHODS OVER#####################################
	private void setActionBar() {
		Toolbar toolbar=(Toolbar)findViewById(R.id.actionBar);
		TextView textView=(TextView) toolbar.findViewById(R.id.title_text_my1);
		textView.setText("Conversion");
		
		// This image acts as the back control and closes the activity.
		ImageView iv=(ImageView)toolbar.findViewById(R.id.imageView1);
		iv.setVisibility(View.VISIBLE);
		iv.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {
				finish();
			}
			
		});
	}

	

}
