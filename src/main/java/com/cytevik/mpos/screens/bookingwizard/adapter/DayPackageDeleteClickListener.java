/*
 * Asks the user to confirm removing one day package row before anything is deleted. It keeps the
 * adapter and the row position so that DeleteConfirmListener, which is built with this object, can
 * read both back when delete is tapped. DeleteCancelListener only dismisses the dialog.
 */
package com.cytevik.mpos.screens.bookingwizard.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cytevik.mpos.R;

import resources2.Localizer;

class DayPackageDeleteClickListener implements View.OnClickListener {

    final int position;
    final TimeSlotDayPackageListAdapter adapter;

    DayPackageDeleteClickListener(TimeSlotDayPackageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        // Back presses and taps outside cannot close the dialog, so only the delete or cancel
        // button can.
        builder.setCancelable(false);
        builder.setTitle(Localizer.getInstance().getString(R.string.removeDayPackage));
        builder.setMessage(Localizer.getInstance().getString(R.string.removeDayPackageConfirmation));
        builder.setPositiveButton(Localizer.getInstance().getString(R.string.delete), new DeleteConfirmListener(this))
                .setNegativeButton(Localizer.getInstance().getString(R.string.cancel), new DeleteCancelListener(this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

}
