/*
 * Handles the languages response requested by LocalizationCallback, taking the manager, context,
 * version and session callback from that outer object. Errors are logged and end the chain with
 * onDone. On success, more than one visible language goes through resolveLocalizationId to choose
 * among them. Otherwise the only language, if any, becomes the selection. Both routes then fetch
 * the strings.
 */
package com.cytevik.mpos.util;

import android.content.Context;

import app.network.ApiError;
import app.network.BaseCallback;
import com.cytevik.mpos.model.LanguageResponse;
import com.cytevik.mpos.model.LanguageSettings;
import com.cytevik.mpos.util.AppLog;
import app.session.FeatureFlags;

import java.util.List;

class ResponseCheckCallback extends BaseCallback<LanguageResponse> {
    final LocalizationCallback outer;

    ResponseCheckCallback(LocalizationCallback outer, Context context) {
        super(context);
        this.outer = outer;
    }

    @Override
    protected void onError(Throwable th) {
        AppLog.log("API Response check" + th);
        outer.callback.onDone();
    }

    @Override
    protected void onApiError(ApiError apiError) {
        AppLog.log("API Response check" + apiError);
        outer.callback.onDone();
    }

    @Override
    protected void onSuccess(LanguageResponse languageResponse) {
        // Get list of localization
        if (languageResponse != null) {
            AppLog.log("API Response check" + languageResponse);
            List<LanguageSettings> visibleLanguages = FeatureFlags.INSTANCE.filterVisibleLanguages(languageResponse);

            // Exactly one visible language skips the preference lookup. Zero visible languages
            // leave selectedLocalizationId unchanged and fetch the default strings.
            boolean isMultiLanguage = visibleLanguages.size() > 1;
            if (isMultiLanguage) {
                outer.manager.resolveLocalizationId(outer.context, visibleLanguages, outer.languageCode, outer.callback);
            } else {
                if (!visibleLanguages.isEmpty()) {
                    outer.manager.selectedLocalizationId = visibleLanguages.get(0).getLanguageCode();
                }
                outer.manager.fetchLocalizationStrings(outer.context, outer.callback);
            }
        } else {
            //Fetch default localization
            outer.manager.fetchLocalizationStrings(outer.context, outer.callback);
        }
    }
}
