/*
 * One invoice's tip record: employee and invoice ids, invoice number and date, guest name, tip and
 * SSG amounts, and the tip line items. Gson fills it from JSON, and it is Parcelable. The eight
 * fields are written and read in one fixed order, so adding a field means changing writeToParcel
 * and the Parcel constructor together.
 */
package sales.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.reports.TipItem;

import java.util.ArrayList;
import java.util.List;

public class TipInvoice implements Parcelable
{
    @SerializedName("EmployeeId")
    @Expose
    private String employeeId;
    @SerializedName("InvoiceId")
    @Expose
    private String invoiceId;
    @SerializedName("InvoiceNo")
    @Expose
    private String invoiceNo;
    @SerializedName("InvoiceDate")
    @Expose
    private String invoiceDate;
    @SerializedName("GuestName")
    @Expose
    private String guestName;
    /**
     * Primitive doubles stay 0.0 when their key is missing, so an absent tip reads the same as a
     * zero tip.
     */
    @SerializedName("TipAmount")
    @Expose
    private double tipAmount;
    @SerializedName("SSGAmount")
    @Expose
    private double sSGAmount;
    @SerializedName("TipItems")
    @Expose
    private List<TipItem> tipItems = null;

    public TipInvoice() {
    }

    public String getGuestName() {
        return guestName;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public double getSSGAmount() {
        return sSGAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.employeeId);
        dest.writeString(this.invoiceId);
        dest.writeString(this.invoiceNo);
        dest.writeString(this.invoiceDate);
        dest.writeString(this.guestName);
        dest.writeDouble(this.tipAmount);
        dest.writeDouble(this.sSGAmount);
        // Written last and read last; the reader uses TipItem's class loader to rebuild the
        // elements.
        dest.writeList(this.tipItems);
    }

    protected TipInvoice(Parcel in) {
        this.employeeId = in.readString();
        this.invoiceId = in.readString();
        this.invoiceNo = in.readString();
        this.invoiceDate = in.readString();
        this.guestName = in.readString();
        this.tipAmount = in.readDouble();
        this.sSGAmount = in.readDouble();
        // After unparceling this list is never null. After Gson parsing it can still be null when
        // the key is absent.
        in.readList(this.tipItems = new ArrayList<TipItem>(), TipItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<TipInvoice> CREATOR = new Parcelable.Creator<TipInvoice>() {
        @Override
        public TipInvoice createFromParcel(Parcel source) {
            return new TipInvoice(source);
        }

        @Override
        public TipInvoice[] newArray(int size) {
            return new TipInvoice[size];
        }
    };
    public double getTipAmount() {
        return tipAmount;
    }

    public List<TipItem> getTipItems() {
        return tipItems;
    }


}
