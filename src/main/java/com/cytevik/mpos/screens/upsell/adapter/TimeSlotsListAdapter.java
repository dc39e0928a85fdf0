/*
 * Supplies spinner rows that show time slot strings, using one layout for both the closed spinner
 * and its drop-down. The list is passed to ArrayAdapter, whose count getCount returns unchanged,
 * and is also kept for the labels. A new row is inflated on every call without reusing
 * convertView, and the label is the string at that position as it is.
 */
package com.cytevik.mpos.screens.upsell.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class TimeSlotsListAdapter extends ArrayAdapter<String> {

    List<String> timeSlots;
    LayoutInflater inflater;
    private Context activity;
    private ArrayList data;

    public TimeSlotsListAdapter(Context context, int resource, ArrayList timeSlots) {
        super(context, resource, timeSlots);
        this.activity = context;
        this.timeSlots = timeSlots;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return super.getCount();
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
        title.setText(timeSlots.get(position));
        return row;
    }

}
