/*
 * Holds one invoice line built around an InvoiceProduct, together with its quantity, price,
 * assigned Employee and three applied flags. Gson reads these from JSON, and the object is passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor carry all
 * eight fields in declaration order, and CREATOR rebuilds the object from that order.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.Employee;

public class InvoiceItem2 implements Parcelable {

    @SerializedName("Product")
    @Expose
    private InvoiceProduct product;
    /**
     * This class has a getter for this field but no setter, so the id comes only from Gson or a
     * parcel.
     */
    @SerializedName("InvoiceItemId")
    @Expose
    private String invoiceItemId;
    /**
     * The field is a plain int, so it is 0 when the JSON has no Quantity.
     */
    @SerializedName("Quantity")
    @Expose
    private int quantity;
    /**
     * This uses the same PriceBreakdown type as Invoice, so a line's amounts follow the rules of
     * that class.
     */
    @SerializedName("Price")
    @Expose
    private PriceBreakdown price;
    @SerializedName("Employee")
    @Expose
    private Employee employee;
    /**
     * This class has no accessors for the three applied flags, so they are set only by Gson or by
     * the Parcel constructor.
     */
    @SerializedName("IsMembershipApplied")
    @Expose
    private boolean isMembershipApplied;
    @SerializedName("IsPackageApplied")
    @Expose
    private boolean isPackageApplied;
    @SerializedName("IsDiscountApplied")
    @Expose
    private boolean isDiscountApplied;

    public InvoiceItem2() {
    }

    public Employee getEmployee() {
        return employee;
    }

    public String getInvoiceItemId() {
        return invoiceItemId;
    }

    public PriceBreakdown getPrice() {
        return price;
    }

    public InvoiceProduct getProduct() {
        return product;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public void setProduct(InvoiceProduct product) {
        this.product = product;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.product, flags);
        dest.writeString(this.invoiceItemId);
        dest.writeInt(this.quantity);
        dest.writeParcelable(this.price, flags);
        dest.writeParcelable(this.employee, flags);
        // Each flag is written as a byte of 1 or 0 and read back as true whenever the byte is not
        // 0.
        dest.writeByte(this.isMembershipApplied ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPackageApplied ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDiscountApplied ? (byte) 1 : (byte) 0);
    }

    /**
     * The reads follow the write order exactly. Swapping any two of them would misread this field
     * and every field after it.
     */
    protected InvoiceItem2(Parcel in) {
        this.product = in.readParcelable(InvoiceProduct.class.getClassLoader());
        this.invoiceItemId = in.readString();
        this.quantity = in.readInt();
        this.price = in.readParcelable(PriceBreakdown.class.getClassLoader());
        // A null employee survives the round trip, because readParcelable returns null for the
        // null marker that writeParcelable writes.
        this.employee = in.readParcelable(Employee.class.getClassLoader());
        this.isMembershipApplied = in.readByte() != 0;
        this.isPackageApplied = in.readByte() != 0;
        this.isDiscountApplied = in.readByte() != 0;
    }

    public static final Creator<InvoiceItem2> CREATOR = new Creator<InvoiceItem2>() {
        @Override
        public InvoiceItem2 createFromParcel(Parcel source) {
            return new InvoiceItem2(source);
        }

        @Override
        public InvoiceItem2[] newArray(int size) {
            return new InvoiceItem2[size];
        }
    };
}
