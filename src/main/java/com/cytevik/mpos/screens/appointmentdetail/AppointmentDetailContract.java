/*
 * Declares the calls the appointment detail screen makes on its presenter and the callbacks
 * through which results come back to the screen. The presenter covers loading the appointment
 * group and settings, progress and status changes, no-show and cancel, saving and reopening,
 * invoice closing and rounding, add-ons of a service, and auto-pay authorization, release, capture
 * and processing. The view extends BaseContract.View and receives success and failure results,
 * progress toggles and error messages. Several failure callbacks come in overloads with and
 * without an Error.
 */
package com.cytevik.mpos.screens.appointmentdetail;

import android.content.Context;

import com.cytevik.mpos.model.AcceptAuthorizationRequest;
import com.cytevik.mpos.model.AppointmentSettings;
import com.cytevik.mpos.model.AppointmentStatusResponseModel;
import com.cytevik.mpos.model.ApptUpdateReqModel;
import com.cytevik.mpos.model.ApptUpdateResponseModel;
import com.cytevik.mpos.model.AutoPayProcessRequest;
import com.cytevik.mpos.model.CloseInvoiceResponseModel;
import com.cytevik.mpos.model.History;
import com.cytevik.mpos.model.IntializeAuthorizationRequest;
import com.cytevik.mpos.model.InvoiceRequestModel;
import com.cytevik.mpos.model.ReOpenInvoiceRequestModel;
import com.cytevik.mpos.model.Reason;
import com.cytevik.mpos.model.SetProgressRequestModel;
import com.cytevik.mpos.model.appointment.UpdateAppointmentGroupRequest;
import com.cytevik.mpos.model.v2invoices.AddOn;
import com.cytevik.mpos.model.v2invoices.AppointmentService;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.ReleaseAutoPayRequestModel;
import com.cytevik.mpos.screens.common.BaseContract;
import com.cytevik.mpos.ui.AppointmentGroupStatus;

import java.util.List;

/**
 * This specifies the contract between the view and the presenter.
 */
interface AppointmentDetailContract {
    /**
     * Every method but one returns nothing, so their results can only reach the screen through the
     * View callbacks.
     */
    interface Presenter {

        void getAppointmentGroupDetailsByInvoiceId(Context mContext, String appGroupId, String invoiceId);

        void getAppointmentSettings(Context context, String centerId, String guestAppInstanceid);

        void setProgress(Context context, AppointmentService appointmentService, String invoiceId, String appointmentId, String guestInvoiceId, SetProgressRequestModel progressRequestModel);

        void setUNDOProgress(Context context, AppointmentService appointmentService, String invoiceId, String appointmentId, String guestInvoiceId, SetProgressRequestModel progressRequestModel);

        /**
         * The five notify methods take only start and end date strings, with no Context or token.
         */
        void notifyStartAppointment(String startDate, String endDate);

        void notifyCompleteAppointment(String startDate, String endDate);

        void notifyUpdateAppointment(String startDate, String endDate);

        void notifyNoShowAppointment(String startDate, String endDate);

        void notifyCancelAppointment(String startDate, String endDate);

        void updateAppointment(Context context, String accessToken, UpdateAppointmentGroupRequest updateAppointmentRequest);

        /**
         * No-show and cancel share the same leading parameters, and cancel also takes an int
         * beside the free-text reason.
         */
        void setNoShowToAppointmentGroup(Context context, String accessToken, String appGroupId, String invoiceId, String notifyCustomer, String reason);

        void setCancelToAppointmentGroup(Context context, String accessToken, String appGroupId, String invoiceId, String notifyCustomer, String reason, int savedReason);

        void setStatusToAppointmentGroup(Context context, String accessToken, String statusId, String invoiceId, String appointmentId, AppointmentGroupStatus status);

        void closeInvoice(Context mContext, InvoiceRequestModel closeInvoiceRequestModel);

        /**
         * The only method that returns a value: it takes an invoice and a deduct flag and hands
         * back an Invoice directly instead of through a callback.
         */
        Invoice sortAddOnsIntoAppointmentServices(Invoice invoice, boolean deduct);

        void doInvoiceRound(Context context, String invoiceId, String amount, boolean closeInvoiceAfterSaving);

        void getCancellationReasons(Context context, String apiKey);

        void checkAndCancelAppointment(Context context, String apiKey, String appGroupId, String appId, String invoiceId);

        void checkNoShowAppointment(Context context, String apiKey, String appGroupId, String appId, String invoiceId);

        void hasConflictsInAppointment(Context context, String apiKey, String appId, String appGroupId, String invoiceId, String time, String serviceId, String resources, String therapistId, String guestId);

        void saveAppointment(Context context, String invoiceId, String guestInvoiceId, ApptUpdateReqModel apptUpdateReqModel, int flag);

        void reopenAppointment(Context context, String apiKey, String invoiceId, String appointmentId, ReOpenInvoiceRequestModel openInvoiceRequestModel);

        void getCustomDataHistory(Context context, String guestId, String apiKey);

        void processBasicPricing(Context mContext, String invoiceId, String accessToken, int basicPricingType);

        /**
         * The add-on methods here take an appointment id and an invoice id, unlike the
         * AddonContract interactor's methods, which take an app id and a center id.
         */
        void getAddOnsOfService(Context context, String apptId, String invoiceId, AppointmentService appointmentService);

        void addAddOnToService(Context context, String apptId, String invoiceId, AddOn addOn);

        /**
         * Removal also takes the add-on's own appointment id and its AppointmentService, the same
         * pieces AddonsActionListener.onRemoveAddon carries.
         */
        void removeAddOnToService(Context context, String apptId, String invoiceId, String addOnAppId, AddOn addOn, AppointmentService appointmentService);

        void authorizeAutoPayment(Context mContext, String authToken, String apptGroupId, String primaryAppId, String guestId, IntializeAuthorizationRequest initiateAuthRequest);

        void releaseAutoPay(Context mContext, String authToken, String apptGroupId, String invoiceId, String primaryAppId, ReleaseAutoPayRequestModel initiateAuthRequest);

        void capturePayment(Context mContext, String token, String authToken, AcceptAuthorizationRequest acceptAuthorizationRequest);

        /**
         * Like doInvoiceRound, this takes a closeInvoiceAfterSaving flag, and onAutopayProcessed
         * carries a flag of the same name back to the view.
         */
        void processAutopay(Context mContext, String authToken, String apptGroupId, AutoPayProcessRequest autoPayProcessRequest, boolean closeInvoiceAfterSaving);

    }

    /**
     * Implementers must also satisfy BaseContract.View.
     */
    interface View extends BaseContract.View {
        void showCloseInvoiceProgress(boolean show);

        void showDurationUpdateProgress(boolean show);

        void onGetAppointmentDetail(Invoice invoice);

        void onUpdateAppointmentGroupDetails(Invoice invoice);

        void onAppointmentGroupSetStatusSuccess(AppointmentStatusResponseModel appointmentStatusResponseModel);

        void onSetStatusToAppointmentGroupFailure();

        /**
         * These callbacks, along with cancelAppointment and noShowAppointment below, all carry
         * whether the group holds only one appointment.
         */
        void onAppointmentGroupCancelSuccess(String status, String message, boolean isAppointmentGroupHasOnlyOneAppointment);

        void onAppointmentGroupNoShowSuccess(String status, String message, boolean isAppointmentGroupHasOnlyOneAppointment);

        void onCapturePaymentSuccess();

        void onCapturePaymentFailed(String msg);

        void setSaveInProgress(boolean inProgress);

        void showAuthProgress(boolean inProgress);

        void showAuthReleaseProgress(boolean inProgress);

        void showCaptureProgress(boolean inProgress);

        void cancelAppointment(boolean isSuccess, boolean isAppointmentGroupHasOnlyOneAppointment);

        void noShowAppointment(boolean isSuccess, boolean isAppointmentGroupHasOnlyOneAppointment);

        void onCloseInvoiceResult(CloseInvoiceResponseModel closeInvoiceResponseModel);

        void onErrorInGettingAppointmentDetailsPage();

        void setStatusChangeInProgress(boolean inProgress);

        void onAppointmentGroupSaved(ApptUpdateResponseModel response, int nextAction);

        void onRoundingInvoice(boolean success, boolean final_checkout);

        void finishActivity();

        /**
         * Same signature as in AddonContract.View, so a class implementing both needs only one
         * method for it.
         */
        void onGetAddOnsOfServiceSuccess(List<AddOn> addOnList, AppointmentService appointmentService);

        void onAddAddOnToServiceSuccess(AddOn addOn, String appId);


        /**
         * The add-on failure callbacks are overloaded: one form carries only the add-on (and the
         * service for removal), the other puts an Error first, and implementers must supply both.
         */
        void onAddAddOnToServiceFailure(AddOn addon);

        void onRemoveAddOnToServiceSuccess(AddOn addOn);

        void onRemoveAddOnToServiceFailure(AddOn addOn, AppointmentService appointmentService);

        void onAddAddOnToServiceFailure(com.cytevik.mpos.model.Error error, AddOn addOn);

        void onRemoveAddOnToServiceFailure(com.cytevik.mpos.model.Error error, AddOn addOn, AppointmentService appointmentService);

        void showLoadingIndicator(boolean show, boolean isFinal);

        void onAppointmentReOpenSuccess(String appointmentId);

        /**
         * Reopen failure likewise has one overload with an Error and one without.
         */
        void onAppointmentGroupReOpenFailure(com.cytevik.mpos.model.Error error);
        void onAppointmentGroupReOpenFailure();

        void onGetCancellationReasonsSuccess(List<Reason> reason);

        void onConflictAppointment(int flag);

        void onGetAppointmentSettings(AppointmentSettings appointmentSettings);

        void onGetAppointmentSettingsFailed();

        void onProcessedBasicPricing(boolean result, int basicPricing);


        /**
         * Two overloads: one takes a status code, the other a message.
         */
        void onApiFailure(int statusCode);

        void onApiFailure(String msg);


        void onGetCDHistorySuccess(List<History> list);

        void onSetProgressSuccess(AppointmentService appointmentService);

        void onAutoDebitAuthorization(boolean isAuthorized);

        void onAutoDebitAuthorizationFailed(String msg);

        void onReleaseAutoPay(boolean success, String msg);

        void onAutopayProcessed(boolean success, boolean closeInvoiceAfterSaving);
    }
}
