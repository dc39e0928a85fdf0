/*
 * Spinner adapter over Country items that displays country names.
 */
package com.cytevik.mpos.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.cytevik.mpos.model.v2invoices.Country;

import java.util.ArrayList;

public class CountriesAdapter extends ArrayAdapter {


    private ArrayList<Country> countries;

    public CountriesAdapter(Context context,
                                ArrayList<Country> countries) {

        super(context, android.R.layout.simple_spinner_item, countries);

        this.countries = countries;

    }

    @Override
    public Object getItem(int position) {

        return countries.get(position).getName();
    }

    /**
     * Reports the country's id as the item id, so the id that AdapterView passes to selection
     * listeners is the country id rather than the row index.
     */
    @Override
    public long getItemId(int position) {
        return countries.get(position).getId();
    }
}
