/*
 * Describes one use of membership credit: when it happened, the invoice and service it applied to,
 * and a price breakdown from sale price through discount, membership redemption and taxes to final
 * sale price and remaining balance. Every figure is stored as received, and final sale price and
 * balance are not derived from the others. Gson maps the snake_case keys. The Parcel code writes
 * and reads the nine fields in one fixed order, nesting the invoice and service through writeValue
 * and readValue.
 */
package com.cytevik.mpos.model.guest.summary.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GSDCreditRedemption implements Parcelable {

    @SerializedName("usage_date")
    @Expose
    private String usageDate;
    /**
     * GSDInvoice is Parcelable, so writeValue writes it with its class name and readValue rebuilds
     * it through GSDInvoice.CREATOR.
     */
    @SerializedName("invoice")
    @Expose
    private GSDInvoice invoice;
    @SerializedName("service")
    @Expose
    private GSDService service;
    @SerializedName("sale_price")
    @Expose
    private float salePrice;
    @SerializedName("discount")
    @Expose
    private float discount;
    @SerializedName("membership_redemption")
    @Expose
    private float membershipRedemption;
    @SerializedName("taxes")
    @Expose
    private float taxes;
    /**
     * This value is stored, not computed. For a sale price of 50, discount 5, redemption 20 and
     * taxes 2, the record keeps whatever final_sale_price the JSON supplied, whether or not it
     * equals any combination of those values.
     */
    @SerializedName("final_sale_price")
    @Expose
    private float finalSalePrice;
    /**
     * A single float on this redemption, separate from the Balance class in this package.
     */
    @SerializedName("balance")
    @Expose
    private float balance;

    /**
     * 
     * @return
     *     The usageDate
     */
    public String getUsageDate() {
        return usageDate;
    }

    /**
     * 
     * @param usageDate
     *     The usage_date
     */
    public void setUsageDate(String usageDate) {
        this.usageDate = usageDate;
    }

    /**
     * 
     * @return
     *     The invoice
     */
    public GSDInvoice getInvoice() {
        return invoice;
    }

    /**
     * 
     * @param invoice
     *     The invoice
     */
    public void setInvoice(GSDInvoice invoice) {
        this.invoice = invoice;
    }

    /**
     * 
     * @return
     *     The service
     */
    public GSDService getService() {
        return service;
    }

    /**
     * 
     * @param service
     *     The service
     */
    public void setService(GSDService service) {
        this.service = service;
    }

    /**
     * 
     * @return
     *     The salePrice
     */
    public float getSalePrice() {
        return salePrice;
    }

    /**
     * 
     * @param salePrice
     *     The sale_price
     */
    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }

    /**
     * 
     * @return
     *     The discount
     */
    public float getDiscount() {
        return discount;
    }

    /**
     * 
     * @param discount
     *     The discount
     */
    public void setDiscount(float discount) {
        this.discount = discount;
    }

    /**
     * 
     * @return
     *     The membershipRedemption
     */
    public float getMembershipRedemption() {
        return membershipRedemption;
    }

    /**
     * 
     * @param membershipRedemption
     *     The membership_redemption
     */
    public void setMembershipRedemption(float membershipRedemption) {
        this.membershipRedemption = membershipRedemption;
    }

    /**
     * 
     * @return
     *     The taxes
     */
    public float getTaxes() {
        return taxes;
    }

    /**
     * 
     * @param taxes
     *     The taxes
     */
    public void setTaxes(float taxes) {
        this.taxes = taxes;
    }

    /**
     * 
     * @return
     *     The finalSalePrice
     */
    public float getFinalSalePrice() {
        return finalSalePrice;
    }

    /**
     * 
     * @param finalSalePrice
     *     The final_sale_price
     */
    public void setFinalSalePrice(float finalSalePrice) {
        this.finalSalePrice = finalSalePrice;
    }

    /**
     * 
     * @return
     *     The balance
     */
    public float getBalance() {
        return balance;
    }

    /**
     * 
     * @param balance
     *     The balance
     */
    public void setBalance(float balance) {
        this.balance = balance;
    }

    /**
     * Reads the nine values in the same order writeToParcel writes them. A mismatch would hand one
     * field's value to another or throw on a cast.
     */
    protected GSDCreditRedemption(Parcel in) {
        this.usageDate = (String) in.readValue(String.class.getClassLoader());
        // Passing GSDInvoice's class loader lets readValue find that class when it unmarshals the
        // nested Parcelable; a null invoice comes back as null.
        this.invoice = (GSDInvoice) in.readValue(GSDInvoice.class.getClassLoader());
        this.service = (GSDService) in.readValue(GSDService.class.getClassLoader());
        // Each float returns as a boxed Float and is unboxed by the cast. float.class has no class
        // loader, so null is passed, which boxed primitives do not need.
        this.salePrice = (float) in.readValue(float.class.getClassLoader());
        this.discount = (float) in.readValue(float.class.getClassLoader());
        this.membershipRedemption = (float) in.readValue(float.class.getClassLoader());
        this.taxes = (float) in.readValue(float.class.getClassLoader());
        this.finalSalePrice = (float) in.readValue(float.class.getClassLoader());
        this.balance = (float) in.readValue(float.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(usageDate);
        dest.writeValue(invoice);
        dest.writeValue(service);
        dest.writeValue(salePrice);
        dest.writeValue(discount);
        dest.writeValue(membershipRedemption);
        dest.writeValue(taxes);
        dest.writeValue(finalSalePrice);
        dest.writeValue(balance);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     *
     * Creator to deconstruct Parcel.
     *
     */
    public static final Creator<GSDCreditRedemption> CREATOR = new Creator<GSDCreditRedemption>() {
        @Override
        public GSDCreditRedemption createFromParcel(Parcel in) {
            return new GSDCreditRedemption(in);
        }

        @Override
        public GSDCreditRedemption[] newArray(int size) {
            return new GSDCreditRedemption[size];
        }
    };
}
