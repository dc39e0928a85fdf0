/*
 * Carries the money amounts of an invoice or a line as plain doubles: sales, tax, two final
 * totals, discount, tip, an SSG amount, a rounding correction and a discounted price. Gson fills
 * them from JSON, and they are parcelled in declaration order. Most getters return the stored
 * value, but the two currency getters do not. getCurrencyId reads the app settings and
 * getDefaultCurrencyId reads a FeatureFlags setting, each at call time. As a result, the stored
 * currencyId travels through JSON and parcels but no getter returns it.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.session.FeatureFlags;
import com.cytevik.mpos.application.AppKtSettings;

public class PriceBreakdown implements Parcelable {

    public static final String TABLE_PRICE = "TABLE_PRICE";

    @SerializedName("CurrencyId")
    @Expose
    private int currencyId;
    @SerializedName("Sales")
    @Expose
    private double sales;
    @SerializedName("Tax")
    @Expose
    private double tax;
    @SerializedName("Final")
    @Expose
    private double finalTotal;
    /**
     * This field maps to the JSON key Final1 and is independent of Final. getAmount uses only
     * Final.
     */
    @SerializedName("Final1")
    @Expose
    private double finalTotalAlt;
    @SerializedName("Discount")
    @Expose
    private double discount;
    @SerializedName("Tip")
    @Expose
    private double tip;
    @SerializedName("SSG")
    @Expose
    private double ssgAmount;
    @SerializedName("RoundingCorrection")
    @Expose
    private double roundingCorrection;
    /**
     * This class has no accessor for this field, so the value reaches the object only through Gson
     * and the parcel.
     */
    @SerializedName("DiscountedPrice")
    @Expose
    private double discountedPrice;

    public PriceBreakdown() {
    }

    /**
     * The argument must not be null, because assigning it to the int field unboxes it and a null
     * would throw NullPointerException.
     */
    public void setCurrencyId(Integer currencyId) {
        this.currencyId = currencyId;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setFinalTotal(double finalTotal) {
        this.finalTotal = finalTotal;
    }

    public void setFinalTotalAlt(double finalTotalAlt) {
        this.finalTotalAlt = finalTotalAlt;
    }

    public void setRoundingCorrection(double roundingCorrection) {
        this.roundingCorrection = roundingCorrection;
    }

    public void setSsgAmount(double ssgAmount) {
        this.ssgAmount = ssgAmount;
    }

    public void setSales(double sales) {
        this.sales = sales;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public void setTip(double tip) {
        this.tip = tip;
    }

    /**
     * As Price.getCurrencyId: the currency of the app settings, not the stored currencyId.
     */
    public Integer getCurrencyId() {
        return AppKtSettings.getCurrencyId();
    }

    /**
     * The value comes from FeatureFlags.getCenterSetting at each call, so it can differ between
     * calls even when this object is unchanged.
     */
    public Integer getDefaultCurrencyId() {
        return FeatureFlags.getCenterSetting();
    }

    public double getDiscount() {
        return discount;
    }

    public double getFinalTotal() {
        return finalTotal;
    }

    public double getFinalTotalAlt() {
        return finalTotalAlt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getRoundingCorrection() {
        return roundingCorrection;
    }

    public double getSsgAmount() {
        return ssgAmount;
    }

    public double getSales() {
        return sales;
    }

    public double getTax() {
        return tax;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The stored currencyId is what gets written here, not the result of getCurrencyId, so a
        // parcel round trip keeps the value that came from JSON.
        dest.writeInt(this.currencyId);
        dest.writeDouble(this.sales);
        dest.writeDouble(this.tax);
        dest.writeDouble(this.finalTotal);
        dest.writeDouble(this.finalTotalAlt);
        dest.writeDouble(this.discount);
        dest.writeDouble(this.tip);
        dest.writeDouble(this.ssgAmount);
        dest.writeDouble(this.roundingCorrection);
        dest.writeDouble(this.discountedPrice);
    }

    public double getTip() {
        return tip;
    }


    /**
     * The reads mirror writeToParcel, with one int followed by nine doubles in the same sequence.
     * Any reordering would silently swap amounts between fields.
     */
    protected PriceBreakdown(Parcel in) {
        this.currencyId = in.readInt();
        this.sales = in.readDouble();
        this.tax = in.readDouble();
        this.finalTotal = in.readDouble();
        this.finalTotalAlt = in.readDouble();
        this.discount = in.readDouble();
        this.tip = in.readDouble();
        this.ssgAmount = in.readDouble();
        this.roundingCorrection = in.readDouble();
        this.discountedPrice = in.readDouble();
    }

    public static final Creator<PriceBreakdown> CREATOR = new Creator<PriceBreakdown>() {
        @Override
        public PriceBreakdown createFromParcel(Parcel source) {
            return new PriceBreakdown(source);
        }

        @Override
        public PriceBreakdown[] newArray(int size) {
            return new PriceBreakdown[size];
        }
    };

    /** The amount to pay: the final total. */
    public double getAmount() {
        // This goes through getFinalTotal, so when Final is 42.5 and Final1 is 40.0, the result is
        // 42.5.
        return getFinalTotal();
    }
}
