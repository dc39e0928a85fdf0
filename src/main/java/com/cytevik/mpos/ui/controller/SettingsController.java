/*
 * Loads center invoice settings, assigns a cash register and saves an advertisement URL through
 * RestClient, reporting results to a SettingsInteractor held through a weak reference. Invoice
 * settings are cached in the AppGlobals singleton, and once set, getCenterInvoiceSettings answers
 * synchronously from that cache without a request. Success of a delivered response is judged by a
 * null getError(). A successful ad URL save also stores the server-returned URL in AppGlobals, and
 * a successful cash register assignment posts an analytics event. Callbacks that find the
 * interactor cleared skip these global updates as well as the notification.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;

import com.cytevik.mpos.analytics.AnalyticsTracker;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.AssignCashRegisterRequest;
import com.cytevik.mpos.model.AssignCashRegisterResponse;
import com.cytevik.mpos.model.InvoiceSettingsResponse;
import com.cytevik.mpos.model.SaveAdURLModel;
import com.cytevik.mpos.model.SaveAdURLResponseModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.ui.interactor.SettingsInteractor;

import java.lang.ref.WeakReference;

public class SettingsController extends BaseController {

    /**
     * Weak so pending callbacks do not keep the interactor reachable.
     */
    private WeakReference<SettingsInteractor> weakReference;

    public SettingsController(SettingsInteractor interactor) {

        super(interactor);
        weakReference = new WeakReference<>(interactor);
    }

    public void getCenterInvoiceSettings(final Context context, final String accessToken,
                                         final String centerId) {

        // A null cached value means the settings have not been stored yet, so only then is the
        // network used.
        if (AppGlobals.getInstance().getInvoiceSettings() == null) {
            weakReference.get().showProgress(true);
            RestClient.get().
                    getCenterInvoiceSettings(accessToken, centerId)
                    .enqueue(new ApiCallback<InvoiceSettingsResponse>(context) {
                @Override
                protected void onSuccess(InvoiceSettingsResponse invoiceSettingsResponse) {

                    if (weakReference.get() != null) {
                        weakReference.get().showProgress(false);
                        // A response-level error goes to the failure overload that takes the
                        // error, while the transport errors below use the no-argument overload.
                        if (invoiceSettingsResponse.getError() == null) {
                            // Invoice settings, payment gateway settings, Stripe sign-up URL and
                            // the autopay flag are all taken from the same response, so the four
                            // cached values come from one server reply.
                            AppGlobals.getInstance().setInvoiceSettings(
                                    invoiceSettingsResponse.getInvoiceSettings());
                            AppGlobals.getInstance().setPaymentGatewaySettings(
                                    invoiceSettingsResponse.getPaymentGateway());
                            AppGlobals.getInstance().setStripePaymentSignUpUrl(
                                    invoiceSettingsResponse.getStripePaymentSignUpUrl());
                            AppGlobals.getInstance().setAutoPayEnabled(
                                    invoiceSettingsResponse.isAutopayEnabled());
                            weakReference.get().onGetCenterInvoiceSettingsSuccess(
                                    invoiceSettingsResponse.getInvoiceSettings());
                        } else {
                            weakReference.get().onGetCenterInvoiceSettingsFailure(
                                    invoiceSettingsResponse.getError());
                        }
                    }
                }

                @Override
                protected void onApiError(APIError error) {

                    if (weakReference.get() != null) {
                        weakReference.get().onGetCenterInvoiceSettingsFailure();
                        weakReference.get().showProgress(false);
                    }
                }

                @Override
                protected void onApiError(Throwable throwable) {

                    if (weakReference.get() != null) {
                        weakReference.get().onGetCenterInvoiceSettingsFailure();
                        weakReference.get().showProgress(false);
                    }
                }
            });
        } else {
            // Cached path: no progress indicator and no request, and the success callback runs
            // synchronously on the caller's thread before this method returns.
            weakReference.get().onGetCenterInvoiceSettingsSuccess(AppGlobals.getInstance()
                    .getInvoiceSettings());
        }
    }

    /**
     * Only centerId, cashRegisterId and force are sent; showAdScreen and
     * isTerminalDisplayEnabledForCR are just handed back to onAssignCashRegisterSuccess.
     */
    public void assignCashRegister(final Context context, final String accessToken,
                                   final String centerId, final String cashRegisterId,
                                   final boolean force, final boolean showAdScreen,
                                   final boolean isTerminalDisplayEnabledForCR) {

        weakReference.get().showProgress(true);
        final AssignCashRegisterRequest request = new AssignCashRegisterRequest();
        request.setCenterId(centerId);
        request.setCashRegisterId(cashRegisterId);
        // The force flag is passed straight through into the request.
        request.setForce(force);
        RestClient.get()
                .assignCashRegister(accessToken, request)
                .enqueue(new ApiCallback<AssignCashRegisterResponse>(context) {
            @Override
            protected void onSuccess(AssignCashRegisterResponse assignCashRegisterResponse) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    if (assignCashRegisterResponse.getError() == null) {
                        weakReference.get().onAssignCashRegisterSuccess(assignCashRegisterResponse,
                                showAdScreen, isTerminalDisplayEnabledForCR);
                        // The analytics event is posted only on success and only after the
                        // interactor has been notified.
                        AnalyticsTracker.getInstance().post("admin-select-cashregister");
                    } else {
                        weakReference.get().onAssignCashRegisterFailure(assignCashRegisterResponse
                                .getError());
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onAssignCashRegisterFailure();
                }
            }

            @Override
            protected void onApiError(Throwable throwable) {

                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onAssignCashRegisterFailure();
                }
            }
        });
    }

    /**
     * showAdScreen is not sent and is only passed back to onSaveAdURLSuccess.
     */
    public void saveAdURL(final Context context, String accessToken,
                          String centerId, final String adURL, final boolean
                                  showAdScreen) {

        weakReference.get().showProgress(true);
        SaveAdURLModel saveAdURLModel = new SaveAdURLModel();
        saveAdURLModel.setAdvertisementUrl(adURL);
        saveAdURLModel.setCenterId(centerId);
        RestClient.get().saveAdUrl(accessToken,
                saveAdURLModel).enqueue(new ApiCallback<SaveAdURLResponseModel>(context) {
            @Override
            protected void onSuccess(SaveAdURLResponseModel saveAdURLResponseModel) {

                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    if (saveAdURLResponseModel.getError() == null) {
                        // Stores the URL echoed in the response, not the adURL argument, so
                        // AppGlobals holds what the server returned.
                        AppGlobals.getInstance().setAdURL(saveAdURLResponseModel.
                                getAdvertisementUrl());
                        weakReference.get().onSaveAdURLSuccess(showAdScreen);
                    } else {
                        weakReference.get().onSaveAdURLFailure();
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {

                if (weakReference.get() != null) {
                    weakReference.get().onSaveAdURLFailure();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable throwable) {

                if (weakReference.get() != null) {
                    weakReference.get().onSaveAdURLFailure();
                    weakReference.get().showProgress(false);
                }
            }
        });
    }

}
