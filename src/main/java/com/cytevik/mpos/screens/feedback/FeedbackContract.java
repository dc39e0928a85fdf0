package com.cytevik.mpos.screens.feedback;

import android.content.Context;

import com.cytevik.mpos.model.feedback.FeedbackPostRequest;
import com.cytevik.mpos.model.feedback.FeedbackResponseModelNew;
import com.cytevik.mpos.screens.common.BaseContract;

import java.util.List;

/**
 * Declares the feedback screen's view and presenter: the presenter fetches feedback or posts a
 * FeedbackPostRequest for a center with an explicit token, and the view gets the list or a
 * post-complete signal. This Presenter extends no base interface.
 */
public interface FeedbackContract {

    interface View extends BaseContract.View{

        void showProgress(boolean show);

        void getFeedbackResult(List<FeedbackResponseModelNew> feedback);

        void getPostFeedbackResult();
    }

    interface Presenter {

        void callGetFeedback(Context context, String accessToken, String centerId);

        void callPostFeedback(Context context, String accessToken, String centerId,FeedbackPostRequest data);
    }
}
