/*
 * Shows a scrolling list of hospitals for the region stored in shared preferences, each row with
 * its phone number, up to four service badges, a call button and a directions button. onCreate
 * reads the "region" key from the "MySP" preferences, puts it in the toolbar title, and binds the
 * list to a MyAdapter built from one of the parallel array sets held as fields. The full set is
 * bound first and stays bound when the stored value matches no region name. MyAdapter reuses row
 * views through MyHolder, sets each badge's visibility by matching the trimmed name against fixed
 * name lists, and attaches per-row listeners that dial the number or open directions to the row's
 * coordinates. Position is the only link between a row's name, number and coordinates, so the four
 * arrays of a set must stay in the same order.
 */
package com.welmelio.protocol.srems;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Every region's data lives in instance arrays, so each new instance of the activity builds them
 * again. The adapter receives references to one region's four arrays, not copies.
 */
public class MediaControlActivityNew extends Activity {

    /**
     * Assigned once in onCreate. The last adapter set in that method decides every row shown.
     */
    private ListView listView;
    /**
     * Opened in private mode under the "MySP" name. This activity only reads the "region" key and
     * never writes anything back.
     */
    private SharedPreferences sharedPreferences;

    // Per region, the name, number, latitude and longitude arrays run in parallel.
    String[] hospitals = { "A.O.Fox",
            "Adirondack Medical Center",
            "Albany Medical Center",
            "Albany Memorial Hospital",
            "Albany Stratton VA",
            "Alice Hyde",
            "Bassett Healthcare",
            "Berkshire Medical Center",
            "Binghamton General",
            "Bon Secours Community Hospital",
            "Burdett Care Center at Samaritan",
            "Catskill Regional Medical Center",
            "Catskill Regional Medical Center -G.",
            "Chenango Memorial",
            "Cobleskill Regional Hospital",
            "Columbia Memorial Hospital",
            "CVPH",
            "Delaware Valley Hospital, Inc",
            "Dobbs Ferry Community Hospital",
            "Elizabethtown Community",
            "Ellenville Regional Hospital",
            "Ellis Bellevue",
            "Ellis McClellan st",
            "Ellis Nott St",
            "Glens Falls",
            "Glens Falls Hospital",
            "Good Samaritan Hospital",
            "Greenwich Hospital",
            "HealthAlliance of the Hudson Valley",
            "Hudson Valley Hospital",
            "Jacobi Medical Center",
            "Keller Army Hospital",
            "Lawrence Hospital",
            "Margaretville Memorial Hospital",
            "MHRH of Westchester Medical Center",
            "Montefiore Medical Center",
            "Moses Ludington",
            "Mt. Vernon Hospital",
            "Nathan Littauer Hospital",
            "Northern Dutchess Hospital",
            "Northern Westchester Hospital",
            "Norwalk Hospital",
            "Nyack Hospital",
            "O'Connor Division of Bassett Healthcare",
            "Orange Regional Medical Center",
            "Our Lady of Lourdes",
            "Phelps Memorial Hospital",
            "Putnam Hospital Center",
            "Guthrie Robert Packer Hospital",
            "Samaritan Hospital",
            "Saratoga Hospital",
            "Sharon Hospital",
            "Sound Shore Medical Center",
            "Southwestern Vermont Medical Center",
            "St Anthony Community Hospital",
            "St John's Riverside Hospital",
            "St Joseph's Medical Center",
            "St Luke's Cornwall Hospital- Newburgh",
            "St Luke's Cornwall Hospital- Cornwall",
            "St MAry's Hospital",
            "St. Mary's Troy",
            "St. Peter's Hospital",
            "Tri-Town Regional Healthcare",
            "Vassar Brothers Medical Center",
            "Westchester Medical Center",
            "White Plains Medical Center",
            "Wilson Regional Medical Center" };
    /**
     * Phone strings are shown and dialed exactly as written, including any comma and trailing
     * extension digits, because nothing here strips or reformats them. The string at index i
     * belongs to the name at index i of the full list.
     */
    String[] numbers = { "607-431-1212",
            "518-897-2334",
            "518-690-2940, 6018",
            "518-690-2940, 6014",
            "518-690-2940, 6016",
            "518-481-2336",
            "607-547-3355",
            "413-447-2403",
            "607-762-2231",
            "800-451-8346",
            "518-690-2940, 6417",
            "845-794-2116",
            "845-887-5530, 2245",
            "607-337-4043",
            "518-254-3300",
            "518-690-2940,6101",
            "518-562-7377",
            "607-865-2188",
            "914-693-1863",
            "518-873-3072",
            "845-647-9111",
            "518-690-2940,6465",
            "518-690-2940, 6464",
            "518-690-2940,6462",
            "518-926-3001",
            "518-690-2940,6561",
            "845-573-5313",
            "203-863-3637",
            "845-334-2885",
            "914-734-3397",
            "718-918-7999",
            "845-938-4004",
            "914-337-7522",
            "845-586-2631,3251",
            "845-452-4004",
            "718-920-5731",
            "518-585-3905",
            "914-699-5555",
            "518-773-5780",
            "845-876-7411",
            "914-666-0540",
            "203-852-2173",
            "845-358-0401",
            "607-746-0444",
            "845-333-1700",
            "607-798-5231",
            "914-366-3590",
            "845-279-4499", "570-887-4900",
            "518-690-2940,6453",
            "518-690-2940,6453",
            "860-364-4111",
            "914-632-8089",
            "802-447-5300",
            "845-987-5229",
            "914-964-4568",
            "914-964-0136",
            "845-562-1177",
            "845-562-1177",
            "518-841-7237",
            "518-690-2940,6413",
            "518-690-2940,6015",
            "607-561-7997",
            "845-454-7872",
            "914-493-7311",
            "914-681-2600",
            "607-763-6611"
    };

    /**
     * Latitudes stay strings and are never parsed as numbers. getView joins each one with the
     * longitude at the same index to form the directions destination, so "42.45765" paired with
     * "-75.05244" is sent as "42.45765,-75.05244".
     */
    String[] latitude = { "42.45765",
            "44.34580",
            "42.65291",
            "42.67381",
            "42.6506",
            "44.8573",
            "42.6960",
            "41.9798",
            "42.08780",
            "41.3680167",
            "42.7333",
            "41.7090167",
            "41.7403500",
            "42.5413",
            "42.6869",
            "42.2459",
            "44.7002",
            "42.1643",
            "41.0139500",
            "44.2155",
            "41.7327333",
            "42.7936",
            "42.8047",
            "42.8202",
            "43.3063",
            "43.3063",
            "41.1121833",
            "41.0347167",
            "41.9264667",
            "41.2924333",
            "40.8558167",
            "41.4012333",
            "40.9416000",
            "42.1464",
            "41.7172667",
            "40.8799167",
            "43.8498",
            "40.9127833",
            "43.0717",
            "41.9348167",
            "41.1968000",
            "41.1113500",
            "41.0958167",
            "42.2683",
            "41.4421000",
            "42.0932",
            "41.1096000",
            "41.3857667",
            "41.9798",
            "42.7332",
            "43.0856", "41.8812",
            "40.9128167",
            "42.8745",
            "41.2613167",
            "40.9686167",
            "40.9294667",
            "41.5031833",
            "41.4359833",
            "42.9538",
            "42.7428","42.65632",
            "42.30474",
            "41.6945667",
            "41.0855167",
            "41.0256667",
            "42.11431"
    };

    /**
     * Longitudes use the same indexing as the latitudes above. A value placed out of order here
     * sends one row's directions to another row's place, and no error is raised.
     */
    String[] longitude = { "-75.05244", "-74.1435", "-73.7755",
            "-73.7500",
            "-73.7730",
            "-74.2910",
            "-74.9232",
            "-76.5200",
            "-75.9142",
            "-74.6819000",
            "-73.6712",
            "-74.7377667",
            "-75.0471167",
            "-75.5258",
            "-74.4816",
            "-73.7785",
            "-73.4667",
            "-75.1284",
            "-73.8620167",
            "-73.5956",
            "-74.3797667",
            "-73.8800",
            "-73.9162",
            "-73.9160",
            "-73.6470",
            "-73.6470",
            "-74.1337667",
            "-73.6300833",
            "-73.9955833",
            "-73.8933000",
            "-73.8477333",
            "-73.9767500",
            "-73.8365667",
            "-74.6418",
            "-73.9295000",
            "-73.8800833",
            "-73.4356",
            "-73.8407500",
            "-74.3320",
            "-73.9117333",
            "-73.7258833",
            "-73.4222000",
            "-73.9250667",
            "-74.9165",
            "-74.4091000",
            "-75.9370",
            "-73.8622167",
            "-73.6642000",
            "-76.5200",
            "-73.6712",
            "-73.7972",
            "-73.4820", "-73.7877333",
            "-73.2076",
            "-74.3568667",
            "-73.8863833",
            "-73.8973500",
            "-74.0152000",
            "-74.0420167",
            "-74.2154",
            "-73.6766",
            "-73.8049",
            "-75.39535",
            "-73.9354667",
            "-73.8032500",
            "-73.7693500",
            "-75.95816"
    };

    /**
     * The REMO set has 13 entries in each of its four arrays. When the stored region is "REMO",
     * getCount returns 13 and row 12 reads index 12 of the number and coordinate arrays.
     */
    String[] remo_hospitals = {"Albany Medical Center",
            "Albany Memorial Hospital",
            "Albany Stratton VA",
            "Burdett Care Center at Samaritan",
            "Columbia Memorial Hospital",
            "Ellis Bellevue",
            "Ellis McClellan st",
            "Ellis Nott St",
            "Glens Falls Hospital",
            "Samaritan Hospital",
            "Saratoga Hospital",
            "St. Mary's Troy",
            "St. Peter's Hospital"};
    /**
     * Several entries share one base number and differ only in the digits after the comma, and two
     * adjacent entries hold the same string. Each one is still tied to its row by position alone.
     */
    String[] remo_numbers = { "518-690-2940, 6018",
            "518-690-2940, 6014",
            "518-690-2940, 6016",
            "518-690-2940, 6417",
            "518-690-2940,6101",
            "518-690-2940,6465",
            "518-690-2940, 6464",
            "518-690-2940,6462",
            "518-690-2940,6561",
            "518-690-2940,6453",
            "518-690-2940,6453",
            "518-690-2940,6413",
            "518-690-2940,6015" };
    String []remo_latitude = {"42.65291",
            "42.67381",
            "42.6506",
            "42.7333",
            "42.2459",
            "42.7936",
            "42.8047",
            "42.8202",
            "43.3063",
            "42.7332",
            "43.0856",
            "42.7428",
            "42.65632" };
    String []remo_longitude={"-73.7755",
            "-73.7500",
            "-73.7730",
            "-73.6712",
            "-73.7785",
            "-73.8800",
            "-73.9162",
            "-73.9160",
            "-73.6470",
            "-73.6712",
            "-73.7972",
            "-73.6766",
            "-73.8049" };

    /**
     * The Mountain Lakes set is chosen only by the exact stored value "Mountain Lakes". Its seven
     * names map by index to the seven numbers and coordinate pairs below. A name that also appears
     * in another set is a separate copy and must be edited in every set that holds it.
     */
    String[] mountain_lakes_hospitals = { "Adirondack Medical Center", "Albany Medical Center", "Alice Hyde", "CVPH", "Elizabethtown Community", "Glens Falls",
            "Moses Ludington" };
    String[] mountain_lakes_numbers = { "518-897-2334", "518-690-2940, 6018", "518-481-2336", "518-562-7377", "518-873-3072", "518-926-3001", "518-585-3905" };
    String[] mountain_lakes_latitude = { "44.34580",
            "42.65291",
            "44.8573",
            "44.7002",
            "44.2155",
            "43.3063",
            "43.8498" };

    String[] mountain_lakes_longitude = { "-74.1435",
            "-73.7755",
            "-74.2910",
            "-73.4667",
            "-73.5956",
            "-73.6470",
            "-73.4356" };

    /**
     * The Adirondack Appalachian set has ten entries per array. It is chosen only when the stored
     * region equals "Adirondack Appalachian" exactly, including letter case and the single space.
     */
    String[] adirondack_appalachian_hospitals = { "A.O.Fox",
            "Albany Medical Center",
            "Bassett Healthcare",
            "Cobleskill Regional Hospital",
            "Delaware Valley Hospital, Inc",
            "Margaretville Memorial Hospital",
            "Nathan Littauer Hospital",
            "O'Connor Division of Bassett Healthcare",
            "St MAry's Hospital",
            "Tri-Town Regional Healthcare" };
    String[] adirondack_appalachian_numbers = { "607-431-1212",
            "518-690-2940, 6018",
            "607-547-3355",
            "518-254-3300",
            "607-865-2188",
            "845-586-2631,3251",
            "518-773-5780",
            "607-746-0444",
            "518-841-7237",
            "607-561-7997" };
    String[] adirondack_appalachian_latitude = { "42.45765",
            "42.65291",
            "42.6960",
            "42.6869",
            "42.1643",
            "42.1464",
            "43.0717",
            "42.2683",
            "42.9538",
            "42.30474" };
    String[] adirondack_appalachian_longitude = { "-75.05244",
            "-73.7755",
            "-74.9232",
            "-74.4816",
            "-75.1284",
            "-74.6418",
            "-74.3320",
            "-74.9165",
            "-74.2154",
            "-75.39535" };

    /**
     * The Hudson Valley names are written several per source line, while the numbers below are one
     * per line. When inserting an entry, count positions rather than lines to keep the pairing
     * right.
     */
    String[] hudson_valley_hospitals = { "Albany Medical Center", "Bon Secours Community Hospital", "Catskill Regional Medical Center",
                "Catskill Regional Medical Center -G.", "Ellenville Regional Hospital", "Good Samaritan Hospital", "HealthAlliance of the Hudson Valley",
                "Hudson Valley Hospital", "Keller Army Hospital", "MHRH of Westchester Medical Center", "Northern Dutchess Hospital", "Nyack Hospital",
                "Orange Regional Medical Center", "Putnam Hospital Center", "Sharon Hospital", "St Anthony Community Hospital",
                "St Luke's Cornwall Hospital- Cornwall", "St Luke's Cornwall Hospital- Newburgh", "St. Peter's Hospital",
                "Vassar Brothers Medical Center", "Westchester Medical Center" };

    String[] hudson_valley_numbers = { "518-690-2940, 6018",
            "800-451-8346",
            "845-794-2116",
            "845-887-5530, 2245",
            "845-647-9111",
            "845-573-5313",
            "845-334-2885",
            "914-734-3397",
            "845-938-4004",
            "845-452-4004",
            "845-876-7411",
            "845-358-0401",
            "845-333-1700",
            "845-279-4499",
            "860-364-4111",
            "845-987-5229",
            "845-562-1177",
            "845-562-1177",
            "518-690-2940,6015",
            "845-454-7872",
            "914-493-7311" };

    String[] hudson_valley_latitude = { "42.65291",
            "41.3680167",
            "41.7090167",
            "41.7403500",
            "41.7327333",
            "41.1121833",
            "41.9264667",
            "41.2924333",
            "41.4012333",
            "41.7172667",
            "41.9348167",
            "41.0958167",
            "41.4421000",
            "41.3857667",
            "41.8812",
            "41.2613167",
            "41.4359833",
            "41.5031833",
            "42.65632",
            "41.6945667",
            "41.0855167" };

    /**
     * Two longitudes share one source line here, so the fifteenth and sixteenth values sit side by
     * side. Position counting must include both of them.
     */
    String[] hudson_valley_longitude = { "-73.7755",
            "-74.6819000",
            "-74.7377667",
            "-75.0471167",
            "-74.3797667",
            "-74.1337667",
            "-73.9955833",
            "-73.8933000",
            "-73.9767500",
            "-73.9295000",
            "-73.9117333",
            "-73.9250667",
            "-74.4091000",
            "-73.6642000",
            "-73.4820", "-74.3568667",
            "-74.0420167",
            "-74.0152000",
            "-73.8049",
            "-73.9354667",
            "-73.8032500" };

    /**
     * The Westchester set has nineteen entries per array. getView matches names against its badge
     * lists by exact, case-sensitive text, so changing the letter case of a name here changes
     * which badges its row shows.
     */
    String[] westchester_hospitals = { "Berkshire Medical Center",
            "Dobbs Ferry Community Hospital",
            "Greenwich Hospital",
            "Hudson Valley Hospital",
            "Jacobi Medical Center",
            "Lawrence Hospital",
            "Montefiore Medical Center",
            "Mt. Vernon Hospital",
            "Northern Westchester Hospital",
            "Norwalk Hospital",
            "Nyack Hospital",
            "Phelps Memorial Hospital",
            "Putnam Hospital Center",
            "Sound Shore Medical Center",
            "Southwestern vermont Medical Center",
            "St John's Riverside Hospital",
            "St Joseph's Medical Center",
            "Westchester Medical Center",
            "White Plains Medical Center" };

    String[] westchester_numbers = { "413-447-2403",
            "914-693-1863",
            "203-863-3637",
            "914-734-3397",
            "718-918-7999",
            "914-337-7522",
            "718-920-5731",
            "914-699-5555",
            "914-666-0540",
            "203-852-2173",
            "845-358-0401",
            "914-366-3590",
            "845-279-4499",
            "914-632-8089",
            "802-447-5300",
            "914-964-4568",
            "914-964-0136",
            "914-493-7311",
            "914-681-2600" };

    String[] westchester_latitude = { "41.9798",
            "41.0139500",
            "41.0347167",
            "41.2924333",
            "40.8558167",
            "40.9416000",
            "40.8799167",
            "40.9127833",
            "41.1968000",
            "41.1113500",
            "41.0958167",
            "41.1096000",
            "41.3857667",
            "40.9128167",
            "42.8745",
            "40.9686167",
            "40.9294667",
            "41.0855167",
            "41.0256667" };

    String[] westchester_longitude = { "-76.5200",
            "-73.8620167",
            "-73.6300833",
            "-73.8933000",
            "-73.8477333",
            "-73.8365667",
            "-73.8800833",
            "-73.8407500",
            "-73.7258833",
            "-73.4222000",
            "-73.9250667",
            "-73.8622167",
            "-73.6642000",
            "-73.7877333",
            "-73.2076",
            "-73.8863833",
            "-73.8973500",
            "-73.8032500",
            "-73.7693500" };

    /**
     * One name in the Susquehanna set appears in no other set, yet it is listed in the trauma and
     * stroke badge lists in getView. Its badges therefore depend on this exact spelling.
     */
    String[] susquehanna_hospitals = { "A.O.Fox", "Binghamton General", "Chenango Memorial", "Guthrie Robert Packer Hospital", "M.I.Bassett", "Our Lady of Lourdes",
            "Wilson Regional Medical Center" };

    /**
     * These numbers are separate copies. An entry shared with the full list shows whatever string
     * is written in this array whenever the Susquehanna region is displayed.
     */
    String[] susquehanna_numbers = { "607-431-5050", "607-762-2231", "607-337-4043", "570-887-4900", "607-547-3733", "607-798-5231", "607-763-6611" };

    String[] susquehanna_latitude = { "42.45765",
            "42.08780",
            "42.5413",
            "41.9798",
            "42.69529",
            "42.0932",
            "42.11431" };

    String[] susquehanna_longitude = { "-75.05244",
            "-75.9142",
            "-75.5258",
            "-76.5200",
            "-74.92371",
            "-75.9370",
            "-75.95816" };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the toolbar title and the adapter choice below, because both read
        // the stored region through it.
        sharedPreferences = getSharedPreferences("MySP", MODE_PRIVATE);
        // The layout must be inflated before any findViewById call. Done earlier, those lookups
        // would return null and the first use of a returned view would throw NullPointerException.
        setContentView(R.layout.media_control_activity_new);

        // The toolbar serves only as a container for the title text and the back image. Nothing
        // here installs it as the action bar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.actionBar);
        TextView textView = (TextView) toolbar.findViewById(R.id.title_text_my1);
        // When the key is absent the title falls back to "All Regions". In that case the full list
        // set further down stays bound, so the title and the content agree.
        textView.setText(sharedPreferences.getString("region", "All Regions"));
        // The image is made visible explicitly. Clicking it finishes this activity, which removes
        // it from the back stack.
        ImageView imageView = (ImageView) toolbar.findViewById(R.id.imageView1);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The list receives its adapter further down. Every path through onCreate sets at least
        // the full-list adapter.
        listView = (ListView) findViewById(R.id.listView_details);

        // Logs the stored region at error level, or the default text when the key is absent. It
        // only records the value and changes nothing.
        Log.e("Value : ", sharedPreferences.getString("region", "nhi aya") + "");

        // The full list is bound first so that a missing key, or a stored value matching none of
        // the region names below, still shows every entry. For example, a stored "Capital" leaves
        // this adapter in place.
        listView.setAdapter(new MyAdapter(this, hospitals, numbers, latitude, longitude));

        // Each check below rereads the preference and compares the whole string with equals. Since
        // the literals all differ, at most one branch runs, and its adapter replaces the one set
        // above. The comparison is case-sensitive, so a stored "remo" falls back to the full list.
        if (sharedPreferences.getString("region", "nhi aya").equals("All Regions")) {
            listView.setAdapter(new MyAdapter(this,
                    hospitals, numbers,
                    latitude, longitude));
        }

        // Replaces the default with the 21-entry Hudson Valley set. The adapter holds references
        // to these same field arrays, so any later change to their elements shows up in rows drawn
        // afterwards.
        if (sharedPreferences.getString("region", "nhi aya").equals("Hudson Valley")) {
            listView.setAdapter(new MyAdapter(this,
                    hudson_valley_hospitals, hudson_valley_numbers,
                    hudson_valley_latitude, hudson_valley_longitude));
        }
        if (sharedPreferences.getString("region", "nhi aya").equals("Mountain Lakes")) {
            listView.setAdapter(new MyAdapter(this, mountain_lakes_hospitals, mountain_lakes_numbers,
                    mountain_lakes_latitude, mountain_lakes_longitude));
        }
        // Chosen only by the upper-case value "REMO".
        if (sharedPreferences.getString("region", "nhi aya").equals("REMO")) {
            listView.setAdapter(new MyAdapter(this, remo_hospitals, remo_numbers,
                    remo_latitude, remo_longitude));
        }
        // Chosen only by the exact value "Susquehanna". It binds the seven-entry set.
        if (sharedPreferences.getString("region", "nhi aya").equals("Susquehanna")) {
            listView.setAdapter(new MyAdapter(this, susquehanna_hospitals, susquehanna_numbers,
                    susquehanna_latitude, susquehanna_longitude));
        }
        // Chosen only by the exact value "Westchester". It binds the nineteen-entry set.
        if (sharedPreferences.getString("region", "nhi aya").equals("Westchester")) {
            listView.setAdapter(new MyAdapter(this, westchester_hospitals, westchester_numbers,
                    westchester_latitude, westchester_longitude));
        }
        // This is the last check, so if it matches, its ten-entry adapter is the one left on the
        // list.
        if (sharedPreferences.getString("region", "nhi aya").equals("Adirondack Appalachian")) {
            listView.setAdapter(new MyAdapter(this, adirondack_appalachian_hospitals, adirondack_appalachian_numbers,
                    adirondack_appalachian_latitude, adirondack_appalachian_longitude));
        }

    }

    /**
     * Caches one row's child views so findViewById runs only when a row is first inflated. It is a
     * static nested class, so it holds no reference to the activity.
     */
    static class MyHolder {
        TextView tv_hospitals;
        TextView tv_numbers;
        TextView tv_non_medical;
        TextView tv_stroke;
        TextView tv_cardiac;
        TextView tv_trama;
        ImageView iv_call;
        ImageView iv_direction;

    }

    /**
     * MyAdapter is an inner class, so its listeners can call the activity's startActivity and
     * refer to MediaControlActivityNew.this. Its four array fields share names with the activity's
     * fields and shadow them. Inside the adapter and its listeners, hospitals, numbers, latitude
     * and longitude always mean the arrays passed to the constructor.
     */
    class MyAdapter extends BaseAdapter {
        Context context;
        String[] hospitals;
        String[] numbers;
        String [] latitude;
        String [] longitude;

        /**
         * Stores the four references without copying them or checking their lengths. The number
         * and coordinate arrays must be at least as long as the names array, or getView throws
         * ArrayIndexOutOfBoundsException for the last rows. A null names array makes getCount
         * throw NullPointerException.
         */
        MyAdapter(Context contexte, String[] hospitals, String[] numbers, String [] latitude, String [] longitude) {
            context = contexte;
            this.hospitals = hospitals;
            this.numbers = numbers;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public int getCount() {
            // The row count comes from the names array alone. For the Mountain Lakes set it
            // returns 7, so the list asks for positions 0 to 6.
            return hospitals.length;
        }

        @Override
        public Object getItem(int i) {
            // Returns the name String at the position. An out-of-range index throws, as any array
            // access does.
            return hospitals[i];
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the row id, so ids are stable only while the same adapter
            // stays bound.
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            MyHolder holder = null;

            // A null convertView means no recycled row is available. A new row is then inflated
            // and its child views are looked up once.
            if (convertView == null) {
                holder = new MyHolder();
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Passing false for attachToRoot uses the parent only for layout parameters. The
                // ListView attaches the row itself, and attaching it here would make AdapterView
                // throw UnsupportedOperationException.
                convertView = inflater.inflate(R.layout.single_row_media_control, parent, false);

                holder.tv_hospitals = (TextView) convertView.findViewById(R.id.tvname1);
                holder.tv_non_medical = (TextView) convertView.findViewById(R.id.textView_non);
                holder.tv_trama = (TextView) convertView.findViewById(R.id.textView_Trauma);
                holder.tv_cardiac = (TextView) convertView.findViewById(R.id.textView_Cardiac);
                holder.tv_stroke = (TextView) convertView.findViewById(R.id.textView_Stroke);
                holder.tv_numbers = (TextView) convertView.findViewById(R.id.tvname2);

                holder.iv_call = (ImageView) convertView.findViewById(R.id.firstcall);
                holder.iv_direction = (ImageView) convertView.findViewById(R.id.firstdirect);

                // Storing the holder on the row lets a later reuse of the same view get its
                // children back without another lookup.
                convertView.setTag(holder);

            } else {
                // A recycled row comes back still showing the previous position's text, badges and
                // listeners. Everything below resets each of them for this position.
                holder = (MyHolder) convertView.getTag();
            }

            // Trauma badge. The row's name is trimmed and then compared exactly, and
            // case-sensitively, with each literal; the literals themselves are not trimmed. For
            // example, REMO index 0 matches the first literal here and also the first of the
            // cardiac and stroke lists, so those three badges show and the non-medical one does
            // not.
            if (hospitals[position].trim().equals("Albany Medical Center")
                    || hospitals[position].trim().equals("M.I.Bassett")
                    || hospitals[position].trim().equals("Good Samaritan Hospital")
                    || hospitals[position].trim().equals("MHRH of Westchester Medical Center")
                    || hospitals[position].trim().equals("St Francis Hospital and Healthcare")
                    || hospitals[position].trim().equals("Nyack Hospital")
                    || hospitals[position].trim().equals("Westchester Medical Center")
                    || hospitals[position].trim().equals("Wilson Regional Medical Center")
                    || hospitals[position].trim().equals("Jacobi Medical Center")
                    || hospitals[position].trim().equals("Norwalk Hospital")
                    || hospitals[position].trim().equals("Sound Shore Medical Center")
                    || hospitals[position].trim().equals("Berkshire Medical Center")) {
                holder.tv_trama.setVisibility(View.VISIBLE);
            }
            else
            {
                // INVISIBLE, unlike GONE, keeps the badge's space, so rows with and without badges
                // share one layout. The else branch is needed because a recycled row may still
                // show this badge from its previous name.
                holder.tv_trama.setVisibility(View.INVISIBLE);
            }

            // Non-medical badge list. Each list is checked on its own and a name can appear in
            // several, so any combination of the four badges can appear. For example, Hudson
            // Valley index 1 matches no list, so all four badges are hidden.
            if (hospitals[position].trim().equals("Catskill Regional Medical Center -G.")
                    || hospitals[position].trim().equals("Ellenville Regional Hospital")
                    || hospitals[position].trim().equals("Keller Army Hospital")
                    || hospitals[position].trim().equals("St Luke's Cornwall Hospital- Cornwall")
                    || hospitals[position].trim().equals("Tri-Town Regional Healthcare")
                    || hospitals[position].trim().equals("Margaretville Memorial Hospital")
                    || hospitals[position].trim().equals("Delaware Valley Hospital, Inc")
                    || hospitals[position].trim().equals("O'Connor Division of Bassett Healthcare")
                    ) {
                holder.tv_non_medical.setVisibility(View.VISIBLE);
            }
            else
            {
                // Hidden the same way as the trauma badge, so a reused row cannot keep it from an
                // earlier name.
                holder.tv_non_medical.setVisibility(View.INVISIBLE);
            }

            // Cardiac badge list, using the same trimmed, exact matching. A name found here and in
            // the stroke list shows both badges.
            if (hospitals[position].trim().equals("Albany Medical Center")
                    || hospitals[position].trim().equals("Glens Falls Hospital")
                    || hospitals[position].trim().equals("Samaritan Hospital")
                    || hospitals[position].trim().equals("Good Samaritan Hospital")
                    || hospitals[position].trim().equals("Orange Regional Medical Center")
                    || hospitals[position].trim().equals("St Luke's Cornwall Hospital- Newburgh")
                    || hospitals[position].trim().equals("Vassar Brothers Medical Center")
                    || hospitals[position].trim().equals("St. Peter's Hospital")
                    || hospitals[position].trim().equals("Westchester Medical Center")
                    || hospitals[position].trim().equals("Ellis Nott St")
                    || hospitals[position].trim().equals("Greenwich Hospital")
                    || hospitals[position].trim().equals("Jacobi Medical Center")
                    || hospitals[position].trim().equals("Montefiore Medical Center")
                    || hospitals[position].trim().equals("Norwalk Hospital")
                    || hospitals[position].trim().equals("White Plains Medical Center")
                    ) {
                holder.tv_cardiac.setVisibility(View.VISIBLE);
            }
            else
            {
                // Reset on every bind for the same reason as the other badges.
                holder.tv_cardiac.setVisibility(View.INVISIBLE);
            }

            // Stroke badge list. The ORed checks stop at the first match, but a name matching none
            // of the 36 literals trims and compares 36 times on each bind.
            if (hospitals[position].trim().equals("Albany Medical Center")
                    || hospitals[position].trim().equals("MHRH of Westchester Medical Center")
                    || hospitals[position].trim().equals("Good Samaritan Hospital")
                    || hospitals[position].trim().equals("HealthAlliance of the Hudson Valley")
                    || hospitals[position].trim().equals("Northern Dutchess Hospital")
                    || hospitals[position].trim().equals("Orange Regional Medical Center")
                    || hospitals[position].trim().equals("Sharon Hospital")
                    || hospitals[position].trim().equals("St Francis Hospital and Healthcare ")
                    || hospitals[position].trim().equals("St Luke's Cornwall Hospital- Newburgh")
                    || hospitals[position].trim().equals("St Luke's Cornwall Hospital- Cornwall")
                    || hospitals[position].trim().equals("Vassar Brothers Medical Center")
                    || hospitals[position].trim().equals("St. Peter's Hospital")
                    || hospitals[position].trim().equals("Hudson Valley Hospital")
                    || hospitals[position].trim().equals("Nyack Hospital")
                    || hospitals[position].trim().equals("M.I.Bassett")
                    || hospitals[position].trim().equals("Westchester Medical Center")
                    || hospitals[position].trim().equals("Albany Memorial Hospital")
                    || hospitals[position].trim().equals("HColumbia Memorial Hospital")
                    || hospitals[position].trim().equals("Ellis Nott St")
                    || hospitals[position].trim().equals("Our Lady of Lourdes")
                    || hospitals[position].trim().equals("Wilson Regional Medical Center")
                    || hospitals[position].trim().equals("Greenwich Hospital")
                    || hospitals[position].trim().equals("Jacobi Medical Center")
                    || hospitals[position].trim().equals("Lawrence Hospital")
                    || hospitals[position].trim().equals("Montefiore Medical Center")
                    || hospitals[position].trim().equals("Mt. Vernon Hospital")
                    || hospitals[position].trim().equals("Northern Westchester Hospital")
                    || hospitals[position].trim().equals("Norwalk Hospital")
                    || hospitals[position].trim().equals("Columbia Memorial Hospital")
                    || hospitals[position].trim().equals("Samaritan Hospital")
                    || hospitals[position].trim().equals("Phelps Memorial Hospital")
                    || hospitals[position].trim().equals("Sound Shore Medical Center")
                    || hospitals[position].trim().equals("St John's Riverside Hospital")
                    || hospitals[position].trim().equals("St Joseph's Medical Center")
                    || hospitals[position].trim().equals("White Plains Medical Center")
                    || hospitals[position].trim().equals("Berkshire Medical Center")
                    ) {
                holder.tv_stroke.setVisibility(View.VISIBLE);
            }
            else
            {
                // Hidden for names matching none of the stroke literals, which also clears a badge
                // left by a previous use of the row.
                holder.tv_stroke.setVisibility(View.INVISIBLE);
            }

            // A new listener is set on every bind and captures this position. A recycled call
            // button therefore dials the current row's number, not the number of the row it was
            // created for.
            holder.iv_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // this.makeCall is the listener's own private method. numbers is the adapter's
                    // array, which shadows the activity field of the same name.
                    this.makeCall(numbers[position]);
                }

                private void makeCall(String number) {
                    // ACTION_CALL places the call without a confirmation screen. It needs the
                    // CALL_PHONE permission, so without it the permission is asked for, as in
                    // CustomList, and the next tap calls.
                    if (ContextCompat.checkSelfPermission(MediaControlActivityNew.this,
                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MediaControlActivityNew.this,
                                new String[]{Manifest.permission.CALL_PHONE}, 10);
                        return;
                    }
                    // Built only after the permission check above has passed.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    // The number is appended unchanged, so any comma and extension digits become
                    // part of the tel URI as written.
                    intent.setData(Uri.parse("tel:" + number));
                    // startActivity here is the activity's method, reached through the inner
                    // adapter class.
                    startActivity(intent);
                }
            });

            // Like the call listener, this one is replaced on every bind so it always uses the
            // current position.
            holder.iv_direction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The destination is "latitude,longitude" taken from the two arrays at this
                    // position. For example, Mountain Lakes row 0 gives daddr=44.34580,-74.1435.
                    String uri = "http://maps.google.com/maps?f=d&daddr=" + latitude[position] + "," + longitude[position];
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                    // The intent names one maps activity by package and class instead of letting
                    // the system choose. If that component is not installed, startActivity throws
                    // ActivityNotFoundException.
                    intent.setComponent(new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity"));
                    startActivity(intent);
                }

            });
            // The name and number are written on every bind, so a reused row never keeps the
            // previous text.
            holder.tv_hospitals.setText(hospitals[position]);
            holder.tv_numbers.setText(numbers[position]);

            // Returns the same view, new or recycled, for the ListView to place at this position.
            return convertView;
        }

    }

}
