/*
 * Describes one period by name, start and end dates and a Boolean flag, with its ItemSales list
 * and an optional ServiceError. Gson parses it, and it travels between Android components as a
 * Parcelable. The JSON keys mix snake_case (item_sales, error) with PascalCase, and Gson fills
 * each field only from a key with exactly that spelling and case. Writing and reading share one
 * field order, and the nested list is rebuilt through ItemSales.CREATOR.
 */
package sales.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.ServiceError;

import java.util.List;

public class PayPeriod implements Parcelable {

    @SerializedName("item_sales")
    @Expose
    private List<ItemSales> itemSales = null;
    @SerializedName("PayPeriodName")
    @Expose
    private String payPeriodName;
    @SerializedName("StartDate")
    @Expose
    private String startDate;
    @SerializedName("EndDate")
    @Expose
    private String endDate;
    /**
     * Boxed, so it is null when the key is absent, and writeValue and readValue keep that null
     * through a parcel.
     */
    @SerializedName("IsPayPeriod")
    @Expose
    private Boolean isPayPeriod;
    @SerializedName("error")
    @Expose
    private ServiceError error;

    public PayPeriod() {
    }

    public String getEndDate() {
        return endDate;
    }

    public ServiceError getError() {
        return error;
    }

    public Boolean getIsPayPeriod() {
        return isPayPeriod;
    }

    public List<ItemSales> getItemSales() {
        return itemSales;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPayPeriodName() {
        return payPeriodName;
    }

    public String getStartDate() {
        return startDate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.itemSales);
        dest.writeString(this.payPeriodName);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeValue(this.isPayPeriod);
        // writeParcelable records the ServiceError's class, so the reader resolves it with
        // ServiceError's class loader. A null error is written as a marker and read back as null.
        dest.writeParcelable(this.error, flags);
    }

    protected PayPeriod(Parcel in) {
        this.itemSales = in.createTypedArrayList(ItemSales.CREATOR);
        this.payPeriodName = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.isPayPeriod = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.error = in.readParcelable(ServiceError.class.getClassLoader());
    }

    public static final Parcelable.Creator<PayPeriod> CREATOR = new Parcelable.Creator<PayPeriod>() {
        @Override
        public PayPeriod createFromParcel(Parcel source) {
            return new PayPeriod(source);
        }

        @Override
        public PayPeriod[] newArray(int size) {
            return new PayPeriod[size];
        }
    };
}
