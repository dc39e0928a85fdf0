/*
 * Links a group redemption id to an invoice id. Gson maps both from JSON, and they are flattened
 * into an Android Parcel as two strings.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupRedemption implements Parcelable {
    public GroupRedemption() {
    }

    @SerializedName("GroupRedemptionId")
    @Expose
    private String groupRedemptionId;
    @SerializedName("InvoiceId")
    @Expose
    private String invoiceId;


    /**
     * @return The groupRedemptionId
     */
    public String getGroupRedemptionId() {
        return groupRedemptionId;
    }

    /**
     * @param groupRedemptionId The GroupRedemptionId
     */
    public void setGroupRedemptionId(String groupRedemptionId) {
        this.groupRedemptionId = groupRedemptionId;
    }

    /**
     * @return The invoiceId
     */
    public String getInvoiceId() {
        return invoiceId;
    }

    /**
     * @param invoiceId The InvoiceId
     */
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as groupRedemptionId then invoiceId, and the Parcel constructor must read them
        // in that order. A swap of two strings would not fail; it would only exchange the values.
        dest.writeString(this.groupRedemptionId);
        dest.writeString(this.invoiceId);
    }

    /**
     * A null id written by writeString reads back as null.
     */
    protected GroupRedemption(Parcel in) {
        this.groupRedemptionId = in.readString();
        this.invoiceId = in.readString();
    }

    /**
     * GroupAppointmentDetails uses this creator to rebuild its group redemption list.
     */
    public static final Parcelable.Creator<GroupRedemption> CREATOR = new Parcelable.Creator<GroupRedemption>() {
        @Override
        public GroupRedemption createFromParcel(Parcel source) {
            return new GroupRedemption(source);
        }

        @Override
        public GroupRedemption[] newArray(int size) {
            return new GroupRedemption[size];
        }
    };
}
