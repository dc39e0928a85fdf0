/*
 * Builds a one-row section showing a membership's credit: the amount used and the amount
 * remaining, both prefixed with a currency symbol. The constructor computes every figure once from
 * the membership details, so later changes to that object are not reflected. Tapping the used
 * amount opens a credit details screen with the full membership, but only when the membership has
 * credit redemptions, and the amount's colour follows the same condition.
 */
package app.invoice;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.booking.model2.DetailedPriceBreakdown;
import app.booking.model2.PriceBreakdown;
import app.membership.model.DatedPrice;
import app.membership.model.MembershipDetails;

import com.cytevik.mpos.R;
import com.cytevik.mpos.screens.guest.summary.details.MembershipCreditDetailsActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CurrencyCodes;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.Section;

import resources2.Localizer;

public class MembershipCreditAdapter extends Section {

    /**
     * Totals default to zero when their breakdowns are missing; remainingCredit also stays zero
     * unless total exceeds used.
     */
    float totalCredit = 0f;
    float remainingCredit;
    float usedCredit = 0f;

    String currencySymbol = "";
    /**
     * Number of credit redemptions; it decides both the text colour and whether a tap does
     * anything.
     */
    private int itemCount;
    private MembershipDetails membershipData;
    private Context context;
    private String title;

    public MembershipCreditAdapter(Context context, String title, MembershipDetails responseItem) {
        super(SectionParameters.builder()
                .headerResourceId(R.layout.section_header)
                .itemResourceId(R.layout.membership_benefits_credit_details_item)
                .build());
        this.title = title;
        this.membershipData = responseItem;
        this.context = context;
        computeCredits(responseItem);
    }

    /**
     * Requires a non-null responseItem, since a null one throws NullPointerException on the first
     * call. Worked example: total 100 and used 30 give remaining 70, while used 120 against total
     * 100 leaves remaining at 0 rather than going negative.
     */
    private void computeCredits(MembershipDetails responseItem) {
        DetailedPriceBreakdown usageBreakdown = responseItem.getDetailedPriceBreakdown();
        PriceBreakdown totalBreakdown = responseItem.getPriceBreakdown();


        if (totalBreakdown != null) {
            totalCredit = totalBreakdown.getTotal();
        }

        if (usageBreakdown != null) {
            usedCredit = usageBreakdown.getTotal();
        }

        if (totalCredit > usedCredit) {
            remainingCredit = totalCredit - usedCredit;
        }

        if (responseItem.getCreditRedemptions() != null) {
            itemCount = responseItem.getCreditRedemptions().size();
        }

        DatedPrice datedPrice = responseItem.getDatedPrice();
        if (datedPrice != null && datedPrice.getPrice() != null) {
            // Without a dated price that carries a price, the symbol stays empty and amounts show
            // as bare numbers.
            currencySymbol = CurrencyCodes.getCurrencyCode(datedPrice.getPrice().getCurrencyId());
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        headerViewHolder.headerTitle.setText(this.title);
        if (getContentItemsTotal() == 0) {
            headerViewHolder.noDataView.setText(Localizer.getInstance().getString(R.string.no_records_found_for_this_membership));
            headerViewHolder.noDataView.setVisibility(View.VISIBLE);
        } else {
            headerViewHolder.noDataView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        BalanceViewHolder balanceViewHolder = (BalanceViewHolder) holder;
        // Concatenates a float, so a symbol $ with 30 used shows $30.0; no decimal formatting is
        // applied.
        balanceViewHolder.balanceValue.setText(String.valueOf(currencySymbol + usedCredit));
        if (itemCount > 0){
            balanceViewHolder.balanceValue.setTextColor(context.getResources().getColor(R.color.color_sky_blue));
        }else {
            balanceViewHolder.balanceValue.setTextColor(context.getResources().getColor(R.color.color_black));
        }
        balanceViewHolder.usageValue.setText(String.valueOf(currencySymbol + remainingCredit));

        // The listener is set on every bind but only acts when redemptions exist, so rows without
        // them ignore taps.
        balanceViewHolder.balanceValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCount > 0) {
                    Intent intent = new Intent(context, MembershipCreditDetailsActivity.class);
                    // Passes the whole membership object under the key response for the details
                    // screen to read.
                    intent.putExtra("response", membershipData);
                    context.startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getContentItemsTotal() {
        // Fixed at one row regardless of data; that single row carries the credit figures.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new BalanceViewHolder(view);
    }

    /**
     * Holder for the section_header layout's title and no-data text views.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        private CustomTextView headerTitle;
        private CustomTextView noDataView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerTitle = itemView.findViewById(R.id.header_title);
            noDataView = itemView.findViewById(R.id.no_data_view);
        }
    }

    /**
     * Holder for the two amount views in the membership_benefits_credit_details_item layout.
     */
    public class BalanceViewHolder extends RecyclerView.ViewHolder {
        private CustomTextView balanceValue;
        private CustomTextView usageValue;

        public BalanceViewHolder(View itemView) {
            super(itemView);
            balanceValue = itemView.findViewById(R.id.balance_value);
            usageValue = itemView.findViewById(R.id.usage_value);
        }
    }
}
