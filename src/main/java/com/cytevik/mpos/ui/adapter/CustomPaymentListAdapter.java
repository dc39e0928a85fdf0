/*
 * Spinner adapter over CustomPaymentDatum items: the closed spinner and its dropdown both render
 * through getCustomView, which shows the payment's name in a list_item_spinner row.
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
import com.cytevik.mpos.model.CustomPaymentDatum;

import java.util.ArrayList;
import java.util.List;

public class CustomPaymentListAdapter extends ArrayAdapter<String> {

    private Context activity;
    List<CustomPaymentDatum> customPaymentsList;
    public Resources res;
    LayoutInflater inflater;

    /**
     * arrayList must hold CustomPaymentDatum elements, since rows read getName from them. The
     * layout id goes to the superclass, but rows come from list_item_spinner because both view
     * methods are overridden.
     */
    public CustomPaymentListAdapter(Context activitySpinner, int id, ArrayList arrayList, Resources resLocal) {
        super(activitySpinner, id, arrayList);

        /********** Take passed values **********/
        activity = activitySpinner;
        customPaymentsList = arrayList;
        res = resLocal;

        // The inflater comes from the context given to the constructor, so rows use its theme.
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

    // Called for each row; inflates a new row showing the payment name
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        View row = inflater.inflate(R.layout.list_item_spinner, parent, false);

        TextView label = (TextView) row.findViewById(R.id.tv_spinner_label);

        label.setText(customPaymentsList.get(position).getName());

        return row;
    }
}
