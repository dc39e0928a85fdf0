/*
 * Supplies spinner rows that each show a therapist's full name from the list given to the
 * constructor. The same list is passed to ArrayAdapter, which uses it for the item count, and is
 * kept here as a list of RequestedTherapist for the labels. The closed spinner and its drop-down
 * use the same layout, and a new row is inflated on every call without reusing convertView.
 */
package com.cytevik.mpos.screens.upsell.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.RequestedTherapist;
import com.cytevik.mpos.ui.custom.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class TherapistsListAdapter extends ArrayAdapter<String> {

    List<RequestedTherapist> therapistsList;
    LayoutInflater inflater;
    private Context activity;

    public TherapistsListAdapter(Context context, int resource, ArrayList therapistsList) {
        super(context, resource, therapistsList);
        this.activity = context;
        this.therapistsList = therapistsList;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        View row = inflater.inflate(R.layout.list_item_spinner, parent, false);
        CustomTextView title = row.findViewById(R.id.tv_spinner_label);
        title.setText(therapistsList.get(position).getFullName());
        return row;
    }

}
