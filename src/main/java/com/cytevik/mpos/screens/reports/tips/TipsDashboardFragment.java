/*
 * Shows a tips report for one selected day and for the surrounding month or pay period, and two
 * dashboard radio tabs switch between the day and period views. loadData either replays a report
 * kept in preferences or asks the presenter for a fresh one. Either way the report reaches
 * onTipsLoaded, which stores fresh responses, builds the period labels and calls showTips.
 * showTips groups invoices and declared tips by yyyy-MM-dd day into tipsByDate, sums the totals
 * and rebuilds both list adapters. The host activity must implement DateProvider and
 * DashboardListener.
 */
package com.cytevik.mpos.screens.reports.tips;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cytevik.mpos.R;
import com.cytevik.mpos.screens.reports.summary.SummaryDashboardFragment.DateProvider;
import com.cytevik.mpos.ui.custom.CustomDashboardRadio;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.CurrencyCodes;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.PreferenceUtil;

import com.cytevik.mpos.ui.custom.DividerItemDecoration;
import app.addons2.Reloadable;
import app.session.AppSession;
import app.session.FeatureFlags;

import presenter.TipsPresenter;
import presenter.TipsPresenterImpl;
import presenter.TipsView;

import sales.model.PayPeriod2;
import sales.model.TipInvoice;
import tips.DeclaredTipInfo;
import tips.TipReportHolder;

import dashboard.BaseFragment;
import dashboard.DashboardListener;

import resources2.Localizer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

@Instrumented
public class TipsDashboardFragment extends BaseFragment implements Reloadable, TipsView {

    //region Member Variables
    private String todayDateLabel;
    /**
     * Set in setupRecyclerViews and cleared in onDestroyView. onTipsLoaded drops results while it
     * is false, because every path there touches bound views.
     */
    private boolean viewReady = false;
    /**
     * True only during the synchronous onTipsLoaded call made by loadCachedTips, so a replayed
     * report is not stored again under a new sync time.
     */
    private boolean loadedFromCache;
    /**
     * Keys are yyyy-MM-dd strings, so the TreeMap keeps days in date order. Each holder pairs that
     * day's invoices with its declared tip, and the map is rebuilt on every showTips.
     */
    private TreeMap<String, TipReportHolder> tipsByDate = new TreeMap<>();
    /**
     * Holds tipsByDate's values in key order and feeds the monthly adapter. The same list object
     * is cleared and refilled each time.
     */
    private List<TipReportHolder> dailyTotals = new ArrayList<>();
    /**
     * Running sums of getTipAmount and getSSGAmount over every invoice in the report. showTips
     * zeroes them before groupTipsByDate adds to them.
     */
    private double cashTipsTotal;
    private double cardTipsTotal;
    private String userId;
    /**
     * For a pay period, monthLabel is the period name, a newline, then the date range, while
     * monthRangeLabel is the range alone. Otherwise both hold the abbreviated month name of
     * selectedDate.
     */
    private String monthRangeLabel;
    private int currencyId;
    private String storeId;
    private String centerId;
    /**
     * The day shown by the today tab, as yyyy-MM-dd, so it matches the tipsByDate keys.
     * todayDateLabel holds the same day as dd MMM yyyy.
     */
    private String selectedDate;
    private String monthLabel;
    /**
     * The host activity, cast in onAttach. It supplies the date in loadData and the date stored
     * with a fresh report in onTipsLoaded.
     */
    private DateProvider summaryDateProvider;
    private TipsPresenter presenter;
    private DashboardListener listener;
    private Unbinder unbinder;
    private View rootView;
    private TipsMonthWiseAdapter monthAdapter;
    private TipsDateWiseAdapter todayAdapter;
    private boolean todayEnabled;
    private boolean monthlyEnabled;
    //endregion

    //region Binded Views
    @BindView(R.id.rg_tips_options)
    RadioGroup rgTipsOptions;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.refreshwipe)
    SwipeRefreshLayout refreshwipe;

    @BindView(R.id.rb_today_tips)
    CustomDashboardRadio todaytips;

    @BindView(R.id.rb_monthly_tips)
    CustomDashboardRadio monthlytips;

    @BindView(R.id.iv_today_tips_triangle)
    ImageView ivTriangleToday;

    @BindView(R.id.iv_monthly_tips_triangle)
    ImageView ivTriangleMonthly;

    @BindView(R.id.rv_today_tips)
    RecyclerView rvTodaystips;

    @BindView(R.id.rv_monthly_tips)
    RecyclerView rvMonthlytips;

    @BindView(R.id.tv_tips_date)
    TextView tvtipsDate;

    @BindView(R.id.tv_tips_count)
    TextView tvtipsCount;

    @BindView(R.id.sv_tips)
    NestedScrollView svtips;

    @BindView(R.id.declareTipLayout)
    View declareTipLayout;

    @BindView(R.id.syraDexLbl)
    TextView syraDexLbl;

    @BindView(R.id.declaredValue)
    TextView declaredValue;
    //endregion

    //region onClick
    @OnClick({R.id.rb_today_tips, R.id.rb_monthly_tips})
    public void onClick(View view) {
        // Both tabs are set explicitly and the triangle under the chosen tab is shown before
        // toggleTipsView swaps the lists and the date label.
        switch (view.getId()) {
            case R.id.rb_today_tips:
                todaytips.setChecked(true);
                monthlytips.setChecked(false);
                ivTriangleMonthly.setVisibility(View.INVISIBLE);
                ivTriangleToday.setVisibility(View.VISIBLE);
                toggleTipsView();
                break;
            case R.id.rb_monthly_tips:
                todaytips.setChecked(false);
                monthlytips.setChecked(true);
                ivTriangleMonthly.setVisibility(View.VISIBLE);
                ivTriangleToday.setVisibility(View.INVISIBLE);
                toggleTipsView();
                // toggleTipsView's monthly branch leaves the declared-tip row alone, so it is
                // hidden here because it belongs only to the today view.
                declareTipLayout.setVisibility(View.GONE);
                break;
        }
    }
    //endregion

    //region Tips View Interface Methods
    @Override
    public void loadData() {
        storeId = AppSession.getInstance().getAccessToken();
        userId = PreferenceUtil.getString("userId", null);
        centerId = PreferenceUtil.getString("CenterId", null);
        // A new presenter is made on every call. fetchTipsReport does nothing while presenter is
        // null, so a refresh or setSelectedDate can only fetch after loadData has run.
        presenter = new TipsPresenterImpl(this);

        // Without a provider or a date, the two date labels and selectedDate keep their earlier
        // values.
        Date currentDate = summaryDateProvider != null ? summaryDateProvider.getCurrentDate() : null;

        if (currentDate != null) {
            todayDateLabel = DateUtils.formatDate(currentDate, "dd MMM yyyy");
            selectedDate = DateUtils.formatDate(currentDate, "yyyy-MM-dd");
            tvtipsDate.setText(todayDateLabel);
        }

        // An empty sync time means there is no usable cache. For example, a sync at 09:00 checked
        // at 14:00 is about five hours old, so the report is fetched again.
        String tipsSyncTime = PreferenceUtil.getString("tips_report_sync_time", "");
        String dateNow = DateUtils.formatNowWithPattern("yyyy-MM-dd HH:mm:ss");

        // The cached report is used only for today when it was synced less than 4 hours ago
        boolean useCache = DateUtils.isDateToday(currentDate) && !tipsSyncTime.equalsIgnoreCase("")
                && DateUtils.getHoursBetween(tipsSyncTime, dateNow, "yyyy-MM-dd HH:mm:ss") < 4;

        if (useCache) {
            loadCachedTips();
        } else {
            // The sync time is cleared before fetching, so the old cached report cannot be
            // replayed if this fetch never completes.
            PreferenceUtil.putString("tips_report_sync_time", "");
            fetchTipsReport();
        }
    }

    @Override
    public void onTipsLoaded(PayPeriod2 payrollperiod) {
        // loading is cleared first, even when the result is then ignored, so a late response still
        // ends the loading state.
        loading = false;

        // Results are dropped once the fragment is detached or its views are unbound, because the
        // code below writes to bound views.
        if (!isAdded() || !viewReady)
            return;

        // The empty state is shown when there is no report, or when the report has neither tips
        // nor declared tips. A report with only declared tips still goes through showTips.
        if (payrollperiod == null || (payrollperiod.getTips() == null && payrollperiod.getDeclaredTips() == null)) {
            if (payrollperiod == null || payrollperiod.getTips() == null)
                showEmptyState();
        } else {
            // The response is saved under the same preference keys that loadCachedTips and
            // loadData read back.
            if (!loadedFromCache)
                AppUtils.storeSelectedDate(summaryDateProvider.getCurrentDate(), "tips_report_sync_time", "report_tips", GsonInstrumentation.toJson(new Gson(), payrollperiod));
            // Pay-period timestamps arrive as yyyy-MM-dd'T'HH:mm:ss and are shown as dd MMM yyyy.
            // In the other case the month of selectedDate, in MMM form, is used for both labels.
            if (payrollperiod.isPayPeriod()) {
                String start = DateUtils.reformatDate(payrollperiod.getStartDate(),
                        "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy");
                String end = DateUtils.reformatDate(payrollperiod.getEndDate(),
                        "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy");
                monthLabel = payrollperiod.getPayPeriodName() + "\n" + start + " - " + end;
                monthRangeLabel = start + " - " + end;
            } else {
                monthLabel = DateUtils.reformatDate(selectedDate,
                        "yyyy-MM-dd", "MMM");
                monthRangeLabel = monthLabel;
            }

            showTips(payrollperiod.getTips(), payrollperiod.getDeclaredTips());

        }
        // The swipe spinner is stopped only on this path; an ignored result returns before
        // reaching this line.
        refreshwipe.setRefreshing(false);
    }

    @Override
    public void showProgress(boolean show) {
        // Hiding the progress bar also clears loading, while showing it leaves loading as it was.
        if (!show)
            loading = false;
        if (isAdded())
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRetry() {
    }
    //endregion

    //region Private Methods

    private void showTips(List<TipInvoice> tipReports, List<DeclaredTipInfo> declaredTips) {

        // The date label follows whichever tab is currently checked.
        tvtipsDate.setVisibility(View.VISIBLE);

        if (todaytips.isChecked()) {
            tvtipsDate.setText(todayDateLabel);
        } else {
            tvtipsDate.setText(monthRangeLabel);
        }
        // Both totals are zeroed here because groupTipsByDate only adds to them.
        cashTipsTotal = 0;
        cardTipsTotal = 0;
        groupTipsByDate(tipReports);

        // The order matters. groupTipsByDate clears tipsByDate and refills it with invoices, then
        // accumulateTodayTips merges the declared tips into it and copies its values into
        // dailyTotals.
        double dayAmount = accumulateTodayTips(declaredTips);
        // The period total is all invoice tip amounts plus all SSG amounts plus accepted declared
        // tips, formatted to two decimals. For example, tips of 10.00, SSG of 5.50 and a declared
        // 4.00 give 19.50.
        String monthlyTotal = AppUtils.formatDecimalAmount(2, cashTipsTotal + cardTipsTotal + dayAmount);

        double dayCashCardTips = AppUtils.sumGroupTotals(tipsByDate.get(selectedDate));
        // This lookup matches declared tips against the dd MMM yyyy label, not the yyyy-MM-dd key
        // used for tipsByDate.
        double dayCashAmount = getTipAmountForDate(declaredTips, todayDateLabel);
        String dayTotal = AppUtils.formatDecimalAmount(2, dayCashCardTips + dayCashAmount);

        todaytips.setDate(todayDateLabel);
        monthlytips.setDate(monthLabel);

        monthlytips.setSalesAmount(monthlyTotal);

        todaytips.setSalesAmount(dayTotal);

        //region Decarre Tip
        if (todaytips.isChecked()) {
            declareTipLayout.setVisibility(View.VISIBLE);
        } else {
            declareTipLayout.setVisibility(View.GONE);
        }
        //endregion

        if (tipsByDate.get(selectedDate) != null) {
            // A day holder created only from a declared tip has no invoice list, so in that case
            // the today adapter is given null.
            if (tipsByDate.get(selectedDate).getTipInfo() != null)
                todayAdapter = new TipsDateWiseAdapter(tipsByDate.get(selectedDate).getTipInfo());
            else
                todayAdapter = new TipsDateWiseAdapter(null);

            rvTodaystips.setAdapter(todayAdapter);
            // The row was made visible above, and this call hides it again if the selected day has
            // no declared tip.
            updateDeclaredTipLayout(todaytips.isChecked());

        } else {
            todayAdapter = new TipsDateWiseAdapter(null);
            rvTodaystips.setAdapter(todayAdapter);
            // With no entry for the selected day there is no declared tip to show, so the row is
            // hidden whichever tab is checked.
            declareTipLayout.setVisibility(View.GONE);
        }

        if (dailyTotals != null) {
            monthAdapter = new TipsMonthWiseAdapter(dailyTotals);
            rvMonthlytips.setAdapter(monthAdapter);
        } else {
            monthAdapter = new TipsMonthWiseAdapter(new ArrayList<TipReportHolder>());
            rvMonthlytips.setAdapter(monthAdapter);
        }
    }

    /**
     * A request is made only when the logged-in employee has an id. The presenter is
     * created in loadData.
     */
    private void fetchTipsReport() {

        AppLog.info("date ->>> " + selectedDate);
        // loading is set only when a request can be attempted. onTipsLoaded or showProgress(false)
        // sets it back to false.
        if (AppSession.getInstance().getEmployee() != null &&
                AppSession.getInstance().getEmployee().getId() != null) {
            loading = true;
            if (presenter != null) {
                presenter.loadTips(getContext(), selectedDate);
            }
        }
    }

    private void toggleTipsView() {
        // Reads the checked state that onClick has just set. Only the today branch updates the
        // declared-tip row, so a caller switching to the period view must hide that row itself.
        if (todaytips.isChecked()) {
            rvTodaystips.setVisibility(View.VISIBLE);
            rvMonthlytips.setVisibility(View.GONE);
            tvtipsCount.setVisibility(View.VISIBLE);
            tvtipsDate.setText(todayDateLabel);

            //region Declared Tip
            updateDeclaredTipLayout(true);
            //endregion

        } else {
            rvTodaystips.setVisibility(View.GONE);
            rvMonthlytips.setVisibility(View.VISIBLE);
            tvtipsCount.setVisibility(View.GONE);
            tvtipsDate.setText(monthRangeLabel);
        }
    }

    /**
     * Merges each declared tip with status 1 into tipsByDate under its yyyy-MM-dd day, creating a
     * holder when that day has no invoices, and returns the sum of their amounts. When the declare
     * feature is off or the list is null, it adds nothing and returns 0, but dailyTotals is still
     * rebuilt. Two accepted entries on the same day are both counted in the sum, and both are
     * passed to that day's holder in turn.
     */
    private double accumulateTodayTips(List<DeclaredTipInfo> declaredTips) {
        double dayTotal = 0.0;


        if (declaredTips != null && FeatureFlags.INSTANCE.isDeclareEnabled()) {
            for (DeclaredTipInfo tip : declaredTips) {
                if (tip.getStatus() == 1) {
                    String dateInFormat = DateUtils.reformatDate(tip.getDate(),
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "yyyy-MM-dd");
                    if (tipsByDate.get(dateInFormat) == null) {
                        tipsByDate.put(dateInFormat, new TipReportHolder(tip, null));
                    } else {

                        TipReportHolder tipReportHolder = tipsByDate.get(dateInFormat);
                        if (tipReportHolder != null)
                            tipReportHolder.setDeclaredTipInfo(tip);
                        tipsByDate.put(dateInFormat, tipReportHolder);
                    }
                    dayTotal += tip.getAmount();
                }
            }
        }

        // dailyTotals is refilled in the TreeMap's key order, so the period list runs from the
        // earliest day to the latest.
        dailyTotals.clear();
        dailyTotals.addAll(tipsByDate.values());

        return dayTotal;
    }

    /**
     * Clears tipsByDate, then puts each invoice in the bucket for its invoice date cut down to
     * yyyy-MM-dd, and adds the invoice's tip and SSG amounts to the running totals. For example,
     * invoices at 10:15 and 18:40 on the same day end up in one holder's list.
     */
    private void groupTipsByDate(List<TipInvoice> tipReports) {
        tipsByDate.clear();
        if (tipReports != null) {
            for (TipInvoice tr : tipReports) {
                String dateInFormat = DateUtils.reformatDate(tr.getInvoiceDate(),
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "yyyy-MM-dd");
                if (tipsByDate.get(dateInFormat) == null) {
                    List<TipInvoice> tipsList = new ArrayList<>();
                    tipsList.add(tr);
                    tipsByDate.put(dateInFormat, new TipReportHolder(null, tipsList));
                } else {

                    TipReportHolder tipReportHolder = tipsByDate.get(dateInFormat);
                    if (tipReportHolder != null && tipReportHolder.getTipInfo() != null)
                        tipReportHolder.getTipInfo().add(tr);
                    tipsByDate.put(dateInFormat, tipReportHolder);
                }
                cashTipsTotal += tr.getTipAmount();
                cardTipsTotal += tr.getSSGAmount();
            }

        }
    }

    /**
     * Returns the amount of the first declared tip with status 1 whose timestamp falls on the
     * given dd MMM yyyy day. It returns 0 when nothing matches or the declare feature is off.
     * Unlike accumulateTodayTips, it never adds up several entries for one day.
     */
    private double getTipAmountForDate(List<DeclaredTipInfo> declaredTips, String date) {
        double dayTotal = 0.0;

        if (FeatureFlags.INSTANCE.isDeclareEnabled()) {
            if (declaredTips != null) {
                for (DeclaredTipInfo declaredTipInfo : declaredTips) {
                    if (declaredTipInfo != null && declaredTipInfo.getDate() != null &&
                            DateUtils.isSameDateWithFormats(declaredTipInfo.getDate(),
                                    "yyyy-MM-dd'T'HH:mm:ss",
                                    date,
                                    "dd MMM yyyy")) {
                        if (declaredTipInfo.getStatus() == 1) {
                            return declaredTipInfo.getAmount();
                        }

                    }
                }
            }
        }
        return dayTotal;
    }

    /**
     * Replaces both adapters with empty ones, hides both lists and blanks both tab amounts. The
     * declared-tip row and the date label are left as they were.
     */
    private void showEmptyState() {
        monthAdapter = new TipsMonthWiseAdapter(new ArrayList<TipReportHolder>());
        monthAdapter.notifyDataSetChanged();

        todayAdapter = new TipsDateWiseAdapter(new ArrayList<TipInvoice>());
        todayAdapter.notifyDataSetChanged();

        rvMonthlytips.setAdapter(monthAdapter);
        rvTodaystips.setAdapter(todayAdapter);

        rvTodaystips.setVisibility(View.GONE);
        rvMonthlytips.setVisibility(View.GONE);

        todaytips.setSalesAmount("");
        monthlytips.setSalesAmount("");

    }

    /**
     * Runs from onCreateView after binding, and setting viewReady here is what lets onTipsLoaded
     * update the views. The today tab starts checked with its list visible, and both tabs show the
     * currency code for the stored CurrencyId, with -1 when none is stored.
     */
    private void setupRecyclerViews() {
        viewReady = true;

        currencyId = PreferenceUtil.getPreferences().getInt("CurrencyId", -1);

        todaytips.setChecked(true);
        monthlytips.setChecked(false);

        ivTriangleToday.setVisibility(View.VISIBLE);

        todaytips.setTargetVisible(todayEnabled);
        monthlytips.setTargetVisible(monthlyEnabled);

        String currencySymbol = CurrencyCodes.getCurrencyCode(currencyId);
        todaytips.setCurrencySybbol(currencySymbol);
        monthlytips.setCurrencySybbol(currencySymbol);
        rvTodaystips.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTodaystips.setHasFixedSize(true);
        rvTodaystips.addItemDecoration(new DividerItemDecoration(getContext().getResources().getDrawable(R.drawable.divider_item_10dp)));
        rvTodaystips.setVisibility(View.VISIBLE);

        rvMonthlytips.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMonthlytips.setHasFixedSize(true);
        rvMonthlytips.addItemDecoration(new DividerItemDecoration(getContext().getResources().getDrawable(R.drawable.divider_item_10dp)));
    }

    private void loadCachedTips() {
        // This reads the JSON stored by onTipsLoaded and then goes through the same handling as a
        // fresh response, without storing it again under a new sync time.
        PayPeriod2 tipsMonthWise = GsonInstrumentation.fromJson(new Gson(), PreferenceUtil.getString("report_tips", ""), PayPeriod2.class);
        loadedFromCache = true;
        onTipsLoaded(tipsMonthWise);
        loadedFromCache = false;
    }

    /**
     * Shows the declared-tip row only when the today view is active and the selected day's holder
     * has declared info. The text is built from tips_format with the currency code first and the
     * amount second.
     */
    private void updateDeclaredTipLayout(boolean todayTipsVisible) {
        if (!todayTipsVisible || tipsByDate == null || tipsByDate.get(selectedDate) == null ||
                (tipsByDate.get(selectedDate).getDeclaredTipInfo() == null)) {
            declareTipLayout.setVisibility(View.GONE);
        } else {
            declareTipLayout.setVisibility(View.VISIBLE);
            syraDexLbl.setText(FeatureFlags.INSTANCE.getDeclareText());
            String declaredValueFormat = Localizer.getInstance().getString(R.string.tips_format);
            String currencycode = CurrencyCodes.getCurrencyCode(PreferenceUtil.getInt("CurrencyId", -1));
            declaredValue.setText(String.format(declaredValueFormat, currencycode, tipsByDate.get(selectedDate).getDeclaredTipInfo().getAmount()));
        }
    }
    //endregion

    //region Public Methods
    public void setSelectedDate(String selectedDate) {
        // Expects a yyyy-MM-dd'T'HH:mm:ss timestamp and derives both forms of the day from it. The
        // fetch goes out only if loadData has already created the presenter.
        this.selectedDate = DateUtils.reformatDate(selectedDate,
                "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy-MM-dd");
        todayDateLabel = DateUtils.reformatDate(selectedDate,
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd MMM yyyy");
        fetchTipsReport();
    }
    //endregion

    //region Framework Methods
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement both DateProvider and DashboardListener, or these casts
        // throw ClassCastException.
        summaryDateProvider = ((DateProvider) context);
        listener = ((DashboardListener) context);
    }
    //endregion

    //region Lifecycle Methods
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_tips_dashboard, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        // This call must come after binding because it uses the bound views.
        setupRecyclerViews();

        refreshwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshwipe != null) {
                    // A fetch starts only while the spinner is showing, and onTipsLoaded stops the
                    // spinner after it handles a response.
                    if (refreshwipe.isRefreshing()) {
                        fetchTipsReport();
                    }
                }
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // viewReady is cleared after unbinding, so late presenter callbacks return early in
        // onTipsLoaded instead of using the cleared view fields.
        unbinder.unbind();
        super.onDestroyView();
        viewReady = false;
    }
    //endregion
}
