/*
 * Requests the open time slots for a set of appointment services starting at a chosen time, then
 * shifts the returned slots by the given time zone's offset. Slot values are handled as minutes of
 * the day: each is moved by the offset in minutes and kept only if it lands between 1 and 1440
 * inclusive. The adjusted response, the requested time and the caller's index go back to a
 * time-slots interactor held by weak reference. An empty result triggers noAvailableTimes instead.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;
import android.content.Intent;

import com.cytevik.mpos.model.AvailabilityResponseModel;
import com.cytevik.mpos.model.modelnew.AvailableTimeRequestModel;
import com.cytevik.mpos.model.v2invoices.AppointmentService;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.ui.interactor.BaseInteractor;
import com.cytevik.mpos.ui.interactor.TimeSlotsInteractor;
import com.cytevik.mpos.util.Utilities;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TimeSlotsController extends BaseController {
    private WeakReference<TimeSlotsInteractor> timeSlotsInteractorWeakRef;

    public TimeSlotsController(BaseInteractor timeSlotsInteractor) {
        super(timeSlotsInteractor);
        timeSlotsInteractorWeakRef = new WeakReference<>((TimeSlotsInteractor) timeSlotsInteractor);
    }

    public void getAvailableTimes(Context context, String token, String centerId, String appointmentGroupId,
                                  final String timezoneName, Intent intent, String time, final int index,
                                  String guestId) {
        timeSlotsInteractorWeakRef.get().showProgress(true);

        // The services come from the intent extra appointmentServices, which must be present.
        // Every service is given the same start time before the request is built.
        ArrayList<AppointmentService> appointmentServices = intent.getParcelableArrayListExtra("appointmentServices");

        for (int i = 0; i < appointmentServices.size(); i++) {
            appointmentServices.get(i).setStartTime(time);
        }

        AvailableTimeRequestModel requestModel = new AvailableTimeRequestModel();
        requestModel.setCenterId(centerId);
        requestModel.setAppointmentGroupId(appointmentGroupId);
        requestModel.setAppointmentServices(appointmentServices);
        requestModel.setGuestId(guestId);

        // Copied into a final local so the anonymous callback can pass it back with the result.
        final String timeValue = time;
        RestClient.get().getAvailableTimes(token, requestModel)
                .enqueue(new ApiCallback<AvailabilityResponseModel>(context) {
                    @Override
                    protected void onSuccess(AvailabilityResponseModel response) {
                        if (timeSlotsInteractorWeakRef.get() != null) {
                            // A null or empty open-slot list skips all adjustment, including the
                            // guest-booked slots.
                            if (response.getOpenSlots() != null && !response.getOpenSlots().isEmpty()) {
                                // The millisecond offset is divided by 60000 into whole minutes,
                                // truncating. Example: -18,000,000 ms becomes -300, so slot 600
                                // becomes 300 and is kept, while slot 200 becomes -100 and is
                                // dropped. With an offset of +60, slot 1500 would become 1560 and
                                // also be dropped.
                                int offset = Utilities.getTimeMillisOffset(timezoneName) / 60000;
                                List<Integer> openSlots = response.getOpenSlots();
                                List<Integer> adjustedSlots = new ArrayList<>();
                                for (Integer slot : openSlots) {
                                    Integer adjustedTime = slot + offset;
                                    if (adjustedTime > 0 && adjustedTime <= 1440) //if time slot can be adjusted to current date
                                        adjustedSlots.add(adjustedTime);
                                }
                                response.setOpenSlots(adjustedSlots);
                                // for guest booked slots
                                if (response.getGuestBookedSlots() != null && response.getGuestBookedSlots().size() > 0) {
                                    // Guest-booked slots go through the same shift and 1..1440
                                    // filter, but only when the list is non-empty. Otherwise it is
                                    // left as returned.
                                    List<Integer> guestBookedSlots = new ArrayList<>(response.getGuestBookedSlots().size());
                                    for (Integer slot : response.getGuestBookedSlots()) {
                                        Integer adjustedTime = slot + offset;
                                        if (adjustedTime > 0 && adjustedTime <= 1440) //if time slot can be adjusted to current date
                                            guestBookedSlots.add(adjustedTime);
                                    }
                                    response.setGuestBookedSlots(guestBookedSlots);
                                }
                                response.setOpenSlots(adjustedSlots);
                                // Progress is hidden before the success call, so the interactor
                                // receives the result with the indicator already off.
                                timeSlotsInteractorWeakRef.get().showProgress(false);
                                timeSlotsInteractorWeakRef.get().onGetAvailableTimesSuccess(timeValue, response, index);
                            } else {
                                timeSlotsInteractorWeakRef.get().showProgress(false);
                                timeSlotsInteractorWeakRef.get().noAvailableTimes();
                            }


                        }
                    }

                    // Failures only hide progress. The interactor gets no failure or
                    // noAvailableTimes call, so its screen keeps whatever it showed before.
                    @Override
                    protected void onApiError(APIError e) {
                        if (timeSlotsInteractorWeakRef.get() != null) {
                            timeSlotsInteractorWeakRef.get().showProgress(false);
                        }
                    }

                    @Override
                    protected void onApiError(Throwable e) {
                        if (timeSlotsInteractorWeakRef.get() != null) {
                            timeSlotsInteractorWeakRef.get().showProgress(false);
                        }
                    }
                });
    }
}
