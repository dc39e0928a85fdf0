/*
 * ButterKnife binding for the yes/no view: it finds the label and both radio buttons by id in
 * source, writes them into the view's fields, and unbind sets them back to null.
 */
package com.cytevik.mpos.screens.common;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class CustomThumbsUpView_ViewBinding implements Unbinder {
  private CustomThumbsUpView target;

  public CustomThumbsUpView_ViewBinding(CustomThumbsUpView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type.
    target.feedbackTitleLable = Utils.findRequiredViewAsType(source, R.id.feedback_title_lable, "field 'feedbackTitleLable'", TextView.class);
    target.feedbackRbYes = Utils.findRequiredViewAsType(source, R.id.feedback_rb_yes, "field 'feedbackRbYes'", AppCompatRadioButton.class);
    target.feedbackRbNo = Utils.findRequiredViewAsType(source, R.id.feedback_rb_no, "field 'feedbackRbNo'", AppCompatRadioButton.class);
  }

  @Override
  public void unbind() {
    CustomThumbsUpView target = this.target;
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackTitleLable = null;
    target.feedbackRbYes = null;
    target.feedbackRbNo = null;
  }
}
