/*
 * Time slot callbacks for slot lists, a selected employee, details, items, and price and booking
 * results, with empty, error, loading, selected and done states.
 */
package app.reports.callback;

import com.cytevik.mpos.model.CustomField;
import com.cytevik.mpos.model.GuestProfile;
import com.cytevik.mpos.model.NotificationsResponse2;
import com.cytevik.mpos.model.ClinicNote;
import com.cytevik.mpos.model.ServiceError;

import java.util.ArrayList;
import java.util.List;

public interface TimeSlotView extends BaseView
{
    void showSlots(List<ClinicNote> slotAvailabilities);

    void showSlotsEmpty();

    void showSlotError();

    void showSlotLoading();

    void onSlotSelected();

    void showSlotDetail(GuestProfile response);

    void showSlotItems(ArrayList<CustomField> timeSlotItems);

    void showSlotPrice(NotificationsResponse2 response);

    void showSlotBooking(ServiceError response);

    /**
     * Takes the same ClinicNote type as the elements of the showSlots list.
     */
    void showSlotEmployee(ClinicNote employee);

    void showSlotDone();
}
