/*
 * Top-level container for organisation settings as bound by Gson. Each JSON section key maps to
 * its own settings type, such as General, Guest or Inventory, one level below this object. Getters
 * hand back the held section objects themselves, so changes made through a section's setters are
 * seen by every holder of this response. Any section absent from the JSON stays null.
 */
package com.cytevik.mpos.model.orgsetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.loyalty_points.LoyaltyProgramSettings;

public class GetAllOrganisationSettingResponse {
    /**
     * Bound as a nested object of the loyalty settings type. Like every section here, it is null
     * when "loyalty_points" is missing.
     */
    @Expose
    @SerializedName("loyalty_points")
    private LoyaltyProgramSettings loyaltyPoints;
    /**
     * Kept as Object, so its shape follows the JSON: an object becomes a map and an array becomes
     * a list. Callers must inspect it before casting.
     */
    @Expose
    @SerializedName("bookingwizard")
    private Object bookingWizard;
    @Expose
    @SerializedName("general")
    private General general;
    @Expose
    @SerializedName("employee")
    private Employee employee;
    @Expose
    @SerializedName("memberships")
    private Memberships memberships;
    @Expose
    @SerializedName("payment")
    private Payment payment;
    /**
     * Section keys use several styles: "appSettings" is camelCase, "Mobile" and "CustomData" are
     * capitalised, the rest are snake_case. Each must appear in the payload exactly as written
     * here.
     */
    @Expose
    @SerializedName("appSettings")
    private AppSettings appSettings;
    @Expose
    @SerializedName("guest")
    private Guest guest;
    @Expose
    @SerializedName("invoice")
    private Invoice invoice;
    @Expose
    @SerializedName("appointment_book")
    private AppointmentBook appointmentBook;
    @Expose
    @SerializedName("packages")
    private Packages packages;
    @Expose
    @SerializedName("inventory")
    private Inventory inventory;
    @Expose
    @SerializedName("Mobile")
    private Mobile mobile;
    @Expose
    @SerializedName("CustomData")
    private CustomData customData;

    public LoyaltyProgramSettings getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public void setLoyaltyPoints(LoyaltyProgramSettings loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    public Object getBookingWizard() {
        return bookingWizard;
    }

    public void setBookingWizard(Object bookingWizard) {
        this.bookingWizard = bookingWizard;
    }

    /**
     * Null when "general" is missing, so check it before calling, for example,
     * getRestrictCytevikGoForMembers() on the result.
     */
    public General getGeneral() {
        return general;
    }

    public void setGeneral(General general) {
        this.general = general;
    }

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public Memberships getMemberships() {
        return memberships;
    }

    public void setMemberships(Memberships memberships) {
        this.memberships = memberships;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public AppSettings getAppSettings() {
        return appSettings;
    }

    public void setAppSettings(AppSettings appSettings) {
        this.appSettings = appSettings;
    }

    public Guest getGuest() {
        return guest;
    }

    public void setGuest(Guest guest) {
        this.guest = guest;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    public AppointmentBook getAppointmentBook() {
        return appointmentBook;
    }

    public void setAppointmentBook(AppointmentBook appointmentBook) {
        this.appointmentBook = appointmentBook;
    }

    public Packages getPackages() {
        return packages;
    }

    public void setPackages(Packages packages) {
        this.packages = packages;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void setInventory(Inventory inventory) {
        this.inventory = inventory;
    }

    public Mobile getMobile() {
        return mobile;
    }

    public void setMobile(Mobile mobile) {
        this.mobile = mobile;
    }

    public CustomData getCustomData() {
        return customData;
    }

    /**
     * Replaces the whole section. Passing null drops it, and later readers then see null just as
     * if the key had been absent.
     */
    public void setCustomData(CustomData customData) {
        this.customData = customData;
    }

}
