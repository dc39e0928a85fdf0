/*
 * Holds settings that apply after expiry, read from JSON: two boolean flags and an optional grace
 * period in days. They are parceled flags first and grace period last. Only a Parcel constructor
 * exists, and only the grace period and the redeem flag have getters.
 */
package app.membership.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostExpirySettings implements Parcelable {

    @SerializedName("can_select_specific_post_expiry_setting")
    @Expose
    private boolean canSelectSpecificPostExpirySetting;
    @SerializedName("redeem_post_expiry")
    @Expose
    private boolean redeemPostExpiry;
    /**
     * Unlike the two flags, this is a boxed Integer: a missing key leaves it null, and callers
     * must check for null before unboxing; writeValue and readValue carry that null across.
     */
    @SerializedName("grace_period_days")
    @Expose
    private Integer gracePeriodDays;

    protected PostExpirySettings(Parcel in) {
        // Casting to boolean unboxes the Boolean that readValue returns, which is never null
        // because the primitive was written.
        canSelectSpecificPostExpirySetting = (boolean) in.readValue(boolean.class.getClassLoader());
        redeemPostExpiry = (boolean) in.readValue(boolean.class.getClassLoader());
        gracePeriodDays = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public Integer getGracePeriodDays() {
        return gracePeriodDays;
    }

    public boolean getRedeemPostExpiry() {
        return redeemPostExpiry;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(canSelectSpecificPostExpirySetting);
        dest.writeValue(redeemPostExpiry);
        dest.writeValue(gracePeriodDays);
    }

    public static final Parcelable.Creator<PostExpirySettings> CREATOR = new Parcelable.Creator<PostExpirySettings>() {
        @Override
        public PostExpirySettings createFromParcel(Parcel in) {
            return new PostExpirySettings(in);
        }

        @Override
        public PostExpirySettings[] newArray(int size) {
            return new PostExpirySettings[size];
        }
    };

}
