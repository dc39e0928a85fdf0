/*
 * Describes one payment option: an id, an icon name, a display name, status text, enabled and
 * visible flags, the amount as text and an int mode. Gson maps it from the annotated keys, and it
 * implements Parcelable so Android can pass it between components: writeToParcel flattens the
 * fields, the Parcel constructor rebuilds them in exactly the same order, and CREATOR is the entry
 * point the framework calls.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentItemModel implements Parcelable{
    @SerializedName("paymentmodeId")
    @Expose
    private String paymentModeId;
    @SerializedName("iconame")
    @Expose
    private String iconame;
    @SerializedName("paymentModeName")
    @Expose
    private String paymentModeName;
    @SerializedName("paymentModeStatus")
    @Expose
    private String paymentModeStatus;
    @SerializedName("isEnabled")
    @Expose
    private Boolean isEnabled;
    @SerializedName("paymentAmount")
    @Expose
    private String paymentAmount;
    @SerializedName("paymentMode")
    @Expose
    private int paymentMode;

    @SerializedName("isVisible")
    @Expose
    private boolean isVisible;

    /**
     * Sets every field directly; no value is checked, so null strings and a null isEnabled are
     * stored as given.
     */
    public PaymentItemModel(String paymentModeId, String iconame, String paymentModeName, String paymentModeStatus, Boolean isEnabled, String paymentAmount, int paymentMode, boolean isVisible) {
        this.paymentModeId = paymentModeId;
        this.iconame = iconame;
        this.paymentModeName = paymentModeName;
        this.paymentModeStatus = paymentModeStatus;
        this.isEnabled = isEnabled;
        this.paymentAmount = paymentAmount;
        this.paymentMode = paymentMode;
        this.isVisible = isVisible;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public String getPaymentModeId() {
        return paymentModeId;
    }

    public void setPaymentModeId(String paymentModeId) {
        this.paymentModeId = paymentModeId;
    }

    public String getIconame() {
        return iconame;
    }

    public void setIconame(String iconame) {
        this.iconame = iconame;
    }

    public String getPaymentModeName() {
        return paymentModeName;
    }

    public void setPaymentModeName(String paymentModeName) {
        this.paymentModeName = paymentModeName;
    }

    public String getPaymentModeStatus() {
        return paymentModeStatus;
    }

    public void setPaymentModeStatus(String paymentModeStatus) {
        this.paymentModeStatus = paymentModeStatus;
    }

    public Boolean getEnabled() {
        return isEnabled;
    }

    public void setEnabled(Boolean enabled) {
        isEnabled = enabled;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }


    public int getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(int paymentMode) {
        this.paymentMode = paymentMode;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors for the parcel to mark.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor; changing one
        // without the other shifts every later field and corrupts the rebuilt object.
        dest.writeString(this.paymentModeId);
        dest.writeString(this.iconame);
        dest.writeString(this.paymentModeName);
        dest.writeString(this.paymentModeStatus);
        // writeValue records the value's type along with it, so both null and a Boolean
        // round-trip, which writeByte could not do.
        dest.writeValue(this.isEnabled);
        dest.writeString(this.paymentAmount);
        dest.writeInt(this.paymentMode);
        // The primitive flag is packed into one byte, 1 for true and 0 for false.
        dest.writeByte(this.isVisible ? (byte) 1 : (byte) 0);
    }

    protected PaymentItemModel(Parcel in) {
        this.paymentModeId = in.readString();
        this.iconame = in.readString();
        this.paymentModeName = in.readString();
        this.paymentModeStatus = in.readString();
        // readValue needs a class loader to rebuild the tagged value; a non-null result is a
        // Boolean because writeValue stored one.
        this.isEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.paymentAmount = in.readString();
        this.paymentMode = in.readInt();
        // Any non-zero byte reads as true, matching the 1 written for true.
        this.isVisible = in.readByte() != 0;
    }

    /**
     * The Android framework finds this static field by the name CREATOR to unmarshal instances;
     * newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<PaymentItemModel> CREATOR = new Parcelable.Creator<PaymentItemModel>() {
        @Override
        public PaymentItemModel createFromParcel(Parcel source) {
            return new PaymentItemModel(source);
        }

        @Override
        public PaymentItemModel[] newArray(int size) {
            return new PaymentItemModel[size];
        }
    };
}
