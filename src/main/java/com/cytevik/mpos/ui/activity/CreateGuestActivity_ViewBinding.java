/*
 * Wires the ButterKnife-annotated view fields of CreateGuestActivity to views found under the
 * given root, and nulls them again on unbind.
 */
package com.cytevik.mpos.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class CreateGuestActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity; null means the bindings are already cleared.
     */
    private CreateGuestActivity activity;

    /**
     * Each view is looked up by its id and cast to the field's declared type, and the quoted field
     * name identifies it if the lookup fails. toolBarLayout is not bound here because onCreate
     * assigns it itself.
     */
    public CreateGuestActivity_ViewBinding(CreateGuestActivity activity, View view) {
        this.activity = activity;
        activity.ivToolbarBack = Utils.findRequiredViewAsType(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
        activity.tvToolbarTitle = Utils.findRequiredViewAsType(view, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", CustomTextView.class);
        activity.tvToolbarSubTitle = Utils.findRequiredViewAsType(view, R.id.tv_toolbar_sub_title, "field 'tvToolbarSubTitle'", CustomTextView.class);
        activity.tvToolbarMenuItem = Utils.findRequiredViewAsType(view, R.id.tv_toolbar_menu_item, "field 'tvToolbarMenuItem'", CustomTextView.class);
        activity.ivToolbarLock = Utils.findRequiredViewAsType(view, R.id.iv_toolbar_lock, "field 'ivToolbarLock'", ImageView.class);
        activity.llToolBar = Utils.findRequiredViewAsType(view, R.id.ll_tool_bar, "field 'llToolBar'", LinearLayout.class);
        activity.progress = Utils.findRequiredViewAsType(view, R.id.progress, "field 'progress'", ProgressBar.class);
        activity.formHeader = Utils.findRequiredViewAsType(view, R.id.form_header, "field 'formHeader'", TextView.class);
        activity.guestDetailContainer = Utils.findRequiredViewAsType(view, R.id.guest_detail_container, "field 'guestDetailContainer'", FrameLayout.class);
        activity.saveGuestDate = Utils.findRequiredViewAsType(view, R.id.saveGuestDate, "field 'saveGuestDate'", TextView.class);
        activity.formDetailContainer = Utils.findRequiredViewAsType(view, R.id.form_detail_container, "field 'formDetailContainer'", FrameLayout.class);
        activity.guestDetailHeader = Utils.findRequiredViewAsType(view, R.id.guestdetail_header, "field 'guestDetailHeader'", TextView.class);
        activity.createGuestFullRl = Utils.findRequiredViewAsType(view, R.id.create_guest_full_rl, "field 'createGuestFullRl'", RelativeLayout.class);
        activity.skipOption = Utils.findRequiredViewAsType(view, R.id.skip_option, "field 'skipOption'", TextView.class);
    }

    /**
     * Nulls the activity reference first, so a second call throws instead of clearing twice, then
     * drops every bound view so the activity no longer holds them.
     */
    @Override
    public void unbind() {
        CreateGuestActivity act = this.activity;
        if (act == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            act.ivToolbarBack = null;
            act.tvToolbarTitle = null;
            act.tvToolbarSubTitle = null;
            act.tvToolbarMenuItem = null;
            act.ivToolbarLock = null;
            act.llToolBar = null;
            act.progress = null;
            act.formHeader = null;
            act.guestDetailContainer = null;
            act.saveGuestDate = null;
            act.formDetailContainer = null;
            act.guestDetailHeader = null;
            act.createGuestFullRl = null;
            act.skipOption = null;
        }
    }
}
