/*
 * Shows a month-long summary of guest and appointment sales as rows of names and values. loadData
 * either replays a cached JSON report or calls refreshSummary. refreshSummary computes the first
 * and last day of the provider's month, shows that range and asks SummaryReportRepositoryImpl for
 * the report. The repository answers through showProgress, onPaymentResult or onPaymentFailed, and
 * a complete report is stored as JSON with a sync time and then rendered. The host activity must
 * implement DateProvider and DashboardListener, and loading must wait until onCreateView has built
 * the repository.
 */
package com.cytevik.mpos.screens.reports.summary;

import android.app.Activity;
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
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.PreferenceUtils;

import app.analytics.Analytics;
import app.addons2.Reloadable;
import app.payment.PaymentApi;
import app.payment.PaymentView;
import app.session.AppSession;
import app.session.FeatureFlags;
import dashboard.BaseFragment;
import dashboard.DashboardListener;
import resources2.Localizer;
import sales.model.AppointmentSale;
import sales.model.GuestSale;
import sales.model.SalesReport;

import java.util.Date;

@Instrumented
public class SummaryDashboardFragment extends BaseFragment implements Reloadable, PaymentView {

    @BindView(R.id.tv_guest_sale_label)
    CustomTextView guestSaleLabel;
    @BindView(R.id.ll_metrics_guest_sale)
    LinearLayout metricsGuestSale;
    @BindView(R.id.tv_appointment_sale_label)
    CustomTextView appointmentSaleLabel;
    @BindView(R.id.ll_metrics_appointment_sale)
    LinearLayout metricsAppointmentSale;
    private Unbinder unbinder;
    /**
     * The host activity, seen as a DashboardListener; showProgress forwards to it only while the
     * fragment is added.
     */
    private DashboardListener progressHandler;
    /**
     * Created in onCreateView with this fragment as its PaymentView, so refreshSummary must not
     * reach the request before the view exists.
     */
    private PaymentApi repository;
    /**
     * The host activity; its date picks the month that the request and the labels cover.
     */
    private DateProvider dateProvider;
    /**
     * Holds the latest range label: refreshSummary writes the long form with years, and
     * showDateRange writes the short form.
     */
    private String dateRangeLabel;
    private View rootView;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Read from preferences in loadData; null when nothing is stored.
     */
    private String userId;
    private String centerId;
    // Auth Token to make the api calls
    private String accessToken;
    private boolean isViewReady = false;
    @BindView(R.id.dateSummary)
    TextView dateSummary;

    /**
     * Feeds the cached report through onPaymentResult, so it gets the same completeness checks and
     * rendering as a network result. onPaymentResult also stores it again under the same keys.
     */
    private void loadSummaryFromCache() {
        onPaymentResult(GsonInstrumentation.fromJson(new Gson(), PreferenceUtils.getString("report_summary", ""), SalesReport.class));
    }

    private void showAppointmentMetrics(final AppointmentSale appointmentSale) {
        // getActivity gives no context once the fragment has left its activity, so a late result
        // draws nothing.
        if (isAdded()) {
            // Old rows are removed first, so each new result replaces the rows instead of adding a
            // second set.
            metricsAppointmentSale.removeAllViews();
            MetricRowBuilder metricRowBuilder = new MetricRowBuilder();
            // Five rows in a fixed order: walk-ins, requested, re-booked, re-booking source and
            // online. String.valueOf turns each value into text, so 12 is shown as "12".
            metricsAppointmentSale.addView(metricRowBuilder.createMetricView(getActivity(), Localizer.getInstance().getString(R.string.walk_ins),
                    String.valueOf(appointmentSale.getWalkins())));
            metricsAppointmentSale.addView(metricRowBuilder.createMetricView(getActivity(), Localizer.getInstance().getString(R.string.requested),
                    String.valueOf(appointmentSale.getRequested())));
            metricsAppointmentSale.addView(metricRowBuilder.createMetricView(getActivity(), Localizer.getInstance().getString(R.string.re_booked),
                    String.valueOf(appointmentSale.getRebooked())));
            metricsAppointmentSale.addView(metricRowBuilder.createMetricView(getActivity(), Localizer.getInstance().getString(R.string.re_booking_source),
                    String.valueOf(appointmentSale.getRebookingSource())));
            metricsAppointmentSale.addView(metricRowBuilder.createMetricView(getActivity(), Localizer.getInstance().getString(R.string.online),
                    String.valueOf(appointmentSale.getOnline())));
        }
    }

    private void showGuestMetrics(final GuestSale guestSale) {
        if (isAdded()) {
            metricsGuestSale.removeAllViews();
            MetricRowBuilder metricRowBuilder = new MetricRowBuilder();
            // Three rows in order: new guests, total guests and guests who bought products.
            metricsGuestSale.addView(metricRowBuilder.createMetricView(getActivity(), Localizer.getInstance().getString(R.string.new_guests),
                    String.valueOf(guestSale.getNumberOfNewGuests())));
            metricsGuestSale.addView(metricRowBuilder.createMetricView(getActivity(), Localizer.getInstance().getString(R.string.total_guests),
                    String.valueOf(guestSale.getNumberOfGuests())));
            metricsGuestSale.addView(metricRowBuilder.createMetricView(getActivity(), Localizer.getInstance().getString(R.string.guest_who_bought_products),
                    String.valueOf(guestSale.getNumberOfGuestProducts())));


        }
    }

    private void showDateRange() {
        // Needs the dateProvider that onAttach sets. The label joins the day and short month of
        // the month's first and last days with a bare hyphen, and it leaves out the year that
        // refreshSummary shows.
        Date date = dateProvider.getCurrentDate();
        String firstDate = CommonUtils.getFirstDayOfMonthIso(date);
        String lastDate = CommonUtils.getLastDayOfMonthIso(date);
        dateRangeLabel = DateUtils.reformatDate(firstDate, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM")
                + "-" + DateUtils.reformatDate(lastDate, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM");
        dateSummary.setText(dateRangeLabel);
    }

    @Override
    public void onPaymentResult(SalesReport salesReport) {
        // Cleared on every result, including an incomplete report that is then not shown.
        loading = false;
        if (isAdded()) {
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }

            // Only a report with both sections present is cached and rendered; anything else
            // leaves the previous rows and label on screen.
            if (salesReport != null && salesReport.getGuestSales() != null && salesReport.getAppointmentSales() != null) {
                String toJson = GsonInstrumentation.toJson(new Gson(), salesReport);
                Date currentDate = dateProvider.getCurrentDate();
                // These key names must match those read in loadData and loadSummaryFromCache.
                CommonUtils.storeSelectedDate(currentDate, "summary_report_sync_time",
                        "report_summary", toJson);
                showDateRange();
                showGuestMetrics(salesReport.getGuestSales());
                showAppointmentMetrics(salesReport.getAppointmentSales());
            }
        }
    }

    @Override
    public void onPaymentFailed() {
        loading = false;
        if (isAdded()) {
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // Show a message
            String label = FeatureFlags.instance.getAppointmentLabel(getContext());
            String unable_to_cancel_the_appointment =
                    Localizer.getInstance().getFormattedString(R.string.unable_to_cancel_the_appointment, label.toLowerCase());
            CommonUtils.showErrorToast(getActivity(), unable_to_cancel_the_appointment);
        }
    }

    @Override
    public void loadData() {
        // Credentials are read again on each load, so a refresh uses the current session token.
        accessToken = AppSession.getInstance().getAccessToken();
        userId = PreferenceUtils.getString("userId", null);
        centerId = PreferenceUtils.getString("CenterId", null);
        String lastSyncTime = PreferenceUtils.getString("summary_report_sync_time", "");
        String syncTime = DateUtils.formatNowWithPattern("yyyy-MM-dd HH:mm:ss");
        // Reuse the cached summary for today if it was synced less than 4 hours ago
        if (dateProvider != null && DateUtils.isDateToday(dateProvider.getCurrentDate()) && !lastSyncTime.equalsIgnoreCase("") && DateUtils.getHoursBetween(lastSyncTime,
                syncTime, "yyyy-MM-dd HH:mm:ss") < 4) {
            loadSummaryFromCache();
        } else {
            refreshSummary();
        }
    }

    public void refreshSummary() {
        Date currentDate;
        // Unlike showDateRange, this copes with a missing date provider by using the device clock.
        if (dateProvider != null) {
            currentDate = dateProvider.getCurrentDate();
        } else {
            currentDate = new Date();
        }
        String firstDate = CommonUtils.getFirstDayOfMonthIso(currentDate);
        String lastDate = CommonUtils.getLastDayOfMonthIso(currentDate);
        // Long form: day, short month and year of each end, joined by " - ". Once a complete
        // result arrives, showDateRange replaces it with the short form.
        dateRangeLabel = DateUtils.reformatDate(firstDate, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy") + " - "
                + DateUtils.reformatDate(lastDate, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy");
        if (dateSummary != null) {
            dateSummary.setText(dateRangeLabel);
        }
        // Set before the request; onPaymentResult and onPaymentFailed clear it.
        loading = true;
        if (getActivity() != null) {
            // The month bounds go as the start and end dates, and the results come back to this
            // fragment through its PaymentView callbacks.
            repository.savePayment(getActivity(), accessToken, userId,
                    firstDate,
                    lastDate, centerId);
        }
    }

    @Override
    public void onRetry() {
        // Only records an analytics event; it does not reload the summary.
        Analytics.getInstance().trackEvent("report-open-summary");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException unless the host implements DateProvider and
        // DashboardListener.
        dateProvider = (DateProvider) context;
        progressHandler = (DashboardListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_summary_dashboard, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        isViewReady = true;
        // The repository keeps this fragment as its view, so every response lands in showProgress
        // and then onPaymentResult or onPaymentFailed.
        repository = new SummaryReportRepositoryImpl(this);
        appointmentSaleLabel.setText(Localizer.getInstance().getFormattedString(R.string.for_appointment, FeatureFlags.instance.getAppointmentLabel(getContext())));
        return rootView;
    }


    @Override
    public void onDestroyView() {
        // Unbinding sets every bound view field to null; calling it twice throws
        // IllegalStateException.
        unbinder.unbind();
        super.onDestroyView();
        isViewReady = false;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe always goes to the network and skips the four-hour cache check in
                // loadData.
                refreshSummary();
            }
        });
    }

    @Override
    public void showProgress(boolean show) {
        // Progress requests that arrive after the fragment leaves its activity are dropped.
        if (isAdded()) {
            progressHandler.showProgress(show);
        }
    }

    /**
     * Supplied by the host activity; its date selects the month for the request and for both range
     * labels.
     */
    public interface DateProvider {
        Date getCurrentDate();
    }

    /**
     * Helper to create a metric view that displays
     * metric name on the left and metric value on the right
     */
    private static class MetricRowBuilder {
        /**
         * The row is inflated with no parent, so the XML root's layout params are dropped and
         * explicit ones are set here. Each margin is the list_item_margin dimension truncated to
         * whole pixels, so 16.5 becomes 16.
         */
        private View createMetricView(Activity activity, String metricName, String metricValue) {
            LinearLayout layout = (LinearLayout) activity.getLayoutInflater()
                    .inflate(R.layout.list_item_performance_dashboard, null);
            ((TextView) layout.findViewById(R.id.tv_item_name)).setText(metricName);
            ((TextView) layout.findViewById(R.id.tv_item_value)).setText(metricValue);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins((int) activity.getResources().getDimension(R.dimen.list_item_margin),
                    (int) activity.getResources().getDimension(R.dimen.list_item_margin),
                    (int) activity.getResources().getDimension(R.dimen.list_item_margin),
                    (int) activity.getResources().getDimension(R.dimen.list_item_margin));
            layout.setLayoutParams(params);
            return layout;
        }
    }
}
