/*
 * Wraps a set of REST requests for the point-of-sale client and stores their results in the
 * AppGlobals singleton, which serves as the shared cache between screens. Most methods read the
 * access token and center id from AppGlobals or saved preferences, enqueue an asynchronous
 * Retrofit call, and on success write the parsed result back into AppGlobals. Some methods also
 * report results through the small listener interfaces declared here. The settings getters return
 * a cached value at once when AppGlobals already holds one. Otherwise they return null while the
 * request runs, so callers must take the value from the listener or read AppGlobals later. Most
 * error paths only log or do nothing.
 */
package com.cytevik.mpos.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import analytics.AnalyticsEvent;
import com.cytevik.mpos.R;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.application.MposApplication;
import com.cytevik.mpos.model.AppSettingsResponse;
import com.cytevik.mpos.model.AssignCashRegisterResponse;
import com.cytevik.mpos.model.Terminal2;
import com.cytevik.mpos.model.CenterCurrentDateModel;
import com.cytevik.mpos.model.GetCenterSettingsResponseModel;
import com.cytevik.mpos.model.GuestSettings;
import com.cytevik.mpos.model.GuestSettingsResponse;
import com.cytevik.mpos.model.InvoiceSettingsResponse;
import com.cytevik.mpos.model.LoginResponse;
import com.cytevik.mpos.model.Settings;
import com.cytevik.mpos.model.feedback.FeedbackResponseModelNew;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.screens.appointmentlistnew.AppointmentListNewActivity;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.identity.Registration;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class APIUtilities {


    /**
     * Receives the outcome of a guest settings request, with exactly one of the two methods called
     * per request. Neither method is called when the settings come straight from the AppGlobals
     * cache.
     */
    public interface GuestSettingsListener {
        void onGetGuestSettings(GuestSettings guestSettings);

        void onGetGuestSettingsFailure();
    }

    /**
     * This method will check for Guest Setting to be already present in AppGlobals. If not, it will make an API call to fetch them.
     * After a successful API call, it will store the response in AppGlobals and return the same.
     *
     * @param context            {@link Context} a valid context
     * @param guestSettingsApiFailure {@link GuestSettingsListener} listener for response or failure
     * @param token              {@link String} access token of logged-in user
     * @param centerId           {@link String} center id of logged-in user
     * @return {@link GuestSettings} if guest settings are found in AppGlobals, else `null`
     */
    public static GuestSettings getGuestSettings(Context context, final GuestSettingsListener guestSettingsApiFailure,
                                                 String token, String centerId) {

        // A cached value short-circuits the request: the caller gets it as the return value and
        // the listener is not called. With no cache, the request is enqueued and the method falls
        // through to return null, so the result arrives only through the listener.
        if (AppGlobals.getInstance().getGuestSettings() == null) {
            Call<GuestSettingsResponse> getGuestSettings = RestClient.get().getGuestSettings(token, centerId);
            getGuestSettings.enqueue(new ApiCallback<GuestSettingsResponse>(context) {
                @Override
                protected void onSuccess(GuestSettingsResponse response) {
                    // Only an error-free response is cached and passed to the listener. With a
                    // response error, the cache is not touched and the listener is told of the
                    // failure, so the next call sends the request again.
                    if (response.getError() == null) {
                        AppGlobals.getInstance().setGuestSettings(response.getGuestSettings());
                        guestSettingsApiFailure.onGetGuestSettings(response.getGuestSettings());
                    } else {
                        guestSettingsApiFailure.onGetGuestSettingsFailure();
                    }
                }

                // The API error path and the transport failure path report the same bare failure
                // to the listener, so the listener cannot tell them apart.
                @Override
                protected void onApiError(APIError error) {
                    guestSettingsApiFailure.onGetGuestSettingsFailure();
                }

                @Override
                protected void onApiError(Throwable t) {
                    guestSettingsApiFailure.onGetGuestSettingsFailure();
                }
            });
        } else {
            return AppGlobals.getInstance().getGuestSettings();
        }
        return null;
    }

    /**
     * Api to get call Feedback options
     *
     * @param context {@link Context} Valid context
     */
    public static void getCallFeedbackOptions(Context context) {
        String token = AppGlobals.getInstance().getAccessToken();
        List<FeedbackResponseModelNew> feedbackResponseModelNewList = AppGlobals.getInstance().getFeedbackResponseModelNewList();
        // The request is sent only when AppGlobals holds a list that is empty; a null list and a
        // list with any entries both skip it. On success the returned list replaces the stored
        // one, and errors leave it unchanged.
        if (feedbackResponseModelNewList != null && feedbackResponseModelNewList.size() < 1) {
            Call<List<FeedbackResponseModelNew>> getCallFeedback = RestClient.get().getFeedbackOptions(token);
            getCallFeedback.enqueue(new ApiCallback<List<FeedbackResponseModelNew>>(context) {
                @Override
                protected void onSuccess(List<FeedbackResponseModelNew> responseModels) {
                    AppGlobals.getInstance().setFeedbackResponseModelNewList(responseModels);
                }

                @Override
                protected void onApiError(APIError error) {
                    // Do Nothing
                }

                @Override
                protected void onApiError(Throwable t) {
                    // Do Nothing
                }
            });
        }
    }

    /**
     * Follows the same cache-or-fetch pattern as getGuestSettings: returns cached Settings at
     * once, or else enqueues the request and returns null. It takes an activity because a
     * successful response may show a dialog and restart the task.
     */
    public static Settings getCenterSettings(AppCompatActivity context) {
        String token = AppGlobals.getInstance().getAccessToken();
        String centerId = AppGlobals.getInstance().getCenterId();

        if (AppGlobals.getInstance().getSettings() == null) {
            // The center id is passed for two parameters of the same request.
            Call<GetCenterSettingsResponseModel> getCallFeedback =
                    RestClient.get().getCenterSettings(token, centerId, centerId);
            getCallFeedback.enqueue(new ApiCallback<GetCenterSettingsResponseModel>(context) {
                @Override
                protected void onSuccess(GetCenterSettingsResponseModel responseModels) {
                    if (responseModels.getError() == null) {
                        AppGlobals.getInstance().setSettings(responseModels.getSettings());
                        AppGlobals.getInstance().setGetCenterSettingsResponseModel(responseModels);
                        // isPosV2Enabled is false when the response carries no settings object, so
                        // a missing settings object never leads to the dialog.
                        boolean isPosV2Enabled = responseModels.getSettings() != null &&
                                responseModels.getSettings().isEnablePointOfSaleV2InDevice();
                        // The dialog appears only while no "is_v2_pos_enable" key is saved and
                        // only on a tablet-sized screen. Pressing OK stores that key, so later
                        // successful responses skip the dialog.
                        if (!SharedPrefUtils.contains("is_v2_pos_enable")
                                && isPosV2Enabled && Utilities.isTabletScreen(context)) {
                            APIUtilities.showOrientationAlertDialog(context, isPosV2Enabled);
                        }
                    }
                }

                @Override
                protected void onApiError(APIError error) {
                    Trace.e("getCenterSettings on Api error"+error.getMessage());
                }

                @Override
                protected void onApiError(Throwable t) {
                    Trace.e("getCenterSettings on Throwable error"+t.getMessage());
                }
            });
        } else {
            return AppGlobals.getInstance().getSettings();
        }
        return null;
    }

    /**
     * Closes every activity in the current task affinity, then starts AppointmentListNewActivity
     * as the new entry point. Does nothing for a null activity.
     */
    private static void getPreviousState(AppCompatActivity context) {
        if (context != null) {
            context.finishAffinity();
            Intent intent = new Intent(context, AppointmentListNewActivity.class);
            context.startActivities(new Intent[]{intent});
        }
    }

    /**
     * Shows a non-cancelable dialog whose only button is OK. Pressing it stores the POS v2 flag,
     * dismisses the dialog and restarts at the appointment list. The flag is saved before the
     * restart so that the check in getCenterSettings finds it on the next run.
     */
    private static void showOrientationAlertDialog(AppCompatActivity context, final boolean isPosV2Enabled) {
        AlertDialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.enabling_posv2_default_alert))
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.ok), (dialog1, id) -> {
                    SharedPrefUtils.putBoolean("is_v2_pos_enable", isPosV2Enabled);
                    dialog1.dismiss();
                    getPreviousState(context);
                });

        dialog = builder.create();
        dialog.show();
    }


    /**
     * Always sends the request, with no cache check. It uses the token from SecurePreferences and
     * the saved center id, which is an empty string when none is saved. On success it overwrites
     * the invoice settings, payment gateway settings, the Stripe sign-up URL and the autopay flag
     * in AppGlobals; failures are only logged.
     */
    public static void getCenterInvoiceSettings(Context context) {
        SharedPreferences pref = SharedPrefUtils.getPreferences();
        String token = SecurePreferences.getInstance().getString("access_token");
        String centerID = pref.getString("CenterId", "");
        Call<InvoiceSettingsResponse> invoiceSettingsResponseCall = RestClient.get().getCenterInvoiceSettings(token, centerID);
        invoiceSettingsResponseCall.enqueue(new ApiCallback<InvoiceSettingsResponse>(context) {
            @Override
            protected void onSuccess(InvoiceSettingsResponse invoiceSettingsResponse) {
                // now setting invoice settings into AppGlobals class
                AppGlobals.getInstance().setInvoiceSettings(invoiceSettingsResponse.getInvoiceSettings());
                AppGlobals.getInstance().setPaymentGatewaySettings(invoiceSettingsResponse.getPaymentGateway());
                AppGlobals.getInstance().setStripePaymentSignUpUrl(invoiceSettingsResponse.getStripePaymentSignUpUrl());
                AppGlobals.getInstance().setAutoPayEnabled(invoiceSettingsResponse.isAutopayEnabled());
                // The SSG and tips flags are derived from the invoice settings just stored. When
                // the response has no invoice settings, both flags keep their previous values.
                if (AppGlobals.getInstance().getInvoiceSettings() != null) {
                    AppGlobals.getInstance().setSsgEnabled(AppGlobals.getInstance().getInvoiceSettings().isEnableSSG());
                    AppGlobals.getInstance().setTipsEnabled(AppGlobals.getInstance().getInvoiceSettings().getTipSettings().isEnableTips());
                }
            }

            @Override
            protected void onApiError(APIError error) {
                Trace.d("getCenterInvoiceSettings error");
            }

            @Override
            protected void onApiError(Throwable t) {
                Trace.d("getCenterInvoiceSettings error");
            }
        });
    }

    /**
     * Receives the center-scoped token pair on success, or a failure notice with no detail from
     * either error path.
     */
    public interface RefereshTokenCenterResponse {
        public void onRefreshToken(String token, String signalRToken);

        public void onTokenFailed();
    }

    /**
     * Exchanges the stored access token for one scoped to the given center. The new access token
     * is saved in AppGlobals as the center access token before the listener receives it together
     * with the SignalR token.
     */
    public static void getRefreshTokenCenter(Context context, final RefereshTokenCenterResponse refereshTokenCenterResponse, String centerId) {
        String token = SecurePreferences.getInstance().getString("access_token");
        Call<LoginResponse> refereshTokenWiseCenter = RestClient.get().getRefereshTokenCenterWise(token, centerId);
        refereshTokenWiseCenter.enqueue(new ApiCallback<LoginResponse>(context) {
            @Override
            protected void onSuccess(LoginResponse loginResponse) {

                AppGlobals.getInstance().setCenterAccessToken(loginResponse.getAccessToken());
                refereshTokenCenterResponse.onRefreshToken(loginResponse.getAccessToken(), loginResponse.getSignalRToken());
            }

            @Override
            protected void onApiError(APIError error) {
                Trace.d("getCenterInvoiceSettings error");
                refereshTokenCenterResponse.onTokenFailed();

            }

            @Override
            protected void onApiError(Throwable t) {
                Trace.d("getCenterInvoiceSettings error");
                refereshTokenCenterResponse.onTokenFailed();
            }
        });

    }

    /**
     * Receives the center's current time as the string returned by the server.
     */
    public interface CenterDateChangeListner {
        public void getcenterDate(String getcenterDate);
    }

    /**
     * Fetches the current time for the center with the given numeric id. The value is stored in
     * AppGlobals before the listener is called. On a null body or either error path, nothing is
     * stored and the listener is never called, so callers get no signal in those cases.
     */
    public static void getCurrentDateCenter(Context context, int ID, final CenterDateChangeListner centerDateChangeListner) {

        String token = AppGlobals.getInstance().getAccessToken();
        Call<CenterCurrentDateModel> centerCurrentDateModelCall = RestClient.get().getCenterCurrentDate(token, ID);
        centerCurrentDateModelCall.enqueue(new ApiCallback<CenterCurrentDateModel>(context) {
            @Override
            protected void onSuccess(CenterCurrentDateModel responseModels) {
                if (responseModels != null) {
                    AppGlobals.getInstance().setCurrentDateCenterAPi(responseModels.getCurrentCenterTime());
                    centerDateChangeListner.getcenterDate(responseModels.getCurrentCenterTime());
                }

            }

            @Override
            protected void onApiError(APIError error) {

            }

            @Override
            protected void onApiError(Throwable t) {

            }
        });
    }


    public interface GetAppSettingListner {
        public void onAppSetting(AppSettingsResponse appSettingsResponse);
    }

    /**
     * Registers the logged-in user with Intercom and fetches app settings; the listener is
     * notified only when a force update is required.
     */
    public static void getAppSetting(Context context, final GetAppSettingListner getAppSettingListner) {
        SharedPreferences prefs = SharedPrefUtils.getPreferences();
        try {
            String appName;
            // The app's version name from the package manager is sent as the app name parameter.
            // If this lookup throws, the outer catch swallows the exception and no request is
            // sent.
            appName = (context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            String token = AppGlobals.getInstance().getAccessToken();
            // Intercom registration happens only when both an access token and a saved user id
            // exist. The settings request is sent either way, possibly with a null token.
            if (null != token) {
                String uid = prefs.getString("userId", null);
                if (uid != null) {
                    Intercom.client().registerIdentifiedUser(new Registration().withUserId(uid));
                }
            }
            Call<AppSettingsResponse> appSettingsAPI = RestClient.get().getAppSettings(token, 2, 2, Build.VERSION.RELEASE, appName);
            // A plain Retrofit callback is used here instead of ApiCallback, so the response is
            // checked by hand below and transport failures are ignored.
            appSettingsAPI.enqueue(new Callback<AppSettingsResponse>() {
                @Override
                public void onResponse(Call<AppSettingsResponse> call, Response<AppSettingsResponse> response) {
                    // The listener is called only for a non-null body whose force update flag is
                    // set; every other outcome is dropped without notice.
                    if (response.isSuccessful() || response.raw().code() == 404) {
                        AppSettingsResponse appSettingsResponse = response.body();
                        if (appSettingsResponse != null && appSettingsResponse.isAppForceUpdate()) {
                            getAppSettingListner.onAppSetting(appSettingsResponse);
                        }
                    }
                }

                @Override
                public void onFailure(Call<AppSettingsResponse> call, Throwable t) {

                }
            });

        } catch (Exception e) {
        }

    }

    /**
     * Will get current cash registry of logged in employee
     *
     * @param context
     */
    public static void getCurrentCashRegister(final Context context) {
        if (AppGlobals.getInstance() != null) {

            String token = AppGlobals.getInstance().getAccessToken();
            String centerId = AppGlobals.getInstance().getCenterId();
            String employeeId = null;
            // The employee id comes from the logged-in employee in AppGlobals, falling back to the
            // saved userId, which is an empty string when not saved.
            if (AppGlobals.getInstance().getLoggedInEmployee() != null) {
                employeeId = AppGlobals.getInstance().getLoggedInEmployee().getId();
            } else {
                employeeId = SharedPrefUtils.getString("userId", "");
            }
            Call<com.cytevik.mpos.model.CashRegisterAssignment> getCurrentSelectedCashRegisterCall = RestClient.get().
                    getCurrentCashRegister(token, employeeId, centerId);
            getCurrentSelectedCashRegisterCall.enqueue(new ApiCallback<com.cytevik.mpos.model.CashRegisterAssignment>(context) {
                @Override
                protected void onSuccess(com.cytevik.mpos.model.CashRegisterAssignment response) {
                    if (response != null) {
                        if (response.getError() == null) {
                            // Only the assignment's id and name are copied into a new Terminal2,
                            // which becomes the selected cash register. A response carrying an
                            // error is logged and changes nothing.
                            Terminal2 cashRegister = new Terminal2();
                            cashRegister.setId(response.getCashRegisterId());
                            cashRegister.setName(response.getName());
                            AppGlobals.getInstance().setSelectedCashRegister(cashRegister, context);
                        } else {
                            Trace.e(response.getError().getErrorMessage());
                        }
                    }
                }

                @Override
                protected void onApiError(APIError error) {
                    Trace.e(error.getMessage());
                }

                @Override
                protected void onApiError(Throwable t) {
                    Trace.e(t.getMessage());
                }
            });
        }
    }


    /**
     * This method will call analytics api to save analytics events
     */
    public static void callAnalyticsApi(final String token, final List<AnalyticsEvent> eventData) {
        Call<Void> analyticsPostCall = RestClient.get().postAnalyticsEvents(token, eventData);
        // The application instance serves as the context, so this call needs no activity from the
        // caller. Every outcome is only logged, and the events are not sent again after an error.
        analyticsPostCall.enqueue(new ApiCallback<Void>(MposApplication.getInstance()) {
            @Override
            protected void onSuccess(Void aVoid) {
                Trace.d("Analytics api success");
            }

            @Override
            protected void onApiError(APIError error) {
                Trace.d("Analytics api error");
            }

            @Override
            protected void onApiError(Throwable t) {
                Trace.d("Analytics api error");
            }
        });
    }

}
