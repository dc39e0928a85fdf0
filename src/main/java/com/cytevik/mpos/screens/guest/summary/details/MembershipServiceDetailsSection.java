/*
 * Section of a sectioned recycler list that shows a membership's service benefits, one row per
 * service balance. The list is taken from the response when the section is built. The header shows
 * the title, plus a fixed message when there are no service balances. Each row shows the service
 * name, remaining and total units, expired and transferred counts and the frequency.
 */
package com.cytevik.mpos.screens.guest.summary.details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.guest.summary.details.GSDService;
import com.cytevik.mpos.model.guest.summary.details.GSDServiceBalance;
import com.cytevik.mpos.model.guest.summary.details.GuestMembershipDetailsResponse;
import com.cytevik.mpos.ui.custom.CustomTextView;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.List;

public class MembershipServiceDetailsSection extends StatelessSection {

    private String title;
    /**
     * Taken directly from the response and may be null; every read goes through
     * getContentItemsTotal or a bound position.
     */
    private List<GSDServiceBalance> serviceBalanceList;

    public MembershipServiceDetailsSection(String title, GuestMembershipDetailsResponse membershipDetailsResponse) {
        super(SectionParameters.builder()
                .headerResourceId(R.layout.section_header)
                .itemResourceId(R.layout.membership_benefits_service_details_item)
                .build());

        this.title = title;
        // Read once at construction, so the section keeps whatever list the response held at that
        // moment.
        this.serviceBalanceList = membershipDetailsResponse.getServiceBalance();
    }

    @Override
    public int getContentItemsTotal() {
        // A null list counts as zero rows, which also makes the header show its no-data message.
        return serviceBalanceList != null ? serviceBalanceList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        headerHolder.headerView.setText(title);

        // Visibility is set in both branches because header holders can be recycled with the
        // message still showing.
        if (getContentItemsTotal() == 0) {
            headerHolder.noDataView.setText("No service benefits available in this membership");
            headerHolder.noDataView.setVisibility(View.VISIBLE);
        } else {
            headerHolder.noDataView.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        GSDServiceBalance serviceBalance = serviceBalanceList.get(position);
        // Each balance must carry a service, since its name is read without a null check.
        GSDService service = serviceBalance.getService();

        itemHolder.serviceNameView.setText(service.getName());
        StringBuilder unitsInfo = new StringBuilder();
        // Remaining before total, so a balance of 3 out of 10 units reads "3/10".
        unitsInfo.append(serviceBalance.getBalance()).append("/").append(serviceBalance.getTotal());
        itemHolder.balanceInfoView.setText(unitsInfo);
        // Converting to text first matters if the value is an int, because TextView.setText(int)
        // would treat it as a string resource id.
        itemHolder.expiredInfoView.setText(String.valueOf(serviceBalance.getExpired()));
        itemHolder.transferredInfoView.setText(String.valueOf(serviceBalance.getTransfered()));
        // The frequency is passed straight to setText, with no conversion, unlike the counts
        // above.
        itemHolder.frequencyInfoView.setText(serviceBalance.getFrequncy());

    }

    // Displays the section Title and no data content if serviceBenefits are not available.
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private CustomTextView headerView;
        private CustomTextView noDataView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerView = itemView.findViewById(R.id.header_title);
            noDataView = itemView.findViewById(R.id.no_data_view);
        }
    }

    // Item View : Displays the available service details
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private CustomTextView serviceNameView;
        private CustomTextView balanceInfoView;
        private CustomTextView expiredInfoView;
        private CustomTextView transferredInfoView;
        private CustomTextView frequencyInfoView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            serviceNameView = itemView.findViewById(R.id.service_name);
            balanceInfoView = itemView.findViewById(R.id.balance_info);
            expiredInfoView = itemView.findViewById(R.id.expired_info);
            transferredInfoView = itemView.findViewById(R.id.transferred_info);
            frequencyInfoView = itemView.findViewById(R.id.frequency_info);
        }
    }
}
