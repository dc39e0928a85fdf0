/*
 * Alert dialog whose body is the inflated deletion_confirmation_dialog layout. getInstance builds
 * a new dialog on every call, since the constructor is private, and show only defers to
 * AlertDialog.
 */
package com.cytevik.mpos.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.cytevik.mpos.R;

public class DeletionConfirmationDialog extends AlertDialog {

    public static DeletionConfirmationDialog getInstance(Context context) {
        return new DeletionConfirmationDialog(context);
    }

    private DeletionConfirmationDialog(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.deletion_confirmation_dialog, null));
    }

    @Override
    public void show() {
        super.show();
    }
}
