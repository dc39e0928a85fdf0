/*
 * Pairs the unlock-form view callbacks with a presenter that checks a user's credentials and then
 * sends the form unlock request, reporting progress, success or a failure message.
 */
package com.cytevik.mpos.screens.digitalforms;

import com.cytevik.mpos.presenter.BasePresenter;

public class UnlockFormContract {
    public interface UnlockFormView {
        void onSuccessfulUnlockForm(boolean isUnlocked);

        void onSuccessAuthenticate(String accessToken);

        void authenticationFailed();

        void onApiFailed(String message);

        void showProgressBar(boolean shouldShow);
    }

    public interface Presenter extends BasePresenter {
        void unlockForm(String accessToken, String formId, String token);

        void authenticate(String userName,String password);
    }
}
