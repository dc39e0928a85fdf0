/*
 * Drives the unlock flow for the view given at construction: authenticate checks typed credentials
 * against values held in SecurePreferences and hands back the stored access token, and unlockForm
 * sends a token with a form id to the REST client. Every path shows the progress bar first and
 * hides it before any result callback, so the view sees progress off before it sees success or
 * failure.
 */
package com.cytevik.mpos.screens.digitalforms;

import android.content.Context;

import com.cytevik.mpos.R;
import app.form.model.SubmitResponse;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.util.SecurePreferences;

public class UnlockFormPresenter implements UnlockFormContract.Presenter {
    private UnlockFormContract.UnlockFormView unlockFormView;
    private Context context;

    /**
     * The context is kept for the API callback and for loading the fallback error string.
     */
    public UnlockFormPresenter(UnlockFormContract.UnlockFormView unlockFormView, Context context) {
        this.unlockFormView = unlockFormView;
        this.context = context;
    }

    @Override
    public void unlockForm(String accessToken, String formId, String token) {
        unlockFormView.showProgressBar(true);
        RestClient.get().unlockForm(accessToken, formId, token).enqueue(new ApiCallback<SubmitResponse>(context) {
            @Override
            protected void onSuccess(SubmitResponse apiResponse) {
                unlockFormView.showProgressBar(false);
                // Three outcomes: a successful body reports true, a body carrying an error passes
                // its message on, and anything else, including a null body, falls back to the
                // generic api_issue text.
                if (apiResponse != null && apiResponse.getSuccess()) {
                    unlockFormView.onSuccessfulUnlockForm(apiResponse.getSuccess());
                } else if(apiResponse != null && apiResponse.getError() != null){
                    unlockFormView.onApiFailed(apiResponse.getError().getMessage());
                }
                else{
                    unlockFormView.onApiFailed(context.getString(R.string.api_issue));
                }
            }

            @Override
            protected void onApiError(APIError apiError) {
                unlockFormView.showProgressBar(false);
                unlockFormView.onApiFailed(apiError.getMessage());
            }

            @Override
            protected void onApiError(Throwable throwable) {
                unlockFormView.showProgressBar(false);
                unlockFormView.onApiFailed(throwable.getMessage());
            }
        });
    }

    @Override
    public void authenticate(String userName, String password) {
        unlockFormView.showProgressBar(true);
        String username = SecurePreferences.getInstance().getString("userName");
        String pass = SecurePreferences.getInstance().getString("password");
        // The user name matches ignoring case while the password must match exactly; a null stored
        // value never matches, because equalsIgnoreCase and equals return false for null. A null
        // userName or password argument throws, since methods are called on them.
        if(userName.equalsIgnoreCase(username) && password.equals(pass)){
            unlockFormView.showProgressBar(false);
            // The token handed back is the one stored locally; no network call happens in this
            // method.
            unlockFormView.onSuccessAuthenticate(SecurePreferences.getInstance().getString("access_token"));
        }
        else{
            unlockFormView.showProgressBar(false);
            unlockFormView.authenticationFailed();
        }
    }
}
