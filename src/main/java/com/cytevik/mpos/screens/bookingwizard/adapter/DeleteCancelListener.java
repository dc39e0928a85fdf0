/*
 * Dismisses the day package delete confirmation when cancel is tapped, so the adapter's list stays
 * unchanged. The stored listener reference is never read here.
 */
package com.cytevik.mpos.screens.bookingwizard.adapter;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final DayPackageDeleteClickListener clickListener;

    DeleteCancelListener(DayPackageDeleteClickListener dayPackageDeleteClickListener) {
        clickListener = dayPackageDeleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
