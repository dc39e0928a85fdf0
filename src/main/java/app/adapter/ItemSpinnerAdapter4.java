/*
 * A spinner adapter that shows the name of each MembershipCredit. The list is passed raw to
 * ArrayAdapter for counting, but each label is read by casting the same list to MembershipCredit.
 * The closed spinner and its drop-down share one row layout.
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
import com.cytevik.mpos.model.MembershipCredit;

import java.util.List;

public class ItemSpinnerAdapter4 extends ArrayAdapter<String> {
	private Context context;
	/**
	 * The same list object handed to the superclass; ArrayAdapter uses it for the item count.
	 */
	List<MembershipCredit> items;
	public Resources resources;
	LayoutInflater inflater;

	public ItemSpinnerAdapter4(Context context,
							   int textViewResourceId, List items, Resources resources) {
		super(context, textViewResourceId, items);

		this.context = context;
		this.items = items;
		this.resources = resources;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	/**
	 * Inflates a new row on every call instead of reusing convertView, then labels it with the
	 * item's name.
	 */
	public View getCustomView(final int position, View convertView,
							  ViewGroup parent) {
		View row = inflater.inflate(R.layout.list_item_spinner, parent, false);
		TextView label = (TextView) row.findViewById(R.id.tv_spinner_label);
		label.setText(items.get(position).getName());
		return row;
	}

	/**
	 * The drop-down rows and the selected view share the same look.
	 */
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getCustomView(position, convertView, parent);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getCustomView(position, convertView, parent);
	}

}
