/*
 * Finds the SSG screen's views in an inflated layout and stores them in SSGFragment's fields: an
 * amount entry, three preset rows with percent and value labels, summary labels, sign-in fields
 * with their auth area, and a submit button. Clicks on the three preset rows, the submit button
 * and the toolbar back arrow all go to the fragment's one onClick(View), which receives the
 * clicked view. The constructor binds everything in one pass. unbind then clears each field and
 * listener, and it may run only once.
 */
package com.cytevik.mpos.screens.invoice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

public class SSGFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind call is detected.
   */
  private SSGFragment target;

  /**
   * These five references let unbind detach listeners without reading the fragment fields it has
   * already nulled.
   */
  private View firstSSGLayoutView;

  private View secondSSGLayoutView;

  private View thirdSSGLayoutView;

  private View submitSSGBtnView;

  private View toolBarBackView;

  public SSGFragment_ViewBinding(final SSGFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted field name if the id is
    // missing or the view is of another type, so an incomplete layout fails at bind time.
    target.ssgAmountEdt = Utils.findRequiredViewAsType(source, R.id.final_ssg_edt, "field 'ssgAmountEdt'", EditText.class);
    target.firstSSGPercent = Utils.findRequiredViewAsType(source, R.id.first_ssg_percent, "field 'firstSSGPercent'", CustomTextView.class);
    target.firstSSGValue = Utils.findRequiredViewAsType(source, R.id.first_ssg_value, "field 'firstSSGValue'", CustomTextView.class);
    target.secondSSGPercent = Utils.findRequiredViewAsType(source, R.id.second_ssg_percent, "field 'secondSSGPercent'", CustomTextView.class);
    target.secondSSGValue = Utils.findRequiredViewAsType(source, R.id.second_ssg_value, "field 'secondSSGValue'", CustomTextView.class);
    target.thirdSSGPercent = Utils.findRequiredViewAsType(source, R.id.third_ssg_percent, "field 'thirdSSGPercent'", CustomTextView.class);
    target.thirdSSGValue = Utils.findRequiredViewAsType(source, R.id.third_ssg_value, "field 'thirdSSGValue'", CustomTextView.class);
    target.currencySymbolLbl = Utils.findRequiredViewAsType(source, R.id.ssg_currency_symbol, "field 'currencySymbolLbl'", CustomTextView.class);
    target.serviceAmountLbl = Utils.findRequiredViewAsType(source, R.id.total_service_amount, "field 'serviceAmountLbl'", CustomTextView.class);
    // Each preset row is both stored on the fragment and made clickable, so it appears both in the
    // field list and among the saved views.
    view = Utils.findRequiredView(source, R.id.first_ssg_layout, "field 'firstSSGLayout' and method 'onClick'");
    target.firstSSGLayout = Utils.castView(view, R.id.first_ssg_layout, "field 'firstSSGLayout'", LinearLayout.class);
    firstSSGLayoutView = view;
    // The debouncing listener drops a click that comes before the main thread re-enables clicks
    // after the previous one, so a fast double tap on a preset or submit yields one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_ssg_layout, "field 'secondSSGLayout' and method 'onClick'");
    target.secondSSGLayout = Utils.castView(view, R.id.second_ssg_layout, "field 'secondSSGLayout'", LinearLayout.class);
    secondSSGLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_ssg_layout, "field 'thirdSSGLayout' and method 'onClick'");
    target.thirdSSGLayout = Utils.castView(view, R.id.third_ssg_layout, "field 'thirdSSGLayout'", LinearLayout.class);
    thirdSSGLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit button is stored as a Button on the fragment as well as wired to onClick.
    view = Utils.findRequiredView(source, R.id.submit_ssg_btn, "field 'submitSSGBtn' and method 'onClick'");
    target.submitSSGBtn = Utils.castView(view, R.id.submit_ssg_btn, "field 'submitSSGBtn'", Button.class);
    submitSSGBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The fields from here to authLayout are plain lookups with no listeners.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolBarTitle'", CustomTextView.class);
    target.userNameEDT = Utils.findRequiredViewAsType(source, R.id.ssg_et_user_name, "field 'userNameEDT'", EditText.class);
    target.passwordEDT = Utils.findRequiredViewAsType(source, R.id.ssg_et_password, "field 'passwordEDT'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.authReqText = Utils.findRequiredViewAsType(source, R.id.auth_req_text, "field 'authReqText'", CustomTextView.class);
    target.authLayout = Utils.findRequiredViewAsType(source, R.id.auth_layout, "field 'authLayout'", RelativeLayout.class);
    // The back arrow is only wired to onClick and has no fragment field, so toolBarBackView is its
    // only reference and the field section of unbind leaves it out.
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
    // The field is cleared before any other work, so a second call fails the null check instead of
    // touching stale views.
    SSGFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no view after
    // unbind.
    target.ssgAmountEdt = null;
    target.firstSSGPercent = null;
    target.firstSSGValue = null;
    target.secondSSGPercent = null;
    target.secondSSGValue = null;
    target.thirdSSGPercent = null;
    target.thirdSSGValue = null;
    target.currencySymbolLbl = null;
    target.serviceAmountLbl = null;
    target.firstSSGLayout = null;
    target.secondSSGLayout = null;
    target.thirdSSGLayout = null;
    target.submitSSGBtn = null;
    target.toolBarTitle = null;
    target.userNameEDT = null;
    target.passwordEDT = null;
    target.progressBar = null;
    target.authReqText = null;
    target.authLayout = null;

    // Listeners are removed because each one holds the fragment. Then the saved references are
    // dropped.
    firstSSGLayoutView.setOnClickListener(null);
    firstSSGLayoutView = null;
    secondSSGLayoutView.setOnClickListener(null);
    secondSSGLayoutView = null;
    thirdSSGLayoutView.setOnClickListener(null);
    thirdSSGLayoutView = null;
    submitSSGBtnView.setOnClickListener(null);
    submitSSGBtnView = null;
    toolBarBackView.setOnClickListener(null);
    toolBarBackView = null;
  }
}
