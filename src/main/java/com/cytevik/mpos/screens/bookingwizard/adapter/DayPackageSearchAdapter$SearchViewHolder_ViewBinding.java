/*
 * Fills the three view fields of a DayPackageSearchAdapter.SearchViewHolder from its row view: the
 * package name, the price and the row layout that takes clicks. It nulls them again on unbind.
 * Each lookup is required, so an item layout without one of these ids fails as soon as the holder
 * is created. A binding can be unbound only once.
 */
package com.cytevik.mpos.screens.bookingwizard.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class DayPackageSearchAdapter$SearchViewHolder_ViewBinding implements Unbinder {
    private DayPackageSearchAdapter.SearchViewHolder target;

    public DayPackageSearchAdapter$SearchViewHolder_ViewBinding(DayPackageSearchAdapter.SearchViewHolder target, View source) {
        this.target = target;

        target.txtDayPackageName = Utils.findRequiredViewAsType(source,
            R.id.txtDayPackageName, "field 'txtDayPackageName'",
            TextView.class);
        target.txtDayPackagePrice = Utils.findRequiredViewAsType(source,
            R.id.txtDayPackagePrice, "field 'txtDayPackagePrice'",
            TextView.class);
        target.eachDayPackage = Utils.findRequiredViewAsType(source,
            R.id.each_day_package, "field 'eachDayPackage'",
            LinearLayout.class);
    }

    @Override
    public void unbind() {
        DayPackageSearchAdapter.SearchViewHolder target = this.target;
        // A null target means unbind has already run, so a second call throws instead of doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.txtDayPackageName = null;
            target.txtDayPackagePrice = null;
            target.eachDayPackage = null;
        }
    }
}
