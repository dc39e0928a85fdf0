/*
 * Lets the user add services to an open invoice, either from a category list or from a search, and
 * saves each choice right away. On view creation the presenter loads the categories. Its callbacks
 * fill two RecyclerViews and switch which one is visible. A tapped service is kept in pendingState
 * while that day's slots load. showSlots then finishes the state and opens the host's sheet. The
 * sheet's choice comes back through addItem, which edits selectedItems and asks the activity to
 * save. selectedItems is passed to every adapter built here, and refreshLists runs after each
 * change to it.
 */
package com.cytevik.mpos.screens.upsell.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.CategoryItem;
import com.cytevik.mpos.model.CategoryResponse;
import com.cytevik.mpos.model.SlotAvailability;
import com.cytevik.mpos.model.v2invoices.AppointmentInvoiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.ServiceItem;
import com.cytevik.mpos.model.v2invoices.ServiceStaffDetail;
import com.cytevik.mpos.screens.upsell.AddMoreActivity;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.presenter2.BookingSlotPresenter;
import checkout.AppointmentGroupRequest;
import checkout.BookingSearchState;
import checkout.ServicesResponse;
import invoice.ui.AddServiceAdapter;
import invoice.ui.CategoryAdapter2;
import resources2.Localizer;
import wizard.BookingSlotView;
import wizard.HostView;

/**
 * The Service tab of AddMoreActivity: service categories that expand into their services, and a
 * search. A tapped service loads its open slots for the sale day and opens the host's item sheet;
 * the sheet's choice comes back through addItem and is saved at once.
 */
public class AddServiceFragment extends Fragment implements BookingSlotView,
        CategoryAdapter2.CategorySelectListener, AddServiceAdapter.ServiceSelectListener {

    SearchView searchView;
    RecyclerView rvServices;
    RecyclerView rvServicesSearchResults;

    /**
     * Final, so loadServices refills it in place. addItem either appends a line to it or edits an
     * existing line.
     */
    private final List<AppointmentInvoiceItem> selectedItems = new ArrayList<>();
    /**
     * Sale date as given to loadServices. Only its first ten characters are used, through saleDay.
     */
    private String saleDate;
    /**
     * Id of the category whose services are open, or null when none is open. A second tap on the
     * same id clears it.
     */
    private String expandedCategoryId;
    /**
     * Tap that is waiting for its slots. loadSlotsFor sets it, and showSlots or showNoSlots clears
     * it. A newer tap replaces it, and slots that arrive while it is null are dropped.
     */
    private BookingSearchState pendingState;
    private CategoryAdapter2 categoryAdapter;
    private BookingSlotPresenter presenter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_service, container, false);
        // Binds searchView and both lists; onDestroyView releases the binding.
        unbinder = ButterKnife.bind(this, view);
        rvServices.setLayoutManager(new LinearLayoutManager(getContext()));
        rvServicesSearchResults.setLayoutManager(new LinearLayoutManager(getContext()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Runs a server search. Results arrive in showSearchResults, which switches to the
                // results list.
                presenter.searchAppointments(getContext(), AddProductFragment.token(), AddProductFragment.centerId(), query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the query goes back to the category list.
                if (TextUtils.isEmpty(newText)) {
                    AddProductFragment.showSearchList(rvServices, rvServicesSearchResults, false);
                }
                return false;
            }
        });
        // The host activity must implement HostView; both this cast and showSlots depend on it.
        presenter = new BookingSlotPresenter(this, (HostView) getActivity());
        // The categories arrive in showCategories.
        presenter.loadBookingSlots(getContext(), AddProductFragment.token(), AddProductFragment.centerId());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public List<AppointmentInvoiceItem> getSelectedItems() {
        return selectedItems;
    }

    /**
     * The invoice's services and its sale date (yyyy-MM-dd'T'HH:mm:ss); may come before the view
     * exists.
     */
    public void loadServices(List<AppointmentInvoiceItem> services, String saleDate) {
        this.saleDate = saleDate;
        // Replaces the current lines instead of merging with them; a null list leaves
        // selectedItems empty.
        selectedItems.clear();
        if (services != null) {
            selectedItems.addAll(services);
        }
        AddProductFragment.refreshLists(rvServices, rvServicesSearchResults);
    }

    public void setSaveEnabled(boolean saved) {
        AddProductFragment.refreshLists(rvServices, rvServicesSearchResults);
    }

    /**
     * Adds the sheet's service, or updates the line already holding it, with the chosen quantity,
     * therapist and start time (HH:mm on the sale day), then saves the invoice.
     */
    public void addItem(BookingSearchState state) throws ParseException {
        // Looks for the first line whose service id matches, skipping lines that have no
        // appointment service or service. Adding the same service again therefore updates that
        // line instead of adding a second one.
        ServiceItem service = state.getService();
        InvoiceServiceItem line = null;
        for (AppointmentInvoiceItem item : selectedItems) {
            if (item.getAppointmentService() != null && item.getAppointmentService().getService() != null
                    && TextUtils.equals(item.getAppointmentService().getService().getId(), service.getId())) {
                line = item.getAppointmentService();
                break;
            }
        }
        if (line == null) {
            line = new InvoiceServiceItem();
            line.setService(service);
            AppointmentInvoiceItem item = new AppointmentInvoiceItem();
            item.setAppointmentService(line);
            selectedItems.add(item);
        }
        // The quantity and therapist from the sheet overwrite the line's earlier values.
        line.setQuantity(state.getQuantity());
        line.setRequestedTherapist(state.getRequestedTherapist());
        // The start time changes only when one was chosen. The HH:mm value is joined to the sale
        // day, parsed in the US locale and rewritten. For example, 09:30 on sale day yyyy-MM-dd
        // becomes yyyy-MM-ddT09:30:00. A value that cannot be parsed throws ParseException before
        // the save.
        if (state.getStartTime() != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
            line.setStartTime(AppUtils.formatDate(format.parse(saleDay() + " " + state.getStartTime()),
                    "yyyy-MM-dd'T'HH:mm:ss"));
        }
        AddProductFragment.refreshLists(rvServices, rvServicesSearchResults);
        ((AddMoreActivity) getActivity()).saveInvoice();
    }

    @Override
    public void onCategorySelected(CategoryItem item, int position) {
        // A tap on the open category only closes it.
        if (TextUtils.equals(expandedCategoryId, item.getId())) {
            expandedCategoryId = null;
            return;
        }
        expandedCategoryId = item.getId();
        // The services arrive in showServices, which passes them to the category adapter together
        // with this category's id.
        presenter.loadServiceOptions(getContext(), AddProductFragment.token(), AddProductFragment.centerId(), item);
    }

    @Override
    public void onServiceSelected(ServiceItem item, int position, boolean reset, int count, ServiceStaffDetail staff) {
        // Both overloads, one from the category list and one from search, follow the same path;
        // only the tab name passed on differs.
        loadSlotsFor(item, position, count, staff, "Service");
    }

    @Override
    public void onServiceSelected(ServiceItem item, int position, boolean selected, int selectedService,
                                  int count, ServiceStaffDetail staff) {
        loadSlotsFor(item, position, count, staff, "SearchService");
    }

    @Override
    public void showCategories(CategoryResponse categories) {
        // Rebuilt on each categories response. showServices does nothing until this adapter
        // exists.
        categoryAdapter = new CategoryAdapter2(getContext(), this, categories.getCategories(), selectedItems);
        rvServices.setAdapter(categoryAdapter);
    }

    @Override
    public void showServices(ServicesResponse services, CategoryItem category) {
        // A response without a services list changes nothing.
        if (categoryAdapter != null && services.getServices() != null) {
            categoryAdapter.showServicesFor(services.getServices(), category.getId());
        }
    }

    @Override
    public void showSearchResults(ServicesResponse services) {
        rvServicesSearchResults.setAdapter(new AddServiceAdapter(getContext(), this, services.getServices(), selectedItems));
        AddProductFragment.showSearchList(rvServices, rvServicesSearchResults, true);
    }

    /**
     * The open slots, in minutes of the day, become the sheet's HH:mm choices.
     */
    @Override
    public void showSlots(SlotAvailability availability) {
        if (pendingState == null) {
            return;
        }
        List<String> slots = new ArrayList<>();
        for (Integer minutes : availability.getOpenSlots()) {
            // Each open slot, counted in minutes of the day, becomes one string choice for the
            // sheet.
            slots.add(AppUtils.formatMinutesAsTime(minutes));
        }
        pendingState.setTimeSlots(slots);
        ((HostView) getActivity()).showItemBottomSheet(pendingState).show();
        // Cleared after the sheet opens, so a repeated slots response opens nothing.
        pendingState = null;
    }

    @Override
    public void showNoSlots() {
        // No sheet opens for this tap; the next tap starts over.
        pendingState = null;
        AddProductFragment.showMessage(this, Localizer.getInstance().getString(R.string.no_time_slots_available));
    }

    @Override
    public void showNoServices() {
        AddProductFragment.showMessage(this, Localizer.getInstance().getString(R.string.no_service));
    }

    @Override
    public void showSearchFailure() {
        AddProductFragment.showMessage(this, Localizer.getInstance().getString(R.string.no_service));
    }

    @Override
    public void showLoadFailure() {
        AddProductFragment.showMessage(this, Localizer.getInstance().getString(R.string.something_went_wrong));
    }

    /**
     * Builds the sheet's state first, then a one-line request for the service that starts at
     * midnight of the sale day. The request is sent with the app's time zone id, and the answer
     * comes to showSlots or showNoSlots.
     */
    private void loadSlotsFor(ServiceItem item, int position, int count, ServiceStaffDetail staff, String tab) {
        BookingSearchState state = new BookingSearchState();
        state.setService(item);
        state.setQuantity(count);
        state.setRequestedTherapist(staff);
        state.setViewClickPosition(position);
        state.setTabName(tab);
        pendingState = state;

        InvoiceServiceItem line = new InvoiceServiceItem();
        line.setService(item);
        line.setStartTime(saleDay() + "T00:00:00");
        List<InvoiceServiceItem> lines = new ArrayList<>();
        lines.add(line);
        AppointmentGroupRequest request = new AppointmentGroupRequest();
        request.setCenterId(AddProductFragment.centerId());
        request.setAppointmentServices(lines);
        presenter.loadSlots(getContext(), AddProductFragment.token(), DateUtils.getAppTimeZone().getID(), request);
    }

    /**
     * Takes the yyyy-MM-dd part of saleDate. When saleDate is null or shorter than ten characters,
     * it uses today from DateUtils.getNowCalendar.
     */
    private String saleDay() {
        if (saleDate != null && saleDate.length() >= 10) {
            return saleDate.substring(0, 10);
        }
        return AppUtils.formatDate(DateUtils.getNowCalendar().getTime(), "yyyy-MM-dd");
    }
}
