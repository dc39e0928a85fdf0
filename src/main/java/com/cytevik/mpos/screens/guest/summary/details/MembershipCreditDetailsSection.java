/*
 * Section of a sectioned recycler list that shows one membership's credit balance and the amount
 * already used. The constructor reads the response once and stores total, balance, usage,
 * redemption count and currency symbol in fields. Binding writes those fields into a single item
 * row. When the response lists credit redemptions, the balance is shown in blue, and tapping it
 * opens MembershipCreditDetailsActivity with the whole response as an extra.
 */
package com.cytevik.mpos.screens.guest.summary.details;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.guest.summary.CreditAmount;
import com.cytevik.mpos.model.guest.summary.CreditBalance;
import com.cytevik.mpos.model.guest.summary.details.GSDPurchase;
import com.cytevik.mpos.model.guest.summary.details.GuestMembershipDetailsResponse;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CurrencyUtilities;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

public class MembershipCreditDetailsSection extends StatelessSection {

    /**
     * Starts empty so amounts appear without a symbol when the purchase or its price is missing.
     */
    String currencySymbol = "";
    /**
     * Usage stays 0 unless total exceeds balance: total 100 and balance 40 give usage 60, while
     * total 40 and balance 50 leave usage at 0.
     */
    float total = 0, balance = 0, usage;
    private String title;
    private int invoicesCount;
    private GuestMembershipDetailsResponse response;
    private String salePrice;
    private Context context;

    public MembershipCreditDetailsSection(Context context, String title,
                                      GuestMembershipDetailsResponse response) {
        super(SectionParameters.builder()
                .headerResourceId(R.layout.section_header)
                .itemResourceId(R.layout.membership_benefits_credit_details_item)
                .build());

        this.title = title;
        this.response = response;
        this.context = context;
        // The figures are computed only here, so later changes to the response do not update the
        // row.
        createCreditData(response);
    }

    private void createCreditData(GuestMembershipDetailsResponse response) {

        CreditBalance creditBalance = response.getCreditBalance();
        CreditAmount creditAmount = response.getCreditAmount();

        // A missing credit amount or balance leaves that figure at 0.
        if (creditAmount != null)
            this.total = creditAmount.getTotal();
        if (creditBalance != null)
            this.balance = creditBalance.getTotal();
        if (total > balance)
            usage = total - balance;
        // A null redemption list leaves invoicesCount at 0, which makes the balance black and the
        // tap do nothing.
        if (response.getCreditRedemption() != null)
            invoicesCount = response.getCreditRedemption().size();

        GSDPurchase purchase = response.getPurchase();
        if (purchase != null && purchase.getPrice() != null) {
            currencySymbol = CurrencyUtilities.getCurrencySymbol(purchase.getPrice().getCurrencyId());
        }

    }

    @Override
    public int getContentItemsTotal() {
        return 1; // This is not shown empty. So only 1 item is sufficient
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        headerHolder.headerView.setText(title);

        if (getContentItemsTotal() == 0) {
            headerHolder.noDataView.setText("No records found for this membership");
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
        // Plain string concatenation of a float, so symbol "$" and balance 40 display as "$40.0".
        itemHolder.balanceValueView.setText(String.valueOf(currencySymbol + balance));

        // Blue marks the balance as tappable; the colour is set on every bind so a recycled row
        // does not keep the old colour.
        if (invoicesCount > 0)
            itemHolder.balanceValueView.setTextColor(context.getResources().getColor(R.color.color_sky_blue));
        else
            itemHolder.balanceValueView.setTextColor(context.getResources().getColor(R.color.color_black));

        // Usage is formatted the same way as the balance, e.g. "$60.0".
        itemHolder.usageValueView.setText(String.valueOf(currencySymbol + usage));
        // If there are invoices associated with the balance amount, redirect to the CreditRedemption screen to show them
        itemHolder.balanceValueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same invoicesCount check as the colour keeps the tap in line with what the
                // blue text suggests.
                if (invoicesCount > 0) {
                    Intent intent = new Intent(context, MembershipCreditDetailsActivity.class);
                    intent.putExtra("response", response);
                    context.startActivity(intent);
                }
            }
        });
    }

    // Header View : Title and No data view the content to be displayed when empty
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private CustomTextView headerView;
        private CustomTextView noDataView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerView = itemView.findViewById(R.id.header_title);
            noDataView = itemView.findViewById(R.id.no_data_view);
        }
    }

    // Item View : Displays the credit balance details
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private CustomTextView balanceValueView;
        private CustomTextView usageValueView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            balanceValueView = itemView.findViewById(R.id.balance_value);
            usageValueView = itemView.findViewById(R.id.usage_value);
        }
    }
}
