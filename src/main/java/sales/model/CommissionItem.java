/*
 * Carries five commission values for one item and is filled by Gson from PascalCase JSON keys. It
 * can also travel between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor form a matched pair: CREATOR calls the constructor, which reads the five fields back
 * in the exact order they were written.
 */
package sales.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommissionItem implements Parcelable {

    /**
     * A boxed Double rather than a double, so an absent or null JSON value stays null instead of
     * becoming 0.0.
     */
    @SerializedName("Commissions")
    @Expose
    private Double commissions;
    @SerializedName("SplitCommissions")
    @Expose
    private String splitCommissions;
    @SerializedName("Item")
    @Expose
    private String item;
    @SerializedName("ItemType")
    @Expose
    private Integer itemType;
    @SerializedName("FreeServiceCommission")
    @Expose
    private Double freeServiceCommission;

    public CommissionItem() {
    }

    public Double getCommissions() {
        return commissions;
    }

    public Double getFreeServiceCommission() {
        return freeServiceCommission;
    }

    public String getItem() {
        return item;
    }

    public String getSplitCommissions() {
        return splitCommissions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each boxed value with its type and accepts null, so a missing commission
        // comes back as null after the round trip. Any change to this sequence needs the same
        // change in the Parcel constructor.
        dest.writeValue(this.commissions);
        dest.writeString(this.splitCommissions);
        dest.writeString(this.item);
        dest.writeValue(this.itemType);
        dest.writeValue(this.freeServiceCommission);
    }

    protected CommissionItem(Parcel in) {
        this.commissions = (Double) in.readValue(Double.class.getClassLoader());
        this.splitCommissions = in.readString();
        this.item = in.readString();
        this.itemType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.freeServiceCommission = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Parcelable.Creator<CommissionItem> CREATOR = new Parcelable.Creator<CommissionItem>() {
        @Override
        public CommissionItem createFromParcel(Parcel source) {
            return new CommissionItem(source);
        }

        @Override
        public CommissionItem[] newArray(int size) {
            return new CommissionItem[size];
        }
    };
}
