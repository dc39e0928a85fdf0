/*
 * Carries one flag, which Gson reads from "enabled" and a Parcel carries as one byte. The byte is
 * 1 for true and 0 for false, and any non-zero byte reads back as true.
 */
package app.membership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Whether the membership is billed by recurring collection.
 */
public class RecurringBilling implements Parcelable {

    public static final Parcelable.Creator<RecurringBilling> CREATOR = new Parcelable.Creator<RecurringBilling>() {

        @Override
        public RecurringBilling createFromParcel(Parcel in) {
            return new RecurringBilling(in);
        }

        @Override
        public RecurringBilling[] newArray(int size) {
            return (new RecurringBilling[size]);
        }

    };
    /**
     * Stays false when the key is missing, which the membership details tab shows as No.
     */
    @SerializedName("enabled")
    @Expose
    private boolean enabled;

    protected RecurringBilling(Parcel in) {
        this.enabled = in.readByte() != 0;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (enabled ? 1 : 0));
    }

}
