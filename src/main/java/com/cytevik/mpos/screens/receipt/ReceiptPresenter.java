/*
 * Runs the receipt screen's server calls for one invoice and routes each outcome to the view
 * through a weak reference. Every request shows progress through the view and enqueues a call on
 * the REST client; each callback first checks that the view is still referenced and not finished
 * before touching it, so replies that arrive after the screen goes away are dropped. Most requests
 * map an error carried in a reply and a failed call to the same failure callback.
 */
package com.cytevik.mpos.screens.receipt;

import android.content.Context;

import com.cytevik.mpos.model.AppointmentGroupDetailResponseModel;
import com.cytevik.mpos.model.OrgDetailsResponse;
import com.cytevik.mpos.model.SendReceiptEmailRequestModel;
import com.cytevik.mpos.model.SendReceiptEmailResponseModel;
import com.cytevik.mpos.model.modelnew.CheckoutResponseModel;
import com.cytevik.mpos.model.v2invoices.AppointmentGroupResponseModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.util.Trace;
import com.cytevik.mpos.util.Utilities;

import java.lang.ref.WeakReference;

public class ReceiptPresenter implements ReceiptContract.Presenter {

    /**
     * Weak so that pending calls do not keep the view alive; get() can return null once the view
     * is collected.
     */
    private WeakReference<ReceiptContract.View> viewWF;

    /**
     * Package-private constructor, so only code in the receipt package can create it.
     */
    ReceiptPresenter(ReceiptContract.View view) {
        this.viewWF = new WeakReference<>(view);
    }

    @Override
    public void checkout(Context context, String centreId, String invoiceId) {

        // Called without the null check the callbacks use, so the view must still be referenced
        // when a request starts.
        viewWF.get().showProgress(true);
        // Checkout is answered by the appointment group lookup for the invoice.
        RestClient.get().getAppointmentGroupDetailsByInvoiceId(centreId, invoiceId).enqueue(new ApiCallback<AppointmentGroupResponseModel>(context) {
            @Override
            protected void onSuccess(AppointmentGroupResponseModel model) {
                if (viewWF.get() != null && !viewWF.get().isFinished()) {
                    viewWF.get().showProgress(false);
                    if (model.getError() == null) {
                        // A reply without an error but also without appointment details still
                        // counts as a failed checkout.
                        if (model.getAppointmentDetails() == null) {
                            viewWF.get().onCheckoutFailure();
                        } else {
                            // Utilities.convertObj maps the appointment group reply into the
                            // checkout model the view expects.
                            CheckoutResponseModel checkOutResponseModel = Utilities.convertObj(CheckoutResponseModel.class, model);
                            viewWF.get().onCheckoutSuccess(checkOutResponseModel);
                        }
                    } else {
                        viewWF.get().onCheckoutFailure();
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (viewWF.get() != null && !viewWF.get().isFinished()) {
                    // Failure is reported before the progress indicator is hidden, the reverse of
                    // the order on the success path.
                    viewWF.get().onCheckoutFailure();
                    viewWF.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable e) {
                if (viewWF.get() != null && !viewWF.get().isFinished()) {
                    viewWF.get().onCheckoutFailure();
                    viewWF.get().showProgress(false);
                }
            }
        });
    }

    @Override
    public void sendEmailReceipt(Context context, String centreId, String invoiceId) {
        // The request body carries only the invoice id; the center id travels as a separate
        // argument.
        viewWF.get().showProgress(true);
        SendReceiptEmailRequestModel requestModel = new SendReceiptEmailRequestModel();
        requestModel.setInvoiceId(invoiceId);
        RestClient.get().sendReceiptEmail(centreId, requestModel).enqueue(new ApiCallback<SendReceiptEmailResponseModel>(context) {
            @Override
            protected void onSuccess(SendReceiptEmailResponseModel model) {
                if (viewWF.get() != null && !viewWF.get().isFinished()) {
                    viewWF.get().showProgress(false);
                    // Only the sent flag decides success; the error object is consulted only when
                    // the flag is false, and its absence yields null.
                    if (model.isIsReceiptMailSent()) {
                        viewWF.get().onSendEmailReceipt();
                    } else {
                        if (model.getError() != null) {
                            viewWF.get().onSendEmailReceiptFailed(model.getError());
                        } else {
                            viewWF.get().onSendEmailReceiptFailed(null);
                        }
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (viewWF.get() != null && !viewWF.get().isFinished()) {
                    viewWF.get().onSendEmailReceiptFailed(null);
                    viewWF.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable e) {
                if (viewWF.get() != null && !viewWF.get().isFinished()) {
                    viewWF.get().onSendEmailReceiptFailed(null);
                    viewWF.get().showProgress(false);
                }
            }
        });
    }

    @Override
    public void getOrgDetails(Context context, String centreId, String orgId) {
        viewWF.get().showProgress(true);
        RestClient.get().getOrganizationDetails(centreId, orgId).enqueue(new ApiCallback<OrgDetailsResponse>(context) {
            @Override
            protected void onSuccess(OrgDetailsResponse response) {
                if (viewWF.get() != null && !viewWF.get().isFinished()) {
                    viewWF.get().showProgress(false);
                    if (response.getError() == null) {
                        viewWF.get().onGetOrgDetailsSuccess(response.getOrganization());
                    } else {
                        viewWF.get().onGetOrgDetailsFailed(response.getError());
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                // The API error is logged before the view check, and the view gets null rather
                // than the error object.
                Trace.d(error.toString());
                if (viewWF.get() != null && !viewWF.get().isFinished()) {
                    viewWF.get().showProgress(false);
                    viewWF.get().onGetOrgDetailsFailed(null);
                }
            }

            @Override
            protected void onApiError(Throwable e) {
                // The stack trace is printed before the view check, so it is logged even when the
                // view is gone.
                e.printStackTrace();
                if (viewWF.get() != null && !viewWF.get().isFinished()) {
                    viewWF.get().showProgress(false);
                    viewWF.get().onGetOrgDetailsFailed(null);
                }
            }
        });
    }

    @Override
    public void getAppointmentDetailsByInvoice(Context context, String centreId, String invoiceID) {
        // When invoice access is not allowed, no request is made and the view gets the error
        // callback at once, without progress being shown.
        if(Utilities.isInvoiceAccessAllowed()) {
            viewWF.get().showProgress(true);
            // This lookup takes the invoice id before the center id, unlike the other calls here.
            RestClient.get().getAppointmentGroupDetailsByInvoice(invoiceID, centreId).enqueue(new ApiCallback<AppointmentGroupDetailResponseModel>(context) {
                @Override
                protected void onSuccess(AppointmentGroupDetailResponseModel model) {
                    if (viewWF.get() != null && !viewWF.get().isFinished()) {
                        // The appointment group is forwarded as received; no error field is
                        // checked on this reply.
                        viewWF.get().onGetAppointmentGroupSuccess(model.getAppointmentGroup());
                    }
                }

                @Override
                protected void onApiError(APIError error) {
                    if (viewWF.get() != null && !viewWF.get().isFinished()) {
                        viewWF.get().showProgress(false);
                        Trace.d(error.toString());
                        viewWF.get().onErrorInGettingAppointmentDetails("");
                    }
                }

                @Override
                protected void onApiError(Throwable e) {
                    if (viewWF.get() != null && !viewWF.get().isFinished()) {
                        viewWF.get().showProgress(false);
                        e.printStackTrace();
                        viewWF.get().onErrorInGettingAppointmentDetails("");
                    }
                }
            });
        }else{
            viewWF.get().onErrorInGettingAppointmentDetails("");
        }
    }
}
