/*
 * Wraps an employee sales report: guest counts, appointment counts and a list of ItemSale entries,
 * plus an error. Gson decodes each part from its snake_case key. Callers check the error before
 * they read the nested models.
 */
package com.cytevik.mpos.model.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmployeeSalesResponse {

    @SerializedName("error")
    @Expose
    private Object error;
    @SerializedName("guest_sales")
    @Expose
    private GuestSaleModel guestSales;
    @SerializedName("appointment_sales")
    @Expose
    private AppointmentSaleModel appointmentSales;
    @SerializedName("item_sales")
    @Expose
    private List<ItemSale> itemSales = null;

    public GuestSaleModel getGuestSales() {
        return guestSales;
    }

    public void setGuestSales(GuestSaleModel guestSales) {
        this.guestSales = guestSales;
    }

    public AppointmentSaleModel getAppointmentSales() {
        return appointmentSales;
    }

    public void setAppointmentSales(AppointmentSaleModel appointmentSales) {
        this.appointmentSales = appointmentSales;
    }

    public List<ItemSale> getItemSales() {
        return itemSales;
    }

    public void setItemSales(List<ItemSale> itemSales) {
        this.itemSales = itemSales;
    }

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }
}
