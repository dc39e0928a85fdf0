/*
 * Shows a booking date in a text view: updateDateView chooses which Calendar to show from the
 * account's appointment-book settings, then setFormattedDate renders it. When past bookings are
 * allowed, the date comes from the start time of the first service selected in
 * BookingBaseActivity; otherwise the current time is used. The month text comes from MonthNames,
 * not from the formatter.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.text.TextUtils;

import app.session.AppSession;
import app.settings.model.AppointmentBookSettings;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.ui.custom.calendarListView.MonthNames;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

class BookingDateView {

    void updateDateView(CustomTextView tvDate, Calendar calendar) {
        // Without account info, or without a non-null past-booking flag, the method returns and
        // tvDate keeps its old text.
        if (AppSession.getInstance().getAccountInfo() != null) {
            AppointmentBookSettings appointmentBookSettings = AppSession.getInstance().getAccountInfo().getAppointmentBook();

            if (appointmentBookSettings != null && appointmentBookSettings.getAlowBookingVoidingAppointmentsInPast() != null) {
                if (appointmentBookSettings.getAlowBookingVoidingAppointmentsInPast()) {
                    List<InvoiceServiceItem> servicesList = BookingBaseActivity.getSelectedServices();
                    if (servicesList.size() > 0) {
                        String dateStr = servicesList.get(0).getStartTimeInCenter();
                        if (!TextUtils.isEmpty(dateStr)) {
                            Date parsedDate = DateUtils.parseDate(dateStr, "yyyy-MM-dd'T'HH:mm:ss");
                            // This writes into the caller's Calendar, so the caller sees the
                            // parsed time. If the string is empty or no service is selected, the
                            // passed calendar is shown unchanged.
                            calendar.setTime(parsedDate);
                        } else {
                            AppLog.error("dateStr is null");
                        }
                    } else {
                        AppLog.error("servicesList is empty");
                    }
                } else {
                    // Only the local reference is replaced here, so the caller's Calendar keeps
                    // its old time.
                    calendar = DateUtils.getNowCalendar();
                }
                setFormattedDate(tvDate, calendar);
            }
        }
    }

    void setFormattedDate(CustomTextView tvDate, Calendar calendar) {
        String monthName = MonthNames.getNames().get(calendar.get(Calendar.MONTH));
        String std = DateUtils.formatCalendar(calendar, "MMM dd, yyyy");
        StringBuilder stringBuilder = new StringBuilder(std);
        // The pattern starts with a three-letter month abbreviation. Replacing characters 0 to 3
        // swaps it for the MonthNames entry at Calendar.MONTH, which counts from 0 for the first
        // month.
        stringBuilder.replace(0, 3, monthName);
        tvDate.setText(stringBuilder);
    }
}
