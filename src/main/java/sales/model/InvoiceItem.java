/*
 * Holds one invoice line as Gson parses it: item name and price, a discount, cash revenue, four
 * redemption amounts, five free-service revenue amounts, split commissions, and the actual price
 * before and after a split. Every amount is a primitive double, so any key absent from the JSON
 * reads as 0.0 rather than null. itemType stays a nullable Integer. The five free-service revenue
 * amounts are the only fields with setters, so callers can overwrite them after parsing. All 18
 * fields cross a Parcel in one shared order.
 */
package sales.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceItem implements Parcelable {

    @SerializedName("InvoiceNo")
    @Expose
    private String invoiceNo;
    /**
     * Parsed as a double here, while CommissionItem reads a SplitCommissions key as a String.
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
    /**
     * The first of five free-service revenue amounts, one each for gift card, membership,
     * campaign, LP and manual discount. Each of the five has both a getter and a setter.
     */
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
     * The only boxed field, so it alone can be null. That is why it is written with writeValue
     * instead of a primitive write.
     */
    @SerializedName("ItemType")
    @Expose
    private Integer itemType;

    /**
     * Gson uses this no-argument constructor when one exists, so every double starts at 0.0 and
     * any amount absent from the JSON stays 0.0.
     */
    public InvoiceItem() {
    }

    public double getLPFreeServiceRevenue() {
        return lPFreeServiceRevenue;
    }

    public double getLPRedemption() {
        return lPRedemption;
    }

    public double getManualDiscountFreeServiceRevenue() {
        return manualDiscountFreeServiceRevenue;
    }

    public double getMembershipFreeServiceRevenue() {
        return membershipFreeServiceRevenue;
    }

    public double getMembershipRedemption() {
        return membershipRedemption;
    }

    public double getSplitCommissions() {
        return splitCommissions;
    }

    /**
     * Replaces a parsed amount. The new value is what the getter returns and what writeToParcel
     * sends; nothing is recomputed from other fields.
     */
    public void setCampaignFreeServiceRevenue(double campaignFreeServiceRevenue) {
        this.campaignFreeServiceRevenue = campaignFreeServiceRevenue;
    }

    public void setGiftCardFreeServiceRevenue(double giftCardFreeServiceRevenue) {
        this.giftCardFreeServiceRevenue = giftCardFreeServiceRevenue;
    }

    public void setLPFreeServiceRevenue(double lPFreeServiceRevenue) {
        this.lPFreeServiceRevenue = lPFreeServiceRevenue;
    }

    public void setManualDiscountFreeServiceRevenue(double manualDiscountFreeServiceRevenue) {
        this.manualDiscountFreeServiceRevenue = manualDiscountFreeServiceRevenue;
    }

    public void setMembershipFreeServiceRevenue(double membershipFreeServiceRevenue) {
        this.membershipFreeServiceRevenue = membershipFreeServiceRevenue;
    }

    public double getActualPriceAfterSplit() {
        return actualPriceAfterSplit;
    }

    public double getActualPriceBeforeSplit() {
        return actualPriceBeforeSplit;
    }

    public double getCampaignFreeServiceRevenue() {
        return campaignFreeServiceRevenue;
    }

    public double getCashbackRedemption() {
        return cashbackRedemption;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getDiscount() {
        return discount;
    }

    public double getGiftCardFreeServiceRevenue() {
        return giftCardFreeServiceRevenue;
    }

    public double getGiftCardRedemption() {
        return giftCardRedemption;
    }

    public String getItemName() {
        return itemName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fifteen doubles go through writeDouble, which cannot hold null and needs no type tag.
        // They sit between the two strings and a final writeValue for itemType. The Parcel
        // constructor reads the same 18 slots in exactly this sequence. Inserting, removing or
        // reordering a line here without mirroring it there shifts every later value into the
        // wrong field.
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
        dest.writeValue(this.itemType);
    }

    public double getItemPrice() {
        return itemPrice;
    }

    /**
     * Invoked through CREATOR, including when Invoice rebuilds its drill-down list with
     * createTypedArrayList.
     */
    protected InvoiceItem(Parcel in) {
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
        // readValue returns null when writeValue stored a null itemType, so a missing type comes
        // back as null.
        this.itemType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android's parcel machinery and Invoice's createTypedArrayList both build items through this
     * factory. newArray returns an array of the requested size filled with nulls.
     */
    public static final Parcelable.Creator<InvoiceItem> CREATOR = new Parcelable.Creator<InvoiceItem>() {
        @Override
        public InvoiceItem createFromParcel(Parcel source) {
            return new InvoiceItem(source);
        }

        @Override
        public InvoiceItem[] newArray(int size) {
            return new InvoiceItem[size];
        }
    };
}
