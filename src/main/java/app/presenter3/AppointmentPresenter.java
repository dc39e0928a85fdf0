/*
 * Sends checkout-screen edits to the server: one method posts a guest note, the other rebuilds an
 * invoice into an update request and saves the appointment. Both turn progress on, enqueue a call
 * through ApiClient2 and route the result back to a CheckoutView held only weakly, so callbacks
 * that arrive after the view is collected skip UI work. Network and API failures are handled
 * identically, with progress cleared and the checkout error shown.
 */
package app.presenter3;

import android.content.Context;

import app.analytics.Analytics;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.CheckoutView;

import com.cytevik.mpos.model.AppointmentResponse;
import com.cytevik.mpos.model.ClinicNote;
import com.cytevik.mpos.model.InvoiceRequest;
import com.cytevik.mpos.model.NamedEntry;
import com.cytevik.mpos.model.NoteRequest;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.util.CommonUtils;

import java.lang.ref.WeakReference;

public class AppointmentPresenter extends BasePresenter {
    /**
     * Weak so a pending request does not keep the screen alive; every callback re-reads it and
     * checks for null before use.
     */
    private WeakReference<CheckoutView> viewRef;

    public AppointmentPresenter(CheckoutView view) {
        super(view);
        viewRef = new WeakReference<>(view);
    }

    public void addGuestNotes(Context context, String authToken,
                              final String centerId, String guestId,
                              int noteType, String notes,
                              boolean privateNote, int privacyType) {

        // Called without a null check, so the view must still be reachable when the method starts.
        viewRef.get().showProgress(true);

        NoteRequest request = new NoteRequest();
        // Every note sent from here is flagged as an alert; the caller controls privacy, privacy
        // type, note type and text.
        request.setAlert(true);
        request.setPrivate(privateNote);
        request.setPrivacyType(privacyType);
        request.setNoteType(noteType);
        request.setNotes(notes);

        // The center is sent as a nested entry that carries only its id.
        NamedEntry centerEntry = new NamedEntry();
        centerEntry.setId(centerId);
        request.setCenter(centerEntry);

        ApiClient2.getService().addGuestNote(authToken,
                guestId, request)
                .enqueue(new BaseCallback<ClinicNote>(context) {

                    @Override
                    protected void onError(Throwable throwable) {
                        if (viewRef.get() != null) {
                            viewRef.get().showProgress(false);
                            viewRef.get().showCheckoutError();
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (viewRef.get() != null) {
                            viewRef.get().showProgress(false);
                            viewRef.get().showCheckoutError();
                        }
                    }

                    // Progress is cleared on success as well as on the failure paths.
                    @Override
                    protected void onSuccess(ClinicNote response) {
                        if (viewRef.get() != null) {
                            viewRef.get().showProgress(false);
                            viewRef.get().showPrice(response);
                        }
                        // Sits outside the null check, so the event is tracked even when the
                        // screen is gone.
                        Analytics.getInstance().trackEvent("guest-add-notes");
                    }
                });
    }

    public void saveAppointment(Context context, final String authToken, final String centerId, Invoice appointment) {
        // Each list on the request comes from a CommonUtils helper run over the whole invoice,
        // paired exactly as written here, so match setters to helpers by these calls rather than
        // by their names.
        InvoiceRequest request = new InvoiceRequest();
        request.setAppointmentGroupId(appointment.getAppointmentGroupId());
        request.setInvoiceId(appointment.getInvoiceId());
        request.setServices(CommonUtils.getInvoiceLineItems(appointment));
        request.setProducts(CommonUtils.getInvoiceGratuities(appointment));
        request.setMemberships(CommonUtils.getInvoiceCharges(appointment));
        request.setSeriesPackages(CommonUtils.getInvoiceExtras(appointment));
        request.setGiftCards(CommonUtils.getInvoiceAdjustments(appointment));
        // Blank notes become null instead of being sent; for example "  " trims to length 0 and is
        // dropped, while " a " is kept and sent untrimmed.
        if (appointment.getNotes().trim().length() > 0) {
            request.setNotes(appointment.getNotes());
        } else {
            request.setNotes(null);
        }

        viewRef.get().showProgress(true);

        ApiClient2.getService().updateAppointment(request, authToken)
                .enqueue(new BaseCallback<AppointmentResponse>(context) {

                    @Override
                    protected void onError(Throwable throwable) {
                        if (viewRef.get() != null) {
                            viewRef.get().showProgress(false);
                            viewRef.get().showCheckoutError();
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (viewRef.get() != null) {
                            viewRef.get().showProgress(false);
                            viewRef.get().showCheckoutError();
                        }
                    }

                    @Override
                    protected void onSuccess(AppointmentResponse response) {
                        // A success callback can still carry a server error, which goes to
                        // showBooking instead of the invoice display.
                        if (response.getError() == null) {
                            // Runs before the view check, so the BasePresenter notification
                            // happens even when the screen has been collected; it uses the group
                            // id taken from the response.
                            AppointmentPresenter.this.notifyAppointmentUpdate(centerId,
                                    response.getAppointmentGroupDetail().getAppointmentGroupId());
                            if (viewRef.get() != null) {
                                viewRef.get().showInvoice(response.getAppointmentGroupDetail());
                                Analytics.getInstance().trackEvent("appt-edit-appointment");
                                // Progress is cleared only inside the view check, after the
                                // invoice is shown and the event tracked.
                                viewRef.get().showProgress(false);
                            }
                        } else {
                            if (viewRef.get() != null) {
                                viewRef.get().showBooking(response.getError());
                                viewRef.get().showProgress(false);
                            }
                        }
                    }
                });
    }
}
