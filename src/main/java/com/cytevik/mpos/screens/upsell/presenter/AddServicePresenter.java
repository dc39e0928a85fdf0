/*
 * Drives the service picker and the time-slot lookup for the appointment being built. Category
 * loads, services in a category and service search each show the shared progress indicator and
 * enqueue a RestClient call. Their callbacks hide the indicator and route the result to the
 * service view if that view is still alive. The service list and search requests read the guest id
 * and appointment date from AppointmentBaseActivity's static state, so that state has to be set
 * first. getAvailableTimesForAService shifts the returned slot minutes by the time zone and drops
 * slots outside one day.
 */
package com.cytevik.mpos.screens.upsell.presenter;

import android.content.Context;

import com.cytevik.mpos.model.AvailabilityResponseModel;
import com.cytevik.mpos.model.CategoriesResponseModel;
import com.cytevik.mpos.model.Category;
import com.cytevik.mpos.model.modelnew.AvailableTimeRequestModel;
import com.cytevik.mpos.model.modelnew.ServicesResponseModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.screens.bookingwizard.booking.AppointmentBaseActivity;
import com.cytevik.mpos.screens.upsell.contract.AddMoreContract;
import com.cytevik.mpos.screens.upsell.contract.ServiceContract;
import com.cytevik.mpos.util.Trace;
import com.cytevik.mpos.util.Utilities;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AddServicePresenter implements ServiceContract.ServicePresenter {

    /**
     * Weak so a request still in flight does not keep the screen alive; a cleared reference turns
     * each callback into a no-op.
     */
    private WeakReference<ServiceContract.ServiceView> serviceViewWeakReference;
    private WeakReference<AddMoreContract.AddMoreView> addMoreViewWeakReference;

    public AddServicePresenter(ServiceContract.ServiceView view, AddMoreContract.AddMoreView addMoreView) {
        this.serviceViewWeakReference = new WeakReference<>(view);
        this.addMoreViewWeakReference = new WeakReference<>(addMoreView);
    }

    @Override
    public void getCategories(Context context, String centerId, String userId) {
        // Each request in this class shows the indicator first and relies on its callbacks to hide
        // it.
        addMoreViewWeakReference.get().showProgress(true);
        RestClient.get().getListOfCategories(centerId, userId).enqueue(new ApiCallback<CategoriesResponseModel>(context) {
            @Override
            protected void onSuccess(CategoriesResponseModel response) {
                if (serviceViewWeakReference.get() != null) {
                    addMoreViewWeakReference.get().showProgress(false);
                    // With no categories the indicator is hidden but the view is not told, so it
                    // keeps its prior content.
                    if (response != null && response.getCategories() != null && response.getCategories().size() > 0) {
                        serviceViewWeakReference.get().updateUiWithCategoriesList(response);
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (serviceViewWeakReference.get() != null) {
                    addMoreViewWeakReference.get().showProgress(false);
                    serviceViewWeakReference.get().onApiFailure();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (serviceViewWeakReference.get() != null) {
                    addMoreViewWeakReference.get().showProgress(false);
                    serviceViewWeakReference.get().onApiFailure();
                }
            }
        });
    }

    @Override
    public void getServicesForACategory(Context context, String centerId, String userId, final Category category) {
        addMoreViewWeakReference.get().showProgress(true);
        // Besides the category id, the request adds the current guest's id and the appointment
        // date string read from AppointmentBaseActivity.
        RestClient.get().getListOfServicesNew(centerId, userId, category.getId(), AppointmentBaseActivity.getGuest().getId(), AppointmentBaseActivity.getAppointmentDateString()).enqueue(new ApiCallback<ServicesResponseModel>(context) {
            @Override
            protected void onSuccess(ServicesResponseModel response) {

                // An empty service list goes to noServiceListFound, while a non-empty or null list
                // goes to updateUiWithServicesList together with the captured category.
                if (serviceViewWeakReference.get() != null && response.getServices() != null && response.getServices().isEmpty()) {
                    addMoreViewWeakReference.get().showProgress(false);

                    serviceViewWeakReference.get().noServiceListFound();

                } else if (serviceViewWeakReference.get() != null) {
                    addMoreViewWeakReference.get().showProgress(false);

                    serviceViewWeakReference.get().updateUiWithServicesList(response, category);
                }

            }

            @Override
            protected void onApiError(APIError error) {
                if (serviceViewWeakReference.get() != null) {
                    addMoreViewWeakReference.get().showProgress(false);
                    serviceViewWeakReference.get().onApiFailure();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (serviceViewWeakReference.get() != null) {
                    addMoreViewWeakReference.get().showProgress(false);
                    serviceViewWeakReference.get().onApiFailure();
                }
            }
        });
    }

    @Override
    public void getServicesForSearchString(Context context, String centerId, String userId, String searchText) {
        addMoreViewWeakReference.get().showProgress(true);
        // Server-side search scoped to the same guest and appointment date as the category request
        // above.
        RestClient.get().getListOfServicesOnSearchUNew(centerId, userId, searchText, AppointmentBaseActivity.getGuest().getId(), AppointmentBaseActivity.getAppointmentDateString()).enqueue(new ApiCallback<ServicesResponseModel>(context) {
            @Override
            protected void onSuccess(ServicesResponseModel response) {
                Trace.d("Search success");
                if (serviceViewWeakReference.get() != null) {
                    addMoreViewWeakReference.get().showProgress(false);
                    // A null or empty service list counts as a search failure, as do both error
                    // callbacks, so the view has one path for nothing to show.
                    if (response.getServices() != null && response.getServices().size() > 0) {
                        serviceViewWeakReference.get().updateUiWithServicesListFromSearch(response);
                    } else {
                        serviceViewWeakReference.get().onServiceSearchFailure();

                    }
                }

            }

            @Override
            protected void onApiError(APIError error) {
                if (serviceViewWeakReference.get() != null) {
                    addMoreViewWeakReference.get().showProgress(false);
                    serviceViewWeakReference.get().onServiceSearchFailure();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (serviceViewWeakReference.get() != null) {
                    addMoreViewWeakReference.get().showProgress(false);
                    serviceViewWeakReference.get().onServiceSearchFailure();
                }
            }
        });
    }

    @Override
    public void getAvailableTimesForAService(Context context, final String centerId, final String timeZoneString, AvailableTimeRequestModel requestModel) {
        addMoreViewWeakReference.get().showProgress(true);
        // The time zone string is captured for use once the response arrives; the request model is
        // sent as given.
        RestClient.get().getAvailableTimesForAService(centerId, requestModel).enqueue(new ApiCallback<AvailabilityResponseModel>(context) {
            @Override
            protected void onSuccess(AvailabilityResponseModel availability) {
                if (serviceViewWeakReference.get() != null) {
                    if (availability.getOpenSlots() != null && !availability.getOpenSlots().isEmpty()) {
                        // Slots are in minutes; shift them by the time zone offset in minutes
                        final int offsentInSeconds = Utilities.getTimeMillisOffset(timeZoneString) / 60000;
                        List<Integer> openSlots = new ArrayList<>();
                        for (Integer seconds : availability.getOpenSlots()) {
                            // For example, an offset of -18000000 gives -300, so a slot of 540
                            // becomes 240 and is kept, while a slot of 200 becomes -100 and is
                            // dropped.
                            Integer offsetSeconds = seconds + offsentInSeconds;
                            // Only results from 1 to 1440 are kept, so a shifted slot of exactly
                            // 0, one before the start of the day, or one past midnight into the
                            // next day is discarded.
                            if (offsetSeconds > 0 && offsetSeconds <= 24 * 60) { // 24 * 60 is number of minutes in a day
                                openSlots.add(offsetSeconds);
                            }
                        }
                        // The open slots are replaced by the shifted, filtered list, which may now
                        // be empty. The view still gets onGetAvailableTimesSuccess in that case,
                        // because the emptiness test ran on the unshifted list.
                        availability.setOpenSlots(openSlots);
                        // Booked slots get the same shift and range filter; when there are none,
                        // the list from the response is left as it was.
                        if (availability.getGuestBookedSlots() != null && availability.getGuestBookedSlots().size() > 0) {
                            List<Integer> guestBookedSlots = new ArrayList<>(availability.getGuestBookedSlots().size());
                            for (Integer seconds : availability.getGuestBookedSlots()) {
                                Integer offsetSeconds = seconds + offsentInSeconds;
                                if (offsetSeconds > 0 && offsetSeconds <= 24 * 60) { // 24 * 60 is number of minutes in a day
                                    guestBookedSlots.add(offsetSeconds);
                                }
                            }
                            availability.setGuestBookedSlots(guestBookedSlots);
                        }
                        availability.setOpenSlots(openSlots);
                        addMoreViewWeakReference.get().showProgress(false);
                        serviceViewWeakReference.get().onGetAvailableTimesSuccess(availability);
                    } else {
                        addMoreViewWeakReference.get().showProgress(false);
                        serviceViewWeakReference.get().noAvailableTimes();
                    }
                }
            }

            // On either error only the indicator is hidden; the service view gets no failure call
            // from this request.
            @Override
            protected void onApiError(APIError error) {
                if (serviceViewWeakReference.get() != null) {
                    addMoreViewWeakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (serviceViewWeakReference.get() != null) {
                    addMoreViewWeakReference.get().showProgress(false);
                }
            }
        });
    }
}
