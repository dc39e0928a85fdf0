/*
 * Groups a Package object with an invoice item id, a list of AppointmentService entries, a
 * quantity, a Price and a discount flag. Gson fills the fields from JSON keys such as "Package"
 * and "AppointmentService", and the Parcelable methods carry the object between Android
 * components. The nested Package and Price values go through writeParcelable and readParcelable,
 * and the service list through typed-list calls, so those types must be Parcelable themselves.
 * Reads in the Parcel constructor follow the exact order of writes in writeToParcel.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to represent appointment day package.
 */
public class AppointmentDayPackage implements Parcelable {
    /**
     * The field cannot be called package because that is a Java keyword, so the annotation alone
     * ties it to the JSON key "Package".
     */
    @SerializedName("Package")
    @Expose
    private Package _package;
    @SerializedName("InvoiceItemId")
    @Expose
    private String invoiceItemId;
    /**
     * Defaults to an empty list, but if a null list was parcelled, createTypedArrayList returns
     * null, so after unparcelling the list may be null.
     */
    @SerializedName("AppointmentService")
    @Expose
    private List<AppointmentService> appointmentService = new ArrayList<AppointmentService>();
    @SerializedName("Quantity")
    @Expose
    private int quantity;
    @SerializedName("Price")
    @Expose
    private Price price;
    @SerializedName("IsDiscountApplied")
    @Expose
    private boolean isDiscountApplied;

    /**
     * No args constructor for use in serialization
     */
    public AppointmentDayPackage() {
    }

    /**
     * @return The _package
     */
    public Package getPackage() {
        return _package;
    }

    /**
     * @param _package The Package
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
     * @return The appointmentService
     */
    public List<AppointmentService> getAppointmentService() {
        return appointmentService;
    }

    /**
     * @param appointmentService The AppointmentService
     */
    public void setAppointmentService(List<AppointmentService> appointmentService) {
        this.appointmentService = appointmentService;
    }


    /**
     * @return The quantity
     */
    public int getQuantity() {
        return quantity;
    }

    /**
     * @param quantity The Quantity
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
     * @param price The Price
     */
    public void setPrice(Price price) {
        this.price = price;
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested objects are written together with their class name so readParcelable can find
        // their CREATOR on the reading side; flags are passed through unchanged.
        dest.writeParcelable(this._package, flags);
        dest.writeString(this.invoiceItemId);
        // writeTypedList writes the size and then each element's own fields without class names,
        // which is why the reader needs AppointmentService.CREATOR.
        dest.writeTypedList(appointmentService);
        dest.writeInt(this.quantity);
        dest.writeParcelable(this.price, flags);
        // The boolean is encoded as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isDiscountApplied ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirror of writeToParcel: each read must match the write at the same position, or every later
     * field is misread.
     */
    protected AppointmentDayPackage(Parcel in) {
        this._package = in.readParcelable(Package.class.getClassLoader());
        this.invoiceItemId = in.readString();
        this.appointmentService = in.createTypedArrayList(AppointmentService.CREATOR);
        this.quantity = in.readInt();
        // Uses Price's class loader, matching the writeParcelable call for price above.
        this.price = in.readParcelable(Price.class.getClassLoader());
        this.isDiscountApplied = in.readByte() != 0;
    }

    public static final Creator<AppointmentDayPackage> CREATOR = new Creator<AppointmentDayPackage>() {
        @Override
        public AppointmentDayPackage createFromParcel(Parcel source) {
            return new AppointmentDayPackage(source);
        }

        @Override
        public AppointmentDayPackage[] newArray(int size) {
            return new AppointmentDayPackage[size];
        }
    };
}
