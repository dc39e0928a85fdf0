/*
 * ButterKnife binding for the comment view: the constructor finds the title, comment field and
 * layout by id in source and stores them in the view's fields, and unbind sets them back to null.
 */
package com.cytevik.mpos.screens.common;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class CustomCommentView_ViewBinding implements Unbinder {
  private CustomCommentView target;

  public CustomCommentView_ViewBinding(CustomCommentView target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, and the message names the
    // field.
    target.feedbackCommentTitle = Utils.findRequiredViewAsType(source, R.id.feedback_comment_title, "field 'feedbackCommentTitle'", TextView.class);
    target.feebackComments = Utils.findRequiredViewAsType(source, R.id.feeback_comments, "field 'feebackComments'", EditText.class);
    target.feedbackLayoutRl = Utils.findRequiredViewAsType(source, R.id.feedback_layout_rl, "field 'feedbackLayoutRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CustomCommentView target = this.target;
    // Guards against a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackCommentTitle = null;
    target.feebackComments = null;
    target.feedbackLayoutRl = null;
  }
}
