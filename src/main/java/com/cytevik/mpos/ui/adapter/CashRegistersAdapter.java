package com.cytevik.mpos.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.cytevik.mpos.model.Terminal2;

import java.util.List;

public class CashRegistersAdapter extends ArrayAdapter {


    private List<Terminal2> cashRegisters;

    public CashRegistersAdapter(Context context,
                                List<Terminal2> cashRegisters) {

        super(context, android.R.layout.simple_spinner_item, cashRegisters);

        this.cashRegisters = cashRegisters;

    }

    /**
     * Returns the register name, not the Terminal2, so the spinner shows names and getItem
     * yields a String.
     */
    @Override
    public Object getItem(int position) {

        return cashRegisters.get(position).getName();
    }
}
