/*
 * Star-rating row for a feedback form. The constructor inflates the rating layout into this
 * LinearLayout, and ButterKnife binds the title and the rating bar; the methods below read and
 * write that bar's rating and the title's text.
 */
package com.cytevik.mpos.screens.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;

public class CustomRatingView extends LinearLayout {


    @BindView(R.id.feedback_title_star_rating)
    TextView feedbackTitleStarRating;
    @BindView(R.id.feedback_star)
    AppCompatRatingBar feedbackStar;

    public CustomRatingView(Context context) {
        super(context);
        inflateView(context);
    }

    private void inflateView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot set to true returns this view, so ButterKnife searches the
        // children that were just added.
        ButterKnife.bind(this,inflater.inflate(R.layout.item_feedback_star_rating, this, true));
    }

    public int getFeedbackRating() {
        // The float rating is cast to int, so fractions are dropped: a bar showing 3.5 stars
        // reports 3.
        return (int) getFeedbackStar().getRating();
    }

    public AppCompatRatingBar getFeedbackStar() {
        return feedbackStar;
    }

    public TextView getFeedbackTitleStarRating() {
        return feedbackTitleStarRating;
    }

    public void setFeedBackRating(int rating) {
        getFeedbackStar().setRating(rating);
    }

    public void setFeedbackStar(AppCompatRatingBar feedbackStar) {
        this.feedbackStar = feedbackStar;
    }

    public void setFeedbackTitleStarRating(TextView feedbackTitleStarRating) {
        this.feedbackTitleStarRating = feedbackTitleStarRating;
    }


    public void setLable(String lable) {
        // Null or empty labels are ignored, and the title keeps its current text.
        if (lable != null && !TextUtils.isEmpty(lable)) {
            getFeedbackTitleStarRating().setText(lable);
        }
    }
}
