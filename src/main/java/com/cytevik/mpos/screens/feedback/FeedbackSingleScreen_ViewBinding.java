/*
 * Binds FeedbackSingleScreen's feedback layout and submit button by id and nulls them on unbind,
 * which throws IllegalStateException if the binding was already cleared.
 */
package com.cytevik.mpos.screens.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;

public class FeedbackSingleScreen_ViewBinding implements Unbinder {
  private FeedbackSingleScreen target;

  public FeedbackSingleScreen_ViewBinding(FeedbackSingleScreen target, View source) {
    this.target = target;

    // Each lookup throws at bind time if its id is missing from the layout or the view is not the
    // expected type. The submit button gets no click listener here.
    target.layoutFeedbackLl = Utils.findRequiredViewAsType(source, R.id.layout_feedback_ll, "field 'layoutFeedbackLl'", LinearLayout.class);
    target.feedbackSubmit = Utils.findRequiredViewAsType(source, R.id.feedback_submit, "field 'feedbackSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    FeedbackSingleScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFeedbackLl = null;
    target.feedbackSubmit = null;
  }
}
