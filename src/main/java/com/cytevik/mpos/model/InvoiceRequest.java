package com.cytevik.mpos.model;

import com.cytevik.mpos.model.v2invoices.GiftCardInvoiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceItem2;
import com.cytevik.mpos.model.v2invoices.InvoiceItem3;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.MembershipInvoiceItem;
import java.util.ArrayList;
import java.util.List;

public class InvoiceRequest {

    @he.c_2("AppointmentGroupId")
    private String appointmentGroupId;

    @he.c_2("GiftCards")
    private List<GiftCardInvoiceItem> giftCards;

    @he.c_2("InvoiceId")
    private String invoiceId;

    @he.c_2("IsForced")
    private boolean isForced;

    @he.c_2("Memberships")
    private List<MembershipInvoiceItem> memberships;

    @he.c_2("Notes")
    private String notes;

    @he.c_2("Products")
    private List<InvoiceItem2> products;

    @he.c_2("SeriesPackages")
    private List<InvoiceItem3> seriesPackages;

    @he.c_2("Services")
    private List<InvoiceServiceItem> services;

    @he.c_2("Time")
    private String time;

    /**
     * The lists start empty, so an instance built without the setters holds empty item lists
     * rather than null.
     */
    public InvoiceRequest() {
        this.services = new ArrayList<>();
        this.products = new ArrayList<>();
        this.memberships = new ArrayList<>();
        this.seriesPackages = new ArrayList<>();
        this.giftCards = new ArrayList<>();
    }

    @he.c_2("AppointmentGroupId")
    public void setAppointmentGroupId(String appointmentGroupId) {
        this.appointmentGroupId = appointmentGroupId;
    }

    /**
     * Stores the given list as is, with no copy. Passing null replaces the empty default with
     * null.
     */
    @he.c_2("GiftCards")
    public void setGiftCards(List<GiftCardInvoiceItem> giftCards) {
        this.giftCards = giftCards;
    }

    @he.c_2("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    /**
     * The setter name drops the is prefix of the field isForced.
     */
    @he.c_2("IsForced")
    public void setForced(boolean forced) {
        isForced = forced;
    }

    @he.c_2("Memberships")
    public void setMemberships(List<MembershipInvoiceItem> memberships) {
        this.memberships = memberships;
    }

    @he.c_2("Notes")
    public void setNotes(String notes) {
        this.notes = notes;
    }

    @he.c_2("Products")
    public void setProducts(List<InvoiceItem2> products) {
        this.products = products;
    }

    @he.c_2("SeriesPackages")
    public void setSeriesPackages(List<InvoiceItem3> seriesPackages) {
        this.seriesPackages = seriesPackages;
    }

    /**
     * Keeps a reference to the caller's list, so later changes by the caller show up here.
     */
    @he.c_2("Services")
    public void setServices(List<InvoiceServiceItem> services) {
        this.services = services;
    }
}
