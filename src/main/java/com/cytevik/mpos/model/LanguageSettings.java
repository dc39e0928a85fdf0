/*
 * Describes one language entry from JSON: its key, code, names, and two sets of boolean flags, one
 * under org_-prefixed keys and one without the prefix. Callers read the code and the web flag from
 * each set.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageSettings {
    @Expose
    @SerializedName("languagePk")
    private int languagePk;
    @Expose
    @SerializedName("LanguageCode")
    private String languageCode;
    @Expose
    @SerializedName("Language")
    private String language;
    @Expose
    @SerializedName("LocalName")
    private String localName;
    @Expose
    @SerializedName("TranslatedLocalName")
    private String translatedLocalName;
    @Expose
    @SerializedName("org_wst_on")
    private boolean orgWstOn;
    @Expose
    @SerializedName("org_web_on")
    private boolean orgWebOn;
    @Expose
    @SerializedName("org_qkiosk_on")
    private boolean orgQkioskOn;
    @Expose
    @SerializedName("org_cma_on")
    private boolean orgCmaOn;
    @Expose
    @SerializedName("wst_on")
    private boolean wstOn;
    @Expose
    @SerializedName("web_on")
    private boolean webOn;
    @Expose
    @SerializedName("qkiosk_on")
    private boolean qkioskOn;
    @Expose
    @SerializedName("cma_on")
    private boolean cmaOn;

    public String getLanguageCode() {
        return languageCode;
    }

    /**
     * isOrgWebOn reads org_web_on and isWebOn reads web_on; they are separate JSON keys, and
     * neither getter combines them.
     */
    public boolean isOrgWebOn() {
        return orgWebOn;
    }

    public boolean isWebOn() {
        return webOn;
    }
}
