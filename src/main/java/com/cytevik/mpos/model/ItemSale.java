/*
 * Holds a deprecated per-item-type sales figure with revenue, a count and their targets, read by
 * Gson from snake_case keys and passed through Android Parcels. The Parcel constructor reads the
 * five fields back in the order writeToParcel writes them, and CREATOR exposes that constructor to
 * the platform.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class ItemSale implements Parcelable {

    @SerializedName("item_type")
    private int itemType;

    @SerializedName("revenue")
    private double revenue;

    /**
     * numbers and targetNumber are doubles rather than ints, so counts arrive and travel as
     * floating values, and any absent key leaves 0.
     */
    @SerializedName("numbers")
    private double numbers;

    @SerializedName("target_revenue")
    private double targetRevenue;

    @SerializedName("target_number")
    private double targetNumber;


    @SerializedName("item_type")
    public int getItemType() {
        return itemType;
    }

    @SerializedName("item_type")
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @SerializedName("revenue")
    public double getRevenue() {
        return revenue;
    }

    @SerializedName("revenue")
    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    @SerializedName("numbers")
    public double getNumbers() {
        return numbers;
    }

    @SerializedName("numbers")
    public void setNumbers(double numbers) {
        this.numbers = numbers;
    }

    @SerializedName("target_revenue")
    public double getTargetRevenue() {
        return targetRevenue;
    }

    @SerializedName("target_revenue")
    public void setTargetRevenue(double targetRevenue) {
        this.targetRevenue = targetRevenue;
    }

    @SerializedName("target_number")
    public double getTargetNumber() {
        return targetNumber;
    }

    @SerializedName("target_number")
    public void setTargetNumber(double targetNumber) {
        this.targetNumber = targetNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One int then four doubles; the Parcel constructor must read in this same order, or every
        // value after the first mismatch lands in the wrong field.
        dest.writeInt(this.itemType);
        dest.writeDouble(this.revenue);
        dest.writeDouble(this.numbers);
        dest.writeDouble(this.targetRevenue);
        dest.writeDouble(this.targetNumber);
    }

    public ItemSale() {
    }

    /**
     * Reads in the same sequence writeToParcel wrote, so a parcel written as type 2, revenue 150.0
     * comes back with those values in the same fields.
     */
    protected ItemSale(Parcel in) {
        this.itemType = in.readInt();
        this.revenue = in.readDouble();
        this.numbers = in.readDouble();
        this.targetRevenue = in.readDouble();
        this.targetNumber = in.readDouble();
    }

    /**
     * The platform looks up this static CREATOR to unparcel; newArray only allocates, and its
     * slots start null.
     */
    public static final Parcelable.Creator<ItemSale> CREATOR = new Parcelable.Creator<ItemSale>() {
        @Override
        public ItemSale createFromParcel(Parcel source) {
            return new ItemSale(source);
        }

        @Override
        public ItemSale[] newArray(int size) {
            return new ItemSale[size];
        }
    };
}
