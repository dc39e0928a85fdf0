/*
 * Connects each view field of EditVirtualAppointmentDetailsActivity to its view in the layout and
 * later releases them. The constructor looks up every id under the given root and assigns the view
 * to the activity. unbind nulls the same fields so the activity no longer holds its views. The two
 * calls belong in that order, once each.
 */
package com.cytevik.mpos.virtual_appointment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class EditVirtualAppointmentDetailsActivity_ViewBinding implements Unbinder {

    private EditVirtualAppointmentDetailsActivity activity;

    /**
     * Utils.findRequiredViewAsType throws an exception naming the field when an id is absent or
     * the view has another type, so a layout change shows up at bind time rather than as a later
     * null.
     */
    public EditVirtualAppointmentDetailsActivity_ViewBinding(EditVirtualAppointmentDetailsActivity target,
            View root) {
        this.activity = target;
        target.rootLayout = Utils.findRequiredViewAsType(root,R.id.edit_virtual_appointment_details, "field 'rootLayout'", LinearLayout.class);
        target.toolBarTitle = Utils.findRequiredViewAsType(root, R.id.tv_toolbar_title, "field 'toolBarTitle'", TextView.class);
        target.save = Utils.findRequiredViewAsType(root, R.id.tv_toolbar_menu_item, "field 'save'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(root, R.id.progress, "field 'progress'", ProgressBar.class);
        target.ivToolbarBack = Utils.findRequiredViewAsType(root, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
        target.emailDetails = Utils.findRequiredViewAsType(root, R.id.email_details, "field 'emailDetails'", EditText.class);
        target.smsDetails = Utils.findRequiredViewAsType(root, R.id.sms_details, "field 'smsDetails'", EditText.class);
        target.smsCharCount = Utils.findRequiredViewAsType(root, R.id.sms_count, "field 'smsCharCount'", TextView.class);
        target.tabs = Utils.findRequiredViewAsType(root, R.id.tabhost, "field 'tabs'", TabHost.class);
    }

    @Override
    public void unbind() {
        // The stored activity reference marks whether the bindings are live; clearing it first
        // makes a second unbind throw instead of quietly repeating.
        EditVirtualAppointmentDetailsActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        target.rootLayout = null;
        target.toolBarTitle = null;
        target.save = null;
        target.progress = null;
        target.ivToolbarBack = null;
        target.emailDetails = null;
        target.smsDetails = null;
        target.smsCharCount = null;
        target.tabs = null;
    }
}
