/*
 * Spinner adapter over GSDOption items that shows each option's name.
 */
package com.cytevik.mpos.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.cytevik.mpos.model.guest.summary.details.GSDOption;

import java.util.List;

public class AutoRenewAdapter extends ArrayAdapter {


    private List<GSDOption> gsdOptionList;

    public AutoRenewAdapter(Context context, List<GSDOption> gsdOptionList) {
        super(context, android.R.layout.simple_spinner_item, gsdOptionList);
        this.gsdOptionList = gsdOptionList;
    }

    /**
     * Returns the name rather than the GSDOption, so the spinner displays names and callers of
     * getItem receive a String.
     */
    @Override
    public Object getItem(int position) {
        return gsdOptionList.get(position).getName();
    }
}
