/*
 * Connects the nine view fields of a ReviewAppointmentServiceAdapter.ReviewHolder to the views of
 * one inflated review row, and later releases them. The constructor does every lookup at once
 * against the given source view, so each field is non-null once it returns. unbind reverses this
 * and may be called only once per binding.
 */
package com.cytevik.mpos.screens.bookingwizard.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CustomViewBadge;

import butterknife.internal.Utils;

public class ReviewAppointmentServiceAdapter$ReviewHolder_ViewBinding implements Unbinder {

	/**
	 * Holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
	 */
	private ReviewAppointmentServiceAdapter.ReviewHolder target;

	/**
	 * Each lookup finds the view by id under source and casts it to the stated class.
	 * findRequiredViewAsType throws if the view is absent or of another type, and the quoted text
	 * names the field in that error.
	 */
	public ReviewAppointmentServiceAdapter$ReviewHolder_ViewBinding(
			ReviewAppointmentServiceAdapter.ReviewHolder target, View source) {
		this.target = target;

		target.reviewSerTiming = Utils.findRequiredViewAsType(source, R.id.review_ser_timing, "field 'reviewSerTiming'", CustomTextView.class);
		target.reviewSerDuration = Utils.findRequiredViewAsType(source, R.id.review_ser_duration, "field 'reviewSerDuration'", CustomTextView.class);
		target.reviewServiceName = Utils.findRequiredViewAsType(source, R.id.review_service_name, "field 'reviewServiceName'", CustomTextView.class);
		target.reviewSerAddon = Utils.findRequiredViewAsType(source, R.id.review_ser_addon, "field 'reviewSerAddon'", CustomTextView.class);
		target.reviewServiceItemLytFull = Utils.findRequiredViewAsType(source, R.id.review_service_item_lyt_full, "field 'reviewServiceItemLytFull'", RelativeLayout.class);
		target.addonNew = Utils.findRequiredViewAsType(source, R.id.addon_new, "field 'addonNew'", CustomViewBadge.class);
		target.tv_therapistName = Utils.findRequiredViewAsType(source, R.id.tv_service_therapist, "field 'tv_therapistName'", CustomTextView.class);
		target.therapistLayout = Utils.findRequiredViewAsType(source, R.id.ll_therapist_layout, "field 'therapistLayout'", LinearLayout.class);
		target.parallelSevImg = Utils.findRequiredViewAsType(source, R.id.parallel_serv_Img, "field 'parallelSevImg'", CustomTextView.class);
	}

	@Override
	public void unbind() {
		// Reads and clears the stored holder before touching its fields, so a second unbind call
		// sees null and throws IllegalStateException.
		ReviewAppointmentServiceAdapter.ReviewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling each field drops the holder's references to the row's views.
		target.reviewSerTiming = null;
		target.reviewSerDuration = null;
		target.reviewServiceName = null;
		target.reviewSerAddon = null;
		target.reviewServiceItemLytFull = null;
		target.addonNew = null;
		target.tv_therapistName = null;
		target.therapistLayout = null;
		target.parallelSevImg = null;
	}
}
