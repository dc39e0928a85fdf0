/*
 * Wraps the language_preferences JSON object in a LanguagePreference, read through one getter; it
 * is null when the key is absent.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Settings2 {
    @Expose
    @SerializedName("language_preferences")
    private LanguagePreference languagePreferences;

    public LanguagePreference getLanguagePreferences() {
        return languagePreferences;
    }
}
