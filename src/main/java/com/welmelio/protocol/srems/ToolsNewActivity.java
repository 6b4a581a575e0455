/*
 * Shows a grid of four tool tiles, each an icon with a caption, and opens the matching screen when
 * one is tapped. The adapter reads the images and labels arrays by the same position, and the
 * click listener picks the target activity by comparing the tapped label's text. Both the toolbar
 * back icon and the device Back key finish this screen and start AlsProtocolActivity.
 */
package com.welmelio.protocol.srems;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

public class ToolsNewActivity extends Activity{

	private GridView gv;
	/**
	 * images and labels are parallel arrays: entry k of each forms tile k, so both must keep the
	 * same order, and labels must be at least as long because the grid size comes from
	 * images.length.
	 */
	int images[] = {R.drawable.brainondouble,R.drawable.converterdouble,R.drawable.burnsdouble,R.drawable.obdouble};
	String labels[] = {"GCS Score","Conversions","Burns","OB Wheel"};
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes this screen and explicitly opens AlsProtocolActivity rather than relying
		// on the back stack. The return reports Back as handled, so super never sees it, while
		// every other key goes to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			Intent i = new Intent(this,AlsProtocolActivity.class);
			startActivity(i);
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tools_new);
		Toolbar mToolbar = (Toolbar) findViewById(R.id.actionBar);
		TextView mTitleTextView = (TextView) mToolbar
				.findViewById(R.id.title_text_my1);
		mTitleTextView.setText("Tools");
		ImageView backimg = (ImageView) mToolbar.findViewById(R.id.imageView1);
		backimg.setVisibility(View.VISIBLE);
		backimg.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				ToolsNewActivity.this.finish();
				Intent i = new Intent(ToolsNewActivity.this,AlsProtocolActivity.class);
				startActivity(i);
				overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
			}
		});
		
		gv = (GridView)findViewById(R.id.gridView_tools_new);
		gv.setAdapter(new MyBaseAdapter(this));
		
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				// The target is chosen by label text, so renaming an entry in labels without
				// changing these strings leaves that tile doing nothing. Burns starts
				// WebViewActivity with no extras, which sends it to its Trauma-Burns fallback
				// page.
				if(labels[position].equals("GCS Score")){
					Intent i = new Intent(ToolsNewActivity.this, GlasgowComaScale.class);
					startActivity(i);
				}
				if(labels[position].equals("Conversions")){
					Intent i = new Intent(ToolsNewActivity.this, ConverterActivityNew.class);
					startActivity(i);
				}
				if(labels[position].equals("Burns")){
					Intent i = new Intent(ToolsNewActivity.this, WebViewActivity.class);
					startActivity(i);
				}
				if(labels[position].equals("OB Wheel")){
					Intent i = new Intent(ToolsNewActivity.this, PregnancyWheelActivity.class);
					startActivity(i);
				}
			}
			
		});
	}
	
	class MyBaseAdapter extends BaseAdapter{

		Context context;
		
		MyBaseAdapter(Context context){
			this.context = context;
		}
		
		public int getCount() {
			return images.length;
		}

		public Object getItem(int position) {
			return images[position];
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View v, ViewGroup parent) {
			MyHolder holder;
			View row = v;
			// A row is inflated, and its two child views are cached in the tag, only when the grid
			// passes no recycled view. Otherwise the cached holder is reused and just rebound to
			// this position.
			if(row == null){
				holder = new MyHolder();
				LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				row = mInflater.inflate(R.layout.singlerow_tools_new, parent,false);
				holder.tv = (TextView)row.findViewById(R.id.textView_singlerow_tools_new);
				holder.iv = (ImageView)row.findViewById(R.id.imageView_singlerow_tools_new);
				row.setTag(holder);
			}else{
				holder = (MyHolder)row.getTag();
			}
			holder.tv.setText(labels[position]);
			holder.iv.setImageResource(images[position]);
			return row;
		}
		
	}
	
	static class MyHolder{
		TextView tv;
		ImageView iv;
	}
}
