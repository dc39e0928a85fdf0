/*
 * Binds the DiscountFragment views with ButterKnife: the discount entry field, the service total
 * and currency labels, three preset discount rows and the done button. Each preset row has a
 * percent label and a value label, and the row layout itself is clickable. The three rows and the
 * done button all feed the fragment's one onClick, which receives the tapped view. unbind nulls
 * all thirteen fields and removes the four listeners.
 */
package com.cytevik.mpos.screens.invoice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

public class DiscountFragment_ViewBinding implements Unbinder {
  private DiscountFragment target;

  /**
   * The four clickable views are kept in these fields so unbind can detach their listeners after
   * the fragment's own fields are nulled.
   */
  private View firstDiscountView;

  private View secondDiscountView;

  private View thirdDiscountView;

  private View doneView;

  public DiscountFragment_ViewBinding(final DiscountFragment target, View source) {
    this.target = target;

    View view;
    // Plain fields are looked up and cast in one step; a missing id, or a view of another type,
    // fails the bind with a message that names the field.
    target.discountAmountEdt = Utils.findRequiredViewAsType(source, R.id.final_discount_edt, "field 'discountAmountEdt'", EditText.class);
    target.serviceAmountLbl = Utils.findRequiredViewAsType(source, R.id.total_service_amount, "field 'serviceAmountLbl'", CustomTextView.class);
    target.currencySymbolLbl = Utils.findRequiredViewAsType(source, R.id.discount_currency_symbol, "field 'currencySymbolLbl'", CustomTextView.class);
    target.firstDiscountPercent = Utils.findRequiredViewAsType(source, R.id.first_discount_percent, "field 'firstDiscountPercent'", CustomTextView.class);
    target.firstDiscountValue = Utils.findRequiredViewAsType(source, R.id.first_discount_value, "field 'firstDiscountValue'", CustomTextView.class);
    target.secondDiscountPercent = Utils.findRequiredViewAsType(source, R.id.second_discount_percent, "field 'secondDiscountPercent'", CustomTextView.class);
    target.secondDiscountValue = Utils.findRequiredViewAsType(source, R.id.second_discount_value, "field 'secondDiscountValue'", CustomTextView.class);
    target.thirdDiscountPercent = Utils.findRequiredViewAsType(source, R.id.third_discount_percent, "field 'thirdDiscountPercent'", CustomTextView.class);
    target.thirdDiscountValue = Utils.findRequiredViewAsType(source, R.id.third_discount_value, "field 'thirdDiscountValue'", CustomTextView.class);
    // Clickable views are first found as a plain View and then cast, so the same reference can be
    // stored in the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.first_discount_layout, "field 'firstDiscountLayout' and method 'onClick'");
    target.firstDiscountLayout = Utils.castView(view, R.id.first_discount_layout, "field 'firstDiscountLayout'", LinearLayout.class);
    firstDiscountView = view;
    // Debounced, so a rapid double tap on a row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_discount_layout, "field 'secondDiscountLayout' and method 'onClick'");
    target.secondDiscountLayout = Utils.castView(view, R.id.second_discount_layout, "field 'secondDiscountLayout'", LinearLayout.class);
    secondDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_discount_layout, "field 'thirdDiscountLayout' and method 'onClick'");
    target.thirdDiscountLayout = Utils.castView(view, R.id.third_discount_layout, "field 'thirdDiscountLayout'", LinearLayout.class);
    thirdDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The done button is bound the same way, and its taps also go to onClick, which gets the
    // button as its argument so it can tell submit apart from the rows.
    view = Utils.findRequiredView(source, R.id.submit_discount_btn, "field 'btn_done' and method 'onClick'");
    target.btn_done = Utils.castView(view, R.id.submit_discount_btn, "field 'btn_done'", Button.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DiscountFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discountAmountEdt = null;
    target.serviceAmountLbl = null;
    target.currencySymbolLbl = null;
    target.firstDiscountPercent = null;
    target.firstDiscountValue = null;
    target.secondDiscountPercent = null;
    target.secondDiscountValue = null;
    target.thirdDiscountPercent = null;
    target.thirdDiscountValue = null;
    target.firstDiscountLayout = null;
    target.secondDiscountLayout = null;
    target.thirdDiscountLayout = null;
    target.btn_done = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that point at the fragment.
    firstDiscountView.setOnClickListener(null);
    firstDiscountView = null;
    secondDiscountView.setOnClickListener(null);
    secondDiscountView = null;
    thirdDiscountView.setOnClickListener(null);
    thirdDiscountView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
