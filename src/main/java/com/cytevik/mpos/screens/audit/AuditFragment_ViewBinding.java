/*
 * Wires AuditFragment to an inflated layout in the constructor and reverses that wiring in unbind,
 * which can succeed once per instance; the fragment's onDestroyView calls it through the Unbinder
 * that ButterKnife.bind returns.
 */
package com.cytevik.mpos.screens.audit;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the fragment's view fields and sends clicks on the pause, submit, add and back views
 * through DebouncingOnClickListener.doClick to target.onClick. The clickable views are kept so unbind
 * can detach their listeners.
 */
public class AuditFragment_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind; a null value marks the bindings as already released.
     */
    private AuditFragment target;

    /**
     * The clickable views are held so unbind can remove their listeners, which reference the
     * fragment.
     */
    private View pauseAuditView;

    private View submitAuditView;

    private View addProductView;

    private View toolbarBackView;

    public AuditFragment_ViewBinding(AuditFragment target, View source) {
        this.target = target;

        // An optional lookup leaves the field null when the layout lacks the view, which is why
        // the fragment null-checks these fields before use.
        target.searchView = Utils.findOptionalViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.audit_products_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.productInfoView = Utils.findOptionalViewAsType(source, R.id.audit_product_info_view, "field 'productInfoView'", CustomTextView.class);
        target.auditTypeSpinner = Utils.findOptionalViewAsType(source, R.id.audit_type_spinner, "field 'auditTypeSpinner'", Spinner.class);
        target.progressBarLayout = Utils.findOptionalViewAsType(source, R.id.progressLayout, "field 'progressBarLayout'", RelativeLayout.class);
        View view;
        // A required lookup throws if the id is missing, and castView throws if the view is not a
        // Button; the description text goes into that error.
        view = Utils.findRequiredView(source, R.id.pause_audit, "field 'pauseAuditButton' and method 'onClick'");
        target.pauseAuditButton = Utils.castView(view, R.id.pause_audit, "field 'pauseAuditButton'", Button.class);
        pauseAuditView = view;
        // The debouncing listener drops taps that arrive before it resets, so a quick double tap
        // on pause does not start two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_audit, "field 'submitAuditButton' and method 'onClick'");
        target.submitAuditButton = Utils.castView(view, R.id.submit_audit, "field 'submitAuditButton'", Button.class);
        submitAuditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_audit_product, "field 'addProduct' and method 'onClick'");
        target.addProduct = Utils.castView(view, R.id.add_audit_product, "field 'addProduct'", CustomTextView.class);
        addProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back view is bound for clicks only, with no field; onClick tells it apart by its id.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AuditFragment target = this.target;
        // A second unbind fails at once instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchView = null;
        target.recyclerView = null;
        target.productInfoView = null;
        target.auditTypeSpinner = null;
        target.progressBarLayout = null;
        target.pauseAuditButton = null;
        target.submitAuditButton = null;
        target.addProduct = null;

        // Removing the listeners stops a later tap from reaching a fragment whose view fields are
        // now null.
        pauseAuditView.setOnClickListener(null);
        pauseAuditView = null;
        submitAuditView.setOnClickListener(null);
        submitAuditView = null;
        addProductView.setOnClickListener(null);
        addProductView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
