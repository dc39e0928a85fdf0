/*
 * Builds the intents, dialogs and date picker the time-slot booking screen needs, and writes the
 * booking date into its header label. It keeps no state of its own. It reads shared booking data
 * from BookingBaseActivity and organisation settings from AppGlobals, and returns intents,
 * builders or fragments for the caller to start or show.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.cytevik.mpos.R;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.orgsetting.AppointmentBook;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.ui.activity.GuestDetailsActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.DatePickerFragment;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.Trace;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Package Private Class
 * So that it cannot be accessed outside the package
 */
class TimeSlotBookingActivityUtils {

    /**
     * The header shows the full weekday name, a short month name, a zero-padded day and a
     * four-digit year.
     */
    void updateDateLayout(CustomTextView dateMeta, Calendar date) {
        String dateString = DateUtils.formatCalendar(date, "EEEE, MMM dd, yyyy");
        dateMeta.setText(dateString);
    }

    /**
     * The guest id is read from the shared payment info when the intent is built, so that payment
     * info must be non-null by then.
     */
    Intent openGuestDetails(Context context) {
        Intent intent = new Intent(context, GuestDetailsActivity.class);
        intent.putExtra("guestId", BookingBaseActivity.getPaymentInfo().getId());
        return intent;
    }

    /**
     * Opens the search screen on its service-search fragment, with isFirstServiceCall set to
     * false.
     */
    Intent openAddService(Context context) {
        Intent intent = new Intent(context, NewAppointmentBookSearchActivity.class);
        intent.putExtra("fragmentTag", "fragment_search_service");
        intent.putExtra("title_text", "Select a Service");
        intent.putExtra("isFirstServiceCall", false);
        return intent;
    }

    Intent openNotes(Context context, String notes, String invoiceId) {
        Intent intent = new Intent(context, NotesActivity.class);
        intent.putExtra("booking_notes", notes);
        intent.putExtra("InvoiceId", invoiceId);
        return intent;
    }

    /**
     * builds the date picker pop up
     */
    DatePickerFragment showDatePicker(DatePickerDialog.OnDateSetListener listener, Calendar calendar) {
        DatePickerFragment newFrag = new DatePickerFragment("booking_wizard", calendar);

        /**
         * set the initial date for the datepicker
         */
        Calendar minDateCal = DateUtils.getNowCalendar();
        // Copying the time into a separate calendar leaves the caller's calendar untouched; the
        // picker's year, month and day are read from the copy.
        minDateCal.setTime(calendar.getTime());
        Bundle bundle = new Bundle();
        bundle.putInt("year", minDateCal.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so January is passed as 0.
        bundle.putInt("month", minDateCal.get(Calendar.MONTH));
        bundle.putInt("day", minDateCal.get(Calendar.DAY_OF_MONTH));

        newFrag.setArguments(bundle);
        newFrag.setDateSetListener(listener);
        return newFrag;
    }



    /**
     * Returns the builder without buttons, so the caller attaches its own actions. With cancelable
     * off, back presses and outside taps do not dismiss the dialog.
     */
    AlertDialog.Builder selectGuest(Context mContext) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle(mContext.getResources().getString(R.string.changeGuest));
        alertDialogBuilder.setMessage(mContext.getResources().getString(R.string.removeGuestConfirmation));

        return alertDialogBuilder;
    }

    /**
     * When past booking is allowed, the caller's calendar is moved to the first selected service's
     * start time. When it is not, only the local parameter is set to now, so the header shows the
     * current date but the caller's calendar keeps its value. If the setting is absent or null,
     * the header is left unchanged.
     */
    void setTimeForBooking(CustomTextView lblAppointBookDateHeader, Calendar appointmentBookCalendarDate) {
        AppointmentBook appointmentBook = AppGlobals.getInstance().getmGetAllOrganisationSettingResponse().getAppointmentBook();
        if (appointmentBook != null && appointmentBook.getAlowBookingVoidingAppointmentsInPast() != null) {
            if (appointmentBook.getAlowBookingVoidingAppointmentsInPast()) {
                List<InvoiceServiceItem> servicesList = BookingBaseActivity.getSelectedServices();
                // With no services or an empty start time, the calendar is not moved and the
                // header shows the calendar's current date.
                if (servicesList.size() > 0) {
                    String dateStr = servicesList.get(0).getStartTimeInCenter();
                    if (!TextUtils.isEmpty(dateStr)) {
                        Date date = DateUtils.parseDate(dateStr, "yyyy-MM-dd'T'HH:mm:ss");
                        appointmentBookCalendarDate.setTime(date);
                    } else {
                        Trace.e("dateStr is null");
                    }
                } else {
                    Trace.e("servicesList is empty");
                }
            } else {
                appointmentBookCalendarDate = DateUtils.getNowCalendar();
            }
            updateDateLayout(lblAppointBookDateHeader, appointmentBookCalendarDate);
        }
    }

}
