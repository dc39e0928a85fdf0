/*
 * Loads the current user's centre and organization settings from the server and stores each
 * response in the shared AppSession, with a few values also kept in preferences. Each fetch method
 * enqueues one request, and most of them pass its success or failure to the instance's
 * SettingsCallback once per request, so a full refresh produces many separate reports. refreshAll,
 * refreshAllWithFlags and refreshUserData launch groups of these fetches together, using the
 * token, centre id and user id held in the session and preferences, and none of them waits for
 * another. Managers live in three static slots; the one from getInstance uses a default callback
 * that opens the main screen or logs the user out.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.helpers.SettingsStore;
import app.session.AppSession;
import app.session.FeatureFlags;
import app.session.ServiceLabels;
import app.settings.model.OrgSettings;
import app.settings.model.SubscriberInfo;
import app.settings.model.SubscriberProfile;
import app.notifications.NotificationsResponse;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.AccountSettings;
import com.cytevik.mpos.model.AppointmentSettingsResponse;
import com.cytevik.mpos.model.CenterFeatureSettings;
import com.cytevik.mpos.model.CenterResponse;
import com.cytevik.mpos.model.CentersResponse;
import com.cytevik.mpos.model.DashboardSetting;
import com.cytevik.mpos.model.GetEmployeeResponse;
import com.cytevik.mpos.model.FeatureSettings;
import com.cytevik.mpos.model.GatewaySettingsResponse;
import com.cytevik.mpos.model.GeneralSettings;
import com.cytevik.mpos.model.GeofenceSettings;
import com.cytevik.mpos.model.GuestSettings;
import com.cytevik.mpos.model.HolidayCalendar;
import com.cytevik.mpos.model.InvoiceSettingsResponse;
import com.cytevik.mpos.model.SecurityRolesResponse;
import com.cytevik.mpos.model.SettingsResponse;
import com.cytevik.mpos.model.SignalRSettings;
import com.cytevik.mpos.model.TaxGroupsResponse;
import com.cytevik.mpos.screens.pos.PosActivity;
import com.cytevik.mpos.util.ApiUtils;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.IntercomHelper;
import com.cytevik.mpos.util.PreferenceUtil;
import com.cytevik.mpos.util.RoleManager;

import java.util.Date;

public class SettingsManager {

    /**
     * Slot filled by getInstance with a manager built by the no-argument constructor, so it
     * reports through the default callback below.
     */
    private static SettingsManager instance;
    /**
     * Slot shared by getInstanceWithListener and getInstanceForMode; whichever call fills it first
     * fixes its callback for as long as it lives.
     */
    private static SettingsManager listenerInstance;
    /**
     * Replaced by a new manager on every getInstanceForMode call with forceCreate set; neither
     * reset method clears it.
     */
    private static SettingsManager forcedInstance;

    /**
     * Receives the outcome of each reporting request. It may be null when a caller passes null,
     * which is why every use checks it; fetchSettingsWithCallback reports to its own parameter
     * instead.
     */
    private SettingsCallback callback;
    /**
     * The three flags are written only by refreshAllWithFlags and read only by the default
     * callback. They stay set afterwards, so later successes on the same manager, including those
     * from refreshAll, still use the last values.
     */
    private boolean optionOne = false;
    private boolean optionTwo = false;
    private boolean optionThree = false;

    /**
     * Called once per finished request rather than once per refresh, so one refresh delivers
     * several calls, mixing successes and failures, in whatever order the responses arrive.
     */
    public interface SettingsCallback {
        void onSuccess(Context context);
        void onFailure(Context context);
    }

    /**
     * Used only by fetchSettingsWithCallback: true after a success response, false after either
     * kind of error.
     */
    public interface BooleanCallback {
        void onResult(boolean success);
    }

    /**
     * Drops the getInstance and listener slots so the next lookup builds fresh managers. Requests
     * already enqueued still report to the callback of the manager that sent them, since each
     * response handler reads that manager's field.
     */
    public static void resetInstances() {
        instance = null;
        listenerInstance = null;
    }

    /**
     * Clears only the listener slot; the getInstance and forced slots keep their managers.
     */
    public static void resetListenerInstance() {
        listenerInstance = null;
    }


    /**
     * Created lazily on the first call; later calls return the same manager together with its
     * stored flags.
     */
    public static SettingsManager getInstance() {
        if (instance == null)
            instance = new SettingsManager();
        return instance;
    }

    /**
     * The argument is used only when the slot is empty. Example: screen A calls this with callback
     * A, then screen B with callback B; B gets the same manager, and every report still goes to A
     * until resetListenerInstance or resetInstances is called.
     */
    public static SettingsManager getInstanceWithListener(SettingsCallback callback) {
        if (listenerInstance == null)
            listenerInstance = new SettingsManager(callback);
        return listenerInstance;
    }

    /**
     * With forceCreate true, each call builds and returns a new forced manager, and also fills the
     * listener slot with the same callback if it was empty. With forceCreate false it behaves like
     * getInstanceWithListener and returns the listener manager even when a forced one exists.
     */
    public static SettingsManager getInstanceForMode(SettingsCallback callback, boolean forceCreate) {
        if (forceCreate)
            forcedInstance = new SettingsManager(callback);
        if (listenerInstance == null)
            listenerInstance = new SettingsManager(callback);
        return forceCreate ? forcedInstance : listenerInstance;
    }

    /**
     * Package-private, so code outside the package gets managers from the static lookups. The
     * callback is stored as given, null included.
     */
    SettingsManager(SettingsCallback callback) {
        this.callback = callback;
    }

    /**
     * Installs a default callback that reads the three flags at report time, so the values set by
     * the latest refreshAllWithFlags decide whether a success opens the main screen.
     */
    SettingsManager() {


        this.callback = new SettingsCallback() {
            @Override
            public void onSuccess(Context context) {
                // Opens the screen on any success while optionOne is set and the session reports
                // fully loaded; after a center change or a version switch, in a fresh task.
                if (optionOne && AppSession.getInstance().isFullyLoaded()) {
                    AppSession.getInstance().openMainScreen(context, false, optionTwo || optionThree);
                }
            }

            @Override
            public void onFailure(Context context) {
                // Any failure reported to this callback logs the user out, whichever fetch it came
                // from, so one failed request in a refresh is enough.
                PosActivity.logoutUser(context);
            }
        };
    }

    /**
     * Refreshes the main settings at once.
     */
    public void refreshAll(final AppCompatActivity mainListener, final Context context) {
        // Offline mode returns before any request is sent, so no callback fires at all.
        if (PosActivity.isOfflineMode) {
            return;
        }
        // Null when no user id is stored; it is passed on unchanged to the requests that take it.
        String userID = PreferenceUtil.getPreferences().getString("userId", null);
        // All requests are enqueued back to back and answered in any order. fetchCheckInOptions,
        // for example, reads the feature settings stored by fetchUserPermissions, so it may see
        // the values from an earlier refresh or none at all.
        fetchCenterInvoiceSettings(context, AppSession.getInstance().getCenterId(), AppSession.getInstance().getAccessToken());
        fetchCheckInOptions(context, AppSession.getInstance().getAccessToken(), AppSession.getInstance().getCenterId());
        fetchOrganizationSettings(context, AppSession.getInstance().getAccessToken(), AppSession.getInstance().getCenterId());
        fetchCenterSetup(context, AppSession.getInstance().getAccessToken());
        fetchUserSettings(context, AppSession.getInstance().getAccessToken(), AppSession.getInstance().getCenterId(), userID);
        // The centre time is passed both as the id and as the last update time; the request asks
        // for page 1 with a page size of 100, and with store and category set to 0.
        fetchScheduleWindow(AppSession.getInstance().getCenterTime(), AppSession.getInstance().getCenterTime(), 1, 100, 0, 0, context);
        fetchFeatureFlags(context, AppSession.getInstance().getAccessToken(), AppSession.getInstance().getCenterId());
        fetchLocationSettings(context, AppSession.getInstance().getAccessToken(), AppSession.getInstance().getCenterId());
        // The centre id here is read through getSharedInstance, while the other requests use
        // getInstance.
        fetchUserPermissions(mainListener, context, AppSession.getInstance().getAccessToken(), AppSession.getSharedInstance().getCenterId());
        ApiUtils.fetchUserDetails(context);

    }

    /**
     * Refreshes only the user's roles and employee record. The three flags are left as they were,
     * and offline mode sends nothing.
     */
    public void refreshUserData(final AppCompatActivity mainListener, final Context context) {
        if (PosActivity.isOfflineMode) {
            return;
        }
        String userID = PreferenceUtil.getPreferences().getString("userId", null);
        fetchUserSettings(context, AppSession.getInstance().getAccessToken(), AppSession.getInstance().getCenterId(), userID);
        fetchTerminalSettings(context, AppSession.getInstance().getAccessToken(), userID);
    }

    /**
     * Fetch appointment settings.
     */
    public void fetchAppointmentSettings(final Context context, String accessToken) {
        // onError gets a Throwable and onApiError an ApiError; this fetch, like most below, logs
        // and reports failure the same way for both.
        ApiClient2.getService().getAppointmentSettings(accessToken).enqueue(new BaseCallback<FeatureSettings>(context) {
            @Override
            protected void onError(Throwable t) {
                // Handle connection errors
                AppLog.error("Appointmentsettings : Failed to fetch");
                Log.e("AppSettingsManager", "onApiError: ");
                // Under the default callback this failure logs the user out.
                if (callback != null) callback.onFailure(context);
            }

            @Override
            protected void onApiError(ApiError errorResponse) {
                AppLog.error("Appointmentsettings : Failed to fetch");
                Log.e("AppSettingsManager", "onApiError: ");
                if (callback != null) callback.onFailure(context);
            }

            @Override
            protected void onSuccess(FeatureSettings postList) {
                // The response is stored through setFeatureSettings.
                AppSession.getInstance().setFeatureSettings(postList);
                if (callback != null) callback.onSuccess(context);
            }
        });
    }


    /**
     * Fetch organization settings.
     */
    public void fetchOrganizationSettings(final Context context, String accessToken, String centerID) {
        // Requests the centre record for this id; the success handler depends on getCenter() being
        // present in the response.
        ApiClient2.getService().getCenter(accessToken, centerID).enqueue(new BaseCallback<CenterResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                // Handle connection errors
                Log.e("AppSettingsManager", "onApiError: ");
                if (callback != null) callback.onFailure(context);
            }

            @Override
            protected void onApiError(ApiError errorResponse) {
                Log.e("AppSettingsManager", "onApiError: ");
                if (callback != null) callback.onFailure(context);
            }

            @Override
            protected void onSuccess(CenterResponse postList) {
                // The response must carry a centre. Its time zone drives the follow-up lookup below.
                AppSession.getInstance().setPreferences(postList.getCenter());
                // The time lookup is only started here. onSuccess below is reported without
                // waiting for it, so the last-sync date may still be unset when the callback runs.
                ApiUtils.fetchCenterTime(context, postList.getCenter().getTimeZoneId(), new ApiUtils.CenterTimeCallback() {

                    @Override
                    public void onCenterTimeFetched(String centerTime) {
                        // The last-sync date is parsed from the session's stored centre time with
                        // the pattern yyyy-MM-dd'T'HH:mm:ss, and the result goes to setLastSync as
                        // is.
                        Date sessionDate = DateUtils.parseDate(AppSession.getInstance().getCenterTime(), "yyyy-MM-dd'T'HH:mm:ss");
                        AppSession.getInstance().setLastSync(sessionDate);
                    }

                });
                if (callback != null) callback.onSuccess(context);
            }
        });
    }

    /**
     * Fetch settings and use callback to return success/failure status.
     */

    public void fetchSettingsWithCallback(final Context context, final String accessToken, final BooleanCallback callback) {
        // Loads the organization-wide settings. Unlike the other fetches, it reports only to the
        // BooleanCallback argument, which is dereferenced without a null check.
        ApiClient2.getService().getAllSettings(accessToken).enqueue(new BaseCallback<OrgSettings>(context) {
            @Override
            protected void onError(Throwable t) {
                Log.e("AppSettingsManager", "onApiError: ");
                callback.onResult(false);
            }

            @Override
            protected void onApiError(ApiError errorResponse) {
                Log.e("AppSettingsManager", "onApiError: ");
                callback.onResult(false);
            }

            @Override
            protected void onSuccess(OrgSettings postList) {
                // The full response is stored first, then getGeneral() and getPackages() feed
                // narrower session values; if getGeneral() is null, the next line throws before
                // any result is reported.
                AppSession.getInstance().setAccountInfo(postList);
                AppSession.getInstance().setAppSettings(postList.getGeneral().getFreshChatModel());
                AppSession.getInstance().setRedemptionSettings(postList.getPackages());
                AppUtils.applyPermissionsFromSettings(postList);
                IntercomHelper.getInstance().registerIdentifiedUser2();
                IntercomHelper.getInstance().updateUserAttributes();

                callback.onResult(true);
            }
        });
    }

    public void fetchLocationSettings(final Context context, final String accessToken, String centerID) {
        // Asks for the appointment-book settings using the token alone, and keeps only their
        // appointment settings, stored as the session's centre settings.
        ApiClient2.getService().getAppointmentBookSettings(accessToken).enqueue(new BaseCallback<AppointmentSettingsResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                Log.e("AppSettingsManager", "onApiError: ");
                if (callback != null) callback.onFailure(context);
            }

            @Override
            protected void onApiError(ApiError errorResponse) {
                Log.e("AppSettingsManager", "onApiError: ");
                if (callback != null) callback.onFailure(context);
            }

            @Override
            protected void onSuccess(AppointmentSettingsResponse postList) {
                AppSession.getInstance().setCenterSettings(postList.getAppointmentSettings());
                if (callback != null) callback.onSuccess(context);
            }
        });
    }

    /**
     * Fetch settings and use callback to return success/failure status.
     */
    public void fetchCheckInOptions(final Context context, String accessToken, String centerID) {

        // Requests the centre's general settings; the success handler stores them and derives the
        // geofence preferences and the session-active state from them.
        ApiClient2.getService().getCenterGeneralSettings(accessToken, centerID).enqueue(new BaseCallback<SettingsResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                Log.e("AppSettingsManager", "onApiError: ");
                if (callback != null) callback.onFailure(context);
            }

            @Override
            protected void onApiError(ApiError errorResponse) {
                Log.e("AppSettingsManager", "onApiError: ");
                if (callback != null) callback.onFailure(context);
            }

            @Override
            protected void onSuccess(SettingsResponse postList) {
                // The editor is opened before the error check; each change is followed by its own
                // apply(), which writes the edits made so far.
                SharedPreferences.Editor editor = PreferenceUtil.getPreferences().edit();
                // A response that carries an error stores nothing and reports neither success nor
                // failure, so this request stays silent for that refresh.
                if (postList.getError() == null) {
                    // The same general settings go to the session as staff info and, converted
                    // through JSON into a GeneralSettings, to AppGlobals.
                    AppSession.getInstance().setStaffInfo(postList.getGeneralSettings());
                    AppGlobals.getInstance().setGeneralSettings(CommonUtils.convertViaJson(GeneralSettings.class, postList.getGeneralSettings()));
                    // Success is reported before the labels, geofence preferences and
                    // session-active state below are written, so a handler that reads them at that
                    // point sees the previous values.
                    if (callback != null) callback.onSuccess(context);
                    if (postList.getGeneralSettings() != null)
                        ServiceLabels.getInstance().setSource(postList.getGeneralSettings().getLabels());
                    boolean sessionActive = false;
                    // A geofence needs both the general settings and a geofence object; if either
                    // is missing, the removal branch runs.
                    if (postList.getGeneralSettings() != null && !(postList.getGeneralSettings().getGeofence() == null)) {
                        double latitude = postList.getGeneralSettings().getGeofence().getLatitude();
                        double longitude = postList.getGeneralSettings().getGeofence().getLongitude();
                        double radius = postList.getGeneralSettings().getGeofence().getRadius();
                        // The radius is checked after truncation to int: 0.5 becomes 0 and is
                        // replaced by 300, -5 also gives 300, while 120.7 passes and is stored as
                        // 120.7.
                        if ((int) radius <= 0)
                            radius = 300;
                        AppLog.info("checkin option latitude " + latitude + " longitude " + longitude + "  radius " + radius);

                        editor.putFloat("CenterLatitude", (float) latitude).apply();
                        editor.putFloat("CenterLongitude", (float) longitude).apply();
                        editor.putFloat("GeofenceRadius", (float) radius).apply();
                        sessionActive = true;
                        AppSession.getInstance().setSessionActive(true);
                    } else {
                        // Without a geofence the three keys are removed, so values from an earlier
                        // response do not remain.
                        editor.remove("CenterLatitude").apply();
                        editor.remove("CenterLongitude").apply();
                        editor.remove("GeofenceRadius").apply();
                    }

                    // If no feature settings are stored yet, CreditCardEntryForAppointment keeps
                    // its previous value.
                    CenterFeatureSettings centerFeatureSettings = AppSession.getInstance().getCenterFeatureSettings();
                    if (centerFeatureSettings != null) {
                        // A null setting is stored as 0.
                        int order = (centerFeatureSettings.getCreditCardEntryForAppointment() != null) ? centerFeatureSettings.getCreditCardEntryForAppointment() : 0;
                        editor.putInt("CreditCardEntryForAppointment", order).apply();
                    }
                    // This last call decides the state: true only when the geofence branch ran and
                    // false otherwise, replacing the value set inside that branch.
                    AppSession.getInstance().setSessionActive(sessionActive);
                }

            }
        });

    }

    /**
     * Uses the session's token and centre id rather than parameters. Errors are only logged and
     * never reach the callback, so the holiday data can stay stale without failing a refresh.
     */
    public void fetchScheduleWindow(String id, String lastTransactionUpdateTime, int page, int pageSize, int storeId, int categoryId, Context context) {
        String accessToken = AppSession.getInstance().getAccessToken();
        String centerId = AppSession.getInstance().getCenterId();
        ApiClient2.getService().getCenterHolidays(accessToken, centerId, id, lastTransactionUpdateTime, page, pageSize, storeId, categoryId).enqueue(new BaseCallback<HolidayCalendar>(context) {
            @Override
            protected void onError(Throwable t) {
                // Handle connection errors
                Log.e("AppSettingsManager", "onApiError: ");
            }

            @Override
            protected void onApiError(ApiError errorResponse) {
                Log.e("AppSettingsManager", "onApiError: ");
            }

            @Override
            protected void onSuccess(HolidayCalendar settings) {
                AppSession.getInstance().setHolidayCalendar(settings);
            }
        });
    }

    /**
     * Fetch settings and use callback to return success/failure status.
     */
    public void fetchCenterInvoiceSettings(final Context context, String centerId, String accessToken) {
        // Takes the centre id before the token, the reverse of the other fetches; since both are
        // Strings, swapping them at a call site still compiles.
        ApiClient2.getService().getInvoiceSettings(accessToken, centerId).enqueue(new BaseCallback<InvoiceSettingsResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                AppLog.info("getCenterInvoiceSettings error");
                if (callback != null) callback.onFailure(context);
            }

            @Override
            protected void onApiError(ApiError errorResponse) {
                AppLog.info("getCenterInvoiceSettings error");
                if (callback != null) callback.onFailure(context);
            }

            @Override
            protected void onSuccess(InvoiceSettingsResponse postList) {
                AppSession.getInstance().setInvoiceSettings(postList);
                AppSession.getInstance().setServiceCatalog(postList.getInvoiceSettings());
                AppSession.getInstance().setPaymentProcessorConfig(postList.getPaymentGateway());
                AppSession.getInstance().setDeviceToken(postList.getStripePaymentSignUpUrl());
                AppSession.getInstance().setShowAll(postList.isAutopayEnabled());
                // isReady, autoPrint and the terminals are updated only when a service catalog is present.
                // Otherwise the earlier values remain.
                if (AppSession.getInstance().getServiceCatalog() != null) {
                    // getTipSettings() must be present whenever a service catalog is, or the next
                    // line throws before success is reported.
                    AppSession.getInstance().setReady(AppSession.getInstance().getServiceCatalog().isEnableSSG());
                    AppSession.getInstance().setAutoPrint(AppSession.getInstance().getServiceCatalog().getTipSettings().isEnableTips());
                    AppSession.getInstance().setTerminals(AppSession.getInstance().getServiceCatalog().getCashRegisters());
                }
                if (callback != null) callback.onSuccess(context);
            }
        });
    }

    /**
     * Fetch settings and use callback to return success/failure status.
     */
    public void fetchUserPermissions(final AppCompatActivity mainListener, final Context context, String accessToken, String centerId) {

        // The centre id is sent twice, as the second and the third argument.
        ApiClient2.getService().getCenterSettings(accessToken, centerId, centerId).enqueue(new BaseCallback<GatewaySettingsResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                // Handle connection errors
                Log.e("AppSettingsManager", "onApiError: ");
                if (callback != null) callback.onFailure(context);
            }

            @Override
            protected void onApiError(ApiError errorResponse) {
                Log.e("AppSettingsManager", "onApiError: ");
                if (callback != null) callback.onFailure(context);
            }

            @Override
            protected void onSuccess(GatewaySettingsResponse postList) {
                // The stored settings are what fetchCheckInOptions later reads through
                // getCenterFeatureSettings().
                AppSession.getInstance().setCenterFeatureSettings(postList.getSettings());
                AppSession.getInstance().setGatewaySettings(postList);
                // The alert is shown on every success outside kitchen mode while either the
                // appointment v2 or the POS v2 flag is on, so each refresh can show it again.
                if (!AppSession.getInstance().isKitchenMode() && (FeatureFlags.instance.isAppointmentV2Enabled(context) || FeatureFlags.instance.isPosV2Enabled(context))) {
                    ApiUtils.showPosV2Alert(mainListener);
                }
                if (callback != null) callback.onSuccess(context);
            }
        });
    }


    /**
     * Fetch settings and use callback to return success/failure status.
     */
    public void fetchCenterSetup(final Context context, String accessToken) {
        // Loads the list of centres for the token; no centre id is sent.
        ApiClient2.getService().getCenters(accessToken).enqueue(new BaseCallback<CentersResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                // Handle connection errors
                Log.e("AppSettingsManager", "onApiError: ");
                if (callback != null) callback.onFailure(context);
            }

            @Override
            protected void onApiError(ApiError errorResponse) {
                Log.e("AppSettingsManager", "onApiError: ");
                if (callback != null) callback.onFailure(context);
            }

            @Override
            protected void onSuccess(CentersResponse postList) {
                // The response is stored through setCentersResponse.
                AppSession.getInstance().setCentersResponse(postList);
                if (callback != null) callback.onSuccess(context);
            }
        });
    }

    /**
     * Fetch settings and use callback to return success/failure status.
     */
    public void fetchEmployeeSettings(final Context context, String accessToken) {
        // Requests the employee settings, which are stored as the dashboard setting.
        ApiClient2.getService().getEmployeeSettings(accessToken).enqueue(new BaseCallback<DashboardSetting>(context) {
            @Override
            protected void onError(Throwable t) {
                // Handle connection errors
                Log.e("AppSettingsManager", "onApiError: ");
                if (callback != null) callback.onFailure(context);
            }

            @Override
            protected void onApiError(ApiError errorResponse) {
                Log.e("AppSettingsManager", "onApiError: ");
                if (callback != null) callback.onFailure(context);
            }

            @Override
            protected void onSuccess(DashboardSetting postList) {
                // The response is stored through setDashboardSetting.
                AppSession.getInstance().setDashboardSetting(postList);
                if (callback != null) callback.onSuccess(context);
            }
        });
    }

    /**
     * Fetch settings and use callback to return success/failure status.
     */
    public void fetchSyncSettings(final Context context, String accessToken, boolean doRefreshToken, String userID) {
        // doRefreshToken is forwarded with the request; refreshAllWithFlags passes true.
        ApiClient2.getService().getEmployeeNotifications(accessToken, userID, doRefreshToken).enqueue(new BaseCallback<NotificationsResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                // Handle connection errors
                Log.e("AppSettingsManager", "onApiError: ");
                if (callback != null) callback.onFailure(context);
            }

            @Override
            protected void onApiError(ApiError errorResponse) {
                Log.e("AppSettingsManager", "onApiError: ");
                if (callback != null) callback.onFailure(context);
            }

            @Override
            protected void onSuccess(NotificationsResponse postList) {
                AppSession.getInstance().setNotifications(postList);
                if (callback != null) callback.onSuccess(context);
            }
        });
    }

    /**
     * Fetch settings and use callback to return success/failure status.
     */
    public void fetchUserSettings(final Context context, String accessToken, String centerID, String userID) {
        // The device is registered before the roles request is sent, whatever that request's
        // outcome.
        SettingsStore.instance.registerDevice(context, accessToken, userID);
        // The user id is sent twice, and the last argument is fixed to true.
        ApiClient2.getService().getEmployeeRolesWithPermissions(accessToken, userID, centerID, userID, true).enqueue(new BaseCallback<SecurityRolesResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                // Handle connection errors
                Log.e("AppSettingsManager", "onApiError: ");
                if (callback != null) callback.onFailure(context);
            }

            @Override
            protected void onApiError(ApiError errorResponse) {
                Log.e("AppSettingsManager", "onApiError: ");
                if (callback != null) callback.onFailure(context);
            }

            @Override
            protected void onSuccess(SecurityRolesResponse postList) {
                // A null or empty role list leaves the earlier service groups and roles in place,
                // yet success is still reported below.
                if (postList.getSecurityRoles() != null && postList.getSecurityRoles().size() > 0) {
                    AppSession.getInstance().setServiceGroups(postList.getSecurityRoles());
                    RoleManager.getInstance().applyRoles(postList.getSecurityRoles());
                }
                if (callback != null) callback.onSuccess(context);
            }
        });
    }

    /**
     * Fetch settings and use callback to return success/failure status.
     */
    public void fetchReceiptSettings(final Context context, String accessToken) {
        // Requests the receipt settings; the response body is typed as GeofenceSettings.
        ApiClient2.getService().getReceiptSettings(accessToken).enqueue(new BaseCallback<GeofenceSettings>(context) {
            @Override
            protected void onError(Throwable t) {
                // Handle connection errors
                Log.e("AppSettingsManager", "onApiError: ");
                if (callback != null) callback.onFailure(context);
            }

            @Override
            protected void onApiError(ApiError errorResponse) {
                Log.e("AppSettingsManager", "onApiError: ");
                if (callback != null) callback.onFailure(context);
            }

            @Override
            protected void onSuccess(GeofenceSettings postList) {
                // The response is stored through setGeofenceSettings.
                AppSession.getInstance().setGeofenceSettings(postList);
                if (callback != null) callback.onSuccess(context);
            }
        });
    }

    /**
     * Fetch settings and use callback to return success/failure status.
     */
    public void fetchTerminalSettings(final Context context, String accessToken, String employeeID) {

        // Loads the employee record for the given id; both callers pass the stored userId.
        ApiClient2.getService().getEmployee(accessToken, employeeID).enqueue(new BaseCallback<GetEmployeeResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                Log.e("AppSettingsManager", "onApiError: ");
                if (callback != null) callback.onFailure(context);
            }

            @Override
            protected void onApiError(ApiError errorResponse) {
                Log.e("AppSettingsManager", "onApiError: ");
                if (callback != null) callback.onFailure(context);
            }

            @Override
            protected void onSuccess(GetEmployeeResponse postList) {
                // The employee from the response is stored through setEmployee.
                AppSession.getInstance().setEmployee(postList.getEmployee());
                if (callback != null) callback.onSuccess(context);
            }
        });

    }


    /**
     * Fetch settings and use callback to return success/failure status.
     */
    public void fetchTaxSettings(final Context context, String accessToken) {

        // Requests the organization's general settings; the response body is typed as
        // AccountSettings.
        ApiClient2.getService().getOrganizationGeneralSettings(accessToken).enqueue(new BaseCallback<AccountSettings>(context) {
            @Override
            protected void onError(Throwable t) {

                Log.e("AppSettingsManager", "onApiError: ");
                if (callback != null) callback.onFailure(context);
            }

            @Override
            protected void onApiError(ApiError errorResponse) {
                Log.e("AppSettingsManager", "onApiError: ");
                if (callback != null) callback.onFailure(context);
            }

            @Override
            protected void onSuccess(AccountSettings postList) {
                // setBusy is skipped for a null body, but setAccountSettings below receives the body
                // either way.
                if (postList != null) {
                    AppSession.getInstance().setBusy(postList.isEnableConnect());
                }
                AppSession.getInstance().setAccountSettings(postList);
                if (callback != null) callback.onSuccess(context);
            }
        });

    }


    /**
     * Fetch settings and use callback to return success/failure status.
     */
    public void fetchPaymentMethods(final Context context, String accessToken) {

        // Requests the app settings; the response body is typed as SignalRSettings.
        ApiClient2.getService().getAppSettings(accessToken).enqueue(new BaseCallback<SignalRSettings>(context) {
            @Override
            protected void onError(Throwable t) {
                // Handle connection errors
                Log.e("AppSettingsManager", "onApiError: ");
                if (callback != null) callback.onFailure(context);
            }

            @Override
            protected void onApiError(ApiError errorResponse) {
                Log.e("AppSettingsManager", "onApiError: ");
                if (callback != null) callback.onFailure(context);
            }

            @Override
            protected void onSuccess(SignalRSettings postList) {
                // The response is stored through setSignalRSettings.
                AppSession.getInstance().setSignalRSettings(postList);
                if (callback != null) callback.onSuccess(context);
            }
        });
    }

    /**
     * Fetch settings and use callback to return success/failure status.
     */
    public void fetchFeatureFlags(final Context context, String accessToken, String centerId) {

        // Loads the tax groups for the given centre id.
        ApiClient2.getService().getTaxGroups(accessToken, centerId).enqueue(new BaseCallback<TaxGroupsResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                // Handle connection errors
                Log.e("AppSettingsManager", "onApiError: ");
                if (callback != null) callback.onFailure(context);
            }

            @Override
            protected void onApiError(ApiError errorResponse) {
                Log.e("AppSettingsManager", "onApiError: ");
                if (callback != null) callback.onFailure(context);
            }

            @Override
            protected void onSuccess(TaxGroupsResponse postList) {
                // The tax groups list is stored through setTaxGroups.
                AppSession.getInstance().setTaxGroups(postList.getTaxGroups());
                if (callback != null) callback.onSuccess(context);
            }
        });
    }

    /**
     * Sends the stored organization id and keeps the returned profile. Errors are only logged and
     * never reach the callback.
     */
    public void fetchOrganizationInfo(final Context context, String accessToken) {
        // Read from preferences with an empty default.
        String organizationID = PreferenceUtil.getString("OrganizationId", "");
        SubscriberInfo subscriberInfo = new SubscriberInfo();
        subscriberInfo.setOrganizationId(organizationID);
        ApiClient2.getService().setUniversityEnrollment(accessToken, subscriberInfo).enqueue(new BaseCallback<SubscriberProfile>(context) {
            @Override
            protected void onError(Throwable t) {
                // Handle connection errors
                Log.e("AppSettingsManager", "onApiError: ");

            }

            @Override
            protected void onApiError(ApiError errorResponse) {
                Log.e("AppSettingsManager", "onApiError: ");

            }

            @Override
            protected void onSuccess(SubscriberProfile postList) {
                AppSession.getInstance().setSubscriberProfile(postList);
            }
        });
    }

    /**
     * Sends every request that refreshAll sends plus nine more fetches, after storing the three
     * flags that the default callback acts on.
     */
    public void refreshAllWithFlags(final AppCompatActivity mainListener, final Context context, final boolean optionOne, final boolean optionTwo, final boolean optionThree) {
        // Offline mode returns before the flags are stored, so the previous flag values stay in
        // effect.
        if (PosActivity.isOfflineMode) {
            return;
        }
        // The flags are written before any request is enqueued, so every response handled by the
        // default callback sees the new values.
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        // Sixteen of these requests report to the callback. The schedule window and organization
        // info fetches never report.
        String userID = PreferenceUtil.getPreferences().getString("userId", null);
        fetchCenterInvoiceSettings(context, AppSession.getInstance().getCenterId(), AppSession.getInstance().getAccessToken());
        fetchEmployeeSettings(context, AppSession.getInstance().getAccessToken());
        fetchAppointmentSettings(context, AppSession.getInstance().getAccessToken());
        fetchCheckInOptions(context, AppSession.getInstance().getAccessToken(), AppSession.getInstance().getCenterId());
        fetchOrganizationSettings(context, AppSession.getInstance().getAccessToken(), AppSession.getInstance().getCenterId());
        fetchCenterSetup(context, AppSession.getInstance().getAccessToken());
        fetchUserSettings(context, AppSession.getInstance().getAccessToken(), AppSession.getInstance().getCenterId(), userID);
        fetchScheduleWindow(AppSession.getInstance().getCenterTime(), AppSession.getInstance().getCenterTime(), 1, 100, 0, 0, context);
        fetchPaymentMethods(context, AppSession.getInstance().getAccessToken());
        fetchFeatureFlags(context, AppSession.getInstance().getAccessToken(), AppSession.getInstance().getCenterId());
        fetchReceiptSettings(context, AppSession.getInstance().getAccessToken());
        fetchSyncSettings(context, AppSession.getInstance().getAccessToken(), true, userID);
        fetchTaxSettings(context, AppSession.getInstance().getAccessToken());
        fetchOrganizationInfo(context, AppSession.getInstance().getAccessToken());
        fetchLocationSettings(context, AppSession.getInstance().getAccessToken(), AppSession.getInstance().getCenterId());
        fetchTerminalSettings(context, AppSession.getInstance().getAccessToken(), userID);
        fetchUserPermissions(mainListener, context, AppSession.getInstance().getAccessToken(), AppSession.getSharedInstance().getCenterId());
        fetchGuestSettings(context, AppSession.getInstance().getAccessToken(), AppSession.getInstance().getCenterId());
        ApiUtils.fetchUserDetails(context);
    }

    /**
     * The center's guest settings, which the session needs before it counts as fully loaded. Cached
     * settings are not fetched again and do not report.
     */
    public void fetchGuestSettings(final Context context, String accessToken, String centerId) {
        // The token and the centre id come after the callback in this call.
        ApiUtils.getCachedOrFetchSettings(context, new ApiUtils.SettingsCallback() {
            @Override
            public void onSettingsLoaded(GuestSettings settings) {
                if (callback != null) callback.onSuccess(context);
            }

            @Override
            public void onSettingsFailed() {
                if (callback != null) callback.onFailure(context);
            }
        }, accessToken, centerId);
    }
}
