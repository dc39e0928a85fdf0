/*
 * Pairs the receipt screen's view with its presenter: the presenter runs checkout lookup, receipt
 * email, organization details and appointment details requests for a center, and each one answers
 * through a matching success or failure callback on the view. Progress display and the
 * finished-state check come from the shared base view contract.
 */
package com.cytevik.mpos.screens.receipt;

import android.content.Context;

import com.cytevik.mpos.model.Organization;
import com.cytevik.mpos.model.modelnew.CheckoutResponseModel;
import com.cytevik.mpos.model.v2invoices.AppointmentGroupDetail;
import com.cytevik.mpos.screens.common.BaseContract;

public interface ReceiptContract {
    interface View extends BaseContract.View {

        void onCheckoutSuccess(CheckoutResponseModel response);

        void onCheckoutFailure();

        void onSendEmailReceipt();

        /**
         * Receives the server error when the reply has one, or null when none is available.
         */
        void onSendEmailReceiptFailed(com.cytevik.mpos.model.Error error);

        void onGetOrgDetailsSuccess(Organization organization);

        void onGetOrgDetailsFailed(com.cytevik.mpos.model.Error error);

        void onGetAppointmentGroupSuccess(AppointmentGroupDetail appointmentGroupDetail);

        void onErrorInGettingAppointmentDetails(String serverMsg);
    }

    interface Presenter extends BaseContract.Presenter {
        void checkout(Context context, String centreId, String invoiceId);

        void sendEmailReceipt(Context context, String centreId, String invoiceId);

        void getOrgDetails(Context context, String centreId, String orgId);

        void getAppointmentDetailsByInvoice(Context context, String centreId, String invoiceId);
    }
}
