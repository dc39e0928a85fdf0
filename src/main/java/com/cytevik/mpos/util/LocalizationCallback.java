/*
 * Receives the result of the settings fetch started by LocalizationManager.loadLocalization. A
 * failed fetch logs the user out. On success, if web localization is enabled for the account, it
 * requests the organization's languages and hands the response to ResponseCheckCallback, which
 * reads this object's fields; otherwise it signals the session callback as done.
 */
package com.cytevik.mpos.util;

import android.content.Context;

import app.network.ApiClient2;
import app.settings.SettingsManager;
import com.cytevik.mpos.screens.pos.PosActivity;
import app.session.AppSession;

class LocalizationCallback implements SettingsManager.BooleanCallback {
    final LocalizationManager manager;
    final String accessToken;
    final Context context;
    final String languageCode;
    final PosActivity.SessionLoadCallback callback;

    LocalizationCallback(LocalizationManager manager, String accessToken, Context context, String languageCode, PosActivity.SessionLoadCallback callback) {
        this.manager = manager;
        this.accessToken = accessToken;
        this.context = context;
        this.languageCode = languageCode;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean value) {
        if (value) {
            // Assumes that account info and its general settings are loaded once the fetch reports
            // success.
            if (AppSession.getInstance().getAccountInfo().getGeneral().isEnableLocalizationWeb()) {
                // A missing OrganizationId preference is sent as an empty string rather than null.
                String organizationId = PreferenceUtils.getString("OrganizationId", "");

                ApiClient2.getService().getLanguages(accessToken, organizationId).enqueue(new ResponseCheckCallback(this, context));
            } else {
                callback.onDone();
            }

        } else {
            PosActivity.logoutUser(context);
        }

    }
}
