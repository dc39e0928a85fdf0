/*
 * Shows a list of ServicePackage items as rows with a name and a price, and passes the package of
 * a tapped row to an OnDayPackageSelectedListener. The list is handed in once through the
 * constructor and is not replaced here. setClickEnabled(false) leaves the rows visible but makes
 * taps do nothing until clicks are enabled again.
 */
package com.cytevik.mpos.screens.bookingwizard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.ServicePackage;
import com.cytevik.mpos.util.AppUtils;

import java.util.List;

public class DayPackageSearchAdapter extends RecyclerView.Adapter<DayPackageSearchAdapter.SearchViewHolder> {

    private OnDayPackageSelectedListener listener;

    private List<ServicePackage> items;
    /**
     * Starts as true, so taps work until setClickEnabled(false) is called.
     */
    private boolean clickEnabled = true;

    public DayPackageSearchAdapter(List<ServicePackage> items, OnDayPackageSelectedListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * The position is the one given to onBindViewHolder when the row was last bound, and the
     * listener receives the package at that index.
     */
    private void onItemClicked(int position, View v) {
        if (clickEnabled) {
            listener.onDayPackageSelected(items.get(position));
        }
    }

    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder, which indexes items with no null
        // check, is never reached in that case.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(DayPackageSearchAdapter.SearchViewHolder holder, final int position) {
        final ServicePackage item = items.get(position);

        holder.txtDayPackageName.setText(item.getName());

        // Formats the sales price to 2 decimals in the package's own currency id. item.getPrice()
        // is dereferenced twice, so a package must carry a price.
        String formatted_price = AppUtils.formatCurrencyDecimals(item.getPrice().getSales(), 2, item.getPrice().getCurrencyId());
        holder.txtDayPackagePrice.setText(formatted_price);

        // Each bind replaces the row's previous click listener, so a recycled row reports the
        // position from its latest binding.
        holder.eachDayPackage.setOnClickListener(v -> onItemClicked(position, v));
    }

    @Override
    public DayPackageSearchAdapter.SearchViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_day_package_search, viewGroup,false);
        return new DayPackageSearchAdapter.SearchViewHolder(v);
    }

    public static class SearchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtDayPackageName)
        TextView txtDayPackageName;
        @BindView(R.id.txtDayPackagePrice)
        TextView txtDayPackagePrice;
        @BindView(R.id.each_day_package)
        LinearLayout eachDayPackage;

        public SearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnDayPackageSelectedListener {
        void onDayPackageSelected(ServicePackage dayPackage);
    }

}
