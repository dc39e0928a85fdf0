/*
 * Holds package redemption settings that Gson reads from JSON and that Android passes between
 * components as a Parcelable. Gson fills the eight private fields directly from the snake_case
 * keys named in @SerializedName. The Parcel constructor and writeToParcel copy the same eight
 * values in one fixed order, so a field added to one must be added at the same position in the
 * other. The getters and setters only read and store values; none of them checks or derives
 * anything.
 */
package com.cytevik.mpos.model.guest.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackageRedemptionSettingDetails implements Parcelable {

    /**
     * Amounts in this class are float, so JSON numbers are rounded to single precision, which
     * keeps about seven significant digits.
     */
    @SerializedName("total_payment")
    @Expose
    private float totalPayment;
    @SerializedName("intial_recognized_revenue")
    @Expose
    private float intialRecognizedRevenue;
    @SerializedName("service_frequency_factor")
    @Expose
    private float serviceFrequencyFactor;
    @SerializedName("closed")
    @Expose
    private boolean closed;
    @SerializedName("allowed_redeemable_amount_for_partial_payment")
    @Expose
    private float allowedRedeemableAmountForPartialPayment;
    /**
     * Serialized under the key is_frozen; because the field keeps its is prefix, the getter ends
     * up named isIsFrozen.
     */
    @SerializedName("is_frozen")
    @Expose
    private boolean isFrozen;
    @SerializedName("has_products")
    @Expose
    private boolean hasProducts;
    @SerializedName("partial_payment_without_initially_recognized_amount")
    @Expose
    private float partialPaymentWithoutInitiallyRecognizedAmount;

    /**
     * Reads each value back as a boxed object and unboxes it with the cast. The order must match
     * writeToParcel exactly, because parcel values carry no field names. If the order shifted, a
     * Boolean could land in a float slot and the cast would throw ClassCastException.
     */
    protected PackageRedemptionSettingDetails(Parcel in) {
        totalPayment = (float) in.readValue(Float.class.getClassLoader());
        intialRecognizedRevenue = (float) in.readValue(Float.class.getClassLoader());
        serviceFrequencyFactor = (float) in.readValue(Float.class.getClassLoader());
        closed = (boolean) in.readValue(Boolean.class.getClassLoader());
        allowedRedeemableAmountForPartialPayment = (float) in.readValue(Float.class.getClassLoader());
        isFrozen = (boolean) in.readValue(Boolean.class.getClassLoader());
        hasProducts = (boolean) in.readValue(Boolean.class.getClassLoader());
        partialPaymentWithoutInitiallyRecognizedAmount = (float) in.readValue(Float.class.getClassLoader());
    }

    /**
     * Lets code build an instance and fill it through setters; until then the floats are 0 and the
     * flags false.
     */
    public PackageRedemptionSettingDetails() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each boxed float or boolean with its type, which is why the
        // constructor's readValue calls get Float and Boolean objects back to unbox.
        dest.writeValue(totalPayment);
        dest.writeValue(intialRecognizedRevenue);
        dest.writeValue(serviceFrequencyFactor);
        dest.writeValue(closed);
        dest.writeValue(allowedRedeemableAmountForPartialPayment);
        dest.writeValue(isFrozen);
        dest.writeValue(hasProducts);
        dest.writeValue(partialPaymentWithoutInitiallyRecognizedAmount);
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android needs this static Creator to rebuild instances and arrays from a Parcel; it
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<PackageRedemptionSettingDetails> CREATOR = new Creator<PackageRedemptionSettingDetails>() {
        @Override
        public PackageRedemptionSettingDetails createFromParcel(Parcel in) {
            return new PackageRedemptionSettingDetails(in);
        }

        @Override
        public PackageRedemptionSettingDetails[] newArray(int size) {
            return new PackageRedemptionSettingDetails[size];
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

    public float getServiceFrequencyFactor() {
        return serviceFrequencyFactor;
    }

    public void setServiceFrequencyFactor(float serviceFrequencyFactor) {
        this.serviceFrequencyFactor = serviceFrequencyFactor;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public float getAllowedRedeemableAmountForPartialPayment() {
        return allowedRedeemableAmountForPartialPayment;
    }

    public void setAllowedRedeemableAmountForPartialPayment(float allowedRedeemableAmountForPartialPayment) {
        this.allowedRedeemableAmountForPartialPayment = allowedRedeemableAmountForPartialPayment;
    }

    public boolean isIsFrozen() {
        return isFrozen;
    }

    public void setIsFrozen(boolean isFrozen) {
        this.isFrozen = isFrozen;
    }

    public boolean isHasProducts() {
        return hasProducts;
    }

    public void setHasProducts(boolean hasProducts) {
        this.hasProducts = hasProducts;
    }

    public float getPartialPaymentWithoutInitiallyRecognizedAmount() {
        return partialPaymentWithoutInitiallyRecognizedAmount;
    }

    public void setPartialPaymentWithoutInitiallyRecognizedAmount(float partialPaymentWithoutInitiallyRecognizedAmount) {
        this.partialPaymentWithoutInitiallyRecognizedAmount = partialPaymentWithoutInitiallyRecognizedAmount;
    }
}
