/*
 * Models one invoice line as Gson maps it from JSON: a product summary, quantity, item and
 * employee ids, a price breakdown and a discount. It is carried between Android components as a
 * Parcelable. Unlike its sibling models it uses lower-case snake_case JSON keys. Nested objects
 * travel through writeParcelable, so each of those types must itself be Parcelable.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceLineItem implements Parcelable {


    @Expose
    @SerializedName("packages_product")
    private ProductSummary packagesProduct;

    @Expose
    @SerializedName("quantity")
    private int quantity ;


    @Expose
    @SerializedName("invoice_item_id")
    private String invoiceItemId ;

    @Expose
    @SerializedName("employee_id")
    private String employeeId ;


    @Expose
    @SerializedName("price")
    private PriceBreakdown  price ;


    @Expose
    @SerializedName("discount")
    private DiscountCoupon   discount ;


    protected InvoiceLineItem(Parcel in) {
        // readParcelable needs the nested class's loader to find its CREATOR, and a null written
        // by writeParcelable comes back as null.
        packagesProduct = in.readParcelable(ProductSummary.class.getClassLoader());
        quantity = in.readInt();
        invoiceItemId = in.readString();
        employeeId = in.readString();
        price = in.readParcelable(PriceBreakdown.class.getClassLoader());
        discount = in.readParcelable(DiscountCoupon.class.getClassLoader());
    }


    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * The flags argument is passed through to each nested object, and this write order must match
     * the reads in the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(packagesProduct, i);
        parcel.writeInt(quantity);
        parcel.writeString(invoiceItemId);
        parcel.writeString(employeeId);
        parcel.writeParcelable(price, i);
        parcel.writeParcelable(discount, i);

    }

    public static final Creator<InvoiceLineItem> CREATOR = new Creator<InvoiceLineItem>() {
        @Override
        public InvoiceLineItem createFromParcel(Parcel in) {
            return new InvoiceLineItem(in);
        }

        @Override
        public InvoiceLineItem[] newArray(int size) {
            return new InvoiceLineItem[size];
        }
    };
}
