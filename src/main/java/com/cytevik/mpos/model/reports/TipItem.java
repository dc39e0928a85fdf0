/*
 * Pairs a nullable item type code with an item name, read from the JSON keys ItemType and ItemName
 * and parcelled as two values in a fixed order.
 */
package com.cytevik.mpos.model.reports;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TipItem implements Parcelable {

    @SerializedName("ItemType")
    @Expose
    private Integer itemType;
    @SerializedName("ItemName")
    @Expose
    private String itemName;

    public TipItem() {
    }

    public Integer getItemType() {
        return itemType;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the Integer so that a null itemType survives; the Parcel constructor
        // must read it first, then the name.
        dest.writeValue(this.itemType);
        dest.writeString(this.itemName);
    }

    protected TipItem(Parcel in) {
        this.itemType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.itemName = in.readString();
    }

    /**
     * Required by Parcelable; Android finds this field by name when rebuilding a TipItem from a
     * parcel.
     */
    public static final Parcelable.Creator<TipItem> CREATOR = new Parcelable.Creator<TipItem>() {
        @Override
        public TipItem createFromParcel(Parcel source) {
            return new TipItem(source);
        }

        @Override
        public TipItem[] newArray(int size) {
            return new TipItem[size];
        }
    };
}
