/*
 * Describes one service entry inside a guest's membership: the service's own details, running
 * amounts, counts, a usage date, two flags and a price. Gson fills it from JSON through the
 * no-argument constructor. Android moves it between components as a Parcelable, with the Parcel
 * constructor reading eleven values in the same order writeToParcel writes them. The nested
 * MembershipServiceInfo and Price are written into the same parcel through writeValue. Getters and
 * setters expose every field without checks.
 */
package com.cytevik.mpos.model.guest.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MembershipService implements Parcelable {

    /**
     * The JSON key "service" lands in a field named serviceInfo. Gson matches by the key, so keep
     * the annotation if the field is renamed.
     */
    @SerializedName("service")
    @Expose
    private MembershipServiceInfo serviceInfo;

    /**
     * total, balance and used are floats, while transfered and expired are ints. The casts in the
     * Parcel constructor depend on these types.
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

    @SerializedName("transfered")
    @Expose
    private int transfered;

    @SerializedName("expired")
    @Expose
    private int expired;

    /**
     * Raw string from the key "frequncy", stored as received and not interpreted here.
     */
    @SerializedName("frequncy")
    @Expose
    private String frequncy;

    @SerializedName("last_usage_date")
    @Expose
    private String lastUsageDate;

    /**
     * Filled from "is_category"; its getter is named isIsCategory after the field name.
     */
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
     * Fields come back in write order. If serviceInfo and price were read in swapped positions,
     * the casts would throw ClassCastException. Swapping total and balance would go unnoticed,
     * because both are Float.
     */
    protected MembershipService(Parcel in) {
        // readValue uses this class's loader to find and rebuild a nested Parcelable. It returns
        // null when null was written, so serviceInfo may be null after unparceling.
        serviceInfo = (MembershipServiceInfo) in.readValue(MembershipServiceInfo.class
                .getClassLoader());
        total = (Float) in.readValue(Float.class.getClassLoader());
        balance = (Float) in.readValue(Float.class.getClassLoader());
        used = (Float) in.readValue(Float.class.getClassLoader());
        // These unboxing casts assume a non-null entry. That holds because writeToParcel writes
        // the primitive fields boxed.
        transfered = (Integer) in.readValue(Integer.class.getClassLoader());
        expired = (Integer) in.readValue(Integer.class.getClassLoader());
        frequncy = (String) in.readValue(String.class.getClassLoader());
        lastUsageDate = (String) in.readValue(String.class.getClassLoader());
        isCategory = (Boolean) in.readValue(Boolean.class.getClassLoader());
        existsInCurrentCenter = (Boolean) in.readValue(Boolean.class.getClassLoader());
        price = (Price) in.readValue(Price.class.getClassLoader());
    }

    /**
     * Gson and setter-based code start here, with numbers at 0, flags at false and references at
     * null.
     */
    public MembershipService() {

    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are inside.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the Parcel constructor value for value. A null nested object is written as a
        // null entry.
        dest.writeValue(serviceInfo);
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

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<MembershipService> CREATOR = new Parcelable
            .Creator<MembershipService>() {
        @Override
        public MembershipService createFromParcel(Parcel in) {
            return new MembershipService(in);
        }

        @Override
        public MembershipService[] newArray(int size) {
            return new MembershipService[size];
        }
    };

    public MembershipServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(MembershipServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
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

}
