/*
 * Declares the presenter calls and view callbacks for the appointment review step: saving a card
 * on file, updating and confirming the appointment, cancelling a reservation, checking a guest's
 * saved cards and releasing an auto-pay authorization. Presenter calls line up by name with view
 * callbacks, such as callCreditCardCheck with creditCardCallResult receiving a
 * GetSavedCardsResponse, or callCancelReservation with cancelReservationResult. The view has one
 * progress signal for general calls and a separate one for the auth release, plus toast hooks for
 * success and error text.
 */
package com.cytevik.mpos.screens.bookingwizard.contract;

import android.content.Context;

import com.cytevik.mpos.model.CancelReservationResponse;
import com.cytevik.mpos.model.GetSavedCardsResponse;
import com.cytevik.mpos.model.SaveCardRequestModel;
import com.cytevik.mpos.model.v2invoices.ReleaseAutoPayRequestModel;
import com.cytevik.mpos.presenter.BasePresenter;
import com.cytevik.mpos.screens.bookingwizard.booking.ReviewAppointmentActivity;
import com.cytevik.mpos.screens.bookingwizard.model.ConfirmReservationReqModel;
import com.cytevik.mpos.screens.bookingwizard.model.UpdateInvoiceReqModel;
import com.cytevik.mpos.view.BaseView;

public interface ReviewAppointmentContract {

    interface ReviewAppointmentPresenter extends BasePresenter {

        void callSaveCardOnFile(Context applicationContext, SaveCardRequestModel request);

        void callUpdateAppointment(Context applicationContext, UpdateInvoiceReqModel updateAppointmentRequest);

        void callConfirmAppointment(Context applicationContext, ConfirmReservationReqModel confirmReservationReqModel);

        void callCancelReservation(Context applicationContext, String reservationId);

        void callCreditCardCheck(Context applicationContext, String currentGuestId);

        /**
         * The other calls take a plain Context, but this one takes the ReviewAppointmentActivity
         * itself, so implementations depend on that activity class.
         */
        void releaseAutoPay(ReviewAppointmentActivity reviewAppointmentActivity, String invoiceId, String centerId, ReleaseAutoPayRequestModel model);
    }


    interface ReviewAppointmentView extends BaseView {

        void setPresenter(ReviewAppointmentPresenter presenter);

        void handleError(String responseErrorMessage);

        void saveCardOnFileResult();

        void updateAppointmentResult(String success);

        void confirmAppointmentResult(String success);

        void showProgressDialog(boolean show);

        void cancelReservationResult(CancelReservationResponse success);

        void toastMessageError(String success);

        void toastMessageSuccess(String success);

        void creditCardCallResult(GetSavedCardsResponse getSavedCardsResponse);

        void showAuthReleaseProgress(boolean show);

        void onReleaseAutoPay(boolean b, String s);

        void dismissCreditCardDialog();
    }


}
