package com.welmelio.protocol.srems;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows a fixed, sectioned index of protocol pages. Tapping an entry opens the matching HTML asset
 * in WebViewActivity.
 */
public class AppendixActivity extends Activity implements AdapterView.OnItemClickListener {

    /**
     * onCreate fills this list and onItemClick reads it by list position. If it changed after the
     * adapter is set, positions would no longer match the rows on screen.
     */
    ArrayList<Item> items = new ArrayList<Item>();
    ListView listview = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The main layout must supply listView_main and the actionBar toolbar, because the lookups
        // below dereference them without null checks.
        setContentView(R.layout.main);

        listview = (ListView) findViewById(R.id.listView_main);
        
        Toolbar toolbar = (Toolbar) findViewById(R.id.actionBar);
		// Looked up through the toolbar rather than the activity, so the id only has to be unique
		// within the toolbar's own views.
		TextView titleTxtView = (TextView) toolbar.findViewById(R.id.title_text_my1);
		
		// A fixed string rather than a resource, so it does not follow the device language.
		titleTxtView.setText("Adult");

        // This is looked up inside the toolbar. Tapping it only finishes this screen, which
        // returns to whatever started it.
        final ImageView refreshImage = (ImageView) toolbar.findViewById(R.id.imageView1);
		// Visibility is set here, so the icon shows whatever the layout declares for it.
		refreshImage.setVisibility(View.VISIBLE);

        refreshImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                finish();

            }
        });


        // Display order is insertion order, and onItemClick indexes this list by adapter position.
        // items must therefore hold exactly the rows the adapter shows, in the same order, with
        // SectionItem rows as headers and EntryItem rows as pages.
        items.add(new SectionItem("First Category"));
        items.add(new EntryItem("Adenosine", ""));
        items.add(new EntryItem("Albuterol", ""));
        items.add(new EntryItem("Amiodarone", ""));
        // AppendixInfo sits among the drug names but is an ordinary page that opens
        // AppendixInfo.html.
        items.add(new EntryItem("AppendixInfo", ""));
        items.add(new EntryItem("Aspirin", ""));
        items.add(new EntryItem("Atropine", ""));
        items.add(new EntryItem("Ipratropium", ""));
        items.add(new EntryItem("Lidocaine", ""));
        items.add(new EntryItem("MagnesiumSulfate", ""));
        items.add(new EntryItem("Methylprednisolone", ""));
        items.add(new EntryItem("Metoprolol", ""));
        items.add(new EntryItem("GlucosePaste", ""));
        items.add(new EntryItem("Glucagon", ""));
        items.add(new EntryItem("Midazolam", ""));
        items.add(new EntryItem("MorphineSulfate", ""));
        items.add(new EntryItem("Naloxone", ""));
        items.add(new EntryItem("NeonatalResuscitation", ""));
        items.add(new EntryItem("Nitropaste", ""));
        items.add(new EntryItem("Ondansetron", ""));
        items.add(new EntryItem("Thiamine", ""));

        // A header takes a list position like any page, so Cardiac sits at position 21 and its
        // first entry at 22.
        items.add(new SectionItem("Cardiac"));

        items.add(new EntryItem("AcuteCoronarySyndromeSuspected", ""));
        items.add(new EntryItem("NarrowComplexTachycardia", ""));
        items.add(new EntryItem("STElevationMICONFIRMED", ""));
        items.add(new EntryItem("SymptomaticBradycardiaHeartBlocks", ""));
        items.add(new EntryItem("VentricularAssistDevice", ""));
        items.add(new EntryItem("WideComplexTachycardiawithaPulse", ""));
        items.add(new EntryItem("CardiogenicShock", ""));
        
        // Cardiac's seven entries take positions 22 to 28, so this header is at position 29.
        items.add(new SectionItem("CardiacArrest"));
        items.add(new EntryItem("Asystole", ""));
        items.add(new EntryItem("GeneralCardiacArrestCare", ""));
        items.add(new EntryItem("PulselessElectricalActivity", ""));
        items.add(new EntryItem("ROSCTherapeuticHypothermia", ""));
        items.add(new EntryItem("TerminationofResuscitation", ""));
        // Hyphens are kept, so this row opens VentricularFibPulselessV-Tach.html.
        items.add(new EntryItem("VentricularFibPulselessV-Tach", ""));


        // Header text only labels the list and never enters a file path, so renaming a section
        // changes no page.
        items.add(new SectionItem("Second Category"));

        items.add(new EntryItem("CharcoalActivated", ""));
        items.add(new EntryItem("Dextrose2550", ""));
        items.add(new EntryItem("Diazepam", ""));
        items.add(new EntryItem("Diltiazem", ""));
        items.add(new EntryItem("Diphenhydramine", ""));
        items.add(new EntryItem("Dopamine", ""));
        items.add(new EntryItem("Epinephrine", ""));
        items.add(new EntryItem("EpinephrineEpiAutoInjectors", ""));
        items.add(new EntryItem("Etomidate", ""));
        items.add(new EntryItem("Furosemide", ""));
        // This section holds a single entry, ProceduralSedation, whose title recurs under
        // Pediatric.
        items.add(new SectionItem("General"));
        items.add(new EntryItem("ProceduralSedation", ""));

        items.add(new SectionItem("GeneralCare"));

        items.add(new EntryItem("AgitatedPatientRestraintExcitedDelirium", ""));
        items.add(new EntryItem("NauseaandorVomiting", ""));
        items.add(new EntryItem("PainManagement", ""));

        // Seven entries follow, then three more rows that reuse titles of this section.
        items.add(new SectionItem("GeneralPractice"));
        items.add(new EntryItem("AirwayManagementandOxygenDelivery", ""));
        items.add(new EntryItem("MedicationandMedicalControl", ""));
        items.add(new EntryItem("MedicationFormulary", ""));
        items.add(new EntryItem("MedicationFormularyControlledSubstances", ""));
        items.add(new EntryItem("MedicationInfusion", ""));
        items.add(new EntryItem("VascularAccess", ""));
        items.add(new EntryItem("VascularDevicesPre-existing", ""));
        
        // This differs from the earlier entry only by its inner space, so it names a different
        // file, since trim() removes only leading and trailing spaces. The next two repeat earlier
        // titles and open the same pages as those rows.
        items.add(new EntryItem("AirwayManagementandOxygen Delivery",""));
        items.add(new EntryItem("MedicationandMedicalControl",""));
        items.add(new EntryItem("VascularDevicesPre-existing",""));

        items.add(new SectionItem("Introduction"));

        // This entry shares its text with the header above, but only the EntryItem row opens
        // Introduction.html. The header row is a SectionItem.
        items.add(new EntryItem("Introduction", ""));
        items.add(new EntryItem("Introduction1", ""));
        items.add(new EntryItem("Introduction2", ""));
        items.add(new EntryItem("Introduction3", ""));


        items.add(new SectionItem("Medical"));

        items.add(new EntryItem("AllergicReactionandAnaphylaxis", ""));
        items.add(new EntryItem("DiabeticEmergencies", ""));
        items.add(new EntryItem("Seizure", ""));
        items.add(new EntryItem("ShockHypoperfusion", ""));
        items.add(new EntryItem("Stroke", ""));
        items.add(new EntryItem("SuspectedSepsis", ""));

        items.add(new SectionItem("Operations"));

        items.add(new EntryItem("AeromedicalUtilization", ""));
        items.add(new EntryItem("EmergencyIncidentRehab", ""));
        items.add(new EntryItem("Inter-HospitalTransport", ""));
        items.add(new EntryItem("SpecialtyCareTransport", ""));
        items.add(new EntryItem("TransferofCare", ""));



        // Where a pediatric title differs, such as NauseaandorVomitingLessThan2yo, it opens its
        // own file. A shared title like PainManagement opens the same file as the GeneralCare row.
        items.add(new SectionItem("Pediatric"));

        items.add(new EntryItem("AcuteAsthma", ""));
        items.add(new EntryItem("AllergyandAnaphylaxis", ""));
        // Diabetic and Emergencies are two separate rows that open Diabetic.html and
        // Emergencies.html.
        items.add(new EntryItem("Diabetic", ""));
        items.add(new EntryItem("Emergencies", ""));
        items.add(new EntryItem("Hypoperfusion", ""));
        items.add(new EntryItem("NauseaandorVomitingLessThan2yo", ""));
        items.add(new EntryItem("OverdoseorToxicExposure", ""));
        // Same title as under GeneralCare, so both rows open one file. The same holds for the
        // other titles that repeat across sections.
        items.add(new EntryItem("PainManagement", ""));
        items.add(new EntryItem("ProceduralSedation", ""));
        items.add(new EntryItem("Seizures", ""));
        items.add(new EntryItem("Stridor", ""));

        items.add(new SectionItem("PediatricCardiacArrest"));


        items.add(new EntryItem("AsystoleorPEA", ""));
        // Hyphens again pass straight into the path, giving VFib-PulselessV-Tach.html.
        items.add(new EntryItem("VFib-PulselessV-Tach", ""));
        items.add(new EntryItem("Bradycardia", ""));
        items.add(new EntryItem("Tachycardia", ""));

        items.add(new SectionItem("Procedure"));

        items.add(new EntryItem("AvulsedTooth", ""));
        items.add(new EntryItem("MedicationFacilitatedIntubation", ""));



        items.add(new SectionItem("Resource"));
        items.add(new EntryItem("ClinicianOnTheScene", ""));
        items.add(new EntryItem("MeanArterialPressureChart", ""));

        items.add(new SectionItem("Respiratory"));
        items.add(new EntryItem("AcuteAsthma", ""));
        items.add(new EntryItem("AcutePulmonaryEdema", ""));
        items.add(new EntryItem("COPDExacerbation", ""));
        items.add(new EntryItem("UpperAirwayObstructionStridor", ""));

        items.add(new SectionItem("SodiumBicarbonate"));
        // Digits stay in the name, giving SodiumBicarbonate42.html and SodiumBicarbonate84.html.
        items.add(new EntryItem("SodiumBicarbonate42", ""));
        items.add(new EntryItem("SodiumBicarbonate84", ""));

        items.add(new SectionItem("Toxicology"));

        items.add(new EntryItem("OpiateOverdose", ""));
        items.add(new EntryItem("OrganophosphateExposure", ""));
        items.add(new EntryItem("OverdoseorToxicExposure", ""));

        // No header comes before this row, so it still belongs to Toxicology.
        items.add(new EntryItem("SuspectedNerveAgent", ""));

        items.add(new SectionItem("Trauma"));

        items.add(new EntryItem("AdultTraumaTriageandTransport", ""));
        items.add(new EntryItem("BurnCareConsiderations", ""));
        items.add(new EntryItem("Burns", ""));
        items.add(new EntryItem("CDCTraumaTriageFlowchart", ""));
        items.add(new EntryItem("ChestTrauma", ""));
        items.add(new EntryItem("CrushInjuries", ""));
        items.add(new EntryItem("EyeInjuriesandExposures", ""));
        // A page titled General that opens General.html. Unlike the General header above, this row
        // is a page.
        items.add(new EntryItem("General", ""));
        items.add(new EntryItem("HemorrhageControl", ""));
        items.add(new EntryItem("HypoperfusionHypovolemia", ""));
        items.add(new EntryItem("PediatricTraumaTriageandTransport", ""));
        items.add(new EntryItem("SmokeInhalation-Symptomatic", ""));
        items.add(new EntryItem("SuspectedCarbonMonoxideExposure", ""));

        // The adapter is built after every add so it sees the complete list.
        EntryAdapter adapter = new EntryAdapter(this, items);

        // From here, position n in the ListView is items.get(n), and onItemClick relies on that.
        listview.setAdapter(adapter);
        // Registering this activity routes every tap, header rows included, to onItemClick.
        listview.setOnItemClickListener(this);     
       
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Logs each tapped position. It has no effect on which page opens.
        Log.e("Postion : ", "" + position);
        // The cast assumes the tapped row is an EntryItem. A SectionItem at this position would
        // throw ClassCastException.
        EntryItem entry = ((EntryItem) items.get(position));

        String filepath = "file:///android_asset/" + entry.title + ".html";
        Intent intent = new Intent(this, WebViewActivity.class);
        // trim() strips only the ends, so a space inside a title stays in the path.
        intent.putExtra("filepath", filepath.trim());
        // The bare title is passed separately from the path.
        intent.putExtra("filename", entry.title);
        // This activity stays below WebViewActivity, so going back returns to the index.
        startActivity(intent);

    }

}
