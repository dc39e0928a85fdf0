/*
 * Fetches the add-ons available for one appointment service with an enqueued RestClient call and
 * reports the outcome to a StatusUpdateListener. The request parameters come from three places:
 * the access token and center id from AppGlobals, the service and requested therapist from the
 * AppointmentService, and the guest and appointment date from static state on
 * AppointmentBaseActivity. That static state must be set before the call.
 */
package com.cytevik.mpos.screens.appointmentdetail;

import android.content.Context;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.GetAddOnsResponse;
import com.cytevik.mpos.model.v2invoices.AddOn;
import com.cytevik.mpos.model.v2invoices.AppointmentService;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.screens.bookingwizard.booking.AppointmentBaseActivity;

public class AddonInteractorImpl implements AddonContract.Interactor {
    @Override
    public void getAddOnsOfService(Context context, final AppointmentService appointmentService, final StatusUpdateListener listener) {
        String appId = AppGlobals.getInstance().getAccessToken();

        String centerId = AppGlobals.getInstance().getCenterId();
        String serviceId = appointmentService.getService().getId();
        // The service and its requested therapist must be set; a null at either point throws
        // before any request is made.
        String therapistId = appointmentService.getRequestedTherapist().getId();
        String guestId = AppointmentBaseActivity.getGuest().getId();
        String apptDate = AppointmentBaseActivity.getAppointmentDateString();

        RestClient.get().getAddOnsOfService(appId, serviceId, centerId, therapistId, guestId, apptDate).enqueue(new ApiCallback<GetAddOnsResponse>(context) {
            @Override
            protected void onSuccess(GetAddOnsResponse getAddOnsResponse) {
                // With a null listener the response is dropped.
                if (listener != null) {
                    // A response can arrive normally and still carry an error, whose message is
                    // passed on as a failure.
                    if (getAddOnsResponse.getError() == null)
                        listener.onSuccessfulReturnAddons(getAddOnsResponse.getAddOns(), appointmentService);
                    else
                        listener.onFailedGettingResponse(0, getAddOnsResponse.getError().getMessage());
                }
            }

            @Override
            protected void onApiError(APIError apiError) {
                // All three failure paths pass code 0, so the listener cannot tell them apart by
                // code.
                if (listener != null)
                    listener.onFailedGettingResponse(0, "Failed to get addons");
            }

            @Override
            protected void onApiError(Throwable t) {
                if (listener != null)
                    listener.onFailedGettingResponse(0, "Failed to get addons");
            }
        });
    }

    @Override
    public void addAddOnToService(Context context, String appId, String centerId, AddOn addOn) {

    }

    @Override
    public void removeAddOnToService(Context context, String appId, String centerId, String appointmentId, AddOn addOn, AppointmentService appointmentService) {

    }

}
