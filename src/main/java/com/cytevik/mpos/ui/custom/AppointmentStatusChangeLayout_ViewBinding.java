/*
 * Binds the seven status buttons of AppointmentStatusChangeLayout by view id and clears them again
 * on unbind. Each lookup requires the view to exist with type LinearLayout, and the quoted field
 * name is used in the error when it does not.
 */
package com.cytevik.mpos.ui.custom;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class AppointmentStatusChangeLayout_ViewBinding implements Unbinder {
    private AppointmentStatusChangeLayout target;

    public AppointmentStatusChangeLayout_ViewBinding(AppointmentStatusChangeLayout target, View source) {
        this.target = target;

        target.checkIn = Utils.findRequiredViewAsType(source, R.id.ll_status_check_in, "field 'checkIn'", LinearLayout.class);
        target.undoCheckIn = Utils.findRequiredViewAsType(source, R.id.ll_status_undo_check_in, "field 'undoCheckIn'", LinearLayout.class);
        target.confirm = Utils.findRequiredViewAsType(source, R.id.ll_status_confirm, "field 'confirm'", LinearLayout.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.ll_status_cancel, "field 'cancel'", LinearLayout.class);
        target.noShow = Utils.findRequiredViewAsType(source, R.id.ll_status_no_show, "field 'noShow'", LinearLayout.class);
        target.reOpen = Utils.findRequiredViewAsType(source, R.id.ll_status_re_open, "field 'reOpen'", LinearLayout.class);
        target.rebook = Utils.findRequiredViewAsType(source, R.id.ll_status_rebook, "field 'rebook'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AppointmentStatusChangeLayout target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each bound field so the layout no longer references its views.
        target.checkIn = null;
        target.undoCheckIn = null;
        target.confirm = null;
        target.cancel = null;
        target.noShow = null;
        target.reOpen = null;
        target.rebook = null;
    }
}
