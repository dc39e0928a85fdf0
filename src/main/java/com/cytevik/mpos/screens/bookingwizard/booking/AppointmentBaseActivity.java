/*
 * Holds the booking wizard's working state in static fields, so every activity extending this base
 * reads and writes the same guest, services, day packages, therapist, slot and flags as the user
 * moves between screens. Because the fields are static they outlive any single activity and keep
 * their values until clearAppBaseData or clearNewlyAddedService reset them. Subclasses get a
 * tinted status bar, a therapist flag taken from the user's role on each create, and a progress
 * bar found on first use. They must supply setUpToolBar.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.GetGuestDetailsResponseModel;
import com.cytevik.mpos.model.v2invoices.AppointmentService;
import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.InvoiceDayPackage;
import com.cytevik.mpos.model.v2invoices.RequestedTherapist;
import com.cytevik.mpos.screens.bookingwizard.model.AvailableTime;
import com.cytevik.mpos.screens.bookingwizard.model.ReserveSlot;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.Trace;
import com.cytevik.mpos.util.Utilities;

import java.util.ArrayList;
import java.util.List;

public abstract class AppointmentBaseActivity extends BaseActivity {
    /**
     * Cached by showProgress on first use; it stays null while the layout has no progressbarnew
     * view, and showProgress then does nothing.
     */
    private ProgressBar progressBar;


    /**
     * Ordered list of chosen services; clearNewlyAddedService removes the entries at index
     * preFilledSerCount and above and keeps those before it.
     */
    protected static List<AppointmentService> selectedSeviceList = new ArrayList<>();
    protected static List<InvoiceDayPackage> selectedDayPackageList = new ArrayList<>();

    /**
     * Holds service names; clearNewlyAddedService matches them to removed services by
     * getService().getName().
     */
    protected static List<String> preSelectedServicesList = new ArrayList<>();
    protected static AvailableTime availableTime = new AvailableTime();
    protected static RequestedTherapist requestedTherapist = new RequestedTherapist();
    protected static Guest guest = new Guest();
    protected static ReserveSlot reserveSlot = new ReserveSlot();
    protected static boolean isExistingAppointmentBookCall, isTherapist;
    protected static boolean isEditApptCall;
    protected static boolean isReebookApptCall;
    protected static Invoice appointmentGroupDetail = new Invoice();
    /**
     * Boundary index into selectedSeviceList. It is 0 after clearAppBaseData, so a later
     * clearNewlyAddedService empties the whole list.
     */
    protected static int preFilledSerCount;
    protected static GetGuestDetailsResponseModel getGuestDetailsResponseModel;

    /**
     * Raw list of service ids held as strings; addToParallelServiceList converts each int with
     * String.valueOf, so id 42 is stored as "42".
     */
    protected static List parallelServiceIdList = new ArrayList<>();
    protected static List<AppointmentService> parallelServicesList = new ArrayList<>();
    protected static boolean honourParallelServices;
    /**
     * Starts as an empty string, unlike appointmentStartTime, which stays null until it is set.
     */
    protected static String appointmentDateString = "";
    protected static String appointmentStartTime;
    protected static boolean enableAutoPay;
    protected static String emailLink;
    protected static String smsLink;

    public static boolean isHonourParallelServices() {
        return honourParallelServices;
    }

    public static void setHonourParallelServices(boolean honourParallelServices) {
        AppointmentBaseActivity.honourParallelServices = honourParallelServices;
    }

    public static List<AppointmentService> getParallelServicesList() {
        return parallelServicesList;
    }

    public static void setParallelServicesList(List<AppointmentService> parallelServicesList) {
        AppointmentBaseActivity.parallelServicesList = parallelServicesList;
    }

    public static List<String> getParallelServiceIdList() {
        return parallelServiceIdList;
    }

    public static void setParallelServiceIdList(List<String> parallelServiceIdList) {
        AppointmentBaseActivity.parallelServiceIdList = parallelServiceIdList;
    }

    /**
     * Recreates the list if a setter left it null, then appends the id as text with no duplicate
     * check.
     */
    public static void addToParallelServiceList(int serviceId) {

        if (null == parallelServiceIdList) {
            parallelServiceIdList = new ArrayList<>();
        }
        parallelServiceIdList.add(String.valueOf(serviceId));


    }

    public static String getAppointmentStartTime() {
        return appointmentStartTime;
    }

    public static void setAppointmentStartTime(String appointmentStartTime) {
        AppointmentBaseActivity.appointmentStartTime = appointmentStartTime;
    }

    public static boolean isEnableAutoPay() {
        return enableAutoPay;
    }

    public static void setEnableAutoPay(boolean enableAutoPay) {
        AppointmentBaseActivity.enableAutoPay = enableAutoPay;
    }

    public static String getEmailLink() {
        return emailLink;
    }

    public static void setEmailLink(String emailLink) {
        AppointmentBaseActivity.emailLink = emailLink;
    }

    public static String getSmsLink() {
        return smsLink;
    }

    public static void setSmsLink(String smsLink) {
        AppointmentBaseActivity.smsLink = smsLink;
    }

    public static String getAppointmentDateString() {
        return appointmentDateString;
    }

    public static void setAppointmentDateString(String appointmentDateString) {
        AppointmentBaseActivity.appointmentDateString = appointmentDateString;
    }

    public static boolean isIsEditApptCall() {
        return isEditApptCall;
    }

    public static void setIsEditApptCall(boolean isEditApptCall) {
        AppointmentBaseActivity.isEditApptCall = isEditApptCall;
    }

    public static boolean isReebookApptCall() {
        return isReebookApptCall;
    }

    public static void setIsReebookApptCall(boolean isReebookApptCall) {
        AppointmentBaseActivity.isReebookApptCall = isReebookApptCall;
    }

    public static List<String> getPreSelectedServicesList() {
        return preSelectedServicesList;
    }

    public static void setPreSelectedServicesList(List<String> preSelectedServicesList) {
        AppointmentBaseActivity.preSelectedServicesList = preSelectedServicesList;
    }


    public static GetGuestDetailsResponseModel getGetGuestDetailsResponseModel() {
        return getGuestDetailsResponseModel;
    }

    public static void setGetGuestDetailsResponseModel(GetGuestDetailsResponseModel getGuestDetailsResponseModel) {
        AppointmentBaseActivity.getGuestDetailsResponseModel = getGuestDetailsResponseModel;
    }

    public static int getPreFilledSerCount() {
        return preFilledSerCount;
    }

    public static void setPreFilledSerCount(int preFilledSerCount) {
        AppointmentBaseActivity.preFilledSerCount = preFilledSerCount;
    }

    public static Invoice getAppointmentGroupDetail() {
        return appointmentGroupDetail;
    }

    public static void setAppointmentGroupDetail(Invoice appointmentGroupDetail) {
        AppointmentBaseActivity.appointmentGroupDetail = appointmentGroupDetail;
    }

    public static boolean isTherapist() {
        return isTherapist;
    }

    public static void setIsTherapist(boolean isTherapist) {
        AppointmentBaseActivity.isTherapist = isTherapist;
    }

    public static ReserveSlot getReserveSlot() {
        return reserveSlot;
    }

    public static void setReserveSlot(ReserveSlot reserveSlot) {
        AppointmentBaseActivity.reserveSlot = reserveSlot;
    }

    public static void setIsExistingAppointmentBookCall(boolean isExistingAppointmentBookCall) {
        AppointmentBaseActivity.isExistingAppointmentBookCall = isExistingAppointmentBookCall;
    }

    public static List<AppointmentService> getSelectedSeviceList() {
        return selectedSeviceList;
    }

    /**
     * Setters keep the caller's reference rather than a copy, so later changes to the passed list
     * show up in the shared state. Getters likewise hand out the live list.
     */
    public static void setSelectedSeviceList(List<AppointmentService> selectedSeviceList) {
        AppointmentBaseActivity.selectedSeviceList = selectedSeviceList;


    }

    /**
     * Recreates the list if it was set to null, then appends with no duplicate check, unlike
     * updateSelectedServiceList.
     */
    public static void addToSelectedSeviceList(AppointmentService appointmentService) {
        if (null == selectedSeviceList) {
            selectedSeviceList = new ArrayList<>();
        }

        selectedSeviceList.add(appointmentService);
    }

    public static List<InvoiceDayPackage> getSelectedDayPackageList() {
        return selectedDayPackageList;
    }

    public static void setSelectedDayPackageList(List<InvoiceDayPackage> selectedDayPackageList) {
        AppointmentBaseActivity.selectedDayPackageList = selectedDayPackageList;
    }

    public static void addToSelectedDayPackageList(InvoiceDayPackage invoiceDayPackage) {

        if (null == selectedSeviceList) {
            selectedSeviceList = new ArrayList<>();
        }

        selectedDayPackageList.add(invoiceDayPackage);
    }

    public static RequestedTherapist getRequestedTherapist() {
        return requestedTherapist;
    }

    public static void setRequestedTherapist(RequestedTherapist requestedTherapist) {
        AppointmentBaseActivity.requestedTherapist = requestedTherapist;
    }

    public static AvailableTime getAvailableTime() {
        return availableTime;
    }

    public static void setAvailableTime(AvailableTime availableTime) {
        AppointmentBaseActivity.availableTime = availableTime;
    }

    public static Guest getGuest() {
        return guest;
    }

    public static void setGuest(Guest guest) {
        AppointmentBaseActivity.guest = guest;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStatusBarColor exists only from API 21, hence the version guard; older devices keep
        // the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorSecondryDark));
        }
        // A user without appointment-book access is treated as a therapist. This runs on every
        // create, so it replaces whatever clearAppBaseData set.
        if (RoleManager.getInstance().isCanAccessAppointmentBook()) {
            setIsTherapist(false);
        } else {
            setIsTherapist(true);
        }
        Trace.d("therapist status = " + isTherapist());

    }


    /**
     * Resets the session to new empty objects and default flags. It leaves the day-package list,
     * parallel-service data, available time, date and start-time strings, edit flag, auto-pay flag
     * and links as they were. The next onCreate recomputes the therapist flag set to false here.
     */
    public static void clearAppBaseData() {
        setSelectedSeviceList(new ArrayList<AppointmentService>());
        setRequestedTherapist(new RequestedTherapist());
        setAppointmentGroupDetail(new Invoice());
        setGuest(new Guest());
        setIsTherapist(false);
        setIsReebookApptCall(false);
        setIsExistingAppointmentBookCall(false);
        setReserveSlot(new ReserveSlot());
        setPreFilledSerCount(0);
        setAppointmentGroupDetail(new Invoice());
        setGetGuestDetailsResponseModel(new GetGuestDetailsResponseModel());
        setPreSelectedServicesList(new ArrayList<String>());

    }

    /**
     * Drops the services added after the prefilled ones, removes their names, and clears the
     * rebook flag. Example: with five services and preFilledSerCount 2, indices 2 to 4 are
     * collected, their names noted, and then removed. If preFilledSerCount is at least the list
     * size, nothing is removed.
     */
    public static void clearNewlyAddedService() {

        setIsReebookApptCall(false);
        List<AppointmentService> serviceList = getSelectedSeviceList();
        List<AppointmentService> removableServiceList = new ArrayList<>();
        List<String> removableServiceUiList = new ArrayList<>();
        int index = getPreFilledSerCount();
        int size = serviceList.size();

        // This collection loop runs outside the try, so an exception raised here reaches the
        // caller.
        for (int i = index; i < size; i++) {
            removableServiceList.add(serviceList.get(i));
            removableServiceUiList.add(serviceList.get(i).getService().getName());
        }
        // Services are removed by position and names one occurrence each, so equal prefilled entries stay.
        try {
            // Going from the end keeps the lower indices stable; removing upward from index would
            // shift later items down and skip every other one.
            for (int i = size - 1; i >= index; i--) {
                getSelectedSeviceList().remove(i);
            }
            for (String serviceName : removableServiceUiList) {
                getPreSelectedServicesList().remove(serviceName);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    public static boolean isExistingAppointmentBookCall() {
        return isExistingAppointmentBookCall;
    }

    /**
     * Appends every service of each selected day package to selectedSeviceList, in package order.
     * It skips any service already contained as judged by AppointmentService.equals. Because
     * contains is checked before each add, duplicates within one package are skipped too. New
     * entries land after the existing ones.
     */
    public static void updateSelectedServiceList() {

        for (InvoiceDayPackage invoiceDayPackage : getSelectedDayPackageList()) {
            for (AppointmentService appointmentService : Utilities.toAppointmentServices(invoiceDayPackage.getAppointmentDayPackage().getAppointmentService())) {
                if (!selectedSeviceList.contains(appointmentService)) {
                    selectedSeviceList.add(appointmentService);
                }
            }
        }
    }

    @Override
    public void showProgress(boolean show) {
        // The view lookup is retried on each call until it succeeds, then cached.
        if (progressBar == null) {
            View progressView = findViewById(R.id.progressbarnew);
            if (progressView != null)
                progressBar = (ProgressBar) progressView;
        }

        // INVISIBLE rather than GONE keeps the bar's space in the layout, so the surrounding
        // content does not shift.
        if (progressBar != null)
            progressBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Trace.d("Destroy called AppBase Activity");
    }

    /**
     * Each subclass builds its own toolbar; this base class never calls it.
     */
    protected abstract void setUpToolBar();
}
