/*
 * Requests available time slots for a set of appointment services on one date and hands the view
 * the slots shifted into a given time zone. getTimeSlots stamps every service from the intent with
 * the date and builds a group request. On success it moves both open and guest-booked slot values
 * by the zone offset in minutes, dropping any that leave the one-day range. Failures only clear
 * the progress indicator.
 */
package app.presenter3;

import android.content.Context;
import android.content.Intent;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.BaseView;
import app.reports.callback.RateView;
import checkout.AppointmentGroupRequest;
import com.cytevik.mpos.model.SlotAvailability;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.util.CommonUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AppointmentSlotPresenter extends BasePresenter {
    /**
     * The constructor casts the given BaseView to RateView, so a view that does not implement it
     * throws ClassCastException at construction.
     */
    private WeakReference<RateView> viewRef;

    public AppointmentSlotPresenter(BaseView view) {
        super(view);
        viewRef = new WeakReference<>((RateView) view);
    }

    public void getTimeSlots(Context appContext, String token, String centerId,
                                   String therapistId, String timeZone,
                                   Intent intent, String date, int position,
                                   String appointmentGroupId) {

        viewRef.get().showProgress(true);
        // The intent must carry the appointmentServices list. Each item's start time is
        // overwritten with date before it is sent.
        ArrayList<InvoiceServiceItem> appointmentServices = intent.getParcelableArrayListExtra("appointmentServices");
        for (int i = 0; i < appointmentServices.size(); i++) {
            InvoiceServiceItem item = appointmentServices.get(i);
            item.setStartTime(date);
        }

        AppointmentGroupRequest request = new AppointmentGroupRequest();
        request.setCenterId(centerId);
        request.setAppointmentGroupId(appointmentGroupId);
        request.setAppointmentServices(appointmentServices);

        request.setGuestId(therapistId);

        ApiClient2.getService().fetchAvailableTimes(token, request)
                .enqueue(new BaseCallback<SlotAvailability>(appContext) {
                    @Override
                    protected void onSuccess(SlotAvailability slotAvailability) {
                        if (viewRef.get() == null) return;
                        // A null or empty open-slot list goes straight to showRateEmpty, and the
                        // guest-booked slots are never examined.
                        if (slotAvailability.getOpenSlots() == null
                                || slotAvailability.getOpenSlots().isEmpty()) {
                            viewRef.get().showProgress(false);
                            viewRef.get().showRateEmpty();
                            return;
                        }
                        // Shift slots by the time zone offset and keep those within one day
                        int minutes = CommonUtils.getTimeZoneOffset(timeZone) / (60 * 1000);
                        List<Integer> numbers = new ArrayList<>();
                        for (Integer number : slotAvailability.getOpenSlots()) {
                            Integer item = number + minutes;
                            // The accepted range is 1 to 1440, so a slot that lands exactly on 0
                            // after a negative offset is dropped, while one landing on 1440 is
                            // kept.
                            if (item > 0 && item <= 1440) {
                                numbers.add(item);
                            }
                        }
                        slotAvailability.setOpenSlots(numbers);

                        // Booked slots get the same shift and range only when the list is
                        // non-empty; a null or empty list is left as it came.
                        if (slotAvailability.getGuestBookedSlots() != null
                                && slotAvailability.getGuestBookedSlots().size() > 0) {
                            List<Integer> items = new ArrayList<>(slotAvailability.getGuestBookedSlots().size());
                            for (Integer item : slotAvailability.getGuestBookedSlots()) {
                                Integer guest = item + minutes;
                                if (guest > 0 && guest <= 1440) {
                                    items.add(guest);
                                }
                            }
                            slotAvailability.setGuestBookedSlots(items);
                        }
                        slotAvailability.setOpenSlots(numbers);
                        viewRef.get().showProgress(false);
                        // position is passed through unchanged along with the date and the
                        // adjusted availability.
                        viewRef.get().showRate(date, slotAvailability, position);
                    }

                    @Override
                    protected void onError(Throwable t) {
                        if (viewRef.get() == null) return;
                        viewRef.get().showProgress(false);
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (viewRef.get() == null) return;
                        viewRef.get().showProgress(false);
                    }
                });
    }
}
