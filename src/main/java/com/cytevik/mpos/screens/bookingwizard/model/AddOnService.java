/*
 * Holds one appointment service record as mapped by Gson. It covers the appointment and invoice
 * item ids, the Service, the requested therapist and gender, start and end times, status,
 * quantity, progress, the parent appointment id, room and equipment. Each field is bound to its
 * JSON key by @SerializedName.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Equipment;
import com.cytevik.mpos.model.v2invoices.RequestedTherapist;
import com.cytevik.mpos.model.v2invoices.Room;
import com.cytevik.mpos.model.v2invoices.Service;

public class AddOnService {
    @SerializedName("AppointmentId")
    private String appointmentId;
    @SerializedName("InvoiceItemId")
    private String invoiceItemId;
    @SerializedName("Service")
    private Service service;
    /**
     * Boxed Integer, as are status, quantity and progress, so a key missing from the JSON leaves
     * null rather than 0. Unboxing any of these without a null check throws NullPointerException.
     */
    @SerializedName("RequestedTherapistGender")
    private Integer requestedTherapistGender;
    /**
     * Start and end times are kept as raw strings, and no parsing or format is applied to them
     * here.
     */
    @SerializedName("StartTime")
    private String startTime;
    @SerializedName("EndTime")
    private String endTime;
    @SerializedName("Status")
    private Integer status;
    @SerializedName("RequestedTherapist")
    private RequestedTherapist requestedTherapist;
    @SerializedName("Quantity")
    private Integer quantity;
    /**
     * The accessors for this field are named getsCD and setsCD, following the field name.
     */
    @SerializedName("SCD")
    private String sCD;
    @SerializedName("Progress")
    private Integer progress;
    /**
     * Stored as a plain string id, and nothing in this class resolves it to another record.
     */
    @SerializedName("ParentAppointmentId")
    private String parentAppointmentId;
    /**
     * Unlike the capitalized keys above, these two keys are lower camel case. They are typed as
     * Object, so Gson fills them with whatever the JSON holds, for example a LinkedTreeMap for an
     * object, a String, or a Double for a number. Callers must check the runtime type before use.
     */
    @SerializedName("endTimeCalendar")
    private Object endTimeCalendar;
    @SerializedName("startTimeCalendar")
    private Object startTimeCalendar;
    @SerializedName("Room")
    private Room room;
    @SerializedName("Equipment")
    private Equipment equipment;

    /**
     * Getters return the stored reference itself, and setters store the argument as given,
     * including null.
     */
    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getInvoiceItemId() {
        return invoiceItemId;
    }

    public void setInvoiceItemId(String invoiceItemId) {
        this.invoiceItemId = invoiceItemId;
    }

    public Service getService() {
        return service;
    }

    public void setService(Service service) {
        this.service = service;
    }

    public Integer getRequestedTherapistGender() {
        return requestedTherapistGender;
    }

    public void setRequestedTherapistGender(Integer requestedTherapistGender) {
        this.requestedTherapistGender = requestedTherapistGender;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public RequestedTherapist getRequestedTherapist() {
        return requestedTherapist;
    }

    public void setRequestedTherapist(RequestedTherapist requestedTherapist) {
        this.requestedTherapist = requestedTherapist;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getsCD() {
        return sCD;
    }

    public void setsCD(String sCD) {
        this.sCD = sCD;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public String getParentAppointmentId() {
        return parentAppointmentId;
    }

    public void setParentAppointmentId(String parentAppointmentId) {
        this.parentAppointmentId = parentAppointmentId;
    }

    public Object getEndTimeCalendar() {
        return endTimeCalendar;
    }

    public void setEndTimeCalendar(Object endTimeCalendar) {
        this.endTimeCalendar = endTimeCalendar;
    }

    public Object getStartTimeCalendar() {
        return startTimeCalendar;
    }

    public void setStartTimeCalendar(Object startTimeCalendar) {
        this.startTimeCalendar = startTimeCalendar;
    }

    public Room getRoom() {
        return room;
    }

    public void setRoom(Room room) {
        this.room = room;
    }

    public Equipment getEquipment() {
        return equipment;
    }

    public void setEquipment(Equipment equipment) {
        this.equipment = equipment;
    }

}
