/*
 * Describes one commission line: the amount, a split given as a string, the item, an item type and
 * a free-service commission. Gson fills it from capitalised JSON keys. It implements Parcelable so
 * Android can pass it between components, and EmployeeCommission holds a list of these.
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.cytevik.mpos.model.reports;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommissionsItem implements Parcelable {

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

    public Double getFreeServiceCommission() {
        return freeServiceCommission;
    }

    public void setFreeServiceCommission(Double freeServiceCommission) {
        this.freeServiceCommission = freeServiceCommission;
    }

    public Double getCommissions() {
        return commissions;
    }

    public void setCommissions(Double commissions) {
        this.commissions = commissions;
    }

    public String getSplitCommissions() {
        return splitCommissions;
    }

    public void setSplitCommissions(String splitCommissions) {
        this.splitCommissions = splitCommissions;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public Integer getItemType() {
        return itemType;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag with each boxed value, so null Doubles and Integers
        // survive the round trip. Keep this order of five writes the same as the reads in the
        // Parcel constructor, or fields will be read into the wrong slots.
        dest.writeValue(this.commissions);
        dest.writeString(this.splitCommissions);
        dest.writeString(this.item);
        dest.writeValue(this.itemType);
        dest.writeValue(this.freeServiceCommission);
    }

    /**
     * Gson and ordinary callers use this no-argument constructor. It leaves every field null.
     */
    public CommissionsItem() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Each readValue result
     * is cast to the boxed type, and a null is passed through unchanged.
     */
    protected CommissionsItem(Parcel in) {
        this.commissions = (Double) in.readValue(Double.class.getClassLoader());
        this.splitCommissions = in.readString();
        this.item = in.readString();
        this.itemType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.freeServiceCommission = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<CommissionsItem> CREATOR = new Parcelable.Creator<CommissionsItem>() {
        @Override
        public CommissionsItem createFromParcel(Parcel source) {
            return new CommissionsItem(source);
        }

        @Override
        public CommissionsItem[] newArray(int size) {
            return new CommissionsItem[size];
        }
    };
}
