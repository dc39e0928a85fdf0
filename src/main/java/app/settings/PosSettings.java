package app.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The organisation's point-of-sale settings: the session timeout (minutes, read by the inactivity
 * timer), whether restricted roles may still use the app, and whether tips are taken.
 */
public class PosSettings {

    @SerializedName("SessionTimeout")
    @Expose
    private Integer sessionTimeout;

    @SerializedName("RestrictAccess")
    @Expose
    private Boolean restrictAccess;

    @SerializedName("TipsEnabled")
    @Expose
    private Boolean tipsEnabled;

    @SerializedName("PosAppType")
    @Expose
    private int posAppType;

    public Integer getSessionTimeout() {
        return sessionTimeout;
    }

    public Boolean getRestrictAccess() {
        return restrictAccess;
    }

    public Boolean getTipsEnabled() {
        return tipsEnabled;
    }

    /**
     * The kind of point-of-sale app the organisation runs; the product audit hides the floor
     * quantity for type 1.
     */
    public int getPosAppType() {
        return posAppType;
    }

    @SerializedName("SignatureRequired")
    private Boolean signatureRequired;

    public Boolean getSignatureRequired() {
        return signatureRequired;
    }
}
