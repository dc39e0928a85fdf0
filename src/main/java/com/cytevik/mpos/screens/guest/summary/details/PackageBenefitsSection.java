/*
 * Section of a sectioned recycler list that shows a package's benefits from a list of balance
 * summaries, one row per entry. Each row shows the item name, remaining and total quantity,
 * balance amount and sale center. The header shows the title and, when the list is empty or null,
 * a no-data message from a string resource.
 */
package com.cytevik.mpos.screens.guest.summary.details;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import app.membership.model.BalanceSummary;
import com.cytevik.mpos.ui.custom.CustomTextView;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.List;

public class PackageBenefitsSection extends StatelessSection {

    private String title;
    /**
     * Holds the caller's list reference itself, so changes the caller makes to it show up on the
     * next bind.
     */
    private List<BalanceSummary> itemList;
    private Context context;

    /**
     * The context is needed only to read the no-data string resource in the header.
     */
    public PackageBenefitsSection(Context context, String title, List<BalanceSummary> itemList) {
        super(SectionParameters.builder()
                .headerResourceId(R.layout.section_header)
                .itemResourceId(R.layout.section_package_details_item)
                .build());

        this.title = title;
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public int getContentItemsTotal() {
        // Null is treated as an empty list, giving zero rows and the no-data message.
        return itemList != null ? itemList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // The position indexes itemList directly; the section library supplies positions within
        // getContentItemsTotal.
        BalanceSummary packageItem = itemList.get(position);

        itemHolder.itemNameView.setText(packageItem.getName());
        StringBuilder balanceInfo = new StringBuilder();
        // Balance before total, so 2 remaining out of 5 reads "2/5".
        balanceInfo.append(packageItem.getBalance()).append("/").append(packageItem.getTotal());
        itemHolder.balanceView.setText(balanceInfo);
        // The balance amount goes to setText unchanged, so whatever text the summary holds is
        // shown without a currency symbol added here.
        itemHolder.balanceAmountView.setText(packageItem.getBalanceAmount());
        itemHolder.saleCenterInfoView.setText(packageItem.getSaleCenterName());
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        headerHolder.headerView.setText(title);

        // Visibility is set in both branches so a recycled header never keeps a stale message.
        if (getContentItemsTotal() == 0) {
            headerHolder.noDataView.setText(context.getResources().getString(R.string.no_data_for_package));
            headerHolder.noDataView.setVisibility(View.VISIBLE);
        } else {
            headerHolder.noDataView.setVisibility(View.GONE);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private CustomTextView headerView;
        private CustomTextView noDataView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerView = itemView.findViewById(R.id.header_title);
            noDataView = itemView.findViewById(R.id.no_data_view);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private CustomTextView itemNameView;
        private CustomTextView balanceView;
        private CustomTextView balanceAmountView;
        private CustomTextView saleCenterInfoView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemNameView = itemView.findViewById(R.id.item_name);
            balanceView = itemView.findViewById(R.id.balance_info);
            balanceAmountView = itemView.findViewById(R.id.balance_amount_info);
            saleCenterInfoView = itemView.findViewById(R.id.sale_center_info);
        }

    }
}
