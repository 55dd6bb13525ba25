/*
 * Supplies the inner content of map marker info windows, filling one view that is inflated once in
 * the constructor with the marker's title, category and address.
 */
package com.fenlenia.ui.search.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fenlenia.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class CustomInfoWindowAdpater implements GoogleMap.InfoWindowAdapter {

    private final View mMarkerView;

    public CustomInfoWindowAdpater(Activity context) {
        mMarkerView = context.getLayoutInflater().inflate(R.layout.info_window, null);
    }

    @Override
    public View getInfoContents(Marker marker) {
        render(marker, mMarkerView);
        return mMarkerView;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null keeps the map's default window frame, and getInfoContents supplies what
        // goes inside it.
        return null;
    }

    private void render(Marker marker, View view) {
        TextView txtTitle = view.findViewById(R.id.txt_title);
        txtTitle.setText(marker.getTitle());

        // The snippet must read category, a colon, then address; split puts these in entries 0 and
        // 1, and any text after a second colon is not shown.
        String[] snippetData = marker.getSnippet().split(":");
        TextView txtAddress = view.findViewById(R.id.txt_address);
        TextView txtCategory = view.findViewById(R.id.txt_category);

        txtCategory.setText(snippetData[0]);
        txtAddress.setText(snippetData[1]);
    }
}
