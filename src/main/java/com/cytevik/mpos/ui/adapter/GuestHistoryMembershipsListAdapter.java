/*
 * Shows a guest's memberships, one row each, with the name, start and end dates, the balance and a
 * separator. Both dates are parsed from the "yyyy-MM-dd HH:mm:ss" form and shown as "MMM dd yyyy"
 * by Utilities. The list must be non-null, because getItemCount calls size on it directly. The
 * rows reuse the package history layout and its view ids.
 */
package com.cytevik.mpos.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.GDMembership;
import com.cytevik.mpos.util.Utilities;

import java.util.Date;
import java.util.List;

public class GuestHistoryMembershipsListAdapter extends RecyclerView.Adapter<GuestHistoryMembershipsListAdapter.ViewHolder> {

    private List<GDMembership> guestMembershipsList;

    public GuestHistoryMembershipsListAdapter(List<GDMembership> guestPackagesList) {
        this.guestMembershipsList = guestPackagesList;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_guest_history_package, parent, false);
        return new GuestHistoryMembershipsListAdapter.ViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(GuestHistoryMembershipsListAdapter.ViewHolder holder, int position) {
        GDMembership gdp = guestMembershipsList.get(position);

        Date date = Utilities.getDate(gdp.getMembershipStartD(), "yyyy-MM-dd HH:mm:ss");
        holder.tvFromDate.setText(Utilities.getDateString(date, "MMM dd yyyy"));

        Date date2 = Utilities.getDate(gdp.getMembershipEndD(), "yyyy-MM-dd HH:mm:ss");
        holder.tvToDate.setText(Utilities.getDateString(date2, "MMM dd yyyy"));

        holder.tvName.setText(gdp.getMembershipName());
        // The balance string is shown as received and is also parsed as a double to decide
        // visibility. For example, "12.50" shows the balance section and "0" hides it. A
        // non-numeric string throws NumberFormatException.
        holder.tvBalance.setText(gdp.getMembershipBalance());

        if (Double.valueOf(gdp.getMembershipBalance()) > 0) {
            holder.llBalance.setVisibility(View.VISIBLE);
        } else {
            holder.llBalance.setVisibility(View.GONE);
        }

        // Hides the divider under the last row only. For example, with 3 memberships only position
        // 2 has no separator.
        if (position == guestMembershipsList.size() - 1) {
            holder.vSeperator.setVisibility(View.GONE);
        } else {
            holder.vSeperator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return guestMembershipsList.size();
    }

    /**
     * Looks up the row views once per holder for reuse on later binds.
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
