/*
 * Runs the two settings requests through ApiClient2's service and reports back to the
 * SettingsListener given at construction. Each fetch turns loading on first and turns it off on
 * success, API error or failure. Invoice settings use the session's access token and go to the
 * listener unchanged. Center settings read the token from SecurePreferences and the center id from
 * shared preferences, copy several response fields into AppSession, and only then notify the
 * listener.
 */
package invoices;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytevik.mpos.model.CashRegisterAssignment;
import com.cytevik.mpos.model.CashRegisterRequest;
import com.cytevik.mpos.model.InvoiceSettingsResponse;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.PreferenceUtil;
import com.cytevik.mpos.util.SecurePreferences;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.session.AppSession;

public class SettingsRepositoryImpl implements SettingsRepository2{
    private SettingsListener listener;

    public SettingsRepositoryImpl(SettingsListener listener) {
        this.listener = listener;
    }

    @Override
    public void fetchInvoiceSettings(Context context, CashRegisterRequest request) {
        listener.setLoading(true);
        String accessToken= AppSession.getInstance().getAccessToken();
        ApiClient2.getService().assignCashRegister(accessToken, request).enqueue(new BaseCallback<CashRegisterAssignment>(context) {
            @Override
            protected void onError(Throwable t) {
                // On either error path only loading is cleared, and the listener gets no result
                // callback.
                listener.setLoading(false);
            }

            @Override
            protected void onApiError(ApiError error) {
                listener.setLoading(false);
            }

            @Override
            protected void onSuccess(CashRegisterAssignment response) {
                // The result is delivered before loading is cleared, which is the opposite order
                // to the center-settings success path.
                listener.onInvoiceSettingsLoaded(response);
                listener.setLoading(false);
            }
        });
    }

    @Override
    public void fetchCenterSettings(Context context) {
        listener.setLoading(true);
        SharedPreferences preferences = PreferenceUtil.getSharedPreferences();
        String token = SecurePreferences.getInstance().getString("access_token");
        // A missing center id is sent as an empty string; the request is still made.
        String centerId = preferences.getString("CenterId","");
        ApiClient2.getService().getInvoiceSettings(token,centerId).enqueue(new BaseCallback<InvoiceSettingsResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                listener.setLoading(false);
                AppLog.info("getCenterInvoiceSettings error");

            }

            @Override
            protected void onApiError(ApiError error) {
                listener.setLoading(false);
                AppLog.info("getCenterInvoiceSettings error");

            }

            @Override
            protected void onSuccess(InvoiceSettingsResponse response) {
                // The session is updated before the listener is told, so onCenterSettingsLoaded
                // can already read these values from AppSession.
                AppSession.getInstance().setServiceCatalog(response.getInvoiceSettings());
                AppSession.getInstance().setPaymentProcessorConfig(response.getPaymentGateway());
                AppSession.getInstance().setDeviceToken(response.getStripePaymentSignUpUrl());
                AppSession.getInstance().setShowAll(response.isAutopayEnabled());
                listener.setLoading(false);
                listener.onCenterSettingsLoaded(response);

            }
        });

    }
}
