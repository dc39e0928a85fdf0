/*
 * Gson model for the appointment products reply: an optional "Error" object plus the
 * "appointment_products" list, which stays null when that key is absent.
 */
package com.cytevik.mpos.screens.consumables;

import com.cytevik.mpos.model.modelnew.Error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppointmentProductsResponse {

    @SerializedName("Error")
    @Expose
    private Error error;
    @SerializedName("appointment_products")
    @Expose
    private List<AppointmentProducts> appointmentProductsList = null;

    public List<AppointmentProducts> getAppointmentProductsList() {
        return appointmentProductsList;
    }

    public Error getError() {
        return error;
    }
}
