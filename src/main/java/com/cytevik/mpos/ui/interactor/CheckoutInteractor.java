/*
 * Callbacks through which checkout operations report back to the UI. They cover employees and
 * tips, invoice settings, discounts and coupons, price adjustment, custom payments, packages,
 * loyalty points, memberships, gift cards and card payments. They also cover cash register
 * assignment, related card transactions, email receipts, closing the appointment group and loading
 * organization details. Many operations pair a success callback with failure overloads that carry
 * an Error model, a ServiceError, or nothing.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.ApplyLoyaltyPointsResponse;
import com.cytevik.mpos.model.ApplyMembershipResponse;
import com.cytevik.mpos.model.ApplyPackageResponse;
import com.cytevik.mpos.model.AssignCashRegisterResponse;
import com.cytevik.mpos.model.CardTransaction;
import com.cytevik.mpos.model.CheckoutModel;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.EmployeeTip;
import com.cytevik.mpos.model.Error;
import com.cytevik.mpos.model.GetCustomPaymentDataResponseModel;
import com.cytevik.mpos.model.GetDiscountsResponseModel;
import com.cytevik.mpos.model.GuestMembership;
import com.cytevik.mpos.model.IdNamePair2;
import com.cytevik.mpos.model.InitiatePaymentCreditCardResponseModel;
import com.cytevik.mpos.model.InvoiceSettings;
import com.cytevik.mpos.model.LoyaltyProgram;
import com.cytevik.mpos.model.Organization;
import com.cytevik.mpos.model.RemovePaymentResponse;
import com.cytevik.mpos.model.ServiceError;
import com.cytevik.mpos.model.UnapplyGiftCardResponse;
import com.cytevik.mpos.model.UnapplyLoyaltyPointsResponse;
import com.cytevik.mpos.model.UnapplyMembershipResponse;
import com.cytevik.mpos.model.UnapplyPackageResponse;
import com.cytevik.mpos.model.v2invoices.AppointmentGroupDetail;
import com.cytevik.mpos.model.v2invoices.Invoice;

import java.util.ArrayList;
import java.util.List;

/**
 * Interactor for Checkout activity
 */

public interface CheckoutInteractor extends BaseInteractor {

    void onGetEmployeesSuccess(List<Employee> employeeList);

    /**
     * Overload pair: an Error-carrying form and a bare form for failures with no Error model.
     */
    void onGetEmployeesFailed(Error error);

    void onGetEmployeesFailed();

    void onGetCenterInvoiceSettingsSuccess(InvoiceSettings invoiceSettings);

    /**
     * Takes an ArrayList, while onSaveEmployeeTipsSuccess below takes a List.
     */
    void onGetEmployeeTipsSuccess(ArrayList<EmployeeTip> employeeTipList);

    void onGetEmployeeTipsFailed();

    /**
     * Tip loading failure carries a ServiceError rather than the Error model.
     */
    void onGetEmployeeTipsFailed(ServiceError error);

    /**
     * Shares its signature with onPaymentSuccess: both deliver a CheckoutModel plus a fromCheckout
     * flag.
     */
    void onCheckoutSuccess(CheckoutModel checkoutModel, boolean fromCheckout);

    /**
     * Three failure overloads: Error, ServiceError, or no detail.
     */
    void onCheckoutFailure(Error error);

    void onCheckoutFailure(ServiceError error);

    void onCheckoutFailure();

    void onSaveEmployeeTipsSuccess(List<EmployeeTip> employeeTipList);

    void onSaveEmployeeTipsFailed(ServiceError error);

    void onSaveEmployeeTipsFailed();

    void onGetDiscountsFailure();

    void onGetDiscountsSuccess(GetDiscountsResponseModel response);

    /**
     * Discount and coupon application failures carry no error detail.
     */
    void onApplyDiscountFailure();

    void onApplyCouponFailure();

    /**
     * Returns an Invoice as the result of the price adjustment.
     */
    void onAdjustPriceSuccess(Invoice invoiceDetailModel);

    void onAdjustPriceFailed(Error error);

    void onAdjustPriceFailed();

    void onGetCustomPaymentDataSuccess(GetCustomPaymentDataResponseModel getCustomPaymentDataResponseModel);

    void onGetCustomPaymentDataFailure(Error error);

    void onGetCustomPaymentDataFailure();

    void onAddPaymentError();

    /**
     * Guest packages arrive as IdNamePair2 entries.
     */
    void onGetPackagesSuccess(List<IdNamePair2> guestPackageList);

    void onApplyPackageFailure(Error error);

    void onApplyPackageFailure();

    void onApplyPackageSuccess(ApplyPackageResponse applyPackageResponse);

    void onUnapplyPackageFailure(Error error);

    void onUnapplyPackageFailure();

    void onUnapplyPackageSuccess(UnapplyPackageResponse unapplyPackageResponse);

    /**
     * Package loading failure uses ServiceError, while apply and unapply package failures use
     * Error.
     */
    void onGetPackagesFailure(ServiceError error);

    void onGetPackagesFailure();

    void onApplyLoyaltyPointsSuccess(ApplyLoyaltyPointsResponse applyLoyaltyPointsResponse);

    void onApplyLoyaltyPointsFailure(Error error);

    void onApplyLoyaltyPointsFailure();

    void onUnapplyLoyaltyPointsSuccess(UnapplyLoyaltyPointsResponse unapplyLoyaltyPointsResponse);

    void onUnapplyLoyaltyPointsFailure(Error error);

    void onUnapplyLoyaltyPointsFailure();

    void onGetLoyaltyProgramsSuccess(List<LoyaltyProgram> loyaltyProgramResponseList);

    void onGetLoyaltyProgramsFailure(Error error);

    void onGetLoyaltyProgramsFailure();

    /**
     * Unlike the CreditCardPaymentInteractor version, this one carries only the amount, with no
     * tip percentage.
     */
    void onInitiatePaymentCreditCardSuccess(InitiatePaymentCreditCardResponseModel initiatePaymentCreditCardResponseModel, double amount);

    void onInitiatePaymentCreditCardFailure();

    /**
     * Takes no arguments, unlike the CreditCardPaymentInteractor form that passes a CheckoutModel.
     */
    void addPaymentCreditCardSuccess();

    void addPaymentCreditCardFailure(Error error);

    void addPaymentCreditCardFailure();

    void onRemovePaymentSuccess(RemovePaymentResponse removePaymentResponse);

    void onRemovePaymentFailed(Error error);

    void onRemovePaymentFailed();

    void onUnapplyGiftCardSuccess(UnapplyGiftCardResponse unapplyGiftCardResponse);

    void onUnapplyGiftCardFailed(Error error);

    void onUnapplyGiftCardFailed();

    void onPaymentSuccess(CheckoutModel checkoutModel, boolean fromCheckout);

    void onAppointmentGroupCloseSuccess();

    void onSendEmailReceipt();

    void onSendEmailReceiptFailed(Error error);

    void onSendEmailReceiptFailed();

    void onGetMembershipsSuccess(List<GuestMembership> membershipList);

    void onGetMembershipsFailure(Error error);

    void onGetMembershipsFailure();

    void onApplyMembershipSuccess(ApplyMembershipResponse applyMembershipResponse);

    void onApplyMembershipFailure(Error error);

    void onApplyMembershipFailure();

    void onUnapplyMembershipSuccess(UnapplyMembershipResponse unapplyMembershipResponse);

    void onUnapplyMembershipFailure(Error error);

    void onUnapplyMembershipFailure();

    void onAssignCashRegisterSuccess(AssignCashRegisterResponse assignCashRegisterResponse);

    void onAssignCashRegisterFailed(Error error);

    void onAssignCashRegisterFailed();

    /**
     * Delivers card transactions together with a type string and an isClose flag.
     */
    void onGetRelatedTransactionsSuccess(List<CardTransaction> cardTransactionList, String type, boolean isClose);

    void onGetRelatedTransactionsFailed(Error error);

    void onGetRelatedTransactionsFailed();

    /**
     * Takes no result; onAppointmentGroupCloseSuccess above is a separate callback.
     */
    void closeActivity();

    void onCloseAppointmentGroupFailure(Error error);

    void onCloseAppointmentGroupFailure();

    void onGetAppointmentGroupSuccess(AppointmentGroupDetail appointmentGroupDetail);

    /**
     * Failures loading group details, with and without an Error.
     */
    void onErrorInGettingAppointmentDetails(Error error);

    void onErrorInGettingAppointmentDetails();

    void onGetOrgDetailsSuccess(Organization organization);

    void onGetOrgDetailsFailed();

    void onGetOrgDetailsFailed(Error error);
}
