/*
 * Holds invoice revenue-recognition figures that Gson fills from the JSON keys named in the
 * annotations, and lets them move between Android components as a Parcelable. writeToParcel puts
 * each field into the Parcel as a tagged value in a fixed sequence. The Parcel constructor,
 * reached through CREATOR, reads them back in that same sequence. Only the partial-payment amount
 * has a getter, so the other values here are reachable only through serialization.
 */
package app.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceRecognition implements Parcelable {

    /**
     * Gson uses a no-argument constructor when one exists; every field starts at its Java default,
     * 0 or false, until parsing or the Parcel constructor sets it.
     */
    public InvoiceRecognition() {
    }

    @Expose
    @SerializedName("total_payment")
    private float totalPayment;
    @Expose
    @SerializedName("intial_recognized_revenue")
    private float intialRecognizedRevenue;
    @Expose
    @SerializedName("service_frequency_factor")
    private float serviceFrequencyFactor;
    @Expose
    @SerializedName("closed")
    private boolean closed;

    @Expose
    @SerializedName("allowed_redeemable_amount_for_partial_payment")
    private float allowedRedeemableAmountForPartialPayment;
    @Expose
    @SerializedName("is_frozen")
    private boolean isFrozen;
    @Expose
    @SerializedName("has_products")
    private boolean hasProducts;
    @Expose
    @SerializedName("partial_payment_without_initially_recognized_amount")
    private float partialPaymentWithoutInitiallyRecognizedAmount;

    public float getPartialPaymentWithoutInitiallyRecognizedAmount() {
        return partialPaymentWithoutInitiallyRecognizedAmount;
    }

    /**
     * Returns 0 because no field holds a file descriptor that would need special marshalling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue boxes each primitive and stores a type tag before it. The order here is a
     * contract with the Parcel constructor. For example, swapping the revenue and frequency-factor
     * writes would silently exchange those two values on the reading side, because both are Float
     * and the casts would still succeed.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.totalPayment);
        dest.writeValue(this.intialRecognizedRevenue);
        dest.writeValue(this.serviceFrequencyFactor);
        dest.writeValue(this.closed);
        dest.writeValue(this.allowedRedeemableAmountForPartialPayment);
        dest.writeValue(this.isFrozen);
        dest.writeValue(this.hasProducts);
        dest.writeValue(this.partialPaymentWithoutInitiallyRecognizedAmount);
    }

    /**
     * The Android framework looks up this static CREATOR field to rebuild instances from a Parcel;
     * newArray supplies correctly typed arrays when an array of these is unparcelled.
     */
    public static final Parcelable.Creator<InvoiceRecognition> CREATOR = new Parcelable.Creator<InvoiceRecognition>() {
        @Override
        public InvoiceRecognition createFromParcel(Parcel source) {
            return new InvoiceRecognition(source);
        }

        @Override
        public InvoiceRecognition[] newArray(int size) {
            return new InvoiceRecognition[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel wrote. Each readValue returns a boxed Float or
     * Boolean that is unboxed into the primitive field. If the two methods drift apart so that a
     * Boolean lands where a Float is expected, the cast throws ClassCastException instead of
     * producing a wrong number.
     */
    protected InvoiceRecognition(Parcel in) {
        this.totalPayment = (Float) in.readValue(Float.class.getClassLoader());
        this.intialRecognizedRevenue = (Float) in.readValue(Float.class.getClassLoader());
        this.serviceFrequencyFactor = (Float) in.readValue(Float.class.getClassLoader());
        this.closed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.allowedRedeemableAmountForPartialPayment = (Float) in.readValue(Float.class.getClassLoader());
        this.isFrozen = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hasProducts = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.partialPaymentWithoutInitiallyRecognizedAmount = (Float) in.readValue(Float.class.getClassLoader());
    }
}
