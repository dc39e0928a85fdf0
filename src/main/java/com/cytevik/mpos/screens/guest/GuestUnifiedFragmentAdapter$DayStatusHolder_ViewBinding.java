/*
 * Connects the day-label holder's single text field to the unified_date_status view of its row.
 * unbind nulls that field once, and a second call throws.
 */
package com.cytevik.mpos.screens.guest;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class GuestUnifiedFragmentAdapter$DayStatusHolder_ViewBinding implements Unbinder {
    private GuestUnifiedFragmentAdapter.DayStatusHolder target;

    public GuestUnifiedFragmentAdapter$DayStatusHolder_ViewBinding(GuestUnifiedFragmentAdapter.DayStatusHolder target,
            View source) {
        this.target = target;

        // Stays null when the row layout has no view with this id.
        target.txtDayTime = Utils.findOptionalViewAsType(source, R.id.unified_date_status, "field 'txtDayTime'", TextView.class);
    }

    @Override
    public void unbind() {
        GuestUnifiedFragmentAdapter.DayStatusHolder target = this.target;
        // Throws on a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDayTime = null;
    }
}
