/*
 * Records one service's package figures: total, balance and used amounts, transferred and expired
 * counts, a frequency string, a last usage date, two flags and a price, all read by Gson from JSON
 * keys. The object moves between Android components as a Parcelable. The Parcel constructor reads
 * the eleven fields in the order writeToParcel writes them.
 */
package app.membership.model;

import android.os.Parcel;
import android.os.Parcelable;
import app.booking.model2.PriceInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackageBalance implements Parcelable {

    @SerializedName("service")
    @Expose
    private ServiceType service;
    /**
     * total, balance and used are stored separately as floats, so fractional amounts are kept;
     * none of them is derived from the others here.
     */
    @SerializedName("total")
    @Expose
    private float total;
    @SerializedName("balance")
    @Expose
    private float balance;
    @SerializedName("used")
    @Expose
    private float used;
    /**
     * transfered and expired are ints, while the amounts above are floats; a missing key leaves
     * any of these primitives at zero.
     */
    @SerializedName("transfered")
    @Expose
    private int transfered;
    @SerializedName("expired")
    @Expose
    private int expired;
    @SerializedName("frequncy")
    @Expose
    private String frequncy;
    @SerializedName("last_usage_date")
    @Expose
    private String lastUsageDate;
    /**
     * Primitive booleans default to false when their key is absent, so a missing flag reads the
     * same as an explicit false.
     */
    @SerializedName("is_category")
    @Expose
    private boolean isCategory;
    @SerializedName("exists_in_current_center")
    @Expose
    private boolean existsInCurrentCenter;
    @SerializedName("price")
    @Expose
    private PriceInfo price;

    /**
     * Reads service first and price last, mirroring writeToParcel. Each nested object is read with
     * its own class's loader so readValue can rebuild it.
     */
    protected PackageBalance(Parcel in) {
        service = (ServiceType) in.readValue(ServiceType.class.getClassLoader());
        total = (float) in.readValue(float.class.getClassLoader());
        balance = (float) in.readValue(float.class.getClassLoader());
        used = (float) in.readValue(float.class.getClassLoader());
        transfered = (int) in.readValue(int.class.getClassLoader());
        expired = (int) in.readValue(int.class.getClassLoader());
        frequncy = (String) in.readValue(String.class.getClassLoader());
        lastUsageDate = (String) in.readValue(String.class.getClassLoader());
        // The cast unboxes the Boolean that readValue returns; it cannot be null because
        // writeToParcel writes the primitive.
        isCategory = (boolean) in.readValue(boolean.class.getClassLoader());
        existsInCurrentCenter = (boolean) in.readValue(boolean.class.getClassLoader());
        price = (PriceInfo) in.readValue(PriceInfo.class.getClassLoader());
    }

    public float getBalance() {
        return balance;
    }

    public int getExpired() {
        return expired;
    }

    public String getFrequncy() {
        return frequncy;
    }

    public ServiceType getService() {
        return service;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public float getTotal() {
        return total;
    }

    public int getTransfered() {
        return transfered;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(service);
        dest.writeValue(total);
        dest.writeValue(balance);
        dest.writeValue(used);
        dest.writeValue(transfered);
        dest.writeValue(expired);
        dest.writeValue(frequncy);
        dest.writeValue(lastUsageDate);
        dest.writeValue(isCategory);
        dest.writeValue(existsInCurrentCenter);
        dest.writeValue(price);
    }

    public static final Parcelable.Creator<PackageBalance> CREATOR = new Parcelable.Creator<PackageBalance>() {
        @Override
        public PackageBalance createFromParcel(Parcel in) {
            return new PackageBalance(in);
        }

        @Override
        public PackageBalance[] newArray(int size) {
            return new PackageBalance[size];
        }
    };

}
