/*
 * Carries one extra earning entry for an item, filled by Gson from snake_case keys and passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor move the
 * six fields in one fixed order, and CREATOR lets the platform rebuild instances from that stream.
 * Primitive fields read 0 when their key is absent, while the name stays null.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ItemExtraEarning implements Parcelable {

    /**
     * The type codes are plain ints taken as the JSON source sends them; no value range is checked
     * here.
     */
    @SerializedName("extra_earning_type")
    private int extraEarningType;

    @SerializedName("item_name")
    private String itemName;

    @SerializedName("item_type")
    private int itemType;

    @SerializedName("amount")
    private double amount;

    @SerializedName("net_price")
    private double netPrice;

    @SerializedName("split_commission")
    private double splitCommission;

    public int getExtraEarningType() {
        return extraEarningType;
    }

    public void setExtraEarningType(int extraEarningType) {
        this.extraEarningType = extraEarningType;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(double netPrice) {
        this.netPrice = netPrice;
    }

    public double getSplitCommission() {
        return splitCommission;
    }

    public void setSplitCommission(double splitCommission) {
        this.splitCommission = splitCommission;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is int, String, int, then three doubles, and the Parcel constructor must
        // read in exactly this order; adding or moving a field in only one of the two places
        // shifts every later read into the wrong field.
        dest.writeInt(this.extraEarningType);
        // writeString accepts a null name, and readString in the constructor gives it back as
        // null.
        dest.writeString(this.itemName);
        dest.writeInt(this.itemType);
        dest.writeDouble(this.amount);
        dest.writeDouble(this.netPrice);
        dest.writeDouble(this.splitCommission);
    }

    /**
     * No-argument constructor used when building an instance directly; numbers start at 0 and the
     * name at null.
     */
    public ItemExtraEarning() {
    }

    protected ItemExtraEarning(Parcel in) {
        this.extraEarningType = in.readInt();
        this.itemName = in.readString();
        this.itemType = in.readInt();
        this.amount = in.readDouble();
        this.netPrice = in.readDouble();
        this.splitCommission = in.readDouble();
    }

    /**
     * Parcelable requires this static field; the platform looks it up by name to recreate single
     * objects and arrays.
     */
    public static final Parcelable.Creator<ItemExtraEarning> CREATOR = new Parcelable.Creator<ItemExtraEarning>() {
        @Override
        public ItemExtraEarning createFromParcel(Parcel source) {
            return new ItemExtraEarning(source);
        }

        @Override
        public ItemExtraEarning[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new ItemExtraEarning[size];
        }
    };
}
