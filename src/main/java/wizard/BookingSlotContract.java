package wizard;

import android.content.Context;

import checkout.AppointmentGroupRequest;

import com.cytevik.mpos.model.CategoryItem;

/**
 * What the upsell service tab asks of its presenter (BookingSlotPresenter): open times for a
 * guest, the service categories, a category's services and a service search.
 */
public interface BookingSlotContract {

    void loadSlots(Context context, String centerId, String guestId, AppointmentGroupRequest request);

    void loadBookingSlots(Context context, String centerId, String guestId);

    void loadServiceOptions(Context context, String centerId, String guestId, CategoryItem category);

    void searchAppointments(Context context, String centerId, String guestId, String searchKey);
}
