/*
 * ButterKnife binding for the rating view: it finds the title text and the rating bar by id in
 * source, stores them in the view's fields, and unbind sets them back to null.
 */
package com.cytevik.mpos.screens.common;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class CustomRatingView_ViewBinding implements Unbinder {
  private CustomRatingView target;

  public CustomRatingView_ViewBinding(CustomRatingView target, View source) {
    this.target = target;

    // Throws if either id is absent or the view has another type.
    target.feedbackTitleStarRating = Utils.findRequiredViewAsType(source, R.id.feedback_title_star_rating, "field 'feedbackTitleStarRating'", TextView.class);
    target.feedbackStar = Utils.findRequiredViewAsType(source, R.id.feedback_star, "field 'feedbackStar'", AppCompatRatingBar.class);
  }

  @Override
  public void unbind() {
    CustomRatingView target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackTitleStarRating = null;
    target.feedbackStar = null;
  }
}
