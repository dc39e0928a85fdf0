/*
 * Callbacks through which operations on one appointment group report their results. They cover
 * loading settings, payment gateway and saved cards, adding or removing add-ons on services, and
 * status changes such as cancel, no-show and reopen. They also cover rebook, add, save and
 * purchase results, and history. Implementers must also provide BaseInteractor's showProgress and
 * isFinished.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.AppointmentSettings;
import com.cytevik.mpos.model.AppointmentStatusResponseModel;
import com.cytevik.mpos.model.ApptUpdateResponseModel;
import com.cytevik.mpos.model.Error;
import com.cytevik.mpos.model.History;
import com.cytevik.mpos.model.PaymentGateway;
import com.cytevik.mpos.model.Reason;
import com.cytevik.mpos.model.SavedCard;
import com.cytevik.mpos.model.v2invoices.AddOn;
import com.cytevik.mpos.model.v2invoices.AppointmentService;

import java.util.List;

/**
 * Interactor for Appointment detail activity
 */

public interface AppointmentDetailInteractor extends BaseInteractor {


    void onErrorInGettingAppointmentDetails();

    /**
     * A separate method from the inherited showProgress; implementers provide both.
     */
    void showProgressDialog(boolean showProgress);

    /**
     * Toggles a status-change flag; setSaveInProgress below is the matching flag for saves.
     */
    void setStatusChangeInProgress(boolean inProgress);

    void setSaveInProgress(boolean inProgress);

    void finishActivity();

    void onGetCenterInvoiceSettingsSuccess(PaymentGateway paymentGateway);

    void onGetSavedCardsSuccess(List<SavedCard> savedCardList);

    void onSaveCardSuccess(SavedCard savedCard);

    void onAddAddOnToServiceSuccess(AddOn addOn, String serviceId);

    /**
     * Add failures hand back the AddOn involved, with or without an Error.
     */
    void onAddAddOnToServiceFailure(Error error, AddOn addOn);

    void onAddAddOnToServiceFailure(AddOn addOn);

    void onRemoveAddOnToServiceSuccess(AddOn addOn);

    /**
     * Unlike add failures, removal failures also pass the AppointmentService along with the AddOn.
     */
    void onRemoveAddOnToServiceFailure(Error error, AddOn addOn, AppointmentService appointmentService);

    void onRemoveAddOnToServiceFailure(AddOn addOn, AppointmentService appointmentService);

    void onGetCancellationReasonsSuccess(List<Reason> cancellationReasons);

    /**
     * Rebook, add, save and purchase results all carry an ApptUpdateResponseModel plus an
     * appointmentGroupDetailPosition index.
     */
    void onAppointmentGroupRebooked(ApptUpdateResponseModel data, int appointmentGroupDetailPosition);

    void onAppointmentGroupAdded(ApptUpdateResponseModel data, int appointmentGroupDetailPosition);

    void onAppointmentGroupSaved(ApptUpdateResponseModel data, int appointmentGroupDetailPosition);

    void onAppointmentGroupSetStatusSuccess(AppointmentStatusResponseModel appointmentStatusResponseModel);

    /**
     * Cancel and no-show successes report the resulting group status string, the appointment id
     * and a canGoBack flag rather than a response model.
     */
    void onAppointmentGroupCancelSuccess(String appointmentGroupStatus, String appointmentId, boolean canGoBack);

    void onAppointmentGroupNoShowSuccess(String appointmentGroupStatus, String appointmentId, boolean canGoBack);

    void onAppointmentGroupReOpenFailure(Error error);

    void onAppointmentGroupReOpenFailure();

    void onAppointmentReOpenSuccess(String appointmentId);

    /**
     * Passes the AppointmentService the add-ons belong to together with the list.
     */
    void onGetAddOnsOfServiceSuccess(List<AddOn> addOnsList, AppointmentService service);

    /**
     * Generic failure overloads: one takes a message string, the other an int status code.
     */
    void onApiFailure(String message);

    void onApiFailure(int statusCode);

    void onSetProgressSuccess(AppointmentService appointmentService);

    void onGetCDHistorySuccess(List<History> cdHistories);

    void onPurchaseSuccess(ApptUpdateResponseModel data, int appointmentGroupDetailPosition);

    void onSetStatusToAppointmentGroupFailure();

    void onGetAppointmentSettings(AppointmentSettings appointmentSettings);

    void onGetAppointmentSettingsFailed();
}
