/*
 * Wraps one AppointmentSaleModel read from the appointment_sales key together with an Error read
 * from the Error key.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class EmployeeAppointmentSalesResponse {
    @SerializedName("appointment_sales")
    private AppointmentSaleModel appointment_sales;
    @SerializedName("Error")
    private Error error;

    /**
     * Returns null when the response had no appointment_sales key.
     */
    public AppointmentSaleModel getAppointmentSales() {
        return appointment_sales;
    }

    public void setAppointment_sales(AppointmentSaleModel appointment_sales) {
        this.appointment_sales = appointment_sales;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    @Override
    public String toString() {
        // Relies on the nested objects' own toString; a missing section prints as null.
        return "EmployeeAppointmentSalesResponse{" +
                "appointment_sales=" + appointment_sales +
                ", error=" + error +
                '}';
    }
}
