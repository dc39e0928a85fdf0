/*
 * Loads the data for the booking slot step: service categories, services per category or by
 * search, and open time slots. Each method shows progress on the HostView and enqueues one
 * ApiClient2 call. While the BookingSlotView is still referenced, the callback hides progress and
 * sends the result or a failure state to that view. Slot results are reshaped before display:
 * shifted by the offset from AppUtils.getTimeZoneOffset(guestId) and clipped to one day. Service
 * lookups also send the user id and selected date kept by BookingBaseActivity.
 */
package app.presenter2;

import android.content.Context;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;

import checkout.AppointmentGroupRequest;
import checkout.ServicesResponse;

import com.cytevik.mpos.model.CategoryItem;
import com.cytevik.mpos.model.CategoryResponse;
import com.cytevik.mpos.model.SlotAvailability;
import com.cytevik.mpos.screens.bookingwizard.booking.BookingBaseActivity;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.AppUtils;

import wizard.BookingSlotContract;
import wizard.BookingSlotView;
import wizard.HostView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BookingSlotPresenter implements BookingSlotContract {
    /**
     * Callbacks gate their work on viewRef alone; progressRef is then used to hide progress.
     */
    private WeakReference<BookingSlotView> viewRef;
    private WeakReference<HostView> progressRef;

    public BookingSlotPresenter(BookingSlotView view, HostView progressView) {
        this.viewRef = new WeakReference(view);
        this.progressRef = new WeakReference(progressView);
    }

    /**
     * Failures hide progress and show the load-failure state. A missing or empty open-slot list
     * shows the no-slots state with nothing shifted. When the view is gone, onSuccess returns
     * before touching progress.
     */
    @Override
    public void loadSlots(Context context, String centerId, String guestId, AppointmentGroupRequest request) {
        progressRef.get().showProgress(true);
        ApiClient2.getService().fetchAvailableTimes(centerId, request).enqueue(new BaseCallback<SlotAvailability>(context) {
            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null) {
                    progressRef.get().showProgress(false);
                    viewRef.get().showLoadFailure();
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null) {
                    progressRef.get().showProgress(false);
                    viewRef.get().showLoadFailure();
                }
            }

            @Override
            protected void onSuccess(SlotAvailability object) {
                if (viewRef.get() == null) {
                    return;
                }
                if (object.getOpenSlots() == null || object.getOpenSlots().isEmpty()) {
                    progressRef.get().showProgress(false);
                    viewRef.get().showNoSlots();
                    return;
                }
                // Shift slot minutes by the zone offset and keep only those within one day.
                int ms_value = AppUtils.getTimeZoneOffset(guestId) / 60000;
                List<Integer> validSlots = new ArrayList();
                for (Integer i : object.getOpenSlots()) {
                    Integer value = Integer.valueOf(i.intValue() + ms_value);
                    // The kept range is 1 to 1440 inclusive. With a shift of 120, slot 600 becomes
                    // 720 and stays, while 1330 becomes 1450 and is dropped. With a shift of -60,
                    // slot 30 becomes -30 and is dropped, and a result of exactly 0 is dropped
                    // too.
                    if (value.intValue() > 0 && value.intValue() <= 1440) {
                        validSlots.add(value);
                    }
                }
                object.setOpenSlots(validSlots);
                // Booked slots get the same shift and clipping, but only when the list is present
                // and non-empty; otherwise it is left as received.
                if (!(object.getGuestBookedSlots() == null || object.getGuestBookedSlots().size() <= 0 || object.getGuestBookedSlots() == null)) {
                    List<Integer> bookedSlots = new ArrayList(object.getGuestBookedSlots().size());
                    for (Integer i : object.getGuestBookedSlots()) {
                        Integer value = Integer.valueOf(i.intValue() + ms_value);
                        if (value.intValue() > 0 && value.intValue() <= 1440) {
                            bookedSlots.add(value);
                        }
                    }
                    object.setGuestBookedSlots(bookedSlots);
                }
                object.setOpenSlots(validSlots);
                progressRef.get().showProgress(false);
                viewRef.get().showSlots(object);
            }
        });
    }

    /**
     * Loads service categories. A body with no categories hides progress but calls nothing on the
     * view.
     */
    @Override
    public void loadBookingSlots(Context context, String centerId, String guestId) {
        progressRef.get().showProgress(true);
        ApiClient2.getService().getServiceCategories(centerId, guestId).enqueue(new BaseCallback<CategoryResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null) {
                    progressRef.get().showProgress(false);
                    viewRef.get().showLoadFailure();
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null) {
                    progressRef.get().showProgress(false);
                    viewRef.get().showLoadFailure();
                }
            }

            @Override
            protected void onSuccess(CategoryResponse object) {
                if (viewRef.get() != null) {
                    progressRef.get().showProgress(false);
                    if (object != null && object.getCategories() != null && object.getCategories().size() > 0) {
                        viewRef.get().showCategories(object);
                    }
                }
            }
        });
    }

    /**
     * category is final so the callback can hand it back with the services.
     */
    @Override
    public void loadServiceOptions(Context context, String centerId, String guestId, final CategoryItem category) {
        progressRef.get().showProgress(true);
        // The signed-in user's id and the booking date come from BookingBaseActivity.
        ApiClient2.getService().getServicesForBooking(centerId, guestId, category.getId(), BookingBaseActivity.getLoggedInUserId(), BookingBaseActivity.getSelectedDate()).enqueue(new BaseCallback<ServicesResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null) {
                    progressRef.get().showProgress(false);
                    viewRef.get().showLoadFailure();
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null) {
                    progressRef.get().showProgress(false);
                    viewRef.get().showLoadFailure();
                }
            }

            @Override
            protected void onSuccess(ServicesResponse object) {
                // Only a non-null empty list shows the no-services state; a null list falls to the
                // else branch and goes to showServices like a full one.
                if (viewRef.get() != null && object.getServices() != null && object.getServices().isEmpty()) {
                    progressRef.get().showProgress(false);
                    viewRef.get().showNoServices();
                } else if (viewRef.get() != null) {
                    progressRef.get().showProgress(false);
                    viewRef.get().showServices(object, category);
                }
            }
        });
    }

    /**
     * Searches services by key. An empty or null result reports showSearchFailure, the same state
     * used for network and API errors.
     */
    @Override
    public void searchAppointments(Context context, String centerId, String guestId, String searcKey) {
        progressRef.get().showProgress(true);
        ApiClient2.getService().getServicesSearch(centerId, guestId, searcKey, BookingBaseActivity.getLoggedInUserId(), BookingBaseActivity.getSelectedDate()).enqueue(new BaseCallback<ServicesResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null) {
                    progressRef.get().showProgress(false);
                    viewRef.get().showSearchFailure();
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null) {
                    progressRef.get().showProgress(false);
                    viewRef.get().showSearchFailure();
                }
            }

            @Override
            protected void onSuccess(ServicesResponse object) {
                // Logged before the view check, so it appears even when the view is gone.
                AppLog.info("Search success");
                if (viewRef.get() != null) {
                    progressRef.get().showProgress(false);
                    if (object.getServices() != null && object.getServices().size() > 0) {
                        viewRef.get().showSearchResults(object);
                    } else {
                        viewRef.get().showSearchFailure();
                    }
                }
            }
        });
    }
}
