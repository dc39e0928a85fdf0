/*
 * Holds one row of an item sales report: an int type code, revenue and numbers values, and their
 * two target values, all read from snake_case JSON keys. It travels inside ItemSalesResponseModel,
 * whose writeTypedList and createTypedArrayList call writeToParcel and CREATOR for each element.
 */
package com.cytevik.mpos.model.reports;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ItemSale implements Parcelable {

    /**
     * A primitive int, so a missing or null item_type reads as 0 and cannot be told apart from a
     * real type 0.
     */
    @SerializedName("item_type")
    private int itemType;
    @SerializedName("revenue")
    private double revenue;
    /**
     * Held as a double, so a JSON integer such as 12 is stored as 12.0.
     */
    @SerializedName("numbers")
    private double numbers;
    @SerializedName("target_revenue")
    private double targetRevenue;
    @SerializedName("target_number")
    private double targetNumber;

    public @SerializedName("item_type")
    int getItemType() {
        return itemType;
    }

    public @SerializedName("item_type")
    void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public @SerializedName("revenue")
    double getRevenue() {
        return revenue;
    }

    public @SerializedName("revenue")
    void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    public @SerializedName("numbers")
    double getNumbers() {
        return numbers;
    }

    public @SerializedName("numbers")
    void setNumbers(double numbers) {
        this.numbers = numbers;
    }

    public @SerializedName("target_revenue")
    double getTargetRevenue() {
        return targetRevenue;
    }

    public @SerializedName("target_revenue")
    void setTargetRevenue(double targetRevenue) {
        this.targetRevenue = targetRevenue;
    }

    public @SerializedName("target_number")
    double getTargetNumber() {
        return targetNumber;
    }

    public @SerializedName("target_number")
    void setTargetNumber(double targetNumber) {
        this.targetNumber = targetNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order must match the Parcel constructor: the int first, then the four doubles in
     * this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemType);
        dest.writeDouble(this.revenue);
        dest.writeDouble(this.numbers);
        dest.writeDouble(this.targetRevenue);
        dest.writeDouble(this.targetNumber);
    }
    public ItemSale() {
    }

    protected ItemSale(Parcel in) {
        this.itemType = in.readInt();
        this.revenue = in.readDouble();
        this.numbers = in.readDouble();
        this.targetRevenue = in.readDouble();
        this.targetNumber = in.readDouble();
    }

    /**
     * createTypedArrayList calls this CREATOR directly, because writeTypedList stores no class
     * name for each element.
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
