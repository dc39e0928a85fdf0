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

    private WeakReference<LocationView> view21;

    public LocationPresenter(LocationView view) {
        super(view);
        view21 = new WeakReference<>(view);
    }

    public void updateLocation(final Context context, String centerId, String invoiceId, final double totalPrice, final double tipAmount) {

        view21.get().showProgress(true);
        TipPaymentRequest2 payment = new TipPaymentRequest2();
        payment.setInvoiceId(invoiceId);
        payment.setAmount(totalPrice);
        payment.setTipAmount(tipAmount);

        if (AppSession.getInstance().getCashRegister() != null) {
            payment.setCashRegisterId(AppSession.getInstance().getCashRegister().getId());
        }

        Call<CreditCardGatewayInfo> call = ApiClient2.getService().getCreditCardGatewayInfo(centerId, payment);
        call.enqueue(new BaseCallback<CreditCardGatewayInfo>(context) {
            @Override
            protected void onError(Throwable t) {
                if (view21.get() != null) {
                    view21.get().showLocationError();
                    view21.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (view21.get() != null) {
                    view21.get().showLocationError();
                    view21.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(CreditCardGatewayInfo response) {
                if (view21.get() != null) {
                    if (response.getGatewaySettings() != null) {
                        view21.get().showLocation(response, totalPrice, tipAmount);
                    } else {
                        view21.get().showLocationError();
                    }
                    view21.get().showProgress(false);
                }
            }
        });
    }
}
