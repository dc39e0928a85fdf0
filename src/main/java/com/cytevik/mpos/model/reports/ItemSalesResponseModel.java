/*
 * Wraps an item sales report response: a list of ItemSale rows, the pay period name, start and end
 * dates kept as unparsed strings, a nullable pay-period flag, and an error object. Gson fills it
 * from JSON, and it can be parcelled whole, with each list element written through ItemSale's own
 * parcel code.
 */
package com.cytevik.mpos.model.reports;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemSalesResponseModel implements Parcelable {

    /**
     * Stays null when the JSON has no item_sales key, so callers must check for null as well as
     * for an empty list.
     */
    @SerializedName("item_sales")
    @Expose
    private List<ItemSale> itemSales = null;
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
     * Boxed, so it has three states: true, false, and null when the key is absent.
     */
    @SerializedName("IsPayPeriod")
    @Expose
    private Boolean isPayPeriod;
    @SerializedName("error")
    @Expose
    private com.cytevik.mpos.model.Error error;

    public ItemSalesResponseModel() {
    }

    public List<ItemSale> getItemSales() {
        return itemSales;
    }

    public void setItemSales(List<ItemSale> itemSales) {
        this.itemSales = itemSales;
    }

    public String getPayPeriodName() {
        return payPeriodName;
    }

    public void setPayPeriodName(String payPeriodName) {
        this.payPeriodName = payPeriodName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Boolean getIsPayPeriod() {
        return isPayPeriod;
    }

    public void setIsPayPeriod(Boolean isPayPeriod) {
        this.isPayPeriod = isPayPeriod;
    }

    public com.cytevik.mpos.model.Error getError() {
        return error;
    }

    public void setError(com.cytevik.mpos.model.Error error) {
        this.error = error;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the size, then each ItemSale without its class name. A null list
        // is written as -1, which createTypedArrayList turns back into null, so both null and
        // empty lists survive the round trip.
        dest.writeTypedList(this.itemSales);
        dest.writeString(this.payPeriodName);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeValue(this.isPayPeriod);
        // writeParcelable stores the class name before the contents so readParcelable can find its
        // CREATOR through the given class loader; a null error comes back as null.
        dest.writeParcelable(this.error, flags);
    }

    protected ItemSalesResponseModel(Parcel in) {
        this.itemSales = in.createTypedArrayList(ItemSale.CREATOR);
        this.payPeriodName = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.isPayPeriod = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.error = in.readParcelable(com.cytevik.mpos.model.Error.class.getClassLoader());
    }

    public static final Parcelable.Creator<ItemSalesResponseModel> CREATOR = new Parcelable.Creator<ItemSalesResponseModel>() {
        @Override
        public ItemSalesResponseModel createFromParcel(Parcel source) {
            return new ItemSalesResponseModel(source);
        }

        @Override
        public ItemSalesResponseModel[] newArray(int size) {
            return new ItemSalesResponseModel[size];
        }
    };
}
