/*
 * Sends the checkout screen's server requests and reports each outcome to a CheckoutInteractor.
 * The work covers loading an invoice, applying and removing discounts, coupons, memberships,
 * packages, loyalty points and gift cards, taking payments and closing invoices. Most public
 * methods turn on the interactor's progress indicator, build a request model and enqueue a
 * Retrofit call, and the ApiCallback overrides then call a matching success or failure method.
 * Shared state lives outside the class: the AppGlobals singleton caches invoice settings, the
 * selected cash register and the employee list. The SignalR hub is told when an invoice or
 * appointment group closes.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;

import com.cytevik.mpos.analytics.AnalyticsTracker;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.AddCashPaymentRequestModel;
import com.cytevik.mpos.model.AddPaymentCreditCardRequestModel;
import com.cytevik.mpos.model.AddPaymentRequestModel;
import com.cytevik.mpos.model.AdjustPriceRequest;
import com.cytevik.mpos.model.AdjustPriceResponse;
import com.cytevik.mpos.model.ApplyCouponRequestModel;
import com.cytevik.mpos.model.ApplyDiscountRequestModel;
import com.cytevik.mpos.model.ApplyLoyaltyPointsRequest;
import com.cytevik.mpos.model.ApplyLoyaltyPointsResponse;
import com.cytevik.mpos.model.ApplyMembershipRequest;
import com.cytevik.mpos.model.ApplyMembershipResponse;
import com.cytevik.mpos.model.ApplyPackageRequest;
import com.cytevik.mpos.model.ApplyPackageResponse;
import com.cytevik.mpos.model.AppointmentGroupDetailResponseModel;
import com.cytevik.mpos.model.AppointmentNotification;
import com.cytevik.mpos.model.AssignCashRegisterRequest;
import com.cytevik.mpos.model.AssignCashRegisterResponse;
import com.cytevik.mpos.model.CheckoutModel;
import com.cytevik.mpos.model.ClearingDetails;
import com.cytevik.mpos.model.CloseInvoiceResponseModel;
import com.cytevik.mpos.model.CustomPaymentDatum;
import com.cytevik.mpos.model.EmployeeListModel;
import com.cytevik.mpos.model.EmployeeTipsRequest;
import com.cytevik.mpos.model.EmployeeTipsResponse;
import com.cytevik.mpos.model.GetCustomPaymentDataResponseModel;
import com.cytevik.mpos.model.GetDiscountsResponseModel;
import com.cytevik.mpos.model.GetLoyaltyPointsResponse;
import com.cytevik.mpos.model.GuestMembershipsResponse;
import com.cytevik.mpos.model.GuestPackagesResponse;
import com.cytevik.mpos.model.InitiatePaymentCreditCardRequestModel;
import com.cytevik.mpos.model.InitiatePaymentCreditCardResponseModel;
import com.cytevik.mpos.model.InvoiceRequestModel;
import com.cytevik.mpos.model.InvoiceSettingsResponse;
import com.cytevik.mpos.model.InvoiceTransaction;
import com.cytevik.mpos.model.LoyaltyProgram;
import com.cytevik.mpos.model.OrgDetailsResponse;
import com.cytevik.mpos.model.RelatedTransactionsResponse;
import com.cytevik.mpos.model.RemovePaymentCreditCardRequest;
import com.cytevik.mpos.model.RemovePaymentRequest;
import com.cytevik.mpos.model.RemovePaymentResponse;
import com.cytevik.mpos.model.SendReceiptEmailRequestModel;
import com.cytevik.mpos.model.SendReceiptEmailResponseModel;
import com.cytevik.mpos.model.UnapplyGiftCardRequest;
import com.cytevik.mpos.model.UnapplyGiftCardResponse;
import com.cytevik.mpos.model.UnapplyLoyaltyPointsRequest;
import com.cytevik.mpos.model.UnapplyLoyaltyPointsResponse;
import com.cytevik.mpos.model.UnapplyMembershipResponse;
import com.cytevik.mpos.model.UnapplyPackageResponse;
import com.cytevik.mpos.model.v2invoices.AppointmentGroupResponseModel;
import com.cytevik.mpos.model.v2invoices.PaymentOption;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.signalr.SignalrConnector;
import com.cytevik.mpos.ui.custom.MposErrorUtils;
import com.cytevik.mpos.ui.interactor.CheckoutInteractor;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.Trace;
import com.cytevik.mpos.util.Utilities;

import io.mpos.provider.ProviderMode;
import io.mpos.transactions.Transaction;
import io.mpos.transactions.TransactionStatus;
import io.mpos.transactions.TransactionType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import microsoft.aspnet.signalr.client.Action;
import microsoft.aspnet.signalr.client.ErrorCallback;
import microsoft.aspnet.signalr.client.SignalRFuture;

import retrofit2.Call;

/**
 * Holds no state apart from the weak interactor reference. Every callback body re-reads that
 * reference and does nothing once the interactor is gone or finished. A request that returns after
 * the screen closes is therefore dropped quietly, except for the SignalR close notifications,
 * which run outside that check.
 */
public class CheckoutController extends BaseController {

    /**
     * A weak reference, so pending Retrofit callbacks do not keep a closed screen in memory. Each
     * callback calls get() again instead of caching the result, because the referent can be
     * cleared between enqueue and response. The synchronous calls at the start of each public
     * method are not guarded, so callers must invoke them while the interactor is alive.
     */
    private WeakReference<CheckoutInteractor> weakReference;

    /**
     * The same interactor goes to BaseController through super and is also kept here weakly, so
     * that this class's callbacks can reach the interactor's checkout-specific methods.
     */
    public CheckoutController(CheckoutInteractor checkoutInteractor) {
        super(checkoutInteractor);
        weakReference = new WeakReference<>(checkoutInteractor);
    }

    /**
     * Loads the organization record. The progress indicator is cleared on every callback branch
     * before the interactor is told the outcome, so the UI never shows a spinner behind a result.
     */
    public void getOrgDetails(final Context context, String auth, String organizationId) {
        weakReference.get().showProgress(true);
        Call<OrgDetailsResponse> call = RestClient.get().getOrganizationDetails(auth, organizationId);
        call.enqueue(new ApiCallback<OrgDetailsResponse>(context) {
            @Override
            protected void onSuccess(OrgDetailsResponse orgDetailsResponse) {
                // This null-and-finished guard appears in every callback below. Without it, a
                // response arriving after the activity finishes would touch views that no longer
                // exist. Checking isFinished as well as null matters because a finished activity
                // can still be strongly reachable for a while.
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    // An HTTP-level success can still carry an error object in its body. That case
                    // goes to the failure callback together with the error, so the UI can show the
                    // server's reason. Transport errors use the no-argument failure overload.
                    if (orgDetailsResponse.getError() == null) {
                        weakReference.get().onGetOrgDetailsSuccess(orgDetailsResponse.getOrganization());
                    } else {
                        weakReference.get().onGetOrgDetailsFailed(orgDetailsResponse.getError());
                    }
                }
            }

            // Both error overloads end in the same no-argument failure callback. They differ only
            // in logging: this one writes the APIError through Trace, and the Throwable overload
            // prints a stack trace.
            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    Trace.d(error.toString());
                    weakReference.get().onGetOrgDetailsFailed();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    t.printStackTrace();
                    weakReference.get().onGetOrgDetailsFailed();
                }
            }
        });
    }

    /**
     * Fetches an appointment group by its id. Here the group id comes before the token, matching
     * this RestClient method's parameter order.
     */
    public void getAppointmentDetailsByGroupId(final Context context, String auth, String appointmentGroupId) {
        weakReference.get().showProgress(true);
        Call<AppointmentGroupDetailResponseModel> call = RestClient.get().getAppointmentGroupDetails(appointmentGroupId, auth);
        call.enqueue(new ApiCallback<AppointmentGroupDetailResponseModel>(context) {
            @Override
            protected void onSuccess(AppointmentGroupDetailResponseModel appointmentGroupResponseModel) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    // The success branch hands over only the inner appointment group. It does not
                    // check an error field and does not clear the progress indicator; only the two
                    // error branches below turn it off.
                    weakReference.get().onGetAppointmentGroupSuccess(appointmentGroupResponseModel.getAppointmentGroup());
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    Trace.d(error.toString());
                    weakReference.get().onErrorInGettingAppointmentDetails();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    t.printStackTrace();
                    weakReference.get().onErrorInGettingAppointmentDetails();
                }
            }
        });
    }

    /**
     * Same lookup keyed by invoice id, but gated by Utilities.isInvoiceAccessAllowed(). When
     * access is refused, no request is made and no progress is shown.
     */
    public void getAppointmentDetailsByInvoice(final Context context, String auth, String invoiceId) {
        if (Utilities.isInvoiceAccessAllowed()) {
            weakReference.get().showProgress(true);
            Call<AppointmentGroupDetailResponseModel> call = RestClient.get().getAppointmentGroupDetailsByInvoice(invoiceId, auth);
            call.enqueue(new ApiCallback<AppointmentGroupDetailResponseModel>(context) {
                @Override
                protected void onSuccess(AppointmentGroupDetailResponseModel appointmentGroupResponseModel) {
                    if (weakReference.get() != null && !weakReference.get().isFinished()) {
                        weakReference.get().onGetAppointmentGroupSuccess(appointmentGroupResponseModel.getAppointmentGroup());
                    }
                }

                @Override
                protected void onApiError(APIError error) {
                    if (weakReference.get() != null && !weakReference.get().isFinished()) {
                        weakReference.get().showProgress(false);
                        Trace.d(error.toString());
                        weakReference.get().onErrorInGettingAppointmentDetails();
                    }
                }

                @Override
                protected void onApiError(Throwable t) {
                    if (weakReference.get() != null && !weakReference.get().isFinished()) {
                        weakReference.get().showProgress(false);
                        t.printStackTrace();
                        weakReference.get().onErrorInGettingAppointmentDetails();
                    }
                }
            });
        } else {
            // The refusal path calls the failure callback synchronously on the caller's thread, so
            // the UI reacts the same way as to a network failure.
            weakReference.get().onErrorInGettingAppointmentDetails();
        }

    }

    /**
     * Records a payment against an appointment group. No progress indicator is shown. The response
     * type is Void, so success carries no checkout model.
     */
    public void takePayment(final Context context, String auth, String guestID, String appointmentGroupID,
                            String centerId, double tipPayment, String paymentOption, double amountPaid) {
        Call<Void> call = RestClient.get().setPaymentToAppointmentGroup(auth, guestID, appointmentGroupID,
                centerId, tipPayment, null, amountPaid);
        call.enqueue(new ApiCallback<Void>(context) {

            @Override
            protected void onSuccess(Void aVoid) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    // Null stands in for the CheckoutModel because this endpoint returns no body.
                    // The true flag is the same one addPayment passes on success, so the
                    // interactor must handle a null model on this path.
                    weakReference.get().onPaymentSuccess(null, true);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    // Both error overloads report the same generic add-payment error without
                    // logging. There is no progress to hide because none was shown.
                    weakReference.get().onAddPaymentError();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onAddPaymentError();
                }
            }
        });
    }

    /**
     * Closes an appointment group. On success it tells the UI first and then notifies other
     * clients through SignalR.
     */
    public void closeAppointmentGroup(final Context context, String organizationId, String appointmentGroupId, String authToken) {
        weakReference.get().showProgress(true);
        Call<Void> call = RestClient.get().setCloseToAppointmentGroup(appointmentGroupId, authToken);
        call.enqueue(new ApiCallback<Void>(context) {

            @Override
            protected void onSuccess(Void aVoid) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onAppointmentGroupCloseSuccess();
                    weakReference.get().showProgress(false);
                }
                // This block sits outside the interactor guard, so the hub is still notified when
                // the screen has already finished. The only requirement is a live hub proxy. The
                // organization id travels as the notification's center id.
                if (SignalrConnector.getInstance().getHubProxy() != null) {
                    AppointmentNotification appointmentNotification = new AppointmentNotification();
                    appointmentNotification.setCenterId(organizationId);
                    appointmentNotification.setAppointmentGroupId(appointmentGroupId);
                    // invoke returns a future immediately. The done and onError handlers only log,
                    // so a failed notification never reaches the user and never undoes the close.
                    SignalRFuture<Void> futureInvoke =
                            SignalrConnector.getInstance().getHubProxy()
                                    .invoke("notifyCloseInvoice", appointmentNotification);
                    futureInvoke.done(new Action<Void>() {
                        @Override
                        public void run(Void obj) throws Exception {
                            Trace.d("NotifyCloseInvoice is success");
                        }
                    });

                    futureInvoke.onError(new ErrorCallback() {
                        @Override
                        public void onError(Throwable error) {
                            Trace.d("NotifyCloseInvoice is failure");
                        }
                    });
                }
            }

            // A close failure is reported before the progress indicator is hidden. Both error
            // overloads behave the same way and carry no error detail.
            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onCloseAppointmentGroupFailure();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onCloseAppointmentGroupFailure();
                    weakReference.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Fetches the discounts available for an invoice. No progress is shown, and the whole response
     * model goes to the interactor without an error-field check.
     */
    public void getDiscounts(final Context context,
                             String centerId, String appointmentId, String invoiceId, String therapistId,
                             String token) {
        Call<GetDiscountsResponseModel> call = RestClient.get().getDiscounts(token, centerId, appointmentId, invoiceId, therapistId);
        call.enqueue(new ApiCallback<GetDiscountsResponseModel>(context) {

            @Override
            protected void onSuccess(GetDiscountsResponseModel getDiscountsResponseSuccess) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onGetDiscountsSuccess(getDiscountsResponseSuccess);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onGetDiscountsFailure();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onGetDiscountsFailure();
                }
            }
        });
    }

    /**
     * Applies a discount. The response is a full CheckoutModel, so success refreshes the whole
     * checkout through onCheckoutSuccess.
     */
    public void applyDiscount(final Context context,
                              String token,
                              ApplyDiscountRequestModel applyDiscountRequestModel) {
        weakReference.get().showProgress(true);
        Call<CheckoutModel> call = RestClient.get().applyDiscount(token, applyDiscountRequestModel);
        call.enqueue(new ApiCallback<CheckoutModel>(context) {

            @Override
            protected void onSuccess(CheckoutModel checkoutModel) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    // The outcome is chosen in order. An error with a non-empty message shows a
                    // toast and calls no failure callback. Otherwise an invoice with a price
                    // counts as success. Anything else is a failure. For example, an error whose
                    // message is empty, with no invoice, falls through to onApplyDiscountFailure.
                    if (checkoutModel.getError() != null && !Utilities.isEmptyOrNull(checkoutModel.getError().getMessage())) {
                        Utilities.showErrorToast(context, MposErrorUtils.getErrorMessage(context, checkoutModel.getError().getStatusCode(), checkoutModel.getError().getMessage()));
                    } else if (checkoutModel.getInvoice() != null && checkoutModel.getInvoice().getPrice() != null) {
                        // false is passed as the second argument, as it is for coupons and invoice
                        // loading. Only the card-payment path passes true. The analytics event is
                        // posted only after the UI has been updated.
                        weakReference.get().onCheckoutSuccess(checkoutModel, false);
                        AnalyticsTracker.getInstance().post("pos-apply-discount");
                    } else {
                        weakReference.get().onApplyDiscountFailure();
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onApplyDiscountFailure();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onApplyDiscountFailure();
                    weakReference.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Applies a coupon code and returns the refreshed checkout.
     */
    public void applyCoupon(final Context context,
                            String token,
                            ApplyCouponRequestModel applyCouponRequestModel) {
        weakReference.get().showProgress(true);
        Call<CheckoutModel> call = RestClient.get().applyCoupon(token, applyCouponRequestModel);
        call.enqueue(new ApiCallback<CheckoutModel>(context) {

            @Override
            protected void onSuccess(CheckoutModel checkoutModel) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    // Unlike applyDiscount, this does not inspect an error field: success is
                    // decided only by the invoice and its price being present. The success branch
                    // leaves the progress indicator as it is, while the failure branch turns it
                    // off.
                    if (checkoutModel.getInvoice() != null && checkoutModel.getInvoice().getPrice() != null) {
                        weakReference.get().onCheckoutSuccess(checkoutModel, false);
                    } else {
                        weakReference.get().onApplyCouponFailure();
                        weakReference.get().showProgress(false);
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onApplyCouponFailure();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onApplyCouponFailure();
                    weakReference.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Loads the invoice being checked out. The server returns an appointment-group model, which is
     * converted into the CheckoutModel the rest of the screen uses.
     */
    public void checkout(final Context context, String authorization, String invoiceId) {
        weakReference.get().showProgress(true);

        Call<AppointmentGroupResponseModel> call = RestClient.get().getAppointmentGroupDetailsByInvoiceId(authorization,
                invoiceId);
        call.enqueue(new ApiCallback<AppointmentGroupResponseModel>(context) {
            @Override
            protected void onSuccess(AppointmentGroupResponseModel getCheckoutResponseSuccess) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    if (getCheckoutResponseSuccess.getError() == null) {
                        // A response with no error but no appointment details counts as a failed
                        // checkout. The screen is closed, because there is nothing to pay against.
                        if (getCheckoutResponseSuccess.getAppointmentDetails() == null) {
                            weakReference.get().onCheckoutFailure();
                            weakReference.get().showProgress(false);
                            weakReference.get().closeActivity();
                        } else {
                            // Utilities.convertObj maps the appointment-group response onto
                            // CheckoutModel. Any field the two types do not share is not carried
                            // over. Progress stays on here, as in applyCoupon's success branch.
                            weakReference.get().onCheckoutSuccess(Utilities.convertObj(CheckoutModel.class,
                                    getCheckoutResponseSuccess), false);
                        }
                    } else {
                        // A server-reported error keeps the activity open and leaves progress
                        // unchanged, unlike the transport failures below, which close the screen.
                        weakReference.get().onCheckoutFailure(getCheckoutResponseSuccess.getError());
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onCheckoutFailure();
                    weakReference.get().showProgress(false);
                    weakReference.get().closeActivity();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onCheckoutFailure();
                    weakReference.get().showProgress(false);
                    weakReference.get().closeActivity();
                }
            }
        });
    }

    /**
     * Loads the center's invoice settings once per app session. Only the invoice settings decide
     * whether the cache is hit, so the other three values stored alongside them are fetched at the
     * same moment or not at all.
     */
    public void getCenterInvoiceSettings(final Context context, String authorization, String organizationId) {
        if (AppGlobals.getInstance().getInvoiceSettings() == null) {
            weakReference.get().showProgress(true);
            Call<InvoiceSettingsResponse> call = RestClient.get().getCenterInvoiceSettings(authorization, organizationId);
            call.enqueue(new ApiCallback<InvoiceSettingsResponse>(context) {

                @Override
                protected void onSuccess(InvoiceSettingsResponse response) {
                    if (weakReference.get() != null && !weakReference.get().isFinished()) {
                        if (response.getError() == null) {
                            // Four values are written to AppGlobals from one response: invoice
                            // settings, payment gateway settings, a sign-up URL and the autopay
                            // flag. Other code can read them later without this call being
                            // repeated.
                            AppGlobals.getInstance().setInvoiceSettings(response.getInvoiceSettings());
                            AppGlobals.getInstance().setPaymentGatewaySettings(response.getPaymentGateway());
                            AppGlobals.getInstance().setStripePaymentSignUpUrl(response.getStripePaymentSignUpUrl());
                            AppGlobals.getInstance().setAutoPayEnabled(response.isAutopayEnabled());
                            weakReference.get().onGetCenterInvoiceSettingsSuccess(response.getInvoiceSettings());
                        } else {
                            // A server error is routed through the checkout-failure callback
                            // rather than a settings-specific one, and this branch does not hide
                            // progress.
                            weakReference.get().onCheckoutFailure(response.getError());
                        }
                    }
                }

                // Failing to load settings is treated as fatal for checkout: the failure is
                // reported, progress is hidden and the activity is closed.
                @Override
                protected void onApiError(APIError error) {
                    if (weakReference.get() != null && !weakReference.get().isFinished()) {
                        weakReference.get().onCheckoutFailure();
                        weakReference.get().showProgress(false);
                        weakReference.get().closeActivity();
                    }
                }

                @Override
                protected void onApiError(Throwable t) {
                    if (weakReference.get() != null && !weakReference.get().isFinished()) {
                        weakReference.get().onCheckoutFailure();
                        weakReference.get().showProgress(false);
                        weakReference.get().closeActivity();
                    }
                }
            });
        } else {
            // Cache hit. The callback fires synchronously with the stored settings and never
            // touches the progress indicator.
            weakReference.get().onGetCenterInvoiceSettingsSuccess(AppGlobals.getInstance().getInvoiceSettings());
        }
    }

    /**
     * Builds an AddPaymentRequestModel from loose values and delegates to the two-argument
     * addPayment. Amounts are doubles passed through unchanged, so rounding is left to the server.
     */
    public void addPayment(final Context context, String authorization, String guestId,
                           String organizationId, String invoiceId, double paidAmount, double tipAmount,
                           String cardNumber, int paymentMode, CustomPaymentDatum customPayments) {
        AddPaymentRequestModel addPaymentRequestModel = new AddPaymentRequestModel();
        addPaymentRequestModel.setGuestId(guestId);
        addPaymentRequestModel.setCenterId(organizationId);
        addPaymentRequestModel.setInvoiceId(invoiceId);

        addPaymentRequestModel.setAmount(paidAmount);
        addPaymentRequestModel.setTipAmount(tipAmount);

        // The cash register id is set only when one has been selected in AppGlobals. Otherwise the
        // field stays at the model's default.
        if (AppGlobals.getInstance().getSelectedCashRegister() != null) {
            addPaymentRequestModel.setCashRegisterId(AppGlobals.getInstance().getSelectedCashRegister().getId());
        }

        // The card number and integer payment mode are wrapped in a PaymentOption exactly as
        // given. No mapping or validation happens here.
        PaymentOption paymentOption = new PaymentOption();
        paymentOption.setCardNumber(cardNumber);
        paymentOption.setPaymentMode(paymentMode);
        addPaymentRequestModel.setPaymentOption(paymentOption);

        addPaymentRequestModel.setCustomPayment(customPayments);

        addPayment(context, authorization, addPaymentRequestModel);
    }

    /**
     * Asks the server to email the receipt for an invoice.
     */
    public void sendEmailReceipt(final Context context, String authorization, String invoiceId) {
        weakReference.get().showProgress(true);
        SendReceiptEmailRequestModel sendReceiptEmailRequestModel = new SendReceiptEmailRequestModel();
        sendReceiptEmailRequestModel.setInvoiceId(invoiceId);
        Call<SendReceiptEmailResponseModel> call = RestClient.get().sendReceiptEmail(authorization, sendReceiptEmailRequestModel);
        call.enqueue(new ApiCallback<SendReceiptEmailResponseModel>(context) {

            @Override
            protected void onSuccess(SendReceiptEmailResponseModel sendReceiptEmailResponseModel) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    // There are three outcomes. The sent flag means success. Without it, an error
                    // object gives a detailed failure, and with neither the no-argument failure is
                    // called. Progress is cleared before any of them.
                    if (sendReceiptEmailResponseModel.isIsReceiptMailSent()) {
                        weakReference.get().onSendEmailReceipt();
                    } else {
                        if (sendReceiptEmailResponseModel.getError() != null) {
                            weakReference.get().onSendEmailReceiptFailed(sendReceiptEmailResponseModel.getError());
                        } else {
                            weakReference.get().onSendEmailReceiptFailed();
                        }
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onSendEmailReceiptFailed();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onSendEmailReceiptFailed();
                    weakReference.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Posts a prepared payment request and reports the refreshed checkout on success.
     */
    public void addPayment(final Context context, String authorization,
                           AddPaymentRequestModel addPaymentRequestModel) {
        weakReference.get().showProgress(true);

        Call<CheckoutModel> call = RestClient.get().addPayment(authorization, addPaymentRequestModel);
        call.enqueue(new ApiCallback<CheckoutModel>(context) {
            @Override
            protected void onSuccess(CheckoutModel checkoutModel) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    // Success needs both the added flag and no error. For example, an added flag
                    // with an error present takes the second branch. That branch shows a toast
                    // built from the error's status code and message and posts the failed-payment
                    // analytics event, but calls no interactor callback. A false flag with no
                    // error gives the generic add-payment error.
                    if (checkoutModel.getIsPaymentAdded() && checkoutModel.getError() == null) {
                        weakReference.get().onPaymentSuccess(checkoutModel, true);
                        AnalyticsTracker.getInstance().post("pos-successful-payment");
                    } else if (checkoutModel.getError() != null) {
                        Utilities.showErrorToast(context, MposErrorUtils.getErrorMessage(context, checkoutModel.getError().getStatusCode(), checkoutModel.getError().getMessage()));
                        AnalyticsTracker.getInstance().post("pos-failed-payment");
                    } else {
                        weakReference.get().onAddPaymentError();
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onAddPaymentError();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onAddPaymentError();
                    weakReference.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Cash payment. The organization id goes to RestClient as its own argument alongside the
     * request model. The outcome logic mirrors addPayment but keys on the cash-payment-added flag.
     */
    public void addCashPayment(final Context context, String authorization,
                               String organizationId, AddCashPaymentRequestModel addCashPaymentRequestModel) {
        weakReference.get().showProgress(true);

        Call<CheckoutModel> call = RestClient.get().addCashPayment(authorization, organizationId, addCashPaymentRequestModel);
        call.enqueue(new ApiCallback<CheckoutModel>(context) {
            @Override
            protected void onSuccess(CheckoutModel checkoutModel) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    if (checkoutModel.isIsCashPaymentAdded() && checkoutModel.getError() == null) {
                        weakReference.get().onPaymentSuccess(checkoutModel, true);
                        AnalyticsTracker.getInstance().post("pos-successful-payment");
                    } else if (checkoutModel.getError() != null) {
                        Utilities.showErrorToast(context, MposErrorUtils.getErrorMessage(context,
                                checkoutModel.getError().getStatusCode(),
                                checkoutModel.getError().getMessage()));
                        AnalyticsTracker.getInstance().post("pos-failed-payment");
                    } else {
                        weakReference.get().onAddPaymentError();
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onAddPaymentError();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onAddPaymentError();
                    weakReference.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Closes an invoice. If an appointment group id is given, the SignalR hub is told as well.
     */
    public void closeInvoice(final Context context,
                             final String organizationId,
                             final String appointmentGroupId,
                             final String invoiceId, String authorization) {
        weakReference.get().showProgress(true);
        InvoiceRequestModel invoiceRequestModel = new InvoiceRequestModel();
        invoiceRequestModel.setInvoiceId(invoiceId);

        Call<CloseInvoiceResponseModel> call = RestClient.get().setCloseToInvoice(authorization, invoiceRequestModel);
        call.enqueue(new ApiCallback<CloseInvoiceResponseModel>(context) {

            @Override
            protected void onSuccess(CloseInvoiceResponseModel checkoutModel) {
                // Progress is hidden first, whatever the outcome, so the failure branch below need
                // not clear it again.
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                }
                // The error check sits outside the interactor guard, so a successful close still
                // triggers the hub notification after the screen has finished. Only the UI
                // callbacks are skipped.
                if (checkoutModel.getError() == null) {
                    if (weakReference.get() != null && !weakReference.get().isFinished()) {
                        weakReference.get().onAppointmentGroupCloseSuccess();
                        AnalyticsTracker.getInstance().post("pos-close-invoices");
                    }
                    // An invoice closed without an appointment group id sends no notification.
                    // Both the hub proxy and the group id must be non-null.
                    if (SignalrConnector.getInstance().getHubProxy() != null && appointmentGroupId != null) {
                        AppointmentNotification appointmentNotification = new AppointmentNotification();
                        appointmentNotification.setCenterId(organizationId);
                        appointmentNotification.setAppointmentGroupId(appointmentGroupId);
                        SignalRFuture<Void> futureInvoke =
                                SignalrConnector.getInstance().getHubProxy()
                                        .invoke("notifyCloseInvoice", appointmentNotification);
                        futureInvoke.done(new Action<Void>() {
                            @Override
                            public void run(Void obj) throws Exception {
                                Trace.d("NotifyCloseInvoice is success");
                            }
                        });
                        futureInvoke.onError(new ErrorCallback() {
                            @Override
                            public void onError(Throwable error) {
                                Trace.d("NotifyCloseInvoice is failure");
                            }
                        });
                    }
                } else {
                    // The server's error object goes to the failure callback. The transport-error
                    // overloads below use the no-argument form.
                    if (weakReference.get() != null && !weakReference.get().isFinished()) {
                        weakReference.get().onCloseAppointmentGroupFailure(checkoutModel.getError());
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onCloseAppointmentGroupFailure();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onCloseAppointmentGroupFailure();
                    weakReference.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Maps a card transaction status to a fixed integer code: UNKNOWN 0, INITIALIZED 1, PENDING 2,
     * APPROVED 3, DECLINED 4, ABORTED 5, ERROR 6. For example, DECLINED gives 4. A null argument
     * throws NullPointerException from the enum switch.
     */
    private int getTransactionStatus(TransactionStatus transactionStatus) {
        int status;
        switch (transactionStatus) {
            case UNKNOWN:
                status = 0;
                break;
            case INITIALIZED:
                status = 1;
                break;
            case PENDING:
                status = 2;
                break;
            case APPROVED:
                status = 3;
                break;
            case DECLINED:
                status = 4;
                break;
            case ABORTED:
                status = 5;
                break;
            case ERROR:
                status = 6;
                break;
            // Only constants not listed above reach this branch, and they map to -1.
            default:
                status = -1;
        }
        return status;
    }

    /**
     * Maps a transaction type to an integer code: UNKNOWN 0, CHARGE 1, REFUND 2, PREAUTHORIZE 3,
     * CREDIT 4, any other constant -1. For example, REFUND gives 2. Null throws from the switch.
     */
    private int getTransactionType(TransactionType transactionType) {
        int type;
        switch (transactionType) {
            case UNKNOWN:
                type = 0;
                break;
            case CHARGE:
                type = 1;
                break;
            case REFUND:
                type = 2;
                break;
            case PREAUTHORIZE:
                type = 3;
                break;
            case CREDIT:
                type = 4;
                break;
            default:
                type = -1;
        }
        return type;
    }

    /**
     * Maps a provider mode to an integer code from 0 for UNKNOWN up to 6 for TEST_FIXED, in the
     * order listed, with -1 for any other constant. For example, MOCK gives 3 and LIVE_FIXED gives
     * 5.
     */
    private int getTransactionMode(ProviderMode transactionMode) {
        int mode;
        switch (transactionMode) {
            case UNKNOWN:
                mode = 0;
                break;
            case LIVE:
                mode = 1;
                break;
            case TEST:
                mode = 2;
                break;
            case MOCK:
                mode = 3;
                break;
            case JUNGLE:
                mode = 4;
                break;
            case LIVE_FIXED:
                mode = 5;
                break;
            case TEST_FIXED:
                mode = 6;
                break;
            default:
                mode = -1;
        }
        return mode;
    }

    /**
     * Loads the custom payment types the center has configured.
     */
    public void getCustomPaymentData(final Context context, String authorization) {
        weakReference.get().showProgress(true);

        Call<GetCustomPaymentDataResponseModel> call;
        call = RestClient.get().getCustomPaymentData(authorization);
        call.enqueue(new ApiCallback<GetCustomPaymentDataResponseModel>(context) {

            @Override
            protected void onSuccess(GetCustomPaymentDataResponseModel getMembershipsResponseSuccess) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    if (getMembershipsResponseSuccess.getError() == null) {
                        weakReference.get().onGetCustomPaymentDataSuccess(getMembershipsResponseSuccess);
                    } else {
                        weakReference.get().onGetCustomPaymentDataFailure(getMembershipsResponseSuccess.getError());
                    }
                    // Progress is hidden after the success or failure callback here. In the
                    // payment methods it is hidden before, so any dialog the callback opens
                    // appears while the spinner is still showing.
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onGetCustomPaymentDataFailure();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onGetCustomPaymentDataFailure();
                    weakReference.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Loads the guest's memberships for the current appointment. Both auth and authToken are
     * forwarded as separate RestClient arguments.
     */
    public void getMembershipsOfGuest(final Context context,
                                      final String auth,
                                      final String guestId,
                                      final String appointmentId,
                                      final String authToken) {
        weakReference.get().showProgress(true);
        Call<GuestMembershipsResponse> call = RestClient.get().getMembershipsOfGuest(auth,
                appointmentId,
                appointmentId,
                guestId,
                authToken
        );

        call.enqueue(new ApiCallback<GuestMembershipsResponse>(context) {

            @Override
            protected void onSuccess(GuestMembershipsResponse getMembershipsResponseSuccess) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    if (getMembershipsResponseSuccess.getError() == null) {
                        // Only the membership list is handed on, not the whole response. The
                        // server's error object goes to the error overload of the failure
                        // callback.
                        weakReference.get().onGetMembershipsSuccess(getMembershipsResponseSuccess.getGuestMemberships());
                    } else {
                        weakReference.get().onGetMembershipsFailure(getMembershipsResponseSuccess.getError());
                    }
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onGetMembershipsFailure();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onGetMembershipsFailure();
                    weakReference.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Loads the guest's prepaid packages. The request and the callback structure mirror
     * getMembershipsOfGuest.
     */
    public void getPackagesOfGuest(final Context context, final String auth, final String guestId,
                                   final String appointmentId, final String authToken) {
        weakReference.get().showProgress(true);
        Call<GuestPackagesResponse> call = RestClient.get().getPackagesOfGuest(auth,
                appointmentId,
                appointmentId,
                guestId,
                authToken);

        call.enqueue(new ApiCallback<GuestPackagesResponse>(context) {

            @Override
            protected void onSuccess(GuestPackagesResponse getPackagesResponseSuccess) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    if (getPackagesResponseSuccess.getError() == null) {
                        weakReference.get().onGetPackagesSuccess(getPackagesResponseSuccess.getGuestPackages());
                    } else {
                        weakReference.get().onGetPackagesFailure(getPackagesResponseSuccess.getError());
                    }
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onGetPackagesFailure();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onGetPackagesFailure();
                    weakReference.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Loads the guest's loyalty programs. Unlike the two loaders above, the parameters run
     * appointment id before guest id, and there is no second token.
     */
    public void getLoyaltyProgramsOfGuest(final Context context, final String auth, final String appointmentId,
                                   final String guestId) {
        weakReference.get().showProgress(true);
        Call<GetLoyaltyPointsResponse> call = RestClient.get().getLoyaltyProgramsOfGuest(auth,
                appointmentId,
                appointmentId,
                guestId);

        call.enqueue(new ApiCallback<GetLoyaltyPointsResponse>(context) {

            @Override
            protected void onSuccess(GetLoyaltyPointsResponse getLoyaltyPointsResponse) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    // Success needs both no error and a non-null program list. A null list with no
                    // error therefore reaches the failure callback with a null error argument.
                    if (getLoyaltyPointsResponse.getError() == null && getLoyaltyPointsResponse.getLoyaltyPrograms() != null) {
                        // Null entries are dropped before the list is handed to the UI. The
                        // capacity is the raw size, so it is never too small. For example, [A,
                        // null, B] becomes [A, B].
                        List<LoyaltyProgram> activeLoyaltyPrograms = new ArrayList<>(getLoyaltyPointsResponse.getLoyaltyPrograms().size());
                        for(LoyaltyProgram loyaltyProgram : getLoyaltyPointsResponse.getLoyaltyPrograms()){
                            if(loyaltyProgram!=null) {
                                activeLoyaltyPrograms.add(loyaltyProgram);
                            }
                        }
                        weakReference.get().onGetLoyaltyProgramsSuccess(activeLoyaltyPrograms);
                    } else {
                        weakReference.get().onGetLoyaltyProgramsFailure(getLoyaltyPointsResponse.getError());
                    }
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onGetLoyaltyProgramsFailure();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onGetLoyaltyProgramsFailure();
                    weakReference.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Applies a guest membership to an invoice. The response model goes to the success callback
     * whole.
     */
    public void applyMembership(final Context context, String auth, String invoiceId, String membershipUserId,
                                double amount) {
        weakReference.get().showProgress(true);

        ApplyMembershipRequest applyMembershipRequest = new ApplyMembershipRequest();
        applyMembershipRequest.setInvoiceId(invoiceId);
        applyMembershipRequest.setMembershipUserId(membershipUserId);
        // A zero amount leaves the amount unset, so the request carries the model's default for
        // that field. For example, passing 0.0 sends no explicit amount, while 25.0 sends 25.0.
        if(amount != 0) {
            applyMembershipRequest.setAmount(amount);
        }

        Call<ApplyMembershipResponse> call = RestClient.get().applyMembership(auth, applyMembershipRequest);
        call.enqueue(new ApiCallback<ApplyMembershipResponse>(context) {

            @Override
            protected void onSuccess(ApplyMembershipResponse getApplyMembershipResponse) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    if (getApplyMembershipResponse.getError() == null) {
                        weakReference.get().onApplyMembershipSuccess(getApplyMembershipResponse);
                    } else {
                        weakReference.get().onApplyMembershipFailure(getApplyMembershipResponse.getError());
                    }
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onApplyMembershipFailure();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onApplyMembershipFailure();
                    weakReference.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Removes an applied membership. It reuses ApplyMembershipRequest, adds the applyCredits flag
     * and sets no amount.
     */
    public void unapplyMembership(final Context context, String auth, String invoiceId, String membershipUserId,
                                  boolean applyCredits) {
        weakReference.get().showProgress(true);

        ApplyMembershipRequest applyMembershipRequest = new ApplyMembershipRequest();
        applyMembershipRequest.setInvoiceId(invoiceId);
        applyMembershipRequest.setMembershipUserId(membershipUserId);
        applyMembershipRequest.setApplyCredits(applyCredits);

        Call<UnapplyMembershipResponse> call = RestClient.get().unapplyMembership(auth, applyMembershipRequest);
        call.enqueue(new ApiCallback<UnapplyMembershipResponse>(context) {

            @Override
            protected void onSuccess(UnapplyMembershipResponse getUnapplyMembershipResponse) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    if (getUnapplyMembershipResponse.getError() == null) {
                        weakReference.get().onUnapplyMembershipSuccess(getUnapplyMembershipResponse);
                    } else {
                        weakReference.get().onUnapplyMembershipFailure(getUnapplyMembershipResponse.getError());
                    }
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onUnapplyMembershipFailure();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onUnapplyMembershipFailure();
                    weakReference.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Applies one of the guest's packages to the invoice by package-user id.
     */
    public void applyPackage(final Context context, String auth, String invoiceId, String packageUserId) {
        weakReference.get().showProgress(true);

        ApplyPackageRequest applyPackageRequest = new ApplyPackageRequest();
        applyPackageRequest.setInvoiceId(invoiceId);
        applyPackageRequest.setPackageUserId(packageUserId);

        Call<ApplyPackageResponse> call = RestClient.get().applyPackage(auth, applyPackageRequest);
        call.enqueue(new ApiCallback<ApplyPackageResponse>(context) {

            @Override
            protected void onSuccess(ApplyPackageResponse getApplyPackageResponse) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    if (getApplyPackageResponse.getError() == null) {
                        weakReference.get().onApplyPackageSuccess(getApplyPackageResponse);
                    } else {
                        weakReference.get().onApplyPackageFailure(getApplyPackageResponse.getError());
                    }
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onApplyPackageFailure();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onApplyPackageFailure();
                    weakReference.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Removes a package. The request type is ApplyPackageRequest with the same two fields; only
     * the endpoint differs.
     */
    public void unapplyPackage(final Context context, String auth, String invoiceId, String packageUserId) {
        weakReference.get().showProgress(true);

        ApplyPackageRequest unapplyPackageRequest = new ApplyPackageRequest();
        unapplyPackageRequest.setInvoiceId(invoiceId);
        unapplyPackageRequest.setPackageUserId(packageUserId);

        Call<UnapplyPackageResponse> call = RestClient.get().unapplyPackage(auth, unapplyPackageRequest);
        call.enqueue(new ApiCallback<UnapplyPackageResponse>(context) {

            @Override
            protected void onSuccess(UnapplyPackageResponse getUnapplyPackageResponse) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    if (getUnapplyPackageResponse.getError() == null) {
                        weakReference.get().onUnapplyPackageSuccess(getUnapplyPackageResponse);
                    } else {
                        weakReference.get().onUnapplyPackageFailure(getUnapplyPackageResponse.getError());
                    }
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onUnapplyPackageFailure();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onUnapplyPackageFailure();
                    weakReference.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Redeems a number of loyalty points from one program. The point count is passed through as an
     * int without range checks.
     */
    public void applyLoyaltyPoints(final Context context, String auth, String invoiceId, String loyaltyProgramId, int pointsToBeApplied) {
        weakReference.get().showProgress(true);

        ApplyLoyaltyPointsRequest applyLoyaltyPointsRequest = new ApplyLoyaltyPointsRequest();
        applyLoyaltyPointsRequest.setInvoiceId(invoiceId);
        applyLoyaltyPointsRequest.setProgramId(loyaltyProgramId);
        applyLoyaltyPointsRequest.setPoints(pointsToBeApplied);

        Call<ApplyLoyaltyPointsResponse> call = RestClient.get().applyLoyaltyPoints(auth, applyLoyaltyPointsRequest);
        call.enqueue(new ApiCallback<ApplyLoyaltyPointsResponse>(context) {

            @Override
            protected void onSuccess(ApplyLoyaltyPointsResponse applyLoyaltyPointsResponse) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    if (applyLoyaltyPointsResponse.getError() == null) {
                        weakReference.get().onApplyLoyaltyPointsSuccess(applyLoyaltyPointsResponse);
                    } else {
                        weakReference.get().onApplyLoyaltyPointsFailure(applyLoyaltyPointsResponse.getError());
                    }
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onApplyLoyaltyPointsFailure();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onApplyLoyaltyPointsFailure();
                    weakReference.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Removes applied loyalty points. Only the invoice id is sent, so no program or count is
     * needed to undo them.
     */
    public void unapplyLoyaltyPoints(final Context context, String auth, String invoiceId) {
        weakReference.get().showProgress(true);

        UnapplyLoyaltyPointsRequest unapplyLoyaltyPointsRequest = new UnapplyLoyaltyPointsRequest();
        unapplyLoyaltyPointsRequest.setInvoiceId(invoiceId);

        Call<UnapplyLoyaltyPointsResponse> call = RestClient.get().unapplyLoyaltyPoints(auth, unapplyLoyaltyPointsRequest);
        call.enqueue(new ApiCallback<UnapplyLoyaltyPointsResponse>(context) {

            @Override
            protected void onSuccess(UnapplyLoyaltyPointsResponse unapplyLoyaltyPointsResponse) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    if (unapplyLoyaltyPointsResponse.getError() == null) {
                        weakReference.get().onUnapplyLoyaltyPointsSuccess(unapplyLoyaltyPointsResponse);
                    } else {
                        weakReference.get().onUnapplyLoyaltyPointsFailure(unapplyLoyaltyPointsResponse.getError());
                    }
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onUnapplyLoyaltyPointsFailure();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onUnapplyLoyaltyPointsFailure();
                    weakReference.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Sets a new sale price on one invoice line.
     */
    public void adjustPrice(final Context context, String auth, String invoiceItemId, double salePrice) {
        weakReference.get().showProgress(true);

        AdjustPriceRequest adjustPriceRequest = new AdjustPriceRequest();
        adjustPriceRequest.setInvoiceItemId(invoiceItemId);
        adjustPriceRequest.setNewSalePrice(salePrice);

        Call<AdjustPriceResponse> call = RestClient.get().adjustPrice(auth, adjustPriceRequest);
        call.enqueue(new ApiCallback<AdjustPriceResponse>(context) {

            @Override
            protected void onSuccess(AdjustPriceResponse getEmployeeListResponse) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    if (getEmployeeListResponse.getError() == null) {
                        // With no error, success also needs the adjusted flag. A false flag gives
                        // the no-argument failure, and a server error gives the failure that
                        // carries the error. On success only the adjusted invoice is handed on.
                        if(getEmployeeListResponse.isIsPriceAdjusted()) {
                            weakReference.get().onAdjustPriceSuccess(getEmployeeListResponse.getAdjustedInvoice());
                        } else {
                            weakReference.get().onAdjustPriceFailed();
                        }
                    } else {
                        weakReference.get().onAdjustPriceFailed(getEmployeeListResponse.getError());
                    }
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onAdjustPriceFailed();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onAdjustPriceFailed();
                    weakReference.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Loads the employees working today at the organization. The day boundary is computed in the
     * given time zone.
     */
    public void getEmployeeList(final Context context, String auth, String organizationId, String timeZone) {
        weakReference.get().showProgress(true);

        Calendar cal = DateUtils.getNowCalendar();
        // Resets hours, minutes and seconds to midnight of the current day. Milliseconds are left
        // as they are, which does not matter because the format below has no millisecond field.
        // For example, a time of 14:35:20 becomes 00:00:00 on the same day.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // Converts that local midnight to a UTC timestamp string for the request, using the
        // timeZone argument.
        String calStr = Utilities.getUTCStringFromLocalCalendar(cal, "yyyy-MM-dd'T'HH:mm:ss", timeZone);

        Call<EmployeeListModel> call;
        call = RestClient.get().getEmployeeList(auth, organizationId, calStr);
        call.enqueue(new ApiCallback<EmployeeListModel>(context) {

            @Override
            protected void onSuccess(EmployeeListModel getEmployeeListResponse) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    // Counts as success when there is no error object, or when there is one but
                    // its message is null. A message-less error is therefore treated as no error.
                    if (getEmployeeListResponse.getError() == null || getEmployeeListResponse.getError().getMessage() == null) {
                        // The employee list is cached in AppGlobals before the UI callback, so
                        // other screens see the same list.
                        AppGlobals.getInstance().setEmployees(getEmployeeListResponse.getEmployees());
                        weakReference.get().onGetEmployeesSuccess(getEmployeeListResponse.getEmployees());
                    } else {
                        weakReference.get().onGetEmployeesFailed(getEmployeeListResponse.getError());
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onGetEmployeesFailed();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onGetEmployeesFailed();
                }
            }
        });
    }

    /**
     * Loads the tip split for an invoice. Progress is cleared before any callback.
     */
    public void getEmployeeTips(final Context context, String auth, String invoiceId) {
        weakReference.get().showProgress(true);

        Call<EmployeeTipsResponse> call;
        call = RestClient.get().getEmployeeTips(auth, invoiceId);
        call.enqueue(new ApiCallback<EmployeeTipsResponse>(context) {

            @Override
            protected void onSuccess(EmployeeTipsResponse employeeTipsResponse) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    if (employeeTipsResponse.getError() == null) {
                        weakReference.get().onGetEmployeeTipsSuccess(employeeTipsResponse.getEmployeeTips());
                    } else {
                        weakReference.get().onGetEmployeeTipsFailed(employeeTipsResponse.getError());
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onGetEmployeeTipsFailed();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onGetEmployeeTipsFailed();
                }
            }
        });
    }

    /**
     * Saves a tip split. The server returns the resulting tips, which go to the success callback.
     */
    public void saveEmployeeTips(final Context context, String auth, EmployeeTipsRequest employeeTipsRequest) {
        weakReference.get().showProgress(true);

        Call<EmployeeTipsResponse> call;
        call = RestClient.get().saveEmployeeTips(auth, employeeTipsRequest);
        call.enqueue(new ApiCallback<EmployeeTipsResponse>(context) {

            @Override
            protected void onSuccess(EmployeeTipsResponse employeeTipsResponse) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    if (employeeTipsResponse.getError() == null) {
                        weakReference.get().onSaveEmployeeTipsSuccess(employeeTipsResponse.getEmployeeTips());
                    } else {
                        weakReference.get().onSaveEmployeeTipsFailed(employeeTipsResponse.getError());
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onSaveEmployeeTipsFailed();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onSaveEmployeeTipsFailed();
                }
            }
        });
    }


    /**
     * Assigns a cash register to the center for this device or user. isForce is passed through as
     * the request's force flag. The analytics event is posted only on success.
     */
    public void assignCashRegister(final Context context, String authorization,
                                   String centerId, String cashRegisterId, boolean isForce) {
        weakReference.get().showProgress(true);

        Call<AssignCashRegisterResponse> call;
        AssignCashRegisterRequest assignCashRegisterRequest = new AssignCashRegisterRequest();
        assignCashRegisterRequest.setCenterId(centerId);
        assignCashRegisterRequest.setCashRegisterId(cashRegisterId);
        assignCashRegisterRequest.setForce(isForce);
        call = RestClient.get().assignCashRegister(authorization, assignCashRegisterRequest);
        call.enqueue(new ApiCallback<AssignCashRegisterResponse>(context) {

            @Override
            protected void onSuccess(AssignCashRegisterResponse assignCashRegisterResponse) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    if (assignCashRegisterResponse.getError() == null) {
                        weakReference.get().onAssignCashRegisterSuccess(assignCashRegisterResponse);
                        AnalyticsTracker.getInstance().post("admin-select-cashregister");
                    } else {
                        weakReference.get().onAssignCashRegisterFailed(assignCashRegisterResponse.getError());
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onAssignCashRegisterFailed();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onAssignCashRegisterFailed();
                }
            }
        });
    }


    /**
     * Removes a non-card payment from an invoice, identified by transaction id.
     */
    public void removePayment(final Context context, String authorization,
                              String invoiceId, String transactionId) {
        weakReference.get().showProgress(true);

        Call<RemovePaymentResponse> call;
        RemovePaymentRequest removePaymentRequest = new RemovePaymentRequest();
        removePaymentRequest.setInvoiceId(invoiceId);
        removePaymentRequest.setTransactionId(transactionId);
        call = RestClient.get().removePayment(authorization, removePaymentRequest);
        call.enqueue(new ApiCallback<RemovePaymentResponse>(context) {

            @Override
            protected void onSuccess(RemovePaymentResponse removePaymentResponse) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    if (removePaymentResponse.getError() == null) {
                        weakReference.get().onRemovePaymentSuccess(removePaymentResponse);
                    } else {
                        weakReference.get().onRemovePaymentFailed(removePaymentResponse.getError());
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onRemovePaymentFailed();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onRemovePaymentFailed();
                }
            }
        });
    }

    /**
     * Removes a card payment with a refund. The refund amount, tip-refund flag and cash register
     * id all come from the caller; AppGlobals is not read here.
     */
    public void removePaymentCreditCard(final Context context, String authorization,
                                        String invoiceId, String cardTransactionId, double refundAmount, boolean isRefundTip, String cashRegisterId) {
        weakReference.get().showProgress(true);

        Call<RemovePaymentResponse> call;
        RemovePaymentCreditCardRequest removePaymentRequest = new RemovePaymentCreditCardRequest();
        removePaymentRequest.setInvoiceId(invoiceId);
        removePaymentRequest.setTransactionId(cardTransactionId);
        // The card transaction id fills both the generic transaction id field and the
        // card-specific one.
        removePaymentRequest.setCardTransactionId(cardTransactionId);
        removePaymentRequest.setRefundAmount(refundAmount);
        removePaymentRequest.setCashRegisterId(cashRegisterId);
        removePaymentRequest.setRefundTip(isRefundTip);
        call = RestClient.get().removePaymentCreditCard(authorization, removePaymentRequest);
        call.enqueue(new ApiCallback<RemovePaymentResponse>(context) {

            @Override
            protected void onSuccess(RemovePaymentResponse removePaymentResponse) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    if (removePaymentResponse.getError() == null) {
                        weakReference.get().onRemovePaymentSuccess(removePaymentResponse);
                    } else {
                        weakReference.get().onRemovePaymentFailed(removePaymentResponse.getError());
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onRemovePaymentFailed();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onRemovePaymentFailed();
                }
            }
        });
    }

    /**
     * Fetches the card transactions related to one transaction.
     */
    public void getRelatedTransactions(final Context context, String authorization,
                                       String transactionId, boolean isRefundTip) {
        weakReference.get().showProgress(true);

        Call<RelatedTransactionsResponse> call;
        call = RestClient.get().getRelatedTransactions(authorization, transactionId);
        call.enqueue(new ApiCallback<RelatedTransactionsResponse>(context) {

            @Override
            protected void onSuccess(RelatedTransactionsResponse relatedTransactionsResponse) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    if (relatedTransactionsResponse.getError() == null) {
                        // The transaction id and tip flag are captured from the method arguments
                        // and echoed back. The interactor can then continue the same refund
                        // without keeping that state itself.
                        weakReference.get().onGetRelatedTransactionsSuccess(relatedTransactionsResponse.getCardTransactions(),
                                transactionId, isRefundTip);
                    } else {
                        weakReference.get().onGetRelatedTransactionsFailed(relatedTransactionsResponse.getError());
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onGetRelatedTransactionsFailed();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onGetRelatedTransactionsFailed();
                }
            }
        });
    }


    /**
     * Removes an applied gift card from the invoice. Only the invoice id is sent.
     */
    public void unapplyGiftCard(final Context context, String authorization, String invoiceId) {
        weakReference.get().showProgress(true);

        Call<UnapplyGiftCardResponse> call;
        UnapplyGiftCardRequest unapplyGiftCardRequest = new UnapplyGiftCardRequest();
        unapplyGiftCardRequest.setInvoiceId(invoiceId);
        call = RestClient.get().unapplyGiftCard(authorization, unapplyGiftCardRequest);
        call.enqueue(new ApiCallback<UnapplyGiftCardResponse>(context) {

            @Override
            protected void onSuccess(UnapplyGiftCardResponse unapplyGiftCardResponse) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    if (unapplyGiftCardResponse.getError() == null) {
                        weakReference.get().onUnapplyGiftCardSuccess(unapplyGiftCardResponse);
                    } else {
                        weakReference.get().onUnapplyGiftCardFailed(unapplyGiftCardResponse.getError());
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onUnapplyGiftCardFailed();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onUnapplyGiftCardFailed();
                }
            }
        });
    }


    /**
     * Asks the server to prepare a card payment. The response supplies the gateway settings the
     * card step needs.
     */
    public void initiatePaymentCreditCard(final Context context, String authorization,
                                          String invoiceId, final double paidAmount, double tipAmount) {
        weakReference.get().showProgress(true);

        InitiatePaymentCreditCardRequestModel initiatePaymentCreditCardRequestModel = new InitiatePaymentCreditCardRequestModel();
        initiatePaymentCreditCardRequestModel.setInvoiceId(invoiceId);
        initiatePaymentCreditCardRequestModel.setAmount(paidAmount);
        initiatePaymentCreditCardRequestModel.setTipAmount(tipAmount);
        // As in addPayment, the selected cash register is attached only when one exists in
        // AppGlobals.
        if (AppGlobals.getInstance().getSelectedCashRegister() != null) {
            initiatePaymentCreditCardRequestModel.setCashRegisterId(AppGlobals.getInstance().getSelectedCashRegister().getId());
        }


        Call<InitiatePaymentCreditCardResponseModel> call;
        call = RestClient.get().initiatePaymentCreditCard(authorization, initiatePaymentCreditCardRequestModel);
        call.enqueue(new ApiCallback<InitiatePaymentCreditCardResponseModel>(context) {

            @Override
            protected void onSuccess(InitiatePaymentCreditCardResponseModel initiatePaymentCreditCardRequestModel) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    // A response without gateway settings is a failure even when no error is
                    // reported. paidAmount is final so the callback can pass the requested amount
                    // to the UI on success.
                    if (initiatePaymentCreditCardRequestModel.getGatewaySettings() != null) {
                        weakReference.get().onInitiatePaymentCreditCardSuccess(initiatePaymentCreditCardRequestModel, paidAmount);
                    } else {
                        weakReference.get().onInitiatePaymentCreditCardFailure();
                    }
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onInitiatePaymentCreditCardFailure();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().onInitiatePaymentCreditCardFailure();
                    weakReference.get().showProgress(false);
                }
            }
        });

    }

    /**
     * Records a finished card terminal transaction on the invoice. It copies the SDK transaction
     * into the app's own model and posts it with the tip and cash register.
     */
    public void addPaymentCreditCard(final Context context, String authorization,
                                     String invoiceId, double tipAmount, Transaction transaction,
                                     String creditCardGateway, ProviderMode providerMode) {
        weakReference.get().showProgress(true);

        ClearingDetails clearingDetails = new ClearingDetails();
        // Clearing details may be absent from the SDK transaction. In that case both fields are
        // sent as empty strings, so the request always carries a ClearingDetails object.
        if (transaction.getClearingDetails() != null) {
            clearingDetails.setAuthorizationCode(transaction.getClearingDetails().getAuthorizationCode());
            clearingDetails.setTransactionIdentifier(transaction.getClearingDetails().getTransactionIdentifier());
        } else {
            clearingDetails.setAuthorizationCode("");
            clearingDetails.setTransactionIdentifier("");
        }

        // Fully qualified because Transaction here already refers to the imported io.mpos type,
        // which is the source object being copied.
        com.cytevik.mpos.model.Transaction objTransaction = new com.cytevik.mpos.model.Transaction();
        // The amount is converted to a double from the SDK's value. Both this model and the
        // request amount below use the terminal's charged amount, not the amount asked for when
        // the payment was initiated.
        objTransaction.setAmount(transaction.getAmount().doubleValue());
        objTransaction.setClearingDetails(clearingDetails);
        objTransaction.setCustomIdentifier(transaction.getCustomIdentifier());
        objTransaction.setIdentifier(transaction.getIdentifier());
        // Mode, status and type are sent as enum constant names, such as APPROVED, not as the
        // integer codes of the private mapping helpers.
        objTransaction.setMode(providerMode.name());
        objTransaction.setStatus(transaction.getStatus().name());
        objTransaction.setType(transaction.getType().name());

        InvoiceTransaction invoiceTransaction = new InvoiceTransaction();
        // The created timestamp is multiplied by 1000 to turn seconds into milliseconds for Date;
        // the long literal keeps that product in long arithmetic. For example, 90 becomes 90000
        // ms. The result is then formatted without a time-zone suffix.
        invoiceTransaction.setCreated(Utilities.getDateString(new Date(transaction.getCreatedTimestamp() * 1000L), "yyyy-MM-dd'T'HH:mm:ss"));
        // The invoice transaction takes the SDK custom identifier as its id, while the inner
        // transaction keeps both identifiers.
        invoiceTransaction.setIdentifier(transaction.getCustomIdentifier());
        invoiceTransaction.setType(creditCardGateway);
        invoiceTransaction.setTransaction(objTransaction);

        AddPaymentCreditCardRequestModel addPaymentCreditCardRequestModel = new AddPaymentCreditCardRequestModel();
        addPaymentCreditCardRequestModel.setInvoiceId(invoiceId);
        addPaymentCreditCardRequestModel.setAmount(transaction.getAmount().doubleValue());
        // The request's gateway field is a fixed label. The creditCardGateway argument is used
        // only as the invoice transaction's type above.
        addPaymentCreditCardRequestModel.setCreditCardGateway("Payworks");
        addPaymentCreditCardRequestModel.setTipAmount(tipAmount);
        addPaymentCreditCardRequestModel.setTransaction(invoiceTransaction);
        if (AppGlobals.getInstance().getSelectedCashRegister() != null) {
            addPaymentCreditCardRequestModel.setCashRegisterId(AppGlobals.getInstance().getSelectedCashRegister().getId());
        }

        Call<CheckoutModel> call;
        call = RestClient.get().addPaymentCreditCard(authorization, addPaymentCreditCardRequestModel);
        call.enqueue(new ApiCallback<CheckoutModel>(context) {

            @Override
            protected void onSuccess(CheckoutModel checkoutModel) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {

                    // On success the checkout is refreshed first, with true as the second
                    // argument, and then the card-specific success callback runs. Progress is
                    // hidden last, after either outcome.
                    if (checkoutModel.getError() == null) {
                        weakReference.get().onCheckoutSuccess(checkoutModel, true);
                        weakReference.get().addPaymentCreditCardSuccess();
                    } else {
                        weakReference.get().addPaymentCreditCardFailure(checkoutModel.getError());
                    }
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().addPaymentCreditCardFailure();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null && !weakReference.get().isFinished()) {
                    weakReference.get().addPaymentCreditCardFailure();
                    weakReference.get().showProgress(false);
                }
            }
        });
    }

}
