package wizard;

import android.content.Context;

import com.cytevik.mpos.model.CategoryItem;

import checkout.AppointmentGroupRequest;

/**
 * Service loading for the upsell screen's service tab: categories, one category's services, a
 * search, and the open slots of a service.
 */
public interface BookingSlotContract {

    void loadSlots(Context context, String token, String timeZone, AppointmentGroupRequest request);

    void loadBookingSlots(Context context, String token, String centerId);

    void loadServiceOptions(Context context, String token, String centerId, CategoryItem category);

    void searchAppointments(Context context, String token, String centerId, String searchKey);
}
