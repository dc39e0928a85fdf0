/*
 * Wraps the app's Retrofit calls to the backend in static helpers that start a request and then
 * either write the result into the AppSession singleton or pass it to a caller's callback. Each
 * request is enqueued, so every method returns before its result arrives, and results reach
 * callers only through the session or the small callback interfaces declared here. Most calls read
 * the access token and center id from AppSession, but loadCenterInvoiceSettings reads them from
 * stored preferences. Two private helpers back showPosV2Alert, which restarts at the appointment
 * list once its dialog is confirmed.
 */
package com.cytevik.mpos.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.cytevik.mpos.R;
import com.cytevik.mpos.application.MposApplication;
import com.cytevik.mpos.model.AppConfig;
import com.cytevik.mpos.model.CashRegisterAssignment;
import com.cytevik.mpos.model.CenterTimeResponse;
import com.cytevik.mpos.model.GuestSettings;
import com.cytevik.mpos.model.GuestSettingsResponse;
import com.cytevik.mpos.model.InvoiceSettingsResponse;
import com.cytevik.mpos.model.Terminal2;
import com.cytevik.mpos.screens.appointmentlistnew.AppointmentListNewActivity;

import java.util.List;

import analytics.AnalyticsEvent;
import feedback.FeedbackItem;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import resources2.Localizer;
import app.session.AppSession;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @FileName : ApiUtils.java
 */
public class ApiUtils {

    /**
     * Receives the result of getCachedOrFetchSettings when no settings are cached.
     * onSettingsLoaded gets the fetched settings. onSettingsFailed covers a network failure, an
     * API error or a response that carries an error.
     */
    public interface SettingsCallback {
        void onSettingsLoaded(GuestSettings settings);
        void onSettingsFailed();
    }
    /**
     * Fetches the center's current time in the time zone timeZoneId. The callback runs only on a
     * successful, non-null response; errors and failures are dropped without calling back.
     */
    public static void fetchCenterTime(Context context, int timeZoneId, CenterTimeCallback callback) {
        String accessToken = AppSession.getInstance().getAccessToken();
        Call<CenterTimeResponse> centerTimeCall = ApiClient2.getService().getCenterCurrentTime(accessToken, timeZoneId);
        centerTimeCall.enqueue(new BaseCallback<CenterTimeResponse>(context) {
            @Override
            protected void onError(Throwable t) {
            }

            @Override
            protected void onApiError(ApiError error) {
            }

            @Override
            protected void onSuccess(CenterTimeResponse data) {
                if (data != null) {
                    // The time is stored in the session before the callback runs, so code run from
                    // the callback already sees the new value in AppSession.
                    AppSession.getInstance().setCenterTime(data.getCurrentCenterTime());
                    callback.onCenterTimeFetched(data.getCurrentCenterTime());
                }
            }
        });
    }

    public interface CenterTimeCallback {
        void onCenterTimeFetched(String centerTime);
    }
    /**
     * Looks up the cash register assigned to the current user at the current center. When the
     * server returns it without an error, it is selected in the session as a Terminal2. Nothing
     * happens if there is no session instance, and failures are only logged.
     */
    public static void fetchUserDetails(Context c) {
        if (AppSession.getInstance() != null) {
            String accessToken = AppSession.getInstance().getAccessToken();
            String centerId = AppSession.getInstance().getCenterId();
            // Prefers the signed-in employee and falls back to the stored "userId",
            // which is "" if none was saved.
            String userId = (AppSession.getInstance().getEmployee() != null) ? AppSession.getInstance().getEmployee().getId() : PreferenceUtils.getString("userId", "");
            Call<CashRegisterAssignment> call = ApiClient2.getService().getCurrentCashRegister(accessToken,userId, centerId);
            call.enqueue(new BaseCallback<CashRegisterAssignment>(c) {

                @Override
                protected void onError(Throwable e) {
                    AppLog.error(e.getMessage());
                }

                @Override
                protected void onApiError(ApiError error) {
                    AppLog.error(error.getMessage());
                }

                @Override
                protected void onSuccess(CashRegisterAssignment data) {
                    if (data != null) {
                        if (data.getError() == null) {
                            Terminal2 terminal2 = new Terminal2();
                            terminal2.setId(data.getCashRegisterId());
                            terminal2.setName(data.getName());
                            AppSession.getInstance().selectClient(terminal2, c);
                        } else {
                            AppLog.error(data.getError().getErrorMessage());
                        }
                    }
                }
            });
        }
    }
    /**
     * Returns the session's cached guest settings at once when present, without calling back.
     * Otherwise it starts a request and returns null right away. The settings then arrive only
     * through the callback and are cached in the session, so a later call returns them directly.
     * Callers must handle both a non-null return and a later callback.
     */
    public static GuestSettings getCachedOrFetchSettings(Context context,SettingsCallback callback,String accessToken,String CenterId) {
        if (AppSession.getInstance().getGuestSettings() != null) {
            return  AppSession.getInstance().getGuestSettings();
        } else {
            Call<GuestSettingsResponse> call = ApiClient2.getService().getGuestSettings(accessToken,CenterId);
            call.enqueue(new BaseCallback<GuestSettingsResponse>(context) {
                @Override
                protected void onError(Throwable e) {
                    callback.onSettingsFailed();
                }

                @Override
                protected void onApiError(ApiError error) {
                    callback.onSettingsFailed();
                }

                @Override
                protected void onSuccess(GuestSettingsResponse data) {
                    // A response with an error is reported through onSettingsFailed.
                    if (data.getError() == null) {
                        AppSession.getInstance().setGuestSettings(data.getGuestSettings());
                        callback.onSettingsLoaded(data.getGuestSettings());
                    } else {
                        callback.onSettingsFailed();
                    }
                }
            });
        }
        return null;
    }
    /**
     * Passes the server's app config to the callback only when it asks for a forced update. Any
     * other outcome ends silently, including a network failure or an exception while reading the
     * package info. The request sends two fixed numeric arguments, the Android release string and
     * the installed versionName.
     */
    public static void checkAppVersion(Context context, VersionCallback callback) {
        PreferenceUtils.getPreferences();
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String version = pInfo.versionName;
            String token = AppSession.getInstance().getAccessToken();
            Call<AppConfig> call = ApiClient2.getService().getAppSettingsForClient(token, 2, 2, Build.VERSION.RELEASE, version
            );
            // A plain Retrofit Callback hands over the whole Response, so the raw status code can
            // be checked here.
            call.enqueue(new Callback<AppConfig>() {
                @Override
                public void onResponse(Call<AppConfig> call, Response<AppConfig> response) {
                    // A 404 passes this check like a success. The callback still needs a non-null
                    // body with its force-update flag set.
                    if (response.isSuccessful() || response.raw().code() == 404) {
                        AppConfig data = response.body();
                        if (data != null && data.isAppForceUpdate()) {
                            callback.onVersionChecked(data);
                        }
                    }
                }

                @Override
                public void onFailure(Call<AppConfig> call, Throwable t) {

                }
            });
        } catch (Exception ignored) {}
    }
    public interface VersionCallback {
        void onVersionChecked(AppConfig config);
    }
    /**
     * Loads the center's invoice settings into several AppSession fields. The token comes from
     * SecurePreferences under "access_token", and the center id comes from plain preferences under
     * "CenterId", falling back to "" when unset. Errors are only logged and leave the session
     * unchanged.
     */
    public static void loadCenterInvoiceSettings(Context context) {
        SharedPreferences preferences = PreferenceUtils.getPreferences();
        SecurePreferences prefs = SecurePreferences.getInstance();
        String accessToken = prefs.getString("access_token");
        String centerId = preferences.getString("CenterId", "");
        Call<InvoiceSettingsResponse> invoiceSettingsCall = ApiClient2.getService().getInvoiceSettings(accessToken, centerId);
        invoiceSettingsCall.enqueue(new BaseCallback<InvoiceSettingsResponse>(context) {
            @Override
            protected void onError(Throwable e) {
                AppLog.info("getCenterInvoiceSettings error");
            }

            @Override
            protected void onApiError(ApiError error) {
                AppLog.info("getCenterInvoiceSettings error");
            }

            @Override
            protected void onSuccess(InvoiceSettingsResponse data) {
                // Each response field goes to a session setter as written: invoice settings into
                // the service catalog, the gateway into the payment processor config, the sign-up
                // URL into the device token, and the autopay flag into showAll.
                AppSession.getInstance().setServiceCatalog(data.getInvoiceSettings());
                AppSession.getInstance().setPaymentProcessorConfig(data.getPaymentGateway());
                AppSession.getInstance().setDeviceToken(data.getStripePaymentSignUpUrl());
                AppSession.getInstance().setShowAll(data.isAutopayEnabled());
                // The two derived flags are set only when the stored catalog is non-null. Ready
                // follows its enableSSG flag, and autoPrint follows its tip settings' enableTips.
                // A null catalog leaves both at their earlier values.
                if (AppSession.getInstance().getServiceCatalog() != null) {
                    AppSession.getInstance().setReady(AppSession.getInstance().getServiceCatalog().isEnableSSG());
                    AppSession.getInstance().setAutoPrint(AppSession.getInstance().getServiceCatalog().getTipSettings().isEnableTips());
                }
            }
        });
    }
    /**
     * Fetches the appointment feedback options and stores them as the session's cart items, but
     * only when that list exists and is empty. A null list, or one with any items, sends no
     * request. Failures are ignored and leave the list empty.
     */
    public static void syncServicesIfEmpty(Context context) {
        String accessToken = AppSession.getInstance().getAccessToken();
        List<FeedbackItem> services = AppSession.getInstance().getCartItems();
        if (services != null) {
            if (services.size() < 1) {
                Call<List<FeedbackItem>> call = ApiClient2.getService().getAppointmentFeedbackOptions(accessToken
                );
                call.enqueue(new BaseCallback<List<FeedbackItem>>(context) {
                    @Override
                    protected void onError(Throwable e) {
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                    }

                    @Override
                    protected void onSuccess(List<FeedbackItem> services) {
                        AppSession.getInstance().setCartItems(services);
                    }
                });
            }
        }
    }

    /**
     * Posts a batch of analytics events with the given token. The callback is built on the
     * application instance, so it needs no activity, and the outcome is only logged.
     */
    public static void sendAnalyticsEvents(String accessToken, List<AnalyticsEvent> lstAnalyticsEvents) {
        Call<Void> call = ApiClient2.getService().sendToUrl(accessToken, lstAnalyticsEvents);
        call.enqueue(new BaseCallback<Void>(MposApplication.getInstance()) {
            @Override
            protected void onError(Throwable e) {
                AppLog.info("Analytics api error");
            }

            @Override
            protected void onApiError(ApiError error) {
                AppLog.info("Analytics api error");
            }
            @Override
            protected void onSuccess(Void data) {
                AppLog.info("Analytics api success");
            }
        });
    }

    /**
     * finishAffinity closes this activity and those below it in the task with the same affinity,
     * and only then is the appointment list started. As a result, the back stack no longer leads
     * to the closed screens.
     */
    private static void restartToAppointmentList(AppCompatActivity activity) {
        if (activity != null) {
            activity.finishAffinity();
            Intent intent = new Intent(activity, AppointmentListNewActivity.class);
            activity.startActivities(new Intent[]{intent});
        }
    }

    private static void dismissAndRestart(AppCompatActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        restartToAppointmentList(activity);
    }

    /**
     * Shows the notice only when the activity exists, is in portrait and is not destroyed; in
     * landscape nothing is shown. The dialog cannot be cancelled, so its OK button is the only way
     * out, and it dismisses the dialog and restarts at the appointment list.
     */
    public static void showPosV2Alert(AppCompatActivity activity) {
        if (activity != null &&
                activity.getResources() != null &&
                activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT &&
                 !activity.isDestroyed()) {

            new AlertDialog.Builder(activity)
                    .setMessage(Localizer.getInstance().getString(R.string.enabling_posv2_default_alert))
                    .setCancelable(false)
                    .setPositiveButton(Localizer.getInstance().getString(R.string.ok), (dialog, which) ->
                            dismissAndRestart(activity, dialog, which))
                    .show();
        }
    }

}
