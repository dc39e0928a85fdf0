/*
 * Declares the callbacks a screen implements to render appointment details, guests, bookings,
 * invoices and payments, along with their empty, loading and error states. Every method declared
 * here returns void, so data flows only from the caller to the implementer. Extending BaseView
 * adds showProgress and isFinished, which implementers must also provide. Many methods take an
 * ApiError as the payload to render, so the method name, not the parameter type, tells which part
 * of the screen is meant.
 */
package app.reports.callback;

import com.cytevik.mpos.model.CardTransaction;
import com.cytevik.mpos.model.LoyaltyPointsSummary;
import com.cytevik.mpos.model.PaymentRemovalResult;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.CashRegisterAssignment;
import com.cytevik.mpos.model.InvoicePaymentResponse2;
import com.cytevik.mpos.model.MembershipCredit;
import com.cytevik.mpos.model.CustomPaymentResponse;
import com.cytevik.mpos.model.EmployeeTip;
import com.cytevik.mpos.model.GetDiscountsResponseModel;
import com.cytevik.mpos.model.IdNamePair2;
import com.cytevik.mpos.model.InvoiceSettings;
import com.cytevik.mpos.model.PaymentMerchant;
import com.cytevik.mpos.model.LoyaltyUnapplyResponse;
import com.cytevik.mpos.model.ApiError;
import com.cytevik.mpos.model.MembershipUnapplyResponse;
import com.cytevik.mpos.model.PackageUnapplyResponse;
import com.cytevik.mpos.model.LoyaltyApplyResponse;
import com.cytevik.mpos.model.MembershipApplyResponse;
import com.cytevik.mpos.model.ApiResponse;
import com.cytevik.mpos.model.v2invoices.AppointmentGroupDetail;
import com.cytevik.mpos.model.v2invoices.Invoice;

import java.util.ArrayList;
import java.util.List;

public interface AppointmentDetailsView extends BaseView
{
    void showAppointmentInfo(LoyaltyApplyResponse response);

    /**
     * The list comes with a color string and a guest flag, while showGuestsEmpty is the separate
     * path when there is nothing to list.
     */
    void showGuests(List<CardTransaction> item, String color, boolean guest);

    void showGuestsEmpty();

    void showInvoiceHeader(AppointmentGroupDetail item);

    void showNoInvoice();

    void showAppointments(List<EmployeeTip> item);

    void showAppointmentNote(PackageUnapplyResponse response);

    /**
     * This failure path has no payload, so any detail about the error must come from elsewhere.
     */
    void onErrorInGettingAppointmentDetails();

    void showAppointmentStatus(GetDiscountsResponseModel item);

    void showBookingEmpty();

    void showAppointmentHeader(ApiError detail);

    void showBookingNote(ApiError note);

    void showBookingCategory(ApiError category);

    void showBookingTax(ApiError tax);

    void showBookingTime(ApiError time);

    void showBookingHeader(ApiError detail);

    void showBookingStart(ApiError employee);

    void showBookingEnd(ApiError employee);

    void showBookingStatus(ApiError status);

    void showBookingSource(ApiError source);

    void showCustomerInfo(PaymentMerchant info);

    void showNoCustomer();

    void showUsers(List<Employee> users);

    void showBookingLoading();

    void showBookingRetry();

    void showBookingQueue(ApiError queue);

    /**
     * Takes an ArrayList, unlike showAppointments, which takes a List of the same element type, so
     * a caller holding only a List must copy it first.
     */
    void showBookingList(ArrayList<EmployeeTip> items);

    void showBookingListEmpty();

    void showBookingSlotEmpty();

    void showBookingSlot(CustomPaymentResponse response);

    void showBookingRoom(ApiError response);

    void showBookingPaymentTotals(CashRegisterAssignment response);

    void showBookingCharge(ApiError response);

    void showBookingCredit(ApiError response);

    void showBookingDebit(ApiError response);

    void showBookingNotes(ApiError error);

    void showCompleted(ApiError detail);

    void showBookingOption(ApiResponse discount);

    /**
     * Has the same parameters as showBookingPaymentMethod, so a caller picks between the two by
     * name alone, and the implementer decides what the boolean means.
     */
    void showBookingPayment(InvoicePaymentResponse2 response, boolean b);

    void showTimeSlots(List<MembershipCredit> item);

    void showRescheduled(ApiError detail);

    void showCheckedIn(ApiError response);

    void showCancelled(ApiError response);

    /**
     * One of several no-argument status callbacks, like showInProgress, that carry no data, so the
     * implementer renders them from its own state.
     */
    void showNoShow();

    void showInProgress();

    void showBookingInfo(MembershipApplyResponse response);

    void showBookingService(PaymentRemovalResult item);

    void showBookingDiscount(MembershipUnapplyResponse response);

    void showBookingFooter();

    void showBookingTotal();

    void showBookingInvoice(Invoice invoice);

    void showBookingHistory();

    void showBookingRefresh();

    void showBookingError();

    void showBookingPending();

    void showBookingDone();

    void showBookingDate();

    void showBookingPrice(LoyaltyUnapplyResponse response);

    void showBookingPaymentMethod(InvoicePaymentResponse2 response, boolean b);

    void showBookingInvoiceSummary(ApiError invoice);

    void showBookingReceipt();

    void showBookingItems(List<IdNamePair2> items);

    void showBookingReview();

    void showBookingConfirmed();

    void showBookingCleared();

    void showBookingLocked();

    void showBookingUnlocked();

    void showBookingAlert();

    void showBookingWarning();

    void showBookingRefund();

    void showBookingMethod(InvoiceSettings response);

    void showBookingHistoryList(List<LoyaltyPointsSummary> item);

    /**
     * Lets the caller ask the implementer to end its screen; how it does so is left to the
     * implementer.
     */
    void closeActivity();
}
