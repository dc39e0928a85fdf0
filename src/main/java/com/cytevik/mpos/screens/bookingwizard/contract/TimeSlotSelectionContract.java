/*
 * Declares the presenter and view for choosing an appointment time slot and assembling the
 * services on an invoice. The presenter checks availability for a Calendar day and reserves a slot
 * with credentials and virtual appointment links. It also takes activity results, makes a guest
 * settings call, loads an appointment group by invoice id and fetches add-ons for a service at a
 * start date and therapist. The view side is broad: it receives open slots or the whole
 * AvailableTime, a ReserveSlot, rebuilt service and day package lists with count refreshes, and
 * add-on results. It also has several progress, error and navigation hooks.
 */
package com.cytevik.mpos.screens.bookingwizard.contract;

import android.content.Context;
import android.content.Intent;

import com.cytevik.mpos.model.v2invoices.AddOn;
import com.cytevik.mpos.model.v2invoices.AppointmentService;
import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.InvoiceDayPackage;
import com.cytevik.mpos.model.v2invoices.Service;
import com.cytevik.mpos.presenter.BasePresenter;
import com.cytevik.mpos.screens.bookingwizard.model.Credentials;
import com.cytevik.mpos.screens.bookingwizard.model.AvailableTime;
import com.cytevik.mpos.screens.bookingwizard.model.OpenSlot;
import com.cytevik.mpos.screens.bookingwizard.model.ReserveSlot;
import com.cytevik.mpos.view.BaseView;

import java.util.Calendar;
import java.util.List;

public interface TimeSlotSelectionContract {
    interface TimeSlotPresenter extends BasePresenter {
        public void callTimeSlotAvailablity(Context applicationContext, Calendar calendar);

        /**
         * Takes the reservation id and search text as strings, a Credentials object, a further
         * string named o, and a String array of virtual appointment links of the same type that
         * onAddVirtualAppointmentLinks on the view accepts.
         */
        public void callReserveSlot(Context applicationContext, String reservationId, String searchText, Credentials authorize, String o, String[] mVirtualAppointmentLinks);

        /**
         * The result code comes before the request code here, the reverse of
         * GuestSearchContract.result, so callers moving between the two must not swap them.
         */
        public void resultCode(int resultCode, int requestCode, Intent data, Calendar selectedCalender, Context applicationContext);

        void callGuestSettingCall(Context applicationContext, Guest guest, boolean guestEditFragmentVisible);

        void getAppointmentGroupDetailsByInvoiceId(Context applicationContext, String invoiceId);

        void getAddOnsOfService(Context applicationContext, String invoiceId, Service service, String startDate, String therapistId);
    }

    interface TimeSlotSelectionView extends BaseView {
        public void setPresenter(TimeSlotPresenter presenter);

        public void guestImageLayoutResult();

        public void clearAdapterTimeSlotResult();

        public void clearServiceListAdapterResult();

        public void clearDayPackageListAdapterResult();

        public void availableTimeSlotResult(List<OpenSlot> openSlotList);

        public void availableTimeSlotResponse(AvailableTime availableTime);

        public void showProgressBar(boolean show);

        public void reserveTimeSlotResult(ReserveSlot reserveSlot);

        public void timeSlotNotFountTextStatus(boolean show);

        public void showErrorToast(String errorMessageResponse);

        void modifyService(int displayIndex);

        void updateServiceListResult(List<AppointmentService> mAppointmentServices, int quantity);

        void updateServiceCountViewResult();

        void updateDayPackageListResult(List<InvoiceDayPackage> dayPackages);

        void updateDayPackageCountViewResult();

        void hideTimeSlotsUI();

        void goToGuestSummaryFragment(String successMsg);

        void onApiFailure(String validationMessage);

        void showServicePerformErrorDialog(String serviceErrorMsg);

        void showTimeSlotProgressDialog(boolean show);

        void onGetAddOnsResultSuccess(List<AddOn> addOns, Service service, String invoiceMode);

        void onGetAddOnsResultFailed();

        public void showTimeSlotProgress(boolean show);

        void onAddNotes(String trim);

        void onAddVirtualAppointmentLinks(String[] mVirtualAppointmentLinks);

        void onGetAppointmentDetail(Invoice serviceErrorMsg);


    }
}
