/*
 * Shows a searchable, sectioned list of pediatric protocol pages and opens the chosen page as an
 * HTML asset in WebViewActivity. The titles and links arrays are matched by index. onCreate copies
 * them into two pairs of lists: a full pair that stays whole, and a pair that the list adapter
 * reads and that each search refills. initControls wraps ImageAdapter in a
 * SimpleSectionedListAdapter that adds header rows. searchData then rereads every asset page on
 * each text change and rebuilds the visible titles and their headers. A click maps the row's text
 * back to its asset name through the full lists.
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

public class ChildActivity extends CacheActivity {

	private ListView list;
	private ImageAdapter mAdapter;
	TextView mTitleTextView;
	TextView msg;
	/**
	 * Full lists built from titles and links. Clicks look up asset names here, and search uses
	 * them as its source. Both lists are sent whole to WebViewActivity.
	 */
	ArrayList<String> stringTitle;
	ArrayList<String> stringLink;
	/**
	 * The rows the adapter shows. These are separate ArrayList copies, so clearing them during a
	 * search leaves stringTitle and stringLink intact.
	 */
	private ArrayList<String> title_val;
	private ArrayList<String> link_val;
	private String[] mHeaderNames1 = { "Pediatric Neonatal",
			"Pediatric Emergencies", "Pediatric Cardiac", "Pediatric Medical",
			"General Practice", "Procedure", "Operations", "Resource" };
	/**
	 * Display titles. Each index lines up with the asset name at the same index of links, so
	 * both arrays must keep the same length (81) and order. Some titles appear twice, and each
	 * copy has the same asset name.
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
			"Childbirth: Newborn / Neonatal Care", "ALTE/BRUE ",
			"Altered Mental Status", "Anaphylaxis",
			"Behavioral Emergencies: Agitated Patient ",
			"Carbon Monoxide Exposure – Suspected",
			"Cardiac Arrhythmia: Bradycardia - Pediatric",
			"Cardiac Arrhythmia: Tachycardia - Pediatric",
			"Cardiac Related Problem – Pediatric", "Childbirth: Obstetrics",
			"Childbirth: Preterm Labor (24 – 37 weeks)",
			"Childbirth: Newborn / Neonatal Care",
			"Dif Breathing: Asthma / Wheezing ", "Dif Breathing: Stridor ",
			"Environmental - Cold Emergencies",
			"Environmental - Heat Emergencies ", "Fever ", "Hyperglycemia",
			"Hypoglycemia", "Nausea and/or Vomiting (> 2 y/o)",
			"Opioid (Narcotic) Overdose", "Organophosphate Exposure",
			"Pain Management ", "Poisoning / Overdose: Undifferentiated",
			"Procedural Sedation ", "Seizures",
			"Shock: Sepsis / Shock / Hypoperfusion ",
			"Smoke Inhalation/Cyanide Poisoning – Symptomatic", "Stroke",
			"Total Artificial Heart (TAH)", "Ventricular Assist Device (VAD)",
			"Technology Assisted Children", "Trauma Protocols", "Amputation",
			"Avulsed Tooth", "Bleeding / Hemorrhage Control", "Burns",
			"Chest Trauma", "Eye Injuries", "Musculoskeletal Trauma ",
			"Patella Dislocation", "Suspected Spinal Injuries",
			"Trauma Patient Destination", "Advance Directives / DNR / MOLST",
			"APGAR", "Automatic Transport Ventilator", "Child Abuse Reporting",
			"Glasgow Coma Score (GCS)", "Incident Command",
			"Interfacility Transport", "Medication Formulary",
			"Medication Infusion", "Needlestick / Infectious Exposure",
			"Nerve Agent – Suspected",
			"Normal Vital Signs for Infants / Children",
			"Oxygen Administration and Airway Management",
			"Pediatric Assessment Triangle", "Prescribed Medication Assistance ",
			"Refusal of Medical Attention", "Responsibilities of Patient Care",
			"Transfer of Patient Care", "Vascular Access",
			"Vascular Devices – Pre-Existing", "Background", "Introduction",
			"Pediatric Definition and Discussion", "Acknowledgments",
			"General Approach to the EMS Call",
			"General Approach to the Patient",
			"General Approach to Safety Restraining Devices",
			"General Approach to Transportation", };

	private String[] my_arr1 = {
			"Pediatric-P2.1.0-CardiacArrest-GeneralApproach-Pediatric",
			"Pediatric-P2.1.1-CardiacArrest-AsystolePulselessElectricalActivityPEA-Pediatric",
			"Pediatric-P2.1.2-CardiacArrest-VentricularFibrillationorPulselessVTachycardia-Pediatric",
			"Pediatric-P2.2-ForeignBodyObstructedAirway-Pediatric",
			"2.3-ObviousDeath",
			"Pediatric-P2.4-RespiratoryArrestFailure-Pediatric",
			"2.6-TerminationofResuscitation",
			"Pediatric-P3.6.1-CardiacArrhythmia-Bradycardia-Pediatric",
			"Pediatric-P3.6.2-CardiacArrhythmia-Tachycardia-Pediatric",
			"Pediatric-P3.7-CardiacRelatedProblem-Pediatric",
			"Pediatric-P3.9.2-Childbirth-NewbornNeonatalCare",
			"Pediatric-P3.1-ALTEBRUE-Pediatric", "3.2-AlteredMentalStatus",
			"Pediatric-P3.3-Anaphylaxis-Pediatric",
			"Pediatric-P3.4.1-BehavioralEmergencies-AgitatedPatient-Pediatric",
			"3.5-CarbonMonoxideExposure-Suspected",
			"Pediatric-P3.6.1-CardiacArrhythmia-Bradycardia-Pediatric",
			"Pediatric-P3.6.2-CardiacArrhythmia-Tachycardia-Pediatric",
			"Pediatric-P3.7-CardiacRelatedProblem-Pediatric",
			"3.9.0-Childbirth-Obstetrics",
			"3.9.1-Childbirth-PretermLabor24-37weeks",
			"Pediatric-P3.9.2-Childbirth-NewbornNeonatalCare",
			"Pediatric-P3.10.2-DifBreathing-AsthmaWheezing-Pediatric",
			"Pediatric-P3.10.3-DifBreathing-Stridor-Pediatric",
			"3.11.1-Environmental-ColdEmergencies",
			"3.11.2-Environmental-HeatEmergencies",
			"Pediatric-P3.12-Fever-Pediatric",
			"Pediatric-P3.14-Hyperglycemia-Pediatric",
			"Pediatric-P3.15-Hypoglycemia-Pediatric",
			"Pediatric-P3.16-NauseaandorVomitinggt2yo-Pediatric",
			"3.17-OpioidNarcoticOverdose", "3.18-OrganophosphateExposure",
			"Pediatric-P3.19-PainManagement-Pediatric",
			"Pediatric-P3.20-Poisoning-Overdose-Undifferentiated-Pediatric",
			"Pediatric-P3.22-ProceduralSedation-Pediatric",
			"Pediatric-P3.24-Seizures-Pediatric",
			"Pediatric-P3.25.3-Shock-SepsisShockHypoperfusion-Pediatric",
			"3.26-Smoke-Inhalation-Cyanide-Poisoning-Symptomatic",
			"3.28-Stroke", "3.30-TotalArtificialHeartTAH",
			"3.31VentricularAssistDeviceVAD",
			"Pediatric-P3.29-TechnologyAssistedChildren", "4.0-TraumaProtocols",
			"4.1-Amputation", "4.2-AvulsedTooth",
			"4.3-BleedingHemorrhageControl", "4.4-Burns", "4.5-ChestTrauma",
			"4.7-EyeInjuries", "4.8-MusculoskeletalTrauma",
			"4.9-PatellaDislocation", "4.10-SuspectedSpinalInjuries",
			"4.12-TraumaPatientDestination",
			"5.1-AdvanceDirectivesDNRMOLST", "Pediatric-P5.2-APGAR",
			"5.3-AutomaticTransportVentilator",
			"Pediatric-P5.4-ChildAbuseReporting", "5.5-GlasgowComaScoreGCS",
			"5.6-IncidentCommand", "5.7-InterfacilityTransport",
			"5.8-MedicationFormulary", "5.9-MedicationInfusion",
			"5.10-NeedlestickInfectiousExposure", "5.11-NerveAgent-Suspected",
			"Pediatric-P5.12-NormalVitalSignsforInfantsChildren",
			"5.13-OxygenAdministrationandAirwayManagement",
			"Pediatric-P5.14-PediatricAssessmentTriangle",
			"5.15-PrescribedMedicationAssistance",
			"5.16-RefusalofMedicalAttention",
			"5.17-ResponsibilitiesofPatientCare",
			"5.18-TransferofPatientCare", "5.19-VascularAccess",
			"5.20-VascularDevices-Pre-Existing", "0-Background",
			"0-Introduction", "0-PediatricDefinitionandDiscussion",
			"Acknowledgements", "1.1-GeneralApproachtotheEMSCall",
			"1.2-GeneralApproachtothePatient",
			"1.3-GeneralApproachtoSafetyRestrainingDevices",
			"1.4-GeneralApproachtoTransportation", };
	/**
	 * Asset base names without extension; ".html" is appended before the asset is opened. Index i
	 * belongs to titles[i], so adding a page means adding to both arrays at the same index.
	 */
	private String[] links = {
			"Pediatric-P2.1.0-CardiacArrest-GeneralApproach-Pediatric",
			"Pediatric-P2.1.1-CardiacArrest-AsystolePulselessElectricalActivityPEA-Pediatric",
			"Pediatric-P2.1.2-CardiacArrest-VentricularFibrillationorPulselessVTachycardia-Pediatric",
			"Pediatric-P2.2-ForeignBodyObstructedAirway-Pediatric",
			"2.3-ObviousDeath",
			"Pediatric-P2.4-RespiratoryArrestFailure-Pediatric",
			"2.6-TerminationofResuscitation",
			"Pediatric-P3.6.1-CardiacArrhythmia-Bradycardia-Pediatric",
			"Pediatric-P3.6.2-CardiacArrhythmia-Tachycardia-Pediatric",
			"Pediatric-P3.7-CardiacRelatedProblem-Pediatric",
			"Pediatric-P3.9.2-Childbirth-NewbornNeonatalCare",
			"Pediatric-P3.1-ALTEBRUE-Pediatric", "3.2-AlteredMentalStatus",
			"Pediatric-P3.3-Anaphylaxis-Pediatric",
			"Pediatric-P3.4.1-BehavioralEmergencies-AgitatedPatient-Pediatric",
			"3.5-CarbonMonoxideExposure-Suspected",
			"Pediatric-P3.6.1-CardiacArrhythmia-Bradycardia-Pediatric",
			"Pediatric-P3.6.2-CardiacArrhythmia-Tachycardia-Pediatric",
			"Pediatric-P3.7-CardiacRelatedProblem-Pediatric",
			"3.9.0-Childbirth-Obstetrics",
			"3.9.1-Childbirth-PretermLabor24-37weeks",
			"Pediatric-P3.9.2-Childbirth-NewbornNeonatalCare",
			"Pediatric-P3.10.2-DifBreathing-AsthmaWheezing-Pediatric",
			"Pediatric-P3.10.3-DifBreathing-Stridor-Pediatric",
			"3.11.1-Environmental-ColdEmergencies",
			"3.11.2-Environmental-HeatEmergencies",
			"Pediatric-P3.12-Fever-Pediatric",
			"Pediatric-P3.14-Hyperglycemia-Pediatric",
			"Pediatric-P3.15-Hypoglycemia-Pediatric",
			"Pediatric-P3.16-NauseaandorVomitinggt2yo-Pediatric",
			"3.17-OpioidNarcoticOverdose", "3.18-OrganophosphateExposure",
			"Pediatric-P3.19-PainManagement-Pediatric",
			"Pediatric-P3.20-Poisoning-Overdose-Undifferentiated-Pediatric",
			"Pediatric-P3.22-ProceduralSedation-Pediatric",
			"Pediatric-P3.24-Seizures-Pediatric",
			"Pediatric-P3.25.3-Shock-SepsisShockHypoperfusion-Pediatric",
			"3.26-Smoke-Inhalation-Cyanide-Poisoning-Symptomatic",
			"3.28-Stroke", "3.30-TotalArtificialHeartTAH",
			"3.31VentricularAssistDeviceVAD",
			"Pediatric-P3.29-TechnologyAssistedChildren", "4.0-TraumaProtocols",
			"4.1-Amputation", "4.2-AvulsedTooth",
			"4.3-BleedingHemorrhageControl", "4.4-Burns", "4.5-ChestTrauma",
			"4.7-EyeInjuries", "4.8-MusculoskeletalTrauma",
			"4.9-PatellaDislocation", "4.10-SuspectedSpinalInjuries",
			"4.12-TraumaPatientDestination",
			"5.1-AdvanceDirectivesDNRMOLST", "Pediatric-P5.2-APGAR",
			"5.3-AutomaticTransportVentilator",
			"Pediatric-P5.4-ChildAbuseReporting", "5.5-GlasgowComaScoreGCS",
			"5.6-IncidentCommand", "5.7-InterfacilityTransport",
			"5.8-MedicationFormulary", "5.9-MedicationInfusion",
			"5.10-NeedlestickInfectiousExposure", "5.11-NerveAgent-Suspected",
			"Pediatric-P5.12-NormalVitalSignsforInfantsChildren",
			"5.13-OxygenAdministrationandAirwayManagement",
			"Pediatric-P5.14-PediatricAssessmentTriangle",
			"5.15-PrescribedMedicationAssistance",
			"5.16-RefusalofMedicalAttention",
			"5.17-ResponsibilitiesofPatientCare",
			"5.18-TransferofPatientCare", "5.19-VascularAccess",
			"5.20-VascularDevices-Pre-Existing", "0-Background",
			"0-Introduction", "0-PediatricDefinitionandDiscussion",
			"Acknowledgements", "1.1-GeneralApproachtotheEMSCall",
			"1.2-GeneralApproachtothePatient",
			"1.3-GeneralApproachtoSafetyRestrainingDevices",
			"1.4-GeneralApproachtoTransportation", };

	/**
	 * Each Section holds an index into title_val, not into titles, so after a search the positions
	 * count only the rows that were found.
	 */
	private ArrayList<SimpleSectionedListAdapter.Section> sections = new ArrayList<SimpleSectionedListAdapter.Section>();

	/**
	 * Index i names the section that starts at mHeaderPositions[i]. initControls reads both arrays
	 * with one index, so they must have the same length.
	 */
	private String[] mHeaderNames = { "Pediatric Cardiac Arrest", "Pediatric",
			"Resource" };

	/**
	 * Indexes into titles where each section starts. 0 is "Cardiac Arrest: General Approach", 11
	 * is "ALTE/BRUE " and 73 is "Background".
	 */
	private Integer[] mHeaderPositions = { 0, 11, 73 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, or those calls find nothing.
		setContentView(R.layout.activity_list);

		// Keeps the keyboard closed when the screen opens, even though the layout has a search
		// field.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		Toolbar Actionbar = (Toolbar) findViewById(R.id.actionBar);
		mTitleTextView = (TextView) Actionbar.findViewById(R.id.title_text_my1);
		mTitleTextView.setText("Child");
		msg = (TextView) findViewById(R.id.msg);
		// The no-results message starts hidden because the full list is shown first.
		msg.setVisibility(View.GONE);

		ImageView img = (ImageView) Actionbar.findViewById(R.id.imageView1);
		img.setVisibility(View.VISIBLE);
		img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The toolbar image closes this screen and returns to the one below it.
				finish();
			}
		});

		stringTitle = new ArrayList<String>(Arrays.asList(titles));
		stringLink = new ArrayList<String>(Arrays.asList(links));
		title_val = new ArrayList<String>(Arrays.asList(titles));
		link_val = new ArrayList<String>(Arrays.asList(links));
		Log.e("ListActivity", "ListActivity" + titles.length);
		// initControls must run before searchData and before the click listener is set, because
		// both use list, and the search also uses mAdapter and the adapter built here.
		initControls();
		searchData();

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
									long id) {
				Log.e("data : ", "" + position);
				String filename = null;
				try {
					TextView tx = (TextView) v.findViewById(R.id.name);
					filename = tx.getText().toString();
					// indexOf returns the first match. A title listed twice has the same asset
					// name in both places, so either copy opens the same page. If the text is not
					// found, indexOf gives -1, the get below throws, and the catch handles it.
					int list_pos = stringTitle.indexOf(filename);
					System.out.println("the index is :" + list_pos);
					String postfile = stringLink.get(list_pos);
					System.out.println("the position is :" + postfile + "Title is :" + filename);
					String url = "file:///android_asset/" + postfile + ".html";
					Intent myIntent = new Intent(ChildActivity.this,
							WebViewActivity.class);
					myIntent.putExtra("filepath", url);
					myIntent.putExtra("filename", filename);
					// The full lists are sent even after a search has narrowed the list.
					myIntent.putExtra("title", stringTitle);
					myIntent.putExtra("link", stringLink);
					startActivity(myIntent);
				} catch (Exception e) {
					// Any failure in the lookup is only printed, and no page opens.
					System.out.println("the file is title :" + filename);
				}

			}
		});
	}


	/**
	 * Wraps ImageAdapter in a sectioned adapter that draws the header rows. sections is a field
	 * that this fills once, and each search refills.
	 */
	private void initControls() {
		list = (ListView) findViewById(R.id.list);
		list.setAdapter(null);

		// The adapter receives the filtered lists themselves, so whatever searchData puts in
		// title_val is what it displays.
		mAdapter = new ImageAdapter(this, link_val, title_val);
		// Initially title_val holds all 81 titles, so positions 0, 11 and 73 fall on the intended
		// first titles of each section.
		for (int i = 0; i < mHeaderPositions.length; i++) {
			sections.add(new SimpleSectionedListAdapter.Section(
					mHeaderPositions[i], mHeaderNames[i]));
		}
		SimpleSectionedListAdapter simpleSectionedListAdapter = new SimpleSectionedListAdapter(
				this, mAdapter, R.layout.list_item_header, R.id.header);
		// Sections are passed as an array snapshot. After changing the sections list, setSections
		// must be called again, as searchData does.
		simpleSectionedListAdapter.setSections(sections
				.toArray(new SimpleSectionedListAdapter.Section[0]));
		list.setAdapter(simpleSectionedListAdapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.grid, menu);
		return true;
	}

	/**
	 * Builds one row per entry of Title. The row count comes from Title alone.
	 */
	private class ImageAdapter extends BaseAdapter {

		private LayoutInflater mInflater;
		private ArrayList<String> Title;
		private ArrayList<String> Link;

		public ImageAdapter(Context context, ArrayList<String> link,
							ArrayList<String> name) {
			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// The adapter stores references, not copies. Changes searchData makes to these lists
			// appear once notifyDataSetChanged is called.
			Link = link;
			Title = name;
		}

		@Override
		public int getCount() {
			return Title.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position boxed as an Integer, not the title. Click handling reads the
			// row's text instead.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int pos, View convertView, ViewGroup parent) {
			// Recycled rows are reused, and only a missing view is inflated.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.list_item, parent, false);
			}
			TextView name = ViewHolder.get(convertView, R.id.name);
			try {
				// If pos is outside Title, the exception is swallowed and the row's text stays as
				// it was.
				name.setText(Title.get(pos));
			} catch (Exception e) {

			}
			return convertView;

		}
	}

	/**
	 * Caches child views in a SparseArray stored as the row's tag, keyed by view id. The first
	 * call on a row runs findViewById, and later calls on the same recycled row reuse the stored
	 * view.
	 */
	public static class ViewHolder {
		@SuppressWarnings("unchecked")
		public static <T extends View> T get(View convertView, int id) {
			// Assumes the row's tag is either unset or a SparseArray put there by this method; any
			// other tag object would fail this cast.
			SparseArray<View> viewHolder = (SparseArray<View>) convertView
					.getTag();
			if (viewHolder == null) {
				viewHolder = new SparseArray<View>();
				convertView.setTag(viewHolder);
			}
			View childView = viewHolder.get(id);
			if (childView == null) {
				childView = convertView.findViewById(id);
				viewHolder.put(id, childView);
			}
			return (T) childView;
		}
	}

	/**
	 * Attaches a watcher to the search field that rebuilds title_val and sections from the full
	 * text of every asset page, whenever the text changes.
	 */
	private void searchData() {
		EditText inputSearch = (EditText) findViewById(R.id.edtSearch);

		inputSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence cs, int start, int before,
									  int count) {
				// When user changed the Text
				String filtered_data = cs.toString().toLowerCase();

				title_val.clear();// this will clear the arraylist
				link_val.clear();// this will clear the arraylist

				title_val.clear();
				link_val.clear();
				// Each header goes before the first title found in its section, and a section with
				// none found shows no header.
				sections.clear();
				// Holds the header of the section being scanned until a title in that section
				// matches.
				String header = null;
				for (int i = 0; i < stringTitle.size(); i++) {
					// Arrays.asList over the Integer array compares the boxed i by equals, so this
					// gives the section number at 0, 11 and 73 and -1 elsewhere.
					int section = Arrays.asList(mHeaderPositions).indexOf(i);
					if (section >= 0) {
						header = mHeaderNames[section];
					}
					try {
						// The asset name at the same index as the title being tested.
						String url = stringLink.get(i);
						String vv = url + ".html";
						System.out.println("the vv url is : " + vv);
						/* this code check it from html file */
						AssetManager am = getBaseContext().getAssets();
						InputStream in;
						BufferedReader r;
						try {
							in = am.open(vv, AssetManager.ACCESS_BUFFER);
							// ISO-8859-1 turns every byte into one char, so any bytes can be read
							// without a decoding error. The reader's buffer is 8 chars.
							r = new BufferedReader(new InputStreamReader(in,
									"iso-8859-1"), 8);
							StringBuilder total = new StringBuilder();
							String line;
							while ((line = r.readLine()) != null) {
								// Lines are joined with no separator, so words on either side of a
								// line break run together. For example, "heat" at the end of one
								// line and "stroke" at the start of the next become "heatstroke",
								// and the query "heat stroke" does not match there.
								total.append(line);
							}
							String html_Content = total.toString();
							in.close();
							// The text still contains HTML markup, so a query such as "html" or
							// "div" matches any page whose markup contains it.
							html_Content = html_Content.toLowerCase();
							// A quick substring check comes first.
							if (html_Content.contains(filtered_data)) {
								// Split the page into whitespace-separated words
								List<String> words = new ArrayList<String>();
								StringTokenizer t = new StringTokenizer(
										html_Content);
								while (t.hasMoreElements()) {
									words.add(t.nextElement().toString());
								}
								filtered_data = "" + filtered_data.toLowerCase();
								// The first pass adds the title, because the same check already
								// passed above. The word list only decides whether there is a pass
								// at all, so a page with no whitespace-separated words is not
								// listed.
								for (int j = 0; j < words.size(); j++) {
									String value = words.get(j);
									// The page is checked, not the word, so a query of several
									// words is found as a phrase, and the loop stops there. An
									// empty query is contained in every page, so every readable
									// page is listed again.
									if (html_Content.contains(filtered_data)) {
										if (header != null) {
											// Worked case: if only titles 5 and 20 match,
											// "Pediatric Cardiac Arrest" is placed at row 0 with
											// title 5, "Pediatric" at row 1 with title 20, and
											// "Resource" is not shown. A title listed twice
											// appears once per matching copy, each under its own
											// section.
											sections.add(new SimpleSectionedListAdapter.Section(title_val.size(), header));
											header = null;
										}
										title_val.add(stringTitle.get(i));
										break;
									}
								}
								System.out.println("Result Found");

							} else {
								System.out.println("No Result Found");
							}

						} catch (IOException e) {
							// A missing or unreadable asset only skips that title, and the loop
							// goes on to the next one.
							System.out.println("the exe is 1 :" + e);
						}
					} catch (Exception e) {
						System.out.println("the exe is 2 :" + e);
					}
				}

				((SimpleSectionedListAdapter) list.getAdapter()).setSections(
						sections.toArray(new SimpleSectionedListAdapter.Section[0]));
				mAdapter.notifyDataSetChanged();
				// The message is shown only when no title matched.
				if(title_val.size() > 0)
				{
					msg.setVisibility(View.GONE);
				}
				else{
					msg.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	/**
	 * Reads the whole stream as UTF-8 text in 1024-char chunks. A null stream gives "" instead of
	 * an exception.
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

}
