/*
 * Fetches the appointment dates of one month for a center and passes them to a weakly held
 * `MonthListInteractor`. There is no progress indicator, and errors are dropped.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;

import com.cytevik.mpos.model.MonthlyAppointmentDates;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.ui.interactor.MonthListInteractor;

import java.lang.ref.WeakReference;

public class MonthListController extends BaseController {

    private WeakReference<MonthListInteractor> weakReference;

    public MonthListController(MonthListInteractor interactor) {
        super(interactor);
        weakReference = new WeakReference<>(interactor);
    }

    /**
     * The REST call takes year, month and center id in a different order than this method's
     * parameters, so a change to either signature must keep the mapping right.
     */
    public void getMonthlyAppointmentDates(Context context, String token, String centerId, int year, int month) {

        RestClient.get().getMonthlyAppointmentDates(token, year, month, centerId)
                .enqueue(new ApiCallback<MonthlyAppointmentDates>(context) {
            @Override
            protected void onSuccess(MonthlyAppointmentDates monthlyAppointmentDates) {
                // The result is delivered only while the interactor is still reachable; otherwise
                // it is discarded.
                if (weakReference.get() != null) {
                    weakReference.get().onMonthlyAppointmentDatesReceived(monthlyAppointmentDates);
                }
            }

            // Both error overloads do nothing, so the interactor gets no callback at all when the
            // request fails.
            @Override
            protected void onApiError(APIError error) {

            }

            @Override
            protected void onApiError(Throwable error) {

            }
        });

    }
}
