/*
 * Backs a point-of-sale invoice screen by turning view actions into asynchronous calls on
 * ApiClient2.getService() and sending each outcome to a callback on the AppointmentDetailsView.
 * Nearly every method has the same shape. It shows progress, builds or takes a request model and
 * enqueues it with a BaseCallback. Then onError, onApiError and onSuccess each re-read the weakly
 * held view and act only if it is still present and not finished. Payment, discount, cash-register
 * and close calls also record Analytics events, and some results are written into the AppSession
 * singleton so later calls can reuse them. Closing an invoice also notifies a SignalR hub.
 */
package app.presenter3;

import android.content.Context;

import app.analytics.Analytics;
import app.form.ErrorMessages;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.AppointmentDetailsView;
import app.session.AppSession;

import com.cytevik.mpos.model.ApiResponse;
import com.cytevik.mpos.model.AppointmentGroupResponse;
import com.cytevik.mpos.model.CardTransactionsResponse;
import com.cytevik.mpos.model.CashRegisterAssignment;
import com.cytevik.mpos.model.CashRegisterRequest;
import com.cytevik.mpos.model.CouponRequest;
import com.cytevik.mpos.model.CustomPaymentResponse;
import com.cytevik.mpos.model.GetDiscountsResponseModel;
import com.cytevik.mpos.model.DiscountRequest;
import com.cytevik.mpos.model.EmployeeTipsResponse;
import com.cytevik.mpos.model.EmployeesResponse;
import com.cytevik.mpos.model.GuestPackagesResponse;
import com.cytevik.mpos.model.InvoiceEmailRequest;
import com.cytevik.mpos.model.InvoiceIdBody;
import com.cytevik.mpos.model.InvoiceItemUpdate;
import com.cytevik.mpos.model.InvoicePackageUser;
import com.cytevik.mpos.model.InvoicePaymentResponse2;
import com.cytevik.mpos.model.InvoiceReference;
import com.cytevik.mpos.model.InvoiceSettingsResponse;
import com.cytevik.mpos.model.InvoiceStatusResponse;
import com.cytevik.mpos.model.InvoiceTransactionRef;
import com.cytevik.mpos.model.LoyaltyApplyResponse;
import com.cytevik.mpos.model.LoyaltyPointsRequest;
import com.cytevik.mpos.model.LoyaltyProgramResponse;
import com.cytevik.mpos.model.LoyaltyPointsSummary;
import com.cytevik.mpos.model.LoyaltyUnapplyResponse;
import com.cytevik.mpos.model.MembershipApplyResponse;
import com.cytevik.mpos.model.MembershipPaymentRequest;
import com.cytevik.mpos.model.MembershipUnapplyResponse;
import com.cytevik.mpos.model.MembershipsResponse;
import com.cytevik.mpos.model.OrganizationResponse;
import com.cytevik.mpos.model.PackageUnapplyResponse;
import com.cytevik.mpos.model.v2invoices.PaymentOption;
import com.cytevik.mpos.model.PaymentRemovalResult;
import com.cytevik.mpos.model.PaymentRequest2;
import com.cytevik.mpos.model.PriceAdjustmentResponse;
import com.cytevik.mpos.model.RefundRequest2;
import com.cytevik.mpos.model.ReceiptMailResponse;
import com.cytevik.mpos.model.TipAmountRequest;
import com.cytevik.mpos.model.TipSubmission;
import com.cytevik.mpos.model.v2invoices.GroupInvoiceResult;
import com.cytevik.mpos.model.v2invoices.PaymentInfo;
import com.cytevik.mpos.signalr.SignalrConnector;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.AppLog;

import microsoft.aspnet.signalr.client.Action;
import microsoft.aspnet.signalr.client.ErrorCallback;
import microsoft.aspnet.signalr.client.SignalRFuture;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Presenter class responsible for business logic
 */
public class PosPresenter extends BasePresenter {

    /**
     * Held weakly so a pending network call does not keep a finished screen in memory. Because the
     * referent can be cleared at any time, every callback re-reads it and checks for null and
     * isFinished before touching the view. The synchronous first line of most request methods
     * dereferences it without a check, so those methods must be called while the view is alive.
     */
    private WeakReference<AppointmentDetailsView> viewRef;

    /**
     * Passes the view to BasePresenter and also keeps the weak reference that the callbacks below
     * read.
     */
    public PosPresenter(AppointmentDetailsView view) {
        super(view);
        viewRef = new WeakReference<>(view);
    }

    /**
     * Removes a payment from an invoice, sending accountId as the transaction id of an
     * InvoiceTransactionRef. Both failure callbacks end in showRefundFailed. A reply that arrives
     * successfully is split again on its own error field, so a reply that carries an error goes to
     * showBookingTax rather than showBookingService.
     */
    public void submitTwoFieldRequest(Context context, String centerId, String invoiceId, String accountId) {
        // Progress is shown synchronously before enqueueing, and every exit path below turns it
        // off again.
        viewRef.get().showProgress(true);
        InvoiceTransactionRef request = new InvoiceTransactionRef();
        request.setInvoiceId(invoiceId);
        request.setTransactionId(accountId);
        ApiClient2.getService().removePayment(centerId, request)
                .enqueue(new BaseCallback<PaymentRemovalResult>(context) {
            @Override
            protected void onError(Throwable error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    viewRef.get().showRefundFailed();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    viewRef.get().showRefundFailed();
                }
            }

            @Override
            protected void onSuccess(PaymentRemovalResult result) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    // The call can complete normally and still report a failure in its body, and
                    // that body error, not the callback kind, picks which view method runs.
                    if(result.getError() == null) {
                        viewRef.get().showBookingService(result);
                    } else {
                        viewRef.get().showBookingTax(result.getError());
                    }
                }
            }
        });
    }

    /**
     * Removes a card payment; status is sent as the refund-tip flag and id as the cash register
     * id. The fields are filled as follows: accountId becomes the request's invoice id, and
     * invoiceId fills both the transaction id and the card transaction id. Outcome routing is the
     * same as in submitTwoFieldRequest.
     */
    public void submitDiscountRequest(Context context, String centerId, String accountId, String invoiceId,
                                      double amount, boolean status, String id) {
        viewRef.get().showProgress(true);
        RefundRequest2 request = new RefundRequest2();
        request.setInvoiceId(accountId);
        request.setTransactionId(invoiceId);
        request.setCardTransactionId(invoiceId);
        request.setRefundAmount(amount);
        request.setCashRegisterId(id);
        request.setRefundTip(status);

        ApiClient2.getService().removePaymentCreditCard(centerId, request)
                .enqueue(new BaseCallback<PaymentRemovalResult>(context) {
            @Override
            protected void onError(Throwable error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    viewRef.get().showRefundFailed();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    viewRef.get().showRefundFailed();
                }
            }

            @Override
            protected void onSuccess(PaymentRemovalResult result) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    if(result.getError() == null) {
                        viewRef.get().showBookingService(result);
                    } else {
                        viewRef.get().showBookingTax(result.getError());
                    }
                }
            }
        });
    }

    /**
     * Posts a prepared TipSubmission to applyTips. A reply without a body error gives the view
     * only the response's employee tip list. A body error goes to showBookingSummaryInfo, and both
     * failure callbacks end in showNoCustomer.
     */
    public void submitQuoteRequest(Context context, String centerId, TipSubmission tipSubmission) {
        viewRef.get().showProgress(true);
        ApiClient2.getService().applyTips(centerId, tipSubmission)
                .enqueue(new BaseCallback<EmployeeTipsResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    viewRef.get().showNoCustomer();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    viewRef.get().showNoCustomer();
                }
            }

            @Override
            protected void onSuccess(EmployeeTipsResponse result) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    if(result.getError() == null) {
                        viewRef.get().showAppointments(result.getEmployeeTips());
                    } else {
                        viewRef.get().showBookingSummaryInfo(result.getError());
                    }
                }
            }
        });
    }

    /**
     * Asks the server to email the invoice receipt. A reply has three outcomes: isSuccess true
     * shows showBookingReceipt, and a false flag with an error object shows that error via
     * showBookingQueue. A false flag with no error falls back to showBookingDate, the same method
     * the two failure callbacks use.
     */
    public void checkInvoiceStatus(Context context, String centerId, String invoiceId) {
        viewRef.get().showProgress(true);
        InvoiceEmailRequest request = new InvoiceEmailRequest();
        request.setInvoiceId(invoiceId);
        ApiClient2.getService().sendReceiptMail(centerId, request)
                .enqueue(new BaseCallback<ReceiptMailResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showBookingDate();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showBookingDate();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(ReceiptMailResponse result) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    if(result.isSuccess()) {
                        viewRef.get().showBookingReceipt();
                    } else if(result.getError() != null) {
                        viewRef.get().showBookingQueue(result.getError());
                    } else {
                        viewRef.get().showBookingDate();
                    }
                }
            }
        });
    }

    /**
     * Unapplies loyalty points from the invoice named by invoiceId. Unlike the methods above,
     * every path here updates the view first and hides progress afterwards. Failures call
     * showBookingConfirmed, and a clean reply passes the whole response to showBookingPrice.
     */
    public void submitTipRequest(Context context, String centerId, String invoiceId) {
        viewRef.get().showProgress(true);
        InvoiceIdBody invoice = new InvoiceIdBody();
        invoice.setInvoiceId(invoiceId);
        ApiClient2.getService().unapplyLoyaltyPoints(centerId, invoice)
                .enqueue(new BaseCallback<LoyaltyUnapplyResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showBookingConfirmed();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showBookingConfirmed();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(LoyaltyUnapplyResponse result) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    if(result.getError() == null) {
                        viewRef.get().showBookingPrice(result);
                    } else {
                        viewRef.get().showBookingCategory(result.getError());
                    }
                    viewRef.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Unapplies a membership from an invoice, with status forwarded as the applyCredits flag. The
     * fully qualified MembershipPaymentRequest is the same class that is imported, and
     * submitAmountRequest uses that same request type to apply a membership.
     */
    public void submitCashRegisterRequest(Context context, String centerId, String invoiceId, String membershipUserId,
                                          boolean status) {
        viewRef.get().showProgress(true);
        com.cytevik.mpos.model.MembershipPaymentRequest request = new com.cytevik.mpos.model.MembershipPaymentRequest();
        request.setInvoiceId(invoiceId);
        request.setMembershipUserId(membershipUserId);
        request.setApplyCredits(status);
        ApiClient2.getService().unapplyMembership(centerId, request)
                .enqueue(new BaseCallback<MembershipUnapplyResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showBookingHistory();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showBookingHistory();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(MembershipUnapplyResponse result) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    if(result.getError() == null) {
                        viewRef.get().showBookingDiscount(result);
                    } else {
                        viewRef.get().showCompleted(result.getError());
                    }
                    viewRef.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Unapplies a package, with accountId sent as the package user id. A clean reply goes to
     * showAppointmentNote, a body error to showBookingEnd, and both failure callbacks to
     * showBookingPending.
     */
    public void requestAccountDetails(Context context, String centerId, String invoiceId, String accountId) {
        viewRef.get().showProgress(true);
        InvoicePackageUser request = new InvoicePackageUser();
        request.setInvoiceId(invoiceId);
        request.setPackageUserId(accountId);
        ApiClient2.getService().unapplyPackage(centerId, request)
                .enqueue(new BaseCallback<PackageUnapplyResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showBookingPending();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showBookingPending();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(PackageUnapplyResponse result) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    if(result.getError() == null) {
                        viewRef.get().showAppointmentNote(result);
                    } else {
                        viewRef.get().showBookingEnd(result.getError());
                    }
                    viewRef.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Adds a cash payment. accountId is passed as the second service argument next to the
     * TipAmountRequest body, and centerId is the first. Success needs both isCashPaymentAdded and
     * no body error; the view then gets the response with true as its flag.
     */
    public void submitCardPayment(Context context, String centerId, String accountId, TipAmountRequest tip) {
        viewRef.get().showProgress(true);
        ApiClient2.getService().addCashPayment(centerId, accountId, tip).enqueue(new BaseCallback<InvoicePaymentResponse2>(context) {
            @Override
            protected void onError(Throwable error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showGuestsEmpty();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showGuestsEmpty();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(InvoicePaymentResponse2 result) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    // There are three outcomes: a confirmed payment, or a body error, or neither.
                    // A body error becomes a localized toast via ErrorMessages, using its status
                    // code and message, and a pos-failed-payment event is tracked. Neither means
                    // the flag is false yet no error came back, and that falls to showGuestsEmpty
                    // just like a network failure.
                    if(result.isCashPaymentAdded() && result.getError() == null) {
                        viewRef.get().showBookingPayment(result, true);
                        // The event is tracked inside the liveness check, so a payment that
                        // completes after the screen has finished is not recorded here.
                        Analytics.getInstance().trackEvent("pos-successful-payment");
                    }
                    else if (result.getError() != null) {
                        CommonUtils.showErrorToast(context, ErrorMessages.getErrorMessage(context,
                                result.getError().getStatusCode(), result.getError().getErrorMessage()));
                        Analytics.getInstance().trackEvent("pos-failed-payment");
                    } else {
                        viewRef.get().showGuestsEmpty();
                    }
                }
            }
        });
    }

    /**
     * Same flow as submitCardPayment, but it sends any prepared PaymentRequest2 through addPayment
     * and decides success by isPaymentAdded. createAndSubmitInvoice routes its request through
     * here, so this method owns the progress indicator for both.
     */
    public void submitInvoicePayment(Context context, String centerId, PaymentRequest2 paymentRequest) {
        viewRef.get().showProgress(true);
        ApiClient2.getService().addPayment(centerId, paymentRequest).enqueue(new BaseCallback<InvoicePaymentResponse2>(context) {
            @Override
            protected void onError(Throwable error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showGuestsEmpty();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showGuestsEmpty();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(InvoicePaymentResponse2 result) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    if(result.isPaymentAdded() && result.getError() == null) {
                        viewRef.get().showBookingPayment(result, true);
                        Analytics.getInstance().trackEvent("pos-successful-payment");
                    }
                    else if (result.getError() != null) {
                        CommonUtils.showErrorToast(context, ErrorMessages.getErrorMessage(context,
                                result.getError().getStatusCode(), result.getError().getErrorMessage()));
                        Analytics.getInstance().trackEvent("pos-failed-payment");
                    } else {
                        viewRef.get().showGuestsEmpty();
                    }
                }
            }
        });
    }

    /**
     * Builds a PaymentRequest2 from separate values and hands it to submitInvoicePayment, which
     * shows progress and handles the reply. The parameters are remapped: invoiceId becomes the
     * guest id, accountId the center id and reference the invoice id, while centerId is only the
     * service argument. custom1 and custom2 fill the PaymentInfo card number and payment mode, and
     * option is sent as the custom payment.
     */
    public void createAndSubmitInvoice(Context context, String centerId, String invoiceId, String accountId,
                                       final String reference, double amount, double tip, String custom1, int custom2,
                                       PaymentOption option) {
        PaymentRequest2 request = new PaymentRequest2();
        request.setGuestId(invoiceId);
        request.setCenterId(accountId);
        request.setInvoiceId(reference);
        request.setAmount(amount);
        request.setTipAmount(tip);
        // The cash register id is attached only when AppSession currently holds a cash register;
        // otherwise that field keeps its default in the request.
        if(AppSession.getInstance().getCashRegister() != null){
            request.setCashRegisterId(AppSession.getInstance().getCashRegister().getId());
        }
        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.setCardNumber(custom1);
        paymentInfo.setPaymentMode(custom2);
        request.setPaymentOption(paymentInfo);
        request.setCustomPayment(option);
        submitInvoicePayment(context, centerId, request);
    }

    /**
     * Changes one invoice item's sale price; accountId is the invoice item id and the double named
     * id is the new price. A clean reply with isSuccess true hands its updated invoice to
     * showBookingInvoice. A clean but unsuccessful reply falls back to showBookingReview, the same
     * method both failure callbacks use.
     */
    public void submitCreditRequest(Context context, String centerId, String accountId, double id) {
        viewRef.get().showProgress(true);
        InvoiceItemUpdate request = new InvoiceItemUpdate();
        request.setInvoiceItemId(accountId);
        request.setNewSalePrice(id);
        ApiClient2.getService().adjustPrice(centerId, request)
                .enqueue(new BaseCallback<PriceAdjustmentResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showBookingReview();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showBookingReview();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(PriceAdjustmentResponse result) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    if(result.getError() == null) {
                        if(result.isSuccess()) {
                            viewRef.get().showBookingInvoice(result.getInvoice());
                        } else {
                            viewRef.get().showBookingReview();
                        }
                    } else {
                        viewRef.get().showBookingStatus(result.getError());
                    }
                    viewRef.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Applies a coupon. Success is judged only by whether the reply carries an invoice with a
     * non-null id, because the response's error field is not read in this handler. Any reply
     * lacking such an invoice, with or without an error, shows showBookingCleared.
     */
    public void requestInvoiceDetails(Context context, String centerId, CouponRequest couponRequest) {
        viewRef.get().showProgress(true);
        ApiClient2.getService().applyCoupon(centerId, couponRequest).enqueue(new BaseCallback<InvoicePaymentResponse2>(context) {
            @Override
            protected void onError(Throwable error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showBookingCleared();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showBookingCleared();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(InvoicePaymentResponse2 result) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    if(result.getInvoice() != null && result.getInvoice().getInvoiceId() != null){
                        viewRef.get().showPaymentOption(result, false);
                    } else {
                        viewRef.get().showBookingCleared();
                        viewRef.get().showProgress(false);
                    }
                }
            }
        });
    }

    /**
     * Applies a discount. A body error counts only when its message is non-empty. An error object
     * whose message is null or empty drops through to the invoice check, so such a reply with a
     * valid invoice is still shown and tracked as pos-apply-discount.
     */
    public void applyDiscountToInvoice(Context context, String centerId, DiscountRequest discountRequest) {
        viewRef.get().showProgress(true);
        ApiClient2.getService().applyDiscount(centerId, discountRequest).enqueue(new BaseCallback<InvoicePaymentResponse2>(context) {
            @Override
            protected void onError(Throwable error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showBookingError();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showBookingError();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(InvoicePaymentResponse2 result) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    if(result.getError() != null && !CommonUtils.isNullOrEmpty(result.getError().getErrorMessage())){
                        // show error message
                        CommonUtils.showErrorToast(context, ErrorMessages.getErrorMessage(context,
                                result.getError().getStatusCode(), result.getError().getErrorMessage()));
                    } else if(result.getInvoice() != null && result.getInvoice().getInvoiceId() != null) {
                        viewRef.get().showPaymentOption(result, false);
                        Analytics.getInstance().trackEvent("pos-apply-discount");
                    } else {
                        viewRef.get().showBookingError();
                    }
                }
            }
        });
    }

    /**
     * Applies points from one loyalty program to the invoice. The points count is sent as given
     * with no range check here, so zero or negative values reach the server unchanged.
     */
    public void submitQuantityRequest(Context context, String centerId, String invoiceId, String programId, int points) {
        viewRef.get().showProgress(true);
        LoyaltyPointsRequest request = new LoyaltyPointsRequest();
        request.setInvoiceId(invoiceId);
        request.setProgramId(programId);
        request.setPoints(points);
        ApiClient2.getService().applyLoyaltyPoints(centerId, request)
                .enqueue(new BaseCallback<LoyaltyApplyResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showBookingRetry();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showBookingRetry();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(LoyaltyApplyResponse result) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    if(result.getError() == null) {
                        viewRef.get().showAppointmentInfo(result);
                    } else {
                        viewRef.get().showCheckedIn(result.getError());
                    }
                    viewRef.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Applies a membership to an invoice, with an amount only when one is given; the reply goes to
     * showBookingInfo, or its error to showBookingTime.
     */
    public void submitAmountRequest(Context context, String centerId, String invoiceId, String membershipId, double amount) {
        viewRef.get().showProgress(true);
        MembershipPaymentRequest request = new MembershipPaymentRequest();
        request.setInvoiceId(invoiceId);
        request.setMembershipUserId(membershipId);
        // Zero means no amount: the field is left at its default rather than sent as 0. For
        // example, 25.5 is sent and 0.0 is not. Because -0.0 == 0 in Java, -0.0 is also skipped,
        // while NaN compares unequal to zero and would be set.
        if (amount != 0) {
            request.setAmount(amount);
        }
        ApiClient2.getService().applyMembership(centerId, request)
                .enqueue(new BaseCallback<MembershipApplyResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showBookingWarning();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showBookingWarning();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(MembershipApplyResponse result) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    if(result.getError() == null) {
                        viewRef.get().showBookingInfo(result);
                    } else {
                        viewRef.get().showBookingTime(result.getError());
                    }
                    viewRef.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Applies a package, with accountId as the package user id. The service replies with a plain
     * ApiResponse, which the view receives whole on success, or its error via
     * showPackageApplyError; both failure kinds call showBookingSlotEmpty.
     */
    public void requestRefundDetails(Context context, String centerId, String invoiceId, String accountId) {
        viewRef.get().showProgress(true);
        InvoicePackageUser request = new InvoicePackageUser();
        request.setInvoiceId(invoiceId);
        request.setPackageUserId(accountId);
        ApiClient2.getService().applyPackage(centerId, request)
                .enqueue(new BaseCallback<ApiResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showBookingSlotEmpty();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showBookingSlotEmpty();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(ApiResponse result) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    if(result.getError() == null) {
                        viewRef.get().showBookingOption(result);
                    } else {
                        viewRef.get().showPackageApplyError(result.getError());
                    }
                    viewRef.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Assigns a cash register: invoiceId is sent as the request's center id, accountId as the
     * register id and status as the force flag. Progress is hidden before the reply is routed, and
     * a clean reply goes to showBookingPaymentTotals and is tracked as admin-select-cashregister.
     */
    public void selectCashRegister(Context context, String centerId, String invoiceId, String accountId, boolean status) {
        viewRef.get().showProgress(true);
        CashRegisterRequest request = new CashRegisterRequest();
        request.setCenterId(invoiceId);
        request.setCashRegisterId(accountId);
        request.setForce(status);
        ApiClient2.getService().assignCashRegister(centerId, request)
                .enqueue(new BaseCallback<CashRegisterAssignment>(context) {
            @Override
            protected void onError(Throwable error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    viewRef.get().showBookingListEmpty();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    viewRef.get().showBookingListEmpty();
                }
            }

            @Override
            protected void onSuccess(CashRegisterAssignment result) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    if(result.getError() == null) {
                        viewRef.get().showBookingPaymentTotals(result);
                        Analytics.getInstance().trackEvent("admin-select-cashregister");
                    } else {
                        viewRef.get().showBookingNote(result.getError());
                    }
                }
            }
        });
    }

    /**
     * Loads the invoice details used for packages and opens the payment view, or closes the screen
     * when there is nothing to show. Both failure callbacks, and a clean reply without an invoice,
     * run showNoInvoice, hide progress and call closeActivity, in that order.
     */
    public void closeInvoiceById(Context context, String centerId, String invoiceId) {
        viewRef.get().showProgress(true);
        ApiClient2.getService().getInvoiceDetailsForPackage(centerId, invoiceId)
                .enqueue(new BaseCallback<GroupInvoiceResult>(context) {
            @Override
            protected void onError(Throwable error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showNoInvoice();
                    viewRef.get().showProgress(false);
                    viewRef.get().closeActivity();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showNoInvoice();
                    viewRef.get().showProgress(false);
                    viewRef.get().closeActivity();
                }
            }

            @Override
            protected void onSuccess(GroupInvoiceResult result) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    if(result.getError() == null) {
                        if(result.getInvoice() == null) {
                            viewRef.get().showNoInvoice();
                            viewRef.get().showProgress(false);
                            viewRef.get().closeActivity();
                        } else {
                            // CommonUtils.convertViaJson turns the GroupInvoiceResult into an
                            // InvoicePaymentResponse2, so the same showPaymentOption used by the
                            // coupon and discount paths can display it.
                            InvoicePaymentResponse2 invoice = CommonUtils.convertViaJson(InvoicePaymentResponse2.class, result);
                            viewRef.get().showPaymentOption(invoice, false);
                        }
                    } else {
                        // A body error only shows showCancelled and leaves the screen open; just
                        // the missing-invoice and failure paths close it.
                        viewRef.get().showCancelled(result.getError());
                    }
                }
            }
        });
    }

    /**
     * Closes an invoice and then notifies the SignalR hub. The closeInvoice call takes
     * accountToken as its first argument, not centerId. centerId and appointmentGroupId are used
     * only to build the hub notification.
     */
    public void closeInvoiceAndNotify(Context context, final String centerId, final String appointmentGroupId,
                                      String invoiceId, final String accountToken) {
        viewRef.get().showProgress(true);
        InvoiceReference invoice = new InvoiceReference();
        invoice.setInvoiceId(invoiceId);
        ApiClient2.getService().closeInvoice(accountToken, invoice)
                .enqueue(new BaseCallback<InvoiceStatusResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showBookingLoading();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showBookingLoading();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(InvoiceStatusResponse result) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                }
                // The close outcome is handled even after the screen has gone. Only the view
                // updates and the analytics event are guarded, so the hub notification below runs
                // whether or not the screen is still live.
                if(result.getError() == null) {
                    if(viewRef.get() != null && !viewRef.get().isFinished()){
                        viewRef.get().showBookingAlert();
                        Analytics.getInstance().trackEvent("pos-close-invoices");
                    }
                    // The hub is notified only when a proxy exists and an appointment group id was
                    // given. Otherwise the close still stands, but no notification is sent and
                    // nothing retries it.
                    if(SignalrConnector.getInstance().getHubProxy() != null && appointmentGroupId != null) {
                        com.cytevik.mpos.model.AppointmentBookRequest instruction = new com.cytevik.mpos.model.AppointmentBookRequest();
                        instruction.setCenterId(centerId);
                        instruction.setAppointmentGroupId(appointmentGroupId);
                        // invoke returns a SignalRFuture whose done and onError handlers only log,
                        // so the outcome of the notification never reaches the view.
                        SignalRFuture<Void> apiCall = SignalrConnector.getInstance().getHubProxy().invoke("notifyCloseInvoice", instruction);
                        apiCall.done(new Action<Void>() {
                            @Override
                            public void run(Void value) throws Exception {
                                AppLog.info("NotifyCloseInvoice is success");
                            }
                        });
                        apiCall.onError(new ErrorCallback() {
                            @Override
                            public void onError(Throwable error) {
                                AppLog.info("NotifyCloseInvoice is failure");
                            }
                        });
                    }
                } else{
                    if(viewRef.get() != null && !viewRef.get().isFinished()){
                        viewRef.get().showAppointmentHeader(result.getError());
                    }
                }
            }
        });
    }

    /**
     * Fetches the appointment group invoice; the service takes appointmentGroupId before centerId.
     * A reply passes only its appointment group to showInvoiceHeader, and both failure kinds call
     * onErrorInGettingAppointmentDetails.
     */
    public void loadAppointmentDetails(Context context, String centerId, String appointmentGroupId) {
        viewRef.get().showProgress(true);
        ApiClient2.getService().getAppointmentGroupInvoice(appointmentGroupId, centerId)
                .enqueue(new BaseCallback<AppointmentGroupResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    // Transport failures print the stack trace, while API errors are logged
                    // through AppLog. Both end in the same view callback.
                    error.printStackTrace();
                    viewRef.get().onErrorInGettingAppointmentDetails();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    AppLog.info(error.toString());
                    viewRef.get().onErrorInGettingAppointmentDetails();
                }
            }

            @Override
            protected void onSuccess(AppointmentGroupResponse result) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showInvoiceHeader(result.getAppointmentGroup());
                }
            }
        });
    }

    /**
     * Does the same fetch as loadAppointmentDetails but through getInvoiceBasic, and only when
     * CommonUtils.isTherapistUser() is true. Otherwise it calls the error callback at once, with
     * no network call and without touching the progress indicator.
     */
    public void loadAppointmentDetailsIfEnabled(Context context, String centerId, String appointmentGroupId) {
        if(CommonUtils.isTherapistUser()) {
            viewRef.get().showProgress(true);
            ApiClient2.getService().getInvoiceBasic(appointmentGroupId, centerId)
                .enqueue(new BaseCallback<AppointmentGroupResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    error.printStackTrace();
                    viewRef.get().onErrorInGettingAppointmentDetails();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    AppLog.info(error.toString());
                    viewRef.get().onErrorInGettingAppointmentDetails();
                }
            }

            @Override
            protected void onSuccess(AppointmentGroupResponse result) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showInvoiceHeader(result.getAppointmentGroup());
                }
            }
        });
        } else {
            viewRef.get().onErrorInGettingAppointmentDetails();
        }
    }

    /**
     * Loads invoice settings once per session. A non-null service catalog in AppSession acts as
     * the cache, so after a successful fetch later calls answer synchronously without a request.
     * Either failure kind shows showNoInvoice, hides progress and closes the screen.
     */
    public void loginAndLoadSettings(Context context, String centerId, String accountId) {
        if(AppSession.getInstance().getServiceCatalog() == null) {
            viewRef.get().showProgress(true);
            ApiClient2.getService().getInvoiceSettings(centerId, accountId).enqueue(new BaseCallback<InvoiceSettingsResponse>(context) {
                @Override
                protected void onError(Throwable error) {
                    if(viewRef.get() != null && !viewRef.get().isFinished()){
                        viewRef.get().showNoInvoice();
                        viewRef.get().showProgress(false);
                        viewRef.get().closeActivity();
                    }
                }

                @Override
                protected void onApiError(ApiError error) {
                    if(viewRef.get() != null && !viewRef.get().isFinished()){
                        viewRef.get().showNoInvoice();
                        viewRef.get().showProgress(false);
                        viewRef.get().closeActivity();
                    }
                }

                @Override
                protected void onSuccess(InvoiceSettingsResponse result) {
                    // The session is updated only while the view is still live. If the screen
                    // finished first, the fetched invoice settings, gateway, sign-up URL and autopay values
                    // are dropped and the next call fetches again.
                    if(viewRef.get() != null && !viewRef.get().isFinished()){
                        // A body error stores nothing in the session and only shows showCancelled,
                        // so the next call fetches again.
                        if(result.getError() == null) {
                            AppSession.getInstance().setServiceCatalog(result.getInvoiceSettings());
                            AppSession.getInstance().setPaymentProcessorConfig(result.getPaymentGateway());
                            AppSession.getInstance().setDeviceToken(result.getStripePaymentSignUpUrl());
                            AppSession.getInstance().setShowAll(result.isAutopayEnabled());
                            viewRef.get().showBookingMethod(result.getInvoiceSettings());
                        } else {
                            viewRef.get().showCancelled(result.getError());
                        }
                    }
                }
            });
        } else {
            // The cached path hands the view the session's service catalog, while the fetched path
            // hands it the fetched invoice settings.
            viewRef.get().showBookingMethod(AppSession.getInstance().getServiceCatalog());
        }
    }

    /**
     * Fetches the center's custom payments. A reply without a body error goes whole to
     * showBookingSlot and one with an error to showBookingSource, while both failure kinds call
     * showBookingRefund; progress is hidden last on every path.
     */
    public void loadCashRegisterInfo(Context context, String centerId) {
        viewRef.get().showProgress(true);
        ApiClient2.getService().getCustomPayments(centerId).enqueue(new BaseCallback<CustomPaymentResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showBookingRefund();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showBookingRefund();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(CustomPaymentResponse result) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    if(result.getError() == null) {
                        viewRef.get().showBookingSlot(result);
                    } else {
                        viewRef.get().showBookingSource(result.getError());
                    }
                    viewRef.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Fetches discounts for an invoice item, passing id first, then centerId, invoiceId, accountId
     * and itemId. This method never shows or hides progress. A reply is forwarded whole to
     * showAppointmentStatus without its error field being read here, and failures call
     * showBookingFooter.
     */
    public void submitBatchRequest(Context context, String centerId, String invoiceId,
                                   String accountId, String itemId, String id) {
        ApiClient2.getService().getDiscounts(id, centerId, invoiceId, accountId, itemId)
                .enqueue(new BaseCallback<GetDiscountsResponseModel>(context) {
            @Override
            protected void onError(Throwable error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showBookingFooter();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showBookingFooter();
                }
            }

            @Override
            protected void onSuccess(GetDiscountsResponseModel result) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showAppointmentStatus(result);
                }
            }
        });
    }

    /**
     * Loads the employee list for the current day, expressed in the given time zone, and caches it
     * in AppSession for later readers.
     */
    public void requestCheckout(Context context, final String centerId, String accountId, String timeZone) {
        viewRef.get().showProgress(true);
        Calendar date = DateUtils.getNowCalendar();
        // Keeps the year, month and day and zeroes the hour, minute and second, giving the start
        // of the current day on the calendar from DateUtils.getNowCalendar. For example, 14:37:12
        // on some day becomes 00:00:00 of that day. This set call does not reset milliseconds, but
        // the format pattern below has no millisecond field.
        date.set(date.get(Calendar.YEAR),
                date.get(Calendar.MONTH),
                date.get(Calendar.DATE),
                0, 0, 0);
        // The pattern carries no zone offset, so the string alone does not say which zone it is
        // in; the server receives only the local date-time text.
        final String serverDate = CommonUtils.formatCalendarInZone(date,
                "yyyy-MM-dd'T'HH:mm:ss", timeZone);
        ApiClient2.getService().getEmployees(centerId, accountId, serverDate).enqueue(new BaseCallback<EmployeesResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    viewRef.get().showEmployeesLoadFailed();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    viewRef.get().showEmployeesLoadFailed();
                }
            }

            @Override
            protected void onSuccess(EmployeesResponse result) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    // A reply counts as usable when there is no error or the error has no message.
                    // In both cases the employees are stored in the session before the view shows
                    // them, so AppSession readers get the same list the screen displays.
                    if(result.getError() == null || result.getError().getMessage() == null) {
                        AppSession.getInstance().setEmployees(result.getEmployees());
                        viewRef.get().showUsers(result.getEmployees());
                    } else {
                        viewRef.get().showBookingHeader(result.getError());
                    }
                }
            }
        });
    }

    /**
     * Loads the employee tips recorded on an invoice. The list goes to showBookingList, a body
     * error to showBookingNotes and both failure kinds to showNoShow.
     */
    public void loadInvoiceItems(Context context, final String centerId,
                                 String invoiceId) {
        viewRef.get().showProgress(true);
        ApiClient2.getService().getInvoiceEmployeeTips(centerId, invoiceId)
                .enqueue(new BaseCallback<EmployeeTipsResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    viewRef.get().showNoShow();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    viewRef.get().showNoShow();
                }
            }

            @Override
            protected void onSuccess(EmployeeTipsResponse result) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    if(result.getError() == null) {
                        viewRef.get().showBookingList(result.getEmployeeTips());
                    } else {
                        viewRef.get().showBookingNotes(result.getError());
                    }
                }
            }
        });
    }

    /**
     * Loads a guest's loyalty program summaries. accountId is passed for two consecutive service
     * parameters, followed by itemId.
     */
    public void loadLoyaltySummaries(Context context, String centerId, String accountId, String itemId) {
        viewRef.get().showProgress(true);
        ApiClient2.getService().getGuestLoyaltyPrograms(centerId, accountId, accountId, itemId)
                .enqueue(new BaseCallback<LoyaltyProgramResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showLoyaltySummariesFailed();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showLoyaltySummariesFailed();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(LoyaltyProgramResponse result) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    // Both conditions must hold. A reply with no error but a null summary list
                    // goes to showLoyaltySummariesError with a null argument.
                    if(result.getError() == null && result.getSummaries() != null) {
                        // Skip null entries returned by the server
                        List<LoyaltyPointsSummary> summaries = new ArrayList<>(result.getSummaries().size());
                        // Example: a server list [a, null, b] yields [a, b]. A list holding only
                        // nulls yields an empty list, which is still sent to showLoyaltySummaries.
                        for (LoyaltyPointsSummary summary : result.getSummaries()) {
                            if (summary != null) {
                                summaries.add(summary);
                            }
                        }
                        viewRef.get().showLoyaltySummaries(summaries);
                    } else {
                        viewRef.get().showLoyaltySummariesError(result.getError());
                    }
                    viewRef.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Loads a guest's memberships. As in loadLoyaltySummaries, accountId is sent twice, here
     * followed by invoiceId and itemId. The memberships go to showTimeSlots and a body error to
     * showBookingRoom.
     */
    public void submitGuestRequest(Context context, String centerId, String invoiceId,
                                   String accountId, String itemId) {
        viewRef.get().showProgress(true);
        ApiClient2.getService().getGuestMemberships(centerId, accountId, accountId, invoiceId, itemId)
                .enqueue(new BaseCallback<MembershipsResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showBookingEmpty();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showBookingEmpty();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(MembershipsResponse result) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    if(result.getError() == null) {
                        viewRef.get().showTimeSlots(result.getMemberships());
                    } else {
                        viewRef.get().showBookingRoom(result.getError());
                    }
                    viewRef.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Fetches organization data through getOrganization. Failures are logged the same way as in
     * loadAppointmentDetails and then call showBookingDone. A clean reply passes only the
     * organization object to showCustomerInfo.
     */
    public void loadStaffRecord(Context context, final String centerId, String accountId) {
        viewRef.get().showProgress(true);
        ApiClient2.getService().getOrganization(centerId, accountId).enqueue(new BaseCallback<OrganizationResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    error.printStackTrace();
                    viewRef.get().showBookingDone();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    AppLog.info(error.toString());
                    viewRef.get().showBookingDone();
                }
            }

            @Override
            protected void onSuccess(OrganizationResponse result) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    if(result.getError() == null) {
                        viewRef.get().showCustomerInfo(result.getOrganization());
                    } else {
                        viewRef.get().showBookingCredit(result.getError());
                    }
                }
            }
        });
    }

    /**
     * Loads a guest's packages with the same argument layout as submitGuestRequest: accountId
     * twice, then invoiceId and itemId. The packages go to showBookingItems, a body error to
     * showBookingStart, and failures to showBookingSummary.
     */
    public void submitServiceRequest(Context context, String centerId, String invoiceId,
                                     String accountId, String itemId) {
        viewRef.get().showProgress(true);
        ApiClient2.getService().getGuestPackages(centerId, accountId, accountId, invoiceId, itemId)
                .enqueue(new BaseCallback<GuestPackagesResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showBookingSummary();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showBookingSummary();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(GuestPackagesResponse result) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    if(result.getError() == null) {
                        viewRef.get().showBookingItems(result.getPackages());
                    } else {
                        viewRef.get().showBookingStart(result.getError());
                    }
                    viewRef.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Fetches card transactions related to accountId. status is not sent to the server. The
     * callback captures it along with accountId and hands both back to showCardTransactions with
     * the results, so the view receives its request context again.
     */
    public void lookupCustomer(Context context, String centerId, String accountId, boolean status) {
        viewRef.get().showProgress(true);
        ApiClient2.getService().getRelatedTransactions(centerId, accountId).enqueue(new BaseCallback<CardTransactionsResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    viewRef.get().showBookingTotal();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    viewRef.get().showBookingTotal();
                }
            }

            @Override
            protected void onSuccess(CardTransactionsResponse result) {
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    if(result.getError() == null) {
                        viewRef.get().showCardTransactions(result.getTransactions(), accountId, status);
                    } else {
                        viewRef.get().showBookingCharge(result.getError());
                    }
                }
            }
        });
    }
}
