/*
 * Contract between the guest unified list screen and its presenter: the presenter requests a first
 * load or a further page, and the view shows a horizontal bar and an optional bottom loader and
 * receives results or an error message.
 */
package com.cytevik.mpos.screens.guest;

import android.content.Context;

import com.cytevik.mpos.model.forms.UnifiedFormRequestModel;
import com.cytevik.mpos.model.forms.UnifiedFormResponse;
import com.cytevik.mpos.presenter.BasePresenter;
import com.cytevik.mpos.view.BaseView;

public interface GuestUnifiedViewContract {

    public interface GuestUnifiedView extends BaseView {

        /**
         * Called by the presenter's constructor, passing itself.
         */
        public void setPresenter(GuestUnifiedPresenter presenter);

        public void showProgressBarHorizontal(boolean onOff);

        public void showLoadingBottom(boolean onOff);

        void getUnifiedViewResult(UnifiedFormResponse unifiedFormResponse);

        void getUnifiedViewResultPaginated(UnifiedFormResponse unifiedFormResponse);

        void handlerError(String errorMessage);
    }

    public interface GuestUnifiedPresenter extends BasePresenter {
        public void callGuestUnifiedView(Context context, UnifiedFormRequestModel data);

        public void callGuestUnifiedViewPaginated(Context context, UnifiedFormRequestModel data);
    }
}
