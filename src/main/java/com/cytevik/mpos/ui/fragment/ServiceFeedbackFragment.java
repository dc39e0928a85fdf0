/*
 * Shows a feedback record in the form and builds a new record from the form's controls.
 * setFeedback may come before or after the view exists: the record is kept, and showFeedback runs
 * from both setFeedback and onCreateView but draws only once the views are there. The submit and
 * comment clicks only hand off to the hosting activity, which must implement FeedbackListener.
 * getFeedback reads every control again and asks the host for the group id.
 */
package com.cytevik.mpos.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Feedback;
import com.cytevik.mpos.ui.custom.CustomTextView;

/**
 * The service feedback form: four star ratings (ambience, cleanliness, service, therapist), two
 * yes/no questions (would recommend, may share the feedback) and the comments, which the host
 * edits in its note editor. The host sends what getFeedback returns.
 */
public class ServiceFeedbackFragment extends Fragment {

    /**
     * Implemented by the screen that hosts the form.
     */
    public interface FeedbackListener {
        /**
         * Receives the comments text currently on screen, so the editor starts from what is shown.
         */
        void openNoteEditor(String note);

        void onFeedbackSubmit();

        /**
         * getFeedback reads this on every call; the form keeps no group id of its own.
         */
        String getAppointmentGroupId();
    }

    CustomTextView tvQuestionThree;
    CustomTextView starHeadingOne;
    AppCompatRatingBar rbOne;
    LinearLayout llRatingOne;
    CustomTextView starHeadingTwo;
    AppCompatRatingBar rbTwo;
    LinearLayout llRatingTwo;
    CustomTextView starHeadingThree;
    AppCompatRatingBar rbThree;
    LinearLayout llRatingThree;
    CustomTextView starHeadingFour;
    AppCompatRatingBar rbFour;
    LinearLayout llRatingFour;
    CustomTextView tvYesOrNoQuestionOne;
    RadioButton rbYesOrNoOneYes;
    RadioButton rbYesOrNoOneNo;
    RadioGroup rgYesOrNoOne;
    CustomTextView tvYesOrNoQuestionTwo;
    RadioButton rbYesOrNoTwoYes;
    RadioButton rbYesOrNoTwoNo;
    RadioGroup rgYesOrNoTwo;
    CustomTextView tvServiceFeedbackComments;
    LinearLayout llFeedbackComments;
    LinearLayout llItemsFeedback;
    CustomTextView btnSubmitFeedBack;
    RelativeLayout rlApptDetailsCheckoutButton;
    CustomTextView commentFeedBack;

    /**
     * Set in onCreateView and released in onDestroyView, so onDestroyView relies on onCreateView
     * having run.
     */
    private Unbinder unbinder;
    private Feedback feedback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_feedback, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Both clicks cast the host activity to FeedbackListener, so a host that doesn't implement
        // it throws ClassCastException on the click.
        btnSubmitFeedBack.setOnClickListener(v -> ((FeedbackListener) getActivity()).onFeedbackSubmit());
        commentFeedBack.setOnClickListener(v -> ((FeedbackListener) getActivity()).openNoteEditor(tvServiceFeedbackComments.getText().toString()));
        showFeedback();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The values the form starts with; ratings are whole stars sent as text.
     */
    public void setFeedback(Feedback feedback) {
        this.feedback = feedback;
        showFeedback();
    }

    private void showFeedback() {
        // A null rbOne means the view isn't built yet; nothing is drawn, and onCreateView calls
        // this again once the view exists.
        if (feedback == null || rbOne == null) {
            return;
        }
        // Each rating text must parse as a float, e.g. "4" sets four stars; null or non-numeric
        // text throws here.
        rbOne.setRating(Float.parseFloat(feedback.getAmbience()));
        rbTwo.setRating(Float.parseFloat(feedback.getCleanliness()));
        rbThree.setRating(Float.parseFloat(feedback.getService()));
        rbFour.setRating(Float.parseFloat(feedback.getTherapist()));
        (feedback.getRecommendation() ? rbYesOrNoOneYes : rbYesOrNoOneNo).setChecked(true);
        (feedback.getShareFeedback() ? rbYesOrNoTwoYes : rbYesOrNoTwoNo).setChecked(true);
        setComments(feedback.getComments());
    }

    public void setComments(String comments) {
        tvServiceFeedbackComments.setText(comments);
    }

    public Feedback getFeedback() {
        Feedback filled = new Feedback();
        // Needs the fragment attached, since the group id comes from the host activity.
        filled.setAppointmentGroupId(((FeedbackListener) getActivity()).getAppointmentGroupId());
        // The int cast drops any fraction, so a rating of 3.5 stars is sent as "3".
        filled.setAmbience(String.valueOf((int) rbOne.getRating()));
        filled.setCleanliness(String.valueOf((int) rbTwo.getRating()));
        filled.setService(String.valueOf((int) rbThree.getRating()));
        filled.setTherapist(String.valueOf((int) rbFour.getRating()));
        // Only the Yes buttons are read, so with neither button checked the answer is sent as
        // false.
        filled.setRecommendation(rbYesOrNoOneYes.isChecked());
        filled.setShareFeedback(rbYesOrNoTwoYes.isChecked());
        filled.setComments(tvServiceFeedbackComments.getText().toString());
        return filled;
    }
}
