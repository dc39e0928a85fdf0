/*
 * Drives the booking host screen over the network. Each method enqueues one ApiClient2 call, and
 * its BaseCallback reports back to the HostView through onSubmitFailed, onErrorMessage, showError
 * or a success callback for that call. The view is held weakly, and every callback re-reads the
 * reference before using it. submitOrder and verifyCode show progress before the call and hide it
 * in each handler. loadCustomerDetails only hides it, on failure. The employee load also writes
 * its list into the AppSession singleton.
 */
package app.presenter2;

import android.content.Context;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;

import checkout.CheckoutPayload;
import checkout.CheckoutResponse;
import checkout.CheckoutUpdateResponse;
import checkout.GroupInvoiceResponse;
import checkout.InvoiceRequest;
import checkout.TherapistsResponse;

import com.cytevik.mpos.model.EmployeesResponse;
import com.cytevik.mpos.model.v2invoices.GroupInvoiceResult;
import com.cytevik.mpos.screens.bookingwizard.booking.BookingBaseActivity;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.DateUtils;

import wizard.HostView;
import wizard.InvoicePresenter;

import java.lang.ref.WeakReference;
import java.util.Calendar;

import app.session.AppSession;

public class BookingPresenter implements InvoicePresenter {
    /**
     * Weak, so a pending request's callback does not keep the host alive; each handler checks
     * get() against null, and the failure handlers also skip a finished host.
     */
    private WeakReference<HostView> viewRef;

    public BookingPresenter(HostView view) {
        this.viewRef = new WeakReference(view);
    }

    /**
     * Any failure goes to onSubmitFailed. Success is forwarded only when the body and its
     * therapist list are non-null; otherwise the view hears nothing. Progress is not touched here.
     */
    @Override
    public void loadTimeSlots(Context context, String centerId, String guestId, int dayOfWeek, int monthOfYear) {
        // The therapists are filtered by the signed-in user's id.
        ApiClient2.getService().getTherapists(centerId, guestId, dayOfWeek, monthOfYear, BookingBaseActivity.getLoggedInUserId()).enqueue(new BaseCallback<TherapistsResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().onSubmitFailed();
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().onSubmitFailed();
                }
            }

            @Override
            protected void onSuccess(TherapistsResponse object) {
                if (viewRef.get() != null && object != null && object.getTherapists() != null) {
                    viewRef.get().onTherapistsLoaded(object);
                }
            }
        });
    }

    /**
     * Requests employees for today's date at midnight, sent as a yyyy-MM-dd'T'HH:mm:ss string.
     */
    @Override
    public void loadBookingHistory(Context context, String guestId, String centerId) {
        Calendar calendar = DateUtils.getNowCalendar();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the date is kept while
        // hour, minute and second become 0; 14:35:20 turns into 00:00:00 of the same day.
        calendar.set(calendar.get(1), calendar.get(2), calendar.get(5), 0, 0, 0);
        String dateString = AppUtils.formatCalendarInZone(calendar, "yyyy-MM-dd'T'HH:mm:ss", null);
        ApiClient2.getService().getEmployees(guestId, centerId, dateString).enqueue(new BaseCallback<EmployeesResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().onSubmitFailed();
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().onSubmitFailed();
                }
            }

            @Override
            protected void onSuccess(EmployeesResponse object) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    // An error object whose message is null still counts as success; only an error
                    // with a non-null message goes to showError.
                    if (object.getError() == null || object.getError().getMessage() == null) {
                        // Stored before the view is notified, so the session already holds the
                        // list when onGuestsLoaded runs.
                        AppSession.getInstance().setEmployees(object.getEmployees());
                        viewRef.get().onGuestsLoaded(object.getEmployees());
                        return;
                    }
                    viewRef.get().showError(object.getError());
                }
            }
        });
    }

    /**
     * Sends the group invoice update for the guest. Network and API failures hide progress and
     * pass their message to onErrorMessage.
     */
    @Override
    public void submitOrder(Context context, String guestId, GroupInvoiceResponse invoiceRequest) {
        viewRef.get().showProgress(true);
        ApiClient2.getService().updateInvoiceV2(guestId, invoiceRequest).enqueue(new BaseCallback<CheckoutUpdateResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onErrorMessage(error.getMessage());
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onErrorMessage(apiError.getMessage());
                }
            }

            @Override
            protected void onSuccess(CheckoutUpdateResponse object) {
                // Success checks only that the view still exists, not whether it is finished.
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    // A null or false update flag is treated as failure. A carried error shows its
                    // message; no error shows the generic failure.
                    if (object.getIsUpdated() == null || !object.getIsUpdated().booleanValue()) {
                        if (object.getError() == null) {
                            viewRef.get().onSubmitFailed();
                        } else {
                            viewRef.get().onErrorMessage(object.getError().getMessage());
                        }
                    } else {
                        viewRef.get().onItemUpdated(object);
                    }
                }
            }
        });
    }

    /**
     * Loads the guest's invoice details for the center. Failures call onSubmitFailed and then hide
     * progress. This method never shows progress, and its success path leaves progress unchanged.
     */
    @Override
    public void loadCustomerDetails(Context context, String guestId, String centerId) {
        ApiClient2.getService().getInvoiceDetailsForPackage(guestId, centerId).enqueue(new BaseCallback<GroupInvoiceResult>(context) {
            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().onSubmitFailed();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().onSubmitFailed();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(GroupInvoiceResult object) {
                if (viewRef.get() != null) {
                    // Missing appointment details count as failure even when a body arrived. With
                    // an error object, its message is shown; with no body or no error,
                    // onSubmitFailed runs.
                    if (object == null || object.getAppointmentDetails() == null) {
                        if (object == null || object.getError() == null) {
                            viewRef.get().onSubmitFailed();
                        }
                        else {
                            viewRef.get().onErrorMessage(object.getError().getErrorMessage());
                        }
                    }
                    else {
                        // The result reaches onInvoiceLoaded only after AppUtils.convertViaJson
                        // turns it into a CheckoutPayload.
                        viewRef.get().onInvoiceLoaded(AppUtils.convertViaJson(CheckoutPayload.class, object));
                    }
                }
            }
        });
    }

    /**
     * Posts a new invoice for the customer, with progress shown until a reply arrives; failures
     * pass their message to onErrorMessage.
     */
    @Override
    public void verifyCode(Context context, String customerId, InvoiceRequest orderRequest) {
        viewRef.get().showProgress(true);
        ApiClient2.getService().addInvoice(customerId, orderRequest).enqueue(new BaseCallback<CheckoutResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onErrorMessage(error.getMessage());
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onErrorMessage(apiError.getMessage());
                }
            }

            @Override
            protected void onSuccess(CheckoutResponse object) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    // Only a true isInvoiceAdded reaches onInvoiceAdded; null or false just hides
                    // progress and sends the view no message.
                    if (object.getIsInvoiceAdded() != null && object.getIsInvoiceAdded().booleanValue()) {
                        viewRef.get().onInvoiceAdded(object);
                    }
                }
            }
        });
    }
}
