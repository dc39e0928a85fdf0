/*
 * Maps a named, identified price from JSON through Gson and parcels its price, id and name in that
 * fixed order.
 */
package app.membership.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceItem implements Parcelable {

    /**
     * A float that stays 0f when the key is absent, so a zero price and a missing price look the
     * same to callers.
     */
    @SerializedName("price")
    @Expose
    private float price;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Reads price, id and name in writeToParcel's order; changing one side alone misaligns the
     * reads and breaks the casts.
     */
    protected PriceItem(Parcel in) {
        price = (float) in.readValue(float.class.getClassLoader());
        id = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(price);
        dest.writeValue(id);
        dest.writeValue(name);
    }

    public static final Parcelable.Creator<PriceItem> CREATOR = new Parcelable.Creator<PriceItem>() {
        @Override
        public PriceItem createFromParcel(Parcel in) {
            return new PriceItem(in);
        }

        @Override
        public PriceItem[] newArray(int size) {
            return new PriceItem[size];
        }
    };

}
