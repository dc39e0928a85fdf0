/*
 * Runs the login flow for an interactor held through a weak reference: three of the four public
 * methods show progress, each method enqueues a RestClient call, and every callback reports back
 * only if the interactor is still reachable. attemptLogin accepts a successful response only after
 * LoginSecurityCheckUtils verifies a SHA-512 hash against response headers. It then stores tokens
 * and session values in AppGlobals, SecurePreferences and shared preferences, registers the user
 * with Intercom and analytics, and picks the API base URL. refreshTokenDeprecated trades the
 * stored bearer token for a new one and either saves the session the same way or, on some
 * failures, clears stored credentials. getEmployeeRoleSettings and getLoggedInEmployee load roles
 * and the employee record, and registerSuperProperties reads preferences that the login paths
 * write first.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.common.ids.ConfigManager;
import app.common.ids.EnvironmentType;
import com.cytevik.mpos.R;
import com.cytevik.mpos.analytics.AnalyticsTracker;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.fitnessmodule.utils.FitnessAppGlobal;
import com.cytevik.mpos.model.GetEmployeeResponse;
import com.cytevik.mpos.model.GetEmployeeRolesResponse;
import com.cytevik.mpos.model.LoginResponse;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.ui.activity.LoginActivity;
import com.cytevik.mpos.ui.interactor.LoginInteractor;
import com.cytevik.mpos.util.SecurePreferences;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.SharedPrefUtils;
import com.cytevik.mpos.util.TimeZoneUtilities;
import com.cytevik.mpos.util.Trace;
import com.cytevik.mpos.util.Utilities;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginController extends BaseController {


    /**
     * Holding the interactor weakly lets it be garbage-collected while calls are pending; each
     * callback checks get() for null and drops its result if the interactor is gone.
     */
    private WeakReference<LoginInteractor> weakReference;

    public LoginController(LoginInteractor interactor) {
        super(interactor);
        weakReference = new WeakReference<>(interactor);
    }

    /**
     * Reads the account, center and role names that the login paths have just saved, so it must be
     * called after those writes; apply() updates the in-memory preferences at once, so the values
     * are visible here. A missing preference yields null, which JSONObject.put treats as removing
     * the key, so that property is simply left out.
     */
    private void registerSuperProperties() {
        SharedPreferences preferences = SharedPrefUtils.getPreferences();

        JSONObject superProperties = new JSONObject();
        try {
            superProperties.put("SourceApp", "MobilePosAndroid");
            superProperties.put("Account", preferences.getString("accountName", null));
            superProperties.put("Center", preferences.getString("CenterName", null));
            superProperties.put("Role", preferences.getString("roleName", null));

        } catch (JSONException jse) {
            // A JSONException only logs; the properties added so far are still registered below.
            jse.printStackTrace();
        }

        AnalyticsTracker.getInstance().registerSuperProperties(superProperties);
    }

    /**
     * Fetches the employee's security roles for a center and, on success, stores them in
     * AppGlobals, reports success to the interactor, and then builds RoleManager permissions from
     * the same list.
     */
    public void getEmployeeRoleSettings (LoginActivity context, String centerName, String employeeId, String centerId) {
        weakReference.get().showProgress(true);
        FitnessAppGlobal.INSTANCE.employeeRolesForAcrossCenter(context, centerName, centerId);
        RestClient.get().getEmployeeRoleSettings(centerName, centerId, employeeId, centerId, true).enqueue(new ApiCallback<GetEmployeeRolesResponse>(context) {
            @Override
            protected void onSuccess(GetEmployeeRolesResponse getEmployeeRolesResponse) {
                if(weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    // A null or empty role list hides the progress indicator but reports neither
                    // success nor failure to the interactor.
                    if (getEmployeeRolesResponse.getSecurityRoles() != null && getEmployeeRolesResponse.getSecurityRoles().size() > 0) {
                        AppGlobals.getInstance().setSecurityRoles(getEmployeeRolesResponse.getSecurityRoles());
                        weakReference.get().onGetEmployeeRolesSuccess();
                        RoleManager.getInstance().initPermissions(getEmployeeRolesResponse.getSecurityRoles());
                    }
                }
            }

            // Both error overloads, for an APIError and for a thrown failure, hide progress and
            // report onGetEmployeeRolesFailure, so the interactor cannot tell them apart.
            @Override
            protected void onApiError(APIError error) {
                if(weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onGetEmployeeRolesFailure();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if(weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onGetEmployeeRolesFailure();
                }
            }
        });

    }

    /**
     * Sends the credentials with the current configuration's client id and app secret, and a
     * timestamp. The request counts as a login only when the response is authenticated and its
     * hash check passes.
     */
    public void attemptLogin(final Context context, final String userName, final String password, final String accountName) {
        weakReference.get().showProgress(true);

        // Seconds since the epoch, as text: 1700000000123 ms becomes "1700000000". The same value
        // goes into the request and into the hashed string in onSuccess, so both must use this one
        // variable.
        final String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        RestClient.get().userLogin(accountName, "password", userName, password,
                accountName,
                ConfigManager.getInstance().getCurrentConfiguration().getClientId(),
                ConfigManager.getInstance().getCurrentConfiguration().getAppSecret(),
                1,
                true, true, timeStamp).enqueue(new ApiCallback<LoginResponse>(context, true) {

            // Set by onHeaderReceived and used in onSuccess as the salt and the expected hash. If
            // either stays null, checkSHA512 returns false and the login fails.
            private String salt;
            private String clientToken;

            @Override
            public void onHeaderReceived(Headers headers) {
                // The header names come from string resources, and OkHttp's Headers.get returns
                // null when a header is absent.
                salt = headers.get(context.getString(R.string.response_created_on));
                clientToken = headers.get(context.getString(R.string.client_token));
            }

            @Override
            protected void onSuccess(LoginResponse loginResponse) {

                Trace.d("attemptLoginDeprecated Is Authenticated : " + loginResponse.isAuthenticated());
                if (loginResponse.isAuthenticated()) {
                    // First perform security check for credentials

                    String origString = userName.concat(password).concat(timeStamp).concat(loginResponse.getWebApiToken()).concat(loginResponse.getUserId()).concat(loginResponse.getRoleName());
                    // The hashed input is the username, password, timestamp, web API token, user
                    // id and role name joined with no separators. checkSHA512 then salts it, and
                    // the result must equal the clientToken header; otherwise an authenticated
                    // response is still treated as a failed login.
                    if (LoginSecurityCheckUtils.checkSHA512(origString, salt, clientToken)) {

                        SharedPreferences preferences = SharedPrefUtils.getPreferences();
                        SharedPreferences.Editor editor = preferences.edit();

                        // Tokens go into AppGlobals for in-memory use and into SecurePreferences
                        // so they persist.
                        AppGlobals.getInstance().setCenterAccessToken(loginResponse.getWebApiToken());
                        // Token type, a space, then the token, e.g. "Bearer abc123".
                        // refreshTokenDeprecated later strips the first seven characters, which
                        // fits this shape when the type is "Bearer".
                        String accessToken = loginResponse.getTokenType() + " " + loginResponse.getAccessToken();

                        String centerId = loginResponse.getCenterId();
                        // Read before userId is overwritten below, so the previous user's id can
                        // be passed to onLoginSuccess.
                        String previousUserId = preferences.getString("userId", null);

                        AppGlobals.getInstance().setAccessToken(accessToken);
                        AppGlobals.getInstance().setSignalRToken(loginResponse.getSignalRToken());
                        AppGlobals.getInstance().setTandCAccepted(loginResponse.isTAndCAccepted());


                        // Both keys get the same value here, but refreshTokenDeprecated later
                        // rewrites only access_token.
                        SecurePreferences.getInstance().putString("access_token", accessToken);
                        SecurePreferences.getInstance().putString("access_token_base", accessToken);

                        SecurePreferences.getInstance().putString("webapi_token", loginResponse.getWebApiToken());

                        SecurePreferences.getInstance().putString("signal_r_token", loginResponse.getSignalRToken());
                        // Each apply() commits everything queued on the editor so far, so the
                        // separate calls have the same effect as one.
                        editor.putString("token_type", loginResponse.getTokenType()).apply();
                        editor.putBoolean("is_guest_mode_enabled", false).apply();
                        editor.putString("CenterId", centerId).apply();
                        editor.putBoolean("IsAuthenticated", loginResponse.isAuthenticated()).apply();

                        // Integer.valueOf throws NumberFormatException for a null or non-numeric
                        // id. That ends onSuccess after the writes above have already been
                        // applied.
                        int timeZoneId = Integer.valueOf(loginResponse.getTimeZoneId());
                        String timeZone = TimeZoneUtilities.getTimeZoneFromTimeZoneId(timeZoneId);
                        int currencyId = Integer.valueOf(loginResponse.getCurrencyId());

                        SharedPrefUtils.putInt("timezone_id", timeZoneId);

                        editor.putString("userId", loginResponse.getUserId()).apply();
                        editor.putString("timeZone", timeZone).apply();

                        // refreshTokenDeprecated reads userName back from here to name the user in
                        // Intercom.
                        SecurePreferences.getInstance().putString("userName", userName);
                        SecurePreferences.getInstance().putString("password", password);

                        editor.putString("accountName", accountName).apply();
                        editor.putString("roleName", loginResponse.getRoleName()).apply();
                        editor.putString("CenterName", loginResponse.getCenterName()).apply();
                        editor.putString("OrganizationId", loginResponse.getOrganizationId()).apply();
                        editor.putInt("CurrencyId", currencyId).apply();

                        //Registering Intercom
                        Intercom.client().registerIdentifiedUser(new Registration().withUserId(loginResponse.getUserId()));
                        // These are Intercom custom attributes: user id, the username as name, and
                        // a one-element company list in which the organization id fills both id
                        // and company_id.
                        Map map = new HashMap();
                        map.put("user_id", loginResponse.getUserId());
                        map.put("name", userName);

                        List<Map<String, Object>> companies = new ArrayList<>(1);
                        Map<String, Object> company = new HashMap<>(3);
                        company.put("name", loginResponse.getAccountName());
                        company.put("id", loginResponse.getOrganizationId());
                        company.put("company_id", loginResponse.getOrganizationId());
                        companies.add(company);
                        map.put("companies", companies);

                        UserAttributes attributes = new UserAttributes.Builder().withCustomAttributes(map).build();
                        Intercom.client().updateUser(attributes);

                        // Runs after accountName, roleName and CenterName are saved above, so the
                        // super properties reflect this login.
                        registerSuperProperties();

                        //Send app-login event to analytics
                        AnalyticsTracker.getInstance().post("app-login");

                        // All session data above is saved even if the interactor is gone; only the
                        // URL choice and the success callback depend on it.
                        if (weakReference.get() != null) {
                            // The response's apiUrl wins if it is non-empty. Otherwise a CUSTOM
                            // environment uses the configuration's API context, and any other
                            // environment uses ConfigManager's URL for its type. For example, an
                            // empty apiUrl in a CUSTOM environment with an empty API context falls
                            // through to the fixed default below.
                            String env_url = loginResponse.getApiUrl();

                            if (TextUtils.isEmpty(env_url)) {
                                if (ConfigManager.getInstance().getCurrentConfiguration().getEnvironmentType() == EnvironmentType.CUSTOM) {
                                    env_url = ConfigManager.getInstance().getCurrentConfiguration().getApiContext();
                                } else {
                                    env_url = ConfigManager.getInstance()
                                            .getUrl(ConfigManager.getInstance().getCurrentConfiguration().getEnvironmentType());
                                }
                            }

                            // The same chosen URL is both persisted under api_url and applied
                            // through Utilities.setApiUrl.
                            SharedPrefUtils.putString("api_url", !TextUtils.isEmpty(env_url) ? env_url : "https://api.backend.example/");

                            Utilities.setApiUrl(TextUtils.isEmpty(env_url) ? "https://api.backend.example/" : env_url);

                            weakReference.get().onLoginSuccess(accessToken, loginResponse.getUserId(), previousUserId);
                        }
                    } else {
                        // The server authenticated the user but the hash did not match. Nothing is
                        // stored, and the interactor sees an ordinary login failure.
                        if (weakReference.get() != null) {
                            weakReference.get().showProgress(false);
                            weakReference.get().onLoginFailed();
                        }
                    }
                } else {
                    if (weakReference.get() != null) {
                        weakReference.get().showProgress(false);
                        weakReference.get().onLoginFailed();
                    }
                }
            }

            // Both error overloads reset the Intercom client before reporting failure; the failure
            // branches in onSuccess do not.
            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null) {
                    Intercom.client().reset();
                    weakReference.get().showProgress(false);
                    weakReference.get().onLoginFailed();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null) {
                    Intercom.client().reset();
                    weakReference.get().showProgress(false);
                    weakReference.get().onLoginFailed();
                }
            }

        });
    }

    /**
     * Requests a new token with grant "refresh_token" and the current configuration's client id
     * and secret. Unlike attemptLogin, it checks no response hash.
     */
    public void refreshTokenDeprecated(Context context, String lastAccessToken, String accountName) {

        weakReference.get().showProgress(true);
        // Expects the "Bearer " prefix built in attemptLogin: "Bearer abc123" becomes "abc123". A
        // value shorter than seven characters makes substring throw.
        lastAccessToken = lastAccessToken.substring(7); // Get Token without Bearer
        RestClient.get().userRefreshToken("refresh_token", lastAccessToken, accountName,
                ConfigManager.getInstance().getCurrentConfiguration().getClientId(),
                ConfigManager.getInstance().getCurrentConfiguration().getAppSecret(), true).enqueue(new ApiCallback<LoginResponse>(context) {

            @Override
            protected void onSuccess(LoginResponse loginResponse) {
                Trace.d("refreshTokenDeprecated Is Authenticated : " + loginResponse.isAuthenticated());
                if (loginResponse.isAuthenticated()) {
                    SharedPreferences preferences = SharedPrefUtils.getPreferences();
                    SharedPreferences.Editor editor = preferences.edit();
                    String accessToken = loginResponse.getTokenType() + " " + loginResponse.getAccessToken();

                    String centerId = loginResponse.getCenterId();
                    String previousUserId = preferences.getString("userId", null);
                    // There are no credentials in this request, so the username saved by
                    // attemptLogin supplies the Intercom name.
                    String userName = SecurePreferences.getInstance().getString("userName");

                    // Only access_token is rewritten here. The access_token_base and webapi_token
                    // entries keep the values from the original login.
                    AppGlobals.getInstance().setAccessToken(accessToken);

                    SecurePreferences.getInstance().putString("access_token", accessToken);

                    SecurePreferences.getInstance().putString("signal_r_token", loginResponse.getSignalRToken());
                    editor.putString("token_type", loginResponse.getTokenType()).apply();

                    // These puts, unlike those in attemptLogin, wait for the single apply() below.
                    // If the Integer.valueOf parses throw first, none of them are committed.
                    editor.putString("CenterId", centerId);
                    editor.putBoolean("IsAuthenticated", loginResponse.isAuthenticated());

                    int timeZoneId = Integer.valueOf(loginResponse.getTimeZoneId());
                    String timeZone = TimeZoneUtilities.getTimeZoneFromTimeZoneId(timeZoneId);
                    int currencyId = Integer.valueOf(loginResponse.getCurrencyId());

                    SharedPrefUtils.putInt("timezone_id", timeZoneId);

                    editor.putString("userId", loginResponse.getUserId());
                    editor.putString("timeZone", timeZone);

                    editor.putString("accountName", accountName);
                    editor.putString("roleName", loginResponse.getRoleName());
                    editor.putString("CenterName", loginResponse.getCenterName());
                    editor.putString("OrganizationId", loginResponse.getOrganizationId());
                    editor.putInt("CurrencyId", currencyId);

                    // Commits every queued editor change in one step. timezone_id was written
                    // separately through SharedPrefUtils.
                    editor.apply();

                    //Registering Intercom
                    Intercom.client().registerIdentifiedUser(new Registration().withUserId(loginResponse.getUserId()));
                    Map map = new HashMap();
                    map.put("user_id", loginResponse.getUserId());
                    map.put("name", userName);

                    List<Map<String, Object>> companies = new ArrayList<>(1);
                    Map<String, Object> company = new HashMap<>(3);
                    company.put("name", loginResponse.getAccountName());
                    company.put("id", loginResponse.getOrganizationId());
                    company.put("company_id", loginResponse.getOrganizationId());
                    companies.add(company);
                    map.put("companies", companies);

                    UserAttributes attributes = new UserAttributes.Builder().withCustomAttributes(map).build();
                    Intercom.client().updateUser(attributes);

                    // Only the refresh path resets the login retry state and sets is_loggedin;
                    // attemptLogin does neither.
                    Utilities.resetLoginRetry();

                    SharedPrefUtils.putBoolean("is_loggedin", true);

                    registerSuperProperties();

                    //Send app-login event to analytics
                    AnalyticsTracker.getInstance().post("app-login");

                    if (weakReference.get() != null) {
                        weakReference.get().onLoginSuccess(accessToken, loginResponse.getUserId(), previousUserId);
                    }
                } else {
                    if (weakReference.get() != null) {
                        weakReference.get().showProgress(false);
                        weakReference.get().onLoginFailed();
                    }
                }
            }

            // A 4xx code, e.g. 401, reports onRefreshTokenLoginFailed and keeps stored data. Any
            // other code, e.g. 500, logs out of Intercom, removes userId and roleName, blanks
            // password, access_token and signal_r_token, then reports
            // onRefreshTokenLoginFailedWithError.
            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);

                    if (error.getCode() >= 400 && error.getCode() < 500) {
                        weakReference.get().onRefreshTokenLoginFailed();
                    } else { // any other error logs the user out
                        Intercom.client().logout();
                        //clear stored data

                        SharedPreferences.Editor editor = SharedPrefUtils.getPreferences().edit();
                        // Only the listed keys are cleared; userName, access_token_base and
                        // webapi_token are left as they were.
                        editor.remove("userId").apply();
                        SecurePreferences.getInstance().putString("password", "");
                        SecurePreferences.getInstance().putString("access_token", "");
                        SecurePreferences.getInstance().putString("signal_r_token", "");
                        editor.remove("roleName").apply();

                        weakReference.get().onRefreshTokenLoginFailedWithError();
                    }
                }
            }

            // A thrown failure clears the same data as a non-4xx APIError but reports plain
            // onLoginFailed.
            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null) {
                    // Logout user
                    Intercom.client().logout();

                    SharedPreferences.Editor editor = SharedPrefUtils.getPreferences().edit();
                    editor.remove("userId").apply();
                    SecurePreferences.getInstance().putString("password", "");
                    SecurePreferences.getInstance().putString("access_token", "");
                    SecurePreferences.getInstance().putString("signal_r_token", "");
                    editor.remove("roleName").apply();

                    weakReference.get().showProgress(false);
                    weakReference.get().onLoginFailed();

                }
            }

        });
    }

    /**
     * Unlike the other methods, this does not show progress first; it only hides progress when the
     * call completes.
     */
    public void getLoggedInEmployee(Context context, String employeeId, String centerId) {

        RestClient.get().getEmployee(employeeId, centerId).enqueue(new ApiCallback<GetEmployeeResponse>(context) {

            @Override
            protected void onSuccess(GetEmployeeResponse employeeResponse) {
                if (weakReference.get() != null) {
                    // A response that carries an error, or has no employee, counts as a login
                    // failure even though the call itself succeeded.
                    if ((employeeResponse.getError() != null) || (employeeResponse.getEmployee() == null)) {
                        weakReference.get().showProgress(false);
                        weakReference.get().onLoginFailed();
                    } else {
                        weakReference.get().showProgress(false);
                        weakReference.get().onGetLoggedInEmployee(employeeResponse.getEmployee());
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onLoginFailed();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onLoginFailed();
                }
            }

        });
    }
}
