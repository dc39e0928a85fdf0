/*
 * Binds the views of a service-forms screen to fields of a ServiceFormsActivity and routes clicks
 * on twelve views to the activity's single onClick method. The constructor looks up each view by
 * id in the given root view and assigns it to the matching activity field. For each clickable view
 * it also keeps its own reference, so unbind can detach the listener later. unbind must run once,
 * after the constructor: it clears the activity fields and the listeners, and a second call
 * throws. Four buttons are held only here, with no activity field, so they exist solely to deliver
 * clicks.
 */
package com.cytevik.mpos.screens.digitalforms;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.activity.KeyboardSensitiveRelativeLayout;
import com.cytevik.mpos.util.NonSwipeViewPager;

public class ServiceFormsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null and uses that null to detect a repeated call.
   */
  private ServiceFormsActivity target;

  /**
   * Each of these View fields mirrors a clickable view so its listener can still be removed in
   * unbind after the activity's own field has been nulled.
   */
  private View viewIvClose;

  private View viewBtnSaveGuest;

  private View viewBtnOverrideForm;

  private View viewIvLock;

  private View viewIvUnlock;

  private View viewBtnUnlockForm;

  private View viewBtnFillNext;

  private View viewBtnUpdateNewVerForm;

  /**
   * This view and the three below have no activity field, so this reference is the only handle the
   * binding keeps for clearing their listeners.
   */
  private View viewBtnSubmitCloseSingleForm;

  private View viewBtnSubmitCloseMultipleForm;

  private View viewBtnSaveGuestSingleForm;

  private View viewBtnSaveGuestMultipleForm;

  /**
   * Precondition: source must contain every listed id with the expected type. The ButterKnife
   * lookups throw if a view is missing or has the wrong class, quoting the description string, so
   * removing or retyping one of these ids in the layout fails here at bind time.
   */
  public ServiceFormsActivity_ViewBinding(ServiceFormsActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view. Each one is found untyped first so the
    // same object can be cast for the field and also stored for unbind.
    View view;
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.form_parent_layout, "field 'parentLayout'", KeyboardSensitiveRelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NonSwipeViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    // Views that are both a field and a click target use two steps, findRequiredView then
    // castView. Their description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_toolbar_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // DebouncingOnClickListener suppresses a click that follows another too quickly, so a fast
    // double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Every listener in this constructor delegates to the same target.onClick, so the activity
        // has to tell the buttons apart by the clicked view's id.
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_guest_details, "field 'btnSaveGuest' and method 'onClick'");
    target.btnSaveGuest = Utils.castView(view, R.id.btn_save_guest_details, "field 'btnSaveGuest'", Button.class);
    viewBtnSaveGuest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_override_form, "field 'btnOverrideForm' and method 'onClick'");
    target.btnOverrideForm = Utils.castView(view, R.id.btn_override_form, "field 'btnOverrideForm'", Button.class);
    viewBtnOverrideForm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_lock, "field 'ivLock' and method 'onClick'");
    target.ivLock = Utils.castView(view, R.id.iv_toolbar_lock, "field 'ivLock'", ImageView.class);
    viewIvLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_unlock, "field 'ivUnlock' and method 'onClick'");
    target.ivUnlock = Utils.castView(view, R.id.iv_toolbar_unlock, "field 'ivUnlock'", ImageView.class);
    viewIvUnlock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Panels are plain fields with no listener, so the binding keeps no View reference for them.
    target.singleFormStickyPanel = Utils.findRequiredViewAsType(source, R.id.single_form_panel, "field 'singleFormStickyPanel'", RelativeLayout.class);
    target.unlockFormPanel = Utils.findRequiredViewAsType(source, R.id.unlock_form_panel, "field 'unlockFormPanel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_unlock_form, "field 'btnUnlockForm' and method 'onClick'");
    target.btnUnlockForm = Utils.castView(view, R.id.btn_unlock_form, "field 'btnUnlockForm'", Button.class);
    viewBtnUnlockForm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.multipleFormsStickyPanel = Utils.findRequiredViewAsType(source, R.id.multiple_forms_panel, "field 'multipleFormsStickyPanel'", RelativeLayout.class);
    target.guestFormStickyPanel = Utils.findRequiredViewAsType(source, R.id.guest_form_panel, "field 'guestFormStickyPanel'", RelativeLayout.class);
    target.overrideStickyPanel = Utils.findRequiredViewAsType(source, R.id.override_panel, "field 'overrideStickyPanel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_fill_next, "field 'btnFillNext' and method 'onClick'");
    target.btnFillNext = Utils.castView(view, R.id.btn_submit_fill_next, "field 'btnFillNext'", Button.class);
    viewBtnFillNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.newVersionBanner = Utils.findRequiredViewAsType(source, R.id.service_form_new_version_layout, "field 'newVersionBanner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_update_to_new_service_form, "field 'btnUpdateNewVerForm' and method 'onClick'");
    target.btnUpdateNewVerForm = Utils.castView(view, R.id.btn_update_to_new_service_form, "field 'btnUpdateNewVerForm'", Button.class);
    viewBtnUpdateNewVerForm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Bound only for its click. The activity has no field for this button, which is why the
    // description mentions just the method.
    view = Utils.findRequiredView(source, R.id.btn_submit_close_guest_details_single_form, "method 'onClick'");
    viewBtnSubmitCloseSingleForm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_close_guest_details_multiple_form, "method 'onClick'");
    viewBtnSubmitCloseMultipleForm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_guest_details_single_form, "method 'onClick'");
    viewBtnSaveGuestSingleForm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_guest_details_multiple_form, "method 'onClick'");
    viewBtnSaveGuestMultipleForm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceFormsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else means a second unbind hits the guard above instead of
    // clearing everything again.
    this.target = null;

    target.parentLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvTitle = null;
    target.progressBar = null;
    target.ivClose = null;
    target.btnSaveGuest = null;
    target.btnOverrideForm = null;
    target.ivLock = null;
    target.ivUnlock = null;
    target.singleFormStickyPanel = null;
    target.unlockFormPanel = null;
    target.btnUnlockForm = null;
    target.multipleFormsStickyPanel = null;
    target.guestFormStickyPanel = null;
    target.overrideStickyPanel = null;
    target.btnFillNext = null;
    target.newVersionBanner = null;
    target.btnUpdateNewVerForm = null;

    // Listeners are removed through the binding's own references, because the activity fields were
    // already nulled above. This releases the anonymous listeners, which hold the activity.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewBtnSaveGuest.setOnClickListener(null);
    viewBtnSaveGuest = null;
    viewBtnOverrideForm.setOnClickListener(null);
    viewBtnOverrideForm = null;
    viewIvLock.setOnClickListener(null);
    viewIvLock = null;
    viewIvUnlock.setOnClickListener(null);
    viewIvUnlock = null;
    viewBtnUnlockForm.setOnClickListener(null);
    viewBtnUnlockForm = null;
    viewBtnFillNext.setOnClickListener(null);
    viewBtnFillNext = null;
    viewBtnUpdateNewVerForm.setOnClickListener(null);
    viewBtnUpdateNewVerForm = null;
    // These four buttons have no activity field, so this is the only place their listeners are
    // detached.
    viewBtnSubmitCloseSingleForm.setOnClickListener(null);
    viewBtnSubmitCloseSingleForm = null;
    viewBtnSubmitCloseMultipleForm.setOnClickListener(null);
    viewBtnSubmitCloseMultipleForm = null;
    viewBtnSaveGuestSingleForm.setOnClickListener(null);
    viewBtnSaveGuestSingleForm = null;
    viewBtnSaveGuestMultipleForm.setOnClickListener(null);
    viewBtnSaveGuestMultipleForm = null;
  }
}
