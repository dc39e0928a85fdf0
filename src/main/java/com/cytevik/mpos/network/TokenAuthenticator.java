/*
 * Handles 401 responses from OkHttp for a logged-in user who holds a stored access token. It
 * strips a "bearer " prefix, calls the renew-token endpoint synchronously and saves the new token.
 * It then returns a copy of the failed request carrying the new Authorization header, which OkHttp
 * sends again. A static per-URL counter, locked by synchronizing on the map, limits this: the
 * first 401 on a URL renews, and a 401 on that retried request logs out. Returning null tells
 * OkHttp to stop and hand the 401 response to the caller.
 */
package com.cytevik.mpos.network;

import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.ClientApiRenewTokenRequest;
import com.cytevik.mpos.model.ClientApiRenewTokenResponse;
import com.cytevik.mpos.model.LoginResponse;
import com.cytevik.mpos.util.SharedPrefUtils;
import com.cytevik.mpos.util.Trace;
import com.cytevik.mpos.util.Utilities;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {

    /**
     * Counts 401 responses per full request URL, query string included. Once a URL is at 1, a
     * 401 on its retried request logs out instead of renewing.
     */
    public static HashMap<String, Integer> cachedFailedRequestMap = new HashMap<String, Integer>();

    @Override
    public Request authenticate(Route route, Response response) throws IOException {

        // Defaults to 3 when unset and is only written to the trace log below.
        int retryCount = SharedPrefUtils.getInt("networcall_retry", 3);

        String oldAccessToken = AppGlobals.getInstance().getAccessToken();
        // The map is static, so this lock is shared by every instance. Concurrent 401s on OkHttp
        // threads update counters and run the renew call one at a time.
        synchronized (cachedFailedRequestMap) {
        // Every condition must hold: a non-empty token, a 401 status and the "is_loggedin" flag
        // set. Otherwise the method falls through to return null without renewing.
        if ((oldAccessToken != null && !TextUtils.isEmpty(oldAccessToken)) && (response.code() == 401 && SharedPrefUtils.getBoolean("is_loggedin", false))) {
            String responseUrl = response.request().url().toString();
            // With no prior response this is a first attempt, not a retry built here, so an old
            // count is cleared. Without this, a URL that failed once earlier would log out on its
            // next 401 instead of renewing.
            if (response.priorResponse() == null) {
                cachedFailedRequestMap.remove(responseUrl);
            }
            // Example: the first 401 on /orders finds no entry, stores 1 and renews. The retry
            // also gets 401, carries a prior response, keeps its count of 1 and reaches this
            // logout branch.
            if (cachedFailedRequestMap.get(responseUrl) != null && cachedFailedRequestMap.get(responseUrl) == 1) {
                Trace.d("401 error >>>>>>>> " + "logout for " + " 401 error");
                Utilities.logout();
                return null;
            } else {
                Trace.d("401 error >>>>>>>> " + "Tone expiry called " + responseUrl);

                if (cachedFailedRequestMap.get(responseUrl) != null) { //We have someone with 401
                    //Increment the failure counter for this URL
                    cachedFailedRequestMap.put(responseUrl, cachedFailedRequestMap.get(responseUrl) + 1);

                } else {
                    cachedFailedRequestMap.put(responseUrl, 1);  //First 401 for this URL
                }

                String accountName = SharedPrefUtils.getString("accountName", "");
                // substring(7) drops the seven characters of "bearer " so the renew request gets
                // the bare token.
                if (oldAccessToken.contains("bearer ")) {
                    oldAccessToken = oldAccessToken.substring(7);
                }
                ClientApiRenewTokenRequest refreshTokenRequest = new ClientApiRenewTokenRequest();
                refreshTokenRequest.setToken(oldAccessToken);

                // Runs synchronously on the calling OkHttp thread while holding the map lock, so
                // other 401s wait until it finishes.
                retrofit2.Response<ClientApiRenewTokenResponse> renewResponse = RestClient.get().renewToken(refreshTokenRequest).execute();
                int networcall_retry = SharedPrefUtils.getInt("networcall_retry", 3);
                // The stored counter goes up on every renew attempt, whether or not it succeeds.
                SharedPrefUtils.putInt("networcall_retry", ++networcall_retry);
                // A non-200 status or an empty body skips this block and returns null, so the 401
                // reaches the caller without a logout.
                if (renewResponse != null && renewResponse.body() != null && renewResponse.code() == 200) {
                    AppGlobals.getInstance().setCenterAccessToken(renewResponse.body().getAccessToken());
                    String refreshedToken = "bearer " + renewResponse.body().getAccessToken();

                    successCallNew(renewResponse.body(), accountName);
                    Trace.d("401 error >>>>>>>> " + "Token retry status " + renewResponse.code());
                    Trace.d("401 error >>>>>>>> " + "Token retry count " + retryCount);
                    if (refreshedToken == null) {
                        // Couldn't refresh the token, so we return null, which propagates the 401 failure to the caller
                        return null;
                    }
                    // header() replaces any Authorization value already on the original request
                    // rather than adding a second one.
                    return OkHttp3Instrumentation.build(response.request().newBuilder().header("Authorization", refreshedToken));

                }
            }
        }
        }
        return null;
    }

    /**
     * Persists the renewed login data only when the response carries a token.
     */
    private void successCallNew(ClientApiRenewTokenResponse clientApiRenewTokenResponse, String accountName) {
        if (clientApiRenewTokenResponse.getAccessToken() != null) {
            Utilities.saveLoginDataNew(clientApiRenewTokenResponse, accountName);
        }
    }

    /**
     * Persists login data only when the response reports the user as authenticated.
     */
    private void successCall(LoginResponse loginResponse, String accountName) {
        Trace.d("refreshToken Is Authenticated : " + loginResponse.isAuthenticated());

        if (loginResponse.isAuthenticated()) {
            Utilities.saveLoginData(loginResponse, accountName);

        }
    }
}
