/*
 * Declares navigation actions a booking screen can ask for: guest detail and guest form screens, a
 * date picker, a booking start with center, category, credentials, guest and slot values, a map
 * for an address, and a plain message.
 */
package app.form.callback;

import android.content.Context;
import android.content.Intent;

import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.model.v2invoices.Service;
import com.cytevik.mpos.screens.bookingwizard.model.Credentials;

import java.util.Calendar;

public interface BookingNavigator {

    void openGuestDetail(Context context, Guest guest, boolean fetchGuestDetails);

    void openGuestForm(Context context, String guestId, Service guest, String invoiceId, String invoiceItemID);

    void showMessage(String msg);

    void pickDate(Context context, Calendar date);

    /**
     * Takes the request code, result code and Intent of an Android activity result, plus the
     * Calendar and Context to apply it to.
     */
    void onDateActivityResult(int requestCode, int resultCode, Intent data, Calendar cal, Context context);

    void startBooking(Context context, String centerId, String serviceCategoryId, Credentials credentials, String guestId, String[] ids, String cacheKey, String timeslot);

    void openMap(Context context, String mapAddress);
}
