/*
 * Connects the name, price and row-container fields of a
 * SelectServiceSearchAdapter.SearchViewHolder to the views of one search row, and releases them.
 * Lookups run once in the constructor; unbind may be called once.
 */
package com.cytevik.mpos.screens.bookingwizard.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class SelectServiceSearchAdapter$SearchViewHolder_ViewBinding implements Unbinder {

	private SelectServiceSearchAdapter.SearchViewHolder target;

	/**
	 * The ids are looked up under source and cast to the field types. findRequiredViewAsType
	 * throws when a view is absent or of another type, citing the quoted field.
	 */
	public SelectServiceSearchAdapter$SearchViewHolder_ViewBinding(
			SelectServiceSearchAdapter.SearchViewHolder target, View source) {
		this.target = target;

		target.txtServiceName = Utils.findRequiredViewAsType(source, R.id.txtDayPackageName, "field 'txtServiceName'", TextView.class);
		target.txtServicePrice = Utils.findRequiredViewAsType(source, R.id.txtDayPackagePrice, "field 'txtServicePrice'", TextView.class);
		target.eachService = Utils.findRequiredViewAsType(source, R.id.each_day_package, "field 'eachService'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		// The holder is taken and cleared before its fields, so repeating unbind throws
		// IllegalStateException.
		SelectServiceSearchAdapter.SearchViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.txtServiceName = null;
		target.txtServicePrice = null;
		target.eachService = null;
	}
}
