package com.cytevik.mpos.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.cytevik.mpos.model.CashRegister;

import java.util.List;

public class CashRegistersAdapter extends ArrayAdapter {


    private List<CashRegister> cashRegisters;

    public CashRegistersAdapter(Context context,
                                List<CashRegister> cashRegisters) {

        super(context, android.R.layout.simple_spinner_item, cashRegisters);

        this.cashRegisters = cashRegisters;

    }

    /**
     * Returns the register name, not the CashRegister, so the spinner shows names and getItem
     * yields a String.
     */
    @Override
    public Object getItem(int position) {

        return cashRegisters.get(position).getName();
    }
}
