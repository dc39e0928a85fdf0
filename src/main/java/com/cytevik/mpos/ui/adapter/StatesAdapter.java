/*
 * Spinner adapter over State objects. The inherited row rendering reads getItem, so each row shows
 * the state's name, and getItemId returns that state's id.
 */
package com.cytevik.mpos.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.cytevik.mpos.model.v2invoices.State;

import java.util.ArrayList;

public class StatesAdapter extends ArrayAdapter {

    private ArrayList<State> states;

    public StatesAdapter(Context context, ArrayList<State> states) {
        super(context, android.R.layout.simple_spinner_item, states);
        this.states = states;
    }

    @Override
    public Object getItem(int position) {
        return states.get(position).getName();
    }

    @Override
    public long getItemId(int position) {
        return states.get(position).getId();
    }
}
