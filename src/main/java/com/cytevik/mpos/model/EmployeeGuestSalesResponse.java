/*
 * Gson response holder with a guest_sales payload and an Error under the key Error. Either field
 * is null when its key is missing from the JSON.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class EmployeeGuestSalesResponse {
    @SerializedName("guest_sales")
    private GuestSaleModel guest_sales;

    @SerializedName("Error")
    private Error error;

    public GuestSaleModel getGuestSales() {
        return guest_sales;
    }

    public void setGuestSales(GuestSaleModel guestSales) {
        this.guest_sales = guestSales;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    /**
     * Builds a debug string from the toString of the GuestSaleModel and the Error, and a null
     * member prints as null.
     */
    @Override
    public String toString() {
        return "EmployeeGuestSalesResponse{" +
                "guest_sales=" + guest_sales +
                ", error=" + error +
                '}';
    }
}
