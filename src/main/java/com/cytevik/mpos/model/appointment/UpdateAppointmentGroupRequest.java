/*
 * Builds the JSON body for updating an appointment group. Gson writes the group and invoice ids,
 * the line items split into six typed lists, the notes and time, three flags and optional
 * authorization credentials. Callers fill it through the setters or by adding to the lists the
 * getters return, since each list getter hands back the field itself. The class carries no logic
 * and is not Parcelable.
 */
package com.cytevik.mpos.model.appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.modelnew.DayPromoPackageModel;
import com.cytevik.mpos.model.v2invoices.AppointmentGiftCard;
import com.cytevik.mpos.model.v2invoices.AppointmentMembership;
import com.cytevik.mpos.model.v2invoices.AppointmentProduct;
import com.cytevik.mpos.model.v2invoices.AppointmentSeriesPackage;
import com.cytevik.mpos.model.v2invoices.AppointmentService;
import com.cytevik.mpos.screens.bookingwizard.model.Credentials;

import java.util.ArrayList;
import java.util.List;

public class UpdateAppointmentGroupRequest {
    @Expose
    @SerializedName("AppointmentGroupId")
    String appointmentGroupId;
    @Expose
    @SerializedName("InvoiceId")
    String invoiceId;
    /**
     * Each list starts empty, so a request that never touches a category still sends an empty
     * array instead of leaving the key out; setting a list to null drops the key, because Gson
     * skips nulls by default.
     */
    @Expose
    @SerializedName("Services")
    private List<AppointmentService> appointmentServices = new ArrayList<>();
    @Expose
    @SerializedName("Products")
    private List<AppointmentProduct> appointmentProducts = new ArrayList<>();
    @Expose
    @SerializedName("Memberships")
    private List<AppointmentMembership> appointmentMemberships = new ArrayList<>();
    @Expose
    @SerializedName("SeriesPackages")
    private List<AppointmentSeriesPackage> appointmentSeriesPackages = new ArrayList<>();
    @Expose
    @SerializedName("DayPromoPackages")
    private List<DayPromoPackageModel> dayPromoPackageModels = new ArrayList<>();
    @Expose
    @SerializedName("GiftCards")
    private List<AppointmentGiftCard> appointmentGiftCards = new ArrayList<>();
    /**
     * notes, time and authorize stay null until set, and with Gson's default settings a null one
     * is left out of the JSON entirely.
     */
    @Expose
    @SerializedName("Notes")
    String notes;
    @Expose
    @SerializedName("Time")
    String time;

    /**
     * The three flags are primitives, so each is always sent, as false unless a setter changed it.
     */
    @Expose
    @SerializedName("IsForced")
    boolean isForced;
    @Expose
    @SerializedName("IsSpecific")
    boolean isSpecific;
    @Expose
    @SerializedName("UpdateOnlyAppointment")
    boolean updateOnlyAppointment;

    /**
     * Credentials comes from the booking wizard package and is written as a nested object under
     * Authorize.
     */
    @Expose
    @SerializedName("Authorize")
    Credentials authorize;

    public String getAppointmentGroupId() {
        return appointmentGroupId;
    }

    public void setAppointmentGroupId(String appointmentGroupId) {
        this.appointmentGroupId = appointmentGroupId;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    /**
     * Returns the live list, so adding to the result changes what gets sent; the same holds for
     * every list getter below.
     */
    public List<AppointmentService> getAppointmentServices() {
        return appointmentServices;
    }

    /**
     * The list passed in is stored as is, so later changes the caller makes to it also reach the
     * request; the same holds for every list setter below.
     */
    public void setAppointmentServices(List<AppointmentService> appointmentServices) {
        this.appointmentServices = appointmentServices;
    }

    public List<AppointmentProduct> getAppointmentProducts() {
        return appointmentProducts;
    }

    public void setAppointmentProducts(List<AppointmentProduct> appointmentProducts) {
        this.appointmentProducts = appointmentProducts;
    }

    public List<AppointmentMembership> getAppointmentMemberships() {
        return appointmentMemberships;
    }

    public void setAppointmentMemberships(List<AppointmentMembership> appointmentMemberships) {
        this.appointmentMemberships = appointmentMemberships;
    }

    public List<AppointmentSeriesPackage> getAppointmentSeriesPackages() {
        return appointmentSeriesPackages;
    }

    public void setAppointmentSeriesPackages(List<AppointmentSeriesPackage> appointmentSeriesPackages) {
        this.appointmentSeriesPackages = appointmentSeriesPackages;
    }

    public List<DayPromoPackageModel> getDayPromoPackageModels() {
        return dayPromoPackageModels;
    }

    public void setDayPromoPackageModels(List<DayPromoPackageModel> dayPromoPackageModels) {
        this.dayPromoPackageModels = dayPromoPackageModels;
    }

    public List<AppointmentGiftCard> getAppointmentGiftCards() {
        return appointmentGiftCards;
    }

    public void setAppointmentGiftCards(List<AppointmentGiftCard> appointmentGiftCards) {
        this.appointmentGiftCards = appointmentGiftCards;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean getIsForced() {
        return isForced;
    }

    public void setIsForced(boolean isForced) {
        this.isForced = isForced;
    }

    public boolean getIsSpecific() {
        return isSpecific;
    }

    public void setIsSpecific(boolean isSpecific) {
        this.isSpecific = isSpecific;
    }

    public boolean getUpdateOnlyAppointment() {
        return updateOnlyAppointment;
    }

    public void setUpdateOnlyAppointment(boolean updateOnlyAppointment) {
        this.updateOnlyAppointment = updateOnlyAppointment;
    }

    public Credentials getAuthorize() {
        return authorize;
    }

    public void setAuthorize(Credentials authorize) {
        this.authorize = authorize;
    }
}
