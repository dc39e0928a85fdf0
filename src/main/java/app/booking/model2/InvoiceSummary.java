/*
 * Carries an invoice status and a partial-balance booking flag between Android components as a
 * Parcelable, writing and reading two ints in one fixed order.
 */
package app.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

public class InvoiceSummary implements Parcelable {
    public InvoiceSummary(){

    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setBookWithPartialBalance(int bookWithPartialBalance) {
        this.bookWithPartialBalance = bookWithPartialBalance;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }
    public int invoiceStatus;
    public int bookWithPartialBalance;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The status goes out first and then the flag. The Parcel constructor must read them back
        // in this same order, or each value lands in the other field.
        dest.writeValue(invoiceStatus);
        dest.writeValue(bookWithPartialBalance);
    }
    public InvoiceSummary(Parcel in) {
        // writeValue boxed the int, so readValue returns an Integer that the cast unboxes.
        this.invoiceStatus = ((int) in.readValue((Integer.class.getClassLoader())));
        this.bookWithPartialBalance = ((int) in.readValue((Integer.class.getClassLoader())));
    }

    public static final Creator<InvoiceSummary> CREATOR =  new Creator<InvoiceSummary>() {

        @Override
        public InvoiceSummary createFromParcel(Parcel in) {
            return new InvoiceSummary(in);
        }

        @Override
        public InvoiceSummary[] newArray(int size) {
            return (new InvoiceSummary[size]);
        }
    };
}
