/*
 * Assigns a cash register to a center and loads an invoice's details, passing each result to an
 * InvoiceView held through a weak reference. Both methods show progress, enqueue one ApiClient2
 * call and, in every callback, do nothing if the view has been collected. A server error inside a
 * successful response goes to its own view method rather than the failure path.
 */
package app.presenter3;

import android.content.Context;

import app.analytics.Analytics;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.InvoiceView;

import com.cytevik.mpos.model.CashRegisterAssignment;
import com.cytevik.mpos.model.CashRegisterRequest;
import com.cytevik.mpos.model.InvoicePaymentResponse2;
import com.cytevik.mpos.model.v2invoices.GroupInvoiceResult;
import com.cytevik.mpos.util.CommonUtils;

import java.lang.ref.WeakReference;

public class CashRegisterPresenter extends BasePresenter {
    private WeakReference<InvoiceView> viewRef;

    public CashRegisterPresenter(InvoiceView view) {
        super(view);
        viewRef = new WeakReference<>(view);
    }

    public void saveCashRegister(Context context, final String authToken, final String centerId, final String cashRegisterId, final boolean modify){
        viewRef.get().showProgress(true);

        CashRegisterRequest request = new CashRegisterRequest();
        request.setCenterId(centerId);
        request.setCashRegisterId(cashRegisterId);
        // The modify flag is sent as the request's force value.
        request.setForce(modify);
        ApiClient2.getService().assignCashRegister(authToken, request)
                .enqueue(new BaseCallback<CashRegisterAssignment>(context) {

                    @Override
                    protected void onError(Throwable throwable) {
                        // Network and API failures both hide progress and then call showSaved.
                        if (viewRef.get() != null) {
                            viewRef.get().showProgress(false);
                            viewRef.get().showSaved();
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (viewRef.get() != null) {
                            viewRef.get().showProgress(false);
                            viewRef.get().showSaved();
                        }
                    }

                    @Override
                    protected void onSuccess(CashRegisterAssignment response) {
                        if (viewRef.get() != null) {
                            viewRef.get().showProgress(false);
                            // Progress is hidden before branching, so both outcomes leave it off.
                            if(response.getError() == null) {
                                viewRef.get().showTotals(response);
                                Analytics.getInstance().trackEvent("admin-select-cashregister");
                            } else {
                                viewRef.get().showInvoiceItem(response.getError());
                            }
                        }
                    }
                });
    }

    public void loadInvoiceDetails(Context context, final String authToken, final String invoiceId){
        viewRef.get().showProgress(true);

        ApiClient2.getService().getInvoiceDetailsForPackage(authToken, invoiceId)
                .enqueue(new BaseCallback<GroupInvoiceResult>(context) {

                    @Override
                    protected void onError(Throwable throwable) {
                        if (viewRef.get() != null) {
                            // On either failure the empty state is shown, progress hidden and
                            // closeActivity called, in that order.
                            viewRef.get().showInvoiceEmpty();
                            viewRef.get().showProgress(false);
                            viewRef.get().closeActivity();
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (viewRef.get() != null) {
                            viewRef.get().showInvoiceEmpty();
                            viewRef.get().showProgress(false);
                            viewRef.get().closeActivity();
                        }
                    }

                    @Override
                    protected void onSuccess(GroupInvoiceResult response) {
                        if (viewRef.get() != null) {
                            viewRef.get().showProgress(false);
                            if(response.getError() == null) {
                                // The group invoice result is converted through
                                // CommonUtils.convertViaJson into InvoicePaymentResponse2, the
                                // type showPaymentMethod receives.
                                viewRef.get().showPaymentMethod(CommonUtils.convertViaJson(InvoicePaymentResponse2.class, response));
                            } else {
                                viewRef.get().showInvoiceBooking(response.getError());
                            }
                        }
                    }
                });
    }
}
