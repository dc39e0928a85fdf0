/*
 * Shows an employee's performance metrics for a month as a list of rows, one per metric, with a
 * goal when one is set. loadData takes the month around the host's DateProvider date and either
 * reads the report cached in preferences or asks PerformancePresenter to fetch it; the presenter
 * answers through showAppointment or showEmptyState. A fetched report is written back under the
 * same preference keys and then drawn by showReport. Pull-to-refresh always fetches and skips the
 * cache. The host activity must implement both DateProvider and DashboardListener.
 */
package com.cytevik.mpos.screens.reports.performance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.PerformanceMetrics;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.PreferenceUtils;

import app.addons2.Reloadable;
import app.analytics.Analytics;
import resources2.Localizer;
import app.session.AppSession;

import view.AppointmentView;
import view.SignupCallback;

import dashboard.BaseFragment;
import dashboard.DashboardListener;

import java.util.Date;

@Instrumented
public class PerformanceDashboardFragment extends BaseFragment implements Reloadable, AppointmentView {

    @BindView(R.id.tv_date_range)
    TextView tvDateRange;

    @BindView(R.id.ll_metrics)
    LinearLayout llMetrics;

    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * progressListener and dateProvider are the host activity itself, cast in onAttach; progress
     * calls reach it only while the fragment is attached.
     */
    private DashboardListener progressListener;
    private View rootView;
    private DateProvider dateProvider;
    /**
     * Created in onViewCreated, so fetchReport and pull-to-refresh work only after the view
     * exists.
     */
    private SignupCallback presenter;
    private String userId;
    private String centerId;
    private Unbinder unbinder;

    private String sessionToken;
    private boolean isLoading = false;

    public PerformanceDashboardFragment() {
        // Required empty public constructor
    }

    /**
     * Builds one metric row. A target above zero selects the two-value layout, which hides the
     * single value view and shows value and target side by side; a target of zero or less shows
     * only the value. For example, value 85 and target 90 with isPercent give formatDecimal(85)
     * and formatDecimal(90), each followed by "%".
     */
    private LinearLayout createMetricRow(String title, double value, double target, boolean isPercent) {
        LinearLayout metricRow;

        if (target > 0.0d) {
            // Inflated without a parent, so the row has no layout params until they are set below.
            // The cast needs each layout's root to be a LinearLayout.
            metricRow = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.list_item_sales_dashboard, null);
            ((TextView) metricRow.findViewById(R.id.tv_item_name)).setText(title);
            metricRow.findViewById(R.id.tv_item_value).setVisibility(View.GONE);
            ((TextView) metricRow.findViewById(R.id.tv_item_revenue)).setText(isPercent ? AppUtils.formatDecimal(value) + "%" : AppUtils.formatDecimal(value));
            ((TextView) metricRow.findViewById(R.id.tv_item_target)).setText(isPercent ? AppUtils.formatDecimal(target) + "%" : AppUtils.formatDecimal(target));
        } else {
            metricRow = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.list_item_performance_dashboard, null);
            ((TextView) metricRow.findViewById(R.id.tv_item_name)).setText(title);
            ((TextView) metricRow.findViewById(R.id.tv_item_value)).setText(isPercent ? AppUtils.formatDecimal(value) + "%" : AppUtils.formatDecimal(value));
        }

        // Full width and wrapped height, with the same list_item_margin on all four sides;
        // getDimension returns a float, which the int cast truncates.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
                .WRAP_CONTENT);
        params.setMargins((int) getContext().getResources().getDimension(R.dimen.list_item_margin),
                (int) getContext().getResources().getDimension(R.dimen.list_item_margin),
                (int) getContext().getResources().getDimension(R.dimen.list_item_margin),
                (int) getContext().getResources().getDimension(R.dimen.list_item_margin));
        metricRow.setLayoutParams(params);
        return metricRow;
    }


    @Override
    public void showEmptyState() {
        // Called for both transport and API failures. The spinner is stopped and the toast shown
        // only while attached, since a reply may arrive after the fragment is removed.
        isLoading = false;
        if (isAdded()) {
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            AppUtils.showErrorToast(getActivity(), Localizer.getInstance().getString(R.string.employee_performance_failure_msg));
        }
    }

    @Override
    public void loadData() {

        String startDate;
        String endDate;
        String fetchedAt;
        String currentDateString;

        // Re-read on every load, so a later fetchReport from pull-to-refresh uses the same token,
        // user and center.
        this.sessionToken = AppSession.getInstance().getSessionToken();
        this.userId = PreferenceUtils.getString("userId", null);
        this.centerId = PreferenceUtils.getString("CenterId", null);
        // Without a DateProvider, which is set in onAttach, nothing is loaded.
        if (dateProvider != null) {
            Date today = dateProvider.getCurrentDate();
            // The range is the whole calendar month of the provider's date, not just that day.
            startDate = AppUtils.getFirstDayOfMonthIso(today);
            endDate = AppUtils.getLastDayOfMonthIso(today);

            // An empty string means no report has been cached yet.
            fetchedAt = PreferenceUtils.getString("performance_report_sync_time", "");
            currentDateString = DateUtils.formatNowWithPattern("yyyy-MM-dd HH:mm:ss");

            // fetch data from cache if date selected is today and the data
            // is not older than 4 hours
            if (DateUtils.isDateToday(today)
                    && !fetchedAt.equalsIgnoreCase("")
                    && DateUtils.getHoursBetween(fetchedAt, currentDateString, "yyyy-MM-dd HH:mm:ss") < 4) {
                // For example, a report cached at 09:00 and checked at 12:30 the same day is read
                // from the cache; a gap of 4 hours or more, or a provider date other than today,
                // fetches again.
                loadCachedReport(startDate, endDate);
            } else {
                fetchReport(startDate, endDate);
            }

        }
    }

    public void fetchReport(String startDate, String endDate) {
        // The presenter also calls showProgress for the host's indicator, while the swipe spinner
        // is turned on here and turned off in showEmptyState or showAppointment.
        isLoading = true;
        presenter.onSignup(getActivity(), sessionToken, userId, startDate, endDate, centerId);
        swipeRefreshLayout.setRefreshing(true);
    }

    private void loadCachedReport(String startDate, String endDate) {
        // A missing cache entry is read as an empty string. Gson returns null for empty input, and
        // showReport ignores null metrics.
        PerformanceMetrics metrics = GsonInstrumentation.fromJson(new Gson(),
                PreferenceUtils.getString("report_performance", ""), PerformanceMetrics.class);
        showReport(metrics, startDate, endDate);
    }

    @Override
    public void showAppointment(PerformanceMetrics metrics, String startDate, String endDate) {
        // Runs on a successful reply; null metrics leave both the screen and the cache unchanged.
        isLoading = false;
        if (isAdded() && metrics != null) {

            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // Stored under the same keys loadData reads, so the report shown here becomes the
            // cached one.
            AppUtils.storeSelectedDate(dateProvider.getCurrentDate(), "performance_report_sync_time",
                    "report_performance", GsonInstrumentation.toJson(new Gson(), metrics));
            showReport(metrics, startDate, endDate);
            AppLog.info("calling perf");
        }
    }

    private void showReport(PerformanceMetrics metrics, String startDate, String endDate) {
        AppLog.info("calling perf 2");
        // Stays empty when the organization or its terminology is missing, and the two guest
        // titles are then formatted with that empty label.
        String guest = "";

        if (AppSession.getInstance().getOrganization() != null
                && AppSession.getInstance().getOrganization().getTerminology() != null) {
            guest = AppSession.getInstance().getOrganization().getTerminology().getGuestLabel();
        }

        // This also covers the cache path, where a missing cache entry gives null metrics.
        if (isAdded() && metrics != null) {
            // empty the list layout
            llMetrics.removeAllViews();

            // Both dates must parse with the pattern yyyy-MM-dd'T'HH:mm:ss, and the label shows
            // only day and short month for the first and last day of the range.
            tvDateRange.setText(AppUtils.formatDate(AppUtils.parseDate(startDate, "yyyy-MM-dd'T'HH:mm:ss"), "dd MMM") + " - "
                    + AppUtils.formatDate(AppUtils.parseDate(endDate, "yyyy-MM-dd'T'HH:mm:ss"), "dd MMM"));

            // Six rows in a fixed order. Satisfaction is the only one shown without "%", and
            // membership conversion takes its goal from getGoalMembershipConversionPercent.
            llMetrics.addView(createMetricRow(Localizer.getInstance().getString(R.string.attendance).toUpperCase(), metrics.getAttendance(), metrics.getGoalAttendance(), true));
            llMetrics.addView(createMetricRow(Localizer.getInstance().getFormattedString(R.string.guestSatisfactionTitle, guest).toUpperCase(),
                    metrics.getSatisfaction(), metrics.getGoalSatisfaction(), false));
            llMetrics.addView(createMetricRow(Localizer.getInstance().getString(R.string.utilization).toUpperCase(), metrics.getUtilization(), metrics.getGoalUtilization(), true));
            llMetrics.addView(createMetricRow(Localizer.getInstance().getFormattedString(R.string.guestRetentionTitle, guest).toUpperCase(),
                    metrics.getRetention(), metrics.getGoalRetention(), true));
            llMetrics.addView(createMetricRow(Localizer.getInstance().getString(R.string.punctualityTitle).toUpperCase(), metrics.getPunctuality(), metrics.getGoalPunctuality(), true));
            llMetrics.addView(createMetricRow(Localizer.getInstance().getString(R.string.membershipConversionTitle).toUpperCase(),
                    metrics.getMembershipConversion(), metrics.getGoalMembershipConversionPercent(), true));


        }
    }

    @Override
    public void onRetry() {
        // Only records an analytics event; it does not reload anything.
        Analytics.getInstance().trackEvent("reports-open-performance");
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Either cast throws ClassCastException if the host does not implement that interface.
        dateProvider = (DateProvider) context;
        progressListener = (DashboardListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_performance_dashboard, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // unbind view
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new PerformancePresenter(this);


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Recomputes the current month range and fetches over the network, so the
                // four-hour cache in loadData is not used.
                Date today = PerformanceDashboardFragment.this.dateProvider.getCurrentDate();
                String startDate = AppUtils.getFirstDayOfMonthIso(today);
                String endDate = AppUtils.getLastDayOfMonthIso(today);

                fetchReport(startDate, endDate);
            }
        });
    }

    @Override
    public void showProgress(boolean show) {
        if (isAdded()) {
            progressListener.showProgress(show);
        }
    }

    /**
     * invoke return current date
     */
    public interface DateProvider {
        /**
         * Implemented by the host activity; loadData, pull-to-refresh and the cache write in
         * showAppointment all take their date from it.
         */
        Date getCurrentDate();
    }
}
