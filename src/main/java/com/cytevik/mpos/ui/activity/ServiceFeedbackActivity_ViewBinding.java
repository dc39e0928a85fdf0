/*
 * Binds the seven views of ServiceFeedbackActivity, covering the toolbar, the user-name field, its
 * submit arrow, the exit panel and the save action. Each lookup is by id, and unbind nulls them
 * all.
 */
package com.cytevik.mpos.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class ServiceFeedbackActivity_ViewBinding implements Unbinder {
  private ServiceFeedbackActivity target;

  /**
   * Each lookup is required and type-checked, so a missing id or a view of the wrong class fails
   * during ButterKnife.bind in onCreate.
   */
  public ServiceFeedbackActivity_ViewBinding(ServiceFeedbackActivity target, View source) {
    this.target = target;

    target.ivToolbarBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolBarTitle'", CustomTextView.class);
    target.tvToolbarSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_sub_title, "field 'tvToolbarSubTitle'", CustomTextView.class);
    target.etFeebackItem = Utils.findRequiredViewAsType(source, R.id.etFeebackItem, "field 'etFeebackItem'", EditText.class);
    target.ivSubmitFeedback = Utils.findRequiredViewAsType(source, R.id.ivSubmitFeedback, "field 'ivSubmitFeedback'", ImageView.class);
    target.feedbackExit = Utils.findRequiredViewAsType(source, R.id.feedbackExit, "field 'feedbackExit'", RelativeLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_menu_item, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceFeedbackActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarBack = null;
    target.tvToolBarTitle = null;
    target.tvToolbarSubTitle = null;
    target.etFeebackItem = null;
    target.ivSubmitFeedback = null;
    target.feedbackExit = null;
    target.tvSave = null;
  }
}
