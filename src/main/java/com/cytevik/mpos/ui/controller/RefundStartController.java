/*
 * Loads the invoice a refund starts from and assigns a cash register, each through one queued
 * RestClient call whose result goes to a weakly held interactor. Both requests turn progress on
 * before queueing and off in every callback that still finds the interactor. An invoice response
 * without an error is converted into a CheckoutModel before it is handed on. A transport-level
 * invoice failure also asks the interactor to close its activity, while a cash register failure
 * does not.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;

import com.cytevik.mpos.analytics.AnalyticsTracker;
import com.cytevik.mpos.model.AssignCashRegisterRequest;
import com.cytevik.mpos.model.AssignCashRegisterResponse;
import com.cytevik.mpos.model.CheckoutModel;
import com.cytevik.mpos.model.v2invoices.AppointmentGroupResponseModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.ui.interactor.RefundStartInteractor;
import com.cytevik.mpos.util.Utilities;

import java.lang.ref.WeakReference;

public class RefundStartController extends BaseController {
    /**
     * Weak so an in-flight request does not retain the interactor; callbacks skip all work once it
     * is gone.
     */
    private WeakReference<RefundStartInteractor> refundStartInteractorWeakRef;

    public RefundStartController(RefundStartInteractor interactor){
        super(interactor);
        refundStartInteractorWeakRef =  new WeakReference<>(interactor);
    }

    public void getInvoice(Context context, String bearerToken, String invoiceId){
        refundStartInteractorWeakRef.get().showProgress(true);
        RestClient.get().getAppointmentGroupDetailsByInvoiceId(bearerToken,invoiceId).enqueue(new ApiCallback<AppointmentGroupResponseModel>(context) {
            @Override
            protected void onSuccess(AppointmentGroupResponseModel invoiceResponseModelV2) {
                if(refundStartInteractorWeakRef.get() != null){
                    refundStartInteractorWeakRef.get().showProgress(false);
                    if(invoiceResponseModelV2.getError() == null){
                        // Utilities.convertObj turns the appointment group response into a
                        // CheckoutModel, so the interactor receives the checkout shape rather than
                        // the raw response type.
                        refundStartInteractorWeakRef.get().onGetInvoice(Utilities.<CheckoutModel>convertObj(CheckoutModel.class,invoiceResponseModelV2));
                    }else {
                        refundStartInteractorWeakRef.get().onGetInvoiceFailed(invoiceResponseModelV2.getError());
                    }
                }
            }

            // On either error overload the failure is reported, progress is hidden and
            // closeActivity is called last, so the interactor learns of the failure before it is
            // asked to close.
            @Override
            protected void onApiError(APIError apiError) {
                if(refundStartInteractorWeakRef.get() != null){
                    refundStartInteractorWeakRef.get().onGetInvoiceFailed();
                    refundStartInteractorWeakRef.get().showProgress(false);
                    refundStartInteractorWeakRef.get().closeActivity();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if(refundStartInteractorWeakRef.get() != null){
                    refundStartInteractorWeakRef.get().onGetInvoiceFailed();
                    refundStartInteractorWeakRef.get().showProgress(false);
                    refundStartInteractorWeakRef.get().closeActivity();
                }
            }
        });
    }

    /**
     * The three arguments are copied into a fresh AssignCashRegisterRequest; the outcome,
     * including a server error carried in the body, returns through the interactor's assign
     * callbacks.
     */
    public void assignCashRegister(Context context, String bearerToken, String centerId,
                                   String cashRegisterId, boolean isForce) {
        refundStartInteractorWeakRef.get().showProgress(true);
        AssignCashRegisterRequest requestModel = new AssignCashRegisterRequest();
        requestModel.setCenterId(centerId);
        requestModel.setCashRegisterId(cashRegisterId);
        requestModel.setForce(isForce);
        RestClient.get().assignCashRegister(bearerToken,requestModel).enqueue(new ApiCallback<AssignCashRegisterResponse>(context) {
            @Override
            protected void onSuccess(AssignCashRegisterResponse assignCashRegisterResponse) {
                if(refundStartInteractorWeakRef.get() != null){
                    refundStartInteractorWeakRef.get().showProgress(false);
                    // Only a response whose error is null counts as assigned and triggers the
                    // analytics event; otherwise the body's error goes to
                    // onAssignCashRegisterFailed.
                    if(assignCashRegisterResponse.getError() == null){
                        refundStartInteractorWeakRef.get().onAssignCashRegisterSuccess(assignCashRegisterResponse);
                        AnalyticsTracker.getInstance().post("admin-select-cashregister");
                    } else{
                        refundStartInteractorWeakRef.get().onAssignCashRegisterFailed(assignCashRegisterResponse.getError());
                    }
                }
            }

            // Unlike the invoice call, a failed assignment leaves the activity open; the
            // interactor only receives the argument-less failure callback.
            @Override
            protected void onApiError(APIError apiError) {
                if(refundStartInteractorWeakRef.get() != null){
                    refundStartInteractorWeakRef.get().showProgress(false);
                    refundStartInteractorWeakRef.get().onAssignCashRegisterFailed();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if(refundStartInteractorWeakRef.get() != null){
                    refundStartInteractorWeakRef.get().showProgress(false);
                    refundStartInteractorWeakRef.get().onAssignCashRegisterFailed();
                }
            }
        });
    }
}
