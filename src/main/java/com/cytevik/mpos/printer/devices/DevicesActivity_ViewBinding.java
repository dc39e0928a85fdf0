/*
 * Finds the paired-printer message, toolbar title and printer list in the activity layout and
 * assigns them to the activity's fields, and routes back-button taps to onClick. unbind sets those
 * fields to null and removes the click listener. Calling unbind twice throws because the target is
 * cleared first.
 */
package com.cytevik.mpos.printer.devices;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;

public class DevicesActivity_ViewBinding implements Unbinder {

    private DevicesActivity target;

    /**
     * Kept so unbind can remove the listener set on it.
     */
    private View clickView;

    public DevicesActivity_ViewBinding(final DevicesActivity target, View source) {
        this.target = target;

        target.tvPairedMsg = Utils.findRequiredViewAsType(source, R.id.devices_tv_paired_msg, "field 'tvPairedMsg'",
                TextView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.rvPaired = Utils.findRequiredViewAsType(source, R.id.devices_rv_paired, "field 'rvPaired'",
                RecyclerView.class);
        clickView = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
        // DebouncingOnClickListener drops further taps until the main thread has handled the first
        // one, so a quick double tap calls onClick once.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DevicesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPairedMsg = null;
        target.toolbarTitle = null;
        target.rvPaired = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
