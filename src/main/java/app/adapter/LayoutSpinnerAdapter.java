/*
 * Spinner adapter for payment options. It draws both the closed spinner and its drop-down rows
 * through buildView, and each row shows the option's payment name in a custom label layout.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.PaymentOption;

import java.util.ArrayList;
import java.util.List;

public class LayoutSpinnerAdapter extends ArrayAdapter<String> {

	LayoutInflater inflater;
	/**
	 * Holds the same list given to ArrayAdapter, read here as PaymentOption entries.
	 */
	List<PaymentOption> items;
	public Resources resources;
	private Context context;

	/**
	 * items is a raw ArrayList assigned to List<PaymentOption>, so each element must be a
	 * PaymentOption or getPaymentName throws ClassCastException.
	 */
	public LayoutSpinnerAdapter(Context context,
			int textViewResourceId, ArrayList items,
			Resources resources) {

		super(context, textViewResourceId, items);
		this.context = context;
		this.items = items;
		this.resources = resources;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public View buildView(final int position, View convertView,
			ViewGroup parent) {

		// convertView is not reused; every call inflates a new row.
		convertView = inflater.inflate(R.layout.list_item_spinner, parent, false);
		TextView tv = convertView.findViewById(R.id.tv_spinner_label);
		tv.setText(items.get(position).getPaymentName());
		return convertView;
	}

	@Override
	public View getDropDownView(int position, View convertView,
			ViewGroup parent) {

		return buildView(position, convertView, parent);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		return buildView(position, convertView, parent);
	}
}
