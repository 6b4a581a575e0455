/*
 * Binds parallel arrays of hospital details to list rows, one row per entry of the name array.
 * Each row shows the name, ED phone, code, trauma-center value and coordinates for its position.
 * Its call icon dials a separate built-in number table indexed by that position, asking for the
 * call permission first if it is missing. Its location icon opens a directions request to that
 * row's coordinates.
 */
package com.welmelio.protocol.srems;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CustomList extends ArrayAdapter<String> {
    private final Activity context;
    private final String[] hospital_name;
    private final String[] EDPhone;
    private final String[] hospital_code;
    private final String[] TraumaCenter;
    private final String[] latitude, longitude;
    String lat, lng;
    /**
     * Read only by row position in the call handler and never checked against the other arrays, so
     * entry N must belong to hospital_name[N]. Several entries are empty strings, which yield a
     * bare "tel:" URI; one has trailing whitespace, which makeCall trims off.
     */
    String hospital_call[] = {"607-431-5050", "518-897-2334",
            "518-690-2940,6018", "518-690-2940,6014", "518-690-2940,6016",
            "518-481-2336", "607-734-9366", "315-253-1700", "607-547-3355",
            "413-447-2403", "716-592-9678", "607-762-2231", "800-451-8346",
            "716-363-3070", "716-859-7133", "716-828-2790", "518-690-2940,6417",
            "315-265-7334", "315-493-9701", "845-794-2116",
            "845-887-5530,2245", "607-274-4514", "518-562-7377",
            "607-337-4043", "315-393-8902", "315-848-3351;250",
            "315-848-3351;287", "315-848-4250", "315-462-1911",
            "518-254-3300", "518-690-2940,6101", "315-824-6094",
            "607-937-7253", "607-756-3740", "315-470-7411", "",
            "585-344-5490", "607-865-2188", "914-693-1863", "716-514-5500",
            "518-873-3072", "845-647-9111", "518-690-2940,6465",
            "518-690-2940,6464", "518-690-2940,6462", "716-898-4888",
            "585-396-6938", "315-787-4795", "518-690-2940,6561",
            "845-573-5313", "315-535-9288", "203-863-3637", "845-334-2885",
            "585-341-6444", "914-734-3397", "607-776-8522", "718-918-7999",
            "585-593-0235", "845-938-4004", "716-856-1517", "716-951-7100",
            "914-337-7522", "315-376-5393", "315-823-3189", "315-769-4263",
            "845-586-2631,3251", "585-798-8222", "716-662-2836", "845-452-4004",
            "315-724-4979", "315-724-0704", "716-568-6548", "", "718-920-5731",
            "518-585-3905", "716-298-2788", "914-699-5555", "518-773-5780",
            "315-331-1971", "716-278-4389", "585-335-4240", "845-876-7411",
            "914-666-0540", "203-852-2173", "845-875-2026", "607-746-0444",
            "716-375-6279", "315-361-2327", "315-435-1600", "845-333-1700",
            "315-349-5522", "607-798-5231", "914-366-3590", "845-279-4499",
            "315-482-1104", "570-882-4231", "585-338-3367", "585-338-1014",
            "315-338-7230", "518-690-2940,6412", "315-785-4100",
            "518-690-2940,6453", "860-364-4111", "607-274-4514", "716-836-3195",
            "315-531-2500", "914-632-8089", "802-447-5300", "845-987-5229",
            "315-798-8174", "", "914-964-4568", "716-895-9455", "914-964-0136",
            "315-448-5101", "607-734-9366", "845-562-1177", "845-562-1177",
            "315-624-6068", "518-841-7237", "518-690-2940,6413",
            "518-690-2940,6015", "585-271-2769", "585-756-3430",
            "607-561-7997", "585-344-5490", "585-368-4068", "585-723-7010",
            "315-492-5684 ", "315-464-5612", "315-464-5613", "800-222-1222",
            "585-395-0259", "315-425-4400;54100", "845-454-7872",
            "716-862-8555", "", "716-665-9398", "914-493-7311",
            "716-793-2203", "914-681-2600", "607-763-6611", "716-878-1200",
            "585-786-8940"};

    /**
     * All six arrays are parallel and indexed by the same row position; only hospital_name sets
     * the row count.
     */
    public CustomList(Activity context, String[] hospital_name,
                      String[] EDPhone, String[] hospital_code,
                      String[] TraumaCenter, String[] latitude, String[] longitude) {
        // ArrayAdapter takes its item count from hospital_name's length, so the other arrays must
        // be at least that long or their fields in the later rows stay unfilled.
        super(context,R.layout.row_protocol, hospital_name);

        this.context= context; 
        this.hospital_name = hospital_name;
        this.EDPhone = EDPhone;
        this.hospital_code = hospital_code;
        this.TraumaCenter = TraumaCenter;        
        this.latitude = latitude;
        this.longitude = longitude;

    }   
    @SuppressWarnings("deprecation")
	@Override
    public View getView(final int position, View view, ViewGroup parent) {
    	LayoutInflater inflater = context.getLayoutInflater();
        // A fresh row is inflated on every call and the recycled view argument is ignored, so no
        // old listeners or text carry over between positions.
        View rowView= inflater.inflate(R.layout.row_protocol, null, true);
        TextView txt1 = (TextView) rowView.findViewById(R.id.txtHospitalName); 
        TextView txt2 = (TextView) rowView.findViewById(R.id.txtEDPhone); 
        TextView txt3 = (TextView) rowView.findViewById(R.id.txtHospitalCode); 
        TextView txt4 = (TextView) rowView.findViewById(R.id.txtTraumaCenter);
        TextView txt5 = (TextView) rowView.findViewById(R.id.txtlatlng);
        int i = 0;        
        try{
            // Writes indices 0 through position in turn, so each field ends up holding the value
            // at index position. For example, position 2 writes indices 0, 1 and 2 and shows index
            // 2.
            while (i < position + 1) {          
                txt1.setText(hospital_name[i]);
                txt2.setText(EDPhone[i]);
                txt3.setText(hospital_code[i]);                                
                txt4.setText(TraumaCenter[i]);                
                txt5.setText(latitude[i] + " " + longitude[i]);
                i++;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            System.out.println("the exp got : " + e);
        }
        ImageView iv_call = (ImageView) rowView.findViewById(R.id.imageView1);
        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // position is final and captured, so each row's listener dials its own entry
                    // even though rows are inflated independently.
                    makeCall(hospital_call[position]);
                } catch (ArrayIndexOutOfBoundsException e) {
                    System.out.println("the exp iv_call : " + e);
                }                
            }
            private void makeCall(String phone) {
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    int MY_PERMISSIONS_REQUEST_CALL_PHONE = 10;
                    // requestPermissions returns at once, so this click places no call; the next
                    // tap does, once the permission is granted. Code 10 reaches the activity's
                    // permission result callback.
                    ActivityCompat.requestPermissions(context,
                            new String[]{Manifest.permission.CALL_PHONE},
                            MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    return;
                }
                // Trimming strips the trailing whitespace some table entries carry before the tel:
                // URI is built.
                String uri = "tel:" + phone.trim();
                // ACTION_CALL dials at once without showing the dialer, which is why the
                // CALL_PHONE check above must pass first.
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse(uri));
                context.startActivity(intent);
            }            
        });
        
        ImageView iv_location = (ImageView) rowView.findViewById(R.id.imageView2);
        iv_location.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Builds a directions request with the row's latitude and longitude as the
                // destination. Unlike the call handler, nothing here guards against an index past
                // the end of these arrays.
                String uri = "http://maps.google.com/maps?f=d&daddr=" + latitude[position] + "," + longitude[position];
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                // Pinning the intent to the Google Maps component skips the app chooser. If that
                // component is not installed, startActivity throws ActivityNotFoundException,
                // which nothing here catches.
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                context.startActivity(intent);
            }
        });
        return rowView;        
    }
}
