/*
 * Finds the invoice screen's views in an inflated layout root and stores them in the fragment's
 * fields. It also routes clicks on eight of those views to the fragment's single onClick(View),
 * passing the clicked view so one handler serves them all. The constructor does every lookup at
 * once and needs a layout that already holds all the ids. unbind reverses this: it nulls each
 * fragment field, detaches each listener, and throws if it is called a second time.
 */
package com.cytevik.mpos.screens.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class InvoiceNewFragment_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, where it also serves as the flag that the bindings are cleared.
   */
  private InvoiceNewFragment target;

  /**
   * The clickable views are also kept here, apart from the fragment's fields, because unbind nulls
   * those fields before it detaches the listeners.
   */
  private View toolBarLockView;

  private View toolBarBackView;

  private View guestLayoutView;

  private View discountLayoutView;

  private View tipLayoutView;

  private View ssgLayoutView;

  private View takePaymentLayoutView;

  private View sendPaymentLinkView;

  public InvoiceNewFragment_ViewBinding(final InvoiceNewFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the fragment field, saved for unbind,
    // then given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException quoting this description if the id is
    // absent from source or the view has another type, so a layout missing any id fails here
    // rather than later on a null field.
    target.invoiceRV = Utils.findRequiredViewAsType(source, R.id.rv_invoice_items, "field 'invoiceRV'", RecyclerView.class);
    target.invoiceRootView = Utils.findRequiredViewAsType(source, R.id.invoice_details_root, "field 'invoiceRootView'", LinearLayout.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolBarTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_lock, "field 'toolBarLock' and method 'onClick'");
    target.toolBarLock = Utils.castView(view, R.id.iv_toolbar_lock, "field 'toolBarLock'", ImageView.class);
    toolBarLockView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has posted its
    // re-enable step, and this holds across all such listeners, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'toolBarBack' and method 'onClick'");
    target.toolBarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'toolBarBack'", ImageView.class);
    toolBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that are only read or updated get no listener, so they need no private field for
    // unbind.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.rl_appt_details_guest, "field 'guestLayout' and method 'onClick'");
    target.guestLayout = Utils.castView(view, R.id.rl_appt_details_guest, "field 'guestLayout'", RelativeLayout.class);
    guestLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.guestName = Utils.findRequiredViewAsType(source, R.id.invoice_guest_name, "field 'guestName'", CustomTextView.class);
    target.guestIndicator = Utils.findRequiredViewAsType(source, R.id.invoice_guest_indicator, "field 'guestIndicator'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_invoice_discounts, "field 'discountLayout' and method 'onClick'");
    target.discountLayout = Utils.castView(view, R.id.ll_invoice_discounts, "field 'discountLayout'", LinearLayout.class);
    discountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invoice_tip, "field 'tipLayout' and method 'onClick'");
    target.tipLayout = Utils.castView(view, R.id.ll_invoice_tip, "field 'tipLayout'", LinearLayout.class);
    tipLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invoice_ssg, "field 'ssgLayout' and method 'onClick'");
    target.ssgLayout = Utils.castView(view, R.id.ll_invoice_ssg, "field 'ssgLayout'", LinearLayout.class);
    ssgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_take_payment, "field 'takePaymentLayout' and method 'onClick'");
    target.takePaymentLayout = Utils.castView(view, R.id.ll_take_payment, "field 'takePaymentLayout'", LinearLayout.class);
    takePaymentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The value and label texts from here to profilePicture are plain lookups; none of them is
    // clickable.
    target.discountValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_discounts_value, "field 'discountValue'", CustomTextView.class);
    target.tipValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_tip_value, "field 'tipValue'", CustomTextView.class);
    target.subTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_subtotal_value, "field 'subTotalValue'", CustomTextView.class);
    target.ssgValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_ssg_value, "field 'ssgValue'", CustomTextView.class);
    target.totalValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_total_value, "field 'totalValue'", CustomTextView.class);
    target.taxValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_tax_value, "field 'taxValue'", CustomTextView.class);
    target.paymentValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_payment_value, "field 'paymentValue'", CustomTextView.class);
    target.takePaymentLabel = Utils.findRequiredViewAsType(source, R.id.tv_invoice_total_payment, "field 'takePaymentLabel'", CustomTextView.class);
    target.recurringTakePaymentLabel = Utils.findRequiredViewAsType(source, R.id.tv_invoice_total_recurring_payment, "field 'recurringTakePaymentLabel'", CustomTextView.class);
    target.discountLabel = Utils.findRequiredViewAsType(source, R.id.tv_invoice_discount_lbl, "field 'discountLabel'", CustomTextView.class);
    target.tipLabel = Utils.findRequiredViewAsType(source, R.id.tv_invoice_tip_lbl, "field 'tipLabel'", CustomTextView.class);
    target.ssgLabel = Utils.findRequiredViewAsType(source, R.id.tv_invoice_ssg_lbl, "field 'ssgLabel'", CustomTextView.class);
    target.roundingValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_rounding_value, "field 'roundingValue'", CustomTextView.class);
    target.roundingLayout = Utils.findRequiredViewAsType(source, R.id.ll_invoice_rounding, "field 'roundingLayout'", LinearLayout.class);
    target.profilePicture = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'profilePicture'", CircleImageView.class);
    // The eighth and last clickable view, so it is also the last one unbind detaches.
    view = Utils.findRequiredView(source, R.id.tv_send_payment_link, "field 'tvSendPaymentLink' and method 'onClick'");
    target.tvSendPaymentLink = Utils.castView(view, R.id.tv_send_payment_link, "field 'tvSendPaymentLink'", CustomTextView.class);
    sendPaymentLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared first, so a second call hits the check below
    // instead of running again.
    InvoiceNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree, so those views can be
    // freed while the fragment object lives on.
    target.invoiceRV = null;
    target.invoiceRootView = null;
    target.toolBarTitle = null;
    target.toolBarLock = null;
    target.toolBarBack = null;
    target.progressBar = null;
    target.guestLayout = null;
    target.guestName = null;
    target.guestIndicator = null;
    target.discountLayout = null;
    target.tipLayout = null;
    target.ssgLayout = null;
    target.takePaymentLayout = null;
    target.discountValue = null;
    target.tipValue = null;
    target.subTotalValue = null;
    target.ssgValue = null;
    target.totalValue = null;
    target.taxValue = null;
    target.paymentValue = null;
    target.takePaymentLabel = null;
    target.recurringTakePaymentLabel = null;
    target.discountLabel = null;
    target.tipLabel = null;
    target.ssgLabel = null;
    target.roundingValue = null;
    target.roundingLayout = null;
    target.profilePicture = null;
    target.tvSendPaymentLink = null;

    // Each anonymous listener holds the fragment, so removing it breaks the link from the view
    // back to the fragment before the saved reference is dropped.
    toolBarLockView.setOnClickListener(null);
    toolBarLockView = null;
    toolBarBackView.setOnClickListener(null);
    toolBarBackView = null;
    guestLayoutView.setOnClickListener(null);
    guestLayoutView = null;
    discountLayoutView.setOnClickListener(null);
    discountLayoutView = null;
    tipLayoutView.setOnClickListener(null);
    tipLayoutView = null;
    ssgLayoutView.setOnClickListener(null);
    ssgLayoutView = null;
    takePaymentLayoutView.setOnClickListener(null);
    takePaymentLayoutView = null;
    sendPaymentLinkView.setOnClickListener(null);
    sendPaymentLinkView = null;
  }
}
