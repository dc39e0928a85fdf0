/*
 * Binds the feedback container layout and submit button of FeedbackFragment by id and nulls both
 * on unbind. unbind throws if called a second time.
 */
package com.cytevik.mpos.screens.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  public FeedbackFragment_ViewBinding(FeedbackFragment target, View source) {
    this.target = target;

    // Both lookups throw at bind time if the layout lacks the id or the view has another type. No
    // click listener is attached to the submit button here.
    target.feedbackviewLl = Utils.findRequiredViewAsType(source, R.id.feedbackview_ll, "field 'feedbackviewLl'", LinearLayout.class);
    target.feedbackSubmit = Utils.findRequiredViewAsType(source, R.id.feedback_submit, "field 'feedbackSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackviewLl = null;
    target.feedbackSubmit = null;
  }
}
