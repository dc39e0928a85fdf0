/*
 * Holds one package entry: the package, its invoice item id and package user id, the employee, the
 * quantity, the price, three applied flags, and a list of product type items. Gson fills the
 * fields from their JSON keys, and the accessors hand the stored references back and forth without
 * copying. writeToParcel and the protected constructor move the fields through a Parcel in one
 * fixed order, with the list written last, and CREATOR connects the platform to that constructor.
 * Any field added to one of these two methods must be added at the same position in the other, or
 * every value after it is misread.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppointmentSeriesPackage implements Parcelable {

    /**
     * Named with a leading underscore because package is a reserved word in Java; the JSON key is
     * still Package.
     */
    @SerializedName("Package")
    @Expose
    private Package _package;
    @SerializedName("InvoiceItemId")
    @Expose
    private String invoiceItemId;
    /**
     * A second identifier string beside the invoice item id, parcelled right after it.
     */
    @SerializedName("PackageUserId")
    @Expose
    private String packageUserId;
    @SerializedName("Employee")
    @Expose
    private com.cytevik.mpos.model.Employee employee;
    @SerializedName("Quantity")
    @Expose
    private int quantity;
    @SerializedName("Price")
    @Expose
    private Price price;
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
     * Starts as null, not as an empty list, so it stays null when the JSON lacks the key. Unlike
     * the other keys it is lower-case with underscores.
     */
    @SerializedName("packages_product_type_item")
    @Expose
    private List<PackagesProductTypeItem> packagesProductTypeItem = null;

    /**
     * No args constructor for use in serialization
     */
    public AppointmentSeriesPackage() {
    }

    /**
     * @return The _package
     */
    public Package getPackage() {
        // Returns the stored Package reference; null until set or deserialised.
        return _package;
    }

    /**
     * @param _package The package
     */
    public void setPackage(Package _package) {
        this._package = _package;
    }

    /**
     * @return The invoiceItemId
     */
    public String getInvoiceItemId() {
        return invoiceItemId;
    }

    /**
     * @param invoiceItemId The InvoiceItemId
     */
    public void setInvoiceItemId(String invoiceItemId) {
        this.invoiceItemId = invoiceItemId;
    }

    /**
     * @return The packageUserId
     */
    public String getPackageUserId() {
        return packageUserId;
    }

    /**
     * @param packageUserId The package user id
     */
    public void setPackageUserId(String packageUserId) {
        this.packageUserId = packageUserId;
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

    /**
     * @return The packagesProductTypeItem
     */
    public List<PackagesProductTypeItem> getPackagesProductTypeItem() {
        // Returns the very list held by this object, so changes made through the result also
        // change this entry.
        return packagesProductTypeItem;
    }

    /**
     * @param packagesProductTypeItem The packages_product_type_item
     */
    public void setPackagesProductTypeItem(List<PackagesProductTypeItem> packagesProductTypeItem) {
        this.packagesProductTypeItem = packagesProductTypeItem;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is package, item id, package user id, employee, quantity, price, three flag
        // bytes, then the typed list; the constructor mirrors it one for one.
        dest.writeParcelable(this._package, flags);
        dest.writeString(this.invoiceItemId);
        dest.writeString(this.packageUserId);
        dest.writeParcelable(this.employee, flags);
        dest.writeInt(this.quantity);
        dest.writeParcelable(this.price, flags);
        // A true flag becomes byte 1 and a false flag byte 0; the reader treats any nonzero byte
        // as true.
        dest.writeByte(this.isMembershipApplied ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPackageApplied ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDiscountApplied ? (byte) 1 : (byte) 0);
        // writeTypedList records the element count and then each element's own fields. A null list
        // is written as a marker that createTypedArrayList turns back into null, so null survives
        // the round trip.
        dest.writeTypedList(this.packagesProductTypeItem);
    }

    /**
     * Reached through CREATOR. Nested objects are resolved with their own classes' loaders, so
     * those classes must be Parcelable.
     */
    protected AppointmentSeriesPackage(Parcel in) {
        this._package = in.readParcelable(Package.class.getClassLoader());
        this.invoiceItemId = in.readString();
        this.packageUserId = in.readString();
        this.employee = in.readParcelable(com.cytevik.mpos.model.Employee.class.getClassLoader());
        this.quantity = in.readInt();
        this.price = in.readParcelable(Price.class.getClassLoader());
        this.isMembershipApplied = in.readByte() != 0;
        this.isPackageApplied = in.readByte() != 0;
        this.isDiscountApplied = in.readByte() != 0;
        // Rebuilds the list from PackagesProductTypeItem.CREATOR, so those elements must keep
        // parcelling the same fields in the same order on both sides.
        this.packagesProductTypeItem = in.createTypedArrayList(PackagesProductTypeItem.CREATOR);
    }

    /**
     * Must keep the exact name CREATOR and stay public static final for the platform to unparcel
     * this class.
     */
    public static final Parcelable.Creator<AppointmentSeriesPackage> CREATOR = new Parcelable.Creator<AppointmentSeriesPackage>() {
        @Override
        public AppointmentSeriesPackage createFromParcel(Parcel source) {
            return new AppointmentSeriesPackage(source);
        }

        @Override
        public AppointmentSeriesPackage[] newArray(int size) {
            // Array of nulls of the requested length, filled in by the caller.
            return new AppointmentSeriesPackage[size];
        }
    };

    @Override
    public int describeContents() {
        // The parcel carries no file descriptors, so no content flags are reported.
        return 0;
    }
}
