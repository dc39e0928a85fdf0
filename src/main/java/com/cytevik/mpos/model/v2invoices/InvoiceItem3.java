/*
 * Holds one invoice entry built around a package: who performed it, the quantity, the price, three
 * applied-discount flags and a list of line items. Gson maps it from JSON, and it passes between
 * Android components as a Parcelable. writeToParcel and the protected Parcel constructor use one
 * fixed field order, and the constructor is reached through CREATOR. Accessors cover only the
 * package, employee, price, item id and quantity.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.Employee;

import java.util.List;

public class InvoiceItem3 implements Parcelable {
    /**
     * A leading underscore is needed because package is a reserved Java word; the JSON key stays
     * Package.
     */
    @Expose
    @SerializedName("Package")
    private ServicePackage _package;
    @Expose
    @SerializedName("InvoiceItemId")
    private String invoiceItemId;
    @Expose
    @SerializedName("PackageUserId")
    private String packageUserId;
    /**
     * Comes from the wider model package and is parceled through its own Parcelable code like the
     * other nested objects.
     */
    @Expose
    @SerializedName("Employee")
    private Employee employee;
    /**
     * Primitive, so it is 0 until JSON or setQuantity sets it. A setter exists but no getter.
     */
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

    /**
     * Starts null, unlike an empty list. If it is still null when parceled, writeTypedList stores
     * -1 and createTypedArrayList reads back null, so code using it must allow null.
     */
    @Expose
    @SerializedName("packages_product_type_item")
    private List<InvoiceLineItem> packagesProductTypeItem = null;

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public String getInvoiceItemId() {
        return invoiceItemId;
    }

    public ServicePackage getPackage() {
        return _package;
    }

    public void setPackage(ServicePackage _package) {
        this._package = _package;
    }

    public Price getPrice() {
        return price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public InvoiceItem3() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this._package, flags);
        dest.writeString(this.invoiceItemId);
        dest.writeString(this.packageUserId);
        dest.writeParcelable(this.employee, flags);
        dest.writeInt(this.quantity);
        dest.writeParcelable(this.price, flags);
        // Each flag takes one byte, 1 for true and 0 for false, and the constructor reads them
        // back in the same three-flag order.
        dest.writeByte(this.isMembershipApplied ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPackageApplied ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDiscountApplied ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.packagesProductTypeItem);
    }

    /**
     * Mirrors writeToParcel step for step. Reading a byte where an int was written, or swapping
     * two reads, silently corrupts every later field.
     */
    protected InvoiceItem3(Parcel in) {
        this._package = in.readParcelable(ServicePackage.class.getClassLoader());
        this.invoiceItemId = in.readString();
        this.packageUserId = in.readString();
        this.employee = in.readParcelable(Employee.class.getClassLoader());
        this.quantity = in.readInt();
        this.price = in.readParcelable(Price.class.getClassLoader());
        this.isMembershipApplied = in.readByte() != 0;
        this.isPackageApplied = in.readByte() != 0;
        this.isDiscountApplied = in.readByte() != 0;
        // Rebuilds each line item through InvoiceLineItem.CREATOR into a new ArrayList, or null
        // when -1 was written.
        this.packagesProductTypeItem = in.createTypedArrayList(InvoiceLineItem.CREATOR);
    }

    public static final Parcelable.Creator<InvoiceItem3> CREATOR = new Parcelable.Creator<InvoiceItem3>() {
        @Override
        public InvoiceItem3 createFromParcel(Parcel source) {
            return new InvoiceItem3(source);
        }

        @Override
        public InvoiceItem3[] newArray(int size) {
            return new InvoiceItem3[size];
        }
    };
}
