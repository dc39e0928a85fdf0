/*
 * Carries two boolean flags about redemption after expiry. Gson reads them from JSON, and as a
 * Parcelable the constructor and writeToParcel use the same two-slot order.
 */
package com.cytevik.mpos.model.guest.summary.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GSDRedemptionPostExpirySettings implements Parcelable {

    @SerializedName("can_select_specific_post_expiry_setting")
    @Expose
    private boolean canSelectSpecificPostExpirySetting;
    @SerializedName("redeem_post_expiry")
    @Expose
    private boolean redeemPostExpiry;

    protected GSDRedemptionPostExpirySettings(Parcel in) {

        // The unboxing casts rely on writeToParcel boxing each boolean, so neither slot is null.
        // Reading the flags in a different order than they were written would silently swap their
        // values, because both slots hold a Boolean and no cast fails.
        canSelectSpecificPostExpirySetting = (boolean) in.readValue(boolean.class.getClassLoader());
        redeemPostExpiry = (boolean) in.readValue(boolean.class.getClassLoader());
    }
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(canSelectSpecificPostExpirySetting);
        dest.writeValue(redeemPostExpiry);
    }

    public static final Creator<GSDRedemptionPostExpirySettings> CREATOR = new Creator<GSDRedemptionPostExpirySettings>() {
        @Override
        public GSDRedemptionPostExpirySettings createFromParcel(Parcel in) {
            return new GSDRedemptionPostExpirySettings(in);
        }

        @Override
        public GSDRedemptionPostExpirySettings[] newArray(int size) {
            return new GSDRedemptionPostExpirySettings[size];
        }
    };


    public boolean isCanSelectSpecificPostExpirySetting() {
        return canSelectSpecificPostExpirySetting;
    }

    public void setCanSelectSpecificPostExpirySetting(boolean canSelectSpecificPostExpirySetting) {
        this.canSelectSpecificPostExpirySetting = canSelectSpecificPostExpirySetting;
    }

    public boolean isRedeemPostExpiry() {
        return redeemPostExpiry;
    }

    public void setRedeemPostExpiry(boolean redeemPostExpiry) {
        this.redeemPostExpiry = redeemPostExpiry;
    }

    /**
     * Returns 0 because no file descriptors are among the parcelled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
