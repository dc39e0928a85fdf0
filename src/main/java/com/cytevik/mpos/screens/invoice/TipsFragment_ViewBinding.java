/*
 * Finds the tip screen's views in an inflated layout and stores most of them in TipsFragment's
 * fields: a tip amount entry, three preset rows with percent and value labels, summary labels,
 * titles, and a no-tip button. Six views send clicks to the fragment's single onClick(View): the
 * three preset rows, the no-tip button, the submit button and the toolbar back arrow. The submit
 * button and back arrow are wired only, never stored on the fragment. unbind clears the fields and
 * listeners and throws on a second call.
 */
package com.cytevik.mpos.screens.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

public class TipsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private TipsFragment target;

  /**
   * Saved clickable views, used only so unbind can detach their listeners.
   */
  private View firstTipLayoutView;

  private View secondTipLayoutView;

  private View thirdTipLayoutView;

  private View noTipBtnView;

  private View submitTipBtnView;

  private View toolBarBackView;

  public TipsFragment_ViewBinding(final TipsFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes this throw IllegalStateException with the quoted
    // field name, at bind time rather than on first use.
    target.tipAmountEdt = Utils.findRequiredViewAsType(source, R.id.final_tip_edt, "field 'tipAmountEdt'", EditText.class);
    target.firstTipPercent = Utils.findRequiredViewAsType(source, R.id.first_tip_percent, "field 'firstTipPercent'", CustomTextView.class);
    target.firstTipValue = Utils.findRequiredViewAsType(source, R.id.first_tip_value, "field 'firstTipValue'", CustomTextView.class);
    target.secondTipPercent = Utils.findRequiredViewAsType(source, R.id.second_tip_percent, "field 'secondTipPercent'", CustomTextView.class);
    target.secondTipValue = Utils.findRequiredViewAsType(source, R.id.second_tip_value, "field 'secondTipValue'", CustomTextView.class);
    target.thirdTipPercent = Utils.findRequiredViewAsType(source, R.id.third_tip_percent, "field 'thirdTipPercent'", CustomTextView.class);
    target.thirdTipValue = Utils.findRequiredViewAsType(source, R.id.third_tip_value, "field 'thirdTipValue'", CustomTextView.class);
    target.currencySymbolLbl = Utils.findRequiredViewAsType(source, R.id.tip_currency_symbol, "field 'currencySymbolLbl'", CustomTextView.class);
    target.serviceAmountLbl = Utils.findRequiredViewAsType(source, R.id.total_service_amount, "field 'serviceAmountLbl'", CustomTextView.class);
    // Each preset row is stored on the fragment and also wired to onClick, so it is cleared twice
    // in unbind, once as a field and once as a listener view.
    view = Utils.findRequiredView(source, R.id.first_tip_layout, "field 'firstTipLayout' and method 'onClick'");
    target.firstTipLayout = Utils.castView(view, R.id.first_tip_layout, "field 'firstTipLayout'", LinearLayout.class);
    firstTipLayoutView = view;
    // Clicks pass through the debouncing listener, so a tap that lands before clicks are
    // re-enabled after the previous one is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_tip_layout, "field 'secondTipLayout' and method 'onClick'");
    target.secondTipLayout = Utils.castView(view, R.id.second_tip_layout, "field 'secondTipLayout'", LinearLayout.class);
    secondTipLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_tip_layout, "field 'thirdTipLayout' and method 'onClick'");
    target.thirdTipLayout = Utils.castView(view, R.id.third_tip_layout, "field 'thirdTipLayout'", LinearLayout.class);
    thirdTipLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolBarTitle'", CustomTextView.class);
    // The field is named noTitBtn on the fragment, and the description string uses the same name,
    // so any error message matches that field.
    view = Utils.findRequiredView(source, R.id.no_tip_btn, "field 'noTitBtn' and method 'onClick'");
    target.noTitBtn = Utils.castView(view, R.id.no_tip_btn, "field 'noTitBtn'", CustomTextView.class);
    noTipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.invoiceTipTitle = Utils.findRequiredViewAsType(source, R.id.invoice_tip_title, "field 'invoiceTipTitle'", CustomTextView.class);
    // Unlike the SSG screen's submit button, this one has no fragment field; only submitTipBtnView
    // refers to it.
    view = Utils.findRequiredView(source, R.id.submit_tip_btn, "method 'onClick'");
    submitTipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Also listener-only, so unbind reaches it solely through toolBarBackView.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    toolBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied and cleared before the rest runs, so repeating the call throws instead
    // of doing work twice.
    TipsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views that have fragment fields appear here. The submit button and back arrow are
    // handled in the listener section below.
    target.tipAmountEdt = null;
    target.firstTipPercent = null;
    target.firstTipValue = null;
    target.secondTipPercent = null;
    target.secondTipValue = null;
    target.thirdTipPercent = null;
    target.thirdTipValue = null;
    target.currencySymbolLbl = null;
    target.serviceAmountLbl = null;
    target.firstTipLayout = null;
    target.secondTipLayout = null;
    target.thirdTipLayout = null;
    target.toolBarTitle = null;
    target.noTitBtn = null;
    target.invoiceTipTitle = null;

    // Removing the listeners drops each view's hold on the fragment. Then the six saved references
    // are cleared.
    firstTipLayoutView.setOnClickListener(null);
    firstTipLayoutView = null;
    secondTipLayoutView.setOnClickListener(null);
    secondTipLayoutView = null;
    thirdTipLayoutView.setOnClickListener(null);
    thirdTipLayoutView = null;
    noTipBtnView.setOnClickListener(null);
    noTipBtnView = null;
    submitTipBtnView.setOnClickListener(null);
    submitTipBtnView = null;
    toolBarBackView.setOnClickListener(null);
    toolBarBackView = null;
  }
}
