/*
 * Drives splash-screen startup and reports every outcome to the ISplashView given to the
 * constructor. Notifications, push registration and the Play services check act on the device at
 * once. App settings, token renewal, employee, roles and center date are requested asynchronously
 * through RestClient. Results go into the AppGlobals singleton, SharedPrefUtils and
 * SecurePreferences, which later calls read; getCurrentDateCenter, for instance, needs a token
 * already in AppGlobals. Network failures generally lead to the no-internet screen, while other
 * failures hide progress and report a login failure.
 */
package com.cytevik.mpos.presenter;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.cytevik.mpos.R;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.fitnessmodule.utils.FitnessAppGlobal;
import com.cytevik.mpos.model.AppSettingsResponse;
import com.cytevik.mpos.model.CenterCurrentDateModel;
import com.cytevik.mpos.model.ClientApiRenewTokenRequest;
import com.cytevik.mpos.model.ClientApiRenewTokenResponse;
import com.cytevik.mpos.model.GetEmployeeResponse;
import com.cytevik.mpos.model.GetEmployeeRolesResponse;
import com.cytevik.mpos.model.LoginResponse;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.services.GCMRegistrationIntentService;
import com.cytevik.mpos.util.SecurePreferences;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.SharedPrefUtils;
import com.cytevik.mpos.util.Trace;
import com.cytevik.mpos.util.Utilities;
import com.cytevik.mpos.view.ISplashView;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.identity.Registration;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashPresenter implements ISplashPresenter {

    /**
     * Receives the result of every asynchronous call below; these callbacks have no other way to
     * report back.
     */
    private final ISplashView view;

    public SplashPresenter(ISplashView view) {
        this.view = view;
    }

    @Override
    public void cancelAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Any exception from cancelAll is swallowed so startup goes on.
        try {
            manager.cancelAll();
        } catch (Exception e) {
            /**
             * Ignore
             */
        }
    }

    /**
     * Reads the installed version name, identifies the stored user to Intercom, then requests
     * settings through the private overload. If the package lookup fails, only a stack trace is
     * printed, no request is made and the view gets no callback.
     */
    @Override
    public void getAppSettings(Context applicationContext) {

        final SharedPreferences preferences = SharedPrefUtils.getPreferences();

        try {
            PackageInfo pInfo = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0);
            String version = pInfo.versionName;
            String at = AppGlobals.getInstance().getAccessToken();
            // Intercom is given an identified user only when both an access token and a stored
            // "userId" exist.
            if (at != null) {
                String intercomUserId = preferences.getString("userId", null);
                if (intercomUserId != null) {
                    Intercom.client().registerIdentifiedUser(new Registration().withUserId(intercomUserId));
                }
            }
            // The first argument, 2, is the platform id; the overload also passes its own literal
            // 2 as a separate argument.
            getAppSettings(2, Build.VERSION.RELEASE, version, at);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerGCM(Context applicationContext) {
        Intent intent = new Intent(applicationContext, GCMRegistrationIntentService.class);
        // From Android 8.0 the service is started as a foreground service, which obliges it to
        // call startForeground soon after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            applicationContext.startForegroundService(intent);
        } else {
            applicationContext.startService(intent);
        }
    }

    @Override
    public void checkGooglePlayServices(Context applicationContext) {
        int code = GooglePlayServicesUtil.isGooglePlayServicesAvailable(applicationContext);
        if (code != ConnectionResult.SUCCESS) {
            // A recoverable error code goes to the view so it can offer a resolution. Any other
            // code shows a fixed unsupported message.
            if (GooglePlayServicesUtil.isUserRecoverableError(code)) {
                view.showGooglePlayError(code);
            } else {
                view.showError(R.string.play_service_not_supported);
            }
        } else {
            view.onPlayServiceAvailable();
        }
    }

    private void getAppSettings(int platformId, String osVersion, String appVersion, String accessToken) {
        RestClient.get().getAppSettings(accessToken, 2, platformId, osVersion, appVersion).enqueue(new Callback<AppSettingsResponse>() {
            @Override
            public void onResponse(Call<AppSettingsResponse> call, Response<AppSettingsResponse> response) {
                // A 404 is handled like success. Retrofit gives a null body for non-2xx responses,
                // so null settings are stored and login is launched.
                if (response.isSuccessful() || response.raw().code() == 404) {
                    final AppSettingsResponse appSettingsResponse = response.body();
                    AppGlobals.getInstance().setAppSettingsResponse(appSettingsResponse);
                    if (appSettingsResponse != null && appSettingsResponse.isAppForceUpdate()) {
                        view.startUpdateActivity(appSettingsResponse);
                    } else {
                        view.launchLogin();
                    }
                } else {
                    view.launchLogin();
                }
            }

            @Override
            public void onFailure(Call<AppSettingsResponse> call, Throwable t) {
                // Only an unknown host leads to the no-internet screen. Timeouts and refused
                // connections show an error and still launch login, unlike
                // apiErrorThrowableHandling.
                if (t instanceof UnknownHostException) {
                    view.showNoInternetActivity();
                } else {
                    view.showError(R.string.unable_to_get_app_settings);
                    view.launchLogin();
                }
            }
        });
    }

    /**
     * An unreachable host, refused connection or timeout keeps stored credentials. Any other throwable clears the Intercom
     * identity, password, tokens and role name, forcing a fresh login.
     */
    private void apiErrorThrowableHandling(Throwable t, Context applicationContext) {
        view.showProgressDialog(false);
        if (t instanceof UnknownHostException || t instanceof ConnectException || t instanceof SocketTimeoutException) {
            view.showNoInternetActivity();
        } else {
            Intercom.client().reset();
            SharedPreferences.Editor prefsEditor = SharedPrefUtils.getPreferences().edit();
            prefsEditor.remove("userId").apply();
            // Credentials are overwritten with empty strings rather than removed, so later reads
            // get "" instead of a missing value.
            SecurePreferences.getInstance().putString("password", "");
            SecurePreferences.getInstance().putString("access_token", "");
            SecurePreferences.getInstance().putString("signal_r_token", "");
            prefsEditor.remove("roleName").apply();
            view.onLoginFailed();
        }
    }

    /**
     * Uses only the view and ignores its other parameters. Unlike the throwable path, it leaves
     * stored credentials in place.
     */
    private void apierrorHandling(Context applicationContext, String oldAccessToken, String accountName, APIError error, boolean isReset) {
        view.showProgressDialog(false);
        view.onRefreshTokenLoginFailedWithError();
    }

    private void successCall(Context applicationContext, LoginResponse loginResponse, String accountName) {
        Trace.d("refreshToken Is Authenticated : " + loginResponse.isAuthenticated());

        if (loginResponse.isAuthenticated()) {
            Utilities.saveLoginData(loginResponse, accountName);
            SharedPreferences preferences = SharedPrefUtils.getPreferences();
            // Builds the header value from the response's own token type, for example "bearer" and
            // "abc" give "bearer abc".
            String accessToken = loginResponse.getTokenType() + " " + loginResponse.getAccessToken();
            String signalRToken = loginResponse.getSignalRToken();
            AppGlobals.getInstance().setSignalRToken(signalRToken);
            // The SignalR token is kept both in memory and in secure storage.
            SecurePreferences.getInstance().putString("signal_r_token", signalRToken);

            String intercomUserId = preferences.getString("userId", null);
            view.onLoginSuccess(accessToken, loginResponse.getUserId(), intercomUserId);
        } else {
            view.showProgressDialog(false);
            view.onLoginFailed();
            view.showErrorToast(applicationContext.getResources().getString(R.string.toast_login_failed));
        }
    }

    /**
     * Unlike successCall, the header prefix is always lowercase "bearer " and no SignalR token is
     * handled.
     */
    private void successCallNew(Context applicationContext, ClientApiRenewTokenResponse clientApiRenewTokenResponse, String accountName) {
        Trace.d("refreshToken Is Authenticated : " + (clientApiRenewTokenResponse.getAccessToken() != null));

        if (clientApiRenewTokenResponse.getAccessToken() != null) {
            Utilities.saveLoginDataNew(clientApiRenewTokenResponse, accountName);
            SharedPreferences preferences = SharedPrefUtils.getPreferences();
            String accessToken = "bearer " + clientApiRenewTokenResponse.getAccessToken();
            String intercomUserId = preferences.getString("userId", null);
            view.onLoginSuccess(accessToken, clientApiRenewTokenResponse.getUserId(), intercomUserId);
        } else {
            view.showProgressDialog(false);
            view.onLoginFailed();
            view.showErrorToast(applicationContext.getResources().getString(R.string.toast_login_failed));
        }
    }

    /**
     * Not part of ISplashPresenter. oldAccessToken must be non-null, because contains() is called
     * on it right away.
     */
    public void renewToken(final Context applicationContext, final String oldAccessToken, final String accountName) {
        String token = oldAccessToken;
        if (token.contains("bearer ")) {
            token = token.substring(7);
        }
        ClientApiRenewTokenRequest refreshTokenRequest = new ClientApiRenewTokenRequest();
        refreshTokenRequest.setToken(token);

        final String finalOldAccessToken = oldAccessToken;
        RestClient.get().renewToken(refreshTokenRequest).enqueue(new ApiCallback<ClientApiRenewTokenResponse>(applicationContext) {
            @Override
            protected void onSuccess(ClientApiRenewTokenResponse clientApiRenewTokenResponse) {
                // A null token goes straight to successCallNew's failure branch. This skips the
                // AppGlobals update, the retry reset and the logged-in flag.
                if (clientApiRenewTokenResponse.getAccessToken() == null) {
                    successCallNew(applicationContext, clientApiRenewTokenResponse, accountName);
                    return;
                }
                // The token is stored before successCallNew notifies the view, so the view's
                // success handling can read it.
                AppGlobals.getInstance().setCenterAccessToken(clientApiRenewTokenResponse.getAccessToken());
                successCallNew(applicationContext, clientApiRenewTokenResponse, accountName);
                Utilities.resetLoginRetry();
                // Setting this flag last lets TokenAuthenticator renew tokens on later 401s, since
                // it acts only while the flag is true.
                SharedPrefUtils.putBoolean("is_loggedin", true);
            }

            @Override
            protected void onApiError(APIError error) {
                // API errors keep stored credentials. Throwables that are not network errors go
                // through the credential-clearing handler below.
                apierrorHandling(applicationContext, finalOldAccessToken, accountName, error, false);
            }

            @Override
            protected void onApiError(Throwable t) {
                apiErrorThrowableHandling(t, applicationContext);
            }
        });
    }

    @Override
    public void getLoggedInEmployee(final Context applicationContext, String access_token, String empid) {

        Call<GetEmployeeResponse> employeeFetch = RestClient.get().getEmployee(access_token, empid);
        employeeFetch.enqueue(new ApiCallback<GetEmployeeResponse>(applicationContext) {
            @Override
            protected void onApiError(APIError error) {
                view.showProgressDialog(false);
                view.onLoginFailed();
            }

            @Override
            protected void onApiError(Throwable t) {
                view.showProgressDialog(false);
                view.onLoginFailed();
            }

            @Override
            protected void onSuccess(GetEmployeeResponse employeeget) {
                // Counts as a failure when the body reports an error or carries no employee, even
                // if the HTTP call succeeded.
                if (employeeget.getError() == null && employeeget.getEmployee() != null) {
                    view.onGetLoggedInEmployee(employeeget.getEmployee());
                } else {
                    view.showProgressDialog(false);
                    view.onLoginFailed();
                }
            }
        });
    }

    @Override
    public void getEmployeeRoleSettings(final Context context, final String accessToken, String employeeId, String type) {
        // Started before and independently of the request below; this method does not wait on it.
        FitnessAppGlobal.INSTANCE.employeeRolesForAcrossCenter(context, accessToken, type);
        // type is sent in both the second and fourth positions, along with a literal true.
        Call<GetEmployeeRolesResponse> employeeRolesResponseCall = RestClient.get().getEmployeeRoleSettings(accessToken, type, employeeId, type, true);

        employeeRolesResponseCall.enqueue(new ApiCallback<GetEmployeeRolesResponse>(context) {
            @Override
            protected void onApiError(APIError error) {
                view.showProgressDialog(false);
            }

            @Override
            protected void onApiError(Throwable t) {
                view.showProgressDialog(false);
            }

            @Override
            protected void onSuccess(GetEmployeeRolesResponse getEmployeeRolesResponse) {
                view.showProgressDialog(false);
                // A null or empty role list only hides progress, so the view gets no success
                // callback. Errors likewise only hide progress.
                if (getEmployeeRolesResponse.getSecurityRoles() != null && getEmployeeRolesResponse.getSecurityRoles().size() > 0) {
                    AppGlobals.getInstance().setSecurityRoles(getEmployeeRolesResponse.getSecurityRoles());
                    // The view is notified before initPermissions runs. Anything the callback does
                    // synchronously sees permissions from before this response.
                    view.onGetEmployeeRolesSuccess();
                    RoleManager.getInstance().initPermissions(getEmployeeRolesResponse.getSecurityRoles());
                }
            }
        });
    }

    @Override
    public void getCurrentDateCenter(final Context applicationContext, int centreId) {
        // Uses the token already held in AppGlobals rather than a parameter, so login or renewal
        // must have stored it first.
        String accessToken = AppGlobals.getInstance().getAccessToken();
        Call<CenterCurrentDateModel> centerCurrentDateModelCall = RestClient.get().getCenterCurrentDate(accessToken,centreId);
        centerCurrentDateModelCall.enqueue(new ApiCallback<CenterCurrentDateModel>(applicationContext) {
            @Override
            protected void onApiError(APIError error) {
                view.onGetCenterDateCall(false);
            }

            @Override
            protected void onApiError(Throwable t) {
                view.onGetCenterDateCall(false);
            }

            @Override
            protected void onSuccess(CenterCurrentDateModel getEmployeeResponse) {
                // Each path in this callback reports true or false, so the view can always move on
                // from waiting for the center date.
                if (getEmployeeResponse != null) {
                    AppGlobals.getInstance().setCurrentDateCenterAPi(getEmployeeResponse.getCurrentCenterTime());
                    view.onGetCenterDateCall(true);
                }else{
                    view.onGetCenterDateCall(false);
                }
            }
        });

    }

}
