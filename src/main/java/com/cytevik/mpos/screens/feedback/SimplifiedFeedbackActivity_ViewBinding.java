/*
 * Binds the container and toolbar title of SimplifiedFeedbackActivity, and routes clicks on the
 * toolbar back view to its onClick, which runs the activity's back handling. unbind nulls both
 * fields and removes the listener, and throws IllegalStateException on a second call.
 */
package com.cytevik.mpos.screens.feedback;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;

public class SimplifiedFeedbackActivity_ViewBinding implements Unbinder {
  private SimplifiedFeedbackActivity target;

  /**
   * Held only here because the activity has no field for the back view. unbind needs this
   * reference to remove the listener.
   */
  private View viewIvToolbarBack;

  public SimplifiedFeedbackActivity_ViewBinding(final SimplifiedFeedbackActivity target,
      View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Bound only for its click. The description names just the method because no field receives
    // this view.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    viewIvToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    SimplifiedFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.toolbarTitle = null;

    viewIvToolbarBack.setOnClickListener(null);
    viewIvToolbarBack = null;
  }
}
