/*
 * Drives the invoice screen's server calls and turns their replies into view callbacks. Each
 * public method switches the view's progress on, enqueues one RestClient request, and in the
 * success or error callback hides progress and calls at most one result method. A reply that
 * carries nothing usable may call none. Every callback checks that the weak reference still holds
 * the view before touching it, and most also skip a view that reports itself finished. Employees
 * and cancellation reasons are stored in AppGlobals before the view hears of them, and a
 * successful item deletion hands control back to the view to reload the invoice by id.
 */
package com.cytevik.mpos.screens.invoice;

import android.content.Context;
import android.widget.Toast;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.AvailabilityResponseModel;
import com.cytevik.mpos.model.EmployeeListModel;
import com.cytevik.mpos.model.InvoiceItemDeleteRequest;
import com.cytevik.mpos.model.InvoiceItemDeleteResponse;
import com.cytevik.mpos.model.ReasonResponse;
import com.cytevik.mpos.model.enums.ReasonActionType;
import com.cytevik.mpos.model.enums.ReasonObjectType;
import com.cytevik.mpos.model.modelnew.AvailableTimeRequestModel;
import com.cytevik.mpos.model.modelnew.CheckoutResponseModel;
import com.cytevik.mpos.model.modelnew.TherapistSearch;
import com.cytevik.mpos.model.modelnew.UpdateInvoiceRequestModel;
import com.cytevik.mpos.model.modelnew.UpdateInvoiceResponse;
import com.cytevik.mpos.model.v2invoices.AppointmentGroupResponseModel;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.screens.bookingwizard.booking.AppointmentBaseActivity;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.Utilities;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class InvoicePresenter implements InvoiceContract.Presenter {

    /**
     * Held weakly so a pending request does not keep a closed screen alive; each callback re-reads
     * it and stops when it has been cleared.
     */
    private WeakReference<InvoiceContract.View> viewWF;

    InvoicePresenter(InvoiceContract.View view) {
        this.viewWF = new WeakReference<>(view);
    }

    /**
     * Loads the appointment group linked to the invoice and converts the whole reply into a
     * CheckoutResponseModel for the view. A reply with no error but null appointment details fails
     * with a null message, and a reply with an error passes that error's message on.
     */
    @Override
    public void checkout(Context context, String centerId, String invoiceId) {
        viewWF.get().showProgress(true);

        RestClient.get().getAppointmentGroupDetailsByInvoiceId(centerId, invoiceId).enqueue(new ApiCallback<AppointmentGroupResponseModel>(context) {
            @Override
            protected void onSuccess(AppointmentGroupResponseModel appointmentGroupResponseModel) {
                if (viewWF.get() != null && !viewWF.get().isFinished()) {
                    viewWF.get().showProgress(false);
                    if (appointmentGroupResponseModel.getError() == null) {
                        if (appointmentGroupResponseModel.getAppointmentDetails() == null) {
                            viewWF.get().onCheckoutFailure(null);
                        } else {
                            viewWF.get().onCheckoutSuccess(Utilities.convertObj(CheckoutResponseModel.class, appointmentGroupResponseModel));
                        }
                    } else {
                        viewWF.get().onCheckoutFailure(appointmentGroupResponseModel.getError().getMessage());
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                // In the error paths the failure is reported before progress is hidden, the
                // reverse of the order used on success.
                if (viewWF.get() != null && !viewWF.get().isFinished()) {
                    viewWF.get().onCheckoutFailure(error.getMessage());
                    viewWF.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable error) {
                if (viewWF.get() != null && !viewWF.get().isFinished()) {
                    viewWF.get().onCheckoutFailure(error.getMessage());
                    viewWF.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Sends the single invoice wrapped as a one-element list in the update request. Only a reply
     * flagged as updated with at least one checkout entry produces onInvoiceUpdateSuccess. Any
     * other successful reply just hides progress, with no result callback.
     */
    @Override
    public void updateInvoice(Context context, String invoiceId, Invoice invoice) {
        viewWF.get().showProgress(true);
        UpdateInvoiceRequestModel updateInvoiceRequestModel = new UpdateInvoiceRequestModel();
        List<Invoice> invoiceList = new ArrayList<>();
        invoiceList.add(invoice);
        updateInvoiceRequestModel.setInvoices(invoiceList);
        RestClient.get().updateInvoiceV2(invoiceId, updateInvoiceRequestModel).enqueue(new ApiCallback<UpdateInvoiceResponse>(context) {
            @Override
            protected void onSuccess(UpdateInvoiceResponse updateInvoiceResponse) {
                if (viewWF.get() != null && !viewWF.get().isFinished()) {
                    if (updateInvoiceResponse.getIsUpdated() && updateInvoiceResponse.getCheckoutList() != null && updateInvoiceResponse.getCheckoutList().size() > 0) {
                        CheckoutResponseModel checkOutResponse = new CheckoutResponseModel();
                        // Only the first checkout entry is read; its invoice and payment options
                        // are copied into a new CheckoutResponseModel, and any further entries are
                        // ignored.
                        checkOutResponse.setInvoice(updateInvoiceResponse.getCheckoutList().get(0).getInvoice());
                        checkOutResponse.setPaymentOptions(updateInvoiceResponse.getCheckoutList().get(0).getPaymentOptions());
                        viewWF.get().onInvoiceUpdateSuccess(checkOutResponse);
                    }
                    viewWF.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (viewWF.get() != null && !viewWF.get().isFinished()) {
                    viewWF.get().onInvoiceUpdateFailure();
                    viewWF.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable error) {
                if (viewWF.get() != null && !viewWF.get().isFinished()) {
                    viewWF.get().onInvoiceUpdateFailure();
                    viewWF.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Requests one page of therapists for the service and center, also passing the id from
     * AppointmentBaseActivity.getGuest(), which is read at the moment of the call.
     */
    @Override
    public void fetchTherapists(Context context, String serviceId, String centerId, int pageNo, int size) {
        viewWF.get().showProgress(true);
        RestClient.get().getTherapist(serviceId, centerId, pageNo, size, AppointmentBaseActivity.getGuest().getId()).enqueue(new ApiCallback<TherapistSearch>(context) {
            @Override
            protected void onSuccess(TherapistSearch therapistSearch) {
                // These callbacks check only that the view still exists, not isFinished, so a
                // finished view that is still referenced still receives them.
                if (viewWF.get() != null) {
                    viewWF.get().showProgress(false);
                    // A null reply or a null therapist list only hides progress; the view gets no
                    // result callback.
                    if (therapistSearch != null && therapistSearch.getTherapists() != null) {
                        viewWF.get().onFetchTherapists(therapistSearch.getTherapists());
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (viewWF.get() != null) {
                    viewWF.get().showProgress(false);
                    viewWF.get().onApiFailure();
                }
            }

            @Override
            protected void onApiError(Throwable error) {
                if (viewWF.get() != null) {
                    viewWF.get().showProgress(false);
                    viewWF.get().onApiFailure();
                }
            }
        });
    }

    /**
     * Fetches the center's employees for targetDate and also sends the start of the current day,
     * formatted by Utilities.getUTCStringFromLocalCalendar with the yyyy-MM-dd'T'HH:mm:ss pattern.
     */
    @Override
    public void fetchEmployees(Context context, String centerId, String targetDate) {

        viewWF.get().showProgress(true);
        Calendar todayCal = DateUtils.getNowCalendar();
        // Keeps today's year, month and day but sets hour, minute and second to zero. Any
        // milliseconds are left as they are, but the pattern does not print them.
        todayCal.set(todayCal.get(Calendar.YEAR), todayCal.get(Calendar.MONTH), todayCal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        String strDate = Utilities.getUTCStringFromLocalCalendar(todayCal, "yyyy-MM-dd'T'HH:mm:ss", null);
        RestClient.get().getEmployeeList(centerId, targetDate, strDate).enqueue(new ApiCallback<EmployeeListModel>(context) {
            @Override
            protected void onSuccess(EmployeeListModel employeeListModel) {
                if (viewWF.get() != null && !viewWF.get().isFinished()) {
                    viewWF.get().showProgress(false);
                    // Only an error carrying a non-null message counts as failure; an error object
                    // with a null message falls through to the success branch.
                    if (employeeListModel.getError() != null && employeeListModel.getError().getMessage() != null) {
                        viewWF.get().onApiFailure();
                    } else {
                        // Stored globally before the view is notified, so AppGlobals already holds
                        // this list when onGetEmployeesSuccess runs.
                        AppGlobals.getInstance().setEmployees(employeeListModel.getEmployees());
                        viewWF.get().onGetEmployeesSuccess(employeeListModel.getEmployees());
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (viewWF.get() != null && !viewWF.get().isFinished()) {
                    viewWF.get().showProgress(false);
                    viewWF.get().onApiFailure();
                }
            }

            @Override
            protected void onApiError(Throwable error) {
                if (viewWF.get() != null && !viewWF.get().isFinished()) {
                    viewWF.get().showProgress(false);
                    viewWF.get().onApiFailure();
                }
            }
        });
    }

    /**
     * Fetches open slots for a service. Each open and guest-booked slot is then shifted by the
     * offset of appointmentTeZoneString, which is divided by 60000 to turn milliseconds into
     * minutes, before the response goes to the view.
     */
    @Override
    public void getAvailableTimesForAService(Context context, String centerId, String appointmentTeZoneString, AvailableTimeRequestModel requestModel) {
        viewWF.get().showProgress(true);
        RestClient.get().getAvailableTimesForAService(centerId, requestModel).enqueue(new ApiCallback<AvailabilityResponseModel>(context) {
            @Override
            protected void onSuccess(AvailabilityResponseModel availabilityResponse) {
                if (viewWF.get() != null) {
                    if (availabilityResponse.getOpenSlots() != null && !availabilityResponse.getOpenSlots().isEmpty()) {
                        // Example: an offset of +330 minutes turns slot 600 into 930, which is
                        // kept. Slot 1200 becomes 1530, which is above 24*60 and is dropped.
                        int offsetMins = Utilities.getTimeMillisOffset(appointmentTeZoneString) / 60000;
                        List<Integer> openSlots = new ArrayList<>();
                        for (Integer openSlot : availabilityResponse.getOpenSlots()) {
                            int slot = openSlot + offsetMins;
                            // Only shifted values from 1 to 1440 are kept; a slot landing on 0 or
                            // below, or past 1440, is discarded.
                            if (slot > 0 && slot <= 24 * 60) {
                                openSlots.add(slot);
                            }
                        }
                        availabilityResponse.setOpenSlots(openSlots);
                        // Guest-booked slots get the same shift and range filter only when the
                        // list is non-empty; a null or empty list is left as received.
                        if (availabilityResponse.getGuestBookedSlots() != null && availabilityResponse.getGuestBookedSlots().size() > 0) {
                            List<Integer> guestOpenSlots = new ArrayList<>(availabilityResponse.getGuestBookedSlots().size());
                            for (Integer guestOpenSlot : availabilityResponse.getGuestBookedSlots()) {
                                int slot = guestOpenSlot + offsetMins;
                                if (slot > 0 && slot <= 24 * 60) {
                                    guestOpenSlots.add(slot);
                                }
                            }
                            availabilityResponse.setGuestBookedSlots(guestOpenSlots);
                        }
                        availabilityResponse.setOpenSlots(openSlots);
                        viewWF.get().showProgress(false);
                        viewWF.get().onGetAvailableTimesSuccess(availabilityResponse);
                    } else {
                        // A null or empty open-slot list goes to noAvailableTimes, even when
                        // guest-booked slots exist.
                        viewWF.get().showProgress(false);
                        viewWF.get().noAvailableTimes();
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (viewWF.get() != null) {
                    viewWF.get().showProgress(false);
                    viewWF.get().onApiFailure();
                }
            }

            @Override
            protected void onApiError(Throwable error) {
                if (viewWF.get() != null) {
                    viewWF.get().showProgress(false);
                    viewWF.get().onApiFailure();
                }
            }
        });
    }

    /**
     * Loads the center's reasons for the Deletion object type and the Cancel action type. A
     * non-empty list is cached in AppGlobals and passed to the view, while a null or empty list is
     * reported as a failure with a fixed message.
     */
    @Override
    public void getCancellationReasons(Context context, String centerId) {
        viewWF.get().showProgress(true);
        RestClient.get().getReasons(centerId, ReasonObjectType.Deletion.getReasonObjectType(),
                ReasonActionType.Cancel.getReasonActionType())
                .enqueue(new ApiCallback<ReasonResponse>(context) {
                    @Override
                    protected void onSuccess(ReasonResponse appointmentReason) {
                        if (viewWF.get() != null && !viewWF.get().isFinished()) {
                            if (appointmentReason.getReasons() != null && appointmentReason.getReasons().size() > 0) {
                                AppGlobals.getInstance().setCancellationReasons(appointmentReason.getReasons());
                                viewWF.get().onGetCancellationReasonsSuccess(appointmentReason.getReasons());
                            } else {
                                viewWF.get().onFailure("No cancellation reasons available");
                            }
                            viewWF.get().showProgress(false);
                        }
                    }

                    @Override
                    protected void onApiError(APIError error) {
                        if (viewWF.get() != null && !viewWF.get().isFinished()) {
                            viewWF.get().onFailure(error.getMessage());
                            viewWF.get().showProgress(false);
                        }
                    }

                    @Override
                    protected void onApiError(Throwable error) {
                        if (viewWF.get() != null && !viewWF.get().isFinished()) {
                            viewWF.get().onFailure(error.getMessage());
                            viewWF.get().showProgress(false);
                        }
                    }
                });
    }

    /**
     * Deletes one invoice item, sending the chosen reason id and comment. The toasts use the
     * passed context and appear even when the view is gone; only the APIError branch shows the
     * failure toast.
     */
    @Override
    public void deleteInvoiceItem(final Context context, String centerId, final String invoiceId, String invoiceItemId, int deletionReasonId, String comment) {
        viewWF.get().showProgress(true);
        InvoiceItemDeleteRequest deleteRequest = new InvoiceItemDeleteRequest();
        deleteRequest.setReasonId(deletionReasonId);
        deleteRequest.setComments(comment);
        RestClient.get().deleteInvoiceItem(centerId, invoiceId, invoiceItemId, deleteRequest).enqueue(new ApiCallback<InvoiceItemDeleteResponse>(context) {
            @Override
            protected void onSuccess(InvoiceItemDeleteResponse invoiceItemDeleteResponse) {
                Toast.makeText(context, "Item got deleted successfully", Toast.LENGTH_SHORT).show();
                if (viewWF.get() != null && !viewWF.get().isFinished()) {
                    // On success the view is asked to reload the invoice by id instead of
                    // receiving the delete response.
                    viewWF.get().updateInvoice(invoiceId);
                    viewWF.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                Toast.makeText(context, "Oops something went wrong item not deleted", Toast.LENGTH_SHORT).show();
                if (viewWF.get() != null && !viewWF.get().isFinished()) {
                    viewWF.get().onInvoiceUpdateFailure();
                    viewWF.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable error) {
                if (viewWF.get() != null && !viewWF.get().isFinished()) {
                    viewWF.get().onInvoiceUpdateFailure();
                    viewWF.get().showProgress(false);
                }
            }
        });
    }
}
