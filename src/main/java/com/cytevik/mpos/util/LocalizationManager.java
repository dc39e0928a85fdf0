/*
 * Sets up localization for a session through a chain of asynchronous calls, most of which end with
 * SessionLoadCallback.onDone. loadLocalization fetches settings through LocalizationCallback, and
 * ResponseCheckCallback then either calls resolveLocalizationId or sets the single available code
 * directly. resolveLocalizationId chooses a language code from the guest, center and organization
 * preferences. Both routes lead to fetchLocalizationStrings, which looks up the strings resource
 * and downloads it for FeatureFlags to save. The chosen code is kept in selectedLocalizationId on
 * a singleton created on first use.
 */
package com.cytevik.mpos.util;

import android.content.Context;
import android.util.Log;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.settings.SettingsManager;
import com.cytevik.mpos.model.ClassKeySettings;
import com.cytevik.mpos.model.LanguagePreference;
import com.cytevik.mpos.model.LanguageSettings;
import com.cytevik.mpos.model.Settings2;
import com.cytevik.mpos.model.UpdateInfo;
import com.cytevik.mpos.screens.pos.PosActivity;

import java.util.List;

import okhttp3.ResponseBody;
import app.session.AppSession;
import app.session.FeatureFlags;

public class LocalizationManager {
    /**
     * Stays null until a language is chosen. It is never cleared between loads, so an earlier
     * choice remains when a later load chooses none.
     */
    public String selectedLocalizationId;
    private static LocalizationManager instance;

    public static LocalizationManager getInstance() {
        // Created on the first call and reused after that; this check is not synchronized.
        if (instance == null)
            instance = new LocalizationManager();
        return instance;
    }

    public void loadLocalization(Context ctx, String appVersion, PosActivity.SessionLoadCallback onComplete) {
        String accessToken = AppSession.getInstance().getAccessToken();
        // appVersion is stored as LocalizationCallback's languageCode and later reaches
        // resolveLocalizationId as its appVersion.
        SettingsManager.getInstance().fetchSettingsWithCallback(ctx, accessToken, new LocalizationCallback(this, accessToken, ctx, appVersion, onComplete));
    }

    /**
     * Fetches language preferences for appVersion and chooses a code from the given settings. On
     * any error it calls onComplete without choosing a code or fetching strings.
     */
    public void resolveLocalizationId(Context ctx, List<LanguageSettings> settings, String appVersion, PosActivity.SessionLoadCallback onComplete) {
        String accessToken = AppSession.getInstance().getAccessToken();
        ApiClient2.getService().getLanguageSettings(accessToken, appVersion).enqueue(new BaseCallback<Settings2>(ctx) {
            @Override
            protected void onError(Throwable error) {
                Log.e("Localization", "onApiError: " + error);
                onComplete.onDone();
            }

            @Override
            protected void onApiError(ApiError error) {
                Log.e("Localization", "onApiError: " + error);
                onComplete.onDone();
            }

            @Override
            protected void onSuccess(Settings2 data) {
                // Get localization resource code
                if (data != null) {
                    LanguagePreference model = data.getLanguagePreferences();
                    LanguageSettings guestLocalization = matchBySecondaryKey(settings, model);
                    LanguageSettings centerLocalization = matchByPrimaryKey(settings, model);
                    LanguageSettings organizationLocalization = matchByTertiaryKey(settings, model);
                    // Guest takes priority over center, and center over organization; with no
                    // match, selectedLocalizationId keeps its earlier value. For example, an
                    // unmatched guest, center matched to fr and organization matched to en give
                    // fr.
                    if (guestLocalization != null) {
                        selectedLocalizationId = guestLocalization.getLanguageCode();
                    } else if (centerLocalization != null) {
                        selectedLocalizationId = centerLocalization.getLanguageCode();
                    } else if (organizationLocalization != null) {
                        selectedLocalizationId = organizationLocalization.getLanguageCode();
                    }
                    fetchLocalizationStrings(ctx, onComplete);
                } else {
                    // Fetch default localization
                    fetchLocalizationStrings(ctx, onComplete);
                }
            }
        });
    }

    /**
     * Requests metadata for the localization strings resource and downloads the file when the
     * response carries a URL. With no URL, or on any error, onComplete runs without a download.
     */
    public void fetchLocalizationStrings(Context ctx, PosActivity.SessionLoadCallback onComplete) {
        ClassKeySettings settings = new ClassKeySettings();
        settings.setClassKey("ZMA_Android_localization_strings");
        settings.setGlobal(false);

        String accessToken = AppSession.getInstance().getAccessToken();
        ApiClient2.getService().getResourceMetaData(accessToken, "ZMA_Android_localization_strings", false).enqueue(new BaseCallback<UpdateInfo>(ctx) {
            @Override
            protected void onError(Throwable error) {
                Log.e("Localization", "onApiError: " + error);
                onComplete.onDone();
            }

            @Override
            protected void onApiError(ApiError error) {
                Log.e("Localization", "onApiError: " + error);
                onComplete.onDone();
            }

            @Override
            protected void onSuccess(UpdateInfo info) {
                if (info.getUrl() != null) {
                    downloadLocalizationFile(info.getUrl(), ctx, onComplete);
                } else {
                    onComplete.onDone();
                }
            }
        });
    }

    /**
     * On success, FeatureFlags saves the response body before onComplete is signaled, so the
     * session continues only after that save returns.
     */
    private static void downloadLocalizationFile(String url, Context ctx, PosActivity.SessionLoadCallback onComplete) {
        ApiClient2.getService().downloadFile(url).enqueue(new BaseCallback<ResponseBody>(ctx) {
            @Override
            protected void onError(Throwable error) {
                Log.e("Localization", "onApiError: " + error);
                onComplete.onDone();
            }

            @Override
            protected void onApiError(ApiError error) {
                Log.e("Localization", "onApiError: " + error);
                onComplete.onDone();
            }

            @Override
            protected void onSuccess(ResponseBody data) {
                FeatureFlags.INSTANCE.saveResponseBody(data, ctx);
                onComplete.onDone();
            }
        });
    }

    /**
     * Returns the first setting whose language code equals the organization preference exactly, or
     * null if none does. Every setting's code must be non-null.
     */
    static LanguageSettings matchByTertiaryKey(List<LanguageSettings> settings, LanguagePreference model) {
        for (int i = 0; i < settings.size(); i++) {
            if (settings.get(i).getLanguageCode().equals(model.getOrganization())) {
                return settings.get(i);
            }
        }
        return null;
    }

    /**
     * Same lookup as matchByTertiaryKey, compared against the center preference.
     */
    static LanguageSettings matchByPrimaryKey(List<LanguageSettings> settings, LanguagePreference model) {
        for (int i = 0; i < settings.size(); i++) {
            if (settings.get(i).getLanguageCode().equals(model.getCenter())) {
                return settings.get(i);
            }
        }
        return null;
    }

    /**
     * Same lookup as matchByTertiaryKey, compared against the guest preference.
     */
    static LanguageSettings matchBySecondaryKey(List<LanguageSettings> settings, LanguagePreference model) {
        for (int i = 0; i < settings.size(); i++) {
            if (settings.get(i).getLanguageCode().equals(model.getGuest())) {
                return settings.get(i);
            }
        }
        return null;
    }
}
