/*
 * Reports invoice actions to the server as fire-and-forget requests whose outcome is only logged.
 * logInvoiceEvent builds the request from the session's center id and the action's code, then
 * hands it to sendInvoiceLog. Callers can also call sendInvoiceLog directly with a request they
 * built themselves.
 */
package com.cytevik.mpos.util;

import android.content.Context;

import com.cytevik.mpos.model.ErrorResponse2;
import com.cytevik.mpos.model.InvoiceItemChange2;
import com.cytevik.mpos.model.enums.InvoiceAction;

import java.util.Locale;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import retrofit2.Call;
import app.session.AppSession;

/**
 * @FileName : InvoiceLogger.java
 */
public class InvoiceLogger {

    /**
     * Without a session the center id stays unset, but the event is still sent.
     */
    public static void logInvoiceEvent(Context context, String invoiceId, InvoiceAction action) {
        InvoiceItemChange2 invoiceItemChangeRequest = new InvoiceItemChange2();
        if (AppSession.getInstance() != null) {
            invoiceItemChangeRequest.setCenterId(AppSession.getInstance().getCenterId());

        }
        invoiceItemChangeRequest.setAction(action.getAction());
        sendInvoiceLog(context, invoiceId, invoiceItemChangeRequest);
    }


    public static void sendInvoiceLog(Context context, String invoiceId, InvoiceItemChange2 invoiceItemChangeRequest) {

        // A missing session sends a null token instead of skipping the request.
        String accessToken = AppSession.getInstance() != null ? AppSession.getInstance().getAccessToken() : null;

        Call<ErrorResponse2> call = ApiClient2.getService().logInvoiceEvent(accessToken, invoiceId, invoiceItemChangeRequest);
        call.enqueue(new BaseCallback<ErrorResponse2>(context) {

            @Override
            protected void onError(Throwable e) {
                AppLog.error("Invoice Log Events:: " + e.getMessage());
            }

            @Override
            protected void onApiError(ApiError error) {
                AppLog.error("Invoice Log Events:: " + error.getMessage());
            }

            @Override
            protected void onSuccess(ErrorResponse2 data) {
                // Locale.ENGLISH formats the action number with ASCII digits whatever the device
                // locale.
                AppLog.info(String.format(Locale.ENGLISH, "Invoice Log Events:: event number '%d' tracked", invoiceItemChangeRequest.getAction()));

            }
        });
    }

}
