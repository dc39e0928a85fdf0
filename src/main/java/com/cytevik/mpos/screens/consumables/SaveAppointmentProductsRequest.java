/*
 * Gson request body that PresenterImpl.saveAppointmentProducts hands to the interactor. It carries
 * the product lines under save_appointment_products, plus the BOM version, employee and
 * appointment ids.
 */
package com.cytevik.mpos.screens.consumables;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveAppointmentProductsRequest {


    @SerializedName("save_appointment_products")
    @Expose
    private List<SaveAppointmentProducts> saveAppointmentProducts = null;
    @SerializedName("bom_version_id")
    @Expose
    private String bomVersionId;
    @SerializedName("employee_id")
    @Expose
    private String employeeId;
    @SerializedName("appointment_id")
    @Expose
    private String appointmentId;

    public List<SaveAppointmentProducts> getSaveAppointmentProducts() {
        return saveAppointmentProducts;
    }

    public void setSaveAppointmentProducts(List<SaveAppointmentProducts> saveAppointmentProducts) {
        this.saveAppointmentProducts = saveAppointmentProducts;
    }

    public String getBomVersionId() {
        return bomVersionId;
    }

    public void setBomVersionId(String bomVersionId) {
        this.bomVersionId = bomVersionId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }
}
