/*
 * Groups one invoice's number, date and guest name with a list of ItemExtraEarning entries, which
 * Gson maps from snake_case JSON keys, and the object can be passed as a Parcel. The three strings
 * and the list are written and read back in one fixed order. A new field must be added at the same
 * position in both writeToParcel and the Parcel constructor.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EmployeeExtraEarning implements Parcelable {

    @SerializedName("invoice_number")
    private String invoiceNumber;
    /**
     * The date is kept as the raw JSON string, and nothing here parses or validates it.
     */
    @SerializedName("invoice_date")
    private String invoiceDate;
    @SerializedName("guest_name")
    private String guestName;
    @SerializedName("item_extra_earnings")
    private List<ItemExtraEarning> itemExtraEarnings;

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public List<ItemExtraEarning> getItemExtraEarnings() {
        return itemExtraEarnings;
    }

    public void setItemExtraEarnings(List<ItemExtraEarning> itemExtraEarnings) {
        this.itemExtraEarnings = itemExtraEarnings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.invoiceNumber);
        dest.writeString(this.invoiceDate);
        dest.writeString(this.guestName);
        dest.writeList(this.itemExtraEarnings);
    }

    public EmployeeExtraEarning() {
    }

    protected EmployeeExtraEarning(Parcel in) {
        this.invoiceNumber = in.readString();
        this.invoiceDate = in.readString();
        this.guestName = in.readString();
        // A new list is created before readList fills it, so after unparcelling this field is a
        // non-null list even when nothing is read into it. The ItemExtraEarning class loader is
        // passed so those elements can be rebuilt.
        this.itemExtraEarnings = new ArrayList<ItemExtraEarning>();
        in.readList(this.itemExtraEarnings, ItemExtraEarning.class.getClassLoader());
    }

    public static final Parcelable.Creator<EmployeeExtraEarning> CREATOR = new Parcelable.Creator<EmployeeExtraEarning>() {
        @Override
        public EmployeeExtraEarning createFromParcel(Parcel source) {
            return new EmployeeExtraEarning(source);
        }

        @Override
        public EmployeeExtraEarning[] newArray(int size) {
            return new EmployeeExtraEarning[size];
        }
    };
}
