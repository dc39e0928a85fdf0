package com.cytevik.mpos.geofencing;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;




import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

/**
 * Connects GeofencingFragment's views in the ButterKnife manner. The constructor finds each
 * required view by id, assigns the fragment's fields and routes clicks from enable, disable and
 * the toolbar back icon through debouncing listeners to the fragment's onClick. unbind clears the
 * fields and listeners once and throws on a second call.
 */
public class GeofencingFragment_ViewBinding implements Unbinder {
    private GeofencingFragment target;

    /**
     * Clickable views kept so that unbind can detach their listeners.
     */
    private View btnEnableView;
    private View btnDisableView;
    private View backView;



    public GeofencingFragment_ViewBinding(GeofencingFragment target, View source) {
        this.target = target;

        View view;
        target.toolbar_title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolbar_title'", CustomTextView.class);
        target.sb_geofence_radius = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sb_geofence_radius, "field 'sb_geofence_radius'", SeekBar.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_enable, "field 'btn_enable' and method 'onClick'");
        target.btn_enable = butterknife.internal.Utils.castView(view, R.id.btn_enable, "field 'btn_enable'", Button.class);
        btnEnableView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_disable, "field 'btn_disable' and method 'onClick'");
        target.btn_disable = butterknife.internal.Utils.castView(view, R.id.btn_disable, "field 'btn_disable'", Button.class);
        btnDisableView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_pValue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_progress_value, "field 'tv_pValue'", TextView.class);
        target.progressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        // The back icon has no field in the fragment; only its click is bound, and onClick tells
        // it apart by view id.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        GeofencingFragment target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_title = null;
        target.sb_geofence_radius = null;
        target.btn_enable = null;
        target.btn_disable = null;
        target.tv_pValue = null;
        target.progressBar = null;

        // Listeners are detached through the saved views after the fragment's fields are nulled.
        btnEnableView.setOnClickListener(null);
        btnEnableView = null;
        btnDisableView.setOnClickListener(null);
        btnDisableView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
