/*
 * Sends package requests for an invoice or a guest through the shared REST client and reports back
 * to a single view held for the presenter's lifetime. Each call follows the same path: show the
 * progress bar, read the access token from the app globals, enqueue the request, and on completion
 * hide the bar before handing the response or its error message to the view. Transport and API
 * failures only hide the bar; no error reaches the view from those paths.
 */
package com.cytevik.mpos.screens.payment.paymentpackage;

import android.content.Context;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.ApplyPackageRequest;
import com.cytevik.mpos.model.ApplyPackageResponse;
import com.cytevik.mpos.model.GuestPackagesResponse;
import com.cytevik.mpos.model.UnapplyPackageResponse;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;

public class PaymentPackagePresenter implements PaymentPackageContract.Presenter {

    /**
     * Strong reference to the view passed at construction; every callback writes to it without a
     * null check, so the view must outlive any pending call.
     */
    private PaymentPackageContract.View mPaymentPackageView;

    public PaymentPackagePresenter(PaymentPackageContract.View paymentPackageShare) {
        mPaymentPackageView = paymentPackageShare;
    }

    @Override
    public void applyPackageCall(Context mContext, String invoiceID, String packageId) {
        mPaymentPackageView.showCircularProgressBar(true);
        String accessToken = AppGlobals.getInstance().getAccessToken();
        ApplyPackageRequest applyPackageRequest = new ApplyPackageRequest();
        applyPackageRequest.setInvoiceId(invoiceID);
        // The package id is sent in the package-user field of the request.
        applyPackageRequest.setPackageUserId(packageId);
        RestClient.get().applyPackage(accessToken, applyPackageRequest).enqueue(new ApiCallback<ApplyPackageResponse>(mContext) {
            @Override
            protected void onSuccess(ApplyPackageResponse applyPackageResponse) {
                mPaymentPackageView.showCircularProgressBar(false);
                // A successful HTTP reply can still carry an error object; only when it is null is
                // the result passed on, otherwise its message goes to handleError.
                if (applyPackageResponse.getError() == null) {
                    mPaymentPackageView.applyPackageCallResult(applyPackageResponse);
                } else {
                    mPaymentPackageView.handleError(applyPackageResponse.getError().getMessage());
                }
            }

            @Override
            protected void onApiError(APIError error) {
                mPaymentPackageView.showCircularProgressBar(false);
            }

            @Override
            protected void onApiError(Throwable e) {
                mPaymentPackageView.showCircularProgressBar(false);
            }
        });

    }

    @Override
    public void unApplyPackageCall(Context mContext, String invoiceID, String packageId) {
        mPaymentPackageView.showCircularProgressBar(true);
        String accessToken = AppGlobals.getInstance().getAccessToken();
        // Unapply reuses the apply request type with the same two fields, so both endpoints
        // receive an identically shaped body.
        ApplyPackageRequest applyPackageRequest = new ApplyPackageRequest();
        applyPackageRequest.setInvoiceId(invoiceID);
        applyPackageRequest.setPackageUserId(packageId);
        RestClient.get().unapplyPackage(accessToken, applyPackageRequest).enqueue(new ApiCallback<UnapplyPackageResponse>(mContext) {
            @Override
            protected void onSuccess(UnapplyPackageResponse unApplyPackageResponse) {
                mPaymentPackageView.showCircularProgressBar(false);
                if (unApplyPackageResponse.getError() == null) {
                    mPaymentPackageView.unApplyPacjageCallResult(unApplyPackageResponse);
                } else {
                    mPaymentPackageView.handleError(unApplyPackageResponse.getError().getMessage());
                }
            }

            @Override
            protected void onApiError(APIError error) {
                mPaymentPackageView.showCircularProgressBar(false);
            }

            @Override
            protected void onApiError(Throwable e) {
                mPaymentPackageView.showCircularProgressBar(false);
            }
        });

    }

    @Override
    public void getPackageListCall(Context mContext, String guestID, String centerId, String startDate) {
        mPaymentPackageView.showCircularProgressBar(true);
        String accessToken = AppGlobals.getInstance().getAccessToken();
        // The guest id fills both of the first two id parameters of the request.
        RestClient.get().getPackagesOfGuest(accessToken, guestID, guestID, centerId, startDate).enqueue(new ApiCallback<GuestPackagesResponse>(mContext) {
            @Override
            protected void onSuccess(GuestPackagesResponse guestPackagesResponse) {
                mPaymentPackageView.showCircularProgressBar(false);
                // The view always receives the list response first, even when it carries an error;
                // handleError then follows in that case, so one call can produce both callbacks.
                mPaymentPackageView.getPackageListCall(guestPackagesResponse);
                if (guestPackagesResponse.getError() != null) {
                    mPaymentPackageView.handleError(guestPackagesResponse.getError().getErrorMessage());
                }
            }

            @Override
            protected void onApiError(APIError error) {
                mPaymentPackageView.showCircularProgressBar(false);
            }

            @Override
            protected void onApiError(Throwable e) {
                mPaymentPackageView.showCircularProgressBar(false);
            }
        });

    }
}
