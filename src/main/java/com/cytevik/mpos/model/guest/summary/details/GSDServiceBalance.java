/*
 * Records a guest's balance for one service: the nested GSDService, the total, balance and used
 * floats, the transfered and expired ints, two strings, two flags and a Price. Gson fills it from
 * JSON using the @SerializedName keys. As a Parcelable it is written and read as eleven positional
 * values, with the nested GSDService and Price each stored as whole objects inside the same
 * parcel, so the constructor and writeToParcel must list the fields in the same order.
 */
package com.cytevik.mpos.model.guest.summary.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.guest.summary.Price;

public class GSDServiceBalance implements Parcelable {

    @SerializedName("service")
    @Expose
    private GSDService service;
    @SerializedName("total")
    @Expose
    private float total;
    @SerializedName("balance")
    @Expose
    private float balance;
    @SerializedName("used")
    @Expose
    private float used;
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
    @SerializedName("is_category")
    @Expose
    private boolean isCategory;
    @SerializedName("exists_in_current_center")
    @Expose
    private boolean existsInCurrentCenter;
    @SerializedName("price")
    @Expose
    private Price price;

    /**
     * readValue receives GSDService's class loader so that the nested Parcelable class named in
     * the stream can be loaded and its CREATOR called. The primitive slots pass int.class or
     * float.class loaders, which are null; boxed numbers need no loader.
     */
    protected GSDServiceBalance(Parcel in)
    {
        service = (GSDService) in.readValue(GSDService.class.getClassLoader());
        // total, balance and used are three consecutive Float slots, so swapping any two of them,
        // here or in writeToParcel, raises no error and only gives wrong amounts. For example, if
        // total 10, balance 4 and used 6 are written and balance is read first, the object reports
        // a balance of 10.
        total = (float) in.readValue(float.class.getClassLoader());
        balance = (float) in.readValue(float.class.getClassLoader());
        used = (float) in.readValue(float.class.getClassLoader());
        transfered = (int) in.readValue(int.class.getClassLoader());
        expired = (int) in.readValue(int.class.getClassLoader());
        frequncy = (String) in.readValue(String.class.getClassLoader());
        lastUsageDate = (String) in.readValue(String.class.getClassLoader());
        // The two boolean slots follow the two strings. A read that is off by one here would cast
        // a String to boolean and throw ClassCastException.
        isCategory = (boolean) in.readValue(boolean.class.getClassLoader());
        existsInCurrentCenter = (boolean) in.readValue(boolean.class.getClassLoader());
        price = (Price) in.readValue(Price.class.getClassLoader());
    }

    public static final Creator<GSDServiceBalance> CREATOR = new Creator<GSDServiceBalance>() {
        @Override
        public GSDServiceBalance createFromParcel(Parcel in) {
            return new GSDServiceBalance(in);
        }

        @Override
        public GSDServiceBalance[] newArray(int size) {
            return new GSDServiceBalance[size];
        }
    };

    public GSDService getService() {
        return service;
    }

    public void setService(GSDService service) {
        this.service = service;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public float getUsed() {
        return used;
    }

    public void setUsed(float used) {
        this.used = used;
    }

    public int getTransfered() {
        return transfered;
    }

    public void setTransfered(int transfered) {
        this.transfered = transfered;
    }

    public int getExpired() {
        return expired;
    }

    public void setExpired(int expired) {
        this.expired = expired;
    }

    public String getFrequncy() {
        return frequncy;
    }

    public void setFrequncy(String frequncy) {
        this.frequncy = frequncy;
    }

    public String getLastUsageDate() {
        return lastUsageDate;
    }

    public void setLastUsageDate(String lastUsageDate) {
        this.lastUsageDate = lastUsageDate;
    }

    public boolean isIsCategory() {
        return isCategory;
    }

    public void setIsCategory(boolean isCategory) {
        this.isCategory = isCategory;
    }

    public boolean isExistsInCurrentCenter() {
        return existsInCurrentCenter;
    }

    public void setExistsInCurrentCenter(boolean existsInCurrentCenter) {
        this.existsInCurrentCenter = existsInCurrentCenter;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // service and price go in as nested objects. Together with the two strings, they are the
        // only slots that can be null; the seven primitive slots are always boxed, non-null
        // values.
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
}
