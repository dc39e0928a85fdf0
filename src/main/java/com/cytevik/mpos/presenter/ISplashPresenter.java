/*
 * Contract for the splash screen presenter. It covers device setup steps and the startup network
 * fetches for app settings, the logged-in employee, role settings and the center's current date.
 */
package com.cytevik.mpos.presenter;

import android.content.Context;

public interface ISplashPresenter extends BasePresenter {

    void cancelAllNotifications(Context context);

    void registerGCM(Context applicationContext);

    void checkGooglePlayServices(Context applicationContext);

    void getAppSettings(Context applicationContext);

    /**
     * The implementation passes the third argument to the getEmployee call as the employee id.
     */
    void getLoggedInEmployee(Context applicationContext, String oldAccessToken, String accountName);

    /**
     * The implementation uses the third argument as the employee id and the fourth as the settings
     * type, so arguments bind by position, not by these names.
     */
    void getEmployeeRoleSettings(Context applicationContext, String oldAccessToken, String mpos_settings, String centerId);

    void getCurrentDateCenter(Context applicationContext, int centerId);

}
