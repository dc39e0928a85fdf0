/*
 * Carries a membership's redemption settings, which Gson fills from JSON and which Android passes
 * between components as a Parcelable. Gson fills the fields by JSON key through the no-argument
 * constructor and leaves absent keys at 0, false or null. The Parcel constructor and writeToParcel
 * move the same eight values in one fixed order. Callers read and change the values only through
 * the paired getters and setters, which apply no checks or limits.
 */
package com.cytevik.mpos.model.guest.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MembershipRedemptionSettingDetails  implements Parcelable{

    @SerializedName("total_payment")
    @Expose
    private float totalPayment;
    @SerializedName("intial_recognized_revenue")
    @Expose
    private float intialRecognizedRevenue;
    @SerializedName("allowed_redeemable_amount_for_partial_payment")
    @Expose
    private float allowedRedeemableAmountForPartialPayment;
    @SerializedName("closed")
    @Expose
    private boolean closed;
    @SerializedName("service_redeemable_quantity")
    @Expose
    private int serviceRedeemableQuantity;
    /**
     * acceptedOn and pausedOn stay as the raw strings from JSON. Nothing here parses them, and
     * each is null when its key is absent.
     */
    @SerializedName("accepted_on")
    @Expose
    private String acceptedOn;
    @SerializedName("paused_on")
    @Expose
    private String pausedOn;
    @SerializedName("max_payment_per_invoice")
    @Expose
    private float maxPaymentPerInvoice;

    /**
     * Reads the values in exactly the order writeToParcel writes them, and each cast unboxes what
     * readValue returns. Swapping two neighbours of the same type, such as totalPayment and
     * intialRecognizedRevenue (both Float), silently swaps their values. Reading a Boolean where
     * an Integer was written throws ClassCastException.
     */
    protected MembershipRedemptionSettingDetails(Parcel in) {
        totalPayment = (Float) in.readValue(Float.class.getClassLoader());
        intialRecognizedRevenue = (Float) in.readValue(Float.class.getClassLoader());
        allowedRedeemableAmountForPartialPayment = (Float) in.readValue(Float.class.getClassLoader());
        // The unboxing cast would throw NullPointerException on a null entry. That cannot happen
        // here, because writeToParcel always boxes these primitive fields.
        closed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        serviceRedeemableQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        // Strings may come back null, since writeValue records a null entry and readValue returns
        // it as null.
        acceptedOn = (String) in.readValue(String.class.getClassLoader());
        pausedOn = (String) in.readValue(String.class.getClassLoader());
        maxPaymentPerInvoice = (Float) in.readValue(Float.class.getClassLoader());
    }

    /**
     * Gson and setter-based code create instances here, with all fields starting at 0, false or
     * null.
     */
    public MembershipRedemptionSettingDetails() {
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each value so readValue can restore the boxed type.
        // Add any new field at the same position here and in the Parcel constructor.
        dest.writeValue(totalPayment);
        dest.writeValue(intialRecognizedRevenue);
        dest.writeValue(allowedRedeemableAmountForPartialPayment);
        dest.writeValue(closed);
        dest.writeValue(serviceRedeemableQuantity);
        dest.writeValue(acceptedOn);
        dest.writeValue(pausedOn);
        dest.writeValue(maxPaymentPerInvoice);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<MembershipRedemptionSettingDetails> CREATOR = new Parcelable.Creator<MembershipRedemptionSettingDetails>() {
        @Override
        public MembershipRedemptionSettingDetails createFromParcel(Parcel in) {
            return new MembershipRedemptionSettingDetails(in);
        }

        @Override
        public MembershipRedemptionSettingDetails[] newArray(int size) {
            return new MembershipRedemptionSettingDetails[size];
        }
    };

    public float getTotalPayment() {
        return totalPayment;
    }

    public void setTotalPayment(float totalPayment) {
        this.totalPayment = totalPayment;
    }

    public float getIntialRecognizedRevenue() {
        return intialRecognizedRevenue;
    }

    public void setIntialRecognizedRevenue(float intialRecognizedRevenue) {
        this.intialRecognizedRevenue = intialRecognizedRevenue;
    }

    public float getAllowedRedeemableAmountForPartialPayment() {
        return allowedRedeemableAmountForPartialPayment;
    }

    public void setAllowedRedeemableAmountForPartialPayment(float allowedRedeemableAmountForPartialPayment) {
        this.allowedRedeemableAmountForPartialPayment = allowedRedeemableAmountForPartialPayment;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public int getServiceRedeemableQuantity() {
        return serviceRedeemableQuantity;
    }

    public void setServiceRedeemableQuantity(int serviceRedeemableQuantity) {
        this.serviceRedeemableQuantity = serviceRedeemableQuantity;
    }

    public String getAcceptedOn() {
        return acceptedOn;
    }

    public void setAcceptedOn(String acceptedOn) {
        this.acceptedOn = acceptedOn;
    }

    public String getPausedOn() {
        return pausedOn;
    }

    public void setPausedOn(String pausedOn) {
        this.pausedOn = pausedOn;
    }

    public float getMaxPaymentPerInvoice() {
        return maxPaymentPerInvoice;
    }

    public void setMaxPaymentPerInvoice(float maxPaymentPerInvoice) {
        this.maxPaymentPerInvoice = maxPaymentPerInvoice;
    }

}
