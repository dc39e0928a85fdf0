package com.cytevik.mpos.screens.guest.summary;

import android.content.Intent;
import android.view.View;

import com.cytevik.mpos.model.modelnew.AddInvoiceRequestModel;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.screens.bookingwizard.booking.AppointmentBaseActivity;
import com.cytevik.mpos.screens.bookingwizard.booking.TimeSlotBookingActivity;

import java.util.ArrayList;

class GuestSummaryFragment$2 implements View.OnClickListener {
    final GuestSummaryFragment fragment;

    GuestSummaryFragment$2(GuestSummaryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Services win over products: with both selected, only services go to booking. With neither,
     * nothing happens.
     */
    public void onClick(View view) {

        if (GSUtils.selectedServicesResultList.size() > 0) {
            // Passes a copy, so later changes to the shared static list do not change the booking
            // list.
            AppointmentBaseActivity.setSelectedSeviceList(new ArrayList<>(GSUtils.selectedServicesResultList));

            if (AppointmentBaseActivity.getSelectedSeviceList() != null && AppointmentBaseActivity
                    .getSelectedSeviceList().size() > 0) {
                Intent i = new Intent(this.fragment.getActivity(), TimeSlotBookingActivity.class);
                i.putExtra("launch_source", "guest_summary");
                // Any result handler must match request code 1004.
                this.fragment.startActivityForResult(i, 1004);
            }
        } else if (GSUtils.selectedProductResultList.size() > 0) {

            // The guest id goes on both the invoice and the request.
            Invoice invoice = new Invoice();
            invoice.setGuestId(this.fragment.guestId);
            invoice.setInvoiceProducts(GSUtils.selectedProductResultList);

            AddInvoiceRequestModel requestModel = new AddInvoiceRequestModel();
            requestModel.setInvoice(invoice);
            requestModel.setGuestId(this.fragment.guestId);
            requestModel.setCenterId(this.fragment.centerId);

            this.fragment.presenter.requestForAddingInvoice(requestModel);
        }

    }
}
