/*
 * Supplies gift card type names to a spinner. getView and getDropDownView both delegate to
 * getCustomView, so the closed spinner and its open list show the same single-label row. The
 * untyped ArrayList passed to the constructor goes both to ArrayAdapter and to giftCardTypeList,
 * so its elements must be GiftCardType objects.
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
import com.cytevik.mpos.model.GiftCardType;

import java.util.ArrayList;
import java.util.List;

public class GiftCardTypeListAdapter extends ArrayAdapter<String> {

    public Resources res;
    List<GiftCardType> giftCardTypeList;
    LayoutInflater inflater;
    private Context activity;
    private ArrayList data;

    public GiftCardTypeListAdapter(Context activitySpinner, int textViewResourceId,
                                   ArrayList objects, Resources resLocal) {
        super(activitySpinner, textViewResourceId, objects);
        activity = activitySpinner;
        // Unchecked assignment from the raw list. An element of another type only fails, with
        // ClassCastException, when getCustomView reads it.
        giftCardTypeList = objects;
        res = resLocal;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    // Builds the row for both the spinner and its drop-down list
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on each call without using convertView. The parent supplies layout
        // params, and attachToRoot is false because the spinner attaches the returned row itself.
        View row = inflater.inflate(R.layout.list_item_spinner, parent, false);
        TextView label = (TextView) row.findViewById(R.id.tv_spinner_label);
        label.setText(giftCardTypeList.get(position).getName());
        return row;
    }
}
