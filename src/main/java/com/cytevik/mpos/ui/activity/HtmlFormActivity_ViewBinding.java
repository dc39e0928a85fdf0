/*
 * Connects HtmlFormActivity's view fields to the views in its layout and routes save-button clicks
 * to the activity's onClick. The constructor looks up each view by id through ButterKnife
 * utilities, which fail with a message naming the field when a view is missing or has the wrong
 * type. unbind later clears those fields and the save listener.
 */
package com.cytevik.mpos.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HtmlFormActivity_ViewBinding implements Unbinder {

    private HtmlFormActivity target;

    // Save button, kept so its click listener can be removed on unbind
    private View saveFormDataView;

    /**
     * The source view must contain every listed id. Clicks on the save button go through a
     * DebouncingOnClickListener, which drops a repeat click that arrives before it has re-enabled
     * itself.
     */
    public HtmlFormActivity_ViewBinding(HtmlFormActivity target, View source) {
        this.target = target;

        target.wvForm = Utils.findRequiredViewAsType(source, R.id.wv_html_form, "field 'wvForm'", WebView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.guestDetailContainer = Utils.findRequiredViewAsType(source, R.id.guest_detail_container, "field 'guestDetailContainer'",
                FrameLayout.class);
        target.guestformHeader = Utils.findRequiredViewAsType(source, R.id.guestform_header, "field 'guestformHeader'", TextView.class);
        target.serviceformHeader = Utils.findRequiredViewAsType(source, R.id.serviceform_header, "field 'serviceformHeader'",
                TextView.class);
        // Fetched as a plain View so it can be cast into the field and also kept for removing its
        // listener later.
        View saveView = Utils.findRequiredView(source, R.id.btn_save_unified_details, "field 'saveFormData' and method 'onClick'");
        target.saveFormData = Utils.castView(saveView, R.id.btn_save_unified_details, "field 'saveFormData'", Button.class);
        saveFormDataView = saveView;
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.formDetailContainer = Utils.findRequiredViewAsType(source, R.id.form_detail_container, "field 'formDetailContainer'",
                FrameLayout.class);
        target.newVersionBanner = Utils.findRequiredViewAsType(source, R.id.guest_form_new_version_layout, "field 'newVersionBanner'",
                LinearLayout.class);
        target.btnUpdateNewVerForm = Utils.findRequiredViewAsType(source, R.id.btn_update_to_new, "field 'btnUpdateNewVerForm'",
                Button.class);
    }

    /**
     * Can be called only once: a second call finds target null and throws. The target reference is
     * cleared before the fields, so this binding stops holding the activity.
     */
    @Override
    public void unbind() {
        HtmlFormActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.wvForm = null;
        target.toolbar = null;
        target.guestDetailContainer = null;
        target.guestformHeader = null;
        target.serviceformHeader = null;
        target.saveFormData = null;
        target.formDetailContainer = null;
        target.newVersionBanner = null;
        target.btnUpdateNewVerForm = null;

        // Removing the listener releases the anonymous listener, which refers to the activity
        // through the constructor's target.
        saveFormDataView.setOnClickListener(null);
        saveFormDataView = null;
    }
}
