/*
 * Yes/no question row for a feedback form. The constructor inflates the yes/no layout into this
 * LinearLayout, and ButterKnife binds the label and two radio buttons. setLable and setStateRb
 * write into these views, while hasSelection and getStateRb work out the answer from the buttons'
 * checked states.
 */
package com.cytevik.mpos.screens.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;

public class CustomThumbsUpView extends LinearLayout {


    @BindView(R.id.feedback_title_lable)
    TextView feedbackTitleLable;
    @BindView(R.id.feedback_rb_yes)
    AppCompatRadioButton feedbackRbYes;
    @BindView(R.id.feedback_rb_no)
    AppCompatRadioButton feedbackRbNo;

    /**
     * Scratch result of getStateRb, recomputed on every call; no other method reads it.
     */
    private Boolean selectedState;

    public CustomThumbsUpView(Context context) {
        super(context);
        inflateView(context);
    }

    private void inflateView(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        ButterKnife.bind(this,inflater.inflate(R.layout.item_feedback_yesno, this, true));
    }

    public boolean hasSelection() {
        // True when either button is checked, which is exactly when getStateRb returns a non-null
        // value.
        return getFeedbackRbNo().isChecked() || getFeedbackRbYes().isChecked();
    }

    public AppCompatRadioButton getFeedbackRbNo() {
        return feedbackRbNo;
    }

    public AppCompatRadioButton getFeedbackRbYes() {
        return feedbackRbYes;
    }

    public TextView getFeedbackTitleLable() {
        return feedbackTitleLable;
    }

    public Boolean getStateRb() {
        // Reset first so that an unanswered row yields null rather than an earlier answer.
        selectedState = null;
        // No is tested before Yes, so if both buttons were checked the result would be false.
        if (getFeedbackRbNo().isChecked()) {
            selectedState = false;

        } else if (getFeedbackRbYes().isChecked()) {
            selectedState = true;

        }
        return selectedState;

    }

    public void setFeedbackRbNo(AppCompatRadioButton feedbackRbNo) {
        this.feedbackRbNo = feedbackRbNo;
    }

    public void setFeedbackRbYes(AppCompatRadioButton feedbackrbYes) {
        this.feedbackRbYes = feedbackrbYes;
    }

    public void setFeedbackTitleLable(TextView feedbackTitleLable) {
        this.feedbackTitleLable = feedbackTitleLable;
    }

    public void setLable(String lable) {

        if (lable != null && !TextUtils.isEmpty(lable)) {
            getFeedbackTitleLable().setText(lable);
        }
    }

    public void setStateRb(boolean isTurnedOn) {
        // Only the chosen button is set checked; this method does not uncheck the other one.
        if (isTurnedOn) {
            getFeedbackRbYes().setChecked(true);
        } else {
            getFeedbackRbNo().setChecked(true);
        }
    }
}
