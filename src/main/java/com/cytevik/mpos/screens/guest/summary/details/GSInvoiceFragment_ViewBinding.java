/*
 * Binds GSInvoiceFragment's view fields to views found under a given root, and clears them again
 * on unbind. Constructing it performs the binding, and unbind may run only once.
 */
package com.cytevik.mpos.screens.guest.summary.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class GSInvoiceFragment_ViewBinding implements Unbinder {

	private GSInvoiceFragment target;

	/**
	 * Each lookup throws if the id is absent from source or the view has another type, and the
	 * message names the field. A layout change therefore breaks binding at once instead of leaving
	 * a null field behind.
	 */
	public GSInvoiceFragment_ViewBinding(GSInvoiceFragment target, View source) {
		this.target = target;

		target.toolbarBackView = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'toolbarBackView'", ImageView.class);
		target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolbarTitle'", CustomTextView.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
		target.subTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_subtotal_value, "field 'subTotalValue'", CustomTextView.class);
		target.taxValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_tax_value, "field 'taxValue'", CustomTextView.class);
		target.tipValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_tip_value, "field 'tipValue'", CustomTextView.class);
		target.discountValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_discounts_value, "field 'discountValue'", CustomTextView.class);
		target.totalValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_total_value, "field 'totalValue'", CustomTextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_invoice_items, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		GSInvoiceFragment target = this.target;
		// Clearing target before the fields makes a second unbind throw instead of silently
		// running again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Dropping these references stops the fragment from holding on to its views after
		// unbinding.
		target.toolbarBackView = null;
		target.toolbarTitle = null;
		target.progressBar = null;
		target.subTotalValue = null;
		target.taxValue = null;
		target.tipValue = null;
		target.discountValue = null;
		target.totalValue = null;
		target.recyclerView = null;
	}
}
