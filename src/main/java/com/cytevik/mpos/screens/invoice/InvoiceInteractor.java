/*
 * Drives the checkout screen's network work: available time slots, booking details, staff lists,
 * item deletion, employees, invoice updates, cancellation reasons and group results. Each public
 * method shows progress, queues one request, and in its callbacks hides progress and calls one
 * view method, looking up the weakly held view again each time. Some callbacks also check that the
 * view has not finished, others only that it exists. Employees and reasons are copied into the app
 * session before they are shown. The locked flag is separate state that these requests do not
 * read.
 */
package com.cytevik.mpos.screens.invoice;

import android.content.Context;
import android.widget.Toast;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.CancellationReason;
import com.cytevik.mpos.model.EmployeesResponse;
import com.cytevik.mpos.model.InvoiceItemDeleteResponse;
import com.cytevik.mpos.model.SlotAvailability;
import com.cytevik.mpos.model.ValidationResponse2;
import com.cytevik.mpos.model.enums.CancelReasonAction;
import com.cytevik.mpos.model.enums.ReasonObjectType;
import com.cytevik.mpos.model.v2invoices.GroupInvoiceResult;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.screens.bookingwizard.booking.BookingBaseActivity;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.DateUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import checkout.AppointmentGroupRequest;
import checkout.CheckoutPayload;
import checkout.CheckoutUpdateResponse;
import checkout.GroupInvoiceResponse;
import checkout.TherapistsResponse;
import app.contract.ApiPresenter;
import contract.CheckoutView;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.session.AppSession;

class InvoiceInteractor implements ApiPresenter {
    /**
     * Weak so a queued request does not keep the screen alive; every callback checks for null
     * before use.
     */
    private WeakReference<CheckoutView> viewRef;
    /**
     * Set while this user holds control of the invoice (the screen's lock); cleared by the
     * password release.
     */
    private boolean locked;

    InvoiceInteractor(CheckoutView view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * lock, unlock and isLocked only set and read the flag; nothing here checks it before a
     * request.
     */
    void lock() {
        locked = true;
    }

    void unlock() {
        locked = false;
    }

    boolean isLocked() {
        return locked;
    }

    /**
     * The view must be present when called, as the first progress call has no null check.
     */
    @Override
    public void submitRequest(Context context, String centerId, final String timezoneId, AppointmentGroupRequest request) {
        viewRef.get().showProgress(true);
        ApiClient2.getService().fetchAvailableTimes(centerId, request).enqueue(new BaseCallback<SlotAvailability>(context) {

            @Override
            protected void onError(Throwable e) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showLoadFailure();
                }
            }

            @Override
            protected void onApiError(ApiError a_) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showLoadFailure();
                }
            }

            @Override
            protected void onSuccess(SlotAvailability response) {
                if (viewRef.get() != null) {
                    // Null or empty open slots go to showNoData; if slots exist but all fall
                    // outside the day after shifting, showSlots still runs with an empty list.
                    if (response.getOpenSlots() != null && !response.getOpenSlots().isEmpty()) {
                        // Shift slot minutes by the time zone offset and keep those within the day
                        final int offset = CommonUtils.getTimeZoneOffset(timezoneId) / 60000;
                        List<Integer> shiftedTimeList = new ArrayList<>();
                        for (Integer time : response.getOpenSlots()) {
                            time += offset;
                            // Kept values lie in 1..1440; a slot landing exactly on 0 is dropped
                            // but one on 1440 is kept.
                            if (time > 0 && time <= ((24 * 60))) {
                                shiftedTimeList.add(time);
                            }
                        }

                        response.setOpenSlots(shiftedTimeList);

                        // Booked slots get the same offset and range rule, but only when the list
                        // is non-empty; otherwise they are left as the server sent them.
                        if (response.getGuestBookedSlots() != null && response.getGuestBookedSlots().size() > 0) {
                            List<Integer> shiftedTimes = new ArrayList<>(response.getGuestBookedSlots().size());
                            for (Integer time : response.getGuestBookedSlots()) {
                                time += offset;
                                if (time > 0 && time <= ((24 * 60))) {
                                    shiftedTimes.add(time);
                                }
                            }

                            response.setGuestBookedSlots(shiftedTimes);
                        }

                        response.setOpenSlots(shiftedTimeList);
                        viewRef.get().showProgress(false);
                        viewRef.get().showSlots(response);
                    } else {
                        viewRef.get().showProgress(false);
                        viewRef.get().showNoData();
                    }
                }
            }
        });
    }

    /**
     * Asks for the invoice details of a center on the given date and hands the screen a checkout
     * payload built from them.
     */
    @Override
    public void loadBookings(Context context, String centerId, String date) {
        viewRef.get().showProgress(true);

        ApiClient2.getService().getInvoiceDetailsForPackage(centerId, date).enqueue(new BaseCallback<GroupInvoiceResult>(context) {

            @Override
            protected void onError(Throwable e) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showError(e.getMessage());
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError a_) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showError(a_.getMessage());
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(GroupInvoiceResult response) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showProgress(false);
                    // A reply with no error but no appointment details is shown as an error with a
                    // null message.
                    if (response.getError() == null) {
                        if (response.getAppointmentDetails() == null) {
                            viewRef.get().showError(null);
                        } else {
                            // The result is turned into the payload's type by a JSON round trip,
                            // so only fields whose names match carry over.
                            CheckoutPayload payload = CommonUtils.convertViaJson(CheckoutPayload.class, response);
                            viewRef.get().showDetails(payload);
                        }
                    } else {
                        viewRef.get().showError(response.getError().getErrorMessage());
                    }
                }
            }
        });
    }

    @Override
    public void loadAvailability(Context context, String guestId, String centerId, int pageIndex, int pageSize) {
        viewRef.get().showProgress(true);
        // The signed-in user's id is sent with the paging values.
        ApiClient2.getService().getTherapists(guestId, centerId, pageIndex, pageSize, BookingBaseActivity.getLoggedInUserId()).enqueue(new BaseCallback<TherapistsResponse>(context) {
            @Override
            protected void onError(Throwable e) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showLoadFailure();
                }
            }

            @Override
            protected void onApiError(ApiError a_) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showLoadFailure();
                }
            }

            // A reply with no therapists list hides progress and shows nothing more, so the screen
            // keeps its previous items.
            @Override
            protected void onSuccess(TherapistsResponse response) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    if (response != null && response.getTherapists() != null) {
                        viewRef.get().showItems(response.getTherapists());
                    }
                }
            }
        });
    }

    /**
     * Despite its name, this deletes an invoice item, sending the action id and comments as the
     * cancellation reason.
     */
    @Override
    public void bookAppointment(final Context context, String centerId, final String appointmentId, String guestId, int actionID, String comments) {
        viewRef.get().showProgress(true);
        CancellationReason cancellationReason = new CancellationReason();
        cancellationReason.setReasonId(actionID);
        cancellationReason.setComments(comments);

        ApiClient2.getService().deleteInvoiceItem(centerId, appointmentId, guestId, cancellationReason).enqueue(new BaseCallback<InvoiceItemDeleteResponse>(context) {

            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showEmptyState();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError a_) {
                // The toast uses the context, so it appears even when the view is gone or
                // finished; transport errors in onError show no toast.
                Toast.makeText(context, R.string.oops_something_went_wrong_item_not_deleted,
                        Toast.LENGTH_SHORT).show();
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showEmptyState();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(InvoiceItemDeleteResponse result) {
                Toast.makeText(context, R.string.item_got_deleted_successfully, Toast.LENGTH_SHORT).show();
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    // The deleted item's id is handed to the view so it can identify which entry
                    // went away.
                    viewRef.get().showMessage(appointmentId);
                    viewRef.get().showProgress(false);
                }
            }

        });
    }

    @Override
    public void loadServices(Context context, String guestID, String centerID) {
        viewRef.get().showProgress(true);
        // Start time is midnight today: year, month and day are kept and hour, minute and second
        // set to 0, so a call at 14:35 sends that day's 00:00:00; milliseconds are not reset but
        // the pattern prints no fraction.
        Calendar startTime = DateUtils.getNowCalendar();
        startTime.set(startTime.get(Calendar.YEAR), startTime.get(Calendar.MONTH), startTime.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        final String timeStr = CommonUtils.formatCalendarInZone(startTime, "yyyy-MM-dd'T'HH:mm:ss", null);

        ApiClient2.getService().getEmployees(guestID, centerID, timeStr).enqueue(new BaseCallback<EmployeesResponse>(context) {

            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showLoadFailure();
                }
            }

            @Override
            protected void onApiError(ApiError a_) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showLoadFailure();
                }
            }

            @Override
            protected void onSuccess(EmployeesResponse result) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showProgress(false);
                    // Only an error with a non-null message counts as failure; an error object
                    // with a null message falls through to the success branch.
                    if (result.getError() != null && result.getError().getMessage() != null) {
                        viewRef.get().showLoadFailure();
                    } else {
                        // The employee list is stored in the session before the screen shows it,
                        // so other screens can read it.
                        AppSession.getInstance().setEmployees(result.getEmployees());
                        viewRef.get().showServices(result.getEmployees());
                    }
                }
            }

        });
    }

    @Override
    public void updateInvoice(Context context, String guestID, Invoice invoice) {
        viewRef.get().showProgress(true);
        // The update endpoint takes a group wrapper, so the single invoice is sent as a
        // one-element list.
        GroupInvoiceResponse invoiceRequest = new GroupInvoiceResponse();
        List<Invoice> invoices = new ArrayList<>();
        invoices.add(invoice);
        invoiceRequest.setInvoices(invoices);

        ApiClient2.getService().updateInvoiceV2(guestID, invoiceRequest).enqueue(new BaseCallback<CheckoutUpdateResponse>(context) {

            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showEmptyState();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError a_) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showEmptyState();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(CheckoutUpdateResponse result) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    // Only the first checkout entry is used; when nothing was updated or the list
                    // is empty, progress is hidden and the screen keeps its current summary.
                    if (result.getIsUpdated() && result.getCheckoutList() != null && result.getCheckoutList().size() > 0) {
                        CheckoutPayload payload = new CheckoutPayload();
                        payload.setInvoice(result.getCheckoutList().get(0).getInvoice());
                        payload.setPaymentOptions(result.getCheckoutList().get(0).getPaymentOptions());
                        viewRef.get().showSummary(payload);
                    }
                    viewRef.get().showProgress(false);
                }
            }

        });
    }

    /**
     * Despite its name, this loads the reasons offered for deleting and cancelling items for this
     * guest.
     */
    @Override
    public void loadCustomer(Context context, String guestID) {
        viewRef.get().showProgress(true);

        ApiClient2.getService().getCancellationReasons(guestID, ReasonObjectType.Deletion.getReasonObjectType(),
                CancelReasonAction.Cancel.getReasonActionType()).enqueue(new BaseCallback<ValidationResponse2>(context) {

            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showLoadFailure();
                }
            }

            @Override
            protected void onApiError(ApiError a_) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showLoadFailure();
                }
            }

            @Override
            protected void onSuccess(ValidationResponse2 result) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    // A null or empty reason list becomes a warning; otherwise the reasons are
                    // stored in the session with setPaymentMethods and then shown through
                    // showStaffList.
                    if (result.getReasons() == null || result.getReasons().size() <= 0) {
                        viewRef.get().showWarning(context.getString(R.string.no_cancellation_reasons_available));
                    } else {
                        AppSession.getInstance().setPaymentMethods(result.getReasons());
                        viewRef.get().showStaffList(result.getReasons());
                    }
                    viewRef.get().showProgress(false);
                }
            }

        });
    }

    /**
     * Calls the same endpoint as loadBookings, passing groupId and reason as its two arguments.
     */
    @Override
    public void cancelAppointment(Context context, String groupId, String reason) {
        viewRef.get().showProgress(true);
        ApiClient2.getService().getInvoiceDetailsForPackage(groupId, reason).enqueue(new BaseCallback<GroupInvoiceResult>(context) {

            @Override
            protected void onError(Throwable error) {
                // Failure reaches the view as showResult(null), so the view must treat null as an
                // error; these callbacks check only that the view exists, not whether it has
                // finished.
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showResult(null);
                }
            }

            @Override
            protected void onApiError(ApiError a_) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showResult(null);
                }
            }

            @Override
            protected void onSuccess(GroupInvoiceResult result) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showResult(result);
                }
            }

        });
    }
}
