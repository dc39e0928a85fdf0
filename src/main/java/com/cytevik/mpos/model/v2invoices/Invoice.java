/*
 * Holds one invoice as Gson reads it from JSON and as Android components pass it to each other as
 * a Parcelable. With the public no-argument constructor in place, Gson runs the field
 * initializers, so any list that is absent from the JSON stays an empty list rather than null. The
 * one exception is refundItems, which has no initializer and stays null. writeToParcel and the
 * Parcel constructor move every field in one fixed sequence, and CREATOR rebuilds an Invoice from
 * that sequence. Besides plain accessors, getPrimaryServiceValue derives a status from the first
 * service line, and the alias getters at the end hand out the same list and price objects under
 * other names.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import invoice.AppliedItems;

import java.util.ArrayList;
import java.util.List;

public class Invoice implements Parcelable {

    /**
     * This and the other initialized lists start empty, so code that reads them right after Gson
     * parsing can iterate without a null check. A setter can still replace a list with null, which
     * is why getPrimaryServiceValue checks invoiceServices before using it.
     */
    @SerializedName("InvoiceServices")
    @Expose
    private List<AppointmentInvoiceItem> invoiceServices = new ArrayList<AppointmentInvoiceItem>();
    /**
     * The element type comes from another package, and the Parcel constructor rebuilds these
     * elements with AppliedItems.CREATOR.
     */
    @SerializedName("invoice_classes")
    @Expose
    private List<AppliedItems> invoiceClasses = new ArrayList<AppliedItems>();
    @SerializedName("InvoiceProducts")
    @Expose
    private List<AppointmentLineItems> invoiceProducts = new ArrayList<AppointmentLineItems>();
    @SerializedName("InvoiceMemberships")
    @Expose
    private List<AppliedBenefits> invoiceMemberships = new ArrayList<AppliedBenefits>();
    @SerializedName("InvoiceDayPackages")
    @Expose
    private List<InvoiceDayPackage> invoiceDayPackages = new ArrayList<InvoiceDayPackage>();
    @SerializedName("InvoiceSeriesPackages")
    @Expose
    private List<AppointmentSeriesItems> invoiceSeriesPackages = new ArrayList<AppointmentSeriesItems>();
    @SerializedName("InvoiceGiftCards")
    @Expose
    private List<InvoiceAppliedDiscounts> invoiceGiftCards = new ArrayList<InvoiceAppliedDiscounts>();
    /**
     * This list has the same element type as InvoiceGiftCards but is kept separate, and
     * getAppliedDiscounts returns only the InvoiceGiftCards list, not this one.
     */
    @SerializedName("ExternalGiftCards")
    @Expose
    private List<InvoiceAppliedDiscounts> externalGiftCards = new ArrayList<InvoiceAppliedDiscounts>();
    @SerializedName("InvoicePrepaidCards")
    @Expose
    private List<AppointmentPaymentSources> invoicePrepaidCards = new ArrayList<AppointmentPaymentSources>();
    @SerializedName("Payments")
    @Expose
    private List<Payment> payments = new ArrayList<Payment>();
    @SerializedName("Redemptions")
    @Expose
    private List<PaymentRecord> redemptions = new ArrayList<PaymentRecord>();
    /**
     * This class has no setter for this field, so it is filled only by Gson or by the Parcel
     * constructor.
     */
    @SerializedName("scheduled_payment_installment")
    @Expose
    private int scheduledPaymentInstallment;
    @SerializedName("Id")
    @Expose
    private String invoiceId;
    @SerializedName("InvoiceNumber")
    @Expose
    private String invoiceNumber;
    @SerializedName("GroupInvoiceId")
    @Expose
    private String groupInvoiceId;
    @SerializedName("ReceiptNumber")
    @Expose
    private String receiptNumber;
    @SerializedName("AppointmentGroupId")
    @Expose
    private String appointmentGroupId;
    @SerializedName("ReservationId")
    @Expose
    private String reservationId;
    @SerializedName("IsRebooking")
    @Expose
    private boolean isRebooking;
    @SerializedName("Notes")
    @Expose
    private String notes;
    @SerializedName("GuestId")
    @Expose
    private String guestId;
    @SerializedName("Guest")
    @Expose
    private Guest guest;
    @SerializedName("Price")
    @Expose
    private PriceBreakdown price;
    @SerializedName("SaleDate")
    @Expose
    private String saleDate;
    @SerializedName("FutureRecurringBillDate")
    @Expose
    private String futureRecurringBillDate;
    @SerializedName("LinkedInvoiceId")
    @Expose
    private String linkedInvoiceId;
    @SerializedName("Status")
    @Expose
    private int invoiceStatus;
    /**
     * This list is null until Gson or setRefundItems fills it. writeTypedList records a null list
     * as a marker, and createTypedArrayList turns that marker back into null, so a missing list
     * stays null after a parcel round trip.
     */
    @SerializedName("RefundItems")
    @Expose
    private List<InvoiceRefundItem> refundItems;

    @SerializedName("Lock")
    @Expose
    private boolean lock;

    @SerializedName("CanChangeGuest")
    @Expose
    private boolean canChangeGuest;

    @SerializedName("CenterId")
    @Expose
    private String centerId;

    @SerializedName("Center")
    @Expose
    private Center center;

    @SerializedName("CollectFeedback")
    @Expose
    private boolean collectFeedback;

    @SerializedName("BookingWizardAdvancedMode")
    @Expose
    private boolean bookingWizardAdvancedMode;

    @SerializedName("Refunded")
    @Expose
    private boolean refunded;

    @SerializedName("InvoiceAuthStatus")
    @Expose
    private int invoiceAuthStatus;

    /**
     * This class has no accessor for this field, so the value travels only through JSON and
     * through writeToParcel and the Parcel constructor.
     */
    @SerializedName("InvTransactionStatusForAutoPay")
    @Expose
    private int invTransactionStatusForAutoPay;

    @SerializedName("InvoiceAuthorizationStatus")
    @Expose
    private int invoiceAuthorizationStatus;

    @SerializedName("is_created_from_booking_wizard")
    @Expose
    private boolean isCreatedFromBookingWizard;

    @SerializedName("email_link")
    @Expose
    private String emailLink;
    @SerializedName("sms_link")
    @Expose
    private String smsLink;

    public boolean hasActiveMembershipForAutoPay;

    /**
     * Gson uses this constructor, which lets the list initializers above run before it fills the
     * fields.
     */
    public Invoice() {
    }


    public void setEmailLink(String emailLink) {
        this.emailLink = emailLink;
    }

    public void setFutureRecurringBillDate(String futureRecurringBillDate) {
        this.futureRecurringBillDate = futureRecurringBillDate;
    }

    public void setGroupInvoiceId(String groupInvoiceId) {
        this.groupInvoiceId = groupInvoiceId;
    }

    public Guest getGuest() {
        return guest;
    }

    public void setGuest(Guest guest) {
        this.guest = guest;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    public void setHasActiveMembershipForAutoPay(boolean hasActiveMembershipForAutoPay) {
        this.hasActiveMembershipForAutoPay = hasActiveMembershipForAutoPay;
    }

    public void setInvoiceAuthStatus(int invoiceAuthStatus) {
        this.invoiceAuthStatus = invoiceAuthStatus;
    }

    public void setInvoiceAuthorizationStatus(int invoiceAuthorizationStatus) {
        this.invoiceAuthorizationStatus = invoiceAuthorizationStatus;
    }

    public String getGuestId() {
        return guestId;
    }

    public void setInvoiceDayPackages(List<InvoiceDayPackage> invoiceDayPackages) {
        this.invoiceDayPackages = invoiceDayPackages;
    }

    public void setInvoiceGiftCards(List<InvoiceAppliedDiscounts> invoiceGiftCards) {
        this.invoiceGiftCards = invoiceGiftCards;
    }

    public int getInvoiceAuthStatus() {
        return invoiceAuthStatus;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public int getInvoiceAuthorizationStatus() {
        return invoiceAuthorizationStatus;
    }

    public void setInvoiceMemberships(List<AppliedBenefits> invoiceMemberships) {
        this.invoiceMemberships = invoiceMemberships;
    }

    public List<AppliedItems> getInvoiceClasses() {
        return invoiceClasses;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setInvoicePrepaidCards(List<AppointmentPaymentSources> invoicePrepaidCards) {
        this.invoicePrepaidCards = invoicePrepaidCards;
    }

    public void setInvoiceProducts(List<AppointmentLineItems> invoiceProducts) {
        this.invoiceProducts = invoiceProducts;
    }

    public List<InvoiceDayPackage> getInvoiceDayPackages() {
        return invoiceDayPackages;
    }

    public void setInvoiceSeriesPackages(List<AppointmentSeriesItems> invoiceSeriesPackages) {
        this.invoiceSeriesPackages = invoiceSeriesPackages;
    }

    public void setInvoiceServices(List<AppointmentInvoiceItem> invoiceServices) {
        this.invoiceServices = invoiceServices;
    }

    public List<InvoiceAppliedDiscounts> getExternalGiftCards() {
        return externalGiftCards;
    }

    public List<InvoiceAppliedDiscounts> getInvoiceGiftCards() {
        return invoiceGiftCards;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setCreatedFromBookingWizard(boolean createdFromBookingWizard) {
        isCreatedFromBookingWizard = createdFromBookingWizard;
    }

    public List<AppliedBenefits> getInvoiceMemberships() {
        return invoiceMemberships;
    }

    public void setRebooking(boolean rebooking) {
        isRebooking = rebooking;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setLinkedInvoiceId(String linkedInvoiceId) {
        this.linkedInvoiceId = linkedInvoiceId;
    }

    public List<AppointmentPaymentSources> getInvoicePrepaidCards() {
        return invoicePrepaidCards;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public List<AppointmentLineItems> getInvoiceProducts() {
        return invoiceProducts;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public List<AppointmentSeriesItems> getInvoiceSeriesPackages() {
        return invoiceSeriesPackages;
    }

    public void setPayments(List<Payment> payments) {
        this.payments = payments;
    }

    /**
     * This returns the live list, not a copy, so adding items through it changes this invoice and
     * also what writeToParcel later writes.
     */
    public List<AppointmentInvoiceItem> getInvoiceServices() {
        return invoiceServices;
    }

    public void setPrice(PriceBreakdown price) {
        this.price = price;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public String getAppointmentGroupId() {
        return appointmentGroupId;
    }

    public boolean isCreatedFromBookingWizard() {
        return isCreatedFromBookingWizard;
    }

    public void setRedemptions(List<PaymentRecord> redemptions) {
        this.redemptions = redemptions;
    }

    public boolean isBookingWizardAdvancedMode() {
        return bookingWizardAdvancedMode;
    }

    public boolean isRebooking() {
        return isRebooking;
    }

    public void setRefundItems(List<InvoiceRefundItem> refundItems) {
        this.refundItems = refundItems;
    }

    public boolean isCanChangeGuest() {
        return canChangeGuest;
    }

    public String getLinkedInvoiceId() {
        return linkedInvoiceId;
    }

    public void setRefunded(boolean refunded) {
        this.refunded = refunded;
    }

    public Center getCenter() {
        return center;
    }

    public boolean isLock() {
        return lock;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    @Override
    public int describeContents() {
        // Zero means none of the written values carry file descriptors.
        return 0;
    }

    public String getCenterId() {
        return centerId;
    }

    public String getNotes() {
        return notes;
    }

    public void setSaleDate(String saleDate) {
        this.saleDate = saleDate;
    }

    public boolean isCollectFeedback() {
        return collectFeedback;
    }

    public List<Payment> getPayments() {
        return payments;
    }

    public void setSmsLink(String smsLink) {
        this.smsLink = smsLink;
    }

    public String getEmailLink() {
        return emailLink;
    }

    public PriceBreakdown getPrice() {
        return price;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public List<PaymentRecord> getRedemptions() {
        return redemptions;
    }

    public String getFutureRecurringBillDate() {
        return futureRecurringBillDate;
    }

    public List<InvoiceRefundItem> getRefundItems() {
        return refundItems;
    }

    public boolean isRefunded() {
        return refunded;
    }

    public String getReservationId() {
        return reservationId;
    }

    public String getSaleDate() {
        return saleDate;
    }

    public int getScheduledPaymentInstallment() {
        return scheduledPaymentInstallment;
    }

    public String getSmsLink() {
        return smsLink;
    }

    /**
     * The result is the status of the service item on the first invoice line, or 0 when the
     * service list is null or empty. The method calls getAppointmentService on every line, but it
     * only ever reads the first result.
     */
    public int getPrimaryServiceValue() {
        if (invoiceServices != null) {
            List<InvoiceServiceItem> appointmentServices = new ArrayList<>();
            // This builds one service entry for each invoice line and keeps the line order, so
            // index 0 corresponds to the first line.
            for (int i = 0; i < invoiceServices.size(); i++) {
                appointmentServices.add(invoiceServices.get(i).getAppointmentService());
            }

            // For example, with lines whose services have statuses 3 and 5, the method returns 3.
            if (appointmentServices.size() > 0) {
                return appointmentServices.get(0).getStatus();
            }
        }
        // Zero is also what the method returns when the list exists but holds no lines.
        return 0;
    }

    public boolean hasActiveMembership() {
        // This reads the same flag that setHasActiveMembershipForAutoPay and the public field
        // write.
        return hasActiveMembershipForAutoPay;
    }

    public void setAppointmentGroupId(String appointmentGroupId) {
        this.appointmentGroupId = appointmentGroupId;
    }

    public void setBookingWizardAdvancedMode(boolean bookingWizardAdvancedMode) {
        this.bookingWizardAdvancedMode = bookingWizardAdvancedMode;
    }

    public void setCanChangeGuest(boolean canChangeGuest) {
        this.canChangeGuest = canChangeGuest;
    }


    /**
     * The write order here is a contract with the Parcel constructor: adding, removing or moving a
     * write without the matching change there shifts every later field on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.invoiceId);
        dest.writeString(this.invoiceNumber);
        dest.writeString(this.groupInvoiceId);
        dest.writeString(this.receiptNumber);
        dest.writeString(this.appointmentGroupId);
        dest.writeString(this.reservationId);
        // Booleans are written as a byte of 1 or 0 and read back as true whenever the byte is not
        // 0.
        dest.writeByte(this.isRebooking ? (byte) 1 : (byte) 0);
        dest.writeString(this.notes);
        dest.writeString(this.guestId);
        // A null guest or price is written as a null marker, and readParcelable gives null back
        // for it.
        dest.writeParcelable(this.guest, flags);
        dest.writeParcelable(this.price, flags);
        dest.writeString(this.saleDate);
        dest.writeString(this.futureRecurringBillDate);
        dest.writeString(this.linkedInvoiceId);
        dest.writeInt(this.invoiceStatus);
        dest.writeInt(this.scheduledPaymentInstallment);
        // The lists are written in a fixed order. The two InvoiceAppliedDiscounts lists can be
        // told apart on read only by their position.
        dest.writeTypedList(this.invoiceServices);
        dest.writeTypedList(this.invoiceClasses);
        dest.writeTypedList(this.invoiceProducts);
        dest.writeTypedList(this.invoiceMemberships);
        dest.writeTypedList(this.invoiceDayPackages);
        dest.writeTypedList(this.invoiceSeriesPackages);
        dest.writeTypedList(this.invoiceGiftCards);
        dest.writeTypedList(this.externalGiftCards);
        dest.writeTypedList(this.invoicePrepaidCards);
        dest.writeTypedList(this.payments);
        dest.writeTypedList(this.redemptions);
        dest.writeTypedList(this.refundItems);
        dest.writeByte(this.lock ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canChangeGuest ? (byte) 1 : (byte) 0);
        dest.writeString(this.centerId);
        dest.writeParcelable(this.center, flags);
        dest.writeByte(this.collectFeedback ? (byte) 1 : (byte) 0);
        dest.writeByte(this.bookingWizardAdvancedMode ? (byte) 1 : (byte) 0);
        dest.writeByte(this.refunded ? (byte) 1 : (byte) 0);
        dest.writeInt(this.invoiceAuthStatus);
        // This status is parcelled even though the class offers no accessor for it.
        dest.writeInt(this.invTransactionStatusForAutoPay);
        dest.writeInt(this.invoiceAuthorizationStatus);
        dest.writeByte(this.isCreatedFromBookingWizard ? (byte) 1 : (byte) 0);
        dest.writeString(this.emailLink);
        dest.writeString(this.smsLink);
        dest.writeByte(this.hasActiveMembershipForAutoPay ? (byte) 1 : (byte) 0);
    }

    public void setCenter(Center center) {
        this.center = center;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public String getGroupInvoiceId() {
        return groupInvoiceId;
    }

    public void setCollectFeedback(boolean collectFeedback) {
        this.collectFeedback = collectFeedback;
    }

    /**
     * The read order must mirror writeToParcel exactly, because a Parcel holds no field names,
     * only values in sequence.
     */
    protected Invoice(Parcel in) {
        this.invoiceId = in.readString();
        this.invoiceNumber = in.readString();
        this.groupInvoiceId = in.readString();
        this.receiptNumber = in.readString();
        this.appointmentGroupId = in.readString();
        this.reservationId = in.readString();
        this.isRebooking = in.readByte() != 0;
        this.notes = in.readString();
        this.guestId = in.readString();
        // The class loader lets the parcel find the concrete Parcelable class when it recreates
        // the guest.
        this.guest = in.readParcelable(Guest.class.getClassLoader());
        this.price = in.readParcelable(PriceBreakdown.class.getClassLoader());
        this.saleDate = in.readString();
        this.futureRecurringBillDate = in.readString();
        this.linkedInvoiceId = in.readString();
        this.invoiceStatus = in.readInt();
        this.scheduledPaymentInstallment = in.readInt();
        // Each createTypedArrayList call replaces the empty default list with a new list. If null
        // was written, the field comes back as null.
        this.invoiceServices = in.createTypedArrayList(AppointmentInvoiceItem.CREATOR);
        this.invoiceClasses = in.createTypedArrayList(AppliedItems.CREATOR);
        this.invoiceProducts = in.createTypedArrayList(AppointmentLineItems.CREATOR);
        this.invoiceMemberships = in.createTypedArrayList(AppliedBenefits.CREATOR);
        this.invoiceDayPackages = in.createTypedArrayList(InvoiceDayPackage.CREATOR);
        this.invoiceSeriesPackages = in.createTypedArrayList(AppointmentSeriesItems.CREATOR);
        this.invoiceGiftCards = in.createTypedArrayList(InvoiceAppliedDiscounts.CREATOR);
        // This reuses the gift-card CREATOR, and position alone separates this list from
        // invoiceGiftCards.
        this.externalGiftCards = in.createTypedArrayList(InvoiceAppliedDiscounts.CREATOR);
        this.invoicePrepaidCards = in.createTypedArrayList(AppointmentPaymentSources.CREATOR);
        this.payments = in.createTypedArrayList(Payment.CREATOR);
        this.redemptions = in.createTypedArrayList(PaymentRecord.CREATOR);
        this.refundItems = in.createTypedArrayList(InvoiceRefundItem.CREATOR);
        this.lock = in.readByte() != 0;
        this.canChangeGuest = in.readByte() != 0;
        this.centerId = in.readString();
        this.center = in.readParcelable(Center.class.getClassLoader());
        this.collectFeedback = in.readByte() != 0;
        this.bookingWizardAdvancedMode = in.readByte() != 0;
        this.refunded = in.readByte() != 0;
        this.invoiceAuthStatus = in.readInt();
        this.invTransactionStatusForAutoPay = in.readInt();
        this.invoiceAuthorizationStatus = in.readInt();
        this.isCreatedFromBookingWizard = in.readByte() != 0;
        this.emailLink = in.readString();
        this.smsLink = in.readString();
        this.hasActiveMembershipForAutoPay = in.readByte() != 0;
    }

    /**
     * Android locates this field by the name CREATOR whenever it rebuilds an Invoice, for example
     * through readParcelable or createTypedArrayList.
     */
    public static final Creator<Invoice> CREATOR = new Creator<Invoice>() {
        @Override
        public Invoice createFromParcel(Parcel source) {
            return new Invoice(source);
        }

        @Override
        public Invoice[] newArray(int size) {
            // newArray only allocates the array, and every slot starts as null.
            return new Invoice[size];
        }
    };

    /** The line lists under the names the invoice helpers read them. */
    public List<AppointmentInvoiceItem> getAppointmentInvoiceItems() {
        // This returns the same list object as getInvoiceServices, so changes made through either
        // name show up in both.
        return invoiceServices;
    }

    public void setAppointmentInvoiceItems(List<AppointmentInvoiceItem> items) {
        this.invoiceServices = items;
    }

    /**
     * This gives the same list as getInvoiceDayPackages under another name.
     */
    public List<InvoiceDayPackage> getDayPackages() {
        return invoiceDayPackages;
    }

    public List<InvoiceAppliedDiscounts> getAppliedDiscounts() {
        // Only the InvoiceGiftCards list is returned, and externalGiftCards is not merged into it.
        return invoiceGiftCards;
    }

    public List<AppliedBenefits> getAppliedBenefits() {
        // This aliases invoiceMemberships and returns the same list object.
        return invoiceMemberships;
    }

    public List<AppointmentLineItems> getLineItems() {
        // This aliases invoiceProducts, the InvoiceProducts list.
        return invoiceProducts;
    }

    public List<AppointmentSeriesItems> getSeriesItems() {
        // This aliases invoiceSeriesPackages, the InvoiceSeriesPackages list.
        return invoiceSeriesPackages;
    }

    public PriceBreakdown getTotalPrice() {
        // This returns the same PriceBreakdown object as getPrice, so it is null whenever Price
        // was missing from the JSON.
        return price;
    }
}
