/*
 * Shows a guest's packages, one row each, with the package name, start and end dates and a
 * separator between rows. Both dates are parsed from the "yyyy-MM-dd HH:mm:ss" form and shown as
 * "MMM dd yyyy" by Utilities. The list must be non-null, because getItemCount calls size on it
 * directly. The rows use the same layout as the membership history list.
 */
package com.cytevik.mpos.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.GDPackage;
import com.cytevik.mpos.util.Utilities;

import java.util.Date;
import java.util.List;

public class GuestHistoryPackagesListAdapter extends RecyclerView.Adapter<GuestHistoryPackagesListAdapter.ViewHolder> {

    private List<GDPackage> guestPackagesList;

    public GuestHistoryPackagesListAdapter(List<GDPackage> guestPackagesList) {
        this.guestPackagesList = guestPackagesList;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_guest_history_package, parent, false);
        return new ViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GDPackage gdp = guestPackagesList.get(position);

        // Start and end dates are converted the same way, so both columns show the same "MMM dd
        // yyyy" form.
        Date date = Utilities.getDate(gdp.getPackageStartD(), "yyyy-MM-dd HH:mm:ss");
        holder.tvFromDate.setText(Utilities.getDateString(date, "MMM dd yyyy"));

        Date date2 = Utilities.getDate(gdp.getPackageEndD(), "yyyy-MM-dd HH:mm:ss");
        holder.tvToDate.setText(Utilities.getDateString(date2, "MMM dd yyyy"));

        holder.tvName.setText(gdp.getPackageName());

        // Separator hidden on the final row only. For example, with 4 packages only position 3 is
        // left without one.
        if (position == guestPackagesList.size() - 1) {
            holder.vSeperator.setVisibility(View.GONE);
        } else {
            holder.vSeperator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return guestPackagesList.size();
    }

    /**
     * Looks up the row views once per holder, including the balance views that belong to the
     * shared layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvFromDate, tvToDate, tvBalance;
        private LinearLayout llBalance;
        private View vSeperator;


        public ViewHolder(View itemView) {
            super(itemView);
            this.tvName = (TextView) itemView.findViewById(R.id.tv_guest_history_package_name);
            this.tvFromDate = (TextView) itemView.findViewById(R.id.tv_guest_history_package_from_date);
            this.tvToDate = (TextView) itemView.findViewById(R.id.tv_guest_history_package_to_date);
            this.tvBalance = (TextView) itemView.findViewById(R.id.tv_guest_history_package_balance);
            this.llBalance = (LinearLayout) itemView.findViewById(R.id.ll_guest_history_package_balance);
            this.vSeperator = itemView.findViewById(R.id.v_guest_history_seperator);
        }

    }
}
