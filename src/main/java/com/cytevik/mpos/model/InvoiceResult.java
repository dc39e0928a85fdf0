/*
 * Invoice-or-error result that Gson reads from the lowercase "invoice" and "error" keys and that
 * Android passes between components as a Parcelable.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class InvoiceResult implements Parcelable {

    @Expose
    @SerializedName("invoice")
    private Invoice invoice;

    @Expose
    @SerializedName("error")
    private ApiError error;

    /**
     * Reads the type-tagged values in the order they were written, invoice then error, using each
     * class's loader to rebuild them; either value may come back null.
     */
    protected InvoiceResult(Parcel in) {
        this.invoice = (Invoice) in.readValue(Invoice.class.getClassLoader());
        this.error = (ApiError) in.readValue(ApiError.class.getClassLoader());
    }

    public ApiError getError() {
        return error;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each value with its type, so Invoice and ApiError must be types that Parcel
     * can write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.invoice);
        dest.writeValue(this.error);
    }

    public static final Parcelable.Creator<InvoiceResult> CREATOR = new Parcelable.Creator<InvoiceResult>() {
        @Override
        public InvoiceResult createFromParcel(Parcel source) {
            return new InvoiceResult(source);
        }

        @Override
        public InvoiceResult[] newArray(int size) {
            return new InvoiceResult[size];
        }
    };
}
