/*
 * Links a group redemption id to an invoice id, as Gson maps them from JSON, and carries that pair
 * between Android components as a Parcelable.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupRedemptionInvoice implements Parcelable{

    @Expose
    @SerializedName("GroupRedemptionId")
    private String groupRedemptionId;

    @Expose
    @SerializedName("InvoiceId")
    private String invoiceId;

    /**
     * Reads the two strings in the order writeToParcel wrote them, and either may be null because
     * writeString records null distinctly.
     */
    protected GroupRedemptionInvoice(Parcel in) {
        groupRedemptionId = in.readString();
        invoiceId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout the parcel constructor relies on, so swapping these two lines
        // would swap the ids on read.
        dest.writeString(groupRedemptionId);
        dest.writeString(invoiceId);
    }


    public static final Creator<GroupRedemptionInvoice> CREATOR = new Creator<GroupRedemptionInvoice>() {
        @Override
        public GroupRedemptionInvoice createFromParcel(Parcel in) {
            return new GroupRedemptionInvoice(in);
        }

        @Override
        public GroupRedemptionInvoice[] newArray(int size) {
            return new GroupRedemptionInvoice[size];
        }
    };
}
