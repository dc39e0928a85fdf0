/*
 * Requests credit card gateway information for paying an invoice with a tip and shows it on a
 * weakly held LocationView. The request carries the invoice id, total, tip and, when the session
 * has a cash register, its id. Each callback reports either the gateway data or an error, and
 * hides progress afterwards.
 */
package app.presenter3;

import android.content.Context;

import app.reports.callback.LocationView;
import app.session.AppSession;

import com.cytevik.mpos.model.CreditCardGatewayInfo;
import com.cytevik.mpos.model.TipPaymentRequest2;

import java.lang.ref.WeakReference;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;

import retrofit2.Call;

public class LocationPresenter extends BasePresenter {

    private WeakReference<LocationView> viewRef;

    public LocationPresenter(LocationView view) {
        super(view);
        viewRef = new WeakReference<>(view);
    }

    public void updateLocation(final Context context, String centerId, String invoiceId, final double totalPrice, final double tipAmount) {

        viewRef.get().showProgress(true);
        TipPaymentRequest2 payment = new TipPaymentRequest2();
        payment.setInvoiceId(invoiceId);
        // The amount is the total price as given; the tip is sent in its own field rather than
        // added to it.
        payment.setAmount(totalPrice);
        payment.setTipAmount(tipAmount);

        // The cash register id is optional: with no register in the session the field is left
        // unset on the request.
        if (AppSession.getInstance().getCashRegister() != null) {
            payment.setCashRegisterId(AppSession.getInstance().getCashRegister().getId());
        }

        Call<CreditCardGatewayInfo> call = ApiClient2.getService().getCreditCardGatewayInfo(centerId, payment);
        call.enqueue(new BaseCallback<CreditCardGatewayInfo>(context) {
            @Override
            protected void onError(Throwable t) {
                if (viewRef.get() != null) {
                    viewRef.get().showLocationError();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (viewRef.get() != null) {
                    viewRef.get().showLocationError();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(CreditCardGatewayInfo response) {
                if (viewRef.get() != null) {
                    // A response without gateway settings is treated like a failed call and shown
                    // as an error.
                    if (response.getGatewaySettings() != null) {
                        // totalPrice and tipAmount are the captured arguments, so the view
                        // receives the amounts that were sent, not values read from the response.
                        viewRef.get().showLocation(response, totalPrice, tipAmount);
                    } else {
                        viewRef.get().showLocationError();
                    }
                    viewRef.get().showProgress(false);
                }
            }
        });
    }
}
