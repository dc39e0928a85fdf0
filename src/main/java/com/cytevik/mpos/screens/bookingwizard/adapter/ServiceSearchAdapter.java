/*
 * Lists services in a RecyclerView, with each row showing name, category and a sales price
 * formatted to two decimals in the price's currency. The items list is the only data the adapter
 * holds. The add and remove methods change it one element at a time and send the matching insert
 * or remove notification, so RecyclerView can animate each change. A row marked hidden stays in
 * the list but its layout is set to GONE, and tapping a visible row passes its Service to the
 * OnServiceClickListener given at construction.
 */
package com.cytevik.mpos.screens.bookingwizard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.Service;
import com.cytevik.mpos.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceSearchAdapter extends RecyclerView.Adapter<ServiceSearchAdapter.SearchViewHolder> {


    public ServiceSearchAdapter() {

    }

    public interface OnServiceClickListener {
        void onServiceSelected(Service service);

    }

    private List<Service> items = new ArrayList<>();
    private OnServiceClickListener listener;

    public ServiceSearchAdapter(OnServiceClickListener listener) {
        this.listener = listener;
    }

    public void addItem(Service service) {
        items.add(service);
        // The new item sits at the last index; for example, it is at index 3 after the list grows
        // from 3 to 4 items.
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItems(List<Service> items) {
        for (Service service : items) {
            addItem(service);
        }
    }

    /**
     * Removes items from the front one at a time, each through removeItem with its own
     * notifyItemRemoved; for n items this runs n indexOf searches, and each one finds index 0.
     */
    public void clearItems() {
        while (getItemCount() > 0) {
            removeItem(getItem(0));
        }
    }

    public Service getItem(int position) {
        return items.get(position);
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
     public void onBindViewHolder(final SearchViewHolder holder,final int position) {
        Service service = items.get(position);
        holder.txtServiceName.setText(service.getName());
        holder.txtServiceCat.setText(service.getCategoryName());
        final String price = CommonUtils.formatCurrencyDecimals(items.get(position).getPrice().getSales(), 2, items.get(position).getPrice().getCurrencyId());
        holder.txtServicePrice.setText(""+price);
        // Visibility is set in both branches because holders are recycled, so a row bound as
        // hidden would otherwise stay GONE when reused for a visible service.
        if(items.get(position).isHidden()){
            holder.serviceSearchLytFull.setVisibility(View.GONE);
        } else {
            holder.serviceSearchLytFull.setVisibility(View.VISIBLE);
        }

        holder.serviceSearchLytFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's current adapter position is read at tap time, since items may have been
                // removed after this row was bound. The check skips the callback if it is unknown.
                int current = holder.getAdapterPosition();
                if(current != RecyclerView.NO_POSITION && current<=items.size()-1) {
                    listener.onServiceSelected(items.get(current));
                }
            }
        });

    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_search, parent, false);
        return new SearchViewHolder(view);
    }


    public class SearchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtServiceName)
        TextView txtServiceName;

        @BindView(R.id.txtSubCatName)
        TextView txtServiceCat;

        @BindView(R.id.txtServicePrice)
        TextView txtServicePrice;

        @BindView(R.id.service_search_lyt_full)
        RelativeLayout serviceSearchLytFull;


        public SearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Removal goes through indexOf, so it relies on Service equality and removes only the first
     * match; an item not in the list is ignored and no notification is sent.
     */
    public void removeItem(Service itemToRemove) {
        int position = this.items.indexOf(itemToRemove);
        if (position > -1) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

}
