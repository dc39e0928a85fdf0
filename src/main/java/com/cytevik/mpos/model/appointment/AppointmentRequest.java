/*
 * Collects the services, products, memberships, series packages and gift cards of one appointment
 * group, together with ids, flags, notes and an authorization object, into one object that Gson
 * writes as JSON under the capitalised keys of each @SerializedName. It has setters but no
 * getters, and Gson reads the fields directly. The five item lists start as empty ArrayLists, so a
 * request that never sets them still sends empty arrays rather than leaving those keys out.
 */
package com.cytevik.mpos.model.appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.GiftCardInvoiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.MembershipInvoiceItem;
import com.cytevik.mpos.model.v2invoices.AppointmentProduct;
import com.cytevik.mpos.model.v2invoices.AppointmentSeriesPackage;
import com.cytevik.mpos.screens.bookingwizard.model.LoginRequest;

import java.util.ArrayList;
import java.util.List;

public class AppointmentRequest {

    /**
     * Stores the caller's list itself, not a copy, so changes made to that list before
     * serialization show up in the JSON. Passing null drops the GiftCards key under default Gson
     * settings, which skip null fields.
     */
    public void setAppointmentGiftCards(List<GiftCardInvoiceItem> appointmentGiftCards) {
        this.appointmentGiftCards = appointmentGiftCards;
    }

    /**
     * Fields without a private modifier are package-visible, so classes in this package can assign
     * them directly as well as through the setters.
     */
    @SerializedName("AppointmentGroupId")
    @Expose
    String appointmentGroupId;
    @SerializedName("Services")
    @Expose
    private List<InvoiceServiceItem> appointmentServices = new ArrayList<>();
    @SerializedName("Products")
    @Expose
    private List<AppointmentProduct> appointmentProducts = new ArrayList<>();
    @SerializedName("Memberships")
    @Expose
    private List<MembershipInvoiceItem> appointmentMemberships = new ArrayList<>();
    @SerializedName("SeriesPackages")
    @Expose
    private List<AppointmentSeriesPackage> appointmentSeriesPackages = new ArrayList<>();
    @SerializedName("DayPromoPackages")
    @Expose
    private List<Object> dayPromoPackageModels = new ArrayList<>();
    @SerializedName("GiftCards")
    @Expose
    private List<GiftCardInvoiceItem> appointmentGiftCards = new ArrayList<>();
    @SerializedName("Authorize")
    @Expose
    LoginRequest authorize;
    @SerializedName("InvoiceId")
    @Expose
    String invoiceId;
    /**
     * The three primitive flags are always written, as false when no setter ran, so these keys are
     * never missing from the JSON.
     */
    @SerializedName("IsForced")
    @Expose
    boolean isForced;
    @SerializedName("IsSpecific")
    @Expose
    boolean isSpecific;
    @SerializedName("LogedInUserId")
    @Expose
    String loggedInUserId;
    @SerializedName("Notes")
    @Expose
    String notes;
    @SerializedName("Time")
    @Expose
    String time;
    @SerializedName("UpdateOnlyAppointment")
    @Expose
    boolean updateOnlyAppointment;

    public void setAppointmentGroupId(String appointmentGroupId) {
        this.appointmentGroupId = appointmentGroupId;
    }

    /**
     * Like the gift card setter, this and the other list setters keep the given reference, and
     * null replaces the default empty list.
     */
    public void setAppointmentMemberships(List<MembershipInvoiceItem> appointmentMemberships) {
        this.appointmentMemberships = appointmentMemberships;
    }

    public void setAppointmentProducts(List<AppointmentProduct> appointmentProducts) {
        this.appointmentProducts = appointmentProducts;
    }

    public void setAppointmentSeriesPackages(List<AppointmentSeriesPackage> appointmentSeriesPackages) {
        this.appointmentSeriesPackages = appointmentSeriesPackages;
    }

    public void setAppointmentServices(List<InvoiceServiceItem> appointmentServices) {
        this.appointmentServices = appointmentServices;
    }

    public void setAuthorize(LoginRequest authorize) {
        this.authorize = authorize;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setForced(boolean forced) {
        isForced = forced;
    }

    public void setSpecific(boolean specific) {
        isSpecific = specific;
    }

    public void setLoggedInUserId(String loggedInUserId) {
        this.loggedInUserId = loggedInUserId;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setUpdateOnlyAppointment(boolean updateOnlyAppointment) {
        this.updateOnlyAppointment = updateOnlyAppointment;
    }
}
