/*
 * Checkout result that Gson fills from JSON and that can also be passed between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must handle the three fields in the
 * same order: error, then invoice, then payment options.
 */
package com.cytevik.mpos.model.modelnew;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.PaymentOption;

import java.util.ArrayList;
import java.util.List;

public class CheckoutResponseModel implements Parcelable {
    @SerializedName("Error")
    private com.cytevik.mpos.model.Error error;
    @SerializedName("Invoice")
    private Invoice invoice;
    @SerializedName("PaymentOptions")
    private List<PaymentOption> PaymentOptions = new ArrayList<PaymentOption>();

    public CheckoutResponseModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, and swapping any two would
     * misread the stream.
     */
    protected CheckoutResponseModel(Parcel in) {
        error = in.readParcelable(com.cytevik.mpos.model.Error.class.getClassLoader());
        invoice = in.readParcelable(Invoice.class.getClassLoader());
        // Gives null if a null list was written, and otherwise a new ArrayList built with
        // PaymentOption.CREATOR.
        PaymentOptions = in.createTypedArrayList(PaymentOption.CREATOR);
    }

    @SerializedName("Error")
    public com.cytevik.mpos.model.Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(com.cytevik.mpos.model.Error error) {
        this.error = error;
    }

    @SerializedName("Invoice")
    public Invoice getInvoice() {
        return invoice;
    }

    @SerializedName("Invoice")
    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    @SerializedName("PaymentOptions")
    public List<PaymentOption> getPaymentOptions() {
        return PaymentOptions;
    }

    @SerializedName("PaymentOptions")
    public void setPaymentOptions(List<PaymentOption> paymentOptions) {
        this.PaymentOptions = paymentOptions;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(error, flags);
        dest.writeParcelable(invoice, flags);
        dest.writeTypedList(PaymentOptions);
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<CheckoutResponseModel> CREATOR = new Creator<CheckoutResponseModel>() {
        @Override
        public CheckoutResponseModel createFromParcel(Parcel in) {
            return new CheckoutResponseModel(in);
        }

        @Override
        public CheckoutResponseModel[] newArray(int size) {
            return new CheckoutResponseModel[size];
        }
    };
}
