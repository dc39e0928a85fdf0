/*
 * Lists package balances under a titled header, one row per BalanceSummary. Each row shows the
 * name, balance over total, balance amount and sale center. When the list is null or empty, the
 * header shows a localized no-data message instead, so the section still appears. The bind methods
 * cast holders to the types returned by getHeaderViewHolder and getItemViewHolder.
 */
package app.invoice;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.Section;

import app.membership.model.BalanceSummary;

import resources2.Localizer;

import java.util.List;

public class PackageDetailsSection extends Section {

    private List<BalanceSummary> packages;
    private String title;
    private Context context;

    /**
     * The list is stored as given and may be null; a null list counts as zero rows.
     */
    public PackageDetailsSection(Context context, String title, List<BalanceSummary> onlyServiceBalance) {
        super(SectionParameters.builder().headerResourceId(R.layout.section_header).itemResourceId(R.layout.section_package_details_item).build());
        this.title = title;
        this.packages = onlyServiceBalance;
        this.context = context;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderHolder hh = (HeaderHolder) holder;
        hh.headerTitle.setText(title);
        // Visibility is set in both branches, so a rebound header never keeps the message from an
        // earlier empty state.
        if (getContentItemsTotal() == 0) {
            hh.noDataView.setText(Localizer.getInstance().getString(R.string.no_data_for_package));
            hh.noDataView.setVisibility(View.VISIBLE);
        } else {
            hh.noDataView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        PackageItemHolder itemHolder = (PackageItemHolder) holder;
        // position counts from 0 within this section, matching indexes in packages.
        BalanceSummary serviceItem = packages.get(position);
        itemHolder.itemName.setText(serviceItem.getName());
        // Balance and total are separated by a slash; for example, balance 2 and total 5 give
        // "2/5".
        itemHolder.balanceInfo.setText(serviceItem.getBalance() + "/" + serviceItem.getTotal());
        itemHolder.balanceAmountInfo.setText(serviceItem.getBalanceAmount());
        itemHolder.saleCenterInfo.setText(serviceItem.getSaleCenterName());
    }

    @Override
    public int getContentItemsTotal() {
        // This count decides both the no-data header and how many rows the section reports.
        return packages != null ? packages.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View headerViewItem) {
        return new HeaderHolder(headerViewItem);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View itemView) {
        return new PackageItemHolder(itemView);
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

    public class PackageItemHolder extends RecyclerView.ViewHolder {
        private CustomTextView itemName;
        private CustomTextView balanceInfo;
        private CustomTextView balanceAmountInfo;
        private CustomTextView saleCenterInfo;

        public PackageItemHolder(View view) {
            super(view);
            itemName = view.findViewById(R.id.item_name);
            balanceInfo = view.findViewById(R.id.balance_info);
            balanceAmountInfo = view.findViewById(R.id.balance_amount_info);
            saleCenterInfo = view.findViewById(R.id.sale_center_info);
        }
    }

}
