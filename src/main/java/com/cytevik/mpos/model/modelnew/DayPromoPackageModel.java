/*
 * JSON model for a package line: the package, its invoice item id, its appointment service, a
 * quantity, a price and a discount flag. Each is marked @Expose, so Gson includes it even when
 * configured to skip fields without that annotation.
 */
package com.cytevik.mpos.model.modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.AppointmentService;
import com.cytevik.mpos.model.v2invoices.Price;

public class DayPromoPackageModel {

    @Expose
    @SerializedName("Package")
    com.cytevik.mpos.model.v2invoices.Package packageModel;

    public com.cytevik.mpos.model.v2invoices.Package getPackageModel() {
        return packageModel;
    }

    public void setPackageModel(com.cytevik.mpos.model.v2invoices.Package packageModel) {
        this.packageModel = packageModel;
    }

    @Expose
    @SerializedName("InvoiceItemId")
    String invoiceItemId;

    public String getInvoiceItemId() {
        return invoiceItemId;
    }

    public void setInvoiceItemId(String invoiceItemId) {
        this.invoiceItemId = invoiceItemId;
    }

    @Expose
    @SerializedName("AppointmentService")
    AppointmentService appointmentService;

    public AppointmentService getAppointmentService() {
        return appointmentService;
    }

    public void setAppointmentService(AppointmentService appointmentService) {
        this.appointmentService = appointmentService;
    }

    @Expose
    @SerializedName("Quantity")
    int quantity;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @Expose
    @SerializedName("Price")
    Price price;

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    @Expose
    @SerializedName("IsDiscountApplied")
    boolean isDiscountApplied;

    public boolean isDiscountApplied() {
        return isDiscountApplied;
    }

    public void setDiscountApplied(boolean discountApplied) {
        isDiscountApplied = discountApplied;
    }
}
