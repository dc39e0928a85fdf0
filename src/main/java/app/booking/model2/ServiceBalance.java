/*
 * Describes a customer balance for one service or service category. It holds the service it refers
 * to, the total, used and remaining amounts, transfer and expiry counts, a frequency string, the
 * last usage date, category and current-center flags, and price information. Gson maps it from the
 * JSON keys shown. Parcelable support writes all eleven fields in declaration order and reads them
 * back in that same order. Getters cover the service, total, balance and the two flags; the other
 * values are only carried along.
 */
package app.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceBalance implements Parcelable {

    public ServiceBalance() {
    }

    /**
     * Bound to the JSON key service, not serviceInfo; renaming the Java field leaves parsing
     * unchanged, but editing the annotation does not.
     */
    @Expose
    @SerializedName("service")
    private ServiceOffering serviceInfo;

    public ServiceOffering getServiceInfo() {
        return serviceInfo;
    }

    public float getTotal() {
        return total;
    }

    public float getBalance() {
        return balance;
    }

    public boolean isExistsInCurrentCenter() {
        return existsInCurrentCenter;
    }
    /**
     * total, balance and used are floats, so a fractional balance such as 7.5 of 10 can be
     * represented, while transfered and expired are whole ints.
     */
    @Expose
    @SerializedName("total")
    private float total;
    @Expose
    @SerializedName("balance")
    private float balance;

    public boolean isCategory() {
        return isCategory;
    }

    @Expose
    @SerializedName("used")
    private float used;
    @Expose
    @SerializedName("transfered")
    private int transfered;
    @Expose
    @SerializedName("expired")
    private int expired;
    @Expose
    @SerializedName("frequncy")
    private String frequncy;
    @Expose
    @SerializedName("last_usage_date")
    private String lastUsageDate;
    @Expose
    @SerializedName("is_category")
    private boolean isCategory;
    @Expose
    @SerializedName("exists_in_current_center")
    private boolean existsInCurrentCenter;
    @Expose
    @SerializedName("price")
    private PriceInfo price;

    /**
     * Returns 0 since none of the eleven fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field types decide the tags that writeValue records: the three amounts go out as Float, the
     * two counts as Integer and the two flags as Boolean. The constructor's casts must agree with
     * each of these, slot by slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.serviceInfo);
        dest.writeValue(this.total);
        dest.writeValue(this.balance);
        dest.writeValue(this.used);
        dest.writeValue(this.transfered);
        dest.writeValue(this.expired);
        dest.writeValue(this.frequncy);
        dest.writeValue(this.lastUsageDate);
        dest.writeValue(this.isCategory);
        dest.writeValue(this.existsInCurrentCenter);
        dest.writeValue(this.price);
    }

    /**
     * Static factory the framework uses to rebuild instances and typed arrays.
     */
    public static final Parcelable.Creator<ServiceBalance> CREATOR = new Parcelable.Creator<ServiceBalance>() {
        @Override
        public ServiceBalance createFromParcel(Parcel source) {
            return new ServiceBalance(source);
        }

        @Override
        public ServiceBalance[] newArray(int size) {
            return new ServiceBalance[size];
        }
    };

    /**
     * A type change made on only one side shows up here. If total became an int, writeValue would
     * emit an Integer and the (Float) cast would throw ClassCastException. The nested
     * ServiceOffering and PriceInfo are rebuilt through their own class loaders.
     */
    protected ServiceBalance(Parcel in) {
        this.serviceInfo = (ServiceOffering) in.readValue(ServiceOffering.class.getClassLoader());
        this.total = (Float) in.readValue(Float.class.getClassLoader());
        this.balance = (Float) in.readValue(Float.class.getClassLoader());
        this.used = (Float) in.readValue(Float.class.getClassLoader());
        this.transfered = (Integer) in.readValue(Integer.class.getClassLoader());
        this.expired = (Integer) in.readValue(Integer.class.getClassLoader());
        this.frequncy = (String) in.readValue(String.class.getClassLoader());
        this.lastUsageDate = (String) in.readValue(String.class.getClassLoader());
        this.isCategory = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.existsInCurrentCenter = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.price = (PriceInfo) in.readValue(PriceInfo.class.getClassLoader());
    }




}
