/*
 * Holds the booking wizard's state in static fields. Every subclass, and any other code using the
 * static setters and getters, reads and writes one shared copy that outlives each activity
 * instance. Setters replace whole objects and lists, while addSelectedService, addDayPackage and
 * addAllDayPackageServices change the current lists in place. So a list reference fetched earlier
 * stops seeing changes once its setter is called. reset() and removeAddedServices() return parts
 * of that state to a starting point, and each instance colours the status bar, sets
 * therapistEnabled from the user's role on create and shows or hides a progress bar on demand.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.GuestDetailsResponse;
import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.InvoiceDayPackage;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.ServiceStaffDetail;
import com.cytevik.mpos.screens.bookingwizard.model.ReservationSlot;
import com.cytevik.mpos.screens.bookingwizard.model.SlotAvailabilityResponse;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.RoleManager;

import app.session.AppSession;

import java.util.ArrayList;
import java.util.List;

public abstract class BookingBaseActivity extends BaseActivity {
    /**
     * Static, so each value lasts for the life of the process and is seen by every wizard screen
     * until it is set again.
     */
    protected static String guestName;
    protected static String therapistName;
    protected static int guestCount;

    protected static boolean therapistEnabled;
    protected static boolean servicesCombined;
    protected static boolean splitMode;
    protected static boolean parallelServices;
    protected static boolean editMode;
    protected static boolean noteRequired;
    protected static String selectedDate;
    protected static GuestDetailsResponse bookingCart;
    /**
     * Lists and objects start empty rather than null, though a setter may later store null or a
     * list owned by the caller.
     */
    protected static List<InvoiceServiceItem> selectedServices = new ArrayList<>();
    protected static List<InvoiceDayPackage> dayPackages = new ArrayList<>();
    protected static List<String> serviceIds = new ArrayList<>();
    protected static SlotAvailabilityResponse slotAvailability = new SlotAvailabilityResponse();
    protected static ServiceStaffDetail priceInfo = new ServiceStaffDetail();
    protected static Guest paymentInfo = new Guest();
    protected static ReservationSlot bookingContext = new ReservationSlot();
    protected static Invoice cardInfo = new Invoice();
    /**
     * A raw list type; setAllowedTherapists stores a List<String> here.
     */
    protected static List allowedTherapists = new ArrayList<>();
    protected static List<InvoiceServiceItem> pendingServices = new ArrayList<>();

    /**
     * Starts as an empty string, not null, and reset() leaves it unchanged.
     */
    protected static String sessionId = "";

    /**
     * The only instance field, so each activity looks up and caches its own bar in showProgress.
     */
    private ProgressBar progressBar;

    public static void setCardInfo(Invoice cardInfo) {
        BookingBaseActivity.cardInfo = cardInfo;
    }

    public static void setTherapistName(String therapistName) {
        BookingBaseActivity.therapistName = therapistName;
    }

    public static void setGuestName(String guestName) {
        BookingBaseActivity.guestName = guestName;
    }

    public static void setEditMode(boolean editMode) {
        BookingBaseActivity.editMode = editMode;
    }

    public static void setBookingCart(GuestDetailsResponse bookingCart) {
        BookingBaseActivity.bookingCart = bookingCart;
    }

    public static void setPaymentInfo(Guest paymentInfo) {
        BookingBaseActivity.paymentInfo = paymentInfo;
    }

    public static void setNoteRequired(boolean noteRequired) {
        BookingBaseActivity.noteRequired = noteRequired;
    }

    public static void setParallelServices(boolean parallelServices) {
        BookingBaseActivity.parallelServices = parallelServices;
    }

    public static void setServicesCombined(boolean servicesCombined) {
        BookingBaseActivity.servicesCombined = servicesCombined;
    }

    public static void setSplitMode(boolean splitMode) {
        BookingBaseActivity.splitMode = splitMode;
    }

    public static void setTherapistEnabled(boolean therapistEnabled) {
        BookingBaseActivity.therapistEnabled = therapistEnabled;
    }

    public static void setAllowedTherapists(List<String> allowedTherapists) {
        BookingBaseActivity.allowedTherapists = allowedTherapists;
    }

    public static void setPendingServices(List<InvoiceServiceItem> pendingServices) {
        BookingBaseActivity.pendingServices = pendingServices;
    }

    public static void setGuestCount(int guestCount) {
        BookingBaseActivity.guestCount = guestCount;
    }

    public static void setServiceIds(List<String> serviceIds) {
        BookingBaseActivity.serviceIds = serviceIds;
    }

    public static void setPriceInfo(ServiceStaffDetail priceInfo) {
        BookingBaseActivity.priceInfo = priceInfo;
    }

    public static void setBookingContext(ReservationSlot bookingContext) {
        BookingBaseActivity.bookingContext = bookingContext;
    }

    public static void setDayPackages(List<InvoiceDayPackage> dayPackages) {
        BookingBaseActivity.dayPackages = dayPackages;
    }

    public static void setSelectedServices(List<InvoiceServiceItem> selectedServices) {
        BookingBaseActivity.selectedServices = selectedServices;
    }

    public static void setSelectedDate(String selectedDate) {
        BookingBaseActivity.selectedDate = selectedDate;
    }

    /**
     * Appends each service of each stored day package to selectedServices, skipping any already
     * present by equals, including ones added earlier in the same pass. Order follows the
     * packages, then the services within each. Example: selected [A] with packages holding [A, B]
     * and [B, C] gives [A, B, C].
     */
    public static void addAllDayPackageServices() {
        List<InvoiceDayPackage> dayPackages = getDayPackages();
        for (InvoiceDayPackage dayPackage : dayPackages) {
            List<InvoiceServiceItem> services = dayPackage.getAppointmentDayPackage().getAppointmentService();
            for (InvoiceServiceItem item : services) {
                if (!selectedServices.contains(item)) {
                    selectedServices.add(item);
                }
            }
        }
    }

    public static void addDayPackage(InvoiceDayPackage dayPackage) {
        // Creates selectedServices if it is null, but the package itself is appended to
        // dayPackages.
        if (selectedServices == null)
            selectedServices = new ArrayList<>();
        dayPackages.add(dayPackage);
    }

    public static void addSelectedService(InvoiceServiceItem service) {
        if (selectedServices == null)
            selectedServices = new ArrayList<>();
        // Adds without a duplicate check, unlike addAllDayPackageServices.
        selectedServices.add(service);
    }

    /**
     * Replaces services, price, card, payment, booking context, cart and service ids with fresh
     * empty objects, and clears three flags and the guest count. dayPackages, pendingServices,
     * allowedTherapists, both names, the date, editMode, noteRequired, parallelServices and
     * sessionId keep their values.
     */
    public static void reset() {
        setSelectedServices(new ArrayList<InvoiceServiceItem>());
        setPriceInfo(new ServiceStaffDetail());
        setCardInfo(new Invoice());
        setPaymentInfo(new Guest());
        setTherapistEnabled(false);
        setSplitMode(false);
        setServicesCombined(false);
        setBookingContext(new ReservationSlot());
        setGuestCount(0);
        setCardInfo(new Invoice());
        setBookingCart(new GuestDetailsResponse());
        setServiceIds(new ArrayList<String>());
    }


    /**
     * Treats the first guestCount entries of selectedServices as the ones to keep and drops every
     * entry after them. It also removes those entries' end times from serviceIds, after first
     * switching split mode off.
     */
    public static void removeAddedServices() {
        BookingBaseActivity.setSplitMode(false);
        List<InvoiceServiceItem> servicesList = BookingBaseActivity.getSelectedServices();
        List<InvoiceServiceItem> itemsToDelete = new ArrayList<>();
        List<String> endtime = new ArrayList<>();
        // Example: a guestCount of 2 with five services removes indexes 2 to 4 and keeps 0 and 1.
        // A count of 0 removes all, and a count at or past the size removes nothing.
        for (int i = BookingBaseActivity.getGuestCount(), l = servicesList.size(); i < l; i++) {
            itemsToDelete.add(servicesList.get(i));
            endtime.add(servicesList.get(i).getEndTime());
        }
        try {
            // removeAll matches by equals, so a kept entry equal to a removed one goes too. Any
            // exception here is printed, and the lists stay in whatever state they had reached.
            BookingBaseActivity.getSelectedServices().removeAll(itemsToDelete);
            // serviceIds loses every string equal to the end time of a removed item.
            BookingBaseActivity.getServiceIds().removeAll(endtime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static Invoice getCardInfo() {
        return cardInfo;
    }

    public static String getTherapistName() {
        return therapistName;
    }

    public static String getGuestName() {
        return guestName;
    }

    public static GuestDetailsResponse getBookingCart() {
        return bookingCart;
    }

    /**
     * Sent with booking searches as the id of the user signed in to this device; the value is the
     * session's center time.
     */
    public static String getLoggedInUserId() {
        return AppSession.getInstance().getCenterTime();
    }

    public static Guest getPaymentInfo() {
        return paymentInfo;
    }

    public static List<InvoiceServiceItem> getPendingServices() {
        return pendingServices;
    }

    public static int getGuestCount() {
        return guestCount;
    }

    public static List<String> getServiceIds() {
        return serviceIds;
    }

    public static ServiceStaffDetail getPriceInfo() {
        return priceInfo;
    }

    public static List<InvoiceDayPackage> getDayPackages() {
        return dayPackages;
    }

    public static List<InvoiceServiceItem> getSelectedServices() {
        return selectedServices;
    }

    public static String getSelectedDate() {
        return selectedDate;
    }

    public static boolean isEditMode() {
        return editMode;
    }

    public static boolean isServicesCombined() {
        return servicesCombined;
    }

    public static boolean isNoteRequired() {
        return noteRequired;
    }

    public static boolean isParallelServices() {
        return parallelServices;
    }

    public static boolean isSplitMode() {
        return splitMode;
    }

    public static boolean isTherapistEnabled() {
        return therapistEnabled;
    }

    public static void setSessionId(String sessionId) {
        BookingBaseActivity.sessionId = sessionId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //status bar item color
        Window window = getWindow();
        // This flag lets the window draw the status bar background, which setStatusBarColor needs
        // before the colour shows.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorSecondryDark));

        // therapistEnabled is the inverse of appointment book access: a user who can open the
        // appointment book gets false, any other user gets true. It is rewritten on every create,
        // so any value set earlier is overwritten.
        if (RoleManager.getInstance().isCanAccessAppointmentBook())
            setTherapistEnabled(false);
        else
            setTherapistEnabled(true);

        AppLog.info("therapist status = " + isTherapistEnabled());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppLog.info("Destroy called AppBase Activity");

    }

    @Override
    public void showProgress(boolean show) {
        // The bar is found once by id and cached. If the layout has no such view, the lookup
        // repeats on each call and nothing changes on screen.
        if (progressBar == null) {
            View progressBar = findViewById(R.id.progressbarnew);
            if (progressBar != null) {
                this.progressBar = (ProgressBar) progressBar;
            }
        }
        if (progressBar != null) {
            // INVISIBLE, unlike GONE, keeps the bar's space in the layout while it is hidden.
            progressBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
