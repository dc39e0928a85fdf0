/*
 * Represents one renewal choice from JSON: two flags, a renewal amount, an id and a name. It
 * parcels all five fields in declaration order, while only id, name and the amount have getters.
 */
package app.membership.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RenewalOption implements Parcelable {

    /**
     * Primitive flags default to false when their keys are absent, so a missing key and an
     * explicit false cannot be told apart.
     */
    @SerializedName("renew_status")
    @Expose
    private boolean renewStatus;
    @SerializedName("is_expired")
    @Expose
    private boolean isExpired;
    /**
     * A float that stays 0f when the JSON leaves it out.
     */
    @SerializedName("renew_membership_amount")
    @Expose
    private float renewMembershipAmount;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Reads the two booleans, then the amount, then id and name, matching writeToParcel; the casts
     * unbox the Boolean and Float values that readValue returns.
     */
    protected RenewalOption(Parcel in) {
        renewStatus = (boolean) in.readValue(boolean.class.getClassLoader());
        isExpired = (boolean) in.readValue(boolean.class.getClassLoader());
        renewMembershipAmount = (float) in.readValue(float.class.getClassLoader());
        id = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public float getRenewMembershipAmount() {
        return renewMembershipAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(renewStatus);
        dest.writeValue(isExpired);
        dest.writeValue(renewMembershipAmount);
        dest.writeValue(id);
        dest.writeValue(name);
    }

    public static final Parcelable.Creator<RenewalOption> CREATOR = new Parcelable.Creator<RenewalOption>() {
        @Override
        public RenewalOption createFromParcel(Parcel in) {
            return new RenewalOption(in);
        }

        @Override
        public RenewalOption[] newArray(int size) {
            return new RenewalOption[size];
        }
    };

}
