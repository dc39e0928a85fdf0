/*
 * Holds an invoice, its payment options and an error, which Gson reads from JSON through the
 * annotations and which Android passes between components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order (error, invoice, then payment
 * options), or values land in the wrong fields.
 */
package checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.ApiError;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.PaymentInfo;

import java.util.ArrayList;
import java.util.List;

public class CheckoutPayload implements Parcelable {
    /**
     * Parcelable factory that Android calls to rebuild instances from a Parcel and to create
     * arrays of them.
     */
    public static final Creator<CheckoutPayload> CREATOR = new Creator<CheckoutPayload>() {
        @Override
        public CheckoutPayload createFromParcel(Parcel in) {
            return new CheckoutPayload(in);
        }

        @Override
        public CheckoutPayload[] newArray(int size) {
            return new CheckoutPayload[size];
        }
    };
    @SerializedName("Invoice")
    private Invoice invoice;
    /**
     * Starts empty; the Parcel constructor replaces it with a newly created list.
     */
    @SerializedName("PaymentOptions")
    private List<PaymentInfo> PaymentOptions = new ArrayList<>();
    @SerializedName("Error")
    private ApiError error;

    public CheckoutPayload() {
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
    public void setPaymentOptions(List<PaymentInfo> paymentOptions) {
        PaymentOptions = paymentOptions;
    }

    @Override
    public int describeContents() {
        // Zero reports no file descriptors or other special objects in the parceled data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.error, flags);
        dest.writeParcelable(this.invoice, flags);
        dest.writeTypedList(this.PaymentOptions);
    }

    protected CheckoutPayload(Parcel in) {
        this.error = in.readParcelable(ApiError.class.getClassLoader());
        this.invoice = in.readParcelable(Invoice.class.getClassLoader());
        // Reads back the list written by writeTypedList, building each element with
        // PaymentInfo.CREATOR.
        this.PaymentOptions = in.createTypedArrayList(PaymentInfo.CREATOR);
    }
}
