/*
 * Connects the name, category and price fields of a ServiceListCategortAdapter.ServiceCatHolder to
 * the views of one service row, and releases them. Lookups happen once in the constructor; unbind
 * may be called once.
 */
package com.cytevik.mpos.screens.bookingwizard.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class ServiceListCategortAdapter$ServiceCatHolder_ViewBinding implements Unbinder {

	private ServiceListCategortAdapter.ServiceCatHolder target;

	/**
	 * Each id is resolved under source and cast. findRequiredViewAsType throws, naming the quoted
	 * field, when a view is missing or has another type. txtServiceCat is read from the
	 * txtSubCatName id.
	 */
	public ServiceListCategortAdapter$ServiceCatHolder_ViewBinding(
			ServiceListCategortAdapter.ServiceCatHolder target, View source) {
		this.target = target;

		target.txtServiceName = Utils.findRequiredViewAsType(source, R.id.txtServiceName, "field 'txtServiceName'", TextView.class);
		target.txtServiceCat = Utils.findRequiredViewAsType(source, R.id.txtSubCatName, "field 'txtServiceCat'", TextView.class);
		target.txtServicePrice = Utils.findRequiredViewAsType(source, R.id.txtServicePrice, "field 'txtServicePrice'", TextView.class);
	}

	@Override
	public void unbind() {
		// The holder is read and cleared first, so a repeated unbind throws instead of nulling the
		// fields twice.
		ServiceListCategortAdapter.ServiceCatHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.txtServiceName = null;
		target.txtServiceCat = null;
		target.txtServicePrice = null;
	}
}
