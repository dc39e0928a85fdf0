/*
 * Declares what an appointment screen must accept from its caller: title and subtitle text, a
 * button enable flag, billing details, a SavedCardsResponse, a ReviewAppointmentCallback, and
 * toast, result, plain and error text. It also takes a progress flag and a cancel-reservation
 * banner. Only signatures are given, so all behavior lies with the implementer.
 */
package app.form.callback;

import com.cytevik.mpos.model.BillingDetailsConfig;
import com.cytevik.mpos.model.CancelReservationResponse;
import com.cytevik.mpos.model.SavedCardsResponse;

public interface AppointmentView {

    void showTitle(String title);

    void showSubtitle(String subtitle);

    void setButtonEnabled(boolean isEnabled);

    void showInvoiceDetail(BillingDetailsConfig response);

    void showSlotDetail(SavedCardsResponse slot);

    void showReviewCallback(ReviewAppointmentCallback reviewAppointmentCallback);

    void showToast(String msg);

    void showResult(boolean isCancelable, String message);

    void showText(String text);

    void showErrorText(String details);

    void showProgressDialog(boolean isLoading);

    void showBanner(CancelReservationResponse response);
}
