/*
 * Loads the add-ons for one invoice service item from the server without blocking and passes the
 * result to the given listener. The request combines session values (token and center), the item's
 * service and requested therapist, the guest from the booking wizard's payment info, and the
 * wizard's selected date. The method returns before any reply arrives, and a null listener is
 * allowed, in which case the result is dropped.
 */
package app.addons;

import android.content.Context;

import com.cytevik.mpos.model.AddOnsResponse;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.screens.bookingwizard.booking.BookingBaseActivity;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.session.AppSession;

/**
 * implementation of {@link AddonsLoader}
 */
public class AddonsFetcher implements AddonsLoader {
    public AddonsFetcher() {
    }

    @Override
    public void loadAddons(Context context, final InvoiceServiceItem selectableOption, final AddonsLoader.AddonsLoadListener listener) {
        String accessToken = AppSession.getInstance().getAccessToken();
        String centerId = AppSession.getInstance().getCenterId();
        // The option must carry both a service and a requested therapist, because both ids are
        // read without a null check.
        String serviceId = selectableOption.getService().getId();
        String therapistId = selectableOption.getRequestedTherapist().getId();
        String guestId = BookingBaseActivity.getPaymentInfo().getId();
        // The add-ons are asked for the date the booking wizard has selected.
        String appointmentDate = BookingBaseActivity.getSelectedDate();

        ApiClient2.getService().getServiceAddOns(accessToken, serviceId, centerId, therapistId, guestId, appointmentDate).enqueue(new BaseCallback<AddOnsResponse>
                (context) {
            @Override
            protected void onError(Throwable t) {
                // Transport failures and API errors report the same fixed message with code 0, so
                // the listener cannot tell them apart.
                if (listener != null) listener.onLoadFailed(0, "Failed to get addons");
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (listener != null) listener.onLoadFailed(0, "Failed to get addons");
            }

            @Override
            protected void onSuccess(AddOnsResponse result) {
                if (listener != null) {
                    // A successful HTTP reply can still hold an error object; in that case its
                    // message is passed on as a failure with code 0.
                    if (result.getError() == null) {
                        listener.onLoadSucceeded(result.getAddOns(), selectableOption);
                    } else {
                        listener.onLoadFailed(0, result.getError().getMessage());
                    }
                }
            }
        });

    }
}
