package com.cytevik.mpos.geofencing;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;




import butterknife.Unbinder;

import com.cytevik.mpos.R;

/**
 * Connects GeofencingExit's views in the ButterKnife manner. The constructor looks up each
 * required view by id, stores it in the activity's fields and attaches debouncing click listeners
 * that call the activity's onClick. unbind reverses this by nulling the fields and detaching the
 * listeners, and it may run only once.
 */
public class GeofencingExit_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    private GeofencingExit target;

    /**
     * The clickable views are kept here so that unbind can still remove their listeners after the
     * target's fields are cleared.
     */
    private View btnContinueView;
    private View logoutView;
    private View tvChangeCenterView;

    public GeofencingExit_ViewBinding(GeofencingExit target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout; the description string
        // names the field and method in that error.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onClick'");
        target.btnContinue = butterknife.internal.Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
        btnContinueView = view;
        // The debouncing listener ignores repeat clicks in quick succession, so a fast double tap
        // on continue reaches onClick only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without click handling are looked up and cast in one step.
        target.tvHeader = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_geofence_header_message, "field 'tvHeader'", TextView.class);
        target.tvBody = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_geofence_body_message, "field 'tvBody'", TextView.class);
        target.imgGeofence = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_geofence, "field 'imgGeofence'", ImageView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_logout, "field 'logout' and method 'onClick'");
        target.logout = butterknife.internal.Utils.castView(view, R.id.tv_logout, "field 'logout'", TextView.class);
        logoutView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_change_center, "field 'tvChangeCenter' and method 'onClick'");
        target.tvChangeCenter = butterknife.internal.Utils.castView(view, R.id.tv_change_center, "field 'tvChangeCenter'", TextView.class);
        tvChangeCenterView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCenterName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_center_name, "field 'tvCenterName'", TextView.class);
        target.parent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_parent_view, "field 'parent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GeofencingExit target = this.target;
        // A second unbind throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnContinue = null;
        target.tvHeader = null;
        target.tvBody = null;
        target.imgGeofence = null;
        target.logout = null;
        target.tvChangeCenter = null;
        target.tvCenterName = null;
        target.parent = null;

        // Listeners are removed through the saved views, because the target's fields were nulled
        // just above.
        btnContinueView.setOnClickListener(null);
        btnContinueView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        tvChangeCenterView.setOnClickListener(null);
        tvChangeCenterView = null;
    }
}
