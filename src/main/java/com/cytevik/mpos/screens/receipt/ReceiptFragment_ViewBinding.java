/*
 * Binds the receipt fragment's views when constructed. Each required view is looked up by id and
 * stored in the fragment's fields. Six clickable views (print, refund, guest details, email, back
 * and rebook) each get a debouncing listener that calls the fragment's single onClick. The binding
 * keeps its own reference to those six views, because the back and rebook views have no fragment
 * field. unbind sets every fragment field back to null, removes all six listeners, and throws if
 * called a second time.
 */
package com.cytevik.mpos.screens.receipt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReceiptFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is what makes a repeated unbind throw.
   */
  private ReceiptFragment target;

  /**
   * These six view references exist only so unbind can remove the listeners installed here.
   */
  private View printReceiptView;

  private View refundReceiptView;

  private View rlGuestDetailsView;

  private View emailReceiptView;

  private View backView;

  private View rebookReceiptView;

  public ReceiptFragment_ViewBinding(final ReceiptFragment target, View source) {
    this.target = target;

    // Temporary holder, reused for each clickable view in turn.
    View view;
    // Every lookup is required: a missing id or a view of another type throws, so the layout must
    // contain all of them.
    target.invoiceRV = Utils.findRequiredViewAsType(source, R.id.rv_invoice_items, "field 'invoiceRV'", RecyclerView.class);
    target.invoiceRootView = Utils.findRequiredViewAsType(source, R.id.invoice_details_root, "field 'invoiceRootView'", LinearLayout.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolBarTitle'", CustomTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.guestName = Utils.findRequiredViewAsType(source, R.id.invoice_guest_name, "field 'guestName'", CustomTextView.class);
    target.guestIndicator = Utils.findRequiredViewAsType(source, R.id.invoice_guest_indicator, "field 'guestIndicator'", LinearLayout.class);
    target.ssgLayout = Utils.findRequiredViewAsType(source, R.id.ll_invoice_ssg, "field 'ssgLayout'", LinearLayout.class);
    target.discountValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_discounts_value, "field 'discountValue'", CustomTextView.class);
    target.tipValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_tip_value, "field 'tipValue'", CustomTextView.class);
    target.subTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_subtotal_value, "field 'subTotalValue'", CustomTextView.class);
    target.ssgValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_ssg_value, "field 'ssgValue'", CustomTextView.class);
    target.totalValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_total_value, "field 'totalValue'", CustomTextView.class);
    target.taxValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_tax_value, "field 'taxValue'", CustomTextView.class);
    target.ssgLabel = Utils.findRequiredViewAsType(source, R.id.tv_invoice_ssg_lbl, "field 'ssgLabel'", CustomTextView.class);
    target.roundingValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_rounding_value, "field 'roundingValue'", CustomTextView.class);
    target.roundingLayout = Utils.findRequiredViewAsType(source, R.id.ll_invoice_rounding, "field 'roundingLayout'", LinearLayout.class);
    // The view is found once, then both cast into the fragment field and given a listener. The
    // description names the field and the method so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.ll_print_receipt, "field 'printReceipt' and method 'onClick'");
    target.printReceipt = Utils.castView(view, R.id.ll_print_receipt, "field 'printReceipt'", LinearLayout.class);
    printReceiptView = view;
    // ButterKnife's DebouncingOnClickListener drops a rapid repeat click, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so the one onClick handler receives which button fired.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refund_receipt, "field 'refundReceipt' and method 'onClick'");
    target.refundReceipt = Utils.castView(view, R.id.ll_refund_receipt, "field 'refundReceipt'", LinearLayout.class);
    refundReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInvoiceRefundedNote = Utils.findRequiredViewAsType(source, R.id.tv_invoice_refunded_note, "field 'tvInvoiceRefundedNote'", CustomTextView.class);
    target.tipLabel = Utils.findRequiredViewAsType(source, R.id.tv_invoice_tip_lbl, "field 'tipLabel'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_appt_details_guest, "field 'rlGuestDetails' and method 'onClick'");
    target.rlGuestDetails = Utils.castView(view, R.id.rl_appt_details_guest, "field 'rlGuestDetails'", RelativeLayout.class);
    rlGuestDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_email_receipt, "field 'emailReceipt' and method 'onClick'");
    target.emailReceipt = Utils.castView(view, R.id.ll_email_receipt, "field 'emailReceipt'", LinearLayout.class);
    emailReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no fragment field. Only its listener and the backView reference tie it
    // to this binding.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like back, rebook is bound for its click only.
    view = Utils.findRequiredView(source, R.id.ll_rebook_receipt, "method 'onClick'");
    rebookReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiptFragment target = this.target;
    // The check runs before anything is cleared, so a second call changes nothing and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's hold on views that belong to the destroyed
    // view hierarchy.
    target.invoiceRV = null;
    target.invoiceRootView = null;
    target.toolBarTitle = null;
    target.progressBar = null;
    target.guestName = null;
    target.guestIndicator = null;
    target.ssgLayout = null;
    target.discountValue = null;
    target.tipValue = null;
    target.subTotalValue = null;
    target.ssgValue = null;
    target.totalValue = null;
    target.taxValue = null;
    target.ssgLabel = null;
    target.roundingValue = null;
    target.roundingLayout = null;
    target.printReceipt = null;
    target.refundReceipt = null;
    target.tvInvoiceRefundedNote = null;
    target.tipLabel = null;
    target.rlGuestDetails = null;
    target.emailReceipt = null;

    // Removing each listener drops the anonymous listener's reference to the fragment. The six
    // references are then cleared as well.
    printReceiptView.setOnClickListener(null);
    printReceiptView = null;
    refundReceiptView.setOnClickListener(null);
    refundReceiptView = null;
    rlGuestDetailsView.setOnClickListener(null);
    rlGuestDetailsView = null;
    emailReceiptView.setOnClickListener(null);
    emailReceiptView = null;
    backView.setOnClickListener(null);
    backView = null;
    rebookReceiptView.setOnClickListener(null);
    rebookReceiptView = null;
  }
}
