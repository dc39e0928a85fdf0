/*
 * Shows an employee's commission earnings for a chosen pay period. There is a header with the
 * period name and dates, a bottom sheet for choosing the period, a total, and a list grouped by
 * day. loadData either replays cached JSON from preferences or asks the presenter to load data.
 * That choice depends on whether the host's date is today and whether the last sync was under 4
 * hours ago. Pay periods arrive in onPayPeriodsLoaded, which builds the sheet and loads the first
 * period with request id 108, or 109 for the second. onCommissionsLoaded caches network results by
 * request id, then sorts and groups the invoices into the adapter. The host activity must
 * implement both DateProvider and DashboardListener.
 */
package com.cytevik.mpos.screens.reports.commissions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cytevik.mpos.R;
import com.cytevik.mpos.screens.reports.DashboardInvoicesActivity;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.PreferenceUtil;

import sales.model.CommissionItem;
import sales.model.CommissionResponse;
import sales.model.EmployeeCommission;
import sales.model.PayPeriodInfo;
import sales.model.PayPeriodResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import app.addons2.Reloadable;
import app.analytics.Analytics;
import app.session.AppSession;

import resources2.Localizer;

import dashboard.BaseFragment;
import dashboard.DashboardListener;

import contract.CommissionsPresenter;
import contract.CommissionsView;

@Instrumented
public class CommissionsDashboardFragment extends BaseFragment implements CommissionsView,
        CommissionsAdapter.OnDetailsClickListener, Reloadable
{


    @BindView(R.id.tv_pay_period_name)
    TextView tvPayPeriod;
    @BindView(R.id.tv_pay_period_date_range)
    TextView tvPayPeriodDateRange;
    @BindView(R.id.rv_commissions_pay_period)
    RecyclerView rvCommissions;
    @BindView(R.id.tv_total_commissions)
    TextView tvTotalCommissions;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_payroll_not_run_text)
    TextView tvPayrollNotRun;
    /**
     * True only when loadData chose the cached path. Swipe refresh and the network path reset it
     * to false. It decides whether sheet clicks read preferences or call the presenter, and
     * whether responses are written back to the cache.
     */
    private boolean loadedFromCache = false;

    private Unbinder unbinder;
    private View rootView;
    private String companyId;
    private int currencyId;
    private String userId;
    private CommissionsPresenter presenter;
    private String centerId;
    /**
     * A new sheet is built each time pay periods load. The header clicks show it, and
     * onDestroyView dismisses it.
     */
    private BottomSheetDialog payPeriodSheet;

    //Host that provides the current report date
    private DateProvider host;
    /**
     * Both host and this listener are the attached context, cast in onAttach. The host's date
     * decides whether the cache is usable and stamps each cached response.
     */
    private DashboardListener dashboardListener;

    /**
     * Fetch the commissions of a pay period
     *
     * @param startDate payperiod start date
     * @param endDate   payperiod end date
     * @param requestId 108 for the first pay period and 109 for the second pay period.
     */
    private void fetchCommissions(String startDate, String endDate, int requestId)
    {
        // The presenter exists only after loadData. The requestId comes back unchanged in
        // onCommissionsLoaded, where it chooses the cache key.
        presenter.loadCommissionDetails(getActivity(), companyId, userId, startDate, endDate,
                centerId, requestId);
    }

    /**
     * Adds up every commission item across all employee commissions, skipping null item lists. For
     * example, items 10.0 and 4.5 on one invoice plus 3.0 on another give 17.5. The caller has
     * already checked that the employee list is not null.
     */
    private double calculateTotal(CommissionResponse commissionResponse)
    {
        double amount = 0;
        for (EmployeeCommission employeeCommission : commissionResponse.getEmployeeCommissions())
        {
            if (employeeCommission.getCommissionsItem() != null)
            {
                for (CommissionItem commissionItem : employeeCommission.getCommissionsItem())
                {
                    amount += commissionItem.getCommissions();
                }
            }
        }
        return amount;
    }


    /**
     * function to group invoices by date {
     * String : Date  of EmployeeCommission Response
     * ArrayList<EmployeeCommission> : List of commission recieved on this date
     **/
    private TreeMap<String, ArrayList<EmployeeCommission>> groupInvoicesByDate(
            List<EmployeeCommission> list)
    {
        // Each key is the full timestamp string of the first invoice in a day run, so TreeMap
        // order is the same as chronological order.
        TreeMap<String, ArrayList<EmployeeCommission>> commissionList = new TreeMap<>();

        int start = 0;
        // The list must already be sorted by date, which showCommissionList does first. The loop
        // compares neighbours and cuts a run wherever the calendar day changes. For example, take
        // D1 10:00, D1 12:00 and D2 09:00. At i=0 the days match. At i=1 they differ, so
        // sublist(0,2) is stored under D1 10:00 and start becomes 2. Because i=1 is also size-2,
        // sublist(2,3) is then stored under D2 09:00.
        for (int i = 0; i < list.size() - 1; i++)
        {
            // When either date of a pair is null, the whole pair is skipped, including the final
            // flush when it is the last pair. Reformatting to "dd MMM yyyy" and parsing back drops
            // the time of day, so two invoices on the same day compare equal.
            if (list.get(i).getInoviceDate() != null && list.get(i + 1).getInoviceDate() != null)
            {
                //On current Iteration : Extract date from inoviceDate
                Date extractedDate = DateUtils.parseDate(DateUtils.reformatDate(list.get(i)
                                .getInoviceDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy"),
                        "dd MMM yyyy");

                //on next Iteration : Extract date from inoviceDate
                Date nextDate = DateUtils.parseDate(DateUtils.reformatDate(list.get(i + 1)
                                .getInoviceDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy"),
                        "dd MMM yyyy");


                //if extractedDate and nextDate is Not equal
                if (!(extractedDate.equals(nextDate)))
                {
                    //List of day's commission
                    ArrayList<EmployeeCommission> responseItem =
                            new ArrayList<>(list.subList(start, i + 1));

                    //On Next date, object starts from i+1
                    start = i + 1;

                    //protect list from null pointer exception and keyset(null) exception
                    try
                    {
                        // subList(start, i+1) includes invoice i. Copying it into a new ArrayList
                        // keeps each group independent of the source list.
                        if (responseItem.size() > 0 && responseItem.get(0)
                                .getInoviceDate() != null)
                        {
                            //Put day's list to commissionList{date, List<EmployeeCommission>}
                            commissionList.put(responseItem.get(0)
                                    .getInoviceDate(), responseItem);
                        }
                    }
                    catch (Exception ex)
                    {
                        // A failure while storing one day is printed and skipped, and grouping
                        // continues with the next pair.
                        ex.printStackTrace();
                    }
                }
                //On the second last element, add the remaining invoices as the last day
                if (i == list.size() - 2)
                {
                    //list of last day's invoice
                    ArrayList<EmployeeCommission> responseItem =
                            new ArrayList<>(list.subList(start, list.size()));

                    //protect list from null pointer exception and keyset(null) exception
                    try
                    {
                        // This runs on the last pair whether or not a cut happened there, so it
                        // always stores the invoices from start to the end. With no cut, that is
                        // the whole current run.
                        if (responseItem.size() > 0 && responseItem.get(0)
                                .getInoviceDate() != null)
                        {
                            //put tis list of commission to commission list
                            commissionList.put(responseItem.get(0)
                                    .getInoviceDate(), responseItem);
                        }
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
            }
        }


        // A one-element list never enters the loop, because size-1 is 0. An empty list skips both
        // paths and returns an empty map.
        if (list.size() == 1)
        {
            //Get day's commission list
            ArrayList<EmployeeCommission> responseItem = new ArrayList<>(list);

            //put that list to Commission list
            if (list.get(0)
                    .getInoviceDate() != null)
            {
                commissionList.put(responseItem.get(0)
                        .getInoviceDate(), responseItem);
            }
        }
        // The caller builds the adapter from this map, so invoices left out here do not appear in
        // the list.
        return commissionList;
    }

    /**
     * Fills the bottom sheet with one row per pay period and sets the header to the first period.
     * Each row's click reloads the commissions for that period.
     */
    private void showPayPeriodSheet(final List<PayPeriodInfo> payPeriod)
    {
        payPeriodSheet = new BottomSheetDialog(getActivity());
        View bottomSheet = getActivity().getLayoutInflater()
                .inflate(R.layout.item_pay_period_bottomsheet, null);
        payPeriodSheet.setContentView(bottomSheet);
        TextView payPeriodValueFirst = (TextView) bottomSheet.findViewById(R.id.pay_period_value_first);
        TextView payPeriodValueSecond =
                (TextView) bottomSheet.findViewById(R.id.pay_period_value_second);
        TextView payPeriodNameFirst = (TextView) bottomSheet.findViewById(R.id.pay_period_name_first);
        TextView payPeriodNameSecond =
                (TextView) bottomSheet.findViewById(R.id.pay_period_name_second);
        LinearLayout llPayPeriodFirst = (LinearLayout) bottomSheet.findViewById(R.id.ll_pay_period_first);
        LinearLayout llPayPeriodSecond = (LinearLayout) bottomSheet.findViewById(R.id.ll_pay_period_second);
        View pay_period_divider = bottomSheet.findViewById(R.id.commission_divider);


        //if two pay periods then only show it at bottom sheet
        llPayPeriodSecond.setVisibility(payPeriod
                .size() > 1 ? View.VISIBLE : View.GONE);
        // The second row and its divider are shown only when there is more than one period.
        pay_period_divider.setVisibility(payPeriod.size() > 1 ? View.VISIBLE : View.GONE);

        // Index 0 fills the first row and also sets the header. Every later index writes into the
        // second row.
        for (int index = 0; index < payPeriod.size(); index++)
        {



            final String firstPayStartDate =
                    DateUtils.reformatDate(payPeriod.get(index)
                                    .getStartDate(), "yyyy-MM-dd'T'HH:mm:ss",
                            "dd MMM yyyy");
            final String firstPayEndDate = DateUtils.reformatDate(payPeriod.get(index)
                    .getEndDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy");

            String payPeriodString = null;
            String payPeriodNumber = null;

            // Only names other than "Monthly" are split into a label and a number.
            if (!payPeriod.get(index).getName().equalsIgnoreCase("Monthly"))
            {
                // The lowercased name is split on "pay period ", and the part after it becomes the
                // number. For example, "Pay Period 2" becomes ["", "2"], which gives the localized
                // label followed by " 2". A name without that phrase yields one element, and
                // value[1] throws ArrayIndexOutOfBoundsException.
                String[] value = payPeriod.get(index).getName().toLowerCase().split("pay period ");
                payPeriodNumber = value[1];
                payPeriodString = Localizer.getInstance().getString(R.string.pay_periods_name);
            }

            final String title;
            if (index == 0)
            {
                //Name of the pay period
                if (payPeriod.get(index).getName().equalsIgnoreCase("Monthly")) {
                    title = Localizer.getInstance().getString(R.string.monthly);
                }
                else {
                    title = payPeriodString +" "+ payPeriodNumber;
                }
                payPeriodNameFirst.setText(title);
                // The header starts on the first period, matching the commissions that
                // onPayPeriodsLoaded loads next.
                updatePayPeriodHeader(title, payPeriod.get(0)
                        .getStartDate(), payPeriod.get(0)
                        .getEndDate());

                //Start date / End date of the pay period
                payPeriodValueFirst.setText(Localizer.getInstance()
                        .format(R.string.pay_period_date, firstPayStartDate, firstPayEndDate));

                //On click of first pay Period
                llPayPeriodFirst.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (payPeriod.get(0) != null)
                        {
                            //Close bottom Sheet
                            payPeriodSheet.cancel();

                            //change the pay_period name, dates i.e on header
                            updatePayPeriodHeader(title, payPeriod.get(0)
                                    .getStartDate(), payPeriod.get(0)
                                    .getEndDate());

                            //Use the cached commissions if the data has been loaded from cache.
                            if (loadedFromCache)
                            {
                                // In cached mode the first period is always replayed from
                                // preferences with request id 108. Unlike the second row, there is
                                // no check that the stored string is non-empty.
                                fetchPayPeriodReport("first_payperiod_report_commission",
                                        108);
                            }
                            //call for commission API
                            else
                            {
                                // Outside cached mode the first period's own dates are requested
                                // with id 108, so onCommissionsLoaded stores the result under the
                                // first-period key.
                                fetchCommissions(payPeriod.get(0)
                                        .getStartDate(), payPeriod.get(0)
                                        .getEndDate(), 108);
                            }
                        }
                    }
                });
            }
            else
            {
                //Name of the pay period
                if (payPeriod.get(index).getName().equalsIgnoreCase("Monthly")) {
                    title = Localizer.getInstance().getString(R.string.monthly);
                }
                else{
                    title = payPeriodString + " " + payPeriodNumber;
                }
                payPeriodNameSecond.setText(title);

                //Start date / End date of the pay period
                payPeriodValueSecond.setText(Localizer.getInstance()
                        .format(R.string.pay_period_date, firstPayStartDate, firstPayEndDate));


                //On click of second pay Period
                llPayPeriodSecond.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (payPeriod.get(1) != null)
                        {
                            //Close bottom Sheet
                            payPeriodSheet.cancel();

                            //change the pay_period name, dates i.e on header
                            updatePayPeriodHeader(title, payPeriod.get(1)
                                    .getStartDate(), payPeriod.get(1)
                                    .getEndDate());

                            // The second-period report is stored only after a network load with id
                            // 109. When its entry is empty, the presenter is asked even in cached
                            // mode.
                            if (loadedFromCache && !PreferenceUtil.getString(
                                    "second_payperiod_report_commission", "").isEmpty())
                            {
                                fetchPayPeriodReport("second_payperiod_report_commission",
                                        109);
                            }
                            else
                            {
                                fetchCommissions(payPeriod.get(1)
                                        .getStartDate(), payPeriod.get(1)
                                        .getEndDate(), 109);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Loads the cached pay period or commission report stored under the given key
     *
     * @param key preference key of the cached report
     */
    private void fetchPayPeriodReport(String key, int requestId)
    {

        // The key decides which type the stored JSON is parsed into. The pay-period key replays
        // onPayPeriodsLoaded, and any other key replays onCommissionsLoaded with the given
        // requestId. A null result is handled by those callbacks' null checks.
        if (key.equalsIgnoreCase("report_commission_payperiod"))
        {

            onPayPeriodsLoaded(GsonInstrumentation.fromJson(new Gson(), PreferenceUtil.getString(key, ""),
                    PayPeriodResponse.class));
        }
        else
        {
            onCommissionsLoaded(GsonInstrumentation.fromJson(new Gson(),
                    PreferenceUtil.getString(key, ""),
                    CommissionResponse.class), requestId);
        }
    }

    /**
     * Open the invoice details screen
     *
     * @param invoices
     * @param title
     */
    private void openInvoiceDetails(ArrayList<EmployeeCommission> invoices, String title)
    {
        // putParcelableArrayListExtra needs a Parcelable element type, so EmployeeCommission has
        // to be Parcelable for this group to travel in the intent.
        Intent intent = new Intent(getActivity(), DashboardInvoicesActivity.class);
        intent.putExtra("commissionTitle", title);
        intent.putParcelableArrayListExtra("commission_earning", invoices);
        startActivity(intent);
    }

    /**
     * Both timestamps are reformatted from yyyy-MM-dd'T'HH:mm:ss to "dd MMM yyyy" and inserted
     * into the localized pay_period_date text under the period name.
     */
    private void updatePayPeriodHeader(String name, String startDate, String endDate)
    {
        final String firstPayStartDate =
                DateUtils.reformatDate(startDate, "yyyy-MM-dd'T'HH:mm:ss",
                        "dd MMM yyyy");
        final String firstPayEndDate = DateUtils.reformatDate(endDate, "yyyy-MM-dd'T'HH:mm:ss",
                "dd MMM yyyy");
        tvPayPeriod.setText(name);
        tvPayPeriodDateRange.setText(Localizer.getInstance()
                .format(R.string.pay_period_date, firstPayStartDate, firstPayEndDate));
    }

    private void showCommissionList(List<EmployeeCommission> commissionList)
    {
        try
        {
            // A null or empty list leaves whatever adapter the list already had.
            if (commissionList != null && commissionList.size() > 0)
            {
                //Sort the list according to date
                Collections.sort(commissionList, new Comparator<EmployeeCommission>()
                {
                    //Invoices without a date compare as equal
                    @Override
                    public int compare(EmployeeCommission o1, EmployeeCommission o2)
                    {
                        String s1 = o1.getInoviceDate();
                        String s2 = o2.getInoviceDate();
                        // The raw timestamp strings are compared. Because their format is
                        // fixed-width, string order is also time order. Collections.sort reorders
                        // the response's own list in place.
                        if (s1 != null && s2 != null)
                        {
                            return o1.getInoviceDate()
                                    .compareTo(o2.getInoviceDate());
                        }
                        // When either date is null the pair is logged and treated as equal.
                        AppLog.info("CommissionDashFragment : InvoiceDate" + s1 + " and " + s2);
                        return 0;
                    }
                });

                //Group List According to dates in treemap
                TreeMap<String, ArrayList<EmployeeCommission>> treeMapCommissionList =
                        groupInvoicesByDate(commissionList);

                //Initialize Commission Adapter
                CommissionsAdapter adapter = new CommissionsAdapter(getActivity(),
                        treeMapCommissionList, this);
                // Each load installs a new layout manager and a new adapter, replacing the earlier
                // list completely.
                rvCommissions.setLayoutManager(new LinearLayoutManager(getActivity()));
                //set Adapter to Recyclerview
                rvCommissions.setAdapter(adapter);
            }


        }
        catch (Exception ex)
        {
            // Any exception while sorting, grouping or binding removes the adapter, so the list
            // shows nothing rather than stale rows.
            ex.printStackTrace();
            rvCommissions.setAdapter(null);
        }


    }

    @Override
    public void onCommissionsNotCalculated()
    {
        // Skipped when the fragment is not attached, because getActivity and the toast need a
        // host.
        if (isAdded())
        {
            //Stop refreshing if the commission NOT CALCULATED if in swipe to refresh mode
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
            {
                swipeRefreshLayout.setRefreshing(false);
            }

            AppUtils.showErrorToast(getActivity(), Localizer.getInstance()
                    .getString(R.string.commissions_data_for_the_selected_pay_period_are_not_calculated));
        }
    }

    @Override
    public void onPayPeriodsLoaded(PayPeriodResponse payPeriodResponse)
    {
        //Set loading false on pay periods
        loading = false;
        // Only a response with at least one period builds the sheet and starts a commission load.
        // Otherwise nothing changes on screen apart from the loading flag.
        if (isAdded())
        {
            //Show the pay periods in the bottom sheet and fetch the commissions of the first one
            if (payPeriodResponse != null && payPeriodResponse.getPayPeriod() != null
                    && payPeriodResponse.getPayPeriod()
                    .size() > 0)
            {

                //Show Bottom sheet
                showPayPeriodSheet(payPeriodResponse.getPayPeriod());

                //Store response in preferences
                if (!loadedFromCache)
                {
                    // Runs only on network responses, so cached JSON is only ever replaced by
                    // fresh results. The host date passed here stamps the sync.
                    AppUtils.storeSelectedDate(host.getCurrentDate(),
                            "commissions_report_sync_time",
                            "report_commission_payperiod",
                            GsonInstrumentation.toJson(new Gson(), payPeriodResponse));
                }

                //If loaded from cache.
                if (loadedFromCache)
                {
                    // Cached mode replays the first-period commissions that were stored earlier
                    // under that key.
                    fetchPayPeriodReport("first_payperiod_report_commission", 108);
                }
                else
                {
                    // The first period in the response is loaded with id 108, matching the header
                    // set by showPayPeriodSheet.
                    fetchCommissions(payPeriodResponse.getPayPeriod()
                            .get(0)
                            .getStartDate(), payPeriodResponse.getPayPeriod()
                            .get(0)
                            .getEndDate(), 108);
                }
            }
        }
    }


    @Override
    public void onCommissionsLoaded(CommissionResponse commissionResponse, int requestId)
    {
        // getView is null after onDestroyView, when unbind has cleared the bound fields, so this
        // check guards every view access below.
        if (isAdded() && getView() != null)
        {
            //Stop refreshing
            if (swipeRefreshLayout.isRefreshing())
            {
                swipeRefreshLayout.setRefreshing(false);
            }

            //If commission is Calculated
            if (commissionResponse != null && commissionResponse.getCommissionCalculated())
            {
                //get employee Commission from api
                if (commissionResponse.getEmployeeCommissions() != null && commissionResponse.getEmployeeCommissions()
                        .size() > 0)
                {
                    //String Payroll not run
                    rvCommissions.setVisibility(View.VISIBLE);
                    tvPayrollNotRun.setVisibility(View.GONE);

                    //Store commission response in preferences
                    if (!loadedFromCache && requestId == 108)
                    {
                        // The request id picks the cache key: 108 for the first period and 109 for
                        // the second. Cached replays and any other id store nothing.
                        AppUtils.storeSelectedDate(host.getCurrentDate(),
                                "commissions_report_sync_time",
                                "first_payperiod_report_commission",
                                GsonInstrumentation.toJson(new Gson(), commissionResponse));
                    }
                    else if (!loadedFromCache && requestId == 109)
                    {
                        AppUtils.storeSelectedDate(host.getCurrentDate(),
                                "commissions_report_sync_time",
                                "second_payperiod_report_commission",
                                GsonInstrumentation.toJson(new Gson(), commissionResponse));
                    }

                    //Calculate total commissions
                    double amount = calculateTotal(commissionResponse);
                    // The total covers every invoice in the response, computed by calculateTotal,
                    // with two decimals in the stored currency.
                    tvTotalCommissions.setText(AppUtils.formatCurrencyDecimals(amount, 2,
                            currencyId));

                    //Show list of commissions
                    showCommissionList(commissionResponse.getEmployeeCommissions());
                }
                else
                {
                    // Reached when commissions are calculated but there are no invoices. It shows
                    // the same empty state as an uncalculated or null response.
                    rvCommissions.setVisibility(View.GONE);
                    tvTotalCommissions.setText("--");
                    tvPayrollNotRun.setVisibility(View.VISIBLE);
                }

            }
            else
            {
                rvCommissions.setVisibility(View.GONE);
                tvTotalCommissions.setText("--");
                tvPayrollNotRun.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void loadData()
    {
        //Commission Presenter's Object Initialization
        presenter = new CommissionsInvoicePresenter(this);

        //CurrencyId from preferences
        currencyId = PreferenceUtil.getPreferences()
                .getInt("CurrencyId", -1);
        // An empty string means no sync has been stored, and it forces the network path below.
        String lastStoredTime =
                PreferenceUtil.getString("commissions_report_sync_time", "");

        // currentTime uses the same pattern that getHoursBetween is given for both values.
        String currentTime = DateUtils.formatNowWithPattern("yyyy-MM-dd HH:mm:ss");

        //if Same day and less then 4 hours in between then show preferenced items
        if (host != null && DateUtils.isDateToday(host.getCurrentDate()) && !lastStoredTime.equalsIgnoreCase(""))
        {
            // The cache is considered only when a host exists, its date is today and a sync time
            // is stored. For example, a sync reported as 3 hours ago uses the cache, while 4 or
            // more triggers refreshData.
            long hoursBetweenInterval = DateUtils.getHoursBetween(lastStoredTime, currentTime,
                    "yyyy-MM-dd HH:mm:ss");
            if (hoursBetweenInterval < 4)
            {
                loadedFromCache = true;
                // The request id is ignored for the pay-period key, so 0 only fills the parameter.
                fetchPayPeriodReport("report_commission_payperiod", 0);
            }
            else
            {
                loadedFromCache = false;
                refreshData();
            }
        }
        else
        {
            loadedFromCache = false;
            refreshData();
        }

    }

    /**
     * Only records an analytics event; it does not reload any data.
     */
    @Override
    public void onRetry()
    {
        Analytics.getInstance()
                .trackEvent("reports-open-commissionandtips");
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Both casts throw ClassCastException if the host activity does not implement DateProvider
        // and DashboardListener.
        host = (DateProvider) context;
        dashboardListener = (DashboardListener) context;
    }

    @OnClick({R.id.iv_pay_period, R.id.tv_pay_period_date_range})
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.iv_pay_period || id == R.id.tv_pay_period_date_range)
        {
            // The sheet exists only after pay periods have loaded, so taps made before that do
            // nothing.
            if (payPeriodSheet != null)
            {
                payPeriodSheet.show();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_commissions_dashboard, container, false);
        // The unbinder is kept so onDestroyView can release the bound views and click listeners.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        // A sheet still on screen is dismissed before the views are released.
        if (payPeriodSheet != null)
        {
            payPeriodSheet.dismiss();
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // A pull to refresh always bypasses the cache and reloads through the presenter.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                loadedFromCache = false;
                refreshData();
            }
        });
    }

    /**
     * Reads the session access token into companyId and the user and center ids from preferences,
     * then asks the presenter for pay periods. If loadData has not yet created the presenter,
     * nothing is requested, although loading is still set to true.
     */
    public void refreshData()
    {

        //CompanyId fetch from app session
        companyId = AppSession.getInstance()
                .getAccessToken();

        //current user Id fetch from preferences
        userId = PreferenceUtil.getString("userId", null);

        //current center Id fetch from preferences
        centerId = PreferenceUtil.getString("CenterId", null);

        //SetLoading true on refresh data for loader show
        loading = true;

        //call to loadInvoice of Commission Presenter
        if (presenter != null)
        {
            presenter.loadInvoice(getActivity(), companyId, centerId);
        }

    }

    @Override
    public void onShowDetails(ArrayList<EmployeeCommission> invoices, String title)
    {
        // Called by the adapter when a day's details link is tapped.
        openInvoiceDetails(invoices, title);
    }

    @Override
    public void showProgress(boolean show)
    {
        // The progress state goes to the host's listener only while the fragment is attached.
        if (isAdded())
        {
            dashboardListener.showProgress(show);
        }

    }

    @Override
    public void onPayPeriodsMissing()
    {
        //Set loading false on pay periods missing
        loading = false;
        //If refreshing stop refreshing
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
        {
            swipeRefreshLayout.setRefreshing(false);
        }

        // Tells the user that pay periods must be set up for the center. The header, sheet and
        // list are left as they were.
        AppUtils.showErrorToast(getActivity(), Localizer.getInstance()
                .getString(R.string.please_setup_pay_periods_for_your_center_to_view_commissions_data));
    }

    /**
     * Supplies the report date. It decides whether the cache is for today, and it stamps each
     * cached response.
     */
    public interface DateProvider
    {
        Date getCurrentDate();
    }
}
