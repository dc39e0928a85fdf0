/*
 * Sends booking requests through ApiClient2 and reports each outcome to a PaymentFormView held
 * only by a weak reference. Each public method works the same way: it turns progress on, builds
 * one Retrofit call, and enqueues it with a BaseCallback whose three overrides turn progress off
 * and pick a view method. Thrown errors and API errors share one fallback view method per request,
 * while success picks one or two view methods, sometimes based on a flag in the response. The
 * methods share no state besides viewRef, so they can be called in any order, and each completion
 * turns progress off on its own, whether or not other requests are still pending.
 */
package app.presenter3;

import android.content.Context;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.PaymentFormView;
import com.cytevik.mpos.model.CategoryResponse;
import com.cytevik.mpos.model.EquipmentsResponse;
import com.cytevik.mpos.model.RoomsResponse;
import com.cytevik.mpos.model.ServiceDetailResponse;
import com.cytevik.mpos.model.ServiceDetailsPrices;
import com.cytevik.mpos.model.ServicePricesResponse;
import com.cytevik.mpos.model.ServiceUpdateResponse;
import com.cytevik.mpos.model.Therapist;
import com.cytevik.mpos.model.TherapistListResponse;
import com.cytevik.mpos.screens.bookingwizard.booking.BookingBaseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import retrofit2.Call;

public class BookingPresenter3 extends BasePresenter {

    /**
     * Weak so the presenter does not keep the view alive; get() returns null once the view has
     * been collected, which is why every callback checks it before touching the view.
     */
    private WeakReference<PaymentFormView> viewRef;

    /**
     * The same view is handed to BasePresenter and also kept here as a weak reference, which is
     * the one the callbacks read.
     */
    public BookingPresenter3(PaymentFormView view) {
        super(view);
        viewRef = new WeakReference<>(view);
    }

    /**
     * Sends the chosen services to createService for the center. Only a response whose
     * isServiceAdded is true leads to showFormConfirm; a false flag, a thrown error and an API
     * error all end in showFormReset.
     */
    public void confirmBooking(Context context, String centerId, ServiceDetailsPrices services) {

        // Progress is turned on before the request is built, and each of the three outcomes turns
        // it off again, so any new branch must also call showProgress(false) or the indicator
        // stays up.
        viewRef.get().showProgress(true);

        Call<ServiceUpdateResponse> call = ApiClient2.getService().createService(centerId, services);

        call.enqueue(new BaseCallback<ServiceUpdateResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                // A response can arrive after the view has been collected; the null check drops
                // the result in that case.
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showFormReset();
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showFormReset();
                }
            }

            @Override
            protected void onSuccess(ServiceUpdateResponse serviceUpdateResponse) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    // A response that arrived but reports the service as not added is handled the
                    // same way as a failure.
                    if (serviceUpdateResponse.isServiceAdded()) {
                        viewRef.get().showFormConfirm();
                    } else {
                        viewRef.get().showFormReset();
                    }
                }
            }
        });
    }

    /**
     * Requests child service categories for the center, guest and service. Whether serviceId was
     * null picks which form is shown, and isService is only passed through to the view.
     */
    public void loadServices(Context context, String centerId, String guestId, String serviceId, boolean isService) {

        viewRef.get().showProgress(true);

        Call<CategoryResponse> call = ApiClient2.getService().getChildServiceCategories(centerId, guestId, serviceId);

        call.enqueue(new BaseCallback<CategoryResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showFormLoading();
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showFormLoading();
                }
            }

            @Override
            protected void onSuccess(CategoryResponse categoryResponse) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    // A null response, a null list or an empty list only turns progress off, and
                    // no form is shown; for example, a response holding zero categories leaves the
                    // view as it was apart from the progress indicator.
                    if (categoryResponse != null && categoryResponse.getCategories() != null && categoryResponse.getCategories().size() > 0) {

                        // serviceId is the parameter captured when loadServices was called. Null
                        // selects showFormPrice, and any other value selects showFormService.
                        if (serviceId == null) {
                            viewRef.get().showFormPrice(categoryResponse);
                        } else {
                            viewRef.get().showFormService(categoryResponse, isService);
                        }
                    }
                }
            }
        });
    }

    /**
     * Asks getServiceTherapists for the service and guest. The therapists list is not sent with
     * the request; on success it is handed back to showFormItems together with the response and
     * serviceId, and failures end in showFormDone.
     */
    public void updateGuests(Context context, String centerId, String serviceId, String guestId, ArrayList<Therapist> therapists) {

        viewRef.get().showProgress(true);

        Call<TherapistListResponse> call = ApiClient2.getService().getServiceTherapists(centerId, serviceId, guestId);

        call.enqueue(new BaseCallback<TherapistListResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showFormDone();
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showFormDone();
                }
            }

            @Override
            protected void onSuccess(TherapistListResponse therapistListResponse) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showFormItems(therapistListResponse, therapists, serviceId);
                }
            }
        });
    }

    /**
     * Fetches details from getServiceAdmin for the center and employeeId. On success the whole
     * response goes to showFormCard without any field checks, and failures call onFormStart.
     */
    public void loadEmployee(Context context, String centerId, String employeeId) {

        viewRef.get().showProgress(true);

        Call<ServiceDetailResponse> call = ApiClient2.getService().getServiceAdmin(centerId, employeeId);

        call.enqueue(new BaseCallback<ServiceDetailResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onFormStart();
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onFormStart();
                }
            }

            @Override
            protected void onSuccess(ServiceDetailResponse serviceDetailResponse) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showFormCard(serviceDetailResponse);
                }
            }
        });
    }

    /**
     * Requests equipment from getServiceEquipments. On success formUri is passed back together
     * with the response, so the view receives the same value it asked with, and failures end in
     * showFormTotal.
     */
    public void loadInvoice(Context context, String centerId, String formUri, String serviceType) {

        viewRef.get().showProgress(true);

        Call<EquipmentsResponse> call = ApiClient2.getService().getServiceEquipments(centerId, formUri, serviceType);

        call.enqueue(new BaseCallback<EquipmentsResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showFormTotal();
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showFormTotal();
                }
            }

            @Override
            protected void onSuccess(EquipmentsResponse equipmentsResponse) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showFormReport(equipmentsResponse, formUri);
                }
            }
        });
    }

    /**
     * Requests prices from getServicePrices for a prepaid card. On success the response and
     * prepaidCardId go to showFormDetail, and failures end in showFormError.
     */
    public void loadPricing(Context context, String centerId, String prepaidCardId) {

        viewRef.get().showProgress(true);

        Call<ServicePricesResponse> call = ApiClient2.getService().getServicePrices(centerId, prepaidCardId);

        call.enqueue(new BaseCallback<ServicePricesResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showFormError();
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showFormError();
                }
            }

            @Override
            protected void onSuccess(ServicePricesResponse servicePricesResponse) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showFormDetail(servicePricesResponse, prepaidCardId);
                }
            }
        });
    }

    /**
     * Requests rooms from getServiceAdminRooms for a check-in date and appointment. On success the
     * response and checkInDate go to showFormAmount, and failures end in showFormEmpty.
     */
    public void loadAppointment(Context context, String centerId, String checkInDate, String appointmentId) {

        viewRef.get().showProgress(true);

        Call<RoomsResponse> call = ApiClient2.getService().getServiceAdminRooms(centerId, checkInDate, appointmentId);

        call.enqueue(new BaseCallback<RoomsResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showFormEmpty();
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showFormEmpty();
                }
            }

            @Override
            protected void onSuccess(RoomsResponse roomsResponse) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showFormAmount(roomsResponse, checkInDate);
                }
            }
        });
    }

    /**
     * Requests the therapists for a service, passing null for four of the filter arguments. On
     * success the list goes to showFormOption, and failures end in showFormSaved.
     */
    public void loadBookingSummary(Context context, String centerId, String serviceId) {

        viewRef.get().showProgress(true);

        // getId() is called directly on BookingBaseActivity.getPaymentInfo(), so that payment info
        // must already be set before this method runs. The id is read once, when the call is
        // built, so a later change to it does not affect this request.
        Call<TherapistListResponse> call = ApiClient2.getService().getTherapistsForAppointment(centerId, null, serviceId, null, null, null, BookingBaseActivity.getPaymentInfo().getId());

        call.enqueue(new BaseCallback<TherapistListResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showFormSaved();
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showFormSaved();
                }
            }

            @Override
            protected void onSuccess(TherapistListResponse therapistListResponse) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showFormOption(therapistListResponse);
                }
            }
        });
    }

    /**
     * Sends updated services for a guest to updateServiceAdmin. The flag checked here is
     * isServiceUpdated rather than isServiceAdded: true shows showFormNotice, and false, thrown
     * errors and API errors all show showFormSummary.
     */
    public void changeBooking(Context context, String centerId, String guestId, ServiceDetailsPrices services) {

        viewRef.get().showProgress(true);

        Call<ServiceUpdateResponse> call = ApiClient2.getService().updateServiceAdmin(centerId, guestId, services);

        call.enqueue(new BaseCallback<ServiceUpdateResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showFormSummary();
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showFormSummary();
                }
            }

            @Override
            protected void onSuccess(ServiceUpdateResponse response) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    if (response.isServiceUpdated()) {
                        viewRef.get().showFormNotice();
                    } else {
                        viewRef.get().showFormSummary();
                    }
                }
            }
        });
    }
}
