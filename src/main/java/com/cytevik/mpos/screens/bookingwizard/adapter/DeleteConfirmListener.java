/*
 * Carries out a confirmed day package deletion by passing the row's package to the adapter's
 * DayPackageActionListener, then dismisses the dialog.
 */
package com.cytevik.mpos.screens.bookingwizard.adapter;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DayPackageDeleteClickListener clickListener;

    DeleteConfirmListener(DayPackageDeleteClickListener dayPackageDeleteClickListener) {
        clickListener = dayPackageDeleteClickListener;
    }

    @Override
    public void onClick(final DialogInterface dialog, int id) {
        // The position was fixed when the row was bound, so it may lie outside the list by the
        // time the user confirms. In that case nothing is requested and the dialog just closes.
        if (clickListener.position >= 0 && clickListener.position < clickListener.adapter.dayPackages.size()) {

            clickListener.adapter.dayPackageListener.onDayPackageDeleteRequested(
                    clickListener.adapter.dayPackages.get(clickListener.position),
                    clickListener.adapter.dayPackages.get(clickListener.position)
                            .getAppointmentDayPackage().getPackage().getId());
        }

        dialog.dismiss();
    }
}
