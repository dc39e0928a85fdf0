package com.cytevik.mpos.model.guest.summary;

import android.os.Parcel;

import com.cytevik.mpos.model.guest.summary.details.GSDInvoice;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The invoice of a guest's membership or package: its id and number, as GSDInvoice holds them,
 * and its status. Parcelled with the membership or package that holds it.
 */
public class Invoice extends GSDInvoice {

    @SerializedName("status")
    @Expose
    private int status;

    protected Invoice(Parcel in) {
        super(in);
        status = in.readInt();
    }

    public int getStatus() {
        return status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(status);
    }

    public static final Creator<Invoice> CREATOR = new Creator<Invoice>() {
        @Override
        public Invoice createFromParcel(Parcel in) {
            return new Invoice(in);
        }

        @Override
        public Invoice[] newArray(int size) {
            return new Invoice[size];
        }
    };
}
