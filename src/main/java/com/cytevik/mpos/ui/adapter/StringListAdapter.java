/*
 * Spinner adapter that renders each string from stringList into list_item_spinner, using that same
 * layout for both the closed spinner and its drop-down rows.
 */
package com.cytevik.mpos.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cytevik.mpos.R;

import java.util.ArrayList;
import java.util.List;

public class StringListAdapter extends ArrayAdapter<String> {

    private Context activity;
    List<String> stringList;
    public Resources res;
    LayoutInflater inflater;

    /**
     * The same list object is handed to the superclass and to stringList, so both read the same
     * entries.
     */
    public StringListAdapter(Context context, int resource, ArrayList stringList, Resources res) {
        super(context, resource, stringList);
        activity = context;
        this.stringList = stringList;
        this.res = res;
        inflater = (LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * Inflates a new row on every call and never reuses convertView. If stringList has no entry at
     * position, the exception is printed and the label keeps the layout's own text.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        View view = inflater.inflate(R.layout.list_item_spinner, parent, false);

        TextView motiveLbl = (TextView) view.findViewById(R.id.tv_spinner_label);
        try {
            motiveLbl.setText(stringList.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
