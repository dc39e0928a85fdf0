/*
 * Drives a booking flow's network calls for a CustomerView: each public method enqueues one
 * ApiClient2 request and, in its BaseCallback, turns the outcome into view calls. Category loading
 * and the service and slot searches only read data, while submitCheckout sends an InvoiceRequest
 * and, on a confirmed update, also calls the inherited notifyAppointmentUpdate. loadAvailability
 * and searchBookings read the payment info id and selected date from BookingBaseActivity's static
 * getters, so those must be set before either is called. Every callback re-reads the weak view
 * reference and skips its view calls once it has been cleared.
 */
package app.presenter3;

import android.content.Context;
import android.text.TextUtils;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.CustomerView;
import com.cytevik.mpos.model.AppointmentResponse;
import com.cytevik.mpos.model.CategoryItem;
import com.cytevik.mpos.model.CategoryResponse;
import com.cytevik.mpos.model.InvoiceRequest;
import com.cytevik.mpos.model.ServiceListResponse;
import com.cytevik.mpos.screens.bookingwizard.booking.BookingBaseActivity;
import com.cytevik.mpos.util.AppLog;

import java.lang.ref.WeakReference;

public class BookingPresenter extends BasePresenter {

    /**
     * Weak, so this field does not keep the view reachable; callbacks that arrive after it is
     * cleared leave the view alone.
     */
    private WeakReference<CustomerView> viewRef;

    public BookingPresenter(CustomerView view) {
        super(view);
        viewRef = new WeakReference<>(view);
    }

    public void loadItems(Context context, String centerId, String serviceId) {
        // The view is read here without a null check, so this expects to run while the view is
        // still held.
        viewRef.get().showProgress(true);
        ApiClient2.getService().getChildServiceCategories(centerId, serviceId, null).enqueue(new BaseCallback<CategoryResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onLoadStart();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onLoadStart();
                }
            }

            @Override
            protected void onSuccess(CategoryResponse response) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    // A null response, a null list or an empty list only hides progress and shows
                    // nothing, so the view keeps what it had.
                    if (response != null && response.getCategories() != null && response.getCategories().size() > 0) {
                        viewRef.get().showService(response);
                    }
                }
            }
        });
    }

    public void loadAvailability(Context context, String centerId, String serviceId, CategoryItem category) {
        viewRef.get().showProgress(true);
        // category must be non-null because its id is read here; the payment id and date come from
        // BookingBaseActivity's shared static state, not from the arguments.
        ApiClient2.getService().getServices(centerId, serviceId, category.getId(), BookingBaseActivity.getPaymentInfo().getId(), BookingBaseActivity.getSelectedDate()).enqueue(new BaseCallback<ServiceListResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showNoSlots();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showNoSlots();
                }
            }

            @Override
            protected void onSuccess(ServiceListResponse response) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    // The response is forwarded without an emptiness check, so the view decides
                    // what an empty list means; the category is passed back with it.
                    viewRef.get().showEmployeeSlot(response, category);
                }
            }
        });
    }

    public void searchBookings(Context context, String centerId, String search, String guestId) {
        viewRef.get().showProgress(true);
        // Same request shape as loadAvailability but keyed by free text and guestId instead of a
        // category; failures end in onLoadEnd rather than showNoSlots.
        ApiClient2.getService().searchServices(centerId, search, guestId, BookingBaseActivity.getPaymentInfo().getId(), BookingBaseActivity.getSelectedDate()).enqueue(new BaseCallback<ServiceListResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onLoadEnd();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onLoadEnd();
                }
            }

            @Override
            protected void onSuccess(ServiceListResponse response) {
                AppLog.info("Search success");
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showEmployee(response);
                }
            }
        });
    }

    public void submitCheckout(Context context, String centerId, String search, InvoiceRequest appointment) {
        // No progress is shown for this call, and none of its callbacks hide it.
        ApiClient2.getService().updateAppointment(appointment, centerId).enqueue(new BaseCallback<AppointmentResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                // Logs an empty string when the throwable has no message, so the log call is never
                // given null.
                AppLog.info(TextUtils.isEmpty(t.getMessage()) ? "" : t.getMessage());
                if (viewRef.get() != null) {
                    viewRef.get().showCustomerMissing();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (viewRef.get() != null) {
                    viewRef.get().showCustomerMissing();
                }
            }

            @Override
            protected void onSuccess(AppointmentResponse response) {
                // Counts as updated only when there is no error and the update flag is set; the
                // response itself is assumed non-null here.
                if (response.getError() == null && response.isAppointmentUpdated()) {
                    // Runs before the view check, so the update notice goes out even when the view
                    // is gone; search is used only here. The group detail must be present whenever
                    // the update flag is set.
                    notifyAppointmentUpdate(search, response.getAppointmentGroupDetail().getAppointmentGroupId());
                    if (viewRef.get() != null) {
                        viewRef.get().showCustomer(response);
                    }
                } else {
                    if (viewRef.get() != null) {
                        // A reported error takes precedence and is handed to the view; a response
                        // with neither an error nor the update flag is treated like a failed call.
                        if (response.getError() != null) {
                            viewRef.get().showAppointmentDetails(response.getError());
                        } else {
                            viewRef.get().showCustomerMissing();
                        }
                    }
                }
            }
        });
    }
}
