/*
 * Carries a price breakdown and a currency id, filled by Gson from the JSON keys named in each
 * annotation and passed between Android components as a Parcelable. The breakdown covers sales,
 * tax, two final amounts, discount, tip, SSG, a rounding correction and a discounted price. All
 * amounts are plain doubles; the class does no arithmetic and does not check that the parts add
 * up. The currency getter reads an app setting instead of the stored field. Parceling writes one
 * int and nine doubles in a fixed order that the Parcel constructor reads back.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.application.AppKtSettings;

public class Price implements Parcelable {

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
    /**
     * The leading underscore is needed because final is a Java keyword. The JSON key stays Final
     * through the annotation.
     */
    @SerializedName("Final")
    @Expose
    private double _final;
    @SerializedName("Final1")
    @Expose
    private double final1;
    @SerializedName("Discount")
    @Expose
    private double discount;
    @SerializedName("Tip")
    @Expose
    private double tip;
    @SerializedName("SSG")
    @Expose
    private double sSG;
    @SerializedName("RoundingCorrection")
    @Expose
    private double roundingCorrection;
    @SerializedName("DiscountedPrice")
    @Expose
    private double discountedPrice;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Price() {
    }

    /**
     * 
     * @return
     *     The currency id from the app settings
     */
    public Integer getCurrencyId() {
        // Returns AppKtSettings.getCurrencyId() on every call, not the currencyId field. The field
        // holds what Gson read or setCurrencyId stored, and that field is what Gson writes and
        // what is parceled, so the getter and the stored value are separate.
        return AppKtSettings.getCurrencyId();
    }

    /**
     * 
     * @param currencyId
     *     The CurrencyId
     */
    public void setCurrencyId(Integer currencyId) {
        // The Integer argument is unboxed into an int field, so passing null throws
        // NullPointerException.
        this.currencyId = currencyId;
    }

    /**
     * 
     * @return
     *     The sales
     */
    public double getSales() {
        return sales;
    }

    /**
     * 
     * @param sales
     *     The Sales
     */
    public void setSales(double sales) {
        this.sales = sales;
    }

    /**
     * 
     * @return
     *     The tax
     */
    public double getTax() {
        return tax;
    }

    /**
     * 
     * @param tax
     *     The Tax
     */
    public void setTax(double tax) {
        this.tax = tax;
    }

    /**
     * 
     * @return
     *     The _final
     */
    public double getFinal() {
        return _final;
    }

    /**
     * 
     * @param _final
     *     The Final
     */
    public void setFinal(double _final) {
        this._final = _final;
    }

    /**
     * 
     * @return
     *     The final1
     */
    public double getFinal1() {
        return final1;
    }

    /**
     * 
     * @param final1
     *     The Final1
     */
    public void setFinal1(double final1) {
        this.final1 = final1;
    }

    /**
     * 
     * @return
     *     The discount
     */
    public double getDiscount() {
        return discount;
    }

    /**
     * 
     * @param discount
     *     The Discount
     */
    public void setDiscount(double discount) {
        this.discount = discount;
    }

    /**
     * 
     * @return
     *     The tip
     */
    public double getTip() {
        return tip;
    }

    /**
     * 
     * @param tip
     *     The Tip
     */
    public void setTip(double tip) {
        this.tip = tip;
    }

    /**
     * 
     * @return
     *     The sSG
     */
    public double getSSG() {
        return sSG;
    }

    /**
     * 
     * @param sSG
     *     The SSG
     */
    public void setSSG(double sSG) {
        this.sSG = sSG;
    }

    /**
     * 
     * @return
     *     The roundingCorrection
     */
    public double getRoundingCorrection() {
        return roundingCorrection;
    }

    /**
     * 
     * @param roundingCorrection
     *     The RoundingCorrection
     */
    public void setRoundingCorrection(double roundingCorrection) {
        this.roundingCorrection = roundingCorrection;
    }

    /**
     * 
     * @return
     *     The discountedPrice
     */
    public double getDiscountedPrice() {
        return discountedPrice;
    }

    /**
     * 
     * @param discountedPrice
     *     The DiscountedPrice
     */
    public void setDiscountedPrice(double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }




    /**
     * Reads the int currency id first, then the nine doubles in writeToParcel's order. The
     * restored currencyId is still not what getCurrencyId returns.
     */
    protected Price(Parcel in) {
        currencyId = in.readInt();
        sales = in.readDouble();
        tax = in.readDouble();
        _final = in.readDouble();
        final1 = in.readDouble();
        discount = in.readDouble();
        tip = in.readDouble();
        sSG = in.readDouble();
        roundingCorrection = in.readDouble();
        discountedPrice = in.readDouble();
    }

    /**
     * Static CREATOR field that Android uses to rebuild Price instances and arrays from a parcel.
     */
    public static final Creator<Price> CREATOR = new Creator<Price>() {
        @Override
        public Price createFromParcel(Parcel in) {
            return new Price(in);
        }

        @Override
        public Price[] newArray(int size) {
            return new Price[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, as the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the field, not getCurrencyId(), so the parcel carries the stored id.
        parcel.writeInt(currencyId);
        parcel.writeDouble(sales);
        parcel.writeDouble(tax);
        parcel.writeDouble(_final);
        parcel.writeDouble(final1);
        parcel.writeDouble(discount);
        parcel.writeDouble(tip);
        parcel.writeDouble(sSG);
        parcel.writeDouble(roundingCorrection);
        parcel.writeDouble(discountedPrice);

    }
}
