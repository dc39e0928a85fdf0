/*
 * Shows a list of Center entries with their name, address and phone number, and puts a check image
 * on the row whose id matches the centerId given at construction. Tapping a row passes that row's
 * Center to the listener, which is the same Context object given to the constructor. The check
 * mark is fixed when the adapter is built: a click does not move it, so the caller has to rebuild
 * or rebind the list to show a new selection.
 */
package com.cytevik.mpos.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Center;

import java.util.List;

public class LocationSelectionAdapter extends RecyclerView.Adapter<LocationSelectionAdapter.ViewHolder> {

	private String centerId;
	private List<Center> centerList;
	private ViewHolderClickListener mClickListener;

	private Context context;

	public LocationSelectionAdapter(Context context, String centerId, List<Center> mDataset) {
		this.context = context;
		centerList = mDataset;
		this.centerId = centerId;
		// The Context has to implement ViewHolderClickListener, or this cast throws
		// ClassCastException at construction.
		mClickListener = (ViewHolderClickListener)context;

	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_location, parent, false);
		return new ViewHolder(view);
	}

	// Replace the contents of a view (invoked by the layout manager)
	@Override
	public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

		final String centerName = centerList.get(position).getName();
		final String centreAddress = centerList.get(position).getAddress();
		final String phone = centerList.get(position).getPhone();
		holder.tvCenterName.setText(centerName);
		holder.tvCenterAddres.setText(centreAddress);
		holder.tvPhoneNumber.setText(phone);

		holder.rlLocationItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Looks up the Center when the click happens, using the position this row was
				// bound with.
				mClickListener.onLocationSelected(centerList.get(position));
			}
		});
		// The id match ignores case, and a null centerId marks no row. INVISIBLE keeps the image's
		// space, so rows stay aligned whether or not they are checked.
		if (centerList != null &&  centerId != null && centerId.equalsIgnoreCase(centerList.get(position).getId())) {
			holder.ivLocationSelector.setVisibility(View.VISIBLE);
		} else {
			holder.ivLocationSelector.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public int getItemCount() {
		return centerList.size();
	}

	/**
	 * Looks up the row's views once per inflated row, so rebinding a recycled row only sets text
	 * and visibility.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder  {

		TextView tvCenterName;
		TextView tvCenterAddres;
		RelativeLayout rlLocationItem;
		TextView tvPhoneNumber;
		ImageView ivLocationSelector;

		public ViewHolder(View itemView) {
			super(itemView);
			tvCenterName = (TextView) itemView.findViewById(R.id.tv_location_name);
			tvCenterAddres = (TextView) itemView.findViewById(R.id.tv_location_address);
			tvPhoneNumber = itemView.findViewById(R.id.phoneNumber);
			rlLocationItem = (RelativeLayout) itemView.findViewById(R.id.rl_location_item);
			ivLocationSelector = (ImageView) itemView.findViewById(R.id.iv_location_check);
		}

	}

	/**
	 * Implemented by the Context passed to the adapter. It receives the Center of the tapped row.
	 */
	public interface ViewHolderClickListener {
		void onLocationSelected(Center appointment);
	}
}
