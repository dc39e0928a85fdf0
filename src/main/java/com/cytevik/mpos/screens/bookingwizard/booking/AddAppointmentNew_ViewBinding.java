/*
 * Links AddAppointmentNew's toolbar and three layout fields to the views with matching IDs in the
 * source view, and nulls them again on unbind. Each lookup throws if its ID is missing or the view
 * has a different type. A second unbind throws IllegalStateException because the first call clears
 * the target.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class AddAppointmentNew_ViewBinding implements Unbinder {
    private AddAppointmentNew target;

    public AddAppointmentNew_ViewBinding(AddAppointmentNew target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.lytSearchGuest = Utils.findRequiredViewAsType(source, R.id.lyt_search_guest, "field 'lytSearchGuest'", LinearLayout.class);
        target.lytPickService = Utils.findRequiredViewAsType(source, R.id.lyt_pick_service, "field 'lytPickService'", LinearLayout.class);
        target.lytCheckTherapist = Utils.findRequiredViewAsType(source, R.id.lyt_check_therapist, "field 'lytCheckTherapist'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AddAppointmentNew target = this.target;
        if (target != null) {
            // Nulling the stored target first is what marks the bindings as cleared for any later
            // call.
            this.target = null;
            target.toolbar = null;
            target.lytSearchGuest = null;
            target.lytPickService = null;
            target.lytCheckTherapist = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
