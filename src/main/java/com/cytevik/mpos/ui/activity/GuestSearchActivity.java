/*
 * Lets staff search guests by text, pick one, and sends the chosen guest on according to the
 * RequestAction extra passed in. Typing schedules a delayed search through the presenter for page
 * 1, and scrolling to the end of the list asks for the next page. The presenter answers through
 * the GuestListView methods, which replace or extend the adapter and update totalCount and
 * hasMorePages. The picked guest either goes back to the caller or opens a follow-up screen, and
 * onActivityResult passes those screens' results back to this screen's caller. An add button opens
 * guest creation once guest settings are available.
 */
package com.cytevik.mpos.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.GuestSettings;
import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.screens.appointmentlistnew.AppointmentListNewActivity;
import com.cytevik.mpos.screens.bookingwizard.booking.BookingBaseActivity;
import com.cytevik.mpos.screens.bookingwizard.booking.GuestSearchFragment;
import com.cytevik.mpos.screens.upsell.AddMoreActivity;
import com.cytevik.mpos.util.ApiUtils;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.PreferenceUtil;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.Constants;

import app.settings.model.AppointmentBookSettings;
import app.adapter.GuestListAdapter;
import app.form.DividerItemDecoration;
import app.form.callback.FormPreviewLauncher;
import app.form.callback.GuestListView;
import app.presenter4.ServicePresenter;
import app.session.AppSession;
import app.session.FeatureFlags;
import resources2.Localizer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Guest search screen with a paged guest list and an optional search across centers.
 */
public class GuestSearchActivity extends BaseActivity implements SearchView.OnQueryTextListener, GuestListView, GuestListAdapter.GuestClickListener, View.OnClickListener, ApiUtils.SettingsCallback, GuestSearchFragment.ProgressCallback {
    /**
     * Maps a RequestAction value to the toolbar title set in onCreate; actions not listed here
     * keep the default appointment title.
     */
    private static Map<String, Integer> titleResIds = new HashMap<String, Integer>();

    static {
        titleResIds.put("ApptPOS", R.string.new_purchase);
        titleResIds.put("GuestDetails", R.string.guests);
        titleResIds.put("recipientSelection", R.string.recipients);
    }

    private View guestSearchView;
    private ImageView addGuestButton;
    private SearchView searchView;
    private TextView toolbarTitle;
    @BindView(R.id.full_guestsearch_rl)
    RelativeLayout fullGuestsearchRl;
    @BindView(R.id.progressLayout)
    RelativeLayout circularProgressLayout;
    private String requestAction;

    private RecyclerView guestRecyclerView;

    String searchQuery;

    private LinearLayoutManager layoutManager;

    private GuestListAdapter guestAdapter;

    int pageSize = 10;
    /**
     * Pages are numbered from 1, and each request asks for pageSize guests.
     */
    private int pageNumber = 1;
    private int totalCount = 0;
    private GuestSearchFragment.ProgressCallback listener;
    private String centerId;
    private Context context;
    private SharedPreferences preferences;

    private CheckBox searchAcrossCentersCheckBox;

    private FormPreviewLauncher guestSearchPresenter;
    private boolean searchAcrossCenters = false;
    /**
     * Gate for loading the next page: it is cleared when a page request starts and set again from
     * the presenter's reply, so one burst of scrolling sends at most one request.
     */
    private boolean hasMorePages = false;

    /**
     * Each new query text cancels the pending search and waits this long again, so typing "ann"
     * within 750 ms sends one search, not three.
     */
    private long searchDelayMillis = 750;
    private Handler searchHandler = new Handler();
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // A new query always starts again at the first page.
            pageNumber = 1;
            guestSearchPresenter.startFormPreview(GuestSearchActivity.this, searchQuery, pageNumber, pageSize, searchAcrossCenters);
        }
    };

    private void setupScrollListener() {
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int itemCount = layoutManager.getItemCount();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // Fires when the last item is on screen. With 10 items, first visible position 3
                // and 7 visible, 3 + 7 >= 10, so it fires. A position of -1 means no item is laid
                // out yet. Later pages go through startFormActivity with the known totalCount,
                // while the first page uses startFormPreview.
                if (hasMorePages && (visibleItemCount + firstVisibleItem) >= itemCount && firstVisibleItem >= 0 && itemCount >= totalCount) {
                    hasMorePages = false;
                    pageNumber++;
                    guestSearchPresenter.startFormActivity(GuestSearchActivity.this, searchQuery, pageNumber, pageSize, searchAcrossCenters, totalCount);
                }
            }
        };
        guestRecyclerView.addOnScrollListener(onScrollListener);
    }

    /**
     * Handles checkbox state changes.
     */
    private void onAcrossCentersChanged(CompoundButton buttonView, boolean isChecked) {
        // This only schedules the delayed search, so searchAcrossCenters already holds isChecked
        // by the time the runnable reads it.
        onQueryTextChange(searchView.getQuery().toString()); // Force re-query with the new checkbox state
        searchAcrossCenters = isChecked;
    }

    private void showCircularProgress(boolean show) {
        circularProgressLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /*SettingsCallback for Cached settings*/
    @Override
    public void onSettingsLoaded(GuestSettings guestSettings) {
        // The guestSettings argument is not used here. The create screen reports back under
        // REQUEST_CODE_CREATE_GUEST.
        Intent intent = new Intent(this, CreateGuestActivity.class);
        intent.putExtra("RequestAction", "CreateNewGuest");
        startActivityForResult(intent, Constants.REQUEST_CODE_CREATE_GUEST);
    }

    @Override
    public void onSettingsFailed() {
        showProgress(false);
        AppUtils.showErrorToast(getApplicationContext(), Localizer.getInstance().getString(R.string.unable_to_get_guests));
    }

    /*ProgressCallback for GuestSearchFragment refresh action*/
    @Override
    public void setRefreshing(boolean refresh) {
        // listener is this activity, assigned in onCreate, so the fragment's refresh state drives
        // this screen's own showProgress.
        listener.showProgress(refresh);
    }

    @Override
    public void onGuestSelected(Guest guest) {
        AppLog.info("intentAction=" + requestAction + ", " + guest);
        // Routes the guest by requestAction; a null or unlisted action falls through to the last
        // branch, which starts a new appointment.
        if ((requestAction != null) && requestAction.equals("CreateNewInvoice")) {
            // Selling needs access; without it the guest is not passed on and a snackbar explains
            // why.
            if (AppUtils.isAccessPermitted()) {
                Intent intent = new Intent(this, AddMoreActivity.class);
                intent.putExtra("RequestAction", "CreateNewInvoice");
                intent.putExtra("guest", guest);
                startActivity(intent);
            } else {
                AppUtils.showDismissSnackbar(fullGuestsearchRl, Localizer.getInstance().getString(R.string.no_permission_to_sell_item));
            }
        } else if ((requestAction != null) && (requestAction.equals("ApptPOS"))) {
            Intent intent = new Intent(this, AppointmentListNewActivity.class);
            intent.putExtra("guest", guest);
            intent.putExtra("RequestAction", requestAction);
            // onActivityResult matches request 1017 and passes the appointment screen's 1005
            // result back to this screen's caller.
            startActivityForResult(intent, 1017);
        } else if (requestAction != null
                && requestAction.equals("recipientSelection")) {
            Intent intent = new Intent();
            intent.putExtra("guest", guest);
            // Recipient selection returns the guest to the caller instead of opening another
            // screen.
            setResult(RESULT_OK, intent);
            finish();
        } else if (requestAction != null
                && requestAction.equals("GuestDetails")) {
            Intent intent = new Intent(this, GuestDetailsActivity.class);
            intent.putExtra("RequestAction", "GuestDetails");
            // The guest is stored through BookingBaseActivity before the details screen opens;
            // only its id and gender go in the intent.
            BookingBaseActivity.setPaymentInfo(guest);
            intent.putExtra("guestId", guest.getId());
            intent.putExtra("guestGender", guest.getGender());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, AddServiceActivity.class);
            // The appointment starts as a new invoice, whose service list starts empty.
            intent.putExtra("addedServices", new Invoice());
            intent.putExtra("guest", guest);
            intent.putExtra("RequestAction", "CreateAppt");
            // A result code 1009 from this screen comes back as a 1005 result with
            // refreshAppointmentList set.
            startActivityForResult(intent, 1009);
        }
    }

    /*GuestListView for guest data*/
    @Override
    public void showGuestList(List<Guest> guestList, int totalCount, boolean hasMorePages) {
        // Adds the page to the current adapter without replacing it. A null or empty page leaves
        // totalCount and hasMorePages as they were, so once the scroll listener has cleared
        // hasMorePages, paging stops.
        if (guestList != null && !guestList.isEmpty()){
            guestAdapter.addGuests(guestList);
            this.totalCount = totalCount;
            this.hasMorePages = hasMorePages;
        }
    }

    @Override
    public void appendGuestList(List<Guest> guestList, int totalCount, boolean hasMorePages) {
        // Builds a fresh adapter so earlier results are dropped before the new list is shown; an
        // empty reply clears the current list instead.
        if (guestList != null && !guestList.isEmpty()){
            guestAdapter = new GuestListAdapter(this);
            guestRecyclerView.setAdapter(guestAdapter);
            guestAdapter.addGuests(guestList);
            this.totalCount = totalCount;
            this.hasMorePages = hasMorePages;
        } else if (guestAdapter != null) {
            guestAdapter.clearGuests();
        }
    }

    @Override
    public void hideList() {

    }

    @Override
    public void setEmptyView(boolean isVisible) {
        // A request for the empty view is shown as the circular progress overlay.
        showCircularProgress(isVisible);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes on the appointment screen's result: code 1005 is kept only when the reply asks
        // for the appointment list to refresh, otherwise the caller gets RESULT_OK with the same
        // extras.
        if (resultCode == 1005 && requestCode == 1017) {
            Intent intent = new Intent(data);
            //To check refresh appt list required on its parent
            if (intent.getBooleanExtra("refreshAppointmentList", false)) {
                setResult(1005, intent);
            } else {
                setResult(RESULT_OK, intent);
            }
            finish();
        } else if (resultCode == 1009) {
            if (data != null) {
                Intent intent = new Intent(data);
                intent.putExtra("refreshAppointmentList", true);
                setResult(1005, intent);
                finish();
            }
        } else if (requestCode == 1004) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // An AppointmentGroupId in the reply means an appointment was made, so result
                    // 1005 tells the caller to refresh its list.
                    if (data.getStringExtra("AppointmentGroupId") != null) {
                        Intent intent = new Intent(data);
                        intent.putExtra("refreshAppointmentList", true);
                        setResult(1005, intent);
                    } else {
                        setResult(RESULT_OK);
                    }
                    finish();
                }
            }
        } else {
            // In recipient selection, any RESULT_OK reply carrying a guest is returned to the
            // caller the same way as a guest picked from the list.
            if (resultCode == RESULT_OK
                    && (requestAction != null)
                    && requestAction.equals("recipientSelection")) {
                Intent intent = new Intent();
                Guest guest = data.getParcelableExtra("guest");
                intent.putExtra("guest", guest);
                setResult(RESULT_OK, intent);
                finish();
            } else if (requestCode == Constants.REQUEST_CODE_CREATE_GUEST
                    && resultCode == RESULT_OK) {
                // In the guest details flow only a success toast is shown; other flows treat the
                // new guest as if it had been picked and route it through onGuestSelected.
                if (requestAction != null
                        && requestAction.equals("GuestDetails")) {
                    showProgress(false);
                    //Display msg
                    AppUtils.showSuccessToast(getApplicationContext(), Localizer.getInstance().getString(R.string.guest_created));
                } else {
                    Guest guest = data.getParcelableExtra("guest");
                    onGuestSelected(guest);
                }
            } else {
                // Any other result only hides the progress that the add button showed.
                showProgress(false);
            }
        }
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_guest:
                showProgress(true);
                // A non-null return means the settings are at hand, so the create screen opens at
                // once with the session's guest settings; otherwise nothing more happens here and
                // the progress stays shown.
                if (ApiUtils.getCachedOrFetchSettings(this, this, accessToken, centerId) != null) {
                    onSettingsLoaded(AppSession.getInstance().getGuestSettings());
                }
                break;
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Initialization of views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_guest);
          ButterKnife.bind (this);
        listener = this;
        layoutManager = new LinearLayoutManager(this);
        // Without an access token the screen stops here: the layout is shown, but the presenter,
        // views and listeners stay unset.
        if (accessToken == null) return;
        guestSearchPresenter = new ServicePresenter(this);
        preferences = PreferenceUtil.getPreferences();
        centerId = preferences.getString("CenterId", null);
        guestSearchView = findViewById(R.id.rv_guest_search);
        addGuestButton = (ImageView) findViewById(R.id.iv_add_guest);
        toolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        String appointmentLabel = FeatureFlags.instance.getAppointmentLabel(this);
        // Default title; it is replaced below for known request actions.
        toolbarTitle.setText(String.format(Localizer.getInstance().getString(R.string.new_appt), appointmentLabel));
        requestAction = getIntent().getStringExtra("RequestAction");
        guestRecyclerView = (RecyclerView) findViewById(R.id.rv_guest_search_list);
        guestRecyclerView.setLayoutManager(layoutManager);
        setupScrollListener();
        guestRecyclerView.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(
                R.drawable.divider_item_2px)));
        searchAcrossCentersCheckBox = findViewById(R.id.cb_search_across_centers);

        searchView = ((SearchView) findViewById(R.id.sv_guest_search));

        searchView.setQueryHint(Localizer.getInstance().getString(R.string.choose_guest));
        if ((AppSession.getInstance().getStaffInfo() != null)
                && AppSession.getInstance().getStaffInfo().getLabels().getGuestLabel() != null) {
            searchView.setQueryHint(Localizer.getInstance()
                    .getFormattedString(R.string.search,
                            AppSession.getInstance().getStaffInfo().getLabels().getGuestLabel()));
        }
        searchView.setSubmitButtonEnabled(false);
        searchView.setOnQueryTextListener(this);
        addGuestButton.setOnClickListener(this);
        searchAcrossCentersCheckBox.setOnCheckedChangeListener((buttonView,  isChecked) -> onAcrossCentersChanged(buttonView, isChecked));
        findViewById(R.id.iv_toolbar_back).setOnClickListener(this);
        if (!TextUtils.isEmpty(requestAction)) {
            Integer resId = titleResIds.get(requestAction);
            if (resId != null) toolbarTitle.setText(resId);
            // In guest details mode, the staff's guest label replaces the mapped title when that
            // label is present.
            if ((requestAction.equalsIgnoreCase("GuestDetails"))
                    && (AppSession.getInstance().getStaffInfo() != null)
                    && AppSession.getInstance().getStaffInfo().getLabels().getGuestLabel() != null) {
                toolbarTitle.setText(AppSession.getInstance().getStaffInfo().getLabels().getGuestLabel());
            }
        }
        // Hidden unless the account allows cross-center search (non-zero) and the guest settings
        // either allow it or are missing.
        searchAcrossCentersCheckBox.setVisibility(View.GONE);

        if (AppSession.getInstance().getAccountInfo() != null) {
            // Check AppointmentBookSettings
            AppointmentBookSettings appointmentBookSettings = AppSession.getInstance().getAccountInfo().getAppointmentBook();

            if (appointmentBookSettings != null) {
                // A value of zero for the account setting keeps the checkbox hidden, whatever the
                // guest settings say.
                if (appointmentBookSettings.getSearchGuestsAcrossCenters() != 0) {
                    // Check GuestSettings
                    GuestSettings guestSettings = AppSession.getInstance().getGuestSettings();

                    if (guestSettings != null) {
                        if (guestSettings.isSearchGuestAcrossCenters()) {
                            searchAcrossCentersCheckBox.setVisibility(View.VISIBLE);
                            if (guestSettings.isSearchGuestAcrossCentersByDefault()) {
                                // The checked-change listener is already attached, so this also
                                // schedules a cross-center search for the current query.
                                searchAcrossCentersCheckBox.setChecked(true);
                            }
                        }
                    } else {
                        searchAcrossCentersCheckBox.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // The add button shows only for staff with some guest access.
        addGuestButton.setVisibility(RoleManager.GuestPermissions.hasAnyGuestAccess() ?
                View.VISIBLE : View.GONE);
    }

    /**
     * Lifecycle method after resuming the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending delayed search so the presenter is not called after the activity is
        // gone.
        searchHandler.removeCallbacks(searchRunnable);
        super.onDestroy();
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Queries shorter than three characters clear the visible list at once, but a search is
        // still scheduled for them; a null query skips the clear.
        if (query != null && query.length() < 3) {
            if (guestAdapter != null) {
                guestAdapter.clearGuests();
            }
        }
        searchQuery = query;
        // Cancelling first keeps only one search pending, for the latest text.
        searchHandler.removeCallbacks(searchRunnable);
        searchHandler.postDelayed(searchRunnable, searchDelayMillis);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting takes the same delayed path as typing rather than searching at once.
        searchQuery = query;
        searchHandler.removeCallbacks(searchRunnable);
        searchHandler.postDelayed(searchRunnable, searchDelayMillis);
        return true;
    }
}
