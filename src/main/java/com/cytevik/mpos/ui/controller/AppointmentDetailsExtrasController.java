/*
 * Manages the add-ons (extras) of a service in an appointment: listing those available, adding
 * one, and removing one, with results reported to an AppointmentDetailsExtrasInteractor through a
 * weak reference. Each method shows progress, enqueues a RestClient call, and each callback hides
 * progress and splits a successful response into success or failure by whether it carries an error
 * object. Adding stores the server's add-on appointment id on the AddOn, and removing sends that
 * id back, so an add-on is removed using the id it got when it was added.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;

import com.cytevik.mpos.analytics.AnalyticsTracker;
import com.cytevik.mpos.model.AddAddOnRequest;
import com.cytevik.mpos.model.AddAddOnResponse;
import com.cytevik.mpos.model.GetAddOnsResponse;
import com.cytevik.mpos.model.RemoveAddOnResponse;
import com.cytevik.mpos.model.v2invoices.AddOn;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.screens.bookingwizard.booking.AppointmentBaseActivity;
import com.cytevik.mpos.ui.interactor.AppointmentDetailsExtrasInteractor;
import com.cytevik.mpos.util.Trace;

import java.lang.ref.WeakReference;

public class AppointmentDetailsExtrasController extends BaseController {

    /**
     * Weak so pending requests do not hold the interactor; every callback checks get() before use.
     */
    private WeakReference<AppointmentDetailsExtrasInteractor> weakReference;

    public AppointmentDetailsExtrasController(AppointmentDetailsExtrasInteractor appointmentDetailsExtrasInteractor) {
        super(appointmentDetailsExtrasInteractor);

        this.weakReference = new WeakReference<AppointmentDetailsExtrasInteractor>(appointmentDetailsExtrasInteractor);
    }

    /**
     * The guest id and appointment date are read from AppointmentBaseActivity's static state, so a
     * booking must be in progress.
     */
    public void getAddOnsOfService(Context context, String apiToken, final String centerId,
                                   String serviceId, String category_id) {
        weakReference.get().showProgress(true);
        // getAddOnsOfService takes serviceId before centerId, the reverse of the order in this
        // method's parameters.
        RestClient.get().getAddOnsOfService(apiToken, serviceId, centerId,
                category_id, AppointmentBaseActivity.getGuest().getId(),
                AppointmentBaseActivity.getAppointmentDateString())
                .enqueue(new ApiCallback<GetAddOnsResponse>(context) {
                    @Override
                    protected void onSuccess(GetAddOnsResponse addOnsResponse) {
                        if (weakReference.get() != null) {
                            weakReference.get().showProgress(false);
                            // A response received without a transport error can still carry an
                            // error object; that case goes to the failure method that takes the
                            // error so the interactor can show it.
                            if (addOnsResponse.getError() == null) {
                                weakReference.get().onGetAddOnsOfServiceSuccess(addOnsResponse.getAddOns());
                            } else {
                                weakReference.get().onGetAddOnsOfServiceFailure(addOnsResponse.getError());
                            }
                        }
                    }

                    @Override
                    protected void onApiError(APIError error) {
                        if (weakReference.get() != null) {
                            weakReference.get().showProgress(false);
                            // Only the APIError overload logs its error before reporting the plain
                            // failure.
                            Trace.d(error.toString());
                            weakReference.get().onGetAddOnsOfServiceFailure();
                        }
                    }

                    @Override
                    protected void onApiError(Throwable error) {
                        if (weakReference.get() != null) {
                            weakReference.get().showProgress(false);
                            weakReference.get().onGetAddOnsOfServiceFailure();
                        }
                    }
                });
    }


    /**
     * addOn is final because the callbacks update it and pass it back, so the interactor knows
     * which add-on the result is for.
     */
    public void addAddOnToService(Context context, String apiToken, final String centerId, final AddOn addOn) {
        weakReference.get().showProgress(true);
        AddAddOnRequest addAddOnRequest = new AddAddOnRequest();
        // The request identifies the add-on by putting the add-on's own id into the request's
        // service id field.
        addAddOnRequest.setServiceId(addOn.getId());
        RestClient.get().addAddOnService(apiToken, centerId, addAddOnRequest).
                enqueue(new ApiCallback<AddAddOnResponse>(context) {
                    @Override
                    protected void onSuccess(AddAddOnResponse addAddOnResponse) {
                        // Unlike the other callbacks, success also requires that the interactor is
                        // not finished; for a finished one the progress indicator is left alone
                        // and nothing is reported.
                        if (weakReference.get() != null && !weakReference.get().isFinished()) {
                            weakReference.get().showProgress(false);
                            if (addAddOnResponse.getError() == null) {
                                // Storing the returned add-on appointment id on the AddOn is what
                                // lets removeAddOnToService later address this add-on.
                                addOn.setAppointmentId(addAddOnResponse.getAddOnAppointmentId());
                                weakReference.get().onAddAddOnToServiceSuccess(addOn);
                                // The analytics event is posted only after a successful add, after
                                // the interactor has been told.
                                AnalyticsTracker.getInstance().post("appt-add-addons");
                            } else {
                                weakReference.get().onAddAddOnToServiceFailure(addAddOnResponse.getError(), addOn);
                            }
                        }
                    }

                    // The failure callbacks do not check isFinished, so a finished interactor can
                    // still receive them.
                    @Override
                    protected void onApiError(APIError error) {
                        if (weakReference.get() != null) {
                            weakReference.get().showProgress(false);
                            Trace.d(error.toString());
                            weakReference.get().onAddAddOnToServiceFailure(addOn);
                        }
                    }

                    @Override
                    protected void onApiError(Throwable error) {
                        if (weakReference.get() != null) {
                            weakReference.get().showProgress(false);
                            weakReference.get().onAddAddOnToServiceFailure(addOn);
                        }
                    }
                });
    }

    /**
     * The add-on is identified by its appointment id, such as the one set in addAddOnToService,
     * not by its own id.
     */
    public void removeAddOnToService(Context context, String apiToken, final String centerId,
                                     final AddOn addOn) {
        weakReference.get().showProgress(true);
        RestClient.get().removeAddOnService(apiToken, centerId, addOn.getAppointmentId()).
                enqueue(new ApiCallback<RemoveAddOnResponse>(context) {
                    @Override
                    protected void onSuccess(RemoveAddOnResponse removeAddOnResponse) {
                        if (weakReference.get() != null) {
                            weakReference.get().showProgress(false);
                            // An error object in the body means the removal failed; it is passed
                            // on with the add-on so the interactor can restore or report it.
                            if (removeAddOnResponse.getError() == null) {
                                weakReference.get().onRemoveAddOnToServiceSuccess(addOn);
                            } else {
                                weakReference.get().onRemoveAddOnToServiceFailure(removeAddOnResponse.getError(), addOn);
                            }
                        }
                    }

                    @Override
                    protected void onApiError(APIError error) {
                        if (weakReference.get() != null) {
                            weakReference.get().showProgress(false);
                            Trace.d(error.toString());
                            weakReference.get().onRemoveAddOnToServiceFailure(addOn);
                        }
                    }

                    // Handled like the APIError overload without logging, ending in the plain
                    // onRemoveAddOnToServiceFailure for this add-on.
                    @Override
                    protected void onApiError(Throwable error) {
                        if (weakReference.get() != null) {
                            weakReference.get().showProgress(false);
                            weakReference.get().onRemoveAddOnToServiceFailure(addOn);
                        }
                    }
                });
    }
}
