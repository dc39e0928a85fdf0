/*
 * Represents one invoice line for a packages product: a quantity, an employee id, an invoice item
 * id, and nested Price, Discount and PackagesProduct objects. Its JSON keys are lower case with
 * underscores, unlike the capitalised keys of the other models here. As a Parcelable it writes the
 * nested product first and the other fields in an order that differs from declaration order. The
 * Parcel constructor mirrors that order.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackagesProductTypeItem implements Parcelable {
    @Expose
    @SerializedName("quantity")
    private int quantity;
    @Expose
    @SerializedName("employee_id")
    private String employeeId;
    @Expose
    @SerializedName("discount")
    private Discount discount;
    @Expose
    @SerializedName("invoice_item_id")
    private String invoiceItemId;
    @Expose
    @SerializedName("price")
    private Price price;
    @Expose
    @SerializedName("packages_product")
    private PackagesProduct packagesProduct;

    public PackagesProductTypeItem() {
    }

    public PackagesProduct getPackagesProduct() {
        return packagesProduct;
    }

    public void setPackagesProduct(PackagesProduct packagesProduct) {
        this.packagesProduct = packagesProduct;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getInvoiceItemId() {
        return invoiceItemId;
    }

    public void setInvoiceItemId(String invoiceItemId) {
        this.invoiceItemId = invoiceItemId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public Discount getDiscount() {
        return discount;
    }

    public void setDiscount(Discount discount) {
        this.discount = discount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeParcelable records the class name ahead of the object's own fields. Null nested
        // values are therefore written and come back as null.
        parcel.writeParcelable(packagesProduct, i);
        parcel.writeInt(quantity);
        parcel.writeString(invoiceItemId);
        parcel.writeString(employeeId);
        parcel.writeParcelable(price, i);
        parcel.writeParcelable(discount, i);
    }

    /**
     * Each nested read uses that type's class loader to find its CREATOR. The six reads must
     * follow writeToParcel's order exactly, or the ints and strings would be read from the wrong
     * positions.
     */
    protected PackagesProductTypeItem(Parcel in) {
        packagesProduct = in.readParcelable(PackagesProduct.class.getClassLoader());
        quantity = in.readInt();
        invoiceItemId = in.readString();
        employeeId = in.readString();
        price = in.readParcelable(Price.class.getClassLoader());
        discount = in.readParcelable(Discount.class.getClassLoader());
    }

    public static final Creator<PackagesProductTypeItem> CREATOR = new Creator<PackagesProductTypeItem>() {
        @Override
        public PackagesProductTypeItem createFromParcel(Parcel in) {
            return new PackagesProductTypeItem(in);
        }

        @Override
        public PackagesProductTypeItem[] newArray(int size) {
            return new PackagesProductTypeItem[size];
        }
    };
}
