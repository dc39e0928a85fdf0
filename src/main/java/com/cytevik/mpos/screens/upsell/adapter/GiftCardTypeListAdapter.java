/*
 * Supplies spinner rows that show gift card type names. The list object given to ArrayAdapter for
 * counting is the same one kept as giftCardTypeList for reading names, so their positions line up.
 * getView and getDropDownView share one row builder, so the closed spinner and its dropdown show
 * identical rows.
 */
package com.cytevik.mpos.screens.upsell.adapter;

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

    private ArrayList data;
    public Resources res;
    List<GiftCardType> giftCardTypeList;
    LayoutInflater inflater;
    private Context activity;

    /*************  Constructor *****************/
    public GiftCardTypeListAdapter(Context context, int textViewResourceId,
                                   ArrayList objects, Resources resLocal) {
        super(context, textViewResourceId, objects);

        /********** Take passed values **********/
        activity = context;
        // This is the same reference given to the superclass, so the count and the labels come
        // from one list. Its elements must be GiftCardType objects, or the get in getCustomView
        // throws a ClassCastException.
        giftCardTypeList =objects;
        res = resLocal;

        /***********  Layout inflater for the row layout **********************/
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    // Builds the row shown for each gift card type
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call; convertView is not reused.
        View row = inflater.inflate(R.layout.list_item_spinner, parent, false);

        /***** Get each Model object from Arraylist ********/

        TextView label = row.findViewById(R.id.tv_spinner_label);

            // The position stays within bounds because the ArrayAdapter count is read from this
            // same list.
            label.setText(this.giftCardTypeList.get(position).getName());

        return row;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);

    }

}
