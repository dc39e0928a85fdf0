/*
 * Lets the user pick the services on an appointment invoice, browsing them by category or by
 * search, and then returns or forwards the updated invoice. The invoice comes in through the
 * "addedServices" extra, and its line items seed selectedServices. That one list is shared with
 * the three adapters. The add and remove callbacks change it in place and refuse to remove the
 * last service. The presenter callbacks showService, showEmployeeSlot and showEmployee build or
 * refill the category and search adapters. onDoneClicked turns the selection back into invoice
 * line items. Depending on the request action and the existing items, it then starts
 * AppointmentListNewActivity, submits a checkout through the presenter, or finishes with the
 * invoice as the result.
 */
package com.cytevik.mpos.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.CategoryItem;
import com.cytevik.mpos.model.CategoryResponse;
import com.cytevik.mpos.model.InvoiceRequest;
import com.cytevik.mpos.model.ServiceListResponse;
import com.cytevik.mpos.model.AppointmentResponse;
import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.ServiceItem;
import com.cytevik.mpos.model.ApiError;
import com.cytevik.mpos.screens.appointmentlistnew.AppointmentListNewActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.PreferenceUtil;

import app.adapter.AddedServiceAdapter;
import app.adapter.AddServiceAdapter;
import app.adapter.CategoryServiceAdapter;
import app.form.ErrorMessages;
import app.presenter3.BookingPresenter;
import app.reports.callback.CustomerView;
import app.session.FeatureFlags;
import resources2.Localizer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Screen to display services and add it to appointments
 */
@Deprecated
public class AddServiceActivity extends BaseActivity
        implements
        SearchView.OnQueryTextListener,
        CustomerView,
        CategoryServiceAdapter.CategoryClickListener,
        View.OnClickListener,
        AddedServiceAdapter.AddedServiceListener,
        AddServiceAdapter.OnServiceAddListener {


    /**
     * View to search services
     */
    private SearchView searchView;
    /**
     * To display list of services
     */
    private RecyclerView servicesRecyclerView;
    /**
     * To display list of services based on the search text
     */
    private RecyclerView searchResultsRecyclerView;
    /**
     * To display list of added services
     */
    private RecyclerView addedServicesRecyclerView;
    /**
     * View to show title in the screen
     */
    private TextView toolbarTitle;
    /**
     * Adapter to display list of services based on
     * categories
     */
    private CategoryServiceAdapter categoryAdapter;
    /**
     * Adapter to display list of services based on
     * search result
     */
    private AddServiceAdapter addServiceAdapter;
    /**
     * Adapter to display list of added services
     */
    private AddedServiceAdapter addedServiceAdapter;
    /**
     * Group of views to display added layout details
     */
    private View addedServicesLayout;
    /**
     * Overlay view to block all click events
     */
    private View overlayView;
    /**
     * To display number of services selected in the screen
     */
    private CustomTextView servicesCountView;
    /**
     * To close the screen and submit the selected services
     */
    private CustomTextView doneView;
    /**
     * To show triangle to display selected services count
     */
    private CustomTextView triangleView;
    /**
     * List of services to display in the screen
     */
    private List<ServiceItem> services;

    /**
     * List of selected services for an appointment
     */
    private ArrayList<ServiceItem> selectedServices;

    /**
     * Read from the "timeZone" preference in onCreate. It is used only when start times are built
     * for an invoice that has no line items yet.
     */
    private String timeZone;

    /**
     * Selected category Item
     */
    private com.cytevik.mpos.model.CategoryItem selectedCategory;
    /**
     * Shared preferences object
     */
    private SharedPreferences sharedPreferences;
    /**
     * Center id
     */
    private String centerId;
    /**
     * Bookings service object
     */
    private BookingPresenter bookingPresenter;

    /**
     * Category response to display list of services
     * based on categories
     */
    private CategoryResponse categoryResponse;

    /**
     * Invoice object for the appointments
     */
    private Invoice invoice;


    /**
     * Copies only id, name, duration, category id and price from each line item's service into a
     * new ServiceItem. Every item must carry a service, or this throws. Timing, room and therapist are
     * not copied.
     */
    private List<ServiceItem> toServiceItems(List<InvoiceServiceItem> services) {
        List<ServiceItem> serviceItems = new ArrayList<>(services.size());

        for (int i = 0; i < services.size(); i++) {
            ServiceItem item = new ServiceItem();
            item.setId(services.get(i).getService().getId());
            item.setName(services.get(i).getService().getName());
            item.setDuration(services.get(i).getService().getDuration());
            item.setCategoryId(services.get(i).getService().getCategoryId());
            item.setPrice(services.get(i).getService().getPrice());

            serviceItems.add(item);
        }

        return serviceItems;
    }

    /**
     * Keeps the invoice's group id and invoice id so the request refers to the same invoice. The
     * given line items become its services, and the gratuities that CommonUtils extracts from the
     * invoice go in as products.
     */
    private InvoiceRequest buildInvoiceRequest(List<InvoiceServiceItem> serviceItems) {
        InvoiceRequest invoiceRequest = new InvoiceRequest();
        invoiceRequest.setAppointmentGroupId(invoice.getAppointmentGroupId());
        invoiceRequest.setInvoiceId(invoice.getInvoiceId());
        invoiceRequest.setServices(serviceItems);
        invoiceRequest.setProducts(CommonUtils.getInvoiceGratuities(invoice));
        return invoiceRequest;
    }

    /**
     * Has three paths. "CreateAppt" rebuilds the line items and hands the invoice on without any
     * times. An invoice that already has items is resubmitted through submitCheckout with times
     * chained back to back. An invoice with no items is filled locally, with times from the start
     * of today, and returned. An empty selection simply finishes.
     */
    private void onDoneClicked() {
        // get the existing line items
        List<InvoiceServiceItem> existingLineItems = CommonUtils.getInvoiceLineItems(invoice);

        // The extra is read twice, so a missing extra falls through to the else branch instead of
        // throwing.
        if (getIntent().getStringExtra("RequestAction") != null &&
                getIntent().getStringExtra("RequestAction").equals("CreateAppt")) {

            // the service list might have newly added services, or some services, if any, have been removed
            // in this case, we do not drop any modification whatsoever
            // and ensure that the service list contains the complete new set of services to be added
            if (selectedServices.size() > 0) {
                List<InvoiceServiceItem> newLineItems = new ArrayList<>(selectedServices.size());

                // iterate through the selected services
                // if the service is in the existing line items, retain those items
                // otherwise, create a new InvoiceServiceItem object and add the selected service

                for (ServiceItem selectedService : selectedServices) {
                    // Existing line items are reused whole, keeping their times and ids. For
                    // example, existing [A, B] and selected [B, C] give [B as it was, C as a new
                    // item with only its service set]. If two existing items share a service id,
                    // both are kept.
                    boolean serviceExists = false;
                    if (existingLineItems != null && !existingLineItems.isEmpty()) {
                        for (InvoiceServiceItem existingLineItem : existingLineItems) {
                            // Every existing line item must carry a service, or this dereference
                            // throws.
                            if (existingLineItem.getService().getId().equals(selectedService.getId())) {
                                newLineItems.add(existingLineItem);
                                serviceExists = true;
                            }
                        }
                    }

                    if (!serviceExists) {
                        InvoiceServiceItem invoiceLineItem = new InvoiceServiceItem();
                        invoiceLineItem.setService(selectedService);
                        newLineItems.add(invoiceLineItem);
                    }
                }

                CommonUtils.setInvoiceItems(invoice, newLineItems);

                String source = getIntent().getStringExtra("source");
                Guest customerDetail = getIntent().getParcelableExtra("guest");
                // When the caller is AppointmentListNewActivity, the invoice goes back to it as
                // the result. Otherwise that activity is started with request code 1009, and
                // onActivityResult relays its answer.
                if (source != null && source.equals(AppointmentListNewActivity.class.getSimpleName())) {

                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("RequestAction", "CreateAppt");
                    returnIntent.putExtra("appointment_detail_key", invoice);
                    returnIntent.putExtra("guest", customerDetail);
                    returnIntent.putExtra("showFindTimes", true);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                } else {
                    Intent resultIntent = new Intent(this, AppointmentListNewActivity.class);
                    resultIntent.putExtra("RequestAction", "CreateAppt");
                    resultIntent.putExtra("appointment_detail_key", invoice);
                    resultIntent.putExtra("guest", customerDetail);
                    resultIntent.putExtra("showFindTimes", true);
                    startActivityForResult(resultIntent, 1009);
                }
            } else {
                // No result is set here, so the caller receives the default RESULT_CANCELED.
                finish();
            }
        } else {

            if (existingLineItems != null && existingLineItems.size() > 0 && selectedServices != null && selectedServices.size() > 0) {
                int existingCount = existingLineItems.size();
                int selectedCount = selectedServices.size();
                List<InvoiceServiceItem> newLineItems = new ArrayList<>(existingLineItems.size());
                if (selectedServices.size() > 0) {
                    InvoiceServiceItem invoiceItem;

                    // Start times are chained from the first existing item's start: each service
                    // ends its own duration later, and the next service starts at that end. For
                    // example, a start of 10:00 with durations of 30 and 60 gives 10:00–10:30 and
                    // 10:30–11:30. The first start is copied verbatim, while later times are
                    // formatted in UTC. If parsing fails, every item starts and ends at the
                    // original start.
                    String startDate = existingLineItems.get(0).getStartTime();
                    Calendar cal = CommonUtils.parseIsoDateTime(startDate);

                    for (ServiceItem service : selectedServices) {
                        invoiceItem = new InvoiceServiceItem();
                        invoiceItem.setService(service);
                        invoiceItem.setStartTime(startDate);

                        // A service that was already on the invoice keeps its appointment id,
                        // room, therapist, gender, invoice item id and status, but not its times.
                        // If several existing items match, the last match wins.
                        for (int i = 0; i < existingLineItems.size(); i++) {
                            if (existingLineItems.get(i).getService().getId().equals(service.getId())) {
                                invoiceItem.setAppointmentId(existingLineItems.get(i).getAppointmentId());
                                invoiceItem.setRoom(existingLineItems.get(i).getRoom());
                                invoiceItem.setRequestedTherapist(existingLineItems.get(i).getRequestedTherapist());
                                invoiceItem.setRequestedTherapistGender(existingLineItems.get(i).getRequestedTherapistGender());
                                invoiceItem.setInvoiceItemId(existingLineItems.get(i).getInvoiceItemId());
                                invoiceItem.setStatus(existingLineItems.get(i).getStatus());
                            }
                        }

                        if (cal != null) {
                            cal.add(Calendar.MINUTE, service.getDuration());
                            startDate = CommonUtils.formatIsoDateTime(cal, "UTC");
                        }

                        invoiceItem.setEndTime(startDate);

                        newLineItems.add(invoiceItem);
                    }
                    // This branch does not finish the activity. The screen stays open while the
                    // checkout request runs.
                    bookingPresenter.submitCheckout(AddServiceActivity.this, accessToken, centerId, buildInvoiceRequest(newLineItems));
                } else {
                    if (existingCount != selectedCount) {
                        bookingPresenter.submitCheckout(AddServiceActivity.this, accessToken, centerId, buildInvoiceRequest(existingLineItems));
                    } else {
                        finishWithResult();
                    }
                }

            } else if (selectedServices != null && selectedServices.size() > 0) {

                if (selectedServices.size() > 0) {
                    InvoiceServiceItem invoiceItem;
                    // Clears today's hour, minute and second. The milliseconds are not cleared,
                    // but the pattern below drops them.
                    Calendar currTime = DateUtils.getNowCalendar();
                    currTime.set(currTime.get(Calendar.YEAR), currTime.get(Calendar.MONTH), currTime.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                    Date startTime = currTime.getTime();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                    String startDate = sdf.format(startTime);

                    // The midnight string has no zone. The helper moves it 480 minutes using the
                    // stored timeZone, and the result is reparsed and re-emitted in UTC. If the
                    // reparse fails, the shifted string is used as it is, and all items then share
                    // that start and end.
                    String startDateShifted = CommonUtils.shiftDateTimeByMinutes(startDate, 8 * 60, timeZone);
                    Calendar cal = CommonUtils.parseIsoDateTime(startDateShifted);
                    startDate = cal != null ? CommonUtils.formatIsoDateTime(cal, "UTC") : startDateShifted;

                    for (ServiceItem service : selectedServices) {
                        invoiceItem = new InvoiceServiceItem();
                        invoiceItem.setService(service);
                        invoiceItem.setStartTime(startDate);

                        if (cal != null) {
                            cal.add(Calendar.MINUTE, service.getDuration());
                            startDate = CommonUtils.formatIsoDateTime(cal, "UTC");
                        }

                        invoiceItem.setEndTime(startDate);

                        // One item per selected service; the list becomes the invoice's line items.
                        existingLineItems.add(invoiceItem);
                    }
                    CommonUtils.setInvoiceItems(invoice, existingLineItems);

                    // The invoice's line items were replaced just above, so the result carries the
                    // new items.
                    finishWithResult();
                }
            } else {
                finish();
            }
        }
    }

    /**
     * Shows the count of the shared selection list and falls back to the zero message only when
     * the list was never created.
     */
    private void updateServicesCount() {
        if (this.selectedServices != null) {

            servicesCountView.setText(Localizer.getInstance().getFormattedString(R.string.no_of_services_added_msg, this.selectedServices.size()));
        } else {
            servicesCountView.setText(Localizer.getInstance().getString(R.string.zero_services_added));
        }
    }

    /**
     * Called by the category adapter. added means the service is already selected, so the tap
     * removes it, matched by id with the first hit only. Removing is refused while only one
     * service is selected, so the selection never drops to zero this way. The tapped category row
     * is refreshed so it redraws its selected state.
     */
    @Override
    public void onServiceClick(ServiceItem service, int position, boolean added) {
        if (added) {
            if (this.selectedServices.size() > 1) {
                for (int i = 0; i < selectedServices.size(); i++) {
                    if (TextUtils.equals(service.getId(), selectedServices.get(i).getId())) {
                        this.selectedServices.remove(i);
                        this.addedServiceAdapter.notifyItemRemoved(i);
                        break;
                    }
                }
                this.categoryAdapter.notifyItemChanged(position);
                updateServicesCount();
            } else {
                String label = FeatureFlags.INSTANCE.getAppointmentLabel(this).toLowerCase();
                CommonUtils.showErrorToast(getApplicationContext(), Localizer.getInstance().getFormattedString(R.string.on_service_remove_message, label));
            }
        } else {
            this.selectedServices.add(service);
            this.addedServiceAdapter.notifyItemInserted(selectedServices.size() - 1);
            this.categoryAdapter.notifyItemChanged(position);
            updateServicesCount();
        }
    }

    @Override
    public void showCustomerMissing() {
        String label = FeatureFlags.INSTANCE.getAppointmentLabel(this);
        CommonUtils.showErrorToast(getApplicationContext(), Localizer.getInstance().getFormattedString(R.string.unable_to_save_appointment, label.toLowerCase()));
    }

    /**
     * Called from the added-services popup, with the same one-service minimum as the other remove
     * paths. The category list is refreshed only when a category's services are loaded.
     */
    @Override
    public void onServiceRemoved(ServiceItem serviceToRemove) {
        if (this.selectedServices.size() > 1) {
            for (int i = 0; i < selectedServices.size(); i++) {
                if (TextUtils.equals(serviceToRemove.getId(), selectedServices.get(i).getId())) {
                    this.selectedServices.remove(i);
                    this.addedServiceAdapter.notifyItemRemoved(i);
                    break;
                }
            }
            if (this.services != null && this.selectedCategory != null) {
                // If the service is not in the loaded category list, position stays 0, and the row
                // just after the category header is refreshed instead.
                int position = 0;
                for (int i = 0; i < services.size(); i++) {
                    if (TextUtils.equals(serviceToRemove.getId(), services.get(i).getId())) {
                        position = i;
                        break;
                    }
                }

                int serviceIndex = 0;
                for (int i = 0; i < this.categoryResponse.getCategories().size(); i++) {
                    if (TextUtils.equals(selectedCategory.getId(), this.categoryResponse.getCategories().get(i).getId())) {
                        serviceIndex = i;
                        break;
                    }
                }

                // The row index is the category's index plus the service's index plus one for the
                // header row. For example, category 2 and service 3 refresh row 6.
                this.categoryAdapter.notifyItemChanged(serviceIndex + position + 1);
            }

            updateServicesCount();
        } else {
            String label = FeatureFlags.INSTANCE.getAppointmentLabel(this);
            CommonUtils.showErrorToast(getApplicationContext(), Localizer.getInstance().getFormattedString(R.string.on_service_remove_message, label));
        }
    }

    /**
     * Writes the response's line items back onto the response's own group detail. finishWithResult
     * then returns this screen's invoice field, not that detail.
     */
    @Override
    public void showCustomer(AppointmentResponse appointment) {
        CommonUtils.showSuccessToastRes(getApplicationContext(), R.string.saved_successfully);

        List<InvoiceServiceItem> invoiceLineItems = CommonUtils.getInvoiceLineItems(appointment.getAppointmentGroupDetail());
        CommonUtils.setInvoiceItems(appointment.getAppointmentGroupDetail(), invoiceLineItems);

        finishWithResult();
    }

    /**
     * Turns the API error code and message into user text through ErrorMessages.
     */
    @Override
    public void showAppointmentDetails(ApiError error) {
        CommonUtils.showErrorToast(getApplicationContext(), ErrorMessages.getErrorMessage(this, error.getCode(), error.getMessage()));
    }

    /**
     * Each search result builds a new adapter that shares selectedServices, so matches already
     * picked show as selected. It then swaps the category list for the results list.
     */
    @Override
    public void showEmployee(ServiceListResponse services) {
        this.addServiceAdapter = new AddServiceAdapter(this, this, ServiceItem.fromServices(services.getServices()), selectedServices);
        this.searchResultsRecyclerView.setAdapter(this.addServiceAdapter);
        this.searchResultsRecyclerView.setVisibility(View.VISIBLE);
        this.servicesRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Returns the invoice under "appointment_detail_key" with RESULT_OK and closes the screen.
     */
    public void finishWithResult() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("appointment_detail_key", invoice);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Tapping the open category only clears selectedCategory, and nothing here refreshes the
     * adapter. Any other category triggers a load, and selectedCategory changes only when
     * showEmployeeSlot receives the services.
     */
    @Override
    public void onCategoryClick(com.cytevik.mpos.model.CategoryItem category, int position) {
        if (this.selectedCategory != null && TextUtils.equals(this.selectedCategory.getId(), category.getId())) {
            this.selectedCategory = null;
        } else {
            this.bookingPresenter.loadAvailability(this, accessToken, centerId, category);
        }
    }

    @Override
    public void onLoadStart() {
        CommonUtils.showErrorToastRes(getApplicationContext(), R.string.unable_to_get_services);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 1009 from the started list screen is passed on to this screen's caller,
        // with the same data, before closing. Any other result leaves this screen open.
        if (requestCode == 1009) {
            if (resultCode == 1009) {
                setResult(1009, data);
                finish();
            }
        }
    }

    /**
     * Back closes one layer at a time: the added-services popup with its overlay and triangle
     * first, then the search results, and only then the screen itself.
     */
    @Override
    public void onBackPressed() {
        this.searchView.clearFocus();

        if (this.addedServicesLayout.getVisibility() == View.VISIBLE) {
            this.addedServicesLayout.setVisibility(View.GONE);
            this.overlayView.setVisibility(View.GONE);
            this.triangleView.setVisibility(View.GONE);
        } else {
            if (this.searchResultsRecyclerView.getVisibility() == View.VISIBLE) {
                this.searchResultsRecyclerView.setVisibility(View.GONE);
                this.servicesRecyclerView.setVisibility(View.VISIBLE);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_services_done:
                onDoneClicked();
                break;
            case R.id.tv_add_services_count:
                // The count label toggles the popup, and it opens only when at least one service
                // is selected.
                if (this.addedServicesLayout.getVisibility() == View.VISIBLE) {
                    this.addedServicesLayout.setVisibility(View.GONE);
                    this.overlayView.setVisibility(View.GONE);
                    this.triangleView.setVisibility(View.GONE);
                } else {
                    if (this.selectedServices != null && this.selectedServices.size() > 0) {
                        this.addedServicesLayout.setVisibility(View.VISIBLE);
                        this.overlayView.setVisibility(View.VISIBLE);
                        this.triangleView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.v_add_services_overlay:
                this.addedServicesLayout.setVisibility(View.GONE);
                this.overlayView.setVisibility(View.GONE);
                this.triangleView.setVisibility(View.GONE);
                break;
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_service);
        // Without an access token, BaseActivity's state leaves the screen with only its layout, so
        // no views are bound and no data is loaded.
        if (accessToken == null) return;
        this.toolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        toolbarTitle.setText(R.string.title_add_services);

        // For "CreateAppt", the plain "add services" title is replaced by the formatted
        // new-appointment title.
        String requestAction = getIntent().getStringExtra("RequestAction");
        if (!TextUtils.isEmpty(requestAction)) {
            switch (requestAction) {
                case "CreateAppt":
                    String appointmentName = FeatureFlags.INSTANCE.getAppointmentLabel(this);
                    toolbarTitle.setText(String.format(Localizer.getInstance().getString(R.string.new_appt), appointmentName));
                    break;
            }
        }

        this.addedServicesLayout = findViewById(R.id.ll_added_services);
        this.overlayView = findViewById(R.id.v_add_services_overlay);
        this.triangleView = (CustomTextView) findViewById(R.id.tv_services_triangle);

        this.servicesRecyclerView = (RecyclerView) findViewById(R.id.rv_services);
        this.servicesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.servicesRecyclerView.setHasFixedSize(true);

        this.searchResultsRecyclerView = (RecyclerView) findViewById(R.id.rv_services_search_results);
        this.searchResultsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.searchResultsRecyclerView.setHasFixedSize(true);

        this.addedServicesRecyclerView = (RecyclerView) findViewById(R.id.rv_added_services);
        this.addedServicesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.addedServicesRecyclerView.setHasFixedSize(true);

        this.servicesCountView = (CustomTextView) findViewById(R.id.tv_add_services_count);
        this.doneView = (CustomTextView) findViewById(R.id.tv_add_services_done);
        this.bookingPresenter = new BookingPresenter(this);
        sharedPreferences = PreferenceUtil.getPreferences();
        this.centerId = sharedPreferences.getString("CenterId", null);

        this.timeZone = sharedPreferences.getString("timeZone", null);

        // Starts loading the catalogue before the invoice is read. showService is what later
        // builds the category adapter.
        this.bookingPresenter.loadItems(this, accessToken, this.centerId);
        this.invoice = getIntent().getParcelableExtra("addedServices");

        // One list instance is created here and handed to every adapter, which is why all later
        // changes mutate it instead of replacing it.
        this.selectedServices = new ArrayList<>(CommonUtils.getInvoiceLineItems(invoice).size());

        this.selectedServices.addAll(toServiceItems(CommonUtils.getInvoiceLineItems(invoice)));

        this.addedServiceAdapter = new AddedServiceAdapter(this, selectedServices);
        this.addedServicesRecyclerView.setAdapter(addedServiceAdapter);

        this.doneView.setOnClickListener(this);
        this.servicesCountView.setOnClickListener(this);
        findViewById(R.id.v_add_services_overlay).setOnClickListener(this);

        // Search view
        this.searchView = findViewById(R.id.sv_service_search);
        this.searchView.setQueryHint(Localizer.getInstance().getString(R.string.search_services));
        this.searchView.setSubmitButtonEnabled(true);
        this.searchView.setOnQueryTextListener(this);
        // Expands the search field. clearFocus at the end keeps it from taking focus when the
        // screen opens.
        this.searchView.setIconified(false);
        findViewById(R.id.iv_toolbar_back).setOnClickListener(this);
        updateServicesCount();
        searchView.clearFocus();
    }

    /**
     * Typing searches only once the trimmed text has more than three characters, so "spa" does
     * nothing and "spas" searches. Clearing the text restores the category list, and one to three
     * characters return false.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (newText.trim().length() > 3) {
            bookingPresenter.searchBookings(this, accessToken, this.centerId, newText);
            return true;
        } else if (newText.trim().length() == 0) {
            this.searchResultsRecyclerView.setVisibility(View.GONE);
            this.servicesRecyclerView.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    /**
     * Submitting searches any non-blank query, even one too short for the live search.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        if (query.trim().length() > 0) {
            bookingPresenter.searchBookings(this, accessToken, this.centerId, query);
            return true;
        }
        return false;
    }

    @Override
    public void onLoadEnd() {
        CommonUtils.showErrorToastRes(getApplicationContext(), R.string.unable_to_get_services);
    }

    /**
     * Called by the search adapter. Unlike the category path, removal uses the
     * addedServicePosition index the adapter supplies rather than matching by id, so that index
     * must match the shared list.
     */
    @Override
    public void onServiceAdd(ServiceItem service, int position, boolean added, int addedServicePosition) {
        if (added) {
            if (this.selectedServices.size() > 1) {
                this.selectedServices.remove(addedServicePosition);
                this.addedServiceAdapter.notifyItemRemoved(addedServicePosition);
                this.addServiceAdapter.notifyItemChanged(position);
                updateServicesCount();
            } else {
                String label = FeatureFlags.INSTANCE.getAppointmentLabel(this).toLowerCase();
                CommonUtils.showErrorToast(getApplicationContext(), Localizer.getInstance().getFormattedString(R.string.on_service_remove_message, label));
            }
        } else {
            this.selectedServices.add(service);
            this.addedServiceAdapter.notifyItemInserted(selectedServices.size() - 1);
            this.addServiceAdapter.notifyItemChanged(position);
            updateServicesCount();
        }
    }

    /**
     * Keeps the response for the row arithmetic in onServiceRemoved and makes the category list
     * the one shown.
     */
    @Override
    public void showService(CategoryResponse serviceCategories) {
        this.categoryResponse = serviceCategories;
        this.categoryAdapter = new CategoryServiceAdapter(this, this, serviceCategories.getCategories(), selectedServices);
        this.servicesRecyclerView.setAdapter(this.categoryAdapter);
        this.searchResultsRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showEmployeeSlot(ServiceListResponse serviceList, com.cytevik.mpos.model.CategoryItem category) {
        // A second batch for the same category is appended, while a different category replaces
        // the list and becomes selectedCategory. The append branch relies on services having been
        // set by an earlier replace.
        if (this.selectedCategory != null && TextUtils.equals(this.selectedCategory.getId(), category.getId())) {
            services.addAll(ServiceItem.fromServices(serviceList.getServices()));
        } else {
            this.selectedCategory = category;
            services = ServiceItem.fromServices(serviceList.getServices());
        }
        this.categoryAdapter.showServices(services, category.getId());
    }

    @Override
    public void showNoSlots() {
        CommonUtils.showErrorToastRes(getApplicationContext(), R.string.unable_to_get_services);
    }
}
