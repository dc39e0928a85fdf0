/*
 * Connects a DayPackageHolder's four view fields to the views with matching IDs in a day package
 * row, and clears them again on unbind. The constructor fills the fields, unbind nulls them, and a
 * second unbind throws.
 */
package com.cytevik.mpos.screens.bookingwizard.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class TimeSlotDayPackageListAdapter$DayPackageHolder_ViewBinding implements Unbinder {
    private TimeSlotDayPackageListAdapter.DayPackageHolder target;

    public TimeSlotDayPackageListAdapter$DayPackageHolder_ViewBinding(TimeSlotDayPackageListAdapter.DayPackageHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception that names the field if the row layout lacks
        // the ID or the view has a different type, so a mismatched layout fails as soon as the
        // holder is created.
        target.txtDayPackageName = Utils.findRequiredViewAsType(source, R.id.txtDayPackageName, "field 'txtDayPackageName'", CustomTextView.class);
        target.txtDayPackagePrice = Utils.findRequiredViewAsType(source, R.id.txtDayPackagePrice, "field 'txtDayPackagePrice'", CustomTextView.class);
        target.ivDeleteDayPackage = Utils.findRequiredViewAsType(source, R.id.ivDeleteDayPackage, "field 'ivDeleteDayPackage'", ImageView.class);
        target.rvDayPackageServices = Utils.findRequiredViewAsType(source, R.id.day_package_services_recycle_view, "field 'rvDayPackageServices'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TimeSlotDayPackageListAdapter.DayPackageHolder target = this.target;
        if (target != null) {
            // Clearing the stored target first makes a repeated unbind fall through to the
            // exception below.
            this.target = null;
            target.txtDayPackageName = null;
            target.txtDayPackagePrice = null;
            target.ivDeleteDayPackage = null;
            target.rvDayPackageServices = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
