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

import l2.c_2;

public class CreateGuestActivity_ViewBinding implements Unbinder {
    private CreateGuestActivity activity;

    public CreateGuestActivity_ViewBinding(CreateGuestActivity activity, View view) {
        this.activity = activity;
        activity.ivToolbarBack = c_2.c(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
        activity.tvToolbarTitle = c_2.c(view, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", CustomTextView.class);
        activity.tvToolbarSubTitle = c_2.c(view, R.id.tv_toolbar_sub_title, "field 'tvToolbarSubTitle'", CustomTextView.class);
        activity.tvToolbarMenuItem = c_2.c(view, R.id.tv_toolbar_menu_item, "field 'tvToolbarMenuItem'", CustomTextView.class);
        activity.ivToolbarLock = c_2.c(view, R.id.iv_toolbar_lock, "field 'ivToolbarLock'", ImageView.class);
        activity.llToolBar = c_2.c(view, R.id.ll_tool_bar, "field 'llToolBar'", LinearLayout.class);
        activity.progress = c_2.c(view, R.id.progress, "field 'progress'", ProgressBar.class);
        activity.formHeader = c_2.c(view, R.id.form_header, "field 'formHeader'", TextView.class);
        activity.guestDetailContainer = c_2.c(view, R.id.guest_detail_container, "field 'guestDetailContainer'", FrameLayout.class);
        activity.saveGuestDate = c_2.c(view, R.id.saveGuestDate, "field 'saveGuestDate'", TextView.class);
        activity.formDetailContainer = c_2.c(view, R.id.form_detail_container, "field 'formDetailContainer'", FrameLayout.class);
        activity.guestDetailHeader = c_2.c(view, R.id.guestdetail_header, "field 'guestDetailHeader'", TextView.class);
        activity.createGuestFullRl = c_2.c(view, R.id.create_guest_full_rl, "field 'createGuestFullRl'", RelativeLayout.class);
        activity.skipOption = c_2.c(view, R.id.skip_option, "field 'skipOption'", TextView.class);
    }

    /**
     * The activity reference is cleared first, so a second unbind throws IllegalStateException.
     */
    @Override
    public void unbind() {
        CreateGuestActivity act = this.activity;
        if (act == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            // After this, any click handler or callback that touches these fields will hit null.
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
