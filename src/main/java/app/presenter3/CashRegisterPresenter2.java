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

/**
 * Presenter for cash register selection, payment settings and advertisement settings on a
 * PaymentView.
 */
public class CashRegisterPresenter2 extends BasePresenter {
    private WeakReference<PaymentView> view9;

    public CashRegisterPresenter2(PaymentView view) {
        super(view);
        this.view9 = new WeakReference<>(view);
    }

    /**
     * force is sent in the request. showInvoiceNos and onlyCapture are not sent; they are handed
     * unchanged to showPaymentTotals on success.
     */
    public void selectCashRegister(Context context,String accessToken, String centerId, String cashRegisterId, boolean force, final boolean showInvoiceNos, final boolean onlyCapture) {
        view9.get().showProgress(true);
        CashRegisterRequest request = new CashRegisterRequest();
        request.setCenterId(centerId);
        request.setCashRegisterId(cashRegisterId);
        request.setForce(force);
        ApiClient2.getService().assignCashRegister(accessToken,request).enqueue(new BaseCallback<CashRegisterAssignment>(context) {
            @Override
            protected void onError(Throwable t) {
                // Both failure paths are handled the same way: progress is hidden and
                // onPaymentSuccess() is called.
                if(view9.get()!=null) {
                    view9.get().showProgress(false);
                    view9.get().onPaymentSuccess();
                }
            }

            @Override
            protected void onApiError(ApiError a) {
                if(view9.get()!=null){
                    view9.get().showProgress(false);
                    view9.get().onPaymentSuccess();
                }
            }

            @Override
            protected void onSuccess(CashRegisterAssignment r) {
                if(view9.get()!=null) {
                    view9.get().showProgress(false);
                    if (r.getError() == null) {
                        view9.get().showPaymentTotals(r, showInvoiceNos, onlyCapture);
                        // Tracked only when the assignment carries no error.
                        Analytics.getInstance().trackEvent("admin-select-cashregister");
                    }else{
                        view9.get().showPaymentBooking(r.getError());
                    }
                }
            }
        });
    }

    /**
     * Settings are cached in AppSession. The network is hit only while no service catalog is
     * stored there.
     */
    public void loadCashRegister(Context context,String serviceCatalog, String appointmentGroupId) {
        if (AppSession.getInstance().getServiceCatalog() == null) {
            // Progress is shown only on the network branch. The cached branch below neither shows
            // nor hides it.
            view9.get().showProgress(true);
            ApiClient2.getService().getInvoiceSettings(serviceCatalog, appointmentGroupId).enqueue(new BaseCallback<InvoiceSettingsResponse>(context) {
                @Override
                protected void onError(Throwable t) {
                    if(view9.get()!=null) {
                        // Here the failure is shown before progress is hidden, which is the
                        // reverse of the success path.
                        view9.get().onPaymentFailure();
                        view9.get().showProgress(false);
                    }
                }

                @Override
                protected void onApiError(ApiError a) {
                    if(view9.get()!=null){
                        view9.get().onPaymentFailure();
                        view9.get().showProgress(false);
                    }
                }

                @Override
                protected void onSuccess(InvoiceSettingsResponse m) {
                    if(view9.get()!=null) {
                        view9.get().showProgress(false);
                        if (m.getError() == null) {
                            // All four session values are stored before showPaymentMethods runs.
                            // An error response stores nothing, so the next call fetches again.
                            AppSession.getInstance().setServiceCatalog(m.getInvoiceSettings());
                            AppSession.getInstance().setMenu(m.getPaymentGateway());
                            AppSession.getInstance().setDeviceToken(m.getStripePaymentSignUpUrl());
                            AppSession.getInstance().setShowAll(m.isAutopayEnabled());
                            view9.get().showPaymentMethods(m.getInvoiceSettings());
                        }else{
                            view9.get().showPaymentDetails(m.getError());
                        }
                    }
                }
            });
        }else{
            // Serves the cached settings straight from the session, with no request.
            view9.get().showPaymentMethods(AppSession.getInstance().getServiceCatalog());
        }
    }
    
    /**
     * Saves the center's display terminal advertisement URL.
     */
    public void saveCashRegister(Context context,String  accessToken, String  centerId, String adUrl, final boolean login) {
        view9.get().showProgress(true);
        AdvertisementSettings request = new AdvertisementSettings();
        request.setAdvertisementUrl(adUrl);
        request.setCenterId(centerId);
        ApiClient2.getService().saveDisplayTerminalSettings(accessToken,request).enqueue(new BaseCallback<SaveAdURLResponseModel>(context) {
            @Override
            protected void onError(Throwable t_) {
                if(view9.get()!=null){
                    view9.get().showPaymentEmpty();
                    view9.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError a) {
                if(view9.get()!=null){
                    view9.get().showPaymentEmpty();
                    view9.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(SaveAdURLResponseModel a) {
                if(view9.get()!=null){
                    view9.get().showProgress(false);
                    if (a.getError() == null) {
                        // The returned advertisement URL is stored in the session through
                        // setUserName before the view is enabled.
                        AppSession.getInstance().setUserName(a.getAdvertisementUrl());
                        view9.get().setPaymentEnabled(login);
                    }else{
                        // An error response is shown the same way as a transport or API failure.
                        view9.get().showPaymentEmpty();
                    }
                }
            }
        });
    }
}
