/*
 * Groups one invoice's commission lines, its number, its date and its guest name. Gson fills it
 * from capitalised keys, and it implements Parcelable so lists of it can be passed between Android
 * components. GetEmployeeCommissionResponse carries a list of these. When parcelled, the nested
 * CommissionsItem list is written with writeList and read back with readList into a fresh
 * ArrayList.
 */
package com.cytevik.mpos.model.reports;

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
     * Both the JSON key and the field use the spelling InoviceDate, and the key has to match the
     * server's spelling for Gson to fill it.
     */
    @SerializedName("InoviceDate")
    @Expose
    private String inoviceDate;
    @SerializedName("GuestName")
    @Expose
    private String guestName;
    @SerializedName("CommissionsItem")
    @Expose
    private List<CommissionsItem> commissionsItem = null;

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getInoviceDate() {
        return inoviceDate;
    }

    public void setInoviceDate(String inoviceDate) {
        this.inoviceDate = inoviceDate;
    }

    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public List<CommissionsItem> getCommissionsItem() {
        return commissionsItem;
    }

    public void setCommissionsItem(List<CommissionsItem> commissionsItem) {
        this.commissionsItem = commissionsItem;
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
        // writeList writes each element with a type tag. A null list is written as a count of -1.
        dest.writeList(this.commissionsItem);
    }

    /**
     * No-argument constructor for Gson and for callers. It leaves every field null.
     */
    public EmployeeCommission() {
    }

    /**
     * Reads the values in the order writeToParcel wrote them. Changing either side alone misaligns
     * the strings.
     */
    protected EmployeeCommission(Parcel in) {
        this.invoiceNumber = in.readString();
        this.inoviceDate = in.readString();
        this.guestName = in.readString();
        // readList appends into an existing list, so one must be created first. As a result, a
        // list that was null when written comes back as an empty list, not as null.
        this.commissionsItem = new ArrayList<CommissionsItem>();
        // CommissionsItem's class loader is passed so the parcelled elements can be rebuilt as
        // that type.
        in.readList(this.commissionsItem, CommissionsItem.class.getClassLoader());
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
