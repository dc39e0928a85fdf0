/*
 * Starts checkout from the guest summary using the shared cart lists in GuestSummaryCart, and
 * services take priority over products. When any service is selected, it passes them to the
 * booking flow and opens the time-slot booking screen for a result. Only when no service is
 * selected but products are does it build an invoice request for the helper's guest and center and
 * hand it to the presenter. With both lists empty, the click does nothing.
 */
package com.cytevik.mpos.screens.guest.summary;

import android.content.Intent;
import android.view.View;

import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.screens.bookingwizard.booking.BookingBaseActivity;
import com.cytevik.mpos.screens.bookingwizard.booking.TimeSlotBookingActivity;

import checkout.InvoiceRequest;

import java.util.ArrayList;

class CheckoutClickListener implements View.OnClickListener {

    final RequestStateHelper helper;

    CheckoutClickListener(RequestStateHelper admHelper) {
        this.helper = admHelper;
    }

    public void onClick(View v) {
        if (GuestSummaryCart.selectedServices.size() > 0) {
            // A new list is passed, so later adds or removes on the cart list itself are not seen
            // through it.
            BookingBaseActivity.setSelectedServices(new ArrayList<>(GuestSummaryCart.selectedServices));
            // If the booking flow reports no services after the set, the click ends without
            // opening the booking screen.
            if (BookingBaseActivity.getSelectedServices() == null || BookingBaseActivity.getSelectedServices().size() <= 0) {
                return;
            }
            Intent intent = new Intent(this.helper.getActivity(), TimeSlotBookingActivity.class);
            intent.putExtra("launch_source", "guest_summary");
            // Request code 1004 identifies the result delivered when the booking screen finishes.
            this.helper.startActivityForResult(intent, 1004);
        } else if (GuestSummaryCart.selectedProducts.size() > 0) {
            Invoice invoiceRequestModel = new Invoice();
            invoiceRequestModel.setGuestId(this.helper.guestId);
            invoiceRequestModel.setInvoiceProducts(GuestSummaryCart.selectedProducts);
            InvoiceRequest invoiceRequest = new InvoiceRequest();
            invoiceRequest.setInvoice(invoiceRequestModel);
            invoiceRequest.setGuestId(this.helper.guestId);
            invoiceRequest.setCenterId(this.helper.centerId);
            this.helper.presenter.createInvoice(invoiceRequest);
        }
    }
}
