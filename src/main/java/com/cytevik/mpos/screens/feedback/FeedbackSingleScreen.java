package com.cytevik.mpos.screens.feedback;

import android.widget.LinearLayout;

import com.cytevik.mpos.R;

/**
 * The feedback screen when at most one question is enabled: the same question, answers and
 * submit as FeedbackFragment, in its own single-question layout.
 */
public class FeedbackSingleScreen extends FeedbackFragment {

    LinearLayout layoutFeedbackLl;

    public static FeedbackSingleScreen newInstance(String appointmentGroupId) {
        return withArguments(new FeedbackSingleScreen(), appointmentGroupId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback_single;
    }

    @Override
    protected LinearLayout getItemsLayout() {
        return layoutFeedbackLl;
    }
}
