/*
 * Carries one invoice item's figures from a JSON report response: two strings, fifteen doubles and
 * one nullable Integer. Gson fills the fields by their @SerializedName keys, and the getters and
 * setters only read and assign, with no arithmetic or checks between the amounts. To move between
 * Android components, the object is flattened by writeToParcel and rebuilt by the Parcel
 * constructor, which CREATOR calls. Both walk the fields in one fixed order, and that order is the
 * parcel layout.
 */
package com.cytevik.mpos.model.reports;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Amounts are stored exactly as received; nothing here derives one amount from another, so any
 * totals are left to callers.
 */
public class InvoiceItemDrilDown implements Parcelable {

    @SerializedName("InvoiceNo")
    @Expose
    private String invoiceNo;
    /**
     * A primitive double starts at 0.0 and keeps it when the key is absent or null in the JSON, so
     * a missing amount and a real zero look the same to callers.
     */
    @SerializedName("SplitCommissions")
    @Expose
    private double splitCommissions;
    @SerializedName("ItemName")
    @Expose
    private String itemName;
    @SerializedName("ItemPrice")
    @Expose
    private double itemPrice;
    @SerializedName("Discount")
    @Expose
    private double discount;
    @SerializedName("CashRevenue")
    @Expose
    private double cashRevenue;
    @SerializedName("MembershipRedemption")
    @Expose
    private double membershipRedemption;
    @SerializedName("GiftCardRedemption")
    @Expose
    private double giftCardRedemption;
    @SerializedName("LPRedemption")
    @Expose
    private double lPRedemption;
    @SerializedName("CashbackRedemption")
    @Expose
    private double cashbackRedemption;
    @SerializedName("GiftCardFreeServiceRevenue")
    @Expose
    private double giftCardFreeServiceRevenue;
    @SerializedName("MembershipFreeServiceRevenue")
    @Expose
    private double membershipFreeServiceRevenue;
    @SerializedName("CampaignFreeServiceRevenue")
    @Expose
    private double campaignFreeServiceRevenue;
    @SerializedName("LPFreeServiceRevenue")
    @Expose
    private double lPFreeServiceRevenue;
    @SerializedName("ManualDiscountFreeServiceRevenue")
    @Expose
    private double manualDiscountFreeServiceRevenue;
    @SerializedName("ActualPriceBeforeSplit")
    @Expose
    private double actualPriceBeforeSplit;
    @SerializedName("ActualPriceAfterSplit")
    @Expose
    private double actualPriceAfterSplit;
    /**
     * Boxed, so an absent key leaves it null rather than 0; that is why it goes through writeValue
     * and readValue instead of writeInt and readInt.
     */
    @SerializedName("ItemType")
    @Expose
    private Integer itemType;

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public double getSplitCommissions() {
        return splitCommissions;
    }

    public void setSplitCommissions(double splitCommissions) {
        this.splitCommissions = splitCommissions;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getCashRevenue() {
        return cashRevenue;
    }

    public void setCashRevenue(double cashRevenue) {
        this.cashRevenue = cashRevenue;
    }

    public double getMembershipRedemption() {
        return membershipRedemption;
    }

    public void setMembershipRedemption(double membershipRedemption) {
        this.membershipRedemption = membershipRedemption;
    }

    public double getGiftCardRedemption() {
        return giftCardRedemption;
    }

    public void setGiftCardRedemption(double giftCardRedemption) {
        this.giftCardRedemption = giftCardRedemption;
    }

    public double getLPRedemption() {
        return lPRedemption;
    }

    public void setLPRedemption(double lPRedemption) {
        this.lPRedemption = lPRedemption;
    }

    public double getCashbackRedemption() {
        return cashbackRedemption;
    }

    public void setCashbackRedemption(double cashbackRedemption) {
        this.cashbackRedemption = cashbackRedemption;
    }

    public double getGiftCardFreeServiceRevenue() {
        return giftCardFreeServiceRevenue;
    }

    public void setGiftCardFreeServiceRevenue(double giftCardFreeServiceRevenue) {
        this.giftCardFreeServiceRevenue = giftCardFreeServiceRevenue;
    }

    public double getMembershipFreeServiceRevenue() {
        return membershipFreeServiceRevenue;
    }

    public void setMembershipFreeServiceRevenue(double membershipFreeServiceRevenue) {
        this.membershipFreeServiceRevenue = membershipFreeServiceRevenue;
    }

    public double getCampaignFreeServiceRevenue() {
        return campaignFreeServiceRevenue;
    }

    public void setCampaignFreeServiceRevenue(double campaignFreeServiceRevenue) {
        this.campaignFreeServiceRevenue = campaignFreeServiceRevenue;
    }

    public double getLPFreeServiceRevenue() {
        return lPFreeServiceRevenue;
    }

    public void setLPFreeServiceRevenue(double lPFreeServiceRevenue) {
        this.lPFreeServiceRevenue = lPFreeServiceRevenue;
    }

    public double getManualDiscountFreeServiceRevenue() {
        return manualDiscountFreeServiceRevenue;
    }

    public void setManualDiscountFreeServiceRevenue(double manualDiscountFreeServiceRevenue) {
        this.manualDiscountFreeServiceRevenue = manualDiscountFreeServiceRevenue;
    }

    public double getActualPriceBeforeSplit() {
        return actualPriceBeforeSplit;
    }

    public void setActualPriceBeforeSplit(double actualPriceBeforeSplit) {
        this.actualPriceBeforeSplit = actualPriceBeforeSplit;
    }

    public double getActualPriceAfterSplit() {
        return actualPriceAfterSplit;
    }

    public void setActualPriceAfterSplit(double actualPriceAfterSplit) {
        this.actualPriceAfterSplit = actualPriceAfterSplit;
    }

    public Integer getItemType() {
        return itemType;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    /**
     * Gson uses this no-argument constructor when one exists, so field defaults apply before the
     * JSON values are assigned.
     */
    public InvoiceItemDrilDown() {
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the parcel layout. The Parcel constructor must read the same types
     * in the same sequence, so a new field has to be added at the same position in both, or every
     * later read picks up the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.invoiceNo);
        dest.writeDouble(this.splitCommissions);
        dest.writeString(this.itemName);
        dest.writeDouble(this.itemPrice);
        dest.writeDouble(this.discount);
        dest.writeDouble(this.cashRevenue);
        dest.writeDouble(this.membershipRedemption);
        dest.writeDouble(this.giftCardRedemption);
        dest.writeDouble(this.lPRedemption);
        dest.writeDouble(this.cashbackRedemption);
        dest.writeDouble(this.giftCardFreeServiceRevenue);
        dest.writeDouble(this.membershipFreeServiceRevenue);
        dest.writeDouble(this.campaignFreeServiceRevenue);
        dest.writeDouble(this.lPFreeServiceRevenue);
        dest.writeDouble(this.manualDiscountFreeServiceRevenue);
        dest.writeDouble(this.actualPriceBeforeSplit);
        dest.writeDouble(this.actualPriceAfterSplit);
        // writeValue puts a type tag before the value, so a null itemType is written as a null tag
        // and comes back as null.
        dest.writeValue(this.itemType);
    }

    /**
     * Reads in writeToParcel's order. If one readDouble were dropped, each later double would take
     * its neighbour's value and readValue would treat raw double bytes as a type tag.
     */
    protected InvoiceItemDrilDown(Parcel in) {
        this.invoiceNo = in.readString();
        this.splitCommissions = in.readDouble();
        this.itemName = in.readString();
        this.itemPrice = in.readDouble();
        this.discount = in.readDouble();
        this.cashRevenue = in.readDouble();
        this.membershipRedemption = in.readDouble();
        this.giftCardRedemption = in.readDouble();
        this.lPRedemption = in.readDouble();
        this.cashbackRedemption = in.readDouble();
        this.giftCardFreeServiceRevenue = in.readDouble();
        this.membershipFreeServiceRevenue = in.readDouble();
        this.campaignFreeServiceRevenue = in.readDouble();
        this.lPFreeServiceRevenue = in.readDouble();
        this.manualDiscountFreeServiceRevenue = in.readDouble();
        this.actualPriceBeforeSplit = in.readDouble();
        this.actualPriceAfterSplit = in.readDouble();
        // The cast holds because writeToParcel only writes an Integer or null in this slot.
        this.itemType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this public static field named CREATOR by reflection when rebuilding the
     * object, for example from readParcelable; newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<InvoiceItemDrilDown> CREATOR = new Creator<InvoiceItemDrilDown>() {
        @Override
        public InvoiceItemDrilDown createFromParcel(Parcel source) {
            return new InvoiceItemDrilDown(source);
        }

        @Override
        public InvoiceItemDrilDown[] newArray(int size) {
            return new InvoiceItemDrilDown[size];
        }
    };
}
