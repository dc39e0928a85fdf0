/*
 * Drives the employee login flow for an EmployeeRolesView: creating a token, loading roles with
 * permissions, account information, the logged-in employee and the organization. login is the
 * central path: it captures two response headers, checks them with TokenChecker against a hash
 * built from the credentials and request id, and only on a match stores tokens, user and center
 * data in the session, secure storage and shared preferences, then chooses the API base URL and
 * tells the view. Missing credentials, a hash mismatch and failed calls all end in showRolesEmpty.
 * Each callback checks the weakly held view first.
 */
package app.presenter3;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.analytics.Analytics;
import app.auth.AuthTokens;
import app.auth.IdsErrorResponse;
import app.auth.LoginRequest;
import app.auth.LoginResponse;
import app.auth.UserProfile;
import app.common.ids.ConfigManager;
import app.common.ids.EnvironmentType;
import app.helpers.SettingsStore;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.EmployeeRolesView;
import app.session.AppSession;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.GetEmployeeResponse;
import com.cytevik.mpos.model.SecurityRolesResponse;
import com.cytevik.mpos.ui.activity.LoginActivity;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.IntercomHelper;
import com.cytevik.mpos.util.PreferenceUtils;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.SecurePreferences;
import com.cytevik.mpos.util.TimeZoneMapper;

import java.lang.ref.WeakReference;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class LoginPresenter extends BasePresenter {

    private WeakReference<EmployeeRolesView> viewRef;

    public LoginPresenter(EmployeeRolesView view) {
        super(view);
        viewRef = new WeakReference<>(view);
    }

    /**
     * Builds the analytics profile from values that login writes to shared preferences
     * (accountName, CenterName, roleName), so it must run after those writes; a missing key yields
     * null, and JSONObject.put with a null value removes the key rather than storing it.
     */
    private void sendLoginAnalytics() {
        SharedPreferences sharedPreferences = PreferenceUtils.getPreferences();
        JSONObject properties = new JSONObject();
        try {
            properties.put("SourceApp", "MobilePosAndroid");
            properties.put("Account", sharedPreferences.getString("accountName", null));
            properties.put("Center", sharedPreferences.getString("CenterName", null));
            properties.put("Role", sharedPreferences.getString("roleName", null));
        } catch (JSONException ignore) {
            ignore.printStackTrace();
        }
        Analytics.getInstance().setProfile(properties);
    }

    public void login(final Context context, final String userName, final String password, final String accountName) {
        viewRef.get().showProgress(true);

        // The request id is read before the call so the same value feeds the hash check in
        // onSuccess.
        final LoginRequest loginRequest = CommonUtils.buildLoginRequest(userName, password, accountName);
        final String requestId = loginRequest.getRequestId();
        Call<LoginResponse> call = ApiClient2.getService().createToken(loginRequest);
        call.enqueue(new BaseCallback<LoginResponse>(context, true) {

            // Per-request state of this callback: onHeaders fills clientToken and createdOn and
            // onSuccess reads them; if either is still null when the check runs, TokenChecker
            // returns false and the login is rejected.
            private String clientToken;
            private String createdOn;

            @Override
            protected void onError(Throwable t) {
                if (viewRef.get() != null) {
                    IntercomHelper.getInstance().resetIntercom();
                    viewRef.get().showProgress(false);
                    viewRef.get().showRolesEmpty();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (viewRef.get() != null) {
                    IntercomHelper.getInstance().resetIntercom();
                    viewRef.get().showProgress(false);
                    viewRef.get().showRolesEmpty();
                }
            }

            @Override
            public void onHeaders(Headers headers) {
                // Both header names are read from string resources, so they change with the
                // resources rather than with this code.
                createdOn = headers.get(context.getString(R.string.response_created_on));
                clientToken = headers.get(context.getString(R.string.client_token));
            }

            @Override
            protected void onSuccess(final LoginResponse response) {

                AuthTokens tokens = response.getCredentials();
                // A response without credentials is handled like a failed call.
                if (tokens != null) {
                    UserProfile user = tokens.getUser();
                    // The expected text is userName + password + requestId + the literal Employee;
                    // for example, "u", "p" and "r" give "uprEmployee", and TokenChecker appends
                    // createdOn before hashing.
                    String textToMatch = userName.concat(password).concat(requestId).concat("Employee");
                    boolean hashMatches = TokenChecker.matchesHash(textToMatch, createdOn, clientToken);

                    if (hashMatches) {
                        // Every session, secure-storage and preference write below happens only
                        // after the hash matched.
                        SharedPreferences settings = PreferenceUtils.getPreferences();
                        SharedPreferences.Editor edit = settings.edit();
                        AppSession.getInstance().setCustomerName(userName);

                        // The header form is the token type, a space, then the access token, e.g.
                        // "Bearer abc" for type "Bearer" and token "abc"; this one string goes to
                        // the session and to three secure keys.
                        String authToken = tokens.getTokenType() + " " + tokens.getAccessToken();
                        String centerId = user.getCenterId();
                        String centerName = user.getCenterName();
                        settings.getString("userId", null);

                        AppSession.getInstance().setAccessToken(authToken);
                        AppSession.getInstance().setLanguage(tokens.getSignalrToken());
                        PreferenceUtils.putBoolean("is_terms_verified", user.getTandcAccepted());

                        SecurePreferences.getInstance().putString("access_token", authToken);
                        SecurePreferences.getInstance().putString("access_token_base", authToken);
                        SecurePreferences.getInstance().putString("refresh_token", tokens.getRefreshToken());
                        SecurePreferences.getInstance().putString("webapi_token", authToken);
                        SecurePreferences.getInstance().putString("signal_r_token", tokens.getSignalrToken());
                        // The same editor is applied after each put; every apply writes all edits
                        // made so far into memory at once and to disk in the background.
                        edit.putString("token_type", tokens.getTokenType()).apply();
                        edit.putBoolean("is_guest_mode_enabled", false).apply();
                        edit.putString("CenterId", centerId).apply();
                        edit.putString("CenterName", centerName).apply();
                        edit.putBoolean("IsAuthenticated", true).apply();

                        // The profile's numeric time zone id is stored as timezone_id, while
                        // TimeZoneMapper turns it into the zone id string stored as timeZone.
                        int tzId = Integer.valueOf(user.getTimeZoneId());
                        String timeZoneId = TimeZoneMapper.getTimeZoneId(tzId);
                        int currencyId = Integer.valueOf(user.getCurrencyId());

                        PreferenceUtils.putInt("timezone_id", tzId);
                        edit.putString("userId", user.getId()).apply();
                        edit.putString("timeZone", timeZoneId).apply();
                        SecurePreferences.getInstance().putString("userName", userName);
                        SecurePreferences.getInstance().putString("password", password);
                        edit.putString("accountName", accountName).apply();
                        edit.putString("roleName", user.getRole()).apply();
                        edit.putString("CenterName", user.getCenterName()).apply();
                        edit.putString("OrganizationId", user.getOrganizationId()).apply();

                        edit.putInt("CurrencyId", currencyId).apply();
                        // Any exception here is swallowed: puts already applied stay, and the
                        // remaining ones in this block are skipped.
                        try {
                            edit.putInt("CultureId", user.getCultureId()).apply();
                            edit.putString("name", user.getAccountName()).apply();
                            edit.putString("id", user.getOrganizationId()).apply();
                            edit.putString("company_id", user.getOrganizationId()).apply();
                        } catch (Exception e) {
                        }

                        // Runs after accountName, CenterName and roleName have been applied, so
                        // the profile reflects this login.
                        sendLoginAnalytics();
                        Analytics.getInstance().trackEvent("app-login");

                        // All credentials are already saved before this point; only the URL choice
                        // and the view callback depend on the view still existing.
                        if (viewRef.get() != null) {

                            // use pod api url if available
                            String apiUrl = tokens.getPodApiUrl();
                            // Order of preference: the pod URL from the tokens, then the
                            // configured environment (its custom URL for CUSTOM, otherwise that
                            // environment's URL), then a fixed default; the choice is persisted as
                            // api_url and applied through CommonUtils.setBaseUrl.
                            if (TextUtils.isEmpty(apiUrl)) {
                                EnvironmentType environmentType = ConfigManager.getInstance().getCurrentConfiguration().getEnvironmentType();
                                if (environmentType == EnvironmentType.CUSTOM) {
                                    apiUrl = ConfigManager.getInstance().getCurrentConfiguration().getCustomUrl();
                                } else {
                                    apiUrl = ConfigManager.getInstance().getUrl(environmentType);
                                }
                            }
                            if (TextUtils.isEmpty(apiUrl)) {
                                apiUrl = "https://api.example/";
                            }
                            PreferenceUtils.putString("api_url", apiUrl);
                            CommonUtils.setBaseUrl(apiUrl);

                            // showRoleDetail receives the combined token and the user id;
                            // showProgress(false) is not called on this path.
                            viewRef.get().showRoleDetail(authToken, user.getId());
                        }
                    } else {
                        if (viewRef.get() != null) {
                            viewRef.get().showProgress(false);
                            viewRef.get().showRolesEmpty();
                        }
                    }
                } else {
                    if (viewRef.get() != null) {
                        viewRef.get().showProgress(false);
                        viewRef.get().showRolesEmpty();
                    }
                }
            }
        });
    }

    /**
     * Registers the device through SettingsStore before requesting the roles; the service call
     * receives the password in both its second and fourth positions.
     */
    public void loadEmployeeRoles(final LoginActivity activity, String userName, String accountName, String password) {
        viewRef.get().showProgress(true);
        SettingsStore.instance.registerDevice(activity, userName, password);
        Call<SecurityRolesResponse> call = ApiClient2.getService().getEmployeeRolesWithPermissions(userName, password, accountName, password, true);
        call.enqueue(new BaseCallback<SecurityRolesResponse>(activity) {
            @Override
            protected void onError(Throwable t) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onGetEmployeeRolesFailure();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onGetEmployeeRolesFailure();
                }
            }

            @Override
            protected void onSuccess(SecurityRolesResponse response) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    // A null or empty role list counts as failure; otherwise the roles are stored
                    // in the session, the view is notified, and only then does RoleManager apply
                    // them.
                    if (response.getSecurityRoles() != null && response.getSecurityRoles().size() > 0) {
                        AppSession.getInstance().setServiceGroups(response.getSecurityRoles());
                        viewRef.get().onGetEmployeeRolesSuccess();
                        RoleManager.getInstance().applyRoles(response.getSecurityRoles());
                    } else {
                        viewRef.get().onGetEmployeeRolesFailure();
                    }
                }
            }
        });
    }


    /**
     * On either failure the toast is shown through the context even if the view is gone; only the
     * progress step depends on the view.
     */
    public void loadAccountInfo(final Context context, String accountName) {
        viewRef.get().showProgress(true);
        Call<IdsErrorResponse> call = ApiClient2.getService().getAccountToken(accountName, 14);
        call.enqueue(new BaseCallback<IdsErrorResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                }
                CommonUtils.showErrorToast(context, t.getMessage());
            }

            @Override
            protected void onApiError(ApiError error) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                }
                CommonUtils.showErrorToast(context, error.getMessage());
            }

            @Override
            protected void onSuccess(IdsErrorResponse response) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showRoles(response);
                }
            }
        });
    }

    /**
     * Does not turn progress on itself, yet every callback turns it off, hiding progress that an
     * earlier call may have shown.
     */
    public void loadLoggedInEmployee(final Context context, String centerId, String employeeId) {
        Call<GetEmployeeResponse> employeeCall = ApiClient2.getService().getEmployee(centerId, employeeId);
        employeeCall.enqueue(new BaseCallback<GetEmployeeResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showRolesEmpty();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showRolesEmpty();
                }
            }

            @Override
            protected void onSuccess(GetEmployeeResponse response) {
                if (viewRef.get() != null) {
                    // An error object and a missing employee are both treated as failure.
                    if (response.getError() == null && response.getEmployee() != null) {
                        viewRef.get().showProgress(false);
                        viewRef.get().onGetLoggedInEmployee(response.getEmployee());
                    } else {
                        viewRef.get().showProgress(false);
                        viewRef.get().showRolesEmpty();
                    }
                }
            }
        });
    }

    public void loadOrganization(final Context context, final String accountName) {
        // Fully qualified because app.auth.LoginResponse is imported under the same simple name.
        Call<com.cytevik.mpos.model.LoginResponse> ognCall = ApiClient2.getService().getTokenMe(accountName);
        ognCall.enqueue(new BaseCallback<com.cytevik.mpos.model.LoginResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showRolesEmpty();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showRolesEmpty();
                }
            }

            @Override
            protected void onSuccess(com.cytevik.mpos.model.LoginResponse response) {
                if (viewRef.get() != null) {
                    // Succeeds only without an error object and with a user; accountName is passed
                    // back to the view unchanged.
                    if (response.getError() == null && response.getUser() != null) {
                        viewRef.get().showProgress(false);
                        viewRef.get().showRoleUser(response, accountName);
                    } else {
                        viewRef.get().showProgress(false);
                        viewRef.get().showRolesEmpty();
                    }
                }
            }
        });
    }

}
