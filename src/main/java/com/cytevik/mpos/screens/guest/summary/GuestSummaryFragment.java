/*
 * Lists the guest's memberships and packages and gathers the services and products picked from
 * them into the static lists in GSUtils. onCreateView empties those lists, builds the sectioned
 * list and asks the presenter for both lists. Each answer adds its own section. The sections
 * report picks through addItem, removeItem and updateItemBasedOnQuantity, and showSelection shows
 * or hides the selection bar after each change. The checkout handler reads the lists when it is
 * clicked and either starts booking or asks the presenter for an invoice, whose answer arrives in
 * onSuccessfulAddingInvoice.
 */
package com.cytevik.mpos.screens.guest.summary;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.guest.summary.GuestMembership;
import com.cytevik.mpos.model.guest.summary.GuestSummaryPackageResponseModel;
import com.cytevik.mpos.model.modelnew.AddInvoiceRequestModel;
import com.cytevik.mpos.model.modelnew.AddInvoiceResponseModel;
import com.cytevik.mpos.model.modelnew.CheckoutResponseModel;
import com.cytevik.mpos.model.modelnew.UpdateInvoiceResponse;
import com.cytevik.mpos.model.v2invoices.AppointmentService;
import com.cytevik.mpos.model.v2invoices.AppointmentLineItems;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.screens.bookingwizard.booking.AppointmentBaseActivity;
import com.cytevik.mpos.screens.bookingwizard.booking.TimeSlotBookingActivity;
import com.cytevik.mpos.screens.guest.summary.details.GSMembershipDetailsActivity;
import com.cytevik.mpos.screens.guest.summary.details.GSPackageDetailsActivity;
import com.cytevik.mpos.screens.invoice.InvoiceNewActivity;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.Utilities;

import java.util.ArrayList;
import java.util.List;

import app.addons2.GuestAwareFragment;
import app.booking.model2.UserMembership;
import app.session.AppSession;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import resources2.Localizer;

/**
 * The guest profile's Summary tab: the guest's memberships and packages. Services picked from them
 * are booked; products picked from them go on a new invoice, which then opens.
 */
public class GuestSummaryFragment extends GuestAwareFragment implements GuestSummaryContract.View, ItemSelectionListener {

    /**
     * Read with requireArguments, which throws if the fragment was created without arguments.
     */
    String guestId;
    String centerId;
    GuestSummaryContract.Presenter presenter;
    View itemSelectionLayout;
    SectionedRecyclerViewAdapter sectionAdapter;
    private ProgressBar progressBar;
    /**
     * Set at the same moment the membership section is added, and only from a list that is not
     * empty.
     */
    private List<GuestMembership> memberships;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guest_summary, container, false);
        guestId = requireArguments().getString("guestId");
        centerId = AppSession.getInstance().getCenterId();
        progressBar = view.findViewById(R.id.pb_guest_summary);
        itemSelectionLayout = view.findViewById(R.id.ll_guest_summary_selection);
        // Both click handlers hold this fragment and read its fields when clicked.
        view.findViewById(R.id.tv_guest_summary_clear).setOnClickListener(new ClearSelectionClickListener(this));
        view.findViewById(R.id.tv_guest_summary_checkout).setOnClickListener(new CheckoutSelectionClickListener(this));
        RecyclerView list = view.findViewById(R.id.rv_guest_summary);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        sectionAdapter = new SectionedRecyclerViewAdapter();
        list.setAdapter(sectionAdapter);
        // The selection lists are static, so they still hold picks from an earlier screen until
        // they are emptied here.
        clearMap();
        presenter = new GuestSummaryPresenterImpl(this);
        String token = AppSession.getInstance().getAccessToken();
        // The interactor hands these on in the order of the API: token, guest, center, redeemable
        // only, page number, page size.
        presenter.requestGuestMemberships(token, guestId, centerId, true, 1, 100);
        // Both requests ask only for page 1 with 100 items, so a guest with more redeemable
        // entries sees just the first 100.
        presenter.requestGuestPackages(token, guestId, centerId, true, 1, 100);
        return view;
    }

    void clearMap() {
        GSUtils.selectedServicesResultList.clear();
        GSUtils.selectedProductResultList.clear();
    }

    @Override
    public void updateMembershipList(List<GuestMembership> membershipList) {
        // A null or empty answer, or one that arrives after the fragment is detached, adds no
        // section. Each accepted answer adds a new section.
        if (membershipList != null && !membershipList.isEmpty() && isAdded()) {
            memberships = membershipList;
            sectionAdapter.addSection(new MembershipSection(getContext(),
                    Localizer.getInstance().getString(R.string.memberships), membershipList, this));
            sectionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updatePackagesList(List<GuestSummaryPackageResponseModel> packageList) {
        if (packageList != null && !packageList.isEmpty() && isAdded()) {
            sectionAdapter.addSection(new PackagesSection(getContext(),
                    Localizer.getInstance().getString(R.string.packages), packageList, this));
            sectionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailureReturnGuestPackages(String message) {
        showToastMessage(message);
    }

    @Override
    public void onFailureReturnGuestMemberships(String message) {
        showToastMessage(message);
    }

    /**
     * The invoice that the selected products were added to opens for checkout.
     */
    @Override
    public void onSuccessfulAddingInvoice(AddInvoiceResponseModel model) {
        // The selection is emptied and the bar hidden even when the response carries no invoice.
        clearMap();
        itemSelectionLayout.setVisibility(View.GONE);
        // With no invoice in the response, no screen opens.
        if (model.getCheckoutList() != null && model.getCheckoutList().getInvoice() != null) {
            Intent intent = new Intent(getActivity(), InvoiceNewActivity.class);
            intent.putExtra("InvoiceId", model.getCheckoutList().getInvoice().getInvoiceId());
            intent.putExtra("launch_source", "guest_summary");
            startActivity(intent);
        }
    }

    @Override
    public void updateCheckoutInvoice(CheckoutResponseModel model) {
    }

    @Override
    public void onSuccessfulUpdatingInvoice(UpdateInvoiceResponse invoiceResponse) {
    }

    @Override
    public void showToastMessage(String message) {
        if (getContext() != null) {
            AppUtils.showErrorToast(getContext(), message);
        }
    }

    @Override
    public void showProgress(boolean showProgress) {
        if (progressBar != null) {
            progressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public <T> void addItem(T item) {
        // An item of any other type is not stored, but the bar is still refreshed.
        if (item instanceof AppointmentService) {
            GSUtils.selectedServicesResultList.add((AppointmentService) item);
        } else if (item instanceof AppointmentLineItems) {
            GSUtils.selectedProductResultList.add((AppointmentLineItems) item);
        }
        showSelection();
    }

    @Override
    public <T> void removeItem(T item) {
        // The item is looked for in both lists. List.remove drops only the first equal entry, so
        // an item held twice is still selected once after this call.
        GSUtils.selectedServicesResultList.remove(item);
        GSUtils.selectedProductResultList.remove(item);
        showSelection();
    }

    /**
     * The item is selected quantity times; 0 drops it.
     */
    @Override
    public <T> void updateItemBasedOnQuantity(T item, int quantity) {
        // Removes every copy, first from the services list and then from the products list, and
        // then adds it back quantity times. For example, with 3 copies and quantity 2 it makes
        // three removals and two adds; each add also refreshes the bar.
        while (GSUtils.selectedServicesResultList.remove(item) || GSUtils.selectedProductResultList.remove(item)) {
        }
        for (int i = 0; i < quantity; i++) {
            addItem(item);
        }
        showSelection();
    }

    @Override
    public void onMembershipDetailsClicked(String membershipId, String detailsTitle, String membershipType) {
        Intent intent = new Intent(getActivity(), GSMembershipDetailsActivity.class);
        intent.putExtra("guestId", guestId);
        // The guest name is passed on from this fragment's own arguments and is null if they have
        // none.
        intent.putExtra("guestName", requireArguments().getString("guestName"));
        intent.putExtra("membership_id", membershipId);
        intent.putExtra("details_title", detailsTitle);
        intent.putExtra("membership_type", membershipType);
        // The details screen reads the guest's membership as a UserMembership: the same JSON object.
        for (GuestMembership membership : memberships) {
            // Matches on the user membership id; if none match, the details screen gets no
            // membership extra.
            if (membershipId != null && membershipId.equals(membership.getUserMembershipId())) {
                intent.putExtra("guest_membership", Utilities.convertObj(UserMembership.class, membership));
            }
        }
        startActivity(intent);
    }

    @Override
    public void onPackageDetailsClicked(String packageId, String detailsTitle) {
        Intent intent = new Intent(getActivity(), GSPackageDetailsActivity.class);
        intent.putExtra("guestId", guestId);
        intent.putExtra("package_id", packageId);
        intent.putExtra("details_title", detailsTitle);
        startActivity(intent);
    }

    private void showSelection() {
        // The bar is shown when either list holds at least one item.
        boolean selected = !GSUtils.selectedServicesResultList.isEmpty() || !GSUtils.selectedProductResultList.isEmpty();
        itemSelectionLayout.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    /**
     * Clear-selection handler: empties the selection, hides the selection bar and redraws the list.
     */
    static class ClearSelectionClickListener implements View.OnClickListener {
        final GuestSummaryFragment fragment;

        ClearSelectionClickListener(GuestSummaryFragment fragment) {
            super();
            this.fragment = fragment;
        }

        public void onClick(View view) {
            this.fragment.clearMap();
            this.fragment.itemSelectionLayout.setVisibility(View.GONE);
            this.fragment.sectionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Checkout handler; it reads the static selection lists when clicked, not when it is created.
     */
    static class CheckoutSelectionClickListener implements View.OnClickListener {
        final GuestSummaryFragment fragment;

        CheckoutSelectionClickListener(GuestSummaryFragment fragment) {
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

                // The selection stays as it is until the invoice answer arrives, when
                // onSuccessfulAddingInvoice empties it.
                this.fragment.presenter.requestForAddingInvoice(requestModel);
            }

        }
    }
}
