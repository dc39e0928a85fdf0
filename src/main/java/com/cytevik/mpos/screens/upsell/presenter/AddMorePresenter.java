/*
 * Runs the add-more screen's network work. Each public method enqueues one RestClient request and
 * reports the outcome to the add-more view, held through a weak reference. Callbacks return
 * silently when the view has been collected, and every error callback also skips a view that
 * reports itself finished. Invoice update and creation show progress before the request and hide
 * it in each outcome they handle. The employee list is also cached in AppGlobals. API errors and
 * thrown exceptions are handled alike, with either the generic failure or the message they carry.
 */
package com.cytevik.mpos.screens.upsell.presenter;

import android.content.Context;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.EmployeeListModel;
import com.cytevik.mpos.model.modelnew.AddInvoiceRequestModel;
import com.cytevik.mpos.model.modelnew.AddInvoiceResponseModel;
import com.cytevik.mpos.model.modelnew.CheckoutResponseModel;
import com.cytevik.mpos.model.modelnew.TherapistSearch;
import com.cytevik.mpos.model.modelnew.UpdateInvoiceRequestModel;
import com.cytevik.mpos.model.modelnew.UpdateInvoiceResponse;
import com.cytevik.mpos.model.v2invoices.AppointmentGroupResponseModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.screens.bookingwizard.booking.AppointmentBaseActivity;
import com.cytevik.mpos.screens.upsell.contract.AddMoreContract;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.Utilities;

import java.lang.ref.WeakReference;
import java.util.Calendar;

public class AddMorePresenter implements AddMoreContract.Presenter {
    /**
     * A weak reference, so a pending request does not hold the screen in memory; callbacks check
     * it for null before use.
     */
    private WeakReference<AddMoreContract.AddMoreView> addMoreViewReference;

    public AddMorePresenter(AddMoreContract.AddMoreView addMoreView) {
        this.addMoreViewReference = new WeakReference<>(addMoreView);
    }

    @Override
    public void callInvoiceCheckout(Context context, String mCenterId, String mInvoiceId) {
        // Fetches the appointment group tied to the invoice, which is then turned into the
        // checkout model the view expects.
        RestClient.get().getAppointmentGroupDetailsByInvoiceId(mCenterId, mInvoiceId).enqueue(new ApiCallback<AppointmentGroupResponseModel>(context) {
            @Override
            protected void onSuccess(AppointmentGroupResponseModel appointmentGroupResponseModel) {
                if (addMoreViewReference.get() != null) {
                    // Appointment details decide success. With them, the response is converted
                    // through Utilities.convertObj. Without them, the server's error message is
                    // shown if there is one, otherwise the generic failure.
                    if (appointmentGroupResponseModel != null && appointmentGroupResponseModel.getAppointmentDetails() != null) {
                        CheckoutResponseModel checkoutResponseModel = Utilities.convertObj(CheckoutResponseModel.class, appointmentGroupResponseModel);
                        addMoreViewReference.get().getCheckoutResponseModel(checkoutResponseModel);
                    } else {
                        if (appointmentGroupResponseModel != null && appointmentGroupResponseModel.getError() != null) {
                            addMoreViewReference.get().onApiFailure(appointmentGroupResponseModel.getError().getMessage());
                        } else {
                            addMoreViewReference.get().onApiFailure();
                        }
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (addMoreViewReference.get() != null && !addMoreViewReference.get().isFinished()) {
                    // The error details are discarded, and the view gets the generic failure.
                    addMoreViewReference.get().onApiFailure();
                    addMoreViewReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable e) {
                if (addMoreViewReference.get() != null && !addMoreViewReference.get().isFinished()) {
                    addMoreViewReference.get().onApiFailure();
                    addMoreViewReference.get().showProgress(false);
                }
            }
        });
    }

    @Override
    public void callTherapists(Context context, String mCenterId, String searchText, int pageNumber, int pageSize) {
        // The guest id comes from the static AppointmentBaseActivity.getGuest(), so a guest must
        // already be set there before this is called.
        RestClient.get().getTherapist(mCenterId, searchText, pageNumber, pageSize, AppointmentBaseActivity.getGuest().getId())
                .enqueue(new ApiCallback<TherapistSearch>(context) {
                    @Override
                    protected void onSuccess(TherapistSearch therapistSearch) {
                        // A null response or a null therapist list is dropped: the view gets
                        // neither a result nor a failure.
                        if (addMoreViewReference.get() != null && therapistSearch != null && therapistSearch.getTherapists() != null) {
                            addMoreViewReference.get().onTherapistsSearchResponse(therapistSearch);
                        }
                    }

                    @Override
                    protected void onApiError(APIError error) {
                        // Search failures are reported only through the generic callback.
                        if (addMoreViewReference.get() != null && !addMoreViewReference.get().isFinished()) {
                            addMoreViewReference.get().onApiFailure();
                        }

                    }

                    @Override
                    protected void onApiError(Throwable e) {
                        if (addMoreViewReference.get() != null && !addMoreViewReference.get().isFinished()) {
                            addMoreViewReference.get().onApiFailure();
                        }
                    }
                });

    }

    @Override
    public void getEmployeeList(Context context, String mCenterId, String mGuestId) {
        // Builds the start of today in local time. Hour, minute and second are zeroed while
        // milliseconds are left as they are, and the format pattern leaves them out anyway.
        Calendar todayDateCal = DateUtils.getNowCalendar();
        todayDateCal.set(todayDateCal.get(Calendar.YEAR), todayDateCal.get(Calendar.MONTH), todayDateCal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // The pattern has no zone suffix, so the string does not itself say which zone it is in.
        String todayDate = Utilities.getUTCStringFromLocalCalendar(todayDateCal, "yyyy-MM-dd'T'HH:mm:ss", null);

        RestClient.get().getEmployeeList(mCenterId, mGuestId, todayDate).enqueue(new ApiCallback<EmployeeListModel>(context) {
            @Override
            protected void onSuccess(EmployeeListModel employeeListModel) {

                // This success handler also skips a view that reports itself finished.
                if (addMoreViewReference.get() != null && !addMoreViewReference.get().isFinished()) {
                    // An error counts only when it has a message. An error object whose message is
                    // null falls through to the success branch.
                    if (employeeListModel.getError() != null && employeeListModel.getError().getMessage() != null) {
                        addMoreViewReference.get().onGetEmployeesFailed(employeeListModel.getError());
                    } else {
                        // The list is stored in AppGlobals before the view is told, so anything
                        // reached from onGetEmployeesSuccess can already read it there.
                        AppGlobals.getInstance().setEmployees(employeeListModel.getEmployees());
                        addMoreViewReference.get().onGetEmployeesSuccess(employeeListModel.getEmployees());

                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (addMoreViewReference.get() != null && !addMoreViewReference.get().isFinished()) {
                    addMoreViewReference.get().onApiFailure();
                }
            }

            @Override
            protected void onApiError(Throwable error) {
                if (addMoreViewReference.get() != null && !addMoreViewReference.get().isFinished()) {
                    addMoreViewReference.get().onApiFailure();
                }
            }
        });
    }

    @Override
    public void callUpdateInvoice(Context context, String mCenterId, UpdateInvoiceRequestModel updateInvoiceRequestModel) {
        // Progress is shown before the call, and each outcome below turns it off while the view is
        // still present.
        addMoreViewReference.get().showProgress(true);
        RestClient.get().updateInvoiceV2(mCenterId, updateInvoiceRequestModel).enqueue(new ApiCallback<UpdateInvoiceResponse>(context) {
            @Override
            protected void onSuccess(UpdateInvoiceResponse updateInvoiceResponse) {
                if (addMoreViewReference.get() != null) {
                    addMoreViewReference.get().showProgress(false);
                    // getIsUpdated is a Boolean, and null counts as not updated. The failure
                    // branch then reads the message from the response's error object when present;
                    // otherwise the generic failure is used.
                    if (updateInvoiceResponse.getIsUpdated() != null && updateInvoiceResponse.getIsUpdated()) {
                        addMoreViewReference.get().getUpdateInvoiceResponseModel(updateInvoiceResponse);
                    } else if (updateInvoiceResponse.getError() != null) {
                        addMoreViewReference.get().onApiFailure(updateInvoiceResponse.getError().getMessage());
                    } else {
                        addMoreViewReference.get().onApiFailure();
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (addMoreViewReference.get() != null && !addMoreViewReference.get().isFinished()) {
                    addMoreViewReference.get().showProgress(false);
                    // Here the failure carries the error's own message instead of using the
                    // generic variant.
                    addMoreViewReference.get().onApiFailure(error.getMessage());
                }
            }

            @Override
            protected void onApiError(Throwable e) {
                if (addMoreViewReference.get() != null && !addMoreViewReference.get().isFinished()) {
                    addMoreViewReference.get().showProgress(false);
                    // The exception's message is passed on, and it can be null for an exception
                    // created without one.
                    addMoreViewReference.get().onApiFailure(e.getMessage());
                }
            }
        });
    }

    @Override
    public void callAddInvoice(Context context, String mCenterId, AddInvoiceRequestModel addInvoiceRequestModel) {
        // Progress is handled the same way as in callUpdateInvoice.
        addMoreViewReference.get().showProgress(true);
        RestClient.get().addInvoice(mCenterId, addInvoiceRequestModel).enqueue(new ApiCallback<AddInvoiceResponseModel>(context) {
            @Override
            protected void onSuccess(AddInvoiceResponseModel addInvoiceResponseModel) {
                if (addMoreViewReference.get() != null) {
                    addMoreViewReference.get().showProgress(false);
                    // getInvoiceAdded is a Boolean, so a null flag counts as not added. In that
                    // case the progress indicator is cleared and no other view callback runs.
                    if (addInvoiceResponseModel.getInvoiceAdded() != null && addInvoiceResponseModel.getInvoiceAdded()) {
                        addMoreViewReference.get().getAddedInvoiceResponseModel(addInvoiceResponseModel);
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (addMoreViewReference.get() != null && !addMoreViewReference.get().isFinished()) {
                    addMoreViewReference.get().showProgress(false);
                    addMoreViewReference.get().onApiFailure(error.getMessage());
                }
            }

            @Override
            protected void onApiError(Throwable e) {
                if (addMoreViewReference.get() != null && !addMoreViewReference.get().isFinished()) {
                    addMoreViewReference.get().showProgress(false);
                    addMoreViewReference.get().onApiFailure(e.getMessage());
                }
            }
        });
    }
}
