/*
 * Runs one of two searches, chosen by the "title" intent extra: picking a day package to add to
 * the booking, or picking a service to fill one slot of a day package that is already booked.
 * onCreate asks an InvoicePresenter for data. The FormListView callbacks showServiceForms and
 * showGuestForms fill the full and filtered lists and set the adapter, and the query text then
 * filters those lists by name prefix. A chosen package ends in showFormDetail, which adds the
 * package and its services to BookingBaseActivity's static state; a chosen service replaces the
 * matching package slots there. Both paths finish with a result code.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.InvoiceDayPackage;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.PackageServiceItem;
import com.cytevik.mpos.model.v2invoices.Price;
import com.cytevik.mpos.model.v2invoices.Service;
import com.cytevik.mpos.model.v2invoices.ServiceInvoiceItem;
import com.cytevik.mpos.model.v2invoices.ServiceItem;
import com.cytevik.mpos.model.v2invoices.ServiceLineItem;
import com.cytevik.mpos.model.v2invoices.ServicePackage;
import com.cytevik.mpos.screens.bookingwizard.adapter.DayPackageSearchAdapter;
import com.cytevik.mpos.screens.bookingwizard.adapter.SelectServiceSearchAdapter;
import com.cytevik.mpos.ui.activity.BaseActivity;

import app.form.callback.FormListView;
import app.form.callback.FormNavigator;
import app.presenter4.InvoicePresenter;
import resources2.Localizer;

import java.util.ArrayList;
import java.util.List;

/**
 * One screen serves both modes, so it listens for presenter callbacks, for both adapters'
 * selections and for the search box.
 */
public class AddDayPackageWhileBookingActivity extends BaseActivity implements FormListView, DayPackageSearchAdapter.OnDayPackageSelectedListener, SelectServiceSearchAdapter.ServiceSelectListener, SearchView.OnQueryTextListener {
    @BindView(R.id.common_search_view)
    SearchView searchView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view_common_search)
    RecyclerView recyclerViewDayPackages;
    @BindView(R.id.day_package_services_not_found_txt)
    TextView dayPackageNotFoundText;
    @BindView(R.id.day_package_search_list)
    LinearLayout searchDayPackageRvLy;
    @BindView(R.id.progress)
    ProgressBar progressBar;

    private FormNavigator presenter;
    /**
     * Read only in service mode, where it decides which intent id becomes the slot key: 1 selects
     * categoryId and 3 selects tagId.
     */
    private int type;
    /**
     * The package whose slots receive the chosen service; it is set only in service mode.
     */
    private String packageId;
    private String tagId;
    private String categoryId;
    private DayPackageSearchAdapter dayPackageAdapter;
    private SelectServiceSearchAdapter serviceAdapter;
    /**
     * The adapters display the filtered lists, which filterResults refills in place so that each
     * adapter keeps the same list object. The all lists hold everything that was loaded.
     */
    private List<ServicePackage> filteredDayPackages = new ArrayList<>();
    private List<ServicePackage> allDayPackages = new ArrayList<>();
    private List<ServiceItem> filteredServices = new ArrayList<>();
    private List<ServiceItem> allServices = new ArrayList<>();
    /**
     * Set when a package row is chosen and read later by copySelectedPackagePrice when the package
     * detail is shown.
     */
    private ServicePackage selectedDayPackage;
    /**
     * True unless the title extra is exactly "Select a Service"; a missing title also means
     * package search.
     */
    private boolean isDayPackageSearch;

    /**
     * Used by the OK button of the showError dialog.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_day_package_while_booking);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(2131230843);
        String title = getIntent().getStringExtra("title");
        setTitle(title != null ? title : Localizer.getInstance().getString(R.string.select_day_package));
        // The mode depends on this exact text, so a caller must pass "Select a Service" to get
        // service search; any other title, including a translated one, gives package search.
        if (title != null && title.equals("Select a Service")) {
            searchView.setQueryHint(Localizer.getInstance().getString(R.string.search_a_service));
        }else {
            searchView.setQueryHint(Localizer.getInstance().getString(R.string.search_a_day_package));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        presenter = new InvoicePresenter(this);
        searchView.setOnQueryTextListener(this);
        String selectedDate = getIntent().getStringExtra("selected_date");
        isDayPackageSearch = !(title != null && title.equals("Select a Service"));
        dayPackageNotFoundText.setText(Localizer.getInstance().getString(isDayPackageSearch ? R.string.no_day_packages : R.string.no_service));
        if (isDayPackageSearch) {
            // Package mode needs only the date. Service mode also reads the package and slot ids
            // used by applyServiceToPackages, and passes the category and tag to the presenter.
            presenter.openFormHistory(this, selectedDate);
        } else {
            // getIntExtra defaults to 0, which is neither 1 nor 3, so applyServiceToPackages then
            // keeps its initial tag.
            type = getIntent().getIntExtra("type", 0);
            packageId = getIntent().getStringExtra("packageId");
            categoryId = getIntent().getStringExtra("categoryId");
            tagId = getIntent().getStringExtra("tagId");
            presenter.openFormWithParams(this, selectedDate, categoryId, tagId);
        }
    }

    /**
     * Builds a separate Price from the chosen package's values. With no chosen package or
     * no price, an empty breakdown is returned. The default currency id is stored as the currency
     * id.
     */
    private Price copySelectedPackagePrice() {
        Price selectedPrice = new Price();
        if (selectedDayPackage != null && selectedDayPackage.getPrice() != null) {
            Price currentPrice = selectedDayPackage.getPrice();
            selectedPrice.setCurrencyId(currentPrice.getCurrencyId());
            selectedPrice.setDiscount(currentPrice.getDiscount());
            selectedPrice.setFinal(currentPrice.getFinal());
            selectedPrice.setFinal1(currentPrice.getFinal1());
            selectedPrice.setTax(currentPrice.getTax());
            selectedPrice.setRoundingCorrection(currentPrice.getRoundingCorrection());
            selectedPrice.setSales(currentPrice.getSales());
            selectedPrice.setSSG(currentPrice.getSSG());
            selectedPrice.setTip(currentPrice.getTip());
        }
        return selectedPrice;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The query is upper-cased to match filterResults, which upper-cases each name and tests
        // startsWith. For example, typing "ma" keeps "Massage" but not "Aroma Massage".
        filterResults(newText.toUpperCase());
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        filterResults(query.toUpperCase());
        // Submitting runs the same filter as typing, and returning true marks the query as
        // handled.
        return true;
    }

    @Override
    public void setLoading(boolean loading) {
        // INVISIBLE rather than GONE keeps the bar's space in the layout.
        progressBar.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showMessage(String message) {
        // Hides the whole list container and replaces the not-found text. updateEmptyState later
        // toggles only the RecyclerView and this text, not the container.
        searchDayPackageRvLy.setVisibility(View.GONE);
        dayPackageNotFoundText.setVisibility(View.VISIBLE);
        dayPackageNotFoundText.setText(message);
    }

    @Override
    public void onDayPackageSelected(ServicePackage dayPackage) {
        selectedDayPackage = dayPackage;
        // Clicks stay off while the chosen package is processed; showError turns them back on.
        dayPackageAdapter.setClickEnabled(false);

        // user can only add same package once.
        final List<String> packageIds = new ArrayList<>();
        if (BookingBaseActivity.getSelectedServices() != null) {
            for (InvoiceServiceItem invoiceServiceItem : BookingBaseActivity.getSelectedServices()) {
                if (!packageIds.contains(invoiceServiceItem.getPackageId())) {
                    packageIds.add(invoiceServiceItem.getPackageId());
                }
            }
        }

        // Example: if the selected services carry package ids P1, P1 and P2, packageIds is [P1,
        // P2]. Choosing P2 shows the already-added error, and choosing P3 goes on to openForm.
        if (packageIds.contains(dayPackage.getId())) {
            showError(Localizer.getInstance().getString(R.string.day_package_already_added));
        } else {
            // No booking state changes here; the package and its services are added only in
            // showFormDetail.
            presenter.openForm(this, dayPackage.getId());
        }
    }

    @Override
    public void showFormDetail(ServicePackage dayPackage) {
        List<InvoiceServiceItem> currentDayPackageServiceItems = new ArrayList<>();
        // Each package item becomes two linked records: a ServiceLineItem describing the slot, and
        // an InvoiceServiceItem tagged with this package id that holds it.
        for (PackageServiceItem service : dayPackage.getItems()) {
            ServiceLineItem lineItem = new ServiceLineItem();
            lineItem.setType(service.getType());
            lineItem.setId(service.getId());
            lineItem.setQuantity(service.getQuantity());
            lineItem.setOrder(service.getOrder());
            lineItem.setPackageServicePK(service.getPackageServicePK());
            lineItem.setName(service.getName());

            InvoiceServiceItem invoiceServiceItem = new InvoiceServiceItem();
            invoiceServiceItem.setPackageId(dayPackage.getId());
            invoiceServiceItem.setService(ServiceItem.fromService(service.getService()));
            if (BookingBaseActivity.isTherapistEnabled()) {
                invoiceServiceItem.setRequestedTherapist(BookingBaseActivity.getPriceInfo());
            }
            invoiceServiceItem.setOrderNo(service.getOrder());
            invoiceServiceItem.setDayPackageService(lineItem);
            currentDayPackageServiceItems.add(invoiceServiceItem);

            // Services are registered one at a time, before the package itself.
            // TimeSlotDayPackageListAdapter finds them later by this package id.
            BookingBaseActivity.addSelectedService(invoiceServiceItem);
        }

        // This local variable hides the selectedDayPackage field. The field is still the one that
        // copySelectedPackagePrice reads for the price.
        InvoiceDayPackage selectedDayPackage = new InvoiceDayPackage();
        ServiceInvoiceItem appointmentDayPackages = new ServiceInvoiceItem();
        appointmentDayPackages.setAppointmentService(currentDayPackageServiceItems);
        appointmentDayPackages.setPackage(dayPackage);
        appointmentDayPackages.setPrice(copySelectedPackagePrice());
        selectedDayPackage.setAppointmentDayPackage(appointmentDayPackages);
        BookingBaseActivity.addDayPackage(selectedDayPackage);

        Intent intent = new Intent(AddDayPackageWhileBookingActivity.this, TimeSlotBookingActivity.class);
        // The intent carries no extras, so the caller gets only the result code, which differs
        // from the 1047 set after a service replace. The new package is already in
        // BookingBaseActivity's lists.
        setResult(1046, intent);
        finish();
    }

    @Override
    public void showGuestForms(List<Service> services) {
        for (Service service : services) {
            // allServices gets only the non-add-on services, while the addAll below puts every
            // service, add-ons included, into filteredServices. The closing filterResults call
            // refills filteredServices from allServices, so those add-ons are removed right away.
            if (!service.getIsAddOn()) {
                allServices.add(ServiceItem.fromService(service));
            }
        }
        filteredServices.addAll(ServiceItem.fromServices(services));
        recyclerViewDayPackages.setLayoutManager(new LinearLayoutManager(this));
        serviceAdapter = new SelectServiceSearchAdapter(filteredServices, this);
        recyclerViewDayPackages.setAdapter(serviceAdapter);
        // Reapplying the current query keeps any text that was typed before the data arrived.
        filterResults(searchView.getQuery().toString().toUpperCase());
    }

    @Override
    public void showServiceForms(List<ServicePackage> centerPackages) {
        // Both lists get the same packages, and the adapter is given filteredDayPackages, which
        // filterResults refills in place.
        allDayPackages.addAll(centerPackages);
        filteredDayPackages.addAll(centerPackages);
        recyclerViewDayPackages.setLayoutManager(new LinearLayoutManager(this));
        dayPackageAdapter = new DayPackageSearchAdapter(filteredDayPackages, this);
        recyclerViewDayPackages.setAdapter(dayPackageAdapter);
        filterResults(searchView.getQuery().toString().toUpperCase());
    }

    @Override
    public void showError(String error) {
        // Re-enables the package clicks that onDayPackageSelected turned off, so another package
        // can be chosen after the dialog closes.
        dayPackageAdapter.setClickEnabled(true);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false)
                .setMessage(error)
                .setPositiveButton(Localizer.getInstance().getString(R.string.ok), (dialog, which) -> { dismissDialog(dialog, which);
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Matches upper-cased names by prefix, and a null or empty text keeps every entry. The branch
     * depends on the mode flag and on the matching adapter existing, so neither list is touched
     * before its adapter is set.
     */
    void filterResults(String text) {
        if (isDayPackageSearch && dayPackageAdapter != null) {
            if (allDayPackages != null) {
                filteredDayPackages.clear();
                for (ServicePackage servicePackage : allDayPackages) {
                    if (text != null && !text.equals("") && !servicePackage.getName().toUpperCase().startsWith(text)) {
                        continue;
                    }
                    filteredDayPackages.add(servicePackage);
                }
                dayPackageAdapter.notifyDataSetChanged();
                // When nothing matches, updateEmptyState swaps the list for the not-found text.
                updateEmptyState(filteredDayPackages.size() <= 0);
            }
        } else if (serviceAdapter != null && allServices != null) {
            filteredServices.clear();
            for (ServiceItem service : allServices) {
                if (text != null && !text.equals("") && !service.getName().toUpperCase().startsWith(text)) {
                    continue;
                }
                filteredServices.add(service);
            }
            serviceAdapter.notifyDataSetChanged();
            updateEmptyState(filteredServices.size() <= 0);
        }
    }

    private void updateEmptyState(boolean empty) {
        recyclerViewDayPackages.setVisibility(empty ? View.GONE : View.VISIBLE);
        dayPackageNotFoundText.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    // Following section concerns with the service searching
    @Override
    public void onServiceSelected(final ServiceItem service) {
        boolean serviceNotAdded = true;
        // Check if it is already added or not
        for (InvoiceServiceItem invoiceServiceItem : BookingBaseActivity.getSelectedServices()) {
            // Compares service ids against all selected services, including those inside day
            // packages. A selected item with no service or no id never matches.
            if (invoiceServiceItem.getService() != null && invoiceServiceItem.getService().getId() != null && invoiceServiceItem.getService().getId().equals(service.getId())) {
                serviceNotAdded = false;
                break;
            }
        }

        if (serviceNotAdded) {
            applyServiceToPackages(service);
        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(AddDayPackageWhileBookingActivity.this);
            builder.setCancelable(false)
                    .setMessage(Localizer.getInstance().getString(R.string.service_already_added))
                    .setPositiveButton(Localizer.getInstance().getString(R.string.ok), (dialog, which) -> confirmServiceReplace(dialog, which));
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    private void confirmServiceReplace(DialogInterface dialog, int which) {
        dialog.dismiss();
        serviceAdapter.setClickEnabled(true);
    }

    private void applyServiceToPackages(ServiceItem service) {
        // Slot key example: type 1 with categoryId "c" gives tag "c", and type 3 uses tagId
        // instead.
        String tag = "";
        if (type == 1) {
            tag = categoryId;
        } else if (type == 3) {
            tag = tagId;
        }

        List<InvoiceDayPackage> invoiceDayPackages = BookingBaseActivity.getDayPackages();
        List<InvoiceServiceItem> invoiceServiceItems = BookingBaseActivity.getSelectedServices();

        for (InvoiceServiceItem packagedService : invoiceServiceItems) {
            // Every booked item of this package whose package line item id equals the slot key
            // gets the new service in both places. Its user-modified duration is reset to 0, and
            // the chosen therapist is applied when one is set.
            if (packagedService.getDayPackageService() != null && packagedService.getDayPackageService().getId() != null && packagedService.getDayPackageService().getId().equals(tag)
                    && packagedService.getPackageId() != null && packagedService.getPackageId().equals(packageId)) {
                // indexOf returns the first entry equal to this item, and the edits below change
                // item fields only, so the loop over the same list is not disturbed.
                int position = invoiceServiceItems.indexOf(packagedService);
                invoiceServiceItems.get(position).setService(service);
                invoiceServiceItems.get(position).getDayPackageService().setService(service.toService());
                invoiceServiceItems.get(position).setUserModifiedDuration(0);
                if (BookingBaseActivity.isTherapistEnabled()) {
                    invoiceServiceItems.get(position).setRequestedTherapist(BookingBaseActivity.getPriceInfo());
                }
            }
        }
        // The edited list is written back to the shared booking state before the package pass
        // below calls getSelectedServices again.
        BookingBaseActivity.setSelectedServices(invoiceServiceItems);

        // The package matching packageId gets its own booked items as its appointment services.
        for (InvoiceDayPackage invoiceDayPackage : invoiceDayPackages) {
            // The inner loop runs only when this equals test succeeds, so a null packageId never
            // reaches it.
            if (invoiceDayPackage.getAppointmentDayPackage().getPackage().getId().equals(packageId)) {
                int position = invoiceDayPackages.indexOf(invoiceDayPackage);
                // The package's service list is rebuilt from every selected service with this
                // package id, so it picks up the replacements made above.
                List<InvoiceServiceItem> services = new ArrayList<>();
                for (InvoiceServiceItem item : BookingBaseActivity.getSelectedServices()) {
                    if (packageId.equals(item.getPackageId())) {
                        services.add(item);
                    }
                }
                invoiceDayPackages.get(position).getAppointmentDayPackage().setAppointmentService(services);
            }
        }
        BookingBaseActivity.setDayPackages(invoiceDayPackages);

        Intent intent = new Intent(AddDayPackageWhileBookingActivity.this, TimeSlotBookingActivity.class);
        // As in showFormDetail, only the result code goes back; the shared BookingBaseActivity
        // lists already hold the change.
        setResult(1047, intent);
        finish();
    }
}
