/*
 * Gson data model for an appointment group. It holds the invoice id, the guest, center and price,
 * flags for rebooking, no-show and cancellation charges and applied payments, and lists of
 * services, products, memberships, series packages and gift cards. Fields map to JSON keys through
 * @SerializedName, and the accessors read and write them directly with no copying or validation.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.Center;
import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.model.v2invoices.Price;

import java.util.List;

public class AppointmentGroup {

    @SerializedName("AppointmentGroupId")
    private String appointmentGroupId;
    @SerializedName("InvoiceId")
    private String invoiceId;
    /**
     * The Boolean flags are boxed, so an absent key yields null and getRebooking and the similar
     * getters can return null. Using them in a condition without a null check throws
     * NullPointerException on unboxing.
     */
    @SerializedName("IsRebooking")
    private Boolean isRebooking;
    /**
     * Typed as Object, so its runtime type depends on the JSON value, for example a String for
     * text, or null when the key is absent.
     */
    @SerializedName("Notes")
    private Object notes;
    @SerializedName("Guest")
    private Guest guest;
    @SerializedName("IsNoShowChargeToBeApplied")
    private Boolean isNoShowChargeToBeApplied;
    @SerializedName("IsCancellationChargeToBeApplied")
    private Boolean isCancellationChargeToBeApplied;
    @SerializedName("IsPaymentOrRedemptionApplied")
    private Boolean isPaymentOrRedemptionApplied;
    /**
     * Set to null explicitly, as are the other lists, so a response without the key leaves the
     * list null rather than empty, and callers iterating it need a null check.
     */
    @SerializedName("AppointmentServices")
    private List<Services> appointmentServices = null;
    /**
     * The element type is Object, so Gson turns each JSON object element into a LinkedTreeMap, and
     * these lists cannot be cast to typed model lists.
     */
    @SerializedName("AppointmentProducts")
    private List<Object> appointmentProducts = null;
    @SerializedName("AppointmentMemberships")
    private List<Object> appointmentMemberships = null;
    @SerializedName("AppointmentSeriesPackages")
    private List<Object> appointmentSeriesPackages = null;
    @SerializedName("AppointmentGiftCards")
    private List<Object> appointmentGiftCards = null;
    @SerializedName("Center")
    private Center center;
    @SerializedName("Price")
    private Price price;
    /**
     * A primitive int under a JSON key that differs from the field name and from getAutoPay. A
     * missing key leaves 0, which cannot be told apart from a 0 that the server sent.
     */
    @SerializedName("InvTransactionStatusForAutoPay")
    private int autoPay;
    /**
     * A primitive boolean, unlike the Boolean flags above, so an absent key reads as false instead
     * of null.
     */
    @SerializedName("IsPaymentApplied")
    private boolean isPaymentApplied;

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

    public Boolean getRebooking() {
        return isRebooking;
    }

    public void setRebooking(Boolean rebooking) {
        isRebooking = rebooking;
    }

    public Object getNotes() {
        return notes;
    }

    public void setNotes(Object notes) {
        this.notes = notes;
    }

    public Guest getGuest() {
        return guest;
    }

    public void setGuest(Guest guest) {
        this.guest = guest;
    }

    public Boolean getNoShowChargeToBeApplied() {
        return isNoShowChargeToBeApplied;
    }

    public void setNoShowChargeToBeApplied(Boolean noShowChargeToBeApplied) {
        isNoShowChargeToBeApplied = noShowChargeToBeApplied;
    }

    public Boolean getCancellationChargeToBeApplied() {
        return isCancellationChargeToBeApplied;
    }

    public void setCancellationChargeToBeApplied(Boolean cancellationChargeToBeApplied) {
        isCancellationChargeToBeApplied = cancellationChargeToBeApplied;
    }

    public Boolean getPaymentOrRedemptionApplied() {
        return isPaymentOrRedemptionApplied;
    }

    public void setPaymentOrRedemptionApplied(Boolean paymentOrRedemptionApplied) {
        isPaymentOrRedemptionApplied = paymentOrRedemptionApplied;
    }

    public List<Services> getAppointmentServices() {
        return appointmentServices;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through
     * getAppointmentServices.
     */
    public void setAppointmentServices(List<Services> appointmentServices) {
        this.appointmentServices = appointmentServices;
    }

    public List<Object> getAppointmentProducts() {
        return appointmentProducts;
    }

    public void setAppointmentProducts(List<Object> appointmentProducts) {
        this.appointmentProducts = appointmentProducts;
    }

    public List<Object> getAppointmentMemberships() {
        return appointmentMemberships;
    }

    public void setAppointmentMemberships(List<Object> appointmentMemberships) {
        this.appointmentMemberships = appointmentMemberships;
    }

    public List<Object> getAppointmentSeriesPackages() {
        return appointmentSeriesPackages;
    }

    public void setAppointmentSeriesPackages(List<Object> appointmentSeriesPackages) {
        this.appointmentSeriesPackages = appointmentSeriesPackages;
    }

    public List<Object> getAppointmentGiftCards() {
        return appointmentGiftCards;
    }

    public void setAppointmentGiftCards(List<Object> appointmentGiftCards) {
        this.appointmentGiftCards = appointmentGiftCards;
    }

    public Center getCenter() {
        return center;
    }

    public void setCenter(Center center) {
        this.center = center;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public int getAutoPay() {
        return autoPay;
    }

    public void setAutoPay(int autoPay) {
        this.autoPay = autoPay;
    }

    public boolean isPaymentApplied() {
        return isPaymentApplied;
    }

    public void setPaymentApplied(boolean paymentApplied) {
        isPaymentApplied = paymentApplied;
    }
}
