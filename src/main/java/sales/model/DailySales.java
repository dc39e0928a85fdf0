/*
 * Holds one day of sales: invoice count, date, total sales and a per-invoice drill-down list. Gson
 * fills it from JSON, and it can be written to and rebuilt from a Parcel. writeToParcel and the
 * Parcel constructor must handle fields in the same order, because the parcel carries no field
 * names.
 */
package sales.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DailySales implements Parcelable
{
    @SerializedName("InvoiceCount")
    @Expose
    private Integer invoiceCount;
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("TotalSales")
    @Expose
    private Double totalSales;
    @SerializedName("InvoiceDrillDown")
    @Expose
    private List<Invoice> invoiceDrilDown = null;

    public DailySales() {
    }

    public String getDate() {
        return date;
    }

    public List<Invoice> getInvoiceDrillDown() {
        return invoiceDrilDown;
    }

    public Double getTotalSales() {
        return totalSales;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so null Integer and Double fields survive the
        // round trip.
        dest.writeValue(this.invoiceCount);
        dest.writeString(this.date);
        dest.writeValue(this.totalSales);
        dest.writeList(this.invoiceDrilDown);
    }

    protected DailySales(Parcel in) {
        this.invoiceCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.date = in.readString();
        this.totalSales = (Double) in.readValue(Double.class.getClassLoader());
        // A new ArrayList is assigned before reading, so an unparceled object always has a
        // non-null list. Elements are rebuilt using Invoice's class loader.
        in.readList(this.invoiceDrilDown = new ArrayList<Invoice>(), Invoice.class.getClassLoader());
    }

    public static final Parcelable.Creator<DailySales> CREATOR = new Parcelable.Creator<DailySales>() {
        @Override
        public DailySales createFromParcel(Parcel source) {
            return new DailySales(source);
        }

        @Override
        public DailySales[] newArray(int size) {
            return new DailySales[size];
        }
    };
}
