/*
 * Issues guest requests (issues and notifications, custom data, guest details, notes and note
 * deletion) through ApiClient2 and reports the results to a TimeSlotView held by a weak reference.
 * Whether custom data is requested at all, and several arguments of the notes request, come from
 * RoleManager permission checks made at call time. Each request turns progress on first, and each
 * outcome calls its view method before turning progress off. Some successful responses are checked
 * further, so a response that arrived can still end on the failure view method.
 */
package app.presenter3;

import android.content.Context;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.TimeSlotView;
import com.cytevik.mpos.model.ClinicNote;
import com.cytevik.mpos.model.GuestCustomDataResponse;
import com.cytevik.mpos.model.GuestDetailsResponse;
import com.cytevik.mpos.model.NoteRemovalResponse;
import com.cytevik.mpos.model.NotesResponse;
import com.cytevik.mpos.model.NotificationsResponse2;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.RoleManager;

import java.lang.ref.WeakReference;

import retrofit2.Call;

public class ClientPresenter extends BasePresenter {

    private WeakReference<TimeSlotView> viewRef;

    public ClientPresenter(TimeSlotView view) {
        super(view);
        viewRef = new WeakReference<>(view);
    }

    /**
     * Requests issues and notifications from getGuestIssuesAndNotifications. On success the whole
     * NotificationsResponse2 goes to showSlotPrice, and both failure paths call showSlotLoading.
     */
    public void loadPaymentMethods(Context context, String centerId, String slotsFilter) {

        viewRef.get().showProgress(true);

        Call<NotificationsResponse2> call = ApiClient2.getService().getGuestIssuesAndNotifications(centerId, slotsFilter);

        call.enqueue(new BaseCallback<NotificationsResponse2>(context) {
            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null) {
                    viewRef.get().showSlotLoading();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null) {
                    viewRef.get().showSlotLoading();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(NotificationsResponse2 paymentMethodsResponse) {
                if (viewRef.get() != null) {
                    viewRef.get().showSlotPrice(paymentMethodsResponse);
                    viewRef.get().showProgress(false);
                }
            }
        });
    }

    public void loadGuestCustomData(Context context, String centerId, String guestId) {

        // The request is only made when one of the guest custom data permissions is enabled
        if(RoleManager.GuestCustomDataPermissions.isGuestCustomData1Enabled() ||
                RoleManager.GuestCustomDataPermissions.isGuestCustomData0Enabled()) {

            // Progress is turned on only inside the permitted branch, so the denied branch below
            // never needs to turn it off.
            viewRef.get().showProgress(true);

            Call<GuestCustomDataResponse> call = ApiClient2.getService().getGuestCustomData(centerId, guestId);

            call.enqueue(new BaseCallback<GuestCustomDataResponse>(context) {
                @Override
                protected void onError(Throwable error) {
                    if (viewRef.get() != null) {
                        viewRef.get().onSlotSelected();
                        viewRef.get().showProgress(false);
                    }
                }

                @Override
                protected void onApiError(ApiError apiError) {
                    if (viewRef.get() != null) {
                        viewRef.get().onSlotSelected();
                        viewRef.get().showProgress(false);
                    }
                }

                @Override
                protected void onSuccess(GuestCustomDataResponse guestCustomDataResponse) {
                    if (viewRef.get() != null) {

                        // When isSuccess is false, the result is treated like a failure and
                        // onSlotSelected is called instead of showing any data.
                        if (guestCustomDataResponse.isSuccess()) {
                            viewRef.get().showSlotItems(guestCustomDataResponse.getGuestCustomData());
                        } else {
                            viewRef.get().onSlotSelected();
                        }
                        viewRef.get().showProgress(false);
                    }
                }
            });
        } else {
            // With neither permission enabled, the view receives the same onSlotSelected it would
            // get after a failure, and an error is logged; no request is made.
            if (viewRef.get() != null) {
                viewRef.get().onSlotSelected();
            }
            AppLog.error("Guest custom data api access not available");
        }
    }

    /**
     * Looks up a guest with getGuestById. The third and fourth arguments are isDefault and the
     * constant 1, which are sent as they are.
     */
    public void loadPromotion(Context context, String centerId, String slotsFilter, boolean isDefault) {

        viewRef.get().showProgress(true);

        Call<GuestDetailsResponse> call = ApiClient2.getService().getGuestById(centerId, slotsFilter, isDefault, 1);

        call.enqueue(new BaseCallback<GuestDetailsResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null) {
                    viewRef.get().showSlotsEmpty();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null) {
                    viewRef.get().showSlotsEmpty();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(GuestDetailsResponse guestDetailsResponse) {
                if (viewRef.get() != null) {

                    // Both the outer response and the nested guest details must report success.
                    // Only the first guest in the list is shown, so the list must have at least
                    // one entry whenever both flags are true; any further guests are ignored.
                    if (guestDetailsResponse.isSuccess() && guestDetailsResponse.getGuestDetails().isSuccess()) {
                        viewRef.get().showSlotDetail(guestDetailsResponse.getGuestDetails().getGuests().get(0));
                    } else {
                        viewRef.get().showSlotsEmpty();
                    }
                    viewRef.get().showProgress(false);
                }
            }
        });
    }

    public void loadServiceCategories(Context context, String centerId, String employeeCalendarSlotId) {

        viewRef.get().showProgress(true);

        // Three arguments come from permissions: isGuests4Enabled is passed as a boolean, the next
        // is 2 if Guests16 is enabled and 0 otherwise, and the last is 3 if Guests17 is enabled
        // and 0 otherwise. For example, with 16 enabled and 17 not, the request carries 2 and 0.
        Call<NotesResponse> call = ApiClient2.getService().getGuestNotes(centerId, employeeCalendarSlotId,
                RoleManager.GuestPermissions.isGuests4Enabled(), RoleManager.GuestPermissions.isGuests16Enabled() ? 2:0, RoleManager.GuestPermissions.isGuests17Enabled()? 3:0);

        call.enqueue(new BaseCallback<NotesResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null) {
                    viewRef.get().showSlotDone();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null) {
                    viewRef.get().showSlotDone();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(NotesResponse notesResponse) {
                if (viewRef.get() != null) {
                    // A null response skips showSlots, and only progress is turned off; failures
                    // instead call showSlotDone.
                    if (notesResponse != null) {
                        viewRef.get().showSlots(notesResponse.getNotes());
                    }
                    viewRef.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Deletes the given note through deleteGuestNote. clinicNote.getId() is read before the
     * request is built, so clinicNote must not be null.
     */
    public void loadAvailability(Context context, String centerId, String appointmentSlotId, ClinicNote clinicNote) {

        viewRef.get().showProgress(true);

        Call<NoteRemovalResponse> call = ApiClient2.getService().deleteGuestNote(centerId, appointmentSlotId, clinicNote.getId());

        call.enqueue(new BaseCallback<NoteRemovalResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null) {
                    viewRef.get().showSlotError();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null) {
                    viewRef.get().showSlotError();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(NoteRemovalResponse removalResponse) {
                if (viewRef.get() != null) {

                    // There are three outcomes. With no error and the note removed, the original
                    // clinicNote is handed back through showSlotEmployee. With no error but the
                    // note not removed, showSlotError is called, the same as on failure. When the
                    // response carries an error, that error goes to showSlotBooking.
                    if (removalResponse.getError() == null) {
                        if (removalResponse.isNoteRemoved()) {
                            viewRef.get().showSlotEmployee(clinicNote);
                        } else {
                            viewRef.get().showSlotError();
                        }
                    } else {
                        viewRef.get().showSlotBooking(removalResponse.getError());
                    }

                    viewRef.get().showProgress(false);
                }
            }
        });
    }
}
