/*
 * Supplies spinner rows that show each guest membership's name, used for both the closed spinner
 * and its drop-down list. getView and getDropDownView both delegate to getCustomView, which
 * inflates list_item_spinner and sets its label from the membership at the given position.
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
import com.cytevik.mpos.model.GuestMembership;

import java.util.List;

public class GuestMembershipListAdapter extends ArrayAdapter<String> {

    private Context activity;

    List<GuestMembership> guestMemberships;
    public Resources res;
    LayoutInflater inflater;

    /**
     * The raw list goes to ArrayAdapter, which counts rows from it, and is also kept as
     * guestMemberships for the labels, so every element must be a GuestMembership even though the
     * adapter is typed for String.
     */
    public GuestMembershipListAdapter(Context context,
                                      int textViewResourceId, List objects, Resources resLocal) {
        super(context, textViewResourceId, objects);

        activity = context;
        guestMemberships = objects;
        res = resLocal;

        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    // This funtion called for each row ( Called data.size() times )
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is never reused, so each call
        // returns a fresh view.
        View row = inflater.inflate(R.layout.list_item_spinner, parent, false);
        TextView label = (TextView) row.findViewById(R.id.tv_spinner_label);
        label.setText(guestMemberships.get(position).getMembershipName());

        return row;
    }

}
