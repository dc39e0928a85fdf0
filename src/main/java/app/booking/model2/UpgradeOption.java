/*
 * An upgrade choice with an id, a name, an is-upgrade flag and an optional price. Gson parses it,
 * and it is parcelled with typed Parcel calls rather than writeValue.
 */
package app.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpgradeOption implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("is_upgrade")
    private boolean isUpgrade;

    @Expose
    @SerializedName("price")
    private Double price;

    /**
     * Reads id and name as strings, then the flag as one byte where any non-zero value means true.
     * Next comes a presence byte for price: 0 means null and no double follows; anything else
     * means a double follows.
     */
    protected UpgradeOption(Parcel in) {
        id = in.readString();
        name = in.readString();
        isUpgrade = in.readByte() != 0;
        price = in.readByte() != 0 ? Double.valueOf(in.readDouble()) : null;
    }

    /**
     * Static factory the framework uses to recreate instances and typed arrays.
     */
    public static final Creator<UpgradeOption> CREATOR = new Creator<UpgradeOption>() {
        @Override
        public UpgradeOption createFromParcel(Parcel in) {
            return new UpgradeOption(in);
        }

        @Override
        public UpgradeOption[] newArray(int size) {
            return new UpgradeOption[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Double getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A presence byte goes before price so that null survives the round trip. A price of 12.5
     * gives the byte 1 followed by the double 12.5; null gives only the byte 0. The constructor
     * must read in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeByte((byte) (isUpgrade ? 1 : 0));
        dest.writeByte((byte) (price != null ? 1 : 0));
        if (price != null) {
            dest.writeDouble(price);
        }
    }
}
