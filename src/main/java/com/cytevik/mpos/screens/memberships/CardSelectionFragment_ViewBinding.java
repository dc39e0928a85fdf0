/*
 * Wires a CardSelectionFragment to its layout: it looks up each required view by id, stores it in
 * the fragment's fields, and routes the buy-membership and add-card buttons to the fragment's
 * single onClick. The constructor runs once against the inflated root, and unbind releases
 * everything and may be called only once.
 */
package com.cytevik.mpos.screens.memberships;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class CardSelectionFragment_ViewBinding implements Unbinder {
  private CardSelectionFragment target;

  /**
   * Kept so unbind can still detach the click listener after the fragment's own button field has
   * been cleared.
   */
  private View buyMembershipView;

  private View addCardView;

  public CardSelectionFragment_ViewBinding(
      final CardSelectionFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, naming the field in the message, so a layout change fails here rather than as a later
    // null.
    target.cvMembName = Utils.findRequiredViewAsType(source, R.id.cv_memb_name, "field 'cvMembName'", CustomTextView.class);
    target.cvMembGuestName = Utils.findRequiredViewAsType(source, R.id.cv_memb_guest_name, "field 'cvMembGuestName'", CustomTextView.class);
    target.cvMembType = Utils.findRequiredViewAsType(source, R.id.cv_memb_type, "field 'cvMembType'", CustomTextView.class);
    target.cvBillDate = Utils.findRequiredViewAsType(source, R.id.memb_bill_date, "field 'cvBillDate'", CustomTextView.class);
    target.rvCardList = Utils.findRequiredViewAsType(source, R.id.rv_card_list, "field 'rvCardList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_membership, "field 'btnBuyMemberships' and method 'onClick'");
    target.btnBuyMemberships = Utils.castView(view, R.id.btn_buy_membership, "field 'btnBuyMemberships'", Button.class);
    buyMembershipView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not run onClick twice; both buttons share onClick, which must tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cvCardsCount = Utils.findRequiredViewAsType(source, R.id.cv_card_count, "field 'cvCardsCount'", CustomTextView.class);
    target.rl_loader = Utils.findRequiredViewAsType(source, R.id.loadingPanel, "field 'rl_loader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_card, "field 'btnAddNewCard' and method 'onClick'");
    target.btnAddNewCard = Utils.castView(view, R.id.btn_add_card, "field 'btnAddNewCard'", Button.class);
    addCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardSelectionFragment target = this.target;
    // A second call fails fast because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvMembName = null;
    target.cvMembGuestName = null;
    target.cvMembType = null;
    target.cvBillDate = null;
    target.rvCardList = null;
    target.btnBuyMemberships = null;
    target.cvCardsCount = null;
    target.rl_loader = null;
    target.btnAddNewCard = null;

    // Detaching removes the anonymous listeners, which hold the fragment, from the views.
    buyMembershipView.setOnClickListener(null);
    buyMembershipView = null;
    addCardView.setOnClickListener(null);
    addCardView = null;
  }
}
