/*
 * Represents one prepaid-card line on an invoice as Gson maps it from JSON: a GiftCard2, its item
 * id, the employee, the quantity, a Price and three applied flags. There are no accessors, so
 * fields are filled by Gson or by the Parcel constructor. writeToParcel and the Parcel constructor
 * share one order of eight values.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.Employee;

public class PrepaidCardInvoiceItem implements Parcelable {
    @Expose
    @SerializedName("PrepaidCard")
    private GiftCard2 prepaidCard;

    @Expose
    @SerializedName("InvoiceItemId")
    private String invoiceItemId;

    @Expose
    @SerializedName("Employee")
    private Employee employee;

    @Expose
    @SerializedName("Quantity")
    private int quantity;

    @Expose
    @SerializedName("Price")
    private Price price;

    @Expose
    @SerializedName("IsMembershipApplied")
    private boolean isMembershipApplied;

    @Expose
    @SerializedName("IsPackageApplied")
    private boolean isPackageApplied;

    @Expose
    @SerializedName("IsDiscountApplied")
    private boolean isDiscountApplied;

    public PrepaidCardInvoiceItem() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The card is written as a nested Parcelable, so GiftCard2's own writer puts its thirteen
        // values inside this parcel.
        dest.writeParcelable(this.prepaidCard, flags);
        dest.writeString(this.invoiceItemId);
        dest.writeParcelable(this.employee, flags);
        dest.writeInt(this.quantity);
        dest.writeParcelable(this.price, flags);
        // The flags go as single bytes, 1 or 0, in membership, package, discount order.
        dest.writeByte(this.isMembershipApplied ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPackageApplied ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDiscountApplied ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads back in writer order. GiftCard2's class loader lets readParcelable find its CREATOR,
     * and a card written as null comes back as null.
     */
    protected PrepaidCardInvoiceItem(Parcel in) {
        this.prepaidCard = in.readParcelable(GiftCard2.class.getClassLoader());
        this.invoiceItemId = in.readString();
        this.employee = in.readParcelable(Employee.class.getClassLoader());
        this.quantity = in.readInt();
        this.price = in.readParcelable(Price.class.getClassLoader());
        this.isMembershipApplied = in.readByte() != 0;
        this.isPackageApplied = in.readByte() != 0;
        this.isDiscountApplied = in.readByte() != 0;
    }

    /**
     * Android finds this field by its exact name when unparceling; newArray backs typed array
     * reads.
     */
    public static final Parcelable.Creator<PrepaidCardInvoiceItem> CREATOR = new Parcelable.Creator<PrepaidCardInvoiceItem>() {
        @Override
        public PrepaidCardInvoiceItem createFromParcel(Parcel source) {
            return new PrepaidCardInvoiceItem(source);
        }

        @Override
        public PrepaidCardInvoiceItem[] newArray(int size) {
            return new PrepaidCardInvoiceItem[size];
        }
    };
}
