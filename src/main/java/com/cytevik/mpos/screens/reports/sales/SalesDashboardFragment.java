/*
 * Shows a sales dashboard with a "today" tile and a month or pay-period tile, each backed by an
 * amount list and a count list, four RecyclerViews in all, of which updateMetricsVisibility shows
 * exactly one. loadData either replays the two reports stored in preferences or calls
 * fetchSalesReport on the repository built in onCreateView. showCampaign handles the daily report
 * and showInvoice the monthly or pay-period one; each stores the report as JSON and passes its
 * items to populateSalesViews. Tapping a list item calls onItemSelected, which fetches a summary,
 * and showSummary then opens the drill-down activity. The host context must implement DateSource
 * and DashboardListener, and the bound view fields are only usable between onCreateView and
 * onDestroyView.
 */
package com.cytevik.mpos.screens.reports.sales;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.cytevik.mpos.screens.reports.DashboardActivity;
import com.cytevik.mpos.ui.custom.CustomDashboardRadio;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.CurrencyCodes;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.PreferenceUtils;

import dashboard.adapters.DashboardItemsAdapter;
import app.analytics.Analytics;
import app.addons2.Reloadable;
import dashboard.BaseFragment;
import dashboard.DashboardListener;
import com.cytevik.mpos.ui.custom.DividerItemDecoration;
import resources2.Localizer;
import sales.model.ItemSales;
import sales.model.PayPeriod;
import sales.model.SalesReport2;
import app.session.AppSession;
import app.presenter.InvoiceView;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Instrumented
public class SalesDashboardFragment extends BaseFragment implements View.OnClickListener, Reloadable, InvoiceView, DashboardItemsAdapter.DashboardItemListener {
    /**
     * Read once when the class is initialised and shared by every instance. setupHelpText searches
     * the formatted description for this exact text to decide where the link goes.
     */
    private static String helpCenterText = Localizer.getInstance().getString(R.string.help_center);
    /**
     * These are passed as the type argument of populateSalesViews, which compares them with
     * DashboardActivity.REQUEST_CODE_1001 and REQUEST_CODE_1002. The daily and monthly branches
     * are reached only while those values match, and any other value takes the pay-period branch.
     */
    public static int REQUEST_DAILY = 1001;
    public static int REQUEST_MONTHLY = 1002;
    public static int REQUEST_RANGE = 1003;
    /**
     * Set to the last type passed to populateSalesViews and sent to the drill-down screen as
     * sales_date_type.
     */
    int dateType;
    /**
     * Overwritten by whichever report arrives last: "dd MMM" for daily, "MMM" for monthly, or
     * period name plus range for a pay period. openDrillDown sends it as sales_date.
     */
    String dateLabel;
    /**
     * Shown in tvDateRange while the monthly tile is selected. It stays null until a monthly or
     * pay-period report has been populated.
     */
    private String monthLabel;
    @BindView(R.id.rl_metrics_date_amount)
    RecyclerView rvMetricsDateAmount;
    @BindView(R.id.rl_metrics_date_number)
    RecyclerView rvMetricsDateNumber;
    @BindView(R.id.rl_metrics_month_amount)
    RecyclerView rvMetricsMonthAmount;
    @BindView(R.id.rl_metrics_month_number)
    RecyclerView rvMetricsMonthNumber;
    @BindView(R.id.rb_amount)
    RadioButton rbAmount;
    @BindView(R.id.rb_count)
    RadioButton rbNumber;
    @BindView(R.id.sc_converter)
    SegmentedGroup segmentControl;
    @BindView(R.id.rg_sales_options)
    RadioGroup rgOptions;
    @BindView(R.id.tv_date_range)
    TextView tvDateRange;
    @BindView(R.id.sv_sales)
    ScrollView svSales;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.sales_info_txt)
    TextView salesInfoText;
    @BindView(R.id.rb_today_sales)
    CustomDashboardRadio todaySales;
    @BindView(R.id.rb_monthly_sales)
    CustomDashboardRadio monthlySales;
    @BindView(R.id.iv_today_sales_triangle)
    ImageView ivTriangleTodaySales;
    @BindView(R.id.iv_monthly_sales_triangle)
    ImageView ivTriangleMonthlySales;
    private SalesReportRepository presenter;
    /**
     * Set in onAttach from the host context. Every date-dependent request and label reads the
     * current date through it.
     */
    private DateSource dateSource;
    private String salesItemType;
    private String userId, companyId, centerId;
    private boolean shouldRefreshOnStart = true;
    private boolean shouldRefreshOnResume = true;
    private View rootView;
    private Unbinder unbinder;
    /**
     * Shared by fetchSalesReport and its retry callback, and also overwritten by onItemSelected
     * with a date-only format. The retry reads the field when it runs, so it sends whichever value
     * was set last.
     */
    private String requestDate;
    private DashboardListener progressListener;
    /**
     * Holds -1 when the "CurrencyId" preference is absent.
     */
    private int currencyId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException unless the host implements DateSource and
        // DashboardListener.
        this.dateSource = (DateSource) context;
        this.progressListener = (DashboardListener) context;
    }

    /**
     * Sets both tile check states explicitly and moves the triangle marker under the selected
     * tile, then re-picks the visible list. Clicks arrive through the listeners installed by
     * SalesDashboardFragment_ViewBinding.
     */
    @Override
    @OnClick({R.id.rb_today_sales, R.id.rb_monthly_sales})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_today_sales:
                todaySales.setChecked(true);
                monthlySales.setChecked(false);
                ivTriangleMonthlySales.setVisibility(View.INVISIBLE);
                ivTriangleTodaySales.setVisibility(View.VISIBLE);
                updateMetricsVisibility();
                break;
            case R.id.rb_monthly_sales:
                todaySales.setChecked(false);
                monthlySales.setChecked(true);
                ivTriangleMonthlySales.setVisibility(View.VISIBLE);
                ivTriangleTodaySales.setVisibility(View.INVISIBLE);
                updateMetricsVisibility();
                break;


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sales_dashboard, container, false);
        // Binding must come before any use of the bound fields below. unbinder is kept so that
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, rootView);
        rbAmount.setText(CommonUtils.getCurrencySymbol());

        rbNumber.setText("#");

        setupHelpText();
        // A new repository is created for each view, with this fragment as its InvoiceView.
        presenter = new SalesReportRepositoryImpl(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // After this call every bound view field is null.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tile and toggle states are set before the lists are configured, so the first
        // updateMetricsVisibility call has a defined selection.
        setupInitialState();
        setupRecyclerViews();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always goes to the network and bypasses the four-hour cache in
                // loadData.
                fetchSalesReport();
            }
        });
    }

    @Override
    public void showProgress(boolean isVisible) {
        // progressListener is set in onAttach; the isAdded check skips the call once the fragment
        // is no longer attached.
        if (isAdded()) {
            progressListener.setProgressVisible(isVisible);
        }
    }

    @Override
    public void showError() {
        // Clears the shared loading flag and stops the pull-to-refresh spinner. The null check
        // covers a callback that arrives after the views were unbound.
        loading = false;
        if (isAdded()) {
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onNoPermission() {
    }

    /**
     * Preselects the today tile and the amount toggle. The stored currency id is mapped to a
     * symbol for both tiles, and toggling amount or count re-runs updateMetricsVisibility.
     */
    private void setupInitialState() {
        todaySales.setChecked(true);
        rbAmount.setChecked(true);
        monthlySales.setChecked(false);
        ivTriangleTodaySales.setVisibility(View.VISIBLE);
        currencyId = PreferenceUtils.getPreferences().getInt("CurrencyId", -1);
        String currencySymbol = CurrencyCodes.getCurrencyCode(currencyId);
        todaySales.setCurrencySybbol(currencySymbol);
        monthlySales.setCurrencySybbol(currencySymbol);
        segmentControl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                updateMetricsVisibility();
            }
        });
    }

    /**
     * Shows one list for each tile and toggle pair and hides the other three. For example, monthly
     * plus count shows only rvMetricsMonthNumber. Today's label comes from the current date as "dd
     * MMM"; the monthly label comes from monthLabel.
     */
    private void updateMetricsVisibility() {
        if (todaySales.isChecked()) {
            tvDateRange.setText(formatDate(dateSource.getCurrentDate()));
            if (rbAmount.isChecked()) {
                rvMetricsDateAmount.setVisibility(View.VISIBLE);
                rvMetricsDateNumber.setVisibility(View.GONE);
                rvMetricsMonthAmount.setVisibility(View.GONE);
                rvMetricsMonthNumber.setVisibility(View.GONE);

            } else {
                rvMetricsDateAmount.setVisibility(View.GONE);
                rvMetricsDateNumber.setVisibility(View.VISIBLE);
                rvMetricsMonthAmount.setVisibility(View.GONE);
                rvMetricsMonthNumber.setVisibility(View.GONE);

            }

        } else {
            tvDateRange.setText(monthLabel);
            if (rbAmount.isChecked()) {
                rvMetricsDateAmount.setVisibility(View.GONE);
                rvMetricsDateNumber.setVisibility(View.GONE);
                rvMetricsMonthAmount.setVisibility(View.VISIBLE);
                rvMetricsMonthNumber.setVisibility(View.GONE);

            } else {
                rvMetricsDateAmount.setVisibility(View.GONE);
                rvMetricsDateNumber.setVisibility(View.GONE);
                rvMetricsMonthAmount.setVisibility(View.GONE);
                rvMetricsMonthNumber.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Builds an amount adapter and a number adapter over the same item list, each reporting taps
     * to this fragment. With a null list no adapters are made and the matching lists are set GONE,
     * though the final updateMetricsVisibility call recomputes all four visibilities from the
     * current selection.
     */
    public void populateSalesViews(List<ItemSales> itemSales, int type, String dateRange, String headerLabel) {
        if (isAdded()) {
            DashboardItemsAdapter adapterAmount = null;
            DashboardItemsAdapter adapterNumber = null;
            if (itemSales != null) {
                adapterAmount = new DashboardItemsAdapter(getContext(), itemSales, false, DashboardActivity.ADAPTER_TYPE_AMOUNT);
                adapterNumber = new DashboardItemsAdapter(getContext(), itemSales, false, DashboardActivity.ADAPTER_TYPE_NUMBER);
                adapterAmount.setListener(this);
                adapterNumber.setListener(this);
            }

            this.dateType = type;
            // Daily report: the today tile gets a "dd MMM" date, the revenue total, and the date
            // lists.
            if (type == DashboardActivity.REQUEST_CODE_1001) {
                this.dateLabel = CommonUtils.formatDate(dateSource.getCurrentDate(), "dd MMM");
                todaySales.setDate(dateLabel);
                todaySales.setSalesAmount(totalSalesAmount(itemSales));
                if (adapterAmount != null) {
                    rvMetricsDateAmount.setAdapter(adapterAmount);
                    rvMetricsDateNumber.setAdapter(adapterNumber);
                }else{
                    rvMetricsDateAmount.setVisibility(View.GONE);
                    rvMetricsDateNumber.setVisibility(View.GONE);
                }

            } else if (type == DashboardActivity.REQUEST_CODE_1002) {
                this.monthLabel = CommonUtils.formatDate(dateSource.getCurrentDate(), "MMM");
                this.dateLabel = CommonUtils.formatDate(dateSource.getCurrentDate(), "MMM");
                monthlySales.setDate("For " + dateLabel);
                monthlySales.setSalesAmount(totalSalesAmount(itemSales));
                if (adapterAmount != null) {
                    rvMetricsMonthAmount.setAdapter(adapterAmount);
                    rvMetricsMonthNumber.setAdapter(adapterNumber);
                }else{
                    rvMetricsDateAmount.setVisibility(View.GONE);
                    rvMetricsDateNumber.setVisibility(View.GONE);
                }

            } else {
                // Pay period: the tile text becomes "For <period name>", a newline, then the
                // "start - end" range, while tvDateRange shows only the range.
                this.monthLabel = headerLabel;
                this.dateLabel = dateRange + "\n" + headerLabel;
                monthlySales.setDate("For " + dateLabel);
                monthlySales.setSalesAmount(totalSalesAmount(itemSales));
                if (adapterAmount != null) {
                    rvMetricsMonthAmount.setAdapter(adapterAmount);
                    rvMetricsMonthNumber.setAdapter(adapterNumber);
                }else{
                    rvMetricsDateAmount.setVisibility(View.GONE);
                    rvMetricsDateNumber.setVisibility(View.GONE);
                }
            }
            updateMetricsVisibility();
        }
    }

    /**
     * Adds up getRevenue over the list, and a null list gives 0.0. For example, revenues of 10.5
     * and 4.25 pass 14.75 to formatDecimalAmount with 2 places.
     */
    private String totalSalesAmount(List<ItemSales> itemSales) {
        double totSales = 0.0;
        if (itemSales != null) {
            for (ItemSales sale : itemSales) {
                totSales = totSales + sale.getRevenue();
            }
        }
        return String.valueOf(CommonUtils.formatDecimalAmount(2, totSales));
    }

    @Override
    public void loadData() {

        // The IDs are re-read on every load and reused later by fetchSalesReport.
        companyId = AppSession.getInstance().getAccessToken();
        userId = PreferenceUtils.getString("userId", null);
        centerId = PreferenceUtils.getString("CenterId", null);

        String pastTime = PreferenceUtils.getString("sales_report_sync_time", "");
        String currentTime = DateUtils.formatNowWithPattern("yyyy-MM-dd HH:mm:ss");

        // Reuse the cached reports when today's data was synced less than 4 hours ago
        if (dateSource != null && DateUtils.isDateToday(dateSource.getCurrentDate()) && !pastTime.equalsIgnoreCase("") && DateUtils.getHoursBetween(pastTime, currentTime, "yyyy-MM-dd HH:mm:ss") < 4) {
            loadReport("report_sales_by_date");
            loadReport("report_sales_by_month");
        } else
            fetchSalesReport();
    }

    /**
     * Does nothing without a DateSource. The same timestamp is sent as both start and end. The
     * retry path calls fetchSalesInvoiceReport with a null end and true as its last argument.
     */
    public void fetchSalesReport() {


        if (dateSource != null) {
            // One timestamp in "yyyy-MM-dd'T'HH:mm:ss" format is used; loading is set to true only
            // after the request has been issued.
            requestDate = CommonUtils.formatDate(dateSource.getCurrentDate(), "yyyy-MM-dd'T'HH:mm:ss");
            presenter.fetchSalesReport(getActivity(), companyId, userId, requestDate, requestDate, centerId, false, new RetryListener() {
                @Override
                public void onRetry() {
                    presenter.fetchSalesInvoiceReport(getActivity(), companyId, userId, requestDate, null, centerId, true);
                }
            });
            loading = true;
        }
    }

    @Override
    public void onRetry() {
        Analytics.getInstance().trackEvent("reports-open-sales");
    }

    /**
     * Each list gets its own LinearLayoutManager because a RecyclerView layout manager cannot be
     * attached to more than one RecyclerView. Every list also gets the same 10dp divider.
     */
    private void setupRecyclerViews() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvMetricsDateAmount.setLayoutManager(linearLayoutManager);
        rvMetricsDateAmount.setHasFixedSize(true);
        rvMetricsDateAmount.addItemDecoration(new DividerItemDecoration(getContext().getResources()
                .getDrawable(R.drawable.divider_item_10dp)));

        LinearLayoutManager linearLayoutManagerDate = new LinearLayoutManager(getContext());
        rvMetricsDateNumber.setLayoutManager(linearLayoutManagerDate);
        rvMetricsDateNumber.setHasFixedSize(true);
        rvMetricsDateNumber.addItemDecoration(new DividerItemDecoration(getContext().getResources()
                .getDrawable(R.drawable.divider_item_10dp)));

        LinearLayoutManager linearLayoutManagerMonth = new LinearLayoutManager(getContext());
        rvMetricsMonthAmount.setLayoutManager(linearLayoutManagerMonth);
        rvMetricsMonthAmount.setHasFixedSize(true);
        rvMetricsMonthAmount.addItemDecoration(new DividerItemDecoration(getContext().getResources()
                .getDrawable(R.drawable.divider_item_10dp)));

        LinearLayoutManager linearLayoutManagerMonthNumber = new LinearLayoutManager(getContext());
        rvMetricsMonthNumber.setLayoutManager(linearLayoutManagerMonthNumber);
        rvMetricsMonthNumber.setHasFixedSize(true);
        rvMetricsMonthNumber.addItemDecoration(new DividerItemDecoration(getContext().getResources()
                .getDrawable(R.drawable.divider_item_10dp)));
    }

    private String formatDate(Date date) {
        String dateFormat = "dd MMM";
        return CommonUtils.formatDate(date, dateFormat);
    }

    @Override
    public void showInvoice(PayPeriod report) {
        loading = false;
        // A null report, a report with an error, or a detached fragment returns early, so nothing
        // is stored and the refresh spinner keeps running.
        if (!isAdded() || report==null || report.getError() != null) {
            return;
        }
        // The report JSON goes to storeSelectedDate with the sync-time key and the
        // "report_sales_by_month" key; loadReport replays it from that key. This also runs when
        // the report itself was just replayed from storage.
        CommonUtils.storeSelectedDate(dateSource.getCurrentDate(), "sales_report_sync_time", "report_sales_by_month", GsonInstrumentation.toJson(new Gson(), report));

        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // A null getIsPayPeriod counts as false and takes the monthly branch.
        if (report.getIsPayPeriod() != null && report.getIsPayPeriod()) {

            // The ISO start and end times are shown as "dd MMM yyyy" in the range header.
            String startDate = DateUtils.reformatDate(report.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy");
            String endDate = DateUtils.reformatDate(report.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy");

            populateSalesViews(report.getItemSales(), REQUEST_RANGE, report.getPayPeriodName(), startDate + " - " + endDate);

        } else {

            populateSalesViews(report.getItemSales(), REQUEST_MONTHLY, "", "");


        }
    }

    @Override
    public void onItemSelected(String filterType) {
        // Kept so openDrillDown can send it as sales_item_type.
        salesItemType = filterType;
        Date date = dateSource.getCurrentDate();
        requestDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        String startDate = CommonUtils.getFirstDayOfMonthIso(date);
        String endDate = CommonUtils.getLastDayOfMonthIso(date);

        // The today tile narrows the summary to a single "yyyy-MM-dd" day; otherwise the whole
        // month of the current date is requested.
        if (todaySales.isChecked()) {
            startDate = requestDate;
            endDate = startDate;
        }
        presenter.fetchSalesSummary(getContext(), startDate, endDate, filterType);
    }

    @Override
    public void showSummary(SalesReport2 report) {
        openDrillDown(report);
    }

    @Override
    public void showCampaign(PayPeriod report) {
        loading = false;
        if (report != null && isAdded()) {
            // Stored under "report_sales_by_date" for the cached path in loadData.
            CommonUtils.storeSelectedDate(dateSource.getCurrentDate(), "sales_report_sync_time", "report_sales_by_date", GsonInstrumentation.toJson(new Gson(), report));
            populateSalesViews(report.getItemSales(), REQUEST_DAILY, "", "");


        }
    }

    /**
     * Reads the stored JSON, falling back to an empty string when the key is missing. A null parse
     * result is ignored by both show methods.
     */
    private void loadReport(String report_type) {

        if (report_type.equalsIgnoreCase("report_sales_by_date")) {
            showCampaign(GsonInstrumentation.fromJson(new Gson(), PreferenceUtils.getString(report_type, ""), PayPeriod.class));
        } else
            showInvoice(GsonInstrumentation.fromJson(new Gson(), PreferenceUtils.getString(report_type, ""), PayPeriod.class));

    }

    /**
     * Only the first drill-down entry's invoice list is passed on, and it must be an ArrayList of
     * Parcelable for the cast to succeed. A null or empty drill-down shows a snackbar instead of
     * navigating.
     */
    private void openDrillDown(SalesReport2 report) {
        if (getActivity() == null)
            return;
        Intent intent = new Intent(getActivity(), SalesDrillDownActivity.class);
        intent.putExtra("is_sale_invoice_drilldown", todaySales.isChecked());
        intent.putExtra("sales_drill_down", report);
        intent.putExtra("sales_item_type", salesItemType);
        intent.putExtra("sales_date_type", dateType);
        intent.putExtra("sales_date", dateLabel);
        if (report != null && report.getSalesDrillDown() != null && report.getSalesDrillDown().size() > 0) {
            intent.putParcelableArrayListExtra("sales_drilldown_model_list", (ArrayList<? extends Parcelable>) report.getSalesDrillDown().get(0).getInvoiceDrillDown());
            if (getActivity() != null && isAdded())
                getActivity().startActivity(intent);
        } else {

            CommonUtils.showDismissSnackbar(swipeRefreshLayout, Localizer.getInstance().getString(R.string.sales_data_not_available));
        }


    }

    private void setupHelpText() {
        // The link span covers the first occurrence of helpCenterText. If the text is not found,
        // the description is shown without a link.
        String completeText = Localizer.getInstance().getFormattedString(R.string.reports_sales_description, helpCenterText);
        SpannableString ss = new SpannableString(completeText);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Uri uriUrl = Uri.parse("https://help.mpos.example/");
                Intent intentToGetHelp = new Intent(Intent.ACTION_VIEW, uriUrl);
                // The browser is started only when some activity can handle the view intent.
                if (intentToGetHelp.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(intentToGetHelp);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The link is drawn black and underlined instead of using the default link style.
                ds.setColor(getResources().getColor(R.color.black));
                ds.setUnderlineText(true);
            }
        };
        int endIndexOf = helpCenterText.length();
        int startIndexOf = completeText.indexOf(helpCenterText);
        if (startIndexOf != -1)
            ss.setSpan(clickableSpan, startIndexOf, startIndexOf + endIndexOf,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        salesInfoText.setText(ss);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        salesInfoText.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Implemented by the host; it supplies the date used for labels, requests and the cache check.
     */
    public interface DateSource {

        Date getCurrentDate();
    }

    /**
     * Given to fetchSalesReport. onRetry issues fetchSalesInvoiceReport.
     */
    public interface RetryListener {

        void onRetry();
    }

}
