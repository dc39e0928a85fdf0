/*
 * Carries two yes/no answers read from the JSON keys can_apply_cancellation_fee and
 * has_payments_or_redemptions. Each answer is parcelled as one byte, first the fee flag and then
 * the payments flag.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelChecksResponse implements Parcelable {

    /**
     * Primitive boolean, so a missing key leaves it false rather than null.
     */
    @SerializedName("can_apply_cancellation_fee")
    @Expose
    private boolean canApplyCancellationFee;
    @SerializedName("has_payments_or_redemptions")
    @Expose
    private boolean hasPaymentsOrRedemptions;

    /**
     * gets canApplyCancellationFee
     */
    public boolean getCanApplyCancellationFee() {
        return canApplyCancellationFee;
    }

    /**
     * sets canApplyCancellationFee
     *
     * @param canApplyCancellationFee : specifies whether cancel fee may be applied
     */
    public void setCanApplyCancellationFee(boolean canApplyCancellationFee) {
        this.canApplyCancellationFee = canApplyCancellationFee;
    }

    /**
     * gets hasPaymentsOrRedemptions
     */
    public boolean getHasPaymentsOrRedemptions() {
        return hasPaymentsOrRedemptions;
    }

    /**
     * sets hasPaymentsOrRedemptions
     *
     * @param hasPaymentsOrRedemptions : specifies whether there are payments or redemptions
     */
    public void setHasPaymentsOrRedemptions(boolean hasPaymentsOrRedemptions) {
        this.hasPaymentsOrRedemptions = hasPaymentsOrRedemptions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 1 for true and 0 for false, with the cancellation fee flag first.
        dest.writeByte(this.canApplyCancellationFee ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasPaymentsOrRedemptions ? (byte) 1 : (byte) 0);
    }

    public CancelChecksResponse() {
    }

    protected CancelChecksResponse(Parcel in) {
        // Reads the bytes in the same order as they were written, treating any nonzero value as
        // true.
        this.canApplyCancellationFee = in.readByte() != 0;
        this.hasPaymentsOrRedemptions = in.readByte() != 0;
    }

    /**
     * Android reaches the Parcel constructor through this field name.
     */
    public static final Parcelable.Creator<CancelChecksResponse> CREATOR = new Parcelable.Creator<CancelChecksResponse>() {
        @Override
        public CancelChecksResponse createFromParcel(Parcel source) {
            return new CancelChecksResponse(source);
        }

        @Override
        public CancelChecksResponse[] newArray(int size) {
            return new CancelChecksResponse[size];
        }
    };
}
