/*
 * Holds the guest summary's cart as two static lists shared across the package: services and
 * product lines. Because the lists are static, every screen that reads them sees the same
 * contents. It also decides whether one more service would overrun an open package invoice.
 */
package com.cytevik.mpos.screens.guest.summary;

import com.cytevik.mpos.model.enums.AppointmentStatus;
import com.cytevik.mpos.model.v2invoices.AppointmentLineItems;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.Service;

import app.booking.model2.InvoiceSummary;
import app.booking.model2.PackageRedemption;

import java.util.ArrayList;
import java.util.List;

public class GuestSummaryCart {

    /**
     * Checkout reads these entries, and the service adapter copies them when it is built.
     */
    static List<InvoiceServiceItem> selectedServices = new ArrayList<>();
    static List<AppointmentLineItems> selectedProducts = new ArrayList<>();


    // True when an open package invoice would not cover one more service on top of the current selection.
    public static boolean isRedemptionBlocked(InvoiceSummary redemptionCheckModel, List<Service> selectedItems) {
        boolean isRedemptionBlocked = false;
        // Any other summary type, including null, fails the instanceof test and so is never
        // blocked.
        if (redemptionCheckModel instanceof PackageRedemption) {
            PackageRedemption packageRedemptionModel = (PackageRedemption) redemptionCheckModel;
            boolean isEnablePackageRedemptionWithoutPayment = packageRedemptionModel.isEnablePackageRedemptionWithoutPayment();
            float partialPaymentWithoutInitialRecognizedAmount = packageRedemptionModel.getPartialPaymentWithoutInitialRecognizedAmount();
            float currentPackageServicePrice = packageRedemptionModel.getCurrentPackageServicePrice();
            int invoiceStatus = packageRedemptionModel.getInvoiceStatus();
            float priceOfServices = selectedItems.size() * packageRedemptionModel.getCurrentPackageServicePrice();
            // Example with a partial payment of 100 and a service price of 30: two selected gives
            // 100 - (60 + 30) = 10, which is not blocked. Three selected gives 100 - (90 + 30) =
            // -20, which is blocked when the flag is off and the invoice status is Open.
            if (!isEnablePackageRedemptionWithoutPayment &&
                    partialPaymentWithoutInitialRecognizedAmount - (priceOfServices + currentPackageServicePrice) < 0 && invoiceStatus == AppointmentStatus.Open.getStatusVal()) {
                isRedemptionBlocked = true;
            }
        }
        return isRedemptionBlocked;
    }



}
