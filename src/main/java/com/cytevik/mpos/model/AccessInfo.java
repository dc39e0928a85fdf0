/*
 * Holds an access code and five permission flags, filled from PascalCase JSON keys and passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor move the
 * fields in one fixed order: a string, then five booleans packed as single bytes. CREATOR calls
 * that constructor when the platform rebuilds the object. A field that is added or moved must be
 * changed in both methods together, or the flags land in the wrong fields.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AccessInfo implements Parcelable {
    @SerializedName("AccessCode")
    private String accessCode;
    @SerializedName("AllowApiAccess")
    private boolean allowApiAccess;
    @SerializedName("AllowOfflineAccess")
    private boolean allowOfflineAccess;
    @SerializedName("WaiveBiometricCheckin")
    private boolean waiveBiometricCheckin;
    @SerializedName("AccessManagerMobileApp")
    private boolean accessManagerMobileApp;
    @SerializedName("AccessEmployeeMobileApp")
    private boolean accessEmployeeMobileApp;

    /**
     * Gson takes JSON names from fields, so these accessor annotations do not change the keys; the
     * field annotations do.
     */
    @SerializedName("AccessCode")
    public String getAccessCode() {
        return accessCode;
    }

    @SerializedName("AccessCode")
    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    @SerializedName("AllowApiAccess")
    public boolean isAllowApiAccess() {
        return allowApiAccess;
    }

    @SerializedName("AllowApiAccess")
    public void setAllowApiAccess(boolean allowApiAccess) {
        this.allowApiAccess = allowApiAccess;
    }

    @SerializedName("AllowOfflineAccess")
    public boolean isAllowOfflineAccess() {
        return allowOfflineAccess;
    }

    @SerializedName("AllowOfflineAccess")
    public void setAllowOfflineAccess(boolean allowOfflineAccess) {
        this.allowOfflineAccess = allowOfflineAccess;
    }

    @SerializedName("WaiveBiometricCheckin")
    public boolean isWaiveBiometricCheckin() {
        return waiveBiometricCheckin;
    }

    @SerializedName("WaiveBiometricCheckin")
    public void setWaiveBiometricCheckin(boolean waiveBiometricCheckin) {
        this.waiveBiometricCheckin = waiveBiometricCheckin;
    }

    @SerializedName("AccessManagerMobileApp")
    public boolean isAccessManagerMobileApp() {
        return accessManagerMobileApp;
    }

    @SerializedName("AccessManagerMobileApp")
    public void setAccessManagerMobileApp(boolean accessManagerMobileApp) {
        this.accessManagerMobileApp = accessManagerMobileApp;
    }

    @SerializedName("AccessEmployeeMobileApp")
    public boolean isAccessEmployeeMobileApp() {
        return accessEmployeeMobileApp;
    }

    @SerializedName("AccessEmployeeMobileApp")
    public void setAccessEmployeeMobileApp(boolean accessEmployeeMobileApp) {
        this.accessEmployeeMobileApp = accessEmployeeMobileApp;
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accessCode);
        dest.writeByte(this.allowApiAccess ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowOfflineAccess ? (byte) 1 : (byte) 0);
        dest.writeByte(this.waiveBiometricCheckin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.accessManagerMobileApp ? (byte) 1 : (byte) 0);
        dest.writeByte(this.accessEmployeeMobileApp ? (byte) 1 : (byte) 0);
    }

    public AccessInfo() {
    }

    protected AccessInfo(Parcel in) {
        // Reads in exactly the order written, and any nonzero byte becomes true, so a flag written
        // as 1 comes back true.
        this.accessCode = in.readString();
        this.allowApiAccess = in.readByte() != 0;
        this.allowOfflineAccess = in.readByte() != 0;
        this.waiveBiometricCheckin = in.readByte() != 0;
        this.accessManagerMobileApp = in.readByte() != 0;
        this.accessEmployeeMobileApp = in.readByte() != 0;
    }

    /**
     * Required by Parcelable so the platform can build instances and arrays of this type from a
     * Parcel.
     */
    public static final Parcelable.Creator<AccessInfo> CREATOR = new Parcelable.Creator<AccessInfo>() {
        @Override
        public AccessInfo createFromParcel(Parcel source) {
            return new AccessInfo(source);
        }

        @Override
        public AccessInfo[] newArray(int size) {
            return new AccessInfo[size];
        }
    };
}
