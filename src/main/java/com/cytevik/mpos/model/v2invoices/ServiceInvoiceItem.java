/*
 * Represents a service package line on an invoice: the package, the invoice item id, quantity,
 * price, a discount flag, and the list of appointment services under it. Gson maps it from JSON by
 * the serialized names. As a Parcelable it is written and read in one fixed order.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ServiceInvoiceItem implements Parcelable {

    @Expose
    @SerializedName("AppointmentService")
    private List<InvoiceServiceItem> appointmentService = new ArrayList<>();

    public List<InvoiceServiceItem> getAppointmentService() {
        return appointmentService;
    }

    public void setAppointmentService(List<InvoiceServiceItem> appointmentService) {
        this.appointmentService = appointmentService;
    }

    @Expose
    @SerializedName("Package")
    private ServicePackage _package;

    @Expose
    @SerializedName("InvoiceItemId")
    private String invoiceItemId;

    @Expose
    @SerializedName("Quantity")
    private int quantity;

    @Expose
    @SerializedName("Price")
    private Price price;

    @Expose
    @SerializedName("IsDiscountApplied")
    private boolean isDiscountApplied;

    public ServiceInvoiceItem() {
    }

    public ServicePackage getPackage() {
        return _package;
    }

    public void setPackage(ServicePackage _package) {
        this._package = _package;
    }

    public String getInvoiceItemId() {
        return invoiceItemId;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel order (package, id, service list, quantity, price, discount) differs from the
     * field declaration order. The Parcel constructor follows this write order, not the
     * declarations, and must stay in step with it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this._package, flags);
        dest.writeString(this.invoiceItemId);
        dest.writeTypedList(this.appointmentService);
        dest.writeInt(this.quantity);
        dest.writeParcelable(this.price, flags);
        dest.writeByte((byte) (this.isDiscountApplied ? 1 : 0));
    }

    /**
     * The discount flag comes back true for any nonzero byte.
     */
    protected ServiceInvoiceItem(Parcel in) {
        this._package = in.readParcelable(ServicePackage.class.getClassLoader());
        this.invoiceItemId = in.readString();
        this.appointmentService = in.createTypedArrayList(InvoiceServiceItem.CREATOR);
        this.quantity = in.readInt();
        this.price = in.readParcelable(Price.class.getClassLoader());
        this.isDiscountApplied = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ServiceInvoiceItem> CREATOR = new Parcelable.Creator<ServiceInvoiceItem>() {
        @Override
        public ServiceInvoiceItem createFromParcel(Parcel source) {
            return new ServiceInvoiceItem(source);
        }

        @Override
        public ServiceInvoiceItem[] newArray(int size) {
            return new ServiceInvoiceItem[size];
        }
    };
}
