/*
 * Invoice request body that Gson serializes with an appointment group id, invoice id, notes, time,
 * a forced flag and five item lists by kind: services, products, memberships, series packages and
 * gift cards. The constructor makes every list an empty ArrayList, so the JSON carries empty
 * arrays instead of dropping those keys. Each setter replaces a whole list or value.
 */
package com.cytevik.mpos.model;

import com.cytevik.mpos.model.v2invoices.GiftCardInvoiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceItem2;
import com.cytevik.mpos.model.v2invoices.InvoiceItem3;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.MembershipInvoiceItem;
import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public class InvoiceRequest {

    @SerializedName("AppointmentGroupId")
    private String appointmentGroupId;

    @SerializedName("GiftCards")
    private List<GiftCardInvoiceItem> giftCards;

    @SerializedName("InvoiceId")
    private String invoiceId;

    /**
     * Primitive, so it is always sent, as false unless setForced(true) is called.
     */
    @SerializedName("IsForced")
    private boolean isForced;

    @SerializedName("Memberships")
    private List<MembershipInvoiceItem> memberships;

    @SerializedName("Notes")
    private String notes;

    @SerializedName("Products")
    private List<InvoiceItem2> products;

    @SerializedName("SeriesPackages")
    private List<InvoiceItem3> seriesPackages;

    @SerializedName("Services")
    private List<InvoiceServiceItem> services;

    /**
     * Nothing in this class assigns it, so it stays null here, and with Gson's default of skipping
     * nulls the "Time" key is omitted.
     */
    @SerializedName("Time")
    private String time;

    /**
     * Gives each list a non-null empty default, so a request built without the list setters
     * serializes as "Services":[] and so on for the other kinds.
     */
    public InvoiceRequest() {
        this.services = new ArrayList<>();
        this.products = new ArrayList<>();
        this.memberships = new ArrayList<>();
        this.seriesPackages = new ArrayList<>();
        this.giftCards = new ArrayList<>();
    }

    @SerializedName("AppointmentGroupId")
    public void setAppointmentGroupId(String appointmentGroupId) {
        this.appointmentGroupId = appointmentGroupId;
    }

    /**
     * Passing null here replaces the empty default, and the key is then omitted under Gson's
     * default settings.
     */
    @SerializedName("GiftCards")
    public void setGiftCards(List<GiftCardInvoiceItem> giftCards) {
        this.giftCards = giftCards;
    }

    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    @SerializedName("IsForced")
    public void setForced(boolean forced) {
        isForced = forced;
    }

    @SerializedName("Memberships")
    public void setMemberships(List<MembershipInvoiceItem> memberships) {
        this.memberships = memberships;
    }

    @SerializedName("Notes")
    public void setNotes(String notes) {
        this.notes = notes;
    }

    @SerializedName("Products")
    public void setProducts(List<InvoiceItem2> products) {
        this.products = products;
    }

    @SerializedName("SeriesPackages")
    public void setSeriesPackages(List<InvoiceItem3> seriesPackages) {
        this.seriesPackages = seriesPackages;
    }

    @SerializedName("Services")
    public void setServices(List<InvoiceServiceItem> services) {
        this.services = services;
    }
}
