/*
 * Feeds Reason objects to an ArrayAdapter, usually as a spinner, but getItem returns each reason's
 * name rather than the Reason. Callers therefore receive Strings, and the default item views show
 * those names.
 */
package com.cytevik.mpos.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.cytevik.mpos.model.Reason;

import java.util.List;

public class ReasonsAdapter extends ArrayAdapter {

	private List<Reason> reasons;

	public ReasonsAdapter(Context context, List<Reason> reasons) {
		super(context, android.R.layout.simple_spinner_item, reasons);
		this.reasons = reasons;
	}

	public ReasonsAdapter(Context context, int resource, List<Reason> objects) {
		super(context, resource, objects);
		reasons = objects;
	}

	@Override
	public Object getItem(int position) {
		return reasons.get(position).getName();
	}
}
