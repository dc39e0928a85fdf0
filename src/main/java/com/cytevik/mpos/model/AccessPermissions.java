/*
 * Carries five access flags and an access code, filled by Gson from the JSON keys in the field
 * annotations and passed between Android components as a Parcelable. The parcel holds the code as
 * a string followed by the five flags, one byte each. The Parcel constructor reads them back in
 * that same order, so writeToParcel and the constructor must change together.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AccessPermissions implements Parcelable {

    @SerializedName("AllowApiAccess")
    private boolean allowApiAccess;
    @SerializedName("AllowOfflineAccess")
    private boolean allowOfflineAccess;
    @SerializedName("WaiveBiometricCheckin")
    private boolean waiveBiometricCheckin;
    @SerializedName("AccessCode")
    private String accessCode;

    @SerializedName("AccessManagerMobileApp")
    private boolean accessManagerMobileApp;
    @SerializedName("AccessEmployeeMobileApp")
    private boolean accessEmployeeMobileApp;

    public AccessPermissions() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The code goes first; moving it here without moving its read in the constructor would
        // shift every byte that follows.
        parcel.writeString(accessCode);
        // Each flag becomes 1 or 0, and the reader treats any nonzero byte as true.
        parcel.writeByte((byte) (allowApiAccess ? 1 : 0));
        parcel.writeByte((byte) (allowOfflineAccess ? 1 : 0));
        parcel.writeByte((byte) (waiveBiometricCheckin ? 1 : 0));
        parcel.writeByte((byte) (accessManagerMobileApp ? 1 : 0));
        parcel.writeByte((byte) (accessEmployeeMobileApp ? 1 : 0));

    }

    protected AccessPermissions(Parcel in) {
        accessCode = in.readString();
        allowApiAccess = in.readByte() != 0;
        allowOfflineAccess = in.readByte() != 0;
        waiveBiometricCheckin = in.readByte() != 0;
        accessManagerMobileApp = in.readByte() != 0;
        accessEmployeeMobileApp = in.readByte() != 0;
    }

    public static final Creator<AccessPermissions> CREATOR = new Creator<AccessPermissions>() {
        @Override
        public AccessPermissions createFromParcel(Parcel in) {
            return new AccessPermissions(in);
        }

        @Override
        public AccessPermissions[] newArray(int size) {
            return new AccessPermissions[size];
        }
    };
}
