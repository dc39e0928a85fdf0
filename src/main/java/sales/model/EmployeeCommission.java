/*
 * Groups an invoice number, date and guest name with that invoice's CommissionItem list, as parsed
 * by Gson. It can travel between Android components as a Parcelable. Writing and reading go field
 * by field in one fixed order, and the nested items are stored through writeList.
 */
package sales.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EmployeeCommission implements Parcelable {

    @SerializedName("InvoiceNumber")
    @Expose
    private String invoiceNumber;
    /**
     * The field keeps the InoviceDate spelling, and Gson fills it only from a key spelled that
     * way.
     */
    @SerializedName("InoviceDate")
    @Expose
    private String inoviceDate;
    @SerializedName("GuestName")
    @Expose
    private String guestName;
    @SerializedName("CommissionsItem")
    @Expose
    private List<CommissionItem> commissionsItem = null;

    public EmployeeCommission() {
    }

    public List<CommissionItem> getCommissionsItem() {
        return commissionsItem;
    }

    public String getGuestName() {
        return guestName;
    }

    public String getInoviceDate() {
        return inoviceDate;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.invoiceNumber);
        dest.writeString(this.inoviceDate);
        dest.writeString(this.guestName);
        // writeList stores each CommissionItem through writeValue, which records the element's
        // class, so the reader needs a class loader that can find CommissionItem.
        dest.writeList(this.commissionsItem);
    }

    protected EmployeeCommission(Parcel in) {
        this.invoiceNumber = in.readString();
        this.inoviceDate = in.readString();
        this.guestName = in.readString();
        // The list is created before readList fills it, so a null list written by writeToParcel
        // comes back empty rather than null.
        this.commissionsItem = new ArrayList<CommissionItem>();
        in.readList(this.commissionsItem, CommissionItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<EmployeeCommission> CREATOR = new Parcelable.Creator<EmployeeCommission>() {
        @Override
        public EmployeeCommission createFromParcel(Parcel source) {
            return new EmployeeCommission(source);
        }

        @Override
        public EmployeeCommission[] newArray(int size) {
            return new EmployeeCommission[size];
        }
    };
}
