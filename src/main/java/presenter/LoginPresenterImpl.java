/*
 * Drives two asynchronous network calls through ApiClient2 and reports their results to the
 * LoginView given in the constructor. requestOtp turns the reply into a success or an error
 * message. login sends a request with its own request id and checks the response headers against a
 * hash of the credentials and that id. On a match it stores the tokens in AppSession, plain
 * preferences and SecurePreferences, then hands the access token to the view. The loading
 * indicator goes on before each request and off in every callback branch.
 */
package presenter;

import android.content.Context;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.PreferenceUtils;
import com.cytevik.mpos.util.SecurePreferences;

import app.auth.AuthTokens;
import app.auth.LoginRequest;
import app.auth.LoginResponse;
import app.form.model.SubmitResponse;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.presenter3.TokenChecker;
import app.session.AppSession;
import resources2.Localizer;

import okhttp3.Headers;

public class LoginPresenterImpl implements LoginPresenter {
    private LoginView view;
    private Context context;

    public LoginPresenterImpl(LoginView view, Context context) {
        this.view = view;
        this.context = context;
    }



    @Override
    public void requestOtp(String userName, String searchUrl, String otpOption) {
        // A null user name leads straight to the login-failed message, with no request and no
        // change to loading. An empty name still goes to the server.
        if (userName != null) {
            view.setLoading(true);
            ApiClient2.getService().requestOtp(userName, searchUrl, otpOption)
                    .enqueue(new BaseCallback<SubmitResponse>(context) {
                        @Override
                        protected void onError(Throwable exception) {
                            view.setLoading(false);
                            view.showError(exception.getMessage());
                        }

                        @Override
                        protected void onApiError(ApiError error) {
                            view.setLoading(false);
                            view.showError(error.getMessage());
                        }

                        @Override
                        protected void onSuccess(SubmitResponse response) {
                            view.setLoading(false);
                            // There are three outcomes. If success is true, success is shown.
                            // Otherwise an error object, if present, supplies its message. A null
                            // response, or one with neither, falls back to the generic API-issue
                            // string.
                            if (response != null && response.getSuccess()) {
                                view.showSuccess(response.getSuccess());

                            } else if (response != null && response.getError() != null) {
                                view.showError(response.getError().getMessage());

                            } else {
                                view.showError(Localizer.getInstance().getString(R.string.api_issue));
                            }

                        }
                    });

        } else {
            view.showError(Localizer.getInstance().getString(R.string.toast_login_failed));

        }

    }

    @Override
    public void login(String userName, String password) {
        view.setLoading(true);

        // The account name comes from plain preferences and defaults to an empty string. requestId
        // is captured here because the header check in onSuccess must use the same id that was
        // sent.
        LoginRequest loginRequest = CommonUtils.buildLoginRequest(userName, password, PreferenceUtils.getString("accountName", ""));
        final String requestId = loginRequest.getRequestId();
        ApiClient2.getService().createToken(loginRequest).enqueue(new BaseCallback<LoginResponse>(context, true) {
            // onHeaders fills these fields and onSuccess reads them. If the headers have not
            // arrived first, both are still null when the hash check runs.
            private String createdOn;
            private String clientToken;

            @Override
            protected void onError(Throwable exception) {
                view.setLoading(false);
                view.onLoginFailed();
            }

            @Override
            protected void onApiError(ApiError error) {
                view.setLoading(false);
                view.onLoginFailed();

            }

            @Override
            public void onHeaders(Headers headers) {
                createdOn = headers.get(Localizer.getInstance().getString(R.string.response_created_on));
                clientToken = headers.get(Localizer.getInstance().getString(R.string.client_token));
            }

            @Override
            protected void onSuccess(LoginResponse response) {
                if (response == null || response.getError() != null) {
                    view.setLoading(false);
                    view.onLoginFailed();
                    return;
                }
                // The response is only trusted when the server headers match the request hash
                String hash = userName.concat(password).concat(requestId).concat("Employee");
                if (!TokenChecker.matchesHash(hash, createdOn, clientToken)) {
                    view.setLoading(false);
                    view.onLoginFailed();
                    return;
                }
                view.setLoading(false);
                AuthTokens authTokens = response.getCredentials();
                // Loading is already off at this point, so missing credentials or a missing user
                // end the flow without calling either onTokenReceived or onLoginFailed.
                if (authTokens == null || authTokens.getUser() == null) return;

                AppSession.getInstance().setCustomerName(userName);
                // The access token is the token type and the token joined by a space. For example,
                // "Bearer" and "abc" give "Bearer abc", and this string is saved under several
                // keys below.
                String access_token = authTokens.getTokenType() + " " + authTokens.getAccessToken();
                AppSession.getInstance().setAccessToken(access_token);
                AppSession.getInstance().setLanguage(authTokens.getSignalrToken());
                // A null acceptance flag is stored as false instead of throwing during unboxing.
                PreferenceUtils.putBoolean("is_terms_verified", Boolean.TRUE.equals(authTokens.getUser().getTandcAccepted()));


                SecurePreferences.getInstance().putString("access_token", access_token);
                SecurePreferences.getInstance().putString("access_token_base", access_token);
                SecurePreferences.getInstance().putString("refresh_token", authTokens.getRefreshToken());
                SecurePreferences.getInstance().putString("webapi_token", access_token);
                SecurePreferences.getInstance().putString("signal_r_token", authTokens.getSignalrToken());

                view.onTokenReceived(access_token);


            }
        });
    }
}
