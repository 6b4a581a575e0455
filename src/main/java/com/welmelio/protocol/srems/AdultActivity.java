/*
 * Shows the adult protocols as a searchable list with section headers, and opens the tapped
 * protocol's HTML asset in WebViewActivity. The full parallel title and asset-name lists stay
 * fixed in stringTitle and stringLink, while title_val holds the rows on screen. ImageAdapter
 * reads title_val by reference, and SimpleSectionedListAdapter wraps it to insert header rows from
 * sections. Each change to the search field reads every asset, refills title_val with the titles
 * whose page contains the text, and rebuilds sections to match. A tap maps the row's text back
 * through the full lists to build the asset URL.
 */
package com.welmelio.protocol.srems;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import dev.dworks.libs.astickyheader.ui.PinnedSectionListView;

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

public class AdultActivity extends CacheActivity {

	/**
	 * Title view inside the toolbar, set to "Adult" in onCreate.
	 */
	TextView mTitleTextView;
	/**
	 * Assigned in initControls and used by the click listener and by the search callback.
	 */
	private ListView list;
	/**
	 * Message view shown only when a search finds no title.
	 */
	TextView msg;
	PinnedSectionListView pinnedSectionListView;
	private ImageAdapter mAdapter;
	/**
	 * Full title list, never filtered, so a tapped title can always be found here after a search.
	 */
	ArrayList<String> stringTitle;
	/**
	 * Full asset-name list, parallel to stringTitle by index.
	 */
	ArrayList<String> stringLink;

	/**
	 * Cleared on each search but never refilled; ImageAdapter keeps it as Link without reading it.
	 */
	private ArrayList<String> link_val;
	/**
	 * Titles currently on screen; the same object ImageAdapter reads as Title, so changing this
	 * list changes the rows.
	 */
	private ArrayList<String> title_val;

	private String[] my_arr1 = { "Adult-A2.1.0-0CardiacArrestGeneralApproach",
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
			"Adult-A3.27-STElevationMI-STEMI-CONFIRMED-Adult",
			"0-Background", "0-Introduction",
			"0-PediatricDefinitionandDiscussion", "Acknowledgements",
			"1.1-GeneralApproachtotheEMSCall",
			"1.2-GeneralApproachtothePatient",
			"1.3-GeneralApproachtoSafetyRestrainingDevices",
			"1.4-GeneralApproachtoTransportation",
			"3.2-AlteredMentalStatus", "Adult-A3.3-Anaphylaxis-Adult",
			"Adult-A3.4.1-BehavioralAgitatedPatient-Adult",
			"Adult-A3.4.2-BehavioralExcitedDelirium-Adult",
			"3.5-CarbonMonoxideExposure-Suspected",
			"Adult-A3.7-CardiacRelatedProblemChestPain-Adult",
			"Adult-A3.8-CardiogenicShock-Adult", "3.9.0-Childbirth-Obstetrics",
			"3.9.1-Childbirth-PretermLabor24-37weeks",
			"Adult-A3.10.0-DifBreathing-AsthmaCOPDWheezing-Adult",
			"Adult-A3.10.1-DifBreathing-PulmonaryEdema-Adult",
			"3.11.1-Environmental-ColdEmergencies",
			"3.11.2-Environmental-HeatEmergencies", "Adult-A3.12-Fever-Adult",
			"Adult-A3.13-Hyperkalemia-Adult",
			"Adult-A3.14-Hyperglycemia-Adult",
			"Adult-A3.15-Hypoglycemia-ADULT",
			"Adult-A3.16-NauseaandorVomiting-Adult",
			"3.17-OpioidNarcoticOverdose", "3.18-OrganophosphateExposure",
			"Adult-A3.19-PainManagement-Adult",
			"Adult-A3.20-Poisoning-Overdose-Undifferentiated",
			"Adult-A3.21-PostIntubationManagement-Adult",
			"Adult-A3.22-ProceduralSedation-Adult",
			"Adult-A3.23-RapidSequenceIntubation-RSI-Adult",
			"Adult-A3.24-Seizures",
			"Adult-A3.25.1-Shock-ShockHypoperfusion-Adult",
			"Adult-A3.25.2-Shock-SevereSepsisSepticShock",
			"3.26-Smoke-Inhalation-Cyanide-Poisoning-Symptomatic",
			"Adult-A3.27-STElevationMI-STEMI-CONFIRMED-Adult", "3.28-Stroke",
			"3.30-TotalArtificialHeartTAH",
			"3.31VentricularAssistDeviceVAD", "4.0-TraumaProtocols",
			"4.1-Amputation", "4.2-AvulsedTooth",
			"4.3-BleedingHemorrhageControl", "4.4-Burns", "4.5-ChestTrauma",
			"4.7-EyeInjuries", "4.8-MusculoskeletalTrauma",
			"4.9-PatellaDislocation", "4.10-SuspectedSpinalInjuries",
			"Adult-A4.11-TraumaAssociatedShock-ADULT",
			"4.12-TraumaPatientDestination",
			"5.1-AdvanceDirectivesDNRMOLST",
			"5.3-AutomaticTransportVentilator",
			"5.5-GlasgowComaScoreGCS", "5.6-IncidentCommand",
			"5.7-InterfacilityTransport", "5.8-MedicationFormulary",
			"5.9-MedicationInfusion", "5.10-NeedlestickInfectiousExposure",
			"5.11-NerveAgent-Suspected",
			"5.13-OxygenAdministrationandAirwayManagement",
			"5.15-PrescribedMedicationAssistance",
			"5.16-RefusalofMedicalAttention",
			"5.17-ResponsibilitiesofPatientCare",
			"5.18-TransferofPatientCare", "5.19-VascularAccess",
			"5.20-VascularDevices-Pre-Existing" };
	/**
	 * Asset names without the ".html" suffix, parallel by index to titles; the two arrays must
	 * stay the same length and order.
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
			"Adult-A3.27-STElevationMI-STEMI-CONFIRMED-Adult",
			"0-Background", "0-Introduction",
			"0-PediatricDefinitionandDiscussion", "Acknowledgements",
			"1.1-GeneralApproachtotheEMSCall",
			"1.2-GeneralApproachtothePatient",
			"1.3-GeneralApproachtoSafetyRestrainingDevices",
			"1.4-GeneralApproachtoTransportation",
			"3.2-AlteredMentalStatus", "Adult-A3.3-Anaphylaxis-Adult",
			"Adult-A3.4.1-BehavioralAgitatedPatient-Adult",
			"Adult-A3.4.2-BehavioralExcitedDelirium-Adult",
			"3.5-CarbonMonoxideExposure-Suspected",
			"Adult-A3.7-CardiacRelatedProblemChestPain-Adult",
			"Adult-A3.8-CardiogenicShock-Adult", "3.9.0-Childbirth-Obstetrics",
			"3.9.1-Childbirth-PretermLabor24-37weeks",
			"Adult-A3.10.0-DifBreathing-AsthmaCOPDWheezing-Adult",
			"Adult-A3.10.1-DifBreathing-PulmonaryEdema-Adult",
			"3.11.1-Environmental-ColdEmergencies",
			"3.11.2-Environmental-HeatEmergencies", "Adult-A3.12-Fever-Adult",
			"Adult-A3.13-Hyperkalemia-Adult",
			"Adult-A3.14-Hyperglycemia-Adult",
			"Adult-A3.15-Hypoglycemia-ADULT",
			"Adult-A3.16-NauseaandorVomiting-Adult",
			"3.17-OpioidNarcoticOverdose", "3.18-OrganophosphateExposure",
			"Adult-A3.19-PainManagement-Adult",
			"Adult-A3.20-Poisoning-Overdose-Undifferentiated",
			"Adult-A3.21-PostIntubationManagement-Adult",
			"Adult-A3.22-ProceduralSedation-Adult",
			"Adult-A3.23-RapidSequenceIntubation-RSI-Adult",
			"Adult-A3.24-Seizures",
			"Adult-A3.25.1-Shock-ShockHypoperfusion-Adult",
			"Adult-A3.25.2-Shock-SevereSepsisSepticShock",
			"3.26-Smoke-Inhalation-Cyanide-Poisoning-Symptomatic",
			"Adult-A3.27-STElevationMI-STEMI-CONFIRMED-Adult", "3.28-Stroke",
			"3.30-TotalArtificialHeartTAH",
			"3.31VentricularAssistDeviceVAD", "4.0-TraumaProtocols",
			"4.1-Amputation", "4.2-AvulsedTooth",
			"4.3-BleedingHemorrhageControl", "4.4-Burns", "4.5-ChestTrauma",
			"4.7-EyeInjuries", "4.8-MusculoskeletalTrauma",
			"4.9-PatellaDislocation", "4.10-SuspectedSpinalInjuries",
			"Adult-A4.11-TraumaAssociatedShock-ADULT",
			"4.12-TraumaPatientDestination",
			"5.1-AdvanceDirectivesDNRMOLST",
			"5.3-AutomaticTransportVentilator",
			"5.5-GlasgowComaScoreGCS", "5.6-IncidentCommand",
			"5.7-InterfacilityTransport", "5.8-MedicationFormulary",
			"5.9-MedicationInfusion", "5.10-NeedlestickInfectiousExposure",
			"5.11-NerveAgent-Suspected",
			"5.13-OxygenAdministrationandAirwayManagement",
			"5.15-PrescribedMedicationAssistance",
			"5.16-RefusalofMedicalAttention",
			"5.17-ResponsibilitiesofPatientCare",
			"5.18-TransferofPatientCare", "5.19-VascularAccess",
			"5.20-VascularDevices-Pre-Existing" };
	/**
	 * Display titles. Some end with a space, and tap lookup matches the exact text, so a title
	 * must read the same here and on screen.
	 */
	private String[] titles = { "Cardiac Arrest: General Approach",
			"Asystole or Pulseless Electrical Activity (PEA)",
			"Ventricular Fibrillation or Pulseless V Tachycardia ",
			"Obvious Death", "Respiratory Arrest / Failure",
			"Return of Spontaneous Circulation", "Termination of Resuscitation",
			"Bradycardia / Heart Blocks – Symptomatic",
			"Tachycardia – Narrow Complex",
			"Tachycardia – Wide Complex with a Pulse",
			"Cardiac Related Problem / Chest Pain ", "Cardiogenic Shock ",
			"ST Elevation MI (STEMI) – CONFIRMED", "Background",
			"Introduction", "Pediatric Definition and Discussion",
			"Acknowledgments", "General Approach to the EMS Call",
			"General Approach to the Patient",
			"General Approach to Safety Restraining Devices",
			"General Approach to Transportation", "Altered Mental Status",
			"Anaphylaxis", "Behavioral Emergencies: Agitated Patient ",
			"Behavioral Emergencies: Excited Delirium",
			"Carbon Monoxide Exposure – Suspected",
			"Cardiac Related Problem / Chest Pain ", "Cardiogenic Shock ",
			"Childbirth: Obstetrics",
			"Childbirth: Preterm Labor (24 – 37 weeks)",
			"Dif Breathing: Asthma / COPD/ Wheezing",
			"Dif Breathing: Pulmonary Edema",
			"Environmental - Cold Emergencies",
			"Environmental - Heat Emergencies ", "Fever ", "Hyperkalemia",
			"Hyperglycemia", "Hypoglycemia", "Nausea and/or Vomiting",
			"Opioid (Narcotic) Overdose", "Organophosphate Exposure",
			"Pain Management", "Poisoning / Overdose: Undifferentiated",
			"Post Intubation Management", "Procedural Sedation ",
			"Rapid Sequence Intubation (RSI)", "Seizures",
			"Shock: Shock / Hypoperfusion ",
			"Shock: Severe Sepsis / Septic Shock",
			"Smoke Inhalation/Cyanide Poisoning – Symptomatic",
			"ST Elevation MI (STEMI) – CONFIRMED", "Stroke",
			"Total Artificial Heart (TAH)", "Ventricular Assist Device (VAD)",
			"Trauma Protocols", "Amputation", "Avulsed Tooth",
			"Bleeding / Hemorrhage Control", "Burns", "Chest Trauma",
			"Eye Injuries", "Musculoskeletal Trauma ", "Patella Dislocation",
			"Suspected Spinal Injuries", "Trauma Associated Shock - ADULT",
			"Trauma Patient Destination", "Advance Directives / DNR / MOLST",
			"Automatic Transport Ventilator", "Glasgow Coma Score (GCS)",
			"Incident Command", "Interfacility Transport", "Medication Formulary",
			"Medication Infusion", "Needlestick / Infectious Exposure",
			"Nerve Agent – Suspected",
			"Oxygen Administration and Airway Management",
			"Prescribed Medication Assistance ", "Refusal of Medical Attention",
			"Responsibilities of Patient Care", "Transfer of Patient Care",
			"Vascular Access", "Vascular Devices – Pre-Existing" };

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must provide actionBar, containing title_text_my1 and imageView1, plus msg,
		// list and edtSearch, since each is looked up by id and used without a null check.
		setContentView(R.layout.activity_list);
		// Keeps the keyboard closed on entry even though the search field is on screen.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		Toolbar actionBar1 = (Toolbar) findViewById(R.id.actionBar);
		mTitleTextView = (TextView) actionBar1.findViewById(R.id.title_text_my1);
		mTitleTextView.setText("Adult");
		msg = (TextView) findViewById(R.id.msg);
		msg.setVisibility(View.GONE);

		ImageView img = (ImageView) actionBar1.findViewById(R.id.imageView1);
		img.setVisibility(View.VISIBLE);
		// The toolbar image acts as a back button by finishing this activity.
		img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The full lists and the displayed lists are separate copies of the same arrays, so
		// clearing the displayed ones during a search leaves the full ones intact.
		stringTitle = new ArrayList<String>(Arrays.asList(titles));
		stringLink = new ArrayList<String>(Arrays.asList(links));
		title_val = new ArrayList<String>(Arrays.asList(titles));
		link_val = new ArrayList<String>(Arrays.asList(links));
		Log.e("the ListActivity", "ListActivity");
		// initControls must run before the click listener is set, because it assigns list.
		initControls();
		searchData();
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Kept outside the try so the catch can log the title that failed.
				String file_title = null;
				try {
					TextView txt_title = (TextView) view
							.findViewById(R.id.name);
					file_title = txt_title.getText().toString();
					// List positions include the section header rows, so the tapped row's text is
					// mapped back to its data index instead. titles and links are parallel by
					// index. Titles that appear twice carry the same asset name at both indices,
					// so the first match indexOf returns is the right one. A title not found gives
					// -1, get throws, and the catch below opens nothing.
					int pos = stringTitle.indexOf(file_title);
					System.out.println("the index is :" + pos);
					String path_full = stringLink.get(pos);
					System.out.println("the position is :" + path_full
							+ "   ,Title is :" + file_title);
					String filepath = "file:///android_asset/" + path_full
							+ ".html";
					System.out.println("the url is :" + filepath);

					Intent i = new Intent(AdultActivity.this,
							WebViewActivity.class);
					i.putExtra("filepath", filepath);
					i.putExtra("filename", file_title);
					// The full lists are passed, not the filtered ones, so WebViewActivity
					// receives the same title and link lists whatever the search shows; ArrayList
					// goes in as a Serializable extra.
					i.putExtra("title", stringTitle);
					i.putExtra("link", stringLink);
					startActivity(i);
				} catch (Exception e) {
					System.out.println("the file is title :" + file_title);
				}

			}

		});
	}

	private void initControls() {
		list = (ListView) findViewById(R.id.list);
		list.setAdapter(null);
		// The adapter gets the displayed lists themselves, which is how later searches reach it
		// without a new adapter.
		mAdapter = new ImageAdapter(this, link_val, title_val);

		// Each header is added at its data index; SimpleSectionedListAdapter then inserts header
		// rows, so list positions no longer equal data indices.
		for (int i = 0; i < mHeaderPositions.length; i++) {
			sections.add(new SimpleSectionedListAdapter.Section(mHeaderPositions[i], mHeaderNames[i]));
		}

		SimpleSectionedListAdapter adapter = new SimpleSectionedListAdapter(this, mAdapter, R.layout.list_item_header, R.id.header);
		adapter.setSections(sections.toArray(new SimpleSectionedListAdapter.Section[0]));
		list.setAdapter(adapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.grid, menu);
		return true;
	}

	/**
	 * get caches child views in a SparseArray stored as the row's tag, keyed by view id. The first
	 * call for an id runs findViewById and stores the result, and later calls on a recycled row
	 * return the cached view. The row's tag must be unset or already this SparseArray, or the cast
	 * fails.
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

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Wires the search field: each text change rebuilds the displayed titles and headers, and a
	 * tap on the right-hand icon empties the field.
	 */
	private void searchData() {
		final EditText edtSearch = (EditText) findViewById(R.id.edtSearch);
		edtSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence cs, int start, int before,
					int count) {

				// Lists every protocol whose HTML asset contains the search text
				String text = cs.toString();
				// Clearing the field triggers this with empty text, which every page contains, so
				// each asset that has at least one word is listed again.
				title_val.clear();
				link_val.clear();
				// Each header goes before the first title found in its section, and a section with
				// none found shows no header.
				sections.clear();
				// Header waiting to be placed; it is kept until a title from its section is found,
				// or replaced when the next section starts.
				String header = null;
				for (int i = 0; i < stringTitle.size(); i++) {
					// mHeaderPositions is Integer[], so asList gives a List<Integer>, and indexOf
					// matches the boxed i by equals; with int[] it would never match.
					int section = Arrays.asList(mHeaderPositions).indexOf(i);
					if (section >= 0) {
						header = mHeaderNames[section];
					}
					try {
						String url = stringLink.get(i) + ".html";
						System.out.println("the vv url is : " + url);
						AssetManager asset_manager = getBaseContext()
								.getAssets();
						InputStream input = null;
						try {
							input = asset_manager.open(url, AssetManager.ACCESS_BUFFER);
							// The page is read as ISO-8859-1, and its lines are joined with no
							// separator between them.
							BufferedReader br = new BufferedReader(new InputStreamReader(input, "iso-8859-1"), 8);
							StringBuilder sb = new StringBuilder();
							String line;
							while ((line = br.readLine()) != null) {
								sb.append(line);
							}
							String stringdata = sb.toString().toLowerCase();
							input.close();
							// Both the page and the search text are lowercased, so case is ignored.
							if (stringdata
									.contains(text.toLowerCase())) {
								// This local list of tokens hides the list field inside this
								// block; the adapter call after the loop refers to the field.
								List<String> list = new ArrayList<String>();
								StringTokenizer tokens = new StringTokenizer(
										stringdata);
								while (tokens.hasMoreElements())
									list.add(tokens.nextElement()
											.toString());
								String temp = text.toLowerCase();
								for (int j = 0; j < list.size(); j++) {
									// A title is added at most once. The page is checked, not the
									// token, so a term of several words is found as a phrase.
									if (stringdata.contains(temp)) {
										if (header != null) {
											// The header goes at the current size of title_val,
											// which is the data index the next title takes.
											// Example: if only "Background" (13) and "Anaphylaxis"
											// (22) match, sections are (0, "Introduction") and (1,
											// "Adult General"), and "Cardiac Arrest" is dropped.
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
							System.out.println("the exe is 1 :" + e);
						}
					} catch (Exception e) {
						System.out.println("the exe is 2 :" + e);
					}

				}

				((SimpleSectionedListAdapter) list.getAdapter()).setSections(
						sections.toArray(new SimpleSectionedListAdapter.Section[0]));
				mAdapter.notifyDataSetChanged();
				if (title_val.size() > 0) {
					msg.setVisibility(View.GONE);
				} else {
					msg.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		// Tapping the right-hand drawable clears the search field
		edtSearch.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// getCompoundDrawables returns left, top, right and bottom, so index 2 is the
				// right drawable. The field must have one, since its bounds are read on each
				// release.
				final int DRAWABLE_RIGHT = 2;
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Compares the raw screen X of the release with the field's right edge minus
					// the icon width.
					if (event.getRawX() >= (edtSearch.getRight() - edtSearch
							.getCompoundDrawables()[DRAWABLE_RIGHT]
							.getBounds().width())) {
						edtSearch.setText("");
						// Returning true consumes the touch so it is not also handled as a normal
						// tap.
						return true;
					}
				}
				return false;
			}
		});
	}

	/**
	 * Row adapter over the shared title list; it shows only titles, and the section wrapper adds
	 * the headers.
	 */
	private class ImageAdapter extends BaseAdapter {

		/**
		 * Stores the given lists as references, not copies.
		 */
		public ImageAdapter(Context c, ArrayList<String> link_val,
							ArrayList<String> title_val) {
			mInflater = (LayoutInflater) c
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			Link = link_val;
			Title = title_val;
		}

		@Override
		public int getCount() {
			// Row count follows the displayed titles, so it shrinks and grows with each search.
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
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			// Only a new row is inflated; a recycled one keeps its layout, so the message layout
			// is chosen only when a row is first made while the list is empty.
			if (convertView == null) {
				if (Title.size() > 0) {
					convertView = mInflater.inflate(
							R.layout.list_item, parent, false);
				} else {
					convertView = mInflater.inflate(
							R.layout.message, parent, false);
				}
			}
			TextView the_name = ViewHolder
					.get(convertView, R.id.name);
			// If setting the text fails, the error is logged and the row is returned unchanged.
			try {
				the_name.setText(Title.get(position));
			} catch (Exception e1) {
				System.out.println("the exe is :" + e1);
			}
			return convertView;
		}

		private LayoutInflater mInflater;
		private ArrayList<String> Link;
		private ArrayList<String> Title;
	}

	/**
	 * Reads the stream as UTF-8 in 1024-char chunks into a string, and returns an empty string for
	 * a null stream. It does not close the stream, so the caller must.
	 */
	public static String StreamToString(InputStream inputStream)
			throws IOException {
		if (inputStream != null) {
			Writer writer = new StringWriter();

			char[] buffer = new char[1024];
			Reader reader = null;
			reader = new BufferedReader(new InputStreamReader(inputStream,
					"UTF-8"));
			int n;
			while ((n = reader.read(buffer)) != -1) {
				writer.write(buffer, 0, n);
			}

			return writer.toString();
		} else {
			return "";
		}
	}

	/**
	 * Shows msg in an alert whose Ok button only dismisses it.
	 */
	private void show(String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(AdultActivity.this);
		builder.setMessage(msg);
		builder.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						dialog.dismiss();

					}
				});

		AlertDialog alert = builder.create();
		alert.show();
	}


    /**
     * Header list shared by initControls and the search callback; the search empties and refills
     * it on each change.
     */
    private ArrayList<SimpleSectionedListAdapter.Section> sections = new ArrayList<>();
    private String[] mHeaderNames = {"Cardiac Arrest", "Introduction", "Adult General"};
    /**
     * Data indices at which each header in mHeaderNames starts, matched by array index, so both
     * arrays must have equal length. In the full list, 0 is "Cardiac Arrest: General Approach", 13
     * is "Background" and 21 is "Altered Mental Status". A search places the headers again over
     * the titles it finds.
     */
    private Integer[] mHeaderPositions = {0, 13, 21};
}
