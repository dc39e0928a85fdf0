/*
 * Lets the user pick a service for a booking and adds it to BookingBaseActivity's
 * selected-services list. A presenter fills the list one page of 30 at a time: typing triggers a
 * debounced first-page search, and scrolling to the bottom asks for the next page. The scroll
 * listener and the page callbacks share hasMorePages, pageNumber and loadedCount, and keep them in
 * step. A chosen service is either added at once or first checked against a guest-search result in
 * showFormItems. The host activity then either starts TimeSlotBookingActivity or receives result
 * code 1003 and finishes.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.IdNameItem;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.Service;
import com.cytevik.mpos.model.v2invoices.ServiceItem;
import com.cytevik.mpos.screens.bookingwizard.adapter.ServiceSearchAdapter;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.BaseFragment;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.InvoiceUtils;
import com.cytevik.mpos.util.PreferenceUtils;

import app.analytics.Analytics;

import app.form.callback.FormDialogLauncher;
import app.form.callback.FormItemsView;
import app.form.callback.FormRangeLauncher;
import app.form.callback.GuestFormPageView;
import app.presenter4.GuestSearchPresenter;
import app.presenter4.ServiceSearchPresenter;

import resources2.Localizer;

import app.session.AppSession;

import java.util.List;

/**
 * The host of this fragment receives adapter clicks through onServiceSelected, and presenter
 * results through the GuestFormPageView and FormItemsView callbacks below.
 */
public class ServiceSearchFragment extends BaseFragment implements GuestFormPageView,
        ServiceSearchAdapter.OnServiceClickListener, FormItemsView {
    private ServiceSearchAdapter serviceAdapter;
    private Service selectedService;
    @BindView(R.id.progressLayout) RelativeLayout progressLayout;
    @BindView(R.id.progressbar) ProgressBar progressbar;
    @BindView(R.id.service_search_notfound_text) TextView serviceSearchNotfoundText;
    @BindView(R.id.recycleviewService) RecyclerView recycleviewService;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.searchView) SearchView searchView;
    private String searchQuery;
    @BindView(R.id.searchservice_rv_lyt) LinearLayout searchserviceRvLyt;
    @BindView(R.id.services_tablayout) TabLayout servicesTablayout;
    @BindView(R.id.services_viewpager) ViewPager servicesViewpager;
    private BaseFragment.HeaderListener headerListener;
    private SharedPreferences preferences;
    private String centerId;
    /**
     * Set from the arguments. It decides between launching TimeSlotBookingActivity as a new screen
     * and returning a result to the caller.
     */
    private boolean isFirstServiceCall;
    private String therapistId;
    /**
     * Index in the selected-services list that an edited service replaces when serviceModified is
     * true. It is -1 when the argument is absent.
     */
    private int selectedPosition;
    private boolean serviceModified;
    private FormRangeLauncher servicePresenter;
    /**
     * 1-based page counter. The debounced search resets it to 1, and it is incremented before each
     * next-page request.
     */
    private int pageNumber = 1;
    /**
     * Total count reported by the last page callback. It is sent with the next-page request, and
     * the adapter's item count must reach it before more is requested.
     */
    private int loadedCount = 0;
    /**
     * Cleared as soon as a next-page request is sent, so further scroll events do not repeat the
     * request. Only a page callback sets it again.
     */
    private boolean hasMorePages = false;
    private ServiceSearchAdapter.OnServiceClickListener selectionListener;
    private GuestSearchFragment.ProgressCallback guestListener;
    private String userId;
    private Context context;
    /**
     * Set in onServiceSelected and read in showFormItems, which matches its id against the
     * returned list.
     */
    private IdNameItem selectedTherapist;

    /**
     * Skips the update while the fragment is not attached, so late presenter callbacks do not
     * touch progressLayout.
     */
    private void setProgressVisible(boolean visible) {
        if (isAdded()) {
            progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Builds a quantity-1 item numbered after the existing entries; with two entries already
     * booked, it gets orderNo 3. The item either replaces the entry at selectedPosition or is
     * appended. If the list already contains an equal item, nothing changes, and false is passed
     * on to openTimeSlotBooking.
     */
    private void addServiceToBooking(Service service) {
        int orderIndex = BookingBaseActivity.getSelectedServices().size();
        InvoiceServiceItem newItem = new InvoiceServiceItem();
        newItem.setService(ServiceItem.fromService(service));
        newItem.setOrderNo(orderIndex + 1);
        newItem.setQuantity(1);
        boolean shouldNavigate = !BookingBaseActivity.getSelectedServices().contains(newItem);
        if (shouldNavigate) {
            // The therapist from getPriceInfo may be overwritten below, either by the edited
            // entry's therapist or by the first entry's therapist.
            if (BookingBaseActivity.isTherapistEnabled()) {
                newItem.setRequestedTherapist(BookingBaseActivity.getPriceInfo());
            }

            // When editing with a therapistId argument, the replaced entry's therapist, start and
            // end times and therapist gender carry over. The service id list also swaps the old id
            // for the new one.
            if (serviceModified) {
                if (!TextUtils.isEmpty(therapistId)) {
                    InvoiceServiceItem current = BookingBaseActivity.getSelectedServices().get(selectedPosition);
                    newItem.setRequestedTherapist(current.getRequestedTherapist());
                    newItem.setStartTimeInCenter(current.getStartTimeInCenter());
                    newItem.setEndTimeInCenter(current.getEndTimeInCenter());
                    newItem.setStartTime(current.getStartTime());
                    newItem.setEndTime(current.getEndTime());
                    newItem.setRequestedTherapistGender(current.getRequestedTherapistGender());
                    BookingBaseActivity.getServiceIds().remove(current.getService().getId());
                    BookingBaseActivity.getServiceIds().add(newItem.getService().getId());
                }
                BookingBaseActivity.getSelectedServices().set(selectedPosition, newItem);
            } else {
                // With the feature flag on, a new item takes the first booked entry's requested
                // therapist when that entry has one.
                if (CommonUtils.isFeatureFlagEnabled() ) {
                    List<InvoiceServiceItem> serviceItems = BookingBaseActivity.getSelectedServices();
                    if (serviceItems != null && serviceItems.size() > 0) {
                        InvoiceServiceItem first = serviceItems.get(0);
                        if (first != null && first.getRequestedTherapist() != null) {
                            newItem.setRequestedTherapist(first.getRequestedTherapist());
                        }
                    }
                }
                BookingBaseActivity.getSelectedServices().add(newItem);
            }
            // Tracked only when an item was actually added or replaced, not for duplicates.
            Analytics.getInstance().trackEvent("appt-add-service");
        }
        openTimeSlotBooking(shouldNavigate);
    }

    /**
     * Runs after every page callback. It also turns off the host's progress indicator, and shows
     * the not-found text only when the adapter holds no items, as after a search with zero
     * matches.
     */
    private void updateNotFoundText() {
        guestListener.showProgress(false);
        if (serviceAdapter.isEmpty()) {
            serviceSearchNotfoundText.setVisibility(View.VISIBLE);
        } else {
            serviceSearchNotfoundText.setVisibility(View.GONE);
        }
    }

    /**
     * Ends the host activity with result 1003, carrying the showGuestNotes flag and a localized
     * message built from the therapist and service names (either may be empty). Nothing is added
     * to the booking.
     */
    private void returnWithNotPerformedMessage(String serviceName, String therapistName) {
        Intent resultIntent = new Intent(getActivity(), TimeSlotBookingActivity.class);
        String message = Localizer.getInstance().getFormattedString(R.string.service_not_performed_error_message, therapistName, serviceName);
        resultIntent.putExtra("show_service_not_performed_message", message);
        resultIntent.putExtra("showGuestNotes", true);
        if (getActivity() != null) {
            getActivity().setResult(1003, resultIntent);
            getActivity().finish();
        }
    }

    /**
     * In first-call mode, a new item opens TimeSlotBookingActivity and finishes this activity,
     * while a duplicate only shows a toast and keeps the user here. Otherwise, a new item returns
     * result 1003 with selectedPosition, and a duplicate gives no feedback at all.
     */
    private void openTimeSlotBooking(boolean itemAdded) {
        if (isFirstServiceCall) {
            AppLog.info("timeslot creating");
            if (itemAdded) {
                Intent intent = new Intent(getActivity(), TimeSlotBookingActivity.class);
                intent.putExtra("showGuestNotes", true);
                startActivity(intent);
                if (getActivity() != null) {
                    getActivity().finish();
                }
            } else {
                String message = Localizer.getInstance().getString(R.string.service_already_added);
                CommonUtils.showErrorToast(getActivity(), message);
            }
        } else {
            if (itemAdded) {
                AppLog.info("timeslot on result called");
                Intent data = new Intent(getActivity(), TimeSlotBookingActivity.class);
                data.putExtra("selectedPosition", selectedPosition);
                data.putExtra("showGuestNotes", true);
                if (getActivity() != null) {
                    getActivity().setResult(1003, data);
                    getActivity().finish();
                }
            }
        }
    }

    /**
     * Stores only isFirstServiceCall. onCreateView also reads therapistId, serviceModified and
     * selectedPosition from this bundle; without them it falls back to null, false and -1.
     */
    public static ServiceSearchFragment newInstance(boolean isFirstServiceCall) {
        ServiceSearchFragment serviceSearchFragment = new ServiceSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFirstServiceCall", isFirstServiceCall);
        serviceSearchFragment.setArguments(bundle);
        return serviceSearchFragment;
    }

    @Override
    public void setLoadingVisible(boolean isVisible) {

    }

    // Adds the selected service only if the selected therapist is in the returned list.
    @Override
    public void showFormItems(List<IdNameItem> formItems) {
        // Both names default to empty strings, so the error message can still be formatted when
        // nothing is selected.
        String selectedServiceName = selectedService != null ? selectedService.getName() : "";
        String therapistName = selectedTherapist != null ? selectedTherapist.getName() : "";

        if (formItems == null || formItems.size() <= 0) {
            returnWithNotPerformedMessage(selectedServiceName, therapistName);
            return;
        }

        // With no selected therapist the id is null, so no entry can match and the not-performed
        // message is returned. Null entries and empty ids are skipped, and ids compare ignoring
        // case, so "ID-7" matches "id-7".
        String selectedTherapistId = selectedTherapist != null ? selectedTherapist.getId() : null;
        boolean validTherapist = false;
        for (IdNameItem item : formItems) {
            String formItemId = item != null ? item.getId() : null;
            if (!TextUtils.isEmpty(selectedTherapistId) && !TextUtils.isEmpty(formItemId)
                    && selectedTherapistId.equalsIgnoreCase(formItemId)) {
                validTherapist = true;
                break;
            }
        }

        if (validTherapist) {
            addServiceToBooking(selectedService);
        } else {
            returnWithNotPerformedMessage(selectedServiceName, therapistName);
        }
    }

    @Override
    public void setRangeLauncher(FormRangeLauncher rangeLauncher) {
        // onCreateView assigns a new ServiceSearchPresenter, which overrides any launcher set here
        // before the view is created.
        servicePresenter = rangeLauncher;
    }

    @Override
    public void appendFormPage(int totalItemsInRange, List<Service> formItems, boolean hasMorePages) {
        // A page that arrives after the fragment is detached is dropped here, so the adapter and
        // paging state are left unchanged.
        if (!isAdded()) {
            AppLog.info("fragment is null");
            return;
        }
        AppLog.info("service search success");
        // Hides the progress layout that the scroll listener showed before requesting this page.
        // Paging is enabled again only when the presenter reports more pages.
        progressLayout.setVisibility(View.GONE);
        serviceAdapter.addItems(formItems);
        this.hasMorePages = hasMorePages;
        loadedCount = totalItemsInRange;
        updateNotFoundText();
    }

    @Override
    public void showFormPage(int totalItemsInRange, List<Service> formItems, boolean hasMorePages) {
        if (!isAdded()) {
            AppLog.info("fragment is null");
            return;
        }

        // Unlike appendFormPage, this leaves progressLayout as it is. Items are added to the
        // adapter rather than replacing its contents; within this fragment only clearList empties
        // the adapter.
        loadedCount = totalItemsInRange;
        this.hasMorePages = hasMorePages;
        serviceAdapter.addItems(formItems);
        updateNotFoundText();
    }
    @Override
    public void setFormDialogLauncher(FormDialogLauncher formDialogLauncher) {
    }

    @Override
    public void setSearchEnabled(boolean isEnabled) {
        // Forwards the flag to the host's progress indicator: true shows it and false hides it.
        guestListener.showProgress(isEnabled);
    }

    @Override
    public void onServiceSelected(Service service) {
        // Stored before any branch, so showFormItems can add this service once the guest-search
        // check answers.
        selectedService = service;
        // A service already in the booking gets a dialog that cannot be cancelled and closes only
        // through OK. The booking is left unchanged.
        if (InvoiceUtils.isInBookingList(service)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(Localizer.getInstance().getString(R.string.service_already_added))
                    .setCancelable(false)
                    .setPositiveButton(Localizer.getInstance().getString(R.string.ok), (dialogInterface, i) -> dialogInterface.dismiss());
            builder.create().show();
        } else {
            // When the flag is off or the service has segments, the therapist check is skipped and
            // the service is added directly.
            if (CommonUtils.isFeatureFlagEnabled() && !service.getHasSegments()) {
                InvoiceServiceItem item = InvoiceUtils.findDistinctItem();
                // selectedTherapist is taken from the room of the item that findDistinctItem
                // returns. With no such item, or no room, the service is added without a check.
                selectedTherapist = item == null ? null : item.getRoom();
                if(selectedTherapist == null) {
                    addServiceToBooking(service);
                }
                else {
                    String comma_separated_guestIds = InvoiceUtils.getFilteredNames();
                    // This fragment is passed to the presenter as its view; showFormItems is the
                    // FormItemsView method that checks the returned list. The request carries the
                    // current time formatted in the stored timeZone, the therapistId argument, the
                    // service id and the filtered names. It adds an overlapping service id only
                    // when parallel services are enabled.
                    FormDialogLauncher formDialogLauncher = new GuestSearchPresenter(this);
                    String timeZone = preferences.getString("timeZone", null);
                    String date = CommonUtils.formatCalendarInZone(DateUtils.getNowCalendar(), "yyyy-MM-dd'T'HH:mm:ss", timeZone);
                    Integer overlappingId = BookingBaseActivity.isParallelServices() ? CommonUtils.getOverlappingServiceId(ServiceItem.fromService(service)) : null;
                    formDialogLauncher.openFormDialog(context, "", therapistId, date, service.getId(), comma_separated_guestIds, overlappingId);
                }
            }
            else {
                addServiceToBooking(service);
            }
        }
    }

    @Override
    public void setLoadingState(boolean isLoading) {
        setProgressVisible(isLoading);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host context must implement all three callback interfaces. If it does not, these
        // casts throw a ClassCastException during attach.
        selectionListener = (ServiceSearchAdapter.OnServiceClickListener) context;
        headerListener = (BaseFragment.HeaderListener) context;
        guestListener = (GuestSearchFragment.ProgressCallback) context;
    }

    Unbinder unbinder;
    private long searchDelayMs = 750;
    /**
     * Created by the no-argument constructor, so searchRunnable runs on the Looper of the thread
     * that constructs this fragment.
     */
    private Handler searchHandler = new Handler();
    // Runs the search once the query has not changed for searchDelayMs.
    private Runnable searchRunnable = new Runnable() {
        public void run() {
            // Each new query restarts at page 1 and requests 30 items. Existing items are not
            // cleared here.
            pageNumber = 1;
            servicePresenter.openFormWithDate(context, searchQuery, pageNumber, 30, therapistId);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_search, container, false);
        // Binding must happen before any bound view field below is used. The returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        servicePresenter = new ServiceSearchPresenter(this);
        serviceAdapter = new ServiceSearchAdapter(this);
        layoutManager = new LinearLayoutManager(getActivity());
        recycleviewService.setLayoutManager(layoutManager);
        recycleviewService.setAdapter(serviceAdapter);
        userId = AppSession.getInstance().getAccessToken();
        headerListener.setToolbarTitle(Localizer.getInstance().getString(R.string.select_service));
        searchView.requestFocus();
        searchView.setQueryHint(Localizer.getInstance().getString(R.string.select_service));
        // Only this read checks for a null bundle. The reads that follow need the arguments to be
        // set, as newInstance does.
        isFirstServiceCall = getArguments() != null && getArguments().getBoolean("isFirstServiceCall");
        therapistId = getArguments().getString("therapistId");
        serviceModified = getArguments().getBoolean("serviceModified");
        selectedPosition = getArguments().getInt("selectedPosition", -1);
        preferences = PreferenceUtils.getSharedPreferences();
        centerId = preferences.getString("CenterId", null);
        // Both a submit and each text change cancel the pending search and post it again. Typing
        // "spa" quickly therefore sends one search for "spa", 750 ms after the last key, instead
        // of three.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchQuery = query;
                searchHandler.removeCallbacks(searchRunnable);
                searchHandler.postDelayed(searchRunnable, searchDelayMs);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchQuery = newText;
                searchHandler.removeCallbacks(searchRunnable);
                searchHandler.postDelayed(searchRunnable, searchDelayMs);
                return true;
            }
        });

        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // For example, 10 visible rows starting at position 20, with 30 items in the
                // adapter, give 10 + 20 >= 30, so the next page is requested.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                // Requests the next page when the end of the list is reached.
                if (hasMorePages) {
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        // findFirstVisibleItemPosition returns -1 when no row is visible, which
                        // blocks a request on an empty list. The adapter must also hold at least
                        // loadedCount items.
                        if (pastVisibleItems >= 0 && totalItemCount >= loadedCount) {
                            hasMorePages = false;
                            progressLayout.setVisibility(View.VISIBLE);
                            pageNumber++;
                            // Sends the incremented page number together with loadedCount and the
                            // therapist filter. appendFormPage handles the answer.
                            servicePresenter.openFormWithTimeRange(ServiceSearchFragment.this.context, searchQuery, pageNumber, 30, loadedCount, therapistId);
                        }
                    }
                }
            }
        };

        recycleviewService.addOnScrollListener(onScrollListener);
        // Initial load: page 1 with an empty query, shown before the user types anything.
        servicePresenter.openFormWithDate(context, "", pageNumber, 30, therapistId);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending debounced search before unbinding, so the search cannot run against
        // released views.
        searchHandler.removeCallbacks(searchRunnable);
        unbinder.unbind();
    }

    @Override
    public void clearList() {
        // Tolerates calls made before onCreateView creates the adapter, and skips clearing a list
        // that is already empty.
        if (serviceAdapter != null && !serviceAdapter.isEmpty()) {
            serviceAdapter.clearItems();
        }
    }
}
