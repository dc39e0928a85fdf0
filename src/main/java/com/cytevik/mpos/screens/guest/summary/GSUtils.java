/*
 * Decides whether a redemption alert appears when a service is charged against a guest's package
 * or membership. Each check compares a redeemable amount with the price being charged, and it can
 * only return true while the invoice status equals InvoiceStatus.Open. shouldShowAlert reads the
 * organisation-wide setting from AppGlobals, while the other methods take every input from a check
 * model the caller has already filled in.
 */
package com.cytevik.mpos.screens.guest.summary;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.enums.InvoiceStatus;
import com.cytevik.mpos.model.guest.summary.GuestSummaryPackageResponseModel;
import com.cytevik.mpos.model.guest.summary.MembershipAlertCheckModel;
import com.cytevik.mpos.model.guest.summary.PackageRedemptionCheckModel;
import com.cytevik.mpos.model.guest.summary.RedeemAlertCheckModel;
import com.cytevik.mpos.model.guest.summary.RedemptionCheckModel;
import com.cytevik.mpos.model.orgsetting.GetAllOrganisationSettingResponse;
import com.cytevik.mpos.model.v2invoices.AppointmentService;
import com.cytevik.mpos.model.v2invoices.AppointmentLineItems;
import com.cytevik.mpos.model.v2invoices.Service;

import java.util.ArrayList;
import java.util.List;

public class GSUtils {

    static List<AppointmentService> selectedServicesResultList = new ArrayList<>();
    static List<AppointmentLineItems> selectedProductResultList = new ArrayList<>();

    /**
     * Returns true only when package redemption without payment is off, the package's redeemable
     * amount is below the price, and the package invoice is open; e.g. amount 100 and price 120
     * give 100 - 120 = -20 < 0, so the result is true.
     */
    public static boolean shouldShowAlert(GuestSummaryPackageResponseModel currentPackage,
                                          float serviceSelectedPrice) {
        int status = currentPackage.getInvoice().getStatus();
        GetAllOrganisationSettingResponse mGetAllOrganisationSettingResponse =
                AppGlobals.getInstance().getmGetAllOrganisationSettingResponse();
        // A null settings object, a null packages block or a null flag each count as disabled, and
        // checking for null first keeps the Boolean from being unboxed while null.
        boolean isRedeemWithoutPayment = mGetAllOrganisationSettingResponse != null &&
                mGetAllOrganisationSettingResponse.getPackages() != null &&
                mGetAllOrganisationSettingResponse.getPackages().getEnablePackageRedemptionsWithoutPayment() != null &&
                mGetAllOrganisationSettingResponse.getPackages().getEnablePackageRedemptionsWithoutPayment();
        // Missing redemption details count as an amount of zero, so any positive price on an open
        // invoice with the setting off triggers the alert.
        float redeemAmount = currentPackage.getRedemptionSettingDetails() != null
                ? currentPackage.getRedemptionSettingDetails().getPartialPaymentWithoutInitiallyRecognizedAmount() : 0.0f;
        if (!isRedeemWithoutPayment && redeemAmount - serviceSelectedPrice < 0 &&
                status == InvoiceStatus.Open.getValue()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Applies the same rule as shouldShowAlert, but with every input already copied into the model
     * instead of read from the package and the global settings.
     */
    public static boolean canShowAlert(RedeemAlertCheckModel model) {
        boolean isRedeemWithoutPayment = model.isEnablePackageRedemptionWithoutPayment();
        float redeemAmount = model.getPartialPaymentWithoutInitialRecognizedAmount();
        float serviceSelectedPrice = model.getCurrentPackageServicePrice();
        int status = model.getInvoiceStatus();

        if (!isRedeemWithoutPayment && redeemAmount - serviceSelectedPrice < 0 &&
                status == InvoiceStatus.Open.getValue()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Unlike the package checks, this one requires the flag to be on: the alert fires when
     * redemption for open memberships is enabled, the redeemable amount is below the service
     * price, and the invoice is open.
     */
    public static boolean canShowAlert(MembershipAlertCheckModel model) {
        boolean isRedeemWithoutPayment = model.isEnableRedemptionForOpenMemberships();
        float redeemAmount = model.getRedeemableAmountForPartialPayment();
        float serviceSelectedPrice = model.getCurrentServicePrice();
        int status = model.getInvoiceStatus();

        if (isRedeemWithoutPayment && redeemAmount - serviceSelectedPrice < 0 &&
                status == InvoiceStatus.Open.getValue()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only package check models are evaluated; any other RedemptionCheckModel subtype leaves show
     * false.
     */
    public static boolean showAlert(RedemptionCheckModel model, List<Service> selectedServiceList) {

        boolean show = false;

        if (model instanceof PackageRedemptionCheckModel) {

            PackageRedemptionCheckModel packageModel = (PackageRedemptionCheckModel) model;

            boolean isRedeemWithoutPayment = packageModel.isEnablePackageRedemptionWithoutPayment();
            float redeemAmount = packageModel.getPartialPaymentWithoutInitialRecognizedAmount();
            float serviceSelectedPrice = packageModel.getCurrentPackageServicePrice();
            int status = packageModel.getInvoiceStatus();

            // Prices each already selected service at the current package service price; e.g. 3
            // selected at 40 give 120, so with redeemAmount 150 the test is 150 - (40 + 120) = -10
            // < 0, and the alert shows if the invoice is open and the flag is off.
            float selectedServicesAmount =
                    (selectedServiceList.size() * packageModel.getCurrentPackageServicePrice());

            if (!isRedeemWithoutPayment && redeemAmount - (serviceSelectedPrice + selectedServicesAmount) < 0 &&
                    status == InvoiceStatus.Open.getValue()) {
                show = true;
            }
        }
        return show;
    }
}
