/*
 * Shows a searchable, sectioned list of adult cardiac protocol titles and opens the chosen one's
 * bundled HTML page in WebViewActivity. The fixed titles and links arrays are copied into full
 * lists (stringTitle, stringLink) that stay whole, and into title_val, which ImageAdapter displays
 * by reference. Each change to the search box refills title_val with the titles whose asset page
 * contains the text, then refreshes the adapter. A row tap maps its displayed title back through
 * the full lists to a page path. initControls must run before searchData and the click listener,
 * since those use mAdapter and list.
 */
package com.welmelio.protocol.srems;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelio.srems.stickylistviewheader.CacheActivity;

import dev.dworks.libs.astickyheader.SimpleSectionedListAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

public class AdultCardiacProtocols extends CacheActivity{
	private ListView list;
	TextView mTitleTextView;
	TextView msg;
	SimpleSectionedListAdapter simpleSectionedListAdapter;
	private ImageAdapter mAdapter;
	private ArrayList<String> title_val;
	private ArrayList<String> link_val;
	ArrayList<String> stringTitle, stringLink;

	/**
	 * Parallel to links: the title at index i belongs to the asset page named at index i, so
	 * entries must be added, removed or reordered in both arrays together.
	 */
	private String[] titles = { 
			"Cardiac Arrest: General Approach",
			"Asystole or Pulseless Electrical Activity (PEA)",
			"Ventricular Fibrillation or Pulseless V Tachycardia ",
			"Obvious Death", "Respiratory Arrest / Failure",
			"Return of Spontaneous Circulation", "Termination of Resuscitation",
			"Bradycardia / Heart Blocks – Symptomatic",
			"Tachycardia – Narrow Complex",
			"Tachycardia – Wide Complex with a Pulse",
			"Cardiac Related Problem / Chest Pain ", "Cardiogenic Shock ",
			"ST Elevation MI (STEMI) – CONFIRMED" };
	/**
	 * Each entry is an asset file name without its suffix; both the click handler and the search
	 * append ".html" to it.
	 */
	private String[] links = { "Adult-A2.1.0-0CardiacArrestGeneralApproach",
			"Adult-A2.1.1CardiacArrest-AsystoleorPulselessElectricalActivityPEA-Adult",
			"Adult-A2.1.2-CardiacArrest-VentricularFibrillationorPulselessVTachycardia-Adult",
			"2.3-ObviousDeath", "Adult-A2.4-RespiratoryArrestFailure-Adult",
			"Adult-A2.5-ReturnofSpontaneousCirculation-Adult",
			"2.6-TerminationofResuscitation",
			"Adult-A3.6.1-CardiacArrhythmia-BradycardiaHeartBlocksSymptomatic-Adult",
			"Adult-A3.6.2.1-CardiacArrhythmia-Tachycardia-NarrowComplex-Adult",
			"Adult-A3.6.2.1CardiacArrhythmia-Tachycardia-WideComplexwithaPulse-Adult",
			"Adult-A3.7-CardiacRelatedProblemChestPain-Adult",
			"Adult-A3.8-CardiogenicShock-Adult",
			"Adult-A3.27-STElevationMI-STEMI-CONFIRMED-Adult" };

	/**
	 * One header, "Cardiac Arrest", goes before list item 0; mHeaderPositions and mHeaderNames are
	 * read in pairs by index, so they must stay the same length.
	 */
	private ArrayList<SimpleSectionedListAdapter.Section> sections = new ArrayList<SimpleSectionedListAdapter.Section>();
	private String[] mHeaderNames = { "Cardiac Arrest" };
	private Integer[] mHeaderPositions = { 0 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		// Keeps the soft keyboard hidden when the screen opens, even though the layout holds a
		// search box.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		Toolbar tb=(Toolbar)findViewById(R.id.actionBar);
		mTitleTextView=(TextView)tb.findViewById(R.id.title_text_my1);
		mTitleTextView.setText("Adult Cardiac");
		
		
        msg=(TextView)findViewById(R.id.msg);
		// msg is the no-results text; it stays hidden until a search leaves title_val empty.
		msg.setVisibility(View.GONE);
		
		ImageView iv=(ImageView)tb.findViewById(R.id.imageView1);
		iv.setVisibility(View.VISIBLE);
		iv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// stringTitle and stringLink are the unfiltered lists that the search scans and the click
		// handler looks up in; title_val and link_val are separate copies, so clearing them during
		// a search leaves these intact.
		stringTitle = new ArrayList<String>(Arrays.asList(titles));
		stringLink = new ArrayList<String>(Arrays.asList(links));
		Log.e("ListActivity", "ListActivity");
		
		title_val = new ArrayList<String>(Arrays.asList(titles));
		link_val = new ArrayList<String>(Arrays.asList(links));
		
		initControls();

		searchData();	
		

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View row, int position,
					long id) {
				System.out.println("the click position :" + position);
				System.out.println("the protocols is :"
						+ parent.getItemAtPosition(position));
				String title = null;
				try {
					
					 title = ((TextView) row.findViewById(R.id.name))
							.getText().toString();

					int index = stringTitle.indexOf(title);
					System.out.println("the index is :" + index);
					String link = stringLink.get(index);

					System.out.println("the position is :" + link + "Title is :"
							+ title);

					String filepath = "file:///android_asset/" + link + ".html";

					Intent i = new Intent(AdultCardiacProtocols.this,
							WebViewActivity.class);
					i.putExtra("filepath", filepath);
					i.putExtra("filename", title);
					// The full title and link lists travel with the chosen page, not the filtered
					// ones.
					i.putExtra("title", stringTitle);
					i.putExtra("link", stringLink);
					startActivity(i);

				} catch (Exception e) {

					// A title that is not in stringTitle gives index -1, and stringLink.get(-1)
					// throws, so the tap ends here with a log line and no screen opens.
					System.out.println("the file is title :" + title);
				}

			}
		});
	}

	private void initControls() {

		list = (ListView) findViewById(R.id.list);
		list.setAdapter(null);

		// mAdapter keeps a reference to title_val, so the search's in-place edits to that list are
		// what the rows show after notifyDataSetChanged.
		mAdapter = new ImageAdapter(this, link_val, title_val);
		// populate the list sections
		for (int i = 0; i < mHeaderPositions.length; i++) {

			sections.add(new SimpleSectionedListAdapter.Section(
					mHeaderPositions[i], mHeaderNames[i]));
		}
		// create our list and custom adapter
		simpleSectionedListAdapter = new SimpleSectionedListAdapter(this,
				mAdapter, R.layout.list_item_header, R.id.header);

		// The sectioned adapter wraps mAdapter and inserts the header rows between its items.
		simpleSectionedListAdapter.setSections(sections.toArray(new SimpleSectionedListAdapter.Section[0]));

		list.setAdapter(simpleSectionedListAdapter);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.grid, menu);
		return true;
	}

	/**
	 * Row adapter over the title list; items and ids are just positions, and each row shows only
	 * its title text.
	 */
	private class ImageAdapter extends BaseAdapter {
		private ArrayList<String> Link, Title;
		private LayoutInflater mInflater;

	

		public ImageAdapter(Context c, ArrayList<String> link,
				ArrayList<String> title) {
			mInflater = (LayoutInflater) c
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.Link = link;
			this.Title = title;

		}

		public int getCount() {
			return this.Title.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {

			// A layout is chosen only when no recycled view is passed in: list_item while titles
			// exist, otherwise the message layout; a recycled view keeps whichever layout it was
			// built with.
			if (convertView == null) {

				if(Title.size()>0)
				{
					convertView = mInflater.inflate(
							R.layout.list_item, parent,
							false);
					
				}else
				{
					convertView = mInflater.inflate(
							R.layout.message, parent,
							false);
				}
			}

			// Looks up the name view through the per-row cache, so findViewById runs once per row
			// view rather than on every bind.
			TextView tv = ViewHolder.get(convertView, R.id.name);
			try {
				tv.setText(this.Title.get(position));
			} catch (Exception e) {
				System.out.println("the exe is :" + e);
			}

			return convertView;

		}

	}

	private void searchData() {

		final EditText edtSearch = (EditText) findViewById(R.id.edtSearch);

		edtSearch.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable s) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Every change rescans all pages in the full lists, in their fixed order. Example:
				// an empty query is contained in every page, so clearing the box restores every
				// title whose page opens.
				String text = s.toString();

				title_val.clear();
				// Both filtered lists start empty; matching titles are added back only to
				// title_val, which is what the rows show.
				link_val.clear();
				String Content;

				// keep the titles whose protocol page contains the search text
				for (int i = 0; i < stringTitle.size(); i++) {

					try {

						String url = stringLink.get(i) + ".html";
						System.out.println("the vv url is : " + url);

						AssetManager mngr = AdultCardiacProtocols.this
								.getBaseContext().getAssets();

						try {
							InputStream open = mngr.open(url,
									AssetManager.ACCESS_BUFFER);

							// Pages are decoded as ISO-8859-1, and readLine drops line breaks, so
							// the last word of one line and the first word of the next are joined
							// with no space; a search spanning that break does not match.
							BufferedReader br = new BufferedReader(
									new InputStreamReader(open, "iso-8859-1"),
									8);
							StringBuilder sb = new StringBuilder();

							String line = null;
							while ((line = br.readLine()) != null) {

								sb.append(line);
							}

							Content = sb.toString().toLowerCase();

							open.close();

							// The page and the query are both lowercased, so case is ignored.
							// This whole-page check skips tokenizing pages that cannot match.
							if (Content.contains(text.toLowerCase())) {
								List<String> tokens = new ArrayList<String>();

								StringTokenizer st = new StringTokenizer(
										Content);
								while (st.hasMoreElements()) {
									tokens.add(st.nextElement().toString());
								}

								String pattern = text.toLowerCase();

								for (int j = 0; j < tokens.size(); j++) {
									// The page is checked, not the token, so a search of several
									// words is found as a phrase.
									if (Content.contains(pattern)) {
										title_val.add(stringTitle.get(i));
										break;
									}

								}

							}
						} catch (IOException exc) {
							// A page that fails to open or read is skipped, so its title stays out
							// of the results for this search.
							System.out.println("the exe is 1 :" + exc);
						}

					} catch (Exception exc_obj) {
						System.out.println("the exe is 2 :" + exc_obj);
					}

				}

				mAdapter.notifyDataSetChanged();

				// msg appears only when no title matched, and hides again as soon as one does.
				if (title_val.size() > 0) {

					msg.setVisibility(View.GONE);
				} else {
					msg.setVisibility(View.VISIBLE);
				}

			}

		});

		edtSearch.setOnTouchListener(new View.OnTouchListener() {

			// A tap counts as hitting the clear icon when it is released at a raw x at or past the
			// box's right edge minus the width of compound drawable index 2, the right-hand one.
			// Returning true consumes that release; other touches fall through to normal editing.
			public boolean onTouch(View v, MotionEvent event) {
				// clear the search text when the right drawable is tapped
				if (event.getAction() == MotionEvent.ACTION_UP
						&& event.getRawX() >= (edtSearch.getRight())
								- edtSearch.getCompoundDrawables()[2]
										.getBounds().width()) {
					edtSearch.setText("");

					return true;
				}

				return false;
			}

		});

	}

	/**
	 * Caches a row's child views in a SparseArray stored as that row's tag, keyed by view id, so
	 * each id is searched for only once per row view.
	 */
	public static class ViewHolder {

		@SuppressWarnings("unchecked")
		public static <T extends View> T get(View view, int id) {
			SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
			if (viewHolder == null) {
				viewHolder = new SparseArray<View>();
				view.setTag(viewHolder);
			}
			View childView = viewHolder.get(id);
			if (childView == null) {
				childView = view.findViewById(id);
				viewHolder.put(id, childView);
			}
			return (T) childView;
		}
	}

	// convert input stream to string

	public static String StreamToString(InputStream inputStream)
			throws IOException {
		// Reads the whole stream as UTF-8 in 1024-character chunks and returns it as one string;
		// null input gives an empty string.
		if (inputStream != null) {
			Writer writer = new StringWriter();

			char[] buffer = new char[1024];
			Reader reader = new BufferedReader(new InputStreamReader(
					inputStream, "UTF-8"));
			int n;
			while ((n = reader.read(buffer)) != -1) {
				writer.write(buffer, 0, n);
			}
			return writer.toString();
		} else {
			return "";
		}
	}

}
