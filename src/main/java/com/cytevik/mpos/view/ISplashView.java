/*
 * Callbacks a splash screen view implements: results of Play services and connectivity checks,
 * token and normal login, an update prompt, progress dialog toggling, employee role loading, the
 * logged-in employee, and the center date call.
 */
package com.cytevik.mpos.view;

import com.cytevik.mpos.model.AppSettingsResponse;
import com.cytevik.mpos.model.Employee;

public interface ISplashView extends BaseView {
    void onPlayServiceAvailable();

    void showError(int errorCode);

    void onRefreshTokenLoginFailed();

    void launchLogin();

    void onLoginFailed();

    void onLoginSuccess(String key, String token, String userId);

    void onRefreshTokenLoginFailedWithError();

    void showErrorToast(String errorMessage);

    void showGooglePlayError(int code);

    void showNoInternetActivity();

    void startUpdateActivity(AppSettingsResponse response);

    void showProgressDialog(boolean b);

    void onGetEmployeeRolesSuccess();

    void onGetLoggedInEmployee(Employee employee);

    void onGetCenterDateCall(boolean success);

}
