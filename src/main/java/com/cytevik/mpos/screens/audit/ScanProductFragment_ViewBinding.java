/*
 * Connects a ScanProductFragment to its inflated layout. The constructor finds the toolbar title,
 * progress views and add button by id and stores them in the fragment's fields. It also routes
 * clicks on the add and toolbar back views to the fragment's onClick. unbind reverses all of this:
 * it nulls those fields and detaches the listeners, and it may run only once.
 */
package com.cytevik.mpos.screens.audit;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ScanProductFragment_ViewBinding implements Unbinder {
    private ScanProductFragment target;

    private View addScannedProductsView;

    private View toolbarBackView;

    /**
     * Each lookup throws if the view is missing or has the wrong type. The description string
     * names the field or method in that error.
     */
    public ScanProductFragment_ViewBinding(final ScanProductFragment target, View source) {
        this.target = target;

        View view;
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolBarTitle'", CustomTextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.scan_progressbar, "field 'progressBar'", ProgressBar.class);
        target.progressBarText = Utils.findRequiredViewAsType(source, R.id.scan_progressbar_text, "field 'progressBarText'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.add_scanned_products, "field 'addButton' and method 'onClick'");
        target.addButton = Utils.castView(view, R.id.add_scanned_products, "field 'addButton'", CustomTextView.class);
        addScannedProductsView = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a double
        // tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ScanProductFragment target = this.target;
        // The first call clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBarTitle = null;
        target.progressBar = null;
        target.progressBarText = null;
        target.addButton = null;

        addScannedProductsView.setOnClickListener(null);
        addScannedProductsView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
