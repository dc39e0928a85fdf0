/*
 * Shows a membership's credit summary: its product name, two currency amounts and a list of credit
 * redemptions. The MembershipDetails arrives as the response extra. bindData fills the views once
 * in onCreate, after the list's layout manager is set.
 */
package com.cytevik.mpos.screens.guest.summary.details;

import app.membership.model.DatedPrice;
import app.membership.model.MembershipDetails;
import app.membership.model.MembershipProduct;
import app.booking.model2.DetailedPriceBreakdown;
import app.booking.model2.PriceBreakdown;
import app.invoice.CreditRedemptionsAdapter;
import resources2.Localizer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CurrencyCodes;

public class MembershipCreditDetailsActivity extends BaseActivity {
  @BindView(R.id.iv_toolbar_back)
  ImageView toolbarBack;

  @BindView(R.id.tv_toolbar_title)
  CustomTextView toolbarTitle;

  @BindView(R.id.tv_mpos_batch_bottom_bar_close)
  CustomTextView balanceValue;

  @BindView(R.id.tv_mpos_batch_total)
  CustomTextView totalValue;

  @BindView(R.id.tv_name)
  CustomTextView membershipName;

  @BindView(R.id.rv_shift_transactions)
  RecyclerView recyclerView;

  private MembershipDetails membership;

  /**
   * Does nothing when no membership was passed, which leaves the views as the layout defines them.
   */
  private void bindData() {
    if(membership != null) {
      MembershipProduct product = membership.getProduct();
      DetailedPriceBreakdown detailedPriceBreakdown = membership.getDetailedPriceBreakdown();
      PriceBreakdown priceBreakdown = membership.getPriceBreakdown();

      // Falls back to a dollar sign when the dated price or its price is missing. Otherwise
      // CurrencyCodes maps the price's currency id to the code.
      String currencyCode = "$";
      DatedPrice datedPrice = membership.getDatedPrice();
      if (datedPrice != null && datedPrice.getPrice() != null) {
        currencyCode = CurrencyCodes.getCurrencyCode(datedPrice.getPrice().getCurrencyId());
      }

      // A missing breakdown counts as zero. The balance comes from the detailed breakdown and the
      // total from the plain breakdown.
      float total = priceBreakdown != null ? priceBreakdown.getTotal() : 0f;
      float balance = detailedPriceBreakdown != null ? detailedPriceBreakdown.getTotal() : 0f;

      if (product != null && product.getName() != null){
        membershipName.setText(product.getName());
      }
      // Concatenation uses Java's default float formatting. With the dollar fallback, a balance of
      // 12.5 reads $12.5 and a total of 10 reads $10.0.
      balanceValue.setText(currencyCode + balance);
      totalValue.setText(currencyCode + total);

      // The adapter receives the same currency code as the totals, together with the membership's
      // redemption list.
      CreditRedemptionsAdapter creditRedemptionsAdapter = new CreditRedemptionsAdapter(this, currencyCode, membership.getCreditRedemptions());
      recyclerView.setAdapter(creditRedemptionsAdapter);
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.gs_membership_credit_details_full_layout);
    ButterKnife.bind(this);

    if(getIntent() != null) {
      this.membership = getIntent().getParcelableExtra("response");
    }

    toolbarBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    toolbarTitle.setText(Localizer.getInstance().getString(R.string.credit_details));
    // A RecyclerView lays out nothing without a layout manager, so it is set before bindData
    // attaches the adapter.
    recyclerView.setLayoutManager(new LinearLayoutManager(this));


    bindData();
  }
}
