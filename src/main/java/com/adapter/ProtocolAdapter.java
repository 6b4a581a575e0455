/*
 * Binds each Protocol to a reused or newly inflated row, copies five display fields into it, and
 * attaches two click listeners that capture that row's Protocol. The hosting Activity does
 * everything the listeners need: it inflates the rows, checks and requests CALL_PHONE, and starts
 * both the call intent and LoadMapActivity.
 */
package com.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.model.Protocol;
import com.welmelio.protocol.srems.LoadMapActivity;
import com.welmelio.protocol.srems.R;

import java.util.ArrayList;

/**
 * One row_protocol row per hospital. The call icon dials the row's ED phone, and the location icon
 * opens directions to it in LoadMapActivity.
 */
public class ProtocolAdapter extends ArrayAdapter<Protocol> {
    /**
     * An Activity rather than a plain Context, because getView needs its layout inflater and the
     * call listener passes it to requestPermissions.
     */
    private final Activity context;

    public ProtocolAdapter(Activity context, ArrayList<Protocol> protocols) {
        super(context, R.layout.row_protocol, protocols);
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Recycled rows get fresh listeners below on every call, so a reused view acts on its new
        // item and not on the one it showed before.
        View rowView = view != null ? view
                : context.getLayoutInflater().inflate(R.layout.row_protocol, parent, false);
        // Final so both listeners can capture it. Latitude and longitude share one text field,
        // separated by a space: 42.65291 and -73.7755 show as "42.65291 -73.7755".
        final Protocol protocol = getItem(position);
        ((TextView) rowView.findViewById(R.id.txtHospitalName)).setText(protocol.getHospitalName());
        ((TextView) rowView.findViewById(R.id.txtEDPhone)).setText(protocol.getEDPhone());
        ((TextView) rowView.findViewById(R.id.txtHospitalCode)).setText(protocol.getHospitalCode());
        ((TextView) rowView.findViewById(R.id.txtTraumaCenter)).setText(protocol.getTraumaCenter());
        ((TextView) rowView.findViewById(R.id.txtlatlng))
                .setText(protocol.getLatitude() + " " + protocol.getLongitude());

        rowView.findViewById(R.id.imageView1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in CustomList: without the permission it is asked for, and the next tap calls.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(context,
                            new String[]{Manifest.permission.CALL_PHONE}, 10);
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_CALL);
                // trim() drops only outer whitespace, so a number such as "518-690-2940, 6018" is
                // dialed with its inner comma and space.
                intent.setData(Uri.parse("tel:" + protocol.getEDPhone().trim()));
                context.startActivity(intent);
            }
        });
        rowView.findViewById(R.id.imageView2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LoadMapActivity.class);
                intent.putExtra("lat", protocol.getLatitude());
                intent.putExtra("lng", protocol.getLongitude());
                context.startActivity(intent);
            }
        });
        return rowView;
    }
}
