/*
 * Dialog showing the cash registers layout; its protected constructor limits creation to this
 * package and subclasses.
 */
package com.cytevik.mpos.ui.custom;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.cytevik.mpos.R;

public class CashRegisterDialog extends AlertDialog {


    protected CashRegisterDialog(Context context) {
        super(context);
        setView(getLayoutInflater().inflate(R.layout.dialog_cash_registers, null));
    }
}
