/*
 * Represents one invoice: its number, id, date, guest name, total and a drill-down list of
 * InvoiceItem lines. Gson parses it, and it travels between Android components as a Parcelable.
 * The nested items are written as a typed list and rebuilt with InvoiceItem.CREATOR, so each
 * item's own parcel order has to stay intact as well.
 */
package sales.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Invoice implements Parcelable {

    @SerializedName("InvoiceNo")
    @Expose
    private String invoiceNo;
    @SerializedName("InvoiceId")
    @Expose
    private String invoiceId;
    @SerializedName("InvoiceDate")
    @Expose
    private String invoiceDate;
    @SerializedName("GuestName")
    @Expose
    private String guestName;
    /**
     * Boxed so that a missing total stays null, and writeValue and readValue keep that null
     * through a parcel.
     */
    @SerializedName("InvoiceTotal")
    @Expose
    private Double invoiceTotal;
    @SerializedName("InvoiceItemDrillDown")
    @Expose
    private List<InvoiceItem> invoiceItemDrillDown = null;

    public Invoice() {
    }

    public String getGuestName() {
        return guestName;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public List<InvoiceItem> getInvoiceItemDrillDown() {
        return invoiceItemDrillDown;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Starts with guestName rather than following the declaration order. The Parcel
        // constructor reads in this same sequence, so the two must change together.
        dest.writeString(this.guestName);
        dest.writeString(this.invoiceNo);
        dest.writeString(this.invoiceId);
        dest.writeString(this.invoiceDate);
        dest.writeValue(this.invoiceTotal);
        // writeTypedList stores no per-element class names. A null list is written as a marker
        // that createTypedArrayList turns back into null.
        dest.writeTypedList(this.invoiceItemDrillDown);
    }

    protected Invoice(Parcel in) {
        this.guestName = in.readString();
        this.invoiceNo = in.readString();
        this.invoiceId = in.readString();
        this.invoiceDate = in.readString();
        this.invoiceTotal = (Double) in.readValue(Double.class.getClassLoader());
        this.invoiceItemDrillDown = in.createTypedArrayList(InvoiceItem.CREATOR);
    }

    public static final Parcelable.Creator<Invoice> CREATOR = new Parcelable.Creator<Invoice>() {
        @Override
        public Invoice createFromParcel(Parcel source) {
            return new Invoice(source);
        }

        @Override
        public Invoice[] newArray(int size) {
            return new Invoice[size];
        }
    };
}
