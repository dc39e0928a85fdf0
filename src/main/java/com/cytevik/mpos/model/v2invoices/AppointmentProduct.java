/*
 * Holds one product entry: the product, its invoice item id, the quantity, the price, the employee
 * and three applied flags. Gson maps the capitalised JSON keys onto the fields, and the accessors
 * read and write them directly. The Parcel round trip runs through writeToParcel, CREATOR and the
 * protected constructor. Its field order differs from the prepaid card entry: quantity and price
 * come before employee here. A parcel written by one of these classes therefore cannot be read by
 * the other's constructor, and each pair of write and read methods has to be kept in step on its
 * own.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentProduct implements Parcelable {

    /**
     * Parcelled with writeParcelable, which accepts null and restores null on the read side.
     */
    @SerializedName("Product")
    @Expose
    private Product product;
    @SerializedName("InvoiceItemId")
    @Expose
    private String invoiceItemId;
    /**
     * Primitive int, so quantity is 0 when the JSON omits it, and the accessors below take and
     * return plain int.
     */
    @SerializedName("Quantity")
    @Expose
    private int quantity;
    @SerializedName("Price")
    @Expose
    private Price price;
    @SerializedName("Employee")
    @Expose
    private com.cytevik.mpos.model.Employee employee;
    /**
     * Each flag defaults to false if its key is absent and is parcelled as one byte of 0 or 1.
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

    /**
     * No args constructor for use in serialization
     */
    public AppointmentProduct() {
    }

    /**
     * @return The product
     */
    public Product getProduct() {
        return product;
    }

    /**
     * @param product The product
     */
    public void setProduct(Product product) {
        this.product = product;
    }

    /**
     * @return The invoiceItemId
     */
    public String getInvoiceItemId() {
        return invoiceItemId;
    }

    /**
     * @param invoiceItemId The invoice item ID
     */
    public void setInvoiceItemId(String invoiceItemId) {
        this.invoiceItemId = invoiceItemId;
    }

    /**
     * @return The quantity
     */
    public int getQuantity() {
        return quantity;
    }

    /**
     * @param quantity The quantity
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * @return The price
     */
    public Price getPrice() {
        return price;
    }

    /**
     * @param price The price
     */
    public void setPrice(Price price) {
        this.price = price;
    }

    /**
     * @return The employee
     */
    public com.cytevik.mpos.model.Employee getEmployee() {
        return employee;
    }

    /**
     * @param employee The employee
     */
    public void setEmployee(com.cytevik.mpos.model.Employee employee) {
        this.employee = employee;
    }

    /**
     * @return The isMembershipApplied
     */
    public boolean getIsMembershipApplied() {
        return isMembershipApplied;
    }

    /**
     * @param isMembershipApplied The IsMembershipApplied
     */
    public void setIsMembershipApplied(boolean isMembershipApplied) {
        this.isMembershipApplied = isMembershipApplied;
    }

    /**
     * @return The isPackageApplied
     */
    public boolean getIsPackageApplied() {
        return isPackageApplied;
    }

    /**
     * @param isPackageApplied The IsPackageApplied
     */
    public void setIsPackageApplied(boolean isPackageApplied) {
        this.isPackageApplied = isPackageApplied;
    }

    /**
     * @return The isDiscountApplied
     */
    public boolean getIsDiscountApplied() {
        return isDiscountApplied;
    }

    /**
     * @param isDiscountApplied The IsDiscountApplied
     */
    public void setIsDiscountApplied(boolean isDiscountApplied) {
        this.isDiscountApplied = isDiscountApplied;
    }

    @Override
    public int describeContents() {
        // Nothing in the parcel is a file descriptor, hence 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is product, item id, quantity, price, employee, then the three flags. The
        // constructor reads the same sequence, so adding a field means inserting it at the same
        // position in both methods.
        dest.writeParcelable(this.product, flags);
        dest.writeString(this.invoiceItemId);
        dest.writeInt(this.quantity);
        dest.writeParcelable(this.price, flags);
        dest.writeParcelable(this.employee, flags);
        // A true flag is written as byte 1 and a false flag as byte 0. For example, membership
        // true with package and discount false writes 1, 0, 0.
        dest.writeByte(this.isMembershipApplied ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPackageApplied ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDiscountApplied ? (byte) 1 : (byte) 0);
    }

    /**
     * Only called by CREATOR. Each nested object is read with the loader of its own class, so the
     * class name that writeParcelable stored can be resolved.
     */
    protected AppointmentProduct(Parcel in) {
        this.product = in.readParcelable(Product.class.getClassLoader());
        this.invoiceItemId = in.readString();
        this.quantity = in.readInt();
        this.price = in.readParcelable(Price.class.getClassLoader());
        this.employee = in.readParcelable(com.cytevik.mpos.model.Employee.class.getClassLoader());
        // The bytes are read back in the order they were written, with any nonzero value meaning
        // true.
        this.isMembershipApplied = in.readByte() != 0;
        this.isPackageApplied = in.readByte() != 0;
        this.isDiscountApplied = in.readByte() != 0;
    }

    /**
     * The platform finds the unparcelling entry point through this exact public static field name.
     */
    public static final Parcelable.Creator<AppointmentProduct> CREATOR = new Parcelable.Creator<AppointmentProduct>() {
        @Override
        public AppointmentProduct createFromParcel(Parcel source) {
            return new AppointmentProduct(source);
        }

        @Override
        public AppointmentProduct[] newArray(int size) {
            // Supplies an array of the requested size, all elements null, for typed array reads.
            return new AppointmentProduct[size];
        }
    };
}
