/*
 * Lists the staff who can take one service and returns the one tapped. onCreateView reads the
 * service from the arguments and shows its name and price. It then builds a BookingRequest from
 * the host intent's extras and the service's id, category, duration and room, and hands it to the
 * presenter. The presenter answers through the FormResultsView methods: showResults replaces or
 * extends the list, and setProgress drives the host's progress view. A tap copies the therapist
 * onto the matching entry of BookingBaseActivity's shared services and closes the host activity
 * with the result. offset, hasMorePages and the request are shared with
 * TherapistSearchQueryListener, which starts new queries.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Therapist;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.ServiceItem;
import com.cytevik.mpos.model.v2invoices.ServiceStaffDetail;
import com.cytevik.mpos.screens.bookingwizard.adapter.TherapistSearchAdapter;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.BaseFragment;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.DateUtils;

import app.booking.BookingRequest;
import app.form.callback.FormDetailsLauncher;
import app.form.callback.FormResultsView;
import app.presenter4.AvailableTimesPresenter;
import app.session.AppSession;
import resources2.Localizer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks the therapist of one booked or modified service: the staff available for it on the
 * selected day (with the "any" choices when the host asks for them), searchable by name. The
 * choice becomes the service's requested therapist and goes back as "appointmentService" with
 * result 1039, beside the room search's 1040.
 */
public class TherapistSearchFragment extends BaseFragment implements FormResultsView, TherapistSearchAdapter.OnTherapistClickListener {

    /**
     * The label of a non-specific therapist request, by the gender value it carries.
     */
    public static final Map<Integer, String> GENDER_LABELS = new HashMap<>();

    static {
        // Filled once, when the class is first loaded, so the labels keep the language Localizer
        // had at that moment.
        GENDER_LABELS.put(0, Localizer.getInstance().getString(R.string.any));
        GENDER_LABELS.put(1, Localizer.getInstance().getString(R.string.any_male));
        GENDER_LABELS.put(2, Localizer.getInstance().getString(R.string.any_female));
    }

    @BindView(R.id.therapist_service_txt)
    CustomTextView therapistServiceTxt;
    @BindView(R.id.therapist_service_price_txt)
    CustomTextView therapistServicePriceTxt;
    @BindView(R.id.therapist_service_lyt)
    LinearLayout therapistServiceLyt;
    @BindView(R.id.therapist_searchView)
    SearchView therapistSearchView;
    @BindView(R.id.therapist_searchView_lyt)
    RelativeLayout therapistSubheaderAvail;
    @BindView(R.id.therapist_search_recyclerView)
    RecyclerView therapistSearchRecyclerView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.progressLayout)
    RelativeLayout progressLayout;
    @BindView(R.id.therapist_search_recycler_lyt)
    LinearLayout therapistSearchRecyclerLyt;
    @BindView(R.id.therapist_filter_layout)
    LinearLayout therapistFilerLayout;
    @BindView(R.id.cb_therapist_filter)
    CheckBox therapistCheckbox;
    @BindView(R.id.tv_filter_lable)
    CustomTextView therapistFilterLable;

    // Paging and search state, reset by TherapistSearchQueryListener on every new query.
    int offset;
    boolean hasMorePages;
    int page = 1;
    String searchQuery;
    String selectedTherapistId;
    String userId;
    FormDetailsLauncher presenter;
    Context context;

    private Unbinder unbinder;
    private InvoiceServiceItem selectedService;
    private TherapistSearchAdapter adapter;
    private BaseFragment.HeaderListener headerCallback;
    private GuestSearchFragment.ProgressCallback progressHost;

    /**
     * The service is stored as a Parcelable under "services", as the room search keeps it.
     */
    public static TherapistSearchFragment newInstance(InvoiceServiceItem selectedService) {
        TherapistSearchFragment fragment = new TherapistSearchFragment();
        Bundle args = new Bundle();
        args.putParcelable("services", selectedService);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The host activity must implement both HeaderListener and ProgressCallback; any other host
     * fails here with a ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.headerCallback = (BaseFragment.HeaderListener) context;
        this.progressHost = (GuestSearchFragment.ProgressCallback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_therapist, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The launch source, the gender display flag and the selected date all come from the host
        // activity's intent, not from the fragment arguments.
        Intent hostIntent = requireActivity().getIntent();
        String launchSource = hostIntent.getStringExtra("launch_source");
        // Null when the fragment was built without newInstance. The code below then skips the
        // service header and the service fields of the request.
        selectedService = getArguments() != null ? getArguments().getParcelable("services") : null;
        headerCallback.setToolbarTitle(Localizer.getInstance().getString(R.string.select_therapist));
        therapistFilerLayout.setVisibility(View.GONE);
        therapistSearchRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A missing launch source falls back to "booking_wizard" for the adapter.
        adapter = new TherapistSearchAdapter(getActivity(), this, launchSource != null ? launchSource : "booking_wizard");
        therapistSearchRecyclerView.setAdapter(adapter);

        userId = AppSession.getInstance().getCenterTime();
        // presenter is only assigned in showErrorDialog. The next line therefore relies on the
        // AvailableTimesPresenter constructor passing itself back through that method; otherwise
        // presenter is still null there.
        new AvailableTimesPresenter(this);
        // The gender row is shown unless the host explicitly passes false.
        presenter.setVisibility(hostIntent.getBooleanExtra("therepist_gender_display", true));

        BookingRequest request = new BookingRequest();
        request.setAppointment(selectedService);
        request.setBookingType(launchSource);
        String date = hostIntent.getStringExtra("selected_date");
        // Without a selected_date extra the request uses the current moment, formatted with its
        // time part in the same pattern the wizard sends.
        request.setDate(date != null ? date : DateUtils.formatCalendar(DateUtils.getNowCalendar(), "yyyy-MM-dd'T'HH:mm:ss"));
        request.setUserId(userId);
        if (selectedService != null && selectedService.getService() != null) {
            ServiceItem service = selectedService.getService();
            showService(service);
            request.setServiceId(service.getId());
            request.setCategoryId(service.getCategoryId());
            request.setDuration(service.getDuration());
            if (selectedService.getRoom() != null) {
                // The room is copied only when the service already has one assigned.
                request.setRoomId(selectedService.getRoom().getId());
            }
        }
        // The query listener keeps this same request, so every search reuses the service, date and
        // room set above.
        therapistSearchView.setOnQueryTextListener(new TherapistSearchQueryListener(this, request));
        // Starts the first load. Results come back through showResults and the loading state
        // through setProgress.
        presenter.openDetails(context, request);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is set only once onCreateView has bound the view, so it can still be null
        // here.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void showService(ServiceItem service) {
        if (service.getName() != null) {
            therapistServiceTxt.setText(service.getName());
        }
        if (service.getPrice() != null) {
            // The sales figure is shown with two decimals in the price's own currency.
            therapistServicePriceTxt.setText(CommonUtils.formatCurrencyDecimals(service.getPrice().getSales(), 2, service.getPrice().getCurrencyId()));
        }
    }

    @Override
    public void showResults(int position, boolean hasMore, List<ServiceStaffDetail> results) {
        // Results that arrive after the fragment has left its activity are dropped, since
        // requireActivity below would throw.
        if (!isAdded()) {
            return;
        }
        // A new query starts from offset 0 and replaces the list; later pages are appended.
        if (offset == 0) {
            // This adapter is built from the raw launch_source extra, without the "booking_wizard"
            // fallback used in onCreateView.
            adapter = new TherapistSearchAdapter(getActivity(), this, requireActivity().getIntent().getStringExtra("launch_source"));
            therapistSearchRecyclerView.setAdapter(adapter);
        }
        adapter.addItems(new ArrayList<Therapist>(results));
        // offset grows by the position each page reports. For example, a first call reporting 20
        // moves it from 0 to 20, so the next call appends rather than replacing the list.
        offset += position;
        hasMorePages = hasMore;
    }

    @Override
    public void setProgress(boolean isLoading) {
        // Loading state is shown by the host activity, not by this fragment's own progress views.
        progressHost.showProgress(isLoading);
    }

    @Override
    public void showErrorDialog(AvailableTimesPresenter p) {
        // The only place presenter is assigned; it must run before onCreateView uses it.
        this.presenter = p;
    }

    @Override
    public void onTherapistSelected(Therapist therapist) {
        // A tap is ignored when there is no service to attach the therapist to or the fragment has
        // no activity to finish.
        if (selectedService == null || getActivity() == null) {
            return;
        }
        // The booking wizard's entry for this service takes the therapist (the argument is a copy);
        // a booked service being modified is in no wizard list, and keeps the one handed in.
        InvoiceServiceItem picked = selectedService;
        // The match is on service id, ignoring case, and the first match wins. If the same service
        // is booked twice, only the first entry gets the therapist.
        for (InvoiceServiceItem item : BookingBaseActivity.getSelectedServices()) {
            if (item.getService() != null && selectedService.getService() != null && item.getService().getId() != null
                    && item.getService().getId().equalsIgnoreCase(selectedService.getService().getId())) {
                picked = item;
                break;
            }
        }
        // The list holds only the ServiceStaffDetail rows AvailableTimesPresenter returns.
        picked.setRequestedTherapist((ServiceStaffDetail) therapist);
        Intent intent = new Intent();
        intent.putExtra("appointmentService", (Parcelable) picked);
        // The result goes to whatever screen started the host activity, and finish closes the
        // whole host activity, not just this fragment.
        getActivity().setResult(1039, intent);
        getActivity().finish();
    }
}
