/*
 * A header-plus-rows section listing a membership's service benefits, one row per PackageBalance
 * taken from the MembershipDetails given to the constructor. The header always shows the title.
 * When the row count is zero it also shows a localized no-benefits message, so an empty or null
 * list still renders as a titled section. getHeaderViewHolder and getItemViewHolder create the
 * holders, and the bind methods cast back to those exact types.
 */
package app.invoice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.Section;

import app.membership.model.MembershipDetails;
import app.membership.model.PackageBalance;
import app.membership.model.ServiceType;

import resources2.Localizer;

import java.util.List;

public class MembershipBenefitsSection extends Section {

    private String title;
    private List<PackageBalance> benefits;

    /**
     * summary must be non-null, because its benefit list is read right away.
     */
    public MembershipBenefitsSection(String title, MembershipDetails summary) {
        super(SectionParameters.builder().headerResourceId(R.layout.section_header).itemResourceId(R.layout.membership_benefits_service_details_item).build());
        this.title = title;
        // The summary's list is kept as returned; a null list counts as zero rows in getContentItemsTotal().
        benefits = summary.getServiceBenefits();
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderHolder hh = (HeaderHolder) holder;
        hh.headerTitle.setText(title);
        // Both branches set the visibility, so a rebound header never keeps the message from an
        // earlier bind.
        if (getContentItemsTotal() == 0) {
            hh.noDataView.setText(Localizer.getInstance().getString(R.string.no_service_benefits_available_in_this_membership));
            hh.noDataView.setVisibility(View.VISIBLE);
        } else {
            hh.noDataView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServiceItemHolder itemHolder = (ServiceItemHolder) holder;
        // position counts from 0 within this section only, so it indexes benefits directly. Each
        // benefit must have a non-null service.
        PackageBalance benefit = benefits.get(position);
        ServiceType serviceItem = benefit.getService();

        itemHolder.serviceName.setText(serviceItem.getName());
        // Balance and total are joined with a slash; for example, a balance of 3 and a total of 10
        // show as "3/10".
        itemHolder.balanceInfo.setText(benefit.getBalance() + "/" + benefit.getTotal());
        itemHolder.expiredInfo.setText(String.valueOf(benefit.getExpired()));
        itemHolder.transferredInfo.setText(String.valueOf(benefit.getTransfered()));
        itemHolder.frequencyInfo.setText(benefit.getFrequncy());
    }

    @Override
    public int getContentItemsTotal() {
        // This count drives both the header's no-data message and the number of item rows the
        // section reports.
        return benefits != null ? benefits.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View headerViewItem) {
        return new HeaderHolder(headerViewItem);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View itemView) {
        return new ServiceItemHolder(itemView);
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        private CustomTextView headerTitle;
        private CustomTextView noDataView;

        public HeaderHolder(View view) {
            super(view);
            headerTitle = view.findViewById(R.id.header_title);
            noDataView = view.findViewById(R.id.no_data_view);
        }
    }

    public class ServiceItemHolder extends RecyclerView.ViewHolder {
        private CustomTextView serviceName;
        private CustomTextView balanceInfo;
        private CustomTextView expiredInfo;
        private CustomTextView transferredInfo;
        private CustomTextView frequencyInfo;


        public ServiceItemHolder(View view) {
            super(view);
            serviceName = view.findViewById(R.id.service_name);
            balanceInfo = view.findViewById(R.id.balance_info);
            expiredInfo = view.findViewById(R.id.expired_info);
            transferredInfo = view.findViewById(R.id.transferred_info);
            frequencyInfo = view.findViewById(R.id.frequency_info);
        }
    }
}
