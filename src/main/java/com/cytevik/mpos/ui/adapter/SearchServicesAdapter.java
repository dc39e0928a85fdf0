/*
 * Lists service search results with name and sales price. A service whose id appears in
 * addedServicesList shows a minus icon, and any other shows a plus icon. The adapter never changes
 * either list itself. A row tap reports the service, its position, whether it is added, and its
 * index in the added list to ItemClickListener, which is left to update the lists and refresh the
 * rows. All of these values are captured when the row is bound.
 */
package com.cytevik.mpos.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.Service;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.Utilities;

import java.util.List;

public class SearchServicesAdapter extends RecyclerView.Adapter<SearchServicesAdapter.ServiceViewHolder> {

	private Context context;
	private List<Service> searchServiceList;
	private ItemClickListener itemClickListener;
	private List<Service> addedServicesList;

	public SearchServicesAdapter(Context context, ItemClickListener itemClickListener, List<Service> searchServiceList, List<Service> addedServicesList) {
		this.context = context;
		this.itemClickListener = itemClickListener;
		this.searchServiceList = searchServiceList;
		this.addedServicesList = addedServicesList;
	}

	@NonNull
	@Override
	public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_add_service, parent, false);
		return new ServiceViewHolder(view);
	}

	// Replace the contents of a view (invoked by the layout manager)
	@Override
	public void onBindViewHolder(@NonNull final ServiceViewHolder holder, final int position) {

		holder.tvAddServiceName.setText(searchServiceList.get(position).getName());
		String servicePrice = Utilities.getPriceStringWithCurrencySymbol(searchServiceList.get(position).getPrice().getSales(),
						2, searchServiceList.get(position).getPrice().getCurrencyId());
		holder.tvAddServicePrice.setText(servicePrice);

		// When a match is found, i stays at the matching index. Otherwise it ends at the size of
		// addedServicesList, or at 0 when that list is null or empty. For example, an added list
		// of 3 with no match leaves i at 3.
		boolean isAlreadyAdded = false;
		int i = 0;

		if (addedServicesList != null && addedServicesList.size() > 0) {
			for (i = 0; i < addedServicesList.size(); i++) {
				if (TextUtils.equals(searchServiceList.get(position).getId(), addedServicesList.get(i).getId())) {
					isAlreadyAdded = true;
					break;
				}
			}
		}
		if (isAlreadyAdded) {
			holder.ivServiceAdd.setImageResource(R.drawable.ic_minus);
		} else {
			holder.ivServiceAdd.setImageResource(R.drawable.ic_plus);
		}


		// The position, flag and index are captured now, so the adapter must be notified after
		// either list changes for rows to rebind with current values.
		holder.itemView.setOnClickListener(new ViewClickListener(position, isAlreadyAdded, i) {
			@Override
			public void onClick(View v) {
				itemClickListener.onSearchServiceItemClick(searchServiceList.get(viewClickPosition), viewClickPosition, isAdded, positionInAddedServices);
			}
		});
	}

	/**
	 * Holds the values from bind time that the click reports back.
	 */
	private abstract class ViewClickListener implements View.OnClickListener {
		int viewClickPosition;
		boolean isAdded;
		int positionInAddedServices;

		public ViewClickListener(int position, boolean isAdded, int positionInAddedServices) {
			this.viewClickPosition = position;
			this.isAdded = isAdded;
			this.positionInAddedServices = positionInAddedServices;
		}
	}

	@Override
	public int getItemCount() {
		return searchServiceList.size();
	}

	public class ServiceViewHolder extends RecyclerView.ViewHolder {

		CustomTextView tvAddServiceName;
		CustomTextView tvAddServicePrice;
		ImageView ivServiceAdd;

		public ServiceViewHolder(View itemView) {
			super(itemView);
			tvAddServiceName = (CustomTextView) itemView.findViewById(R.id.tv_add_service_name);
			tvAddServicePrice = (CustomTextView) itemView.findViewById(R.id.tv_add_service_price);
			ivServiceAdd = (ImageView) itemView.findViewById(R.id.iv_service_add);
		}
	}

	/**
	 * positionInAddedServices points to a real entry only when isAlreadyAdded is true.
	 */
	public interface ItemClickListener {
		void onSearchServiceItemClick(Service service, int position, boolean isAlreadyAdded, int positionInAddedServices);
	}
}
