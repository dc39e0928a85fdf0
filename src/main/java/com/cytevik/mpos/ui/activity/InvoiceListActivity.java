/*
 * Shows the sales invoices of one day for the stored center. The user can pick another day from a
 * calendar, search, pull to refresh, and open an invoice in the receipt screen or the invoice
 * editor. onCreate reads CenterId and timeZone from preferences, then onDateChanged asks
 * InvoicePresenter3 to load the chosen day. The presenter answers through the CenterView
 * callbacks, which swap adapters between the day list and the search-results list and stop the
 * refresh spinner. onActivityResult passes child results back to the caller and finishes, or
 * updates cached invoice statuses; ids it collects are returned on back.
 */
package com.cytevik.mpos.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.InvoiceSummaryAdapter;
import app.analytics.Analytics;
import butterknife.BindView;
import butterknife.ButterKnife;
import app.reports.callback.CenterView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.ServiceError;
import com.cytevik.mpos.model.Sale;
import com.cytevik.mpos.model.v2invoices.GroupInvoiceResult;
import com.cytevik.mpos.screens.invoice.InvoiceNewActivity;
import com.cytevik.mpos.screens.pos.PosActivity;
import com.cytevik.mpos.screens.receipt.ReceiptActivity;
import com.cytevik.mpos.ui.custom.materialcalendarview.CalendarDay;
import com.cytevik.mpos.ui.custom.materialcalendarview.MaterialCalendarView;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.PreferenceUtils;
import com.cytevik.mpos.util.RoleManager;

import app.form.DividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.presenter3.InvoicePresenter3;
import resources2.Localizer;
import app.session.AppSession;

public class InvoiceListActivity extends BaseActivity implements SearchView.OnQueryTextListener, CenterView, InvoiceSummaryAdapter.InvoiceActionListener, View.OnClickListener{

    /**
     * Created in onCreate only when an access token exists, and every load, search and fetch goes
     * through it.
     */
    private InvoicePresenter3 presenter;

    private MaterialCalendarView calendarView;
    private RecyclerView invoicesList;
    private RecyclerView searchResultsList;
    private View noInvoicesView;
    private SearchView searchView;
    private TextView toolbarTitle;
    private InvoiceSummaryAdapter adapter;
    /**
     * Backs the day list and `adapter`: showCenterList replaces it, showCenterItem appends to it,
     * onActivityResult updates statuses in it; it stays null until the first load or added item.
     */
    private List<Sale> invoices;
    /**
     * Latest search list; its adapter is created locally in showCenters, so `adapter` always
     * belongs to the day list.
     */
    private List<Sale> searchResults;
    /**
     * Day on screen, set only by onDateChanged and reused by refresh, onResume, both search calls
     * and the day filter in showCenterItem.
     */
    private Date selectedDate;
    private String timeZone, centerId;
    /**
     * Lets onResume reload only after a real pause, since onCreate has already loaded the first
     * time.
     */
    private Boolean wasPaused = Boolean.FALSE;

    /**
     * Created on first use when request 1009 returns 1005; onBackPressed hands the ids back to the
     * caller as "invoiceList".
     */
    private ArrayList<String> selectedInvoiceIds;

    /**
     * Filled by ButterKnife.bind in onCreate through InvoiceListActivity_ViewBinding, as is
     * refreshLyt below.
     */
    @BindView(R.id.iv_pos_add)
    ImageView ivAddInvoice;

    @BindView(R.id.refreshLyt)
    SwipeRefreshLayout refreshLyt;

    /**
     * Positive-button handler for the gift card dialog that does nothing, because the AlertDialog
     * dismisses itself on a button press.
     */
    private static void noOpDialogClick(DialogInterface dialog, int which) {
    }

    /**
     * Runs for every date-change event from the calendar, reloads that day and then logs the
     * analytics event.
     */
    private void onCalendarDateSelected(final MaterialCalendarView widget, final CalendarDay calendarDay, final boolean selected) {
        final Date apptDate = calendarDay.getDate();
        onDateChanged(apptDate);
        Analytics.getInstance().trackEvent("pos-select-date");
    }

    /**
     * The calendar is closed first so it is not still open on return; guest search always gets
     * today's date and the "CreateNewInvoice" action.
     */
    private void openGuestSearch() {
        if(calendarView.getVisibility()==View.VISIBLE)
            calendarView.setVisibility(View.GONE);

        Intent guestSearchIntent = new Intent(this,
                GuestSearchActivity.class);
        guestSearchIntent.putExtra("AppointmentDate", DateUtils.getNow());
        guestSearchIntent.putExtra("RequestAction", "CreateNewInvoice");
        startActivity(guestSearchIntent);
    }

    /**
     * The one reload path, used by onCreate with today, calendar taps, swipe refresh and onResume;
     * it always closes the calendar after starting a load.
     */
    private void onDateChanged(final Date apptDate){
        selectedDate = apptDate;

        calendarView.setDateSelected(apptDate, true);

        // Without this permission nothing loads, so showCenterList never runs and the spinner has
        // to be stopped here.
        if(RoleManager.AppointmentPermissions.isAppointment0Active()) {
            presenter.loadInvoicesByDate(getApplicationContext(), accessToken, centerId, timeZone, selectedDate);
        } else {
            // No load runs, so no callback will end a swipe refresh.
            refreshLyt.setRefreshing(false);
        }
        calendarView.setVisibility(View.GONE);
    }

    /**
     * Shows a toast only when both permission checks fail. Status 4 opens the receipt screen
     * directly; any other status goes through presenter.fetchInvoice with false as the last
     * argument, while addMoreItems passes true.
     */
    @Override
    public void openInvoice(String invoiceId, int status) {

        if(calendarView.getVisibility()==View.VISIBLE)
            calendarView.setVisibility(View.GONE);

        if(!RoleManager.AppointmentPermissions.hasAnyAppointmentAccess() && !RoleManager.AppointmentPermissions.isAppointment10Enabled()) {
            CommonUtils.showErrorToast(InvoiceListActivity.this, Localizer.getInstance().getString(R.string.permission_to_open));
        } else {
            if (status == 4) {
                Intent intent = new Intent(this, (status == 4) ? ReceiptActivity.class : InvoiceNewActivity.class);
                intent.putExtra("InvoiceId", invoiceId);
                startActivity(intent);

                Analytics.getInstance().trackEvent("pos-open-invoices");
            } else {
                presenter.fetchInvoice(this, accessToken, invoiceId, status, false);
            }
        }
    }

    @Override
    public void showCentersEmpty() {

    }

    /**
     * Handles search results. A null list is ignored and the current view stays as it is; an empty
     * list shows the no-invoices view over the emptied results list. The refresh spinner is not
     * touched here.
     */
    @Override
    public void showCenters(List<Sale> centers) {
        if(centers != null) {//This list is returned from searchResults
            searchResults = centers;

            InvoiceSummaryAdapter adapter = new InvoiceSummaryAdapter(this, centers);
            searchResultsList.setAdapter(adapter);

            invoicesList.setVisibility(View.GONE);
            searchResultsList.setVisibility(View.VISIBLE);
            if(centers.size() == 0) {
                noInvoicesView.setVisibility(View.VISIBLE);
            } else {
                noInvoicesView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fetches with status 0 and the last flag true, unlike openInvoice, which passes the real
     * status and false.
     */
    @Override
    public void addMoreItems(String invoiceId) {
        if(calendarView.getVisibility()==View.VISIBLE)
            calendarView.setVisibility(View.GONE);

        presenter.fetchInvoice(this, accessToken, invoiceId, 0,  true);
    }

    /**
     * Handles a day load and replaces both `invoices` and `adapter`; the spinner is stopped even
     * when the list is null, so a refresh never hangs on a null answer.
     */
    @Override
    public void showCenterList(List<Sale> centers) {
        if(centers != null) {
            invoices = centers;

            adapter = new InvoiceSummaryAdapter(this, centers);
            invoicesList.setAdapter(adapter);
            invoicesList.setVisibility(View.VISIBLE);
            searchResultsList.setVisibility(View.GONE);
            if(centers.size() == 0) {
                noInvoicesView.setVisibility(View.VISIBLE);
            } else {
                noInvoicesView.setVisibility(View.GONE);
            }
        }

        refreshLyt.setRefreshing(false);
    }

    /**
     * Opens the invoice directly, without the external gift card check in showCenterInvoice.
     */
    @Override
    public void showCenterStatus(String invoiceId, int status, boolean isLegacy) {

        openInvoice2(invoiceId, status);
    }

    @Override
    public void showCenterInvoice(GroupInvoiceResult invoiceResult, String invoiceId, int status, boolean isLegacy) {


        // When payment is required and the appointment has external gift cards, a dialog that
        // cannot be cancelled shows the error and nothing opens.
        if(AppSession.getInstance().requiresPayment()
            && invoiceResult.getAppointmentDetails()!=null
            && !invoiceResult.getAppointmentDetails().getExternalGiftCards().isEmpty()
                ) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.external_gift_card_error)
                    .setCancelable(false)
                    .setPositiveButton(R.string.OK, (dialog, id) -> InvoiceListActivity.noOpDialogClick(dialog, id));

            final AlertDialog alert = builder.create();
            alert.show();
            return;
        }

        // Legacy invoices go to PosActivity's legacy route; all others go to openInvoice2 with the
        // same status.
        if(isLegacy) {
            PosActivity.openLegacyTriplePlain(this, invoiceId, null);
        } else  {
            openInvoice2(invoiceId, status);
        }

    }

    @Override
    public void showCenterBooking(ServiceError serviceError) {

    }

    /**
     * Error callback; it only stops the spinner so a failed refresh does not keep spinning.
     */
    @Override
    public void showCenterDetail(ServiceError serviceError) {
        refreshLyt.setRefreshing(false);
    }

    @Override
    public void showCenterLoading() {

    }

    /**
     * Chooses the screen from the status alone: 4 gives ReceiptActivity, any other value (for
     * example 0 from addMoreItems) gives InvoiceNewActivity, which gets the id as "InvoiceId".
     */
    void openInvoice2(String invoiceId, int status) {
        Intent intent = new Intent(this, (status == 4) ? ReceiptActivity.class : InvoiceNewActivity.class);
        intent.putExtra("InvoiceId", invoiceId);
        startActivity(intent);

        Analytics.getInstance().trackEvent("pos-open-invoices");
    }

    @Override
    public void showCenterItem(Sale invoice) {//Adds a new invoice to the list if it belongs to the selected date

        // Only the calendar day is compared, both sides formatted as "MM-dd-yyyy". A sale late in
        // the evening of the selected day matches; one on the next day returns early and is not
        // added.
        String fDate = CommonUtils.formatDate(CommonUtils.parseMinuteDateTime(invoice.getSaleDate()), "MM-dd-yyyy");
        String calendarDate = new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH).format(selectedDate);
        if(!fDate.equals(calendarDate)) return;

        // An item can arrive before any load has filled the list, so the list and adapter are
        // created here and the day list is shown.
        if(invoices == null) {
            invoices = new ArrayList<>(1);

            adapter = new InvoiceSummaryAdapter(this, invoices);
            invoicesList.setAdapter(adapter);
            invoicesList.setVisibility(View.VISIBLE);
            searchResultsList.setVisibility(View.GONE);
        }

        invoices.add(invoice);
        // Index is the new last position: a list of 3 grows to 4 and position 3 is announced.
        adapter.notifyItemInserted(invoices.size() - 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The order of checks matters: a 1009 result is caught by the second branch whatever the
        // request code, so the request-code branches below only see other result codes.
        super.onActivityResult(requestCode, resultCode, data);

        AppLog.info("requestCode=" + requestCode);

        // Passes a 1005 result from request 1017 on to the caller. The returned data goes back
        // only when refreshAppointmentList is set; otherwise the result is RESULT_OK.
        if ((resultCode == 1005) && (requestCode == 1017)) {
            Intent rvIntent = new Intent(data);
            boolean refreshAppointmentList = rvIntent.getBooleanExtra("refreshAppointmentList", false);

            if(refreshAppointmentList) {
                setResult(1005, rvIntent);
            } else {
                setResult(RESULT_OK);
            }

            finish();
        } else if(resultCode == 1009) {
            if (data == null) return;
            Intent rvIntent = new Intent(data);
            rvIntent.putExtra("refreshAppointmentList", true);
            setResult(1005, rvIntent);

            finish();
        } else if(requestCode == 1004) {
            // Acts only on RESULT_OK with data; whether AppointmentGroupId is present decides if
            // the caller is told to refresh its appointments.
            if (resultCode == RESULT_OK && data != null) {
                String retVal = data.getStringExtra("AppointmentGroupId");
                if (retVal != null) {
                    Intent rvIntent = new Intent(data);
                    rvIntent.putExtra("refreshAppointmentList", true);
                    setResult(1005, rvIntent);
                } else {
                    setResult(RESULT_OK);
                }

                finish();
            }
        } else if(requestCode == 1029 && resultCode == RESULT_OK) {
            String invoiceId = data.getStringExtra("InvoiceId");

            boolean isAppointmentClosed = data.getBooleanExtra("is_appointment_closed", false);
            // A closed appointment sets the matching invoice to status 4 in both cached lists, so
            // opening it again goes straight to the receipt screen.
            if(isAppointmentClosed && invoiceId != null) {
                if (invoices != null) {
                    for (int i = 0; i < invoices.size(); i++) {
                        // Stops at the first matching id; any later duplicate keeps its old
                        // status.
                        if (invoiceId.equals(invoices.get(i).getInvoiceId())) {
                            invoices.get(i).setStatus(4);
                            break;
                        }
                    }
                }

                if (searchResults != null) {
                    for (int i = 0; i < searchResults.size(); i++) {
                        if (invoiceId.equals(searchResults.get(i).getInvoiceId())) {
                            searchResults.get(i).setStatus(4);
                            break;
                        }
                    }
                }
            }
        } else if(requestCode == 1009) {
            // The detail reload runs for any result code, but only a 1005 result records the id
            // for return on back.
            if (data != null && RoleManager.AppointmentPermissions.isAppointment0Active()) {
                String invoiceId = data.getStringExtra("AppointmentInvoiceId");
                presenter.loadInvoiceDetail(getApplicationContext(), accessToken, invoiceId);
                if(resultCode == 1005) {
                    if (selectedInvoiceIds == null) selectedInvoiceIds = new ArrayList<>(5);
                    selectedInvoiceIds.add(invoiceId);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open calendar. Next, collected ids are returned with RESULT_OK.
        // Only after both does the default back run.
        if(calendarView.getVisibility()==View.VISIBLE)
            calendarView.setVisibility(View.GONE);
        else if(selectedInvoiceIds != null && selectedInvoiceIds.size() > 0) {
            Intent resIntent = new Intent();
            resIntent.putStringArrayListExtra("invoiceList", selectedInvoiceIds);
            setResult(RESULT_OK, resIntent);
            finish();
        } else
            super.onBackPressed();
    }

    @Override
    public void onClick(View view) {//To modify UI when view clicked - Calendar and Add items
        AppLog.info("" + getResources().getResourceEntryName(view.getId()));
        int id = view.getId(); // Get Id of view clicked

        if (id == R.id.iv_pos_add) {
            // The add button opens guest search only when canBookNow() returns false; otherwise
            // the tap does nothing.
            if(!AppSession.getInstance().canBookNow()){
                openGuestSearch();
            }
        }else if (id == R.id.iv_toolbar_menu_calendar) {
            // The calendar icon toggles the calendar; the toolbar back arrow goes through the same
            // onBackPressed as the system key.
            if(calendarView.getVisibility()==View.VISIBLE)
                calendarView.setVisibility(View.GONE);
            else
                calendarView.setVisibility(View.VISIBLE);
        } else if (id == R.id.iv_toolbar_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_invoice_list);
        // Bind views with ButterKnife
        ButterKnife.bind(this);
        // Without a token only the layout and bindings exist; presenter, views and listeners stay
        // unset for the rest of the activity's life.
        if(accessToken == null) return;

        presenter = new InvoicePresenter3(this);

        toolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        toolbarTitle.setText(Localizer.getInstance().getString(R.string.title_invoice_list));
        calendarView = (MaterialCalendarView) findViewById(R.id.cv_month_view_calendar);
        noInvoicesView = findViewById(R.id.tv_no_invoices);

        searchResultsList = (RecyclerView) findViewById(R.id.rv_invoices_search_results);
        invoicesList = (RecyclerView) findViewById(R.id.rv_invoices);

        searchResultsList.setLayoutManager(new LinearLayoutManager(this));
        invoicesList.setLayoutManager(new LinearLayoutManager(this));

        searchResultsList.setHasFixedSize(true);
        invoicesList.setHasFixedSize(true);

        // Each list gets its own DividerItemDecoration built from the same 2px divider drawable.
        Drawable drwr = getResources().getDrawable(R.drawable.divider_item_2px);
        searchResultsList.addItemDecoration(new DividerItemDecoration(drwr));
        DividerItemDecoration decoration = new DividerItemDecoration(getResources().getDrawable(R.drawable.divider_item_2px));
        invoicesList.addItemDecoration(decoration);

        searchView = (SearchView) findViewById(R.id.sv_invoice_search);
        searchView.setQueryHint(Localizer.getInstance().getString(R.string.search_invoices));
        searchView.setSubmitButtonEnabled(true);
        searchView.setOnQueryTextListener(this);
        searchView.setIconified(false);

        findViewById(R.id.iv_toolbar_back).setOnClickListener(this);
        ivAddInvoice.setOnClickListener(this);

        // Either value is null when never stored and is passed as is to every presenter load and
        // search.
        SharedPreferences myPref = PreferenceUtils.getPreferences();
        centerId = myPref.getString("CenterId",null);
        timeZone = myPref.getString("timeZone",null);

        searchView.clearFocus();

        calendarView.setOnDateChangedListener((widget, date, selected) -> onCalendarDateSelected(widget, date, selected));

        calendarView.setFirstDayOfWeek(Calendar.MONDAY);
        //Checks permissions for the calendar menu and the search view
        if(RoleManager.AppointmentPermissions.isAppointment0Active()){
            findViewById(R.id.iv_toolbar_menu_calendar).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_toolbar_menu_calendar).setOnClickListener(this);
        }
        else {
            findViewById(R.id.iv_toolbar_menu_calendar).setVisibility(View.INVISIBLE);
            searchView.setVisibility(View.INVISIBLE);

            noInvoicesView.setVisibility(View.VISIBLE);
        }
        //Loads the invoices of today
        onDateChanged(DateUtils.getNow());
        //Recycler view refresh
        refreshLyt.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onDateChanged(selectedDate);
            }
        });
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Marks that the activity left the screen, for example while an opened invoice or guest
        // search was on top.
        wasPaused = Boolean.TRUE;
    }

    @Override
    public boolean onQueryTextChange(String newText) {


        // Typing searches only past 3 non-space characters: "ab12" searches, "abc" returns false
        // and does nothing. Clearing the box switches back to the day list. A submit, below,
        // searches any non-empty query.
        if(newText.trim().length() > 3){
            presenter.searchInvoices(this, accessToken, centerId, timeZone, newText.trim(), selectedDate);
            return true;}
        else if(newText.trim().length() == 0){
            searchResultsList.setVisibility(View.GONE);
            invoicesList.setVisibility(View.VISIBLE);
            // With `invoices` still null the empty view is hidden rather than shown.
            if(invoices != null && invoices.size() == 0) {
                noInvoicesView.setVisibility(View.VISIBLE);
            } else {
                noInvoicesView.setVisibility(View.GONE);
            }
            return true;
        }
        return false;

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if(query.trim().length() > 0){
            presenter.searchInvoices(this, accessToken, centerId, timeZone, query.trim(), selectedDate);
            return true;
        }
        return false;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the selected day after any pause so changes made on screens opened from here
        // show up; the flag is then reset.
        if(wasPaused){
            onDateChanged(selectedDate);
        }
        wasPaused = Boolean.FALSE;
    }


}
