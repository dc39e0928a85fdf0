/*
 * Pairs a price object with a date string, read by JSON key through Gson, and passes them between
 * Android components as a Parcelable written and read in the order price, then date.
 */
package app.membership.model;

import android.os.Parcel;
import android.os.Parcelable;
import app.booking.model2.PriceInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DatedPrice implements Parcelable {

    @SerializedName("price")
    @Expose
    private PriceInfo price;
    @SerializedName("date")
    @Expose
    private String date;

    /**
     * This is the only constructor and it needs a Parcel; it reads price before date to match
     * writeToParcel, and either value comes back null if it was null when written.
     */
    protected DatedPrice(Parcel in) {
        price = (PriceInfo) in.readValue(PriceInfo.class.getClassLoader());
        date = (String) in.readValue(String.class.getClassLoader());
    }

    public String getDate() {
        return date;
    }

    public PriceInfo getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(price);
        dest.writeValue(date);
    }

    public static final Parcelable.Creator<DatedPrice> CREATOR = new Parcelable.Creator<DatedPrice>() {
        @Override
        public DatedPrice createFromParcel(Parcel in) {
            return new DatedPrice(in);
        }

        @Override
        public DatedPrice[] newArray(int size) {
            return new DatedPrice[size];
        }
    };

}
