/*
 * Handles cash register, invoice settings and display terminal calls for a PaymentView.
 * selectCashRegister assigns a register to the center, and saveCashRegister stores the display
 * advertisement URL. loadCashRegister fetches the invoice settings once, caches them with the
 * payment gateway data in AppSession, and serves later calls from that cache. Each network method
 * shows progress first and needs the view present at call time, because that first get() is
 * unchecked. Every callback checks the weak reference before touching the view.
 */
package app.presenter3;

import android.content.Context;

import app.analytics.Analytics;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.PaymentView;
import app.session.AppSession;

import com.cytevik.mpos.model.AdvertisementSettings;
import com.cytevik.mpos.model.CashRegisterAssignment;
import com.cytevik.mpos.model.CashRegisterRequest;
import com.cytevik.mpos.model.InvoiceSettingsResponse;
import com.cytevik.mpos.model.SaveAdURLResponseModel;

import java.lang.ref.WeakReference;

public class CashRegisterPresenter2 extends BasePresenter {
    /**
     * Typed copy of the reference held by BasePresenter, used for the PaymentView callbacks.
     */
    private WeakReference<PaymentView> viewRef;

    public CashRegisterPresenter2(PaymentView view) {
        super(view);
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * showInvoiceNos and onlyCapture are not sent; they are handed back unchanged to
     * showPaymentTotals on success, while force goes into the request as is.
     */
    public void selectCashRegister(Context context,String accessToken, String centerId, String cashRegisterId, boolean force, final boolean showInvoiceNos, final boolean onlyCapture) {
        viewRef.get().showProgress(true);
        CashRegisterRequest request = new CashRegisterRequest();
        request.setCenterId(centerId);
        request.setCashRegisterId(cashRegisterId);
        request.setForce(force);
        ApiClient2.getService().assignCashRegister(accessToken,request).enqueue(new BaseCallback<CashRegisterAssignment>(context) {
            @Override
            protected void onError(Throwable t) {
                if(viewRef.get()!=null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onPaymentSuccess();
                }
            }

            @Override
            protected void onApiError(ApiError a) {
                if(viewRef.get()!=null){
                    viewRef.get().showProgress(false);
                    viewRef.get().onPaymentSuccess();
                }
            }

            @Override
            protected void onSuccess(CashRegisterAssignment r) {
                if(viewRef.get()!=null) {
                    viewRef.get().showProgress(false);
                    // Analytics is recorded only when the assignment comes back without an error;
                    // an error goes to showPaymentBooking.
                    if (r.getError() == null) {
                        viewRef.get().showPaymentTotals(r, showInvoiceNos, onlyCapture);
                        Analytics.getInstance().trackEvent("admin-select-cashregister");
                    }else{
                        viewRef.get().showPaymentBooking(r.getError());
                    }
                }
            }
        });
    }

    public void loadCashRegister(Context context,String serviceCatalog, String appointmentGroupId) {
        // The cached catalog picks the path. When it is null, a network call fills it; otherwise
        // the cached value is shown at once and no progress is shown. For example, a first call
        // fetches and caches the settings, and a second call returns through the else branch.
        if (AppSession.getInstance().getServiceCatalog() == null) {
            viewRef.get().showProgress(true);
            ApiClient2.getService().getInvoiceSettings(serviceCatalog, appointmentGroupId).enqueue(new BaseCallback<InvoiceSettingsResponse>(context) {
                @Override
                protected void onError(Throwable t) {
                    if(viewRef.get()!=null) {
                        // Failure is reported before progress is hidden, the reverse of the order
                        // on the success path.
                        viewRef.get().onPaymentFailure();
                        viewRef.get().showProgress(false);
                    }
                }

                @Override
                protected void onApiError(ApiError a) {
                    if(viewRef.get()!=null){
                        viewRef.get().onPaymentFailure();
                        viewRef.get().showProgress(false);
                    }
                }

                @Override
                protected void onSuccess(InvoiceSettingsResponse m) {
                    if(viewRef.get()!=null) {
                        viewRef.get().showProgress(false);
                        if (m.getError() == null) {
                            // These four session writes happen before the view is updated, so the
                            // view already sees the new settings. From then on, loadCashRegister
                            // skips the server while the catalog stays set.
                            AppSession.getInstance().setServiceCatalog(m.getInvoiceSettings());
                            AppSession.getInstance().setPaymentProcessorConfig(m.getPaymentGateway());
                            AppSession.getInstance().setDeviceToken(m.getStripePaymentSignUpUrl());
                            AppSession.getInstance().setShowAll(m.isAutopayEnabled());
                            viewRef.get().showPaymentMethods(m.getInvoiceSettings());
                        }else{
                            viewRef.get().showPaymentDetails(m.getError());
                        }
                    }
                }
            });
        }else{
            viewRef.get().showPaymentMethods(AppSession.getInstance().getServiceCatalog());
        }
    }
    
    /**
     * Saves the center's display terminal advertisement URL.
     */
    public void saveCashRegister(Context context,String  accessToken, String  centerId, String adUrl, final boolean login) {
        viewRef.get().showProgress(true);
        // login is not sent; it only decides the value passed to setPaymentEnabled after a
        // successful save.
        AdvertisementSettings request = new AdvertisementSettings();
        request.setAdvertisementUrl(adUrl);
        request.setCenterId(centerId);
        ApiClient2.getService().saveDisplayTerminalSettings(accessToken,request).enqueue(new BaseCallback<SaveAdURLResponseModel>(context) {
            @Override
            protected void onError(Throwable t_) {
                if(viewRef.get()!=null){
                    viewRef.get().showPaymentEmpty();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError a) {
                if(viewRef.get()!=null){
                    viewRef.get().showPaymentEmpty();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(SaveAdURLResponseModel a) {
                if(viewRef.get()!=null){
                    viewRef.get().showProgress(false);
                    if (a.getError() == null) {
                        // The URL echoed back by the server, not adUrl, is written into the
                        // session through setUserName.
                        AppSession.getInstance().setUserName(a.getAdvertisementUrl());
                        viewRef.get().setPaymentEnabled(login);
                    }else{
                        // A server-reported error ends the same way as a failed request, in
                        // showPaymentEmpty.
                        viewRef.get().showPaymentEmpty();
                    }
                }
            }
        });
    }
}
