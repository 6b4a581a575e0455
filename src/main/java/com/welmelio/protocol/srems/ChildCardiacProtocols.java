/*
 * Shows a searchable list of pediatric protocol titles under two section headers, and opens the
 * picked one in WebViewActivity as a bundled HTML asset. onCreate copies the title and asset-name
 * arrays into full lists, which serve lookups, and into working lists that the row adapter shows.
 * initControls wraps that adapter in a SimpleSectionedListAdapter with the starting headers. Each
 * change to the search box rebuilds the working titles and the headers by reading every asset,
 * then refreshes the list. A click maps the row's text back to its asset through the full lists.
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

public class ChildCardiacProtocols extends CacheActivity {
	private ListView list;
	private ImageAdapter mAdapter;
	TextView mTitleTextView, msg;
	ArrayList<String> stringTitle, stringLink;
	private ArrayList<String> link_val, title_val;
	private String[] mHeaderNames1 = { "Pediatric Cardiac", "Pediatric Neonatal" };
	/**
	 * These are the row titles. Entry i pairs with entry i of links, which names the asset shown
	 * for that row, so both arrays must keep the same order and length (11 each).
	 */
	private String[] titles = {
"Cardiac Arrest: General Approach – Pediatric", 
"Cardiac Arrest: Asystole / Pulseless Electrical Activity (PEA) - Pediatric", 
"Cardiac Arrest: Ventricular Fibrillation or Pulseless V Tachycardia – Pediatric", 
"Foreign Body Obstructed Airway ", "Obvious Death", 
"Respiratory Arrest / Failure – Pediatric", 
"Termination of Resuscitation", 
"Cardiac Arrhythmia: Bradycardia - Pediatric",
"Cardiac Arrhythmia: Tachycardia - Pediatric",
"Cardiac Related Problem – Pediatric",
"Childbirth: Newborn / Neonatal Care"
};
	private String[] my_arr1 = {
"Pediatric-P2.1.0-CardiacArrest-GeneralApproach-Pediatric", "Pediatric-P2.1.1-CardiacArrest-AsystolePulselessElectricalActivityPEA-Pediatric", 
"Pediatric-P2.1.2-CardiacArrest-VentricularFibrillationorPulselessVTachycardia-Pediatric", "Pediatric-P2.2-ForeignBodyObstructedAirway-Pediatric", "2.3-ObviousDeath", "Pediatric-P2.4-RespiratoryArrestFailure-Pediatric",
"2.6-TerminationofResuscitation", "Pediatric-P3.6.1-CardiacArrhythmia-Bradycardia-Pediatric",
"Pediatric-P3.6.2-CardiacArrhythmia-Tachycardia-Pediatric",
"Pediatric-P3.7-CardiacRelatedProblem-Pediatric",
"Pediatric-P3.9.2-Childbirth-NewbornNeonatalCare"
};
	/**
	 * These are asset base names without the ".html" suffix. Each index must match the title at
	 * the same index in titles.
	 */
	private String[] links = {
"Pediatric-P2.1.0-CardiacArrest-GeneralApproach-Pediatric", "Pediatric-P2.1.1-CardiacArrest-AsystolePulselessElectricalActivityPEA-Pediatric", 
"Pediatric-P2.1.2-CardiacArrest-VentricularFibrillationorPulselessVTachycardia-Pediatric", "Pediatric-P2.2-ForeignBodyObstructedAirway-Pediatric", "2.3-ObviousDeath", "Pediatric-P2.4-RespiratoryArrestFailure-Pediatric",
"2.6-TerminationofResuscitation", "Pediatric-P3.6.1-CardiacArrhythmia-Bradycardia-Pediatric",
"Pediatric-P3.6.2-CardiacArrhythmia-Tachycardia-Pediatric",
"Pediatric-P3.7-CardiacRelatedProblem-Pediatric",
"Pediatric-P3.9.2-Childbirth-NewbornNeonatalCare"
};
	/**
	 * Shared by initControls, which fills it with the starting headers, and by the search, which
	 * clears and refills it; its positions are indices into the titles mAdapter shows.
	 */
	private ArrayList<SimpleSectionedListAdapter.Section> sections = new ArrayList<SimpleSectionedListAdapter.Section>();
	private String[] mHeaderNames = { "Pediatric Cardiac", "Pediatric Neonatal" };
	/**
	 * Header i goes before adapter row mHeaderPositions[i], labelled mHeaderNames[i]. With 11
	 * titles, 10 puts "Pediatric Neonatal" before the last title only. A search places the
	 * headers again over the titles it finds. The loop reads both arrays by the same index, so
	 * their lengths must match.
	 */
	private Integer[] mHeaderPositions = { 0, 10 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		// The keyboard stays hidden when the screen opens, even though the screen has a search
		// box.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		Toolbar toolbar = (Toolbar) findViewById(R.id.actionBar);
		mTitleTextView = (TextView) toolbar.findViewById(R.id.title_text_my1);
		mTitleTextView.setText("Child Cardiac");
		msg = (TextView) findViewById(R.id.msg);
		msg.setVisibility(View.GONE);

		ImageView add = (ImageView) toolbar.findViewById(R.id.imageView1);
		add.setVisibility(View.VISIBLE);
		add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// stringTitle and stringLink keep all 11 entries for click lookup and search; title_val
		// and link_val are separate copies that the adapter holds by reference, so the search can
		// clear and refill them without losing the full lists.
		stringTitle = new ArrayList<String>(Arrays.asList(titles));
		stringLink = new ArrayList<String>(Arrays.asList(links));
		title_val = new ArrayList<String>(Arrays.asList(titles));
		link_val = new ArrayList<String>(Arrays.asList(links));

		Log.e("ListActivity", "ListActivity");

		// initControls must run before the click listener below because it sets list; searchData
		// only attaches a watcher, so nothing is filtered until the text changes.
		initControls();
		searchData();

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				Log.e("data : ", "" + position);
				System.out.println("the protocols is :"
						+ parent.getItemAtPosition(position));
				String item = null;
				try {
					// The title is read from the row's own view because the list position also
					// counts header rows and getItem returns only a number, so neither can index
					// stringTitle.
					item = ((TextView) view.findViewById(R.id.name)).getText().toString();

					// Lookup by text still works after a search because stringTitle is never
					// filtered; with duplicate titles, indexOf would give the first.
					int pos = stringTitle.indexOf(item);
					System.out.println("the index is :" + pos);
					// A text not in stringTitle gives -1 here, get throws, and the catch below
					// only logs, so nothing opens.
					String myitem = stringLink.get(pos);

					System.out.println("the position is :" + myitem
							+ "Title is :" + item);
					String url = "file:///android_asset/" + myitem + ".html";

					Intent intent = new Intent(ChildCardiacProtocols.this,
							WebViewActivity.class);
					intent.putExtra("filepath", url);
					intent.putExtra("filename", item);
					// The full lists are passed unfiltered, whatever the search currently shows.
					intent.putExtra("title", stringTitle);
					intent.putExtra("link", stringLink);

					startActivity(intent);
				} catch (Exception e) {
					System.out.println("the file is title :" + item);

				}
			}
		});

	}

	private void initControls() {
		list = (ListView) findViewById(R.id.list);
		list.setAdapter(null);
		// The adapter gets the same list objects as title_val and link_val, not copies, so later
		// changes to them appear after notifyDataSetChanged.
		mAdapter = new ImageAdapter(this, link_val, title_val);

		for (int i = 0; i < mHeaderPositions.length; i++) {
			sections.add(new SimpleSectionedListAdapter.Section(mHeaderPositions[i], mHeaderNames[i]));
		}

		final SimpleSectionedListAdapter simpleSectionedListAdapter = new SimpleSectionedListAdapter(
				this, mAdapter, R.layout.list_item_header, R.id.header);
		simpleSectionedListAdapter.setSections(sections.toArray(new SimpleSectionedListAdapter.Section[0]));

		// The search later casts list.getAdapter() back to SimpleSectionedListAdapter, so the
		// adapter set here must stay that type.
		list.setAdapter(simpleSectionedListAdapter);
	}

	/**
	 * Row adapter in which getCount follows Title and each row shows the title at its position;
	 * getItem and getItemId both return the position itself.
	 */
	private class ImageAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private ArrayList<String> Title, Link;

		public ImageAdapter(Context context, ArrayList<String> Link,
				ArrayList<String> Title) {
			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.Link = Link;
			this.Title = Title;
		}

		@Override
		public int getCount() {
			return Title.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused when the list passes one, so list_item is inflated only for
			// new rows.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.list_item, parent,
						false);
			}

			// ViewHolder caches the R.id.name lookup in the row's tag, so findViewById runs once
			// per row view.
			TextView txt = ViewHolder.get(convertView, R.id.name);
			// If position is past the end of Title, the exception is only logged and a recycled
			// row keeps its old text.
			try {
				txt.setText(Title.get(position));
			} catch (Exception e) {
				System.out.println("the exe is :" + e);
			}
			return convertView;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true lets the inflated grid menu be shown.
		getMenuInflater().inflate(R.menu.grid, menu);
		return true;
	}

	// Keeps only the protocols whose HTML asset contains the typed text.
	private void searchData() {
		EditText editTextSearch = (EditText) findViewById(R.id.edtSearch);
		editTextSearch.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence text, int start, int before, int count) {
				String mytext = text.toString();
				// The adapter's lists are emptied and rebuilt from stringTitle in full order on
				// every keystroke, so results keep the original order.
				title_val.clear();
				link_val.clear();
				// Each header goes before the first title found in its section, and a section with
				// none found shows no header.
				sections.clear();
				String header = null;
				// Example: if only indexes 3 and 10 match, "Pediatric Cardiac" is latched at i = 0
				// and placed at row 0 when index 3 matches. "Pediatric Neonatal" is latched at i =
				// 10 and placed at row 1, the size of title_val at that point.
				for (int i = 0; i < stringTitle.size(); i++) {
					// mHeaderPositions is Integer[], so Arrays.asList gives a List<Integer> and
					// indexOf can match the boxed i; an int[] would become a one-element list that
					// never matches. For all other i this is -1 and header keeps its value.
					int section = Arrays.asList(mHeaderPositions).indexOf(i);
					if (section >= 0) {
						header = mHeaderNames[section];
					}
					try {
						String vv = stringLink.get(i) + ".html";
						System.out.println("the vv url is : " + vv);

						AssetManager assetManager = getBaseContext().getAssets();
						String line = null;
						try {
							// A missing asset makes open throw IOException; the inner catch logs
							// it and that title is left out.
							InputStream inputStream = assetManager.open(vv, AssetManager.ACCESS_BUFFER);

							// Lines are decoded as ISO-8859-1 and joined with no separator, so the
							// searched text is the raw HTML with its markup, and words at the end
							// of one line and the start of the next run together.
							BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);
							StringBuilder sb = new StringBuilder();
							while ((line = reader.readLine()) != null) {
								sb.append(line);
							}
							String jsonString = sb.toString().toLowerCase();
							inputStream.close();

							// Both sides are lowercased, so matching ignores case; an empty query
							// is contained in every page, so clearing the box restores each title
							// whose asset opens and has at least one token.
							if (jsonString.contains(mytext.toLowerCase())) {

								List<String> stringList = new ArrayList<String>();
								// The contains check above filters out assets quickly. This loop
								// checks the page again, not the token, so a query of several
								// words is found as a phrase, and the break adds each title at
								// most once.
								StringTokenizer st = new StringTokenizer(jsonString);
								while (st.hasMoreElements()) {
									stringList.add(st.nextElement().toString());
								}
								String data = "" + mytext.toLowerCase();

								for (int jj = 0; jj < stringList.size(); jj++) {
									if (jsonString.contains(data)) {
										if (header != null) {
											sections.add(new SimpleSectionedListAdapter.Section(title_val.size(), header));
											header = null;
										}
										title_val.add(stringTitle.get(i));
										break;
									}

								}
							}
						} catch (IOException e) {
							System.out.println("the exe is 1 :" + e);
						}
					} catch (Exception e) {
						System.out.println("the exe is 2 :" + e);
					}
				}
				((SimpleSectionedListAdapter) list.getAdapter()).setSections(
						sections.toArray(new SimpleSectionedListAdapter.Section[0]));
				mAdapter.notifyDataSetChanged();
				// msg is the empty-result notice, shown only when no title matched.
				if (title_val.size() > 0) {
					msg.setVisibility(View.GONE);
				} else {
					msg.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/**
	 * Reads the whole stream as UTF-8 in 1024-character chunks and returns it as one string,
	 * keeping line breaks; a null stream gives "".
	 */
	public static String StreamToString(InputStream in) throws IOException {
		if (in == null) {
			return "";
		}
		Writer writer = new StringWriter();
		char[] buffer = new char[1024];
		Reader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		int n;
		while ((n = reader.read(buffer)) != -1) {
			writer.write(buffer, 0, n);
		}
		return writer.toString();
	}

	/**
	 * Caches each row's child views in the row's tag as a SparseArray keyed by view id.
	 */
	public static class ViewHolder {
		@SuppressWarnings("unchecked")
		public static <T extends View> T get(View view, int id) {
			// The tag must be empty or hold this SparseArray; any other tag object makes this cast
			// throw ClassCastException.
			SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
			if (viewHolder == null) {
				viewHolder = new SparseArray<View>();
				view.setTag(viewHolder);
			}
			View childView = viewHolder.get(id);
			// A null from findViewById is stored too, but a later call sees null and looks the
			// view up again.
			if (childView == null) {
				childView = view.findViewById(id);
				viewHolder.put(id, childView);
			}
			return (T) childView;
		}
	}
}
