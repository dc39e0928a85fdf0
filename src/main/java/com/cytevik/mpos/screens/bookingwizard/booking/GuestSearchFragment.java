/*
 * Lets staff search guests page by page, pick one, or create a new one, and then either moves the
 * booking on to TimeSlotBookingActivity or returns to the caller. Query changes are debounced
 * through a Handler into searchRunnable, which asks the ServicePresenter for page one; the
 * presenter is built with this fragment as its GuestListView. appendGuestList replaces the adapter
 * with the rows it receives, while showGuestList adds rows to the current adapter. The scroll
 * listener requests later pages using totalCount and hasMorePages from the last non-empty result.
 * The host activity must implement the guest selection, header and progress callbacks, and the
 * fragment must be built through newInstance so that its arguments exist.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.GuestSettings;
import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.model.v2invoices.ServiceStaffDetail;
import com.cytevik.mpos.screens.bookingwizard.adapter.GuestSearchAdapter;
import com.cytevik.mpos.ui.activity.CreateGuestActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.ApiUtils;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.BaseFragment;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.PreferenceUtils;
import com.cytevik.mpos.util.Constants;

import app.form.callback.FormPreviewLauncher;
import app.form.callback.GuestListView;
import resources2.Localizer;
import app.presenter4.ServicePresenter;
import app.session.AppSession;
import app.settings.model.AppointmentBookSettings;

import java.util.List;

@Instrumented
public class GuestSearchFragment extends BaseFragment implements GuestListView, GuestSearchAdapter.OnGuestSelectedListener, SearchView.OnQueryTextListener, View.OnClickListener, ApiUtils.SettingsCallback, CompoundButton.OnCheckedChangeListener {

    /**
     * Implemented by the host activity, which onAttach casts to it; the fragment calls it with
     * true before loading settings and with false once a result or failure arrives.
     */
    public interface ProgressCallback {
        void showProgress(boolean e);
    }

    /**
     * Set in the instance initializer near the end of the class, so it already exists before any
     * listener can post to it.
     */
    private Handler handler;
    /**
     * Debounce delay: each keystroke cancels the pending search and reposts it, so three letters
     * typed 200 ms apart run one search only, 750 ms after the last letter.
     */
    private long searchDelayMillis = 750;
    /**
     * Total reported with the last non-empty result; the scroll listener compares it with the
     * adapter's item count.
     */
    private int totalCount = 0;
    /**
     * True while another page may be requested; it is cleared as soon as a page request is sent,
     * so repeated scroll events send no duplicates, and only a non-empty result sets it again.
     */
    private boolean hasMorePages = false;
    /**
     * Refreshed from the checkbox on every search run; the guest-settings value read in
     * onCreateView is only the starting value.
     */
    private boolean searchAcrossCenters;

    @BindView(R.id.searchView) SearchView searchView;
    @BindView(R.id.serachguest_searchview_lyt) LinearLayout serachguestSearchviewLyt;
    @BindView(R.id.searchguest_recyclerView) RecyclerView guestSearchRecyclerView;
    @BindView(R.id.progressbar) ProgressBar progressbar;
    @BindView(R.id.progressLayout) RelativeLayout progressLayout;
    @BindView(R.id.guest_search_addguest_iv) ImageView guestSearchAddguestIv;
    @BindView(R.id.guest_search_notfound_text) TextView guestSearchNotfoundText;
    @BindView(R.id.all_preogressbar_text) CustomTextView allPreogressbarText;
    @BindView(R.id.cb_search_across_centers) CheckBox cbSearchAcrossCenters;

    private GuestSearchAdapter adapter;
    private LinearLayoutManager layoutManager;

    private ProgressCallback progressCallback;
    private FormPreviewLauncher presenter;

    Unbinder binding;

    private GuestSearchAdapter.OnGuestSelectedListener guestSelectionListener;
    private HeaderListener parentListener;

    /**
     * Each request asks for this many rows; page is 1-based, reset to 1 by every new search and
     * advanced by one per scroll-triggered request.
     */
    int pageSize = 10;
    private int page = 1;
    private Context context;
    /**
     * Last query text, shared by the debounced first-page search and the scroll-triggered page
     * requests, so later pages use the same query.
     */
    String searchQuery;

    /**
     * Stores the modify flag under the key that onCreateView reads back without a null check on
     * the arguments. In modify mode, choosing a guest returns to the caller instead of opening the
     * booking screen.
     */
    public static GuestSearchFragment newInstance(boolean isGuestModify) {
        Bundle args = new Bundle();
        GuestSearchFragment fragment = new GuestSearchFragment();
        args.putBoolean("is guest modify",isGuestModify);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Each cast throws ClassCastException unless the host implements all three interfaces;
        // NewAppointmentBookSearchActivity does.
        guestSelectionListener = (GuestSearchAdapter.OnGuestSelectedListener) context;
        parentListener = (HeaderListener)context;
        progressCallback = (ProgressCallback) context;
    }

    private SharedPreferences prefs;
    private String userId;
    private String centerId;
    private boolean showGuestNotes = true;
    private boolean isGuestModify;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = PreferenceUtils.getPreferences();
        // userId holds the session access token, which is later passed to guest loading and to the
        // settings fetch.
        userId = AppSession.getInstance().getAccessToken();
        // The center id is null when preferences never stored one; it is copied into the session
        // before the presenter is created.
        centerId = prefs.getString("CenterId", null);

        AppSession.getInstance().setCenterId(centerId);
        presenter = new ServicePresenter(this);
        // In edit mode the current employee is stored as the booking's staff detail before any
        // guest is chosen.
        if (BookingBaseActivity.isEditMode())
            saveGuestInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragment_guest_search, container, false);
        binding = ButterKnife.bind(this, myView);
        layoutManager = new LinearLayoutManager(getActivity());
        guestSearchRecyclerView.setLayoutManager(layoutManager);
        parentListener.setToolbarTitle("Select a Guest");
        // The generic title is replaced by one built from the center's guest label when that label
        // is available.
        if(AppSession.getInstance().getStaffInfo()!=null && AppSession.getInstance().getStaffInfo().getLabels().getGuestLabel()!=null){
            parentListener.setToolbarTitle(Localizer.getInstance().getFormattedString(R.string.select_a, AppSession.getInstance().getStaffInfo().getLabels().getGuestLabel()));
            searchView.setQueryHint(Localizer.getInstance().getFormattedString(R.string.search, AppSession.getInstance().getStaffInfo().getLabels().getGuestLabel()));
        }
        Bundle bundle = new Bundle();
        bundle = getArguments();
        isGuestModify =bundle.getBoolean("is guest modify");
        setupListeners();
        // Without guest settings the flag stays false until the first search reads the checkbox.
        if (AppSession.getInstance().getGuestSettings() != null) {
            searchAcrossCenters = AppSession.getInstance().getGuestSettings().isSearchGuestAcrossCenters();
        }
        setupViews();
        return myView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    private void setupViews() {
        RecyclerView.OnScrollListener scrollListener =  new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example: with hasMorePages true, 6 visible rows starting at position 4 reach the
                // end of a 10-row list (6 + 4 >= 10). The request is then sent only if a row is
                // visible (position not -1) and those 10 rows are at least the last reported
                // totalCount.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // Load the next page once the end of the list is reached
                if (hasMorePages && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {

                    if (firstVisibleItemPosition >= 0 && totalItemCount >= totalCount) {

                            // Cleared before the request and the page advanced, so page 2 follows
                            // page 1 and further scrolling does nothing until a non-empty result
                            // sets hasMorePages again.
                            hasMorePages = false;
                            page++;
                      presenter.startFormActivity(context, searchQuery, page, pageSize, searchAcrossCenters,totalCount);

                    }
                }
            }
        };

        guestSearchRecyclerView.addOnScrollListener(scrollListener);
        // The add-guest icon shows only when the role may view guests.
        guestSearchAddguestIv.setVisibility(RoleManager.GuestPermissions.canViewGuests() ? View.VISIBLE : View.GONE);
        // The listener is attached before the visibility logic below, so a default
        // setChecked(true) fires onCheckedChanged and posts a debounced search with the current
        // query.
        cbSearchAcrossCenters.setOnCheckedChangeListener(this);
        // Hidden by default. It is shown only when the account setting is nonzero and either the
        // guest settings enable cross-center search or there are none.
        cbSearchAcrossCenters.setVisibility(View.GONE);

        if (AppSession.getInstance().getAccountInfo() != null) {
            AppointmentBookSettings accountSettings = AppSession.getInstance().getAccountInfo().getAppointmentBook();
            if (accountSettings != null && accountSettings.getSearchGuestsAcrossCenters().intValue() != 0) {
                GuestSettings venueSettings = AppSession.getInstance().getGuestSettings();
                if (venueSettings != null) {
                    if (venueSettings.isSearchGuestAcrossCenters()) {
                        cbSearchAcrossCenters.setVisibility(View.VISIBLE);
                        if (venueSettings.isSearchGuestAcrossCentersByDefault()) {
                            cbSearchAcrossCenters.setChecked(true);
                        }
                    }
                } else {
                    cbSearchAcrossCenters.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void setupListeners() {
        searchView.setOnQueryTextListener(this);
        guestSearchAddguestIv.setOnClickListener(this);
    }

    /**
     * Hides the host progress and shows the not-found text only when an adapter exists and is
     * empty; before the first non-empty result there is no adapter, so the text stays hidden.
     */
    private void updateEmptyState() {
        if (isAdded()) {
            progressCallback.showProgress(false);
            if (this.adapter != null && this.adapter.isEmpty())
                guestSearchNotfoundText.setVisibility(View.VISIBLE);
            else {
                guestSearchNotfoundText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        progressCallback.showProgress(refreshing);
    }

    @Override
    public void setEmptyView(boolean isLoading) {
        setProgressVisible(isLoading);
    }

    @Override
    public void showGuestList(List<Guest> guests, int totalCount, boolean hasMorePages) {
        if (guests != null && !guests.isEmpty()) {
            adapter.addGuests(guests);
            this.totalCount = totalCount;
            this.hasMorePages = hasMorePages;
        }
    }

    @Override
    public void appendGuestList(List<Guest> guests, int totalCounts, boolean hasMore) {
        if (!isAdded()) {
            AppLog.info("fragment is null");
            return;
        }
        if (guests!=null && !guests.isEmpty()) {
            adapter = new GuestSearchAdapter(this);
            guestSearchRecyclerView.setAdapter(adapter);
            adapter.addGuests(guests);
            this.totalCount = totalCounts;
            this.hasMorePages = hasMore;
        } else if (adapter != null) {
            adapter.clear();
        }
    }

    @Override
    public void showEmpty() {
        updateEmptyState();
    }

    @Override
    public void hideList() {
    }

    @Override
    public void onGuestSelected(Guest guest) {
        guestSelectionListener.onGuestSelected(guest);
        BookingBaseActivity.setPaymentInfo(guest);
        AppUtils.loadGuestDetails(guest, getActivity(), userId, true);

        showGuestNotes = !isGuestModify;
        if (isGuestModify) {
            Intent intent = new Intent(getActivity(), TimeSlotBookingActivity.class);
            getActivity().setResult(1038, intent);
            getActivity().finish();
        } else {
            Intent intent = new Intent(getActivity(), TimeSlotBookingActivity.class);
            intent.putExtra("showGuestNotes", true);
            startActivity(intent);
            if(getActivity() != null){
                getActivity().finish();
            }
        }
    }

    private void setProgressVisible(boolean e) {
        if (isAdded()) {
            progressLayout.setVisibility(e ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public void onSettingsLoaded(GuestSettings guestSettings) {
        if (!isAdded()) {
            AppLog.info("fragment is null");
            return;
        }
        Intent intent = new Intent(context, CreateGuestActivity.class);
        intent.putExtra("RequestAction", "GuestDetails");
        intent.putExtra("status_bar", true);
        progressCallback.showProgress(false);
        startActivityForResult(intent, Constants.REQUEST_CODE_CREATE_GUEST);
    }

    @Override
    public void onSettingsFailed() {
        progressCallback.showProgress(false);
        AppUtils.showErrorToast(getContext(), Localizer.getInstance().getString(R.string.unable_to_get_guests));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful create-guest result continues. A missing or unreadable guest extra is
        // logged by the catch block, and the flow still moves on to TimeSlotBookingActivity
        // without payment info from it.
        if (requestCode == Constants.REQUEST_CODE_CREATE_GUEST) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Guest guest = data.getParcelableExtra("guest");
                    BookingBaseActivity.setPaymentInfo(guest);
                } catch (Exception e) {
                    AppLog.error("Guest search: onActivityResult: guest parsing error" + e.getMessage());
                    e.printStackTrace();
                }
                Intent intent = new Intent(getActivity(), TimeSlotBookingActivity.class);
                intent.putExtra("showGuestNotes", true);
                startActivity(intent);
                if(getActivity() != null){
                    getActivity().finish();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.guest_search_addguest_iv) {
            // Progress is hidden again in onSettingsLoaded or onSettingsFailed.
            progressCallback.showProgress(true);
            // A non-null return continues at once with the session guest settings. Otherwise the flow
            // continues in onSettingsLoaded or onSettingsFailed.
            if (ApiUtils.getCachedOrFetchSettings(getContext(), this, userId, centerId) != null) {
                onSettingsLoaded(AppSession.getInstance().getGuestSettings());
            }
        }
    }

    private void saveGuestInfo() {
        // Copies the employee into a ServiceStaffDetail by a Gson round trip: fields whose JSON
        // names match carry over and the others keep their defaults; the display name is then
        // built from the first and last name.
        StringBuilder builder = new StringBuilder();
        Employee employee = AppSession.getInstance().getEmployee();
        if (employee != null) {
            String jsonString = new Gson().toJson(employee);
            builder.append(jsonString);
            String bundleValue = builder.toString();
            ServiceStaffDetail sa = new Gson().fromJson(bundleValue, ServiceStaffDetail.class);
            sa.setDisplayName(AppUtils.joinNameParts(sa.getFirstName(), sa.getLastName()));
            BookingBaseActivity.setPriceInfo(sa);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        try {
            searchQuery = query;
            handler.removeCallbacks(searchRunnable);
            handler.postDelayed(searchRunnable, searchDelayMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {

        // Queries shorter than three characters clear the current rows at once, but a debounced
        // search is still posted for them as for any other text; a null query skips only the
        // clearing.
        if (query!=null) {
            if ( query.length() < 3) {
                if (adapter != null) {
                    adapter.clear();
                }
            }
        }

        searchQuery = query;
        handler.removeCallbacks(searchRunnable);
        handler.postDelayed(searchRunnable, searchDelayMillis);
        return true;
    }

    // Debounced search, restarting from the first page
    private Runnable searchRunnable = new Runnable() {
        public void run() {
           page=1;
            // Read on every run; after onDestroyView the binding has set the checkbox to null, so
            // a search still pending then runs without cross-center search.
            searchAcrossCenters = cbSearchAcrossCenters != null && cbSearchAcrossCenters.isChecked();
           presenter.startFormPreview(context, searchQuery, page,pageSize,searchAcrossCenters);                   }
    };

    {
        // Instance initializer: new Handler() binds to the Looper of the thread constructing the
        // fragment, so searchRunnable later runs on that thread.
        handler = new Handler();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            onQueryTextChange(searchView.getQuery().toString());
    }
}
