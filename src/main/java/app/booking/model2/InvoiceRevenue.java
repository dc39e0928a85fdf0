/*
 * Carries invoice revenue totals and redemption limits that come from JSON through the Gson keys
 * shown and cross Android component boundaries as a Parcelable. The class has no getters or
 * setters. Its values are therefore set only by Gson or by the Parcel constructor, and they leave
 * only through writeToParcel. Writing and reading follow one fixed eight-value sequence that both
 * methods must keep in step.
 */
package app.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceRevenue implements Parcelable {

    public InvoiceRevenue() {
    }

    @Expose
    @SerializedName("total_payment")
    private float totalPayment;
    @Expose
    @SerializedName("intial_recognized_revenue")
    private float intialRecognizedRevenue;
    @Expose
    @SerializedName("allowed_redeemable_amount_for_partial_payment")
    private float allowedRedeemableAmountForPartialPayment;
    @Expose
    @SerializedName("closed")
    private boolean closed;
    @Expose
    @SerializedName("service_redeemable_quantity")
    private int serviceRedeemableQuantity;
    /**
     * The acceptance and pause moments are kept as the raw JSON strings; nothing in this class
     * parses or validates them.
     */
    @Expose
    @SerializedName("accepted_on")
    private String acceptedOn;
    @Expose
    @SerializedName("paused_on")
    private String pausedOn;
    @Expose
    @SerializedName("max_payment_per_invoice")
    private float maxPaymentPerInvoice;


    /**
     * Returns 0 since no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Strings also go through writeValue, which records null with its own marker, so a null
     * acceptedOn or pausedOn is read back as null rather than as an empty string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.totalPayment);
        dest.writeValue(this.intialRecognizedRevenue);
        dest.writeValue(this.allowedRedeemableAmountForPartialPayment);
        dest.writeValue(this.closed);
        dest.writeValue(this.serviceRedeemableQuantity);
        dest.writeValue(this.acceptedOn);
        dest.writeValue(this.pausedOn);
        dest.writeValue(this.maxPaymentPerInvoice);
    }

    /**
     * Static factory that the framework uses to recreate instances and typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<InvoiceRevenue> CREATOR = new Parcelable.Creator<InvoiceRevenue>() {
        @Override
        public InvoiceRevenue createFromParcel(Parcel source) {
            return new InvoiceRevenue(source);
        }

        @Override
        public InvoiceRevenue[] newArray(int size) {
            return new InvoiceRevenue[size];
        }
    };

    /**
     * Mirrors the writeToParcel sequence: three Floats, a Boolean, an Integer, two Strings, then a
     * Float. Adding a field means inserting it at the same position in both methods.
     */
    protected InvoiceRevenue(Parcel in) {
        this.totalPayment = (Float) in.readValue(Float.class.getClassLoader());
        this.intialRecognizedRevenue = (Float) in.readValue(Float.class.getClassLoader());
        this.allowedRedeemableAmountForPartialPayment = (Float) in.readValue(Float.class.getClassLoader());
        this.closed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.serviceRedeemableQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.acceptedOn = (String) in.readValue(String.class.getClassLoader());
        this.pausedOn = (String) in.readValue(String.class.getClassLoader());
        this.maxPaymentPerInvoice = (Float) in.readValue(Float.class.getClassLoader());
    }

}
