/*
 * Lets the user pick a room for one service of the appointment being booked and hands the choice
 * back to the calling activity. newInstance stores the service in the arguments. onCreateView
 * reads it back, works out which entry of the booking wizard's selected-service list it matches
 * and shows its name and price. It then calls openFormDialog on a GuestSearchPresenter that is
 * given this fragment as its view. The room list comes in through showFormItems, gains a leading
 * any-room entry and fills the adapter. A tap comes back through onRoomSelected, which writes the
 * room onto the service or services and finishes the activity with a result.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.IdNameItem;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.Service;
import com.cytevik.mpos.screens.bookingwizard.adapter.RoomSearchAdapter;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.BaseFragment;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.InvoiceUtils;
import com.cytevik.mpos.util.PreferenceUtils;

import app.analytics.Analytics;
import app.form.callback.FormDialogLauncher;
import app.form.callback.FormItemsView;
import app.presenter4.GuestSearchPresenter;
import resources2.Localizer;
import app.session.AppSession;

import java.util.List;

/**
 * The host activity must implement RoomSearchAdapter.RoomSelectListener,
 * BaseFragment.HeaderListener and GuestSearchFragment.ProgressCallback. onAttach casts the context
 * to all three, so a host missing any of them fails with a ClassCastException on attach.
 */
public class RoomSearchFragment extends BaseFragment implements FormItemsView, RoomSearchAdapter.RoomSelectListener {
    @BindView(R.id.room_service_txt)
    CustomTextView roomServiceTxt;
    @BindView(R.id.room_service_price_txt)
    CustomTextView roomServicePriceTxt;
    @BindView(R.id.room_service_lyt)
    LinearLayout roomServiceLyt;
    @BindView(R.id.room_subheader_avail)
    RelativeLayout roomSubheaderAvail;
    @BindView(R.id.room_search_recyclerView)
    RecyclerView roomSearchRecyclerView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.progressLayout)
    RelativeLayout progressLayout;
    @BindView(R.id.room_search_recycler_lyt)
    LinearLayout roomSearchRecyclerLyt;
    @BindView(R.id.room_search_notfound_text)
    CustomTextView roomSearchNotfoundText;
    private RoomSearchAdapter adapter;
    private RoomSearchAdapter.RoomSelectListener listener;
    private String selectedRoomId;
    private FormDialogLauncher presenter;
    /**
     * Stays -1 until onCreateView sets it. From then on it is either a position in services or
     * services.size(), and services.size() means the service matched no list entry.
     */
    int selectedIndex = -1;

    private List<InvoiceServiceItem> services;
    Unbinder unbinder;
    private String serviceId;
    private String appointmentDateTime;
    private String companyId;
    private String centerId;
    private LinearLayoutManager layoutManager;
    private SharedPreferences preferences;
    private BaseFragment.HeaderListener headerCallback;
    private GuestSearchFragment.ProgressCallback progressHost;
    private Service serviceItem;
    private InvoiceServiceItem selectedService;

    /**
     * Mutates the caller's list: it puts a localized any entry with only a name set at position 0,
     * so the adapter shows it above the returned rooms.
     */
    private void addAnyRoomOption(List<IdNameItem> rooms) {
        IdNameItem anyRoom = new IdNameItem();
        anyRoom.setName(Localizer.getInstance().getString(R.string.any));
        rooms.add(0, anyRoom);
    }

    /**
     * When InvoiceUtils judges the selected service eligible, the same room goes onto every item
     * that InvoiceUtils.getFilteredItems returns. Otherwise only the service from pickedService
     * gets it.
     */
    private void applyRoomToServices(IdNameItem room) {
        if (InvoiceUtils.isEligible(selectedService)) {
            for (InvoiceServiceItem item : InvoiceUtils.getFilteredItems()) {
                item.setRoom(room);
            }
        } else {
            pickedService().setRoom(room);
        }
    }

    /**
     * The booking wizard's entry for the service at selectedIndex; a booked service being modified
     * is in no wizard list, and the room goes to the one handed in.
     */
    private InvoiceServiceItem pickedService() {
        // Example: the list holds three services, and the selected service neither is in it nor
        // shares an id with any of them. onCreateView then leaves selectedIndex at 3, so this
        // returns selectedService.
        return selectedIndex < services.size() ? services.get(selectedIndex) : selectedService;
    }

    /**
     * Hides the host's progress first, whatever the outcome, then shows the not-found text only
     * when the adapter holds no rooms.
     */
    private void updateEmptyState() {
        progressHost.showProgress(false);
        if (adapter.isEmpty()) {
            roomSearchNotfoundText.setVisibility(View.VISIBLE);
        } else {
            roomSearchNotfoundText.setVisibility(View.GONE);
        }
    }

    /**
     * The service goes in under the key services, which onCreateView reads back. Without these
     * arguments getArguments returns null and onCreateView fails.
     */
    public static RoomSearchFragment newInstance(InvoiceServiceItem selectedService) {
        RoomSearchFragment fragment = new RoomSearchFragment();

        Bundle args = new Bundle();
        args.putParcelable("services", selectedService);
        fragment.setArguments(args);
        return fragment;
    }

    private void showServiceDetails(Service service) {
        // In split mode the label comes from InvoiceUtils.getMatchedLabels. Otherwise the
        // service's own name is used, and a null name leaves the text as it was.
        if(BookingBaseActivity.isSplitMode()) {
            roomServiceTxt.setText(InvoiceUtils.getMatchedLabels(service));
        } else
            if (service.getName() != null)
                roomServiceTxt.setText(service.getName());

        // The sales price is shown with two decimals in the price's currency. With no price, the
        // field keeps its layout text.
        if (service.getPrice() != null)
            roomServicePriceTxt.setText(CommonUtils.formatCurrencyDecimals(service.getPrice().getSales(),2,service.getPrice().getCurrencyId()));

    }

    /**
     * Replaces the label with InvoiceUtils.getFilteredLabels and shows the same price as
     * showServiceDetails. onCreateView calls this after showServiceDetails, so this label wins.
     */
    private void showDefaultService(Service service) {
        roomServiceTxt.setText(InvoiceUtils.getFilteredLabels());
        if (service.getPrice() != null)
            roomServicePriceTxt.setText(CommonUtils.formatCurrencyDecimals(service.getPrice().getSales(),2,service.getPrice().getCurrencyId()));
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        progressHost.showProgress(visible);
    }

    @Override
    public void showFormItems(List<IdNameItem> result) {
        // The result can arrive after the fragment is detached; returning here leaves the list
        // untouched.
        if (!isAdded()) {
            AppLog.info("fragment is null");
            return;
        }
        addAnyRoomOption(result);
        adapter.addRooms(result);
        updateEmptyState();

    }

    @Override
    public void setFormDialogLauncher(FormDialogLauncher launcher) {
        // Replaces the launcher this fragment uses. onCreateView assigns its own
        // GuestSearchPresenter, so a launcher set before the view is created is overwritten.
        this.presenter = launcher;
    }

    @Override
    public void onRoomSelected(IdNameItem room) {
        Analytics.getInstance().trackEvent("appt-add-apptroom");
        // With the feature flag off, only the single picked service gets the room, even if it is
        // eligible.
        if(CommonUtils.isFeatureFlagEnabled())
            applyRoomToServices(room);
        else
            pickedService().setRoom(room);
        // setResult hands this intent, with code 1040, to the activity that started this one. The
        // TimeSlotBookingActivity class named in it is not launched from here.
        Intent intent = new Intent(getActivity(), TimeSlotBookingActivity.class);
        // The cast selects the Parcelable overload of putExtra. The service sent carries the room
        // just set.
        intent.putExtra("appointmentService", (Parcelable) pickedService());
        getActivity().setResult(1040, intent);
        getActivity().finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private Context context;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.listener = (RoomSearchAdapter.RoomSelectListener) context;
        this.headerCallback = (BaseFragment.HeaderListener) context;
        this.progressHost = (GuestSearchFragment.ProgressCallback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_select_room, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = new GuestSearchPresenter(this);
        preferences = PreferenceUtils.getPreferences();
        companyId = AppSession.getInstance().getAccessToken();
        centerId = preferences.getString("CenterId", null);
        this.selectedService = getArguments().getParcelable("services");
        serviceItem = selectedService.getService().toService();
        services = BookingBaseActivity.getSelectedServices();
        // indexOf gives -1 when the list holds no entry equal to this service.
        selectedIndex = BookingBaseActivity.getSelectedServices().indexOf(selectedService);
        serviceId = selectedService.getService().getId();
        selectedRoomId = null;
        // Position of the first booked service with the same service id
        int index=0;
        // Fallback position: the first list entry whose service id matches, ignoring case. With no
        // match, or a null id, the loop runs to the end and index equals services.size(). For
        // example, ids [a, b, c] give 1 for id b and 3 for id d.
        for (InvoiceServiceItem subscription :services) {
            if(serviceItem.getId()!=null && serviceItem.getId().equalsIgnoreCase(subscription.getService().getId())) break;
            index++;
        }
        if (selectedIndex < 0) selectedIndex =index;
        headerCallback.setToolbarTitle("Select Room");
        String timeZoneId = preferences.getString("timeZone", null);
        // The current time, rendered in the time zone saved under timeZone, is the date-time
        // passed to openFormDialog.
        String date = CommonUtils.formatCalendarInZone(DateUtils.getNowCalendar(), "yyyy-MM-dd'T'HH:mm:ss", timeZoneId);
        appointmentDateTime = date;
        layoutManager = new LinearLayoutManager(getActivity());
        roomSearchRecyclerView.setLayoutManager(layoutManager);
        adapter = new RoomSearchAdapter(this);
        roomSearchRecyclerView.setAdapter(adapter);
        showServiceDetails(serviceItem);
        // Both conditions are needed to send the filtered service names and show the combined
        // label. Otherwise null goes in that slot and the single service's label stays shown.
        if(CommonUtils.isFeatureFlagEnabled() && InvoiceUtils.isEligible(selectedService)) {
            String selectedServiceIds = InvoiceUtils.getFilteredNames();
            presenter.openFormDialog(context, "", selectedRoomId,appointmentDateTime, serviceId,selectedServiceIds, CommonUtils.getOverlappingServiceId(selectedService.getService()));
            showDefaultService(serviceItem);
        }
        else
            presenter.openFormDialog(context, "", selectedRoomId,appointmentDateTime, serviceId,null, CommonUtils.getOverlappingServiceId(selectedService.getService()));
        return view;

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view, so code reaching those fields after this point sees null.
        unbinder.unbind();
    }
}
