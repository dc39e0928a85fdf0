/*
 * Wraps four backend calls for the booking wizard behind one shared instance. Each call runs
 * asynchronously through ApiClient2 and BaseCallback, using the access token read from AppSession
 * at call time. Every call reports through a single callback method and passes null on both a
 * transport error and an API error, so null is the only failure signal. The therapist list is the
 * only result kept: it is stored in a static field on first success and handed back directly on
 * later calls.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.content.Context;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.payment.model.CardReadersResponse;
import app.session.AppSession;
import com.cytevik.mpos.model.PaymentRequest;
import com.cytevik.mpos.model.v2invoices.Country;
import com.cytevik.mpos.model.v2invoices.NamedCode;
import com.cytevik.mpos.model.v2invoices.PaymentTokenResponse;

import java.util.ArrayList;

public class BookingRepository {

    /**
     * Callback for loadServices. The position passed in is echoed back, so a caller with several
     * requests in flight can match each reply to its row.
     */
    interface ServicesCallback {
        void onServices(ArrayList<NamedCode> services, int serviceItemPosition);
    }

    interface TherapistsCallback {
        void onTherapists(ArrayList<Country> therapistIds);
    }

    interface ReservationCallback {
        void onReservation(CardReadersResponse slot);
    }

    interface InvoiceCallback {
        void onInvoice(PaymentTokenResponse invoice);
    }

    private static BookingRepository instance;
    // Filled after the first successful load and reused afterwards
    private static ArrayList<Country> cachedTherapists;

    /**
     * Lazily created. It is synchronized so that two threads calling at the same time get the same
     * instance.
     */
    static synchronized BookingRepository getInstance() {
        if (instance == null) {
            instance = new BookingRepository();
        }

        return instance;
    }

    /**
     * The callback is not null-checked here, so it must be non-null. The session must already hold
     * a signed-in employee, because its id is read before the request is sent.
     */
    public void reserveSlot(Context context, int slotDuration, int startTime, BookingRepository.ReservationCallback callback) {
        String accessToken = AppSession.getInstance().getAccessToken();
        String employeeId = AppSession.getInstance().getEmployee().getId();
        String centerId = AppSession.getInstance().getCenterId();
        // slotDuration and startTime are sent as given, together with the employee and center ids
        // from the session. Both error paths report null, so the callback cannot tell a network
        // failure from a server rejection.
        ApiClient2.getService().getPaymentCardReaders(accessToken, employeeId, slotDuration, startTime, centerId).enqueue(new BaseCallback<CardReadersResponse>(context) {

            @Override
            protected void onError(Throwable throwable) {
                callback.onReservation(null);
            }

            @Override
            protected void onApiError(ApiError apiError) {
                callback.onReservation(null);
            }

            @Override
            protected void onSuccess(CardReadersResponse reservationResponse) {
                callback.onReservation(reservationResponse);
            }
        });
    }

    public void loadTherapists(Context context, BookingRepository.TherapistsCallback callback) {
        // A cached list is delivered synchronously, before this method returns. With a null
        // callback the cache is bypassed and a fresh request still runs, which refreshes the
        // cache.
        if (cachedTherapists != null && callback != null) {
            callback.onTherapists(cachedTherapists);
        } else {
            AppSession appSession = AppSession.getInstance();
            String accessToken = appSession.getAccessToken();
            ApiClient2.getService().getCountries(accessToken).enqueue(new BaseCallback<ArrayList<Country>>(context) {
                @Override
                protected void onError(Throwable throwable) {
                    if (callback != null) {
                        callback.onTherapists(null);
                    }
                }

                @Override
                protected void onApiError(ApiError apiError) {
                    if (callback != null) {
                        callback.onTherapists(null);
                    }
                }

                @Override
                protected void onSuccess(ArrayList<Country> response) {
                    // Only success writes the cache, so after a failure the next call tries the
                    // network again. The cache is stored before notifying, so a callback that
                    // calls loadTherapists again gets the cached list.
                    cachedTherapists = response;
                    if (callback != null) {
                        callback.onTherapists(cachedTherapists);
                    }
                }
            });
        }
    }

    public void loadServices(Context context, BookingRepository.ServicesCallback callback, int serviceItemPosition) {
        AppSession appSession = AppSession.getInstance();
        String accessToken = appSession.getAccessToken();
        // serviceItemPosition is both a request parameter and the value echoed back to the
        // callback, whatever the outcome.
        ApiClient2.getService().getCountryStates(accessToken, serviceItemPosition).enqueue(new BaseCallback<ArrayList<NamedCode>>(context) {
            @Override
            protected void onError(Throwable throwable) {
                if (callback != null) {
                    callback.onServices(null, serviceItemPosition);
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (callback != null) {
                    callback.onServices(null, serviceItemPosition);
                }
            }

            @Override
            protected void onSuccess(ArrayList<NamedCode> value) {
                if (callback != null) {
                    callback.onServices(value, serviceItemPosition);
                }
            }
        });
    }

    public void submitInvoice(Context context, PaymentRequest paymentRequest, BookingRepository.InvoiceCallback callback) {
        String accessToken = AppSession.getInstance().getAccessToken();
        // Unlike loadServices and loadTherapists, the callback here is invoked on every outcome
        // without a null check, so it must be non-null.
        ApiClient2.getService().initializeSaveCard(accessToken, paymentRequest).enqueue(new BaseCallback<PaymentTokenResponse>(context) {

            @Override
            protected void onError(Throwable throwable) {
                callback.onInvoice(null);
            }

            @Override
            protected void onApiError(ApiError apiError) {
                callback.onInvoice(null);
            }

            @Override
            protected void onSuccess(PaymentTokenResponse response) {
                callback.onInvoice(response);
            }
        });
    }
}
