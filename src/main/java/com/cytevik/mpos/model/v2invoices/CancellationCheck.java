/*
 * Two flags from JSON tell the caller whether a cancellation fee may be applied and whether
 * payments or redemptions exist; a flag missing from the JSON stays false. Both flags are
 * parcelled as single bytes, the fee flag first.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancellationCheck implements Parcelable {


    @SerializedName("can_apply_cancellation_fee")
    @Expose
    private boolean canApplyCancellationFee;
    @SerializedName("has_payments_or_redemptions")
    @Expose
    private boolean hasPaymentsOrRedemptions;

    public boolean getCanApplyCancellationFee() {
        return canApplyCancellationFee;
    }

    public boolean getHasPaymentsOrRedemptions() {
        return hasPaymentsOrRedemptions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is stored as a byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.canApplyCancellationFee ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasPaymentsOrRedemptions ? (byte) 1 : (byte) 0);
    }

    public CancellationCheck() {
    }

    /**
     * Reads in write order: the first byte is the fee flag and the second is the payments flag.
     */
    protected CancellationCheck(Parcel in) {
        this.canApplyCancellationFee = in.readByte() != 0;
        this.hasPaymentsOrRedemptions = in.readByte() != 0;
    }

    public static final Creator<CancellationCheck> CREATOR = new Creator<CancellationCheck>() {
        @Override
        public CancellationCheck createFromParcel(Parcel source) {
            return new CancellationCheck(source);
        }

        @Override
        public CancellationCheck[] newArray(int size) {
            return new CancellationCheck[size];
        }
    };
}
