/*
 * Describes one payment mode choice, with id, icon name, display name, status, amount text, mode
 * number and flags for enabled and visible. It has no public constructor; the only one rebuilds an
 * instance from a Parcel. writeToParcel and that constructor keep the same field order.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentModeOption implements Parcelable {

    @Expose
    @SerializedName("paymentmodeId")
    private String paymentModeId;

    @Expose
    @SerializedName("iconame")
    private String iconame;

    @Expose
    @SerializedName("paymentModeName")
    private String paymentModeName;

    @Expose
    @SerializedName("paymentModeStatus")
    private String paymentModeStatus;

    /**
     * Boxed Boolean, so JSON without isEnabled leaves it null rather than false; callers of
     * getIsEnabled must check for null before unboxing.
     */
    @Expose
    @SerializedName("isEnabled")
    private Boolean isEnabled;

    /**
     * The amount is kept as text, not as a number.
     */
    @Expose
    @SerializedName("paymentAmount")
    private String paymentAmount;

    @Expose
    @SerializedName("paymentMode")
    private int paymentMode;

    /**
     * Primitive boolean, so a missing isVisible key leaves it false.
     */
    @Expose
    @SerializedName("isVisible")
    private boolean isVisible;

    protected PaymentModeOption(Parcel in) {
        paymentModeId = in.readString();
        iconame = in.readString();
        paymentModeName = in.readString();
        paymentModeStatus = in.readString();
        // readValue pairs with writeValue in writeToParcel and restores null, true or false.
        isEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        paymentAmount = in.readString();
        paymentMode = in.readInt();
        // isVisible travels as one byte, 1 or 0; any nonzero byte reads back as true.
        isVisible = in.readByte() != 0;
    }

    public Boolean getIsEnabled() {
        return isEnabled;
    }

    public String getIconame() {
        return iconame;
    }

    public int getPaymentMode() {
        return paymentMode;
    }

    public String getPaymentModeId() {
        return paymentModeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isVisible() {
        return isVisible;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentModeId);
        dest.writeString(iconame);
        dest.writeString(paymentModeName);
        dest.writeString(paymentModeStatus);
        dest.writeValue(isEnabled);
        dest.writeString(paymentAmount);
        dest.writeInt(paymentMode);
        dest.writeByte((byte) (isVisible ? 1 : 0));
    }

    public static final Creator<PaymentModeOption> CREATOR = new Creator<PaymentModeOption>() {
        @Override
        public PaymentModeOption createFromParcel(Parcel in) {
            return new PaymentModeOption(in);
        }

        @Override
        public PaymentModeOption[] newArray(int size) {
            return new PaymentModeOption[size];
        }
    };
}
