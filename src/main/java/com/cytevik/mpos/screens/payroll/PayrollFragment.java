/*
 * Shows a staff member's payroll summary for a chosen pay period or month. onCreateView binds the
 * views, creates a ServicePresenterImpl and requests the pay periods, which showCategories puts
 * into the spinner in list order. Picking a period with a start date loads that period directly.
 * Otherwise a month label appears and the current month is loaded, and tapping the label opens a
 * month picker whose result reloads through onDateSet. showServices renders the result as one
 * inflated block of labels and currency values, and the rendering callbacks skip their work once
 * onDestroyView has set viewActive to false.
 */
package com.cytevik.mpos.screens.payroll;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.newrelic.agent.android.instrumentation.Trace;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.InvoiceSettings;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.BaseFragment;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.DateUtils;

import app.analytics.Analytics;
import app.form.MonthYearPickerDialog;
import com.cytevik.mpos.model.payroll.PayrollCycle;
import com.cytevik.mpos.model.payroll.PayrollCycleResModel;
import com.cytevik.mpos.model.payroll.PayrollResponseModel;
import com.cytevik.mpos.model.payroll.EmployeePayroll;
import presenters.ServicePresenter;
import presenters.ServicePresenterImpl;
import presenters.ServiceView;
import resources2.Localizer;
import app.session.AppSession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class PayrollFragment extends BaseFragment implements View.OnClickListener, ServiceView, AdapterView.OnItemSelectedListener, DatePickerDialog.OnDateSetListener {
    /**
     * Kept from ButterKnife.bind so onDestroyView can clear the bound fields.
     */
    Unbinder unbinder;
    HashMap<String, String> labelMap = new HashMap<>();
    /**
     * Ordered payroll field keys, chosen in onCreateView by either setRegularKeys or
     * setCommissionKeys.
     */
    private ArrayList<String> payrollKeys = new ArrayList<>();
    @BindView(R.id.txtMonthly)
    TextView txtMonthly;
    /**
     * Labels built by buildPayPeriodLabels, index for index with payPeriods.
     */
    List<String> spinnerLabels;
    @BindView(R.id.noDataText)
    TextView noTextData;
    @BindView(R.id.ll_payroll)
    LinearLayout llPayroll;
    @BindView(R.id.lineseperator_payroll_hr)
    TextView lineSeperator;

    @BindView(R.id.retryText)
    TextView retryText;

    @BindView(R.id.noteTxt)
    TextView noteText;

    @BindView(R.id.spinnerPayPeriod)
    Spinner spinnerPayPeriod;
    /**
     * Replaced wholesale by populatePayPeriods; onItemSelected reads it by spinner position.
     */
    private List<PayrollCycle> payPeriods = new ArrayList<>();
    /**
     * Starts as a fresh PayrollCycle, not null. onDateSet reloads only when the selected period has a
     * non-null id.
     */
    private PayrollCycle selectedPayPeriod = new PayrollCycle();
    private ServicePresenter presenter;
    /**
     * The host activity, cast in onAttach; setLoading forwards the loading state to it.
     */
    private ProgressListener progressListener;
    /**
     * Saved in onAttach and used as the adapter context in populatePayPeriods.
     */
    private Context context;
    /**
     * Read in onCreateView to choose setCommissionKeys over setRegularKeys.
     */
    private boolean useMaxHourlyServiceCommission;
    /**
     * Tips and SSG switches from the service catalog; they decide whether those rows get labels,
     * values and keys, and they stay false when the catalog is absent.
     */
    private boolean hasTips;
    private boolean hasSsg;
    /**
     * Month the picker opens on; onDateSet overwrites it with the picked date.
     */
    private Calendar selectedMonth = DateUtils.getNowCalendar();
    /**
     * True only between onCreateView and onDestroyView, while the bound views exist.
     */
    private boolean viewActive = false;

    private void showCurrentMonth() {
        // Shows the month label and its separator again, since onItemSelected hides them for dated
        // periods.
        txtMonthly.setVisibility(View.VISIBLE);
        lineSeperator.setVisibility(View.VISIBLE);
        Calendar now = DateUtils.getNowCalendar();
        String monthValue = DateUtils.formatCalendar(now, "MMM yyyy");
        txtMonthly.setText(monthValue);
        // Calendar.MONTH counts from 0, so MONTH 0 is sent as 1.
        int month = now.get(Calendar.MONTH) + 1;
        int year = now.get(Calendar.YEAR);
        // The month request still passes selectedPayPeriod, the undated period just picked.
        presenter.loadServicesPage(getActivity(), selectedPayPeriod, month, year);
    }

    private void retryLoad() {
        // Retries from the start by reloading the pay-period list, not the payroll.
        presenter.loadCategories(getActivity());
    }

    private void showNoData() {
        noTextData.setVisibility(View.VISIBLE);
        retryText.setVisibility(View.GONE);
    }

    /**
     * Retry and no-data messages are kept mutually exclusive; the retry text also gets its click
     * listener here.
     */
    private void showRetry() {
        retryText.setVisibility(View.VISIBLE);
        retryText.setOnClickListener(this);
        noTextData.setVisibility(View.GONE);
    }

    /**
     * Keys in display order. With tips on and SSG off this gives nine keys, with tips right after
     * commission; with both off it gives eight.
     */
    private void setRegularKeys() {
        payrollKeys.clear();
        payrollKeys.add("salary");
        payrollKeys.add("total_regular_pay");
        payrollKeys.add("total_overtime_pay");
        payrollKeys.add("commission");
        if (hasTips)
            payrollKeys.add("tips");
        if (hasSsg)
            payrollKeys.add("ssg");
        payrollKeys.add("service_deductions");
        payrollKeys.add("invoice_deductions");
        payrollKeys.add("total_commission_deductions");
        payrollKeys.add("total_pay");

    }

    /**
     * Same as setRegularKeys, except that total_regular_pay and total_overtime_pay become one
     * max_hourly_pay_service_commission key, so the base count is seven.
     */
    private void setCommissionKeys() {
        payrollKeys.clear();
        payrollKeys.add("salary");
        payrollKeys.add("max_hourly_pay_service_commission");
        payrollKeys.add("commission");
        if (hasTips)
            payrollKeys.add("tips");
        if (hasSsg)
            payrollKeys.add("ssg");
        payrollKeys.add("service_deductions");
        payrollKeys.add("invoice_deductions");
        payrollKeys.add("total_commission_deductions");
        payrollKeys.add("total_pay");

    }

    /**
     * Returns a new instance of {@link PayrollFragment}.
     */
    public static PayrollFragment newInstance() {

        Bundle args = new Bundle();
        PayrollFragment fragment = new PayrollFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showMonthPicker() {
        MonthYearPickerDialog pd = new MonthYearPickerDialog();
        pd.setDateSetListener(this);
        pd.setCalendar(selectedMonth);
        // Shown through the fragment manager; the picked date comes back in onDateSet because this
        // fragment is the listener.
        pd.show(getFragmentManager(), Localizer.getInstance().getString(R.string.pick_month));
    }

    @Override
    public void showNoServices() {
        // viewActive check: outside the view's lifetime there are no views to update.
        if (viewActive) {
            llPayroll.removeAllViews();
            showNoData();
        }
    }

    /**
     * Each label is the period label plus its start and end dates, reformatted from
     * "yyyy-MM-dd'T'HH:mm:ss" to "dd-MM-yyyy". If either date reformats to an empty string, only
     * the period label is used. A null list yields no labels, but spinnerLabels is always a new
     * list.
     */
    private void buildPayPeriodLabels(List<PayrollCycle> payPeriods) {
        spinnerLabels = new ArrayList<>();
        if (payPeriods != null) {
            for (PayrollCycle payPeriod : payPeriods) {
                String startDate = DateUtils.reformatDate(payPeriod.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy");
                String endDate = DateUtils.reformatDate(payPeriod.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy");
                if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate))
                    spinnerLabels.add(payPeriod.getLabel() + " ( " + startDate + " to " + endDate + " )");
                else
                    spinnerLabels.add(payPeriod.getLabel());
            }
        }
    }

    private void populatePayPeriods(List<PayrollCycle> periods) {
        // payPeriods is assigned together with the labels so that spinner positions index the
        // right period in onItemSelected.
        this.payPeriods = periods;
        buildPayPeriodLabels(periods);
        ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.payroll_spinner, spinnerLabels);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPayPeriod.setAdapter(arrayAdapter);
        spinnerPayPeriod.setOnItemSelectedListener(this);
    }

    /**
     * Code 0 shows the past-period note and code 2 the current-period note; 1 and every other code
     * hide the note. Each code is logged first.
     */
    private void showErrorNote(int errorCode) {
        noteText.setVisibility(View.VISIBLE);
        AppLog.info("payroll_error codes : " + errorCode);
        switch (errorCode) {
            case 0:
                noteText.setText(getResources().getText(R.string.past_payperiod));
                break;
            case 1:
                noteText.setVisibility(View.GONE);
                break;
            case 2:
                noteText.setText(getResources().getText(R.string.current_payperiod));
                break;
            default:
                noteText.setVisibility(View.GONE);
        }
    }

    /**
     * The labels are fixed English text, except the hourly and overtime rows, which embed the
     * payroll's hours and rates. Tips and SSG labels come from the staff info labels. They are set
     * only when the flag is on and both staff info and its labels are present; otherwise those
     * views keep the layout's text.
     */
    private void bindLabels(LinearLayout container, EmployeePayroll payroll) {
        CustomTextView salaryLbl = container.findViewById(R.id.salaryLabel);
        CustomTextView hourlyLbl = container.findViewById(R.id.totalHourlyPay);
        CustomTextView overtimeLbl = container.findViewById(R.id.totalOvertimePay);
        CustomTextView commissionLbl = container.findViewById(R.id.commissionLable);
        CustomTextView tipsLbl = container.findViewById(R.id.tipsLabel);
        CustomTextView ssgLbl = container.findViewById(R.id.ssgLabel);
        CustomTextView serviceDeductionsLbl = container.findViewById(R.id.serviceDeduction);
        CustomTextView invoiceDeductionsLbl = container.findViewById(R.id.invoiceDeduction);
        CustomTextView totalDeductionsLbl = container.findViewById(R.id.totalDeductions);
        CustomTextView totalPayLbl = container.findViewById(R.id.totalPay);

        salaryLbl.setText("Salary");
        hourlyLbl.setText(hourlyPayLabel(payroll));
        overtimeLbl.setText(overtimePayLabel(payroll));
        commissionLbl.setText("Commission");
        if (hasTips) {
            if (AppSession.getInstance().getStaffInfo() != null) {
                if (AppSession.getInstance().getStaffInfo().getLabels() != null) {
                    tipsLbl.setText(AppSession.getInstance().getStaffInfo().getLabels().getTipsLabel());
                }
            }
        }
        if (hasSsg && AppSession.getInstance().getStaffInfo() != null && AppSession.getInstance().getStaffInfo().getLabels() != null)
            ssgLbl.setText(AppSession.getInstance().getStaffInfo().getLabels().getSSGLabel());
        serviceDeductionsLbl.setText("Service deductions");
        invoiceDeductionsLbl.setText("Invoice deductions");
        totalDeductionsLbl.setText("Total commission deductions");
        totalPayLbl.setText("Total pay");

    }

    /**
     * Every amount goes through String.valueOf and then formatCurrencyValue with the center's
     * rounding decimals. Tips and SSG values are written only when their flags are on.
     */
    private void bindValues(LinearLayout container, EmployeePayroll payroll, int decimals) {
        CustomTextView salaryValue = container.findViewById(R.id.salaryValue);
        CustomTextView hourlyValue = container.findViewById(R.id.totalHourlyPayValue);
        CustomTextView overtimeValue = container.findViewById(R.id.totalOvertimePayValue);
        CustomTextView commissionValue = container.findViewById(R.id.commissionValue);
        CustomTextView tipsValue = container.findViewById(R.id.tipsValue);
        CustomTextView ssgValue = container.findViewById(R.id.ssgValue);
        CustomTextView serviceDeductionValue = container.findViewById(R.id.serviceDeductionValue);
        CustomTextView invoiceDeductionValue = container.findViewById(R.id.invoiceDeductionValue);
        CustomTextView totalDeductionsValue = container.findViewById(R.id.totalDeductionsValue);
        CustomTextView totalPayValue = container.findViewById(R.id.totalPayValue);

        salaryValue.setText(CommonUtils.formatCurrencyValue(decimals, String.valueOf(payroll.getSalary())));
        hourlyValue.setText(CommonUtils.formatCurrencyValue(decimals, String.valueOf(payroll.getTotalRegularPay())));
        overtimeValue.setText(CommonUtils.formatCurrencyValue(decimals, String.valueOf(payroll.getTotalOvertimePay())));
        commissionValue.setText(CommonUtils.formatCurrencyValue(decimals, String.valueOf(payroll.getCommission())));
        serviceDeductionValue.setText(CommonUtils.formatCurrencyValue(decimals, String.valueOf(payroll.getServiceDeductions())));
        invoiceDeductionValue.setText(CommonUtils.formatCurrencyValue(decimals, String.valueOf(payroll.getInvoiceDeductions())));
        totalDeductionsValue.setText(CommonUtils.formatCurrencyValue(decimals, String.valueOf(payroll.getTotalCommissionDeductions())));
        totalPayValue.setText(CommonUtils.formatCurrencyValue(decimals, String.valueOf(payroll.getTotalPay())));
        if (hasTips) {
            tipsValue.setText(CommonUtils.formatCurrencyValue(decimals, String.valueOf(payroll.getTips())));
        }
        if (hasSsg)
            ssgValue.setText(CommonUtils.formatCurrencyValue(decimals, String.valueOf(payroll.getSsg())));

    }

    /**
     * Clears the container first so only one payroll block is shown, then inflates, fills and
     * appends a fresh one.
     */
    private void renderPayroll(EmployeePayroll payroll) {
        InvoiceSettings catalog = AppSession.getInstance().getServiceCatalog();
        llPayroll.removeAllViewsInLayout();
        llPayroll.invalidate();
        // Falls back to 0 decimals when the session has no catalog or no price settings.
        int decimals = 0;
        if (catalog != null && catalog.getPriceSettings() != null) {
            decimals = AppSession.getInstance().getServiceCatalog().getPriceSettings().getRoundingDecimals();
        }
        // With a null root the attach flag has no effect, so the block joins the screen only
        // through the addView at the end.
        LinearLayout container = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.payroll_item_txt, null, true);
        bindLabels(container, payroll);
        bindValues(container, payroll, decimals);
        TextView lineseperator = container.findViewById(R.id.lineSeperator);
        lineseperator.setVisibility(View.VISIBLE);

        llPayroll.addView(container);
    }

    /**
     * Joins, without separators, the total_hr_pay text, the regular hours, the hourly_pay text,
     * the hourly rate and a closing parenthesis.
     */
    private String hourlyPayLabel(EmployeePayroll summary) {
        return (Localizer.getInstance().getString(R.string.total_hr_pay) + summary.getRegularHours() + Localizer.getInstance().getString(R.string.hourly_pay) + summary.getHourlyPay() + ")");
    }

    /**
     * Same layout, using the overtime hours and the overtime rate.
     */
    private String overtimePayLabel(EmployeePayroll summary) {
        return (Localizer.getInstance().getString(R.string.total_overtime_pay) + summary.getOvertimeHours() + Localizer.getInstance().getString(R.string.overtime_pay) + summary.getOvertimePay() + ")");
    }

    @Override
    public void showServices(PayrollResponseModel services) {
        // A response arriving after onDestroyView would find the bound views nulled by unbind.
        if (!viewActive) {
            AppLog.error("Fragment view is already destroyed, return!!!");
            return;
        }
        noTextData.setVisibility(View.GONE);
        renderPayroll(services.getEmployeePayroll());
    }

    @Override
    public void showCategories(PayrollCycleResModel categories) {
        if (!viewActive) {
            AppLog.error("Fragment view is already destroyed, return!!!");
            return;
        }
        // A successful period load clears any earlier retry prompt.
        retryText.setVisibility(View.GONE);
        populatePayPeriods(categories.getPayrollCycle());
    }

    @Override
    public void showSelectedCount(int errorMessage) {
        // Only updates the note while the fragment's view exists.
        if (viewActive)
            showErrorNote(errorMessage);
    }

    @Override
    public void showError() {
        // An error shows the retry text, whose click reloads the pay periods through retryLoad.
        if (viewActive)
            showRetry();
    }

    @Override
    public void attachPresenter(ServicePresenterImpl presenter) {
        // Replaces whatever presenter this fragment holds; later loads go through the new one.
        this.presenter = presenter;
    }

    @Override
    public void setLoading(boolean shouldLoad) {
        // isAdded skips the listener while the fragment is detached; progressListener comes from
        // onAttach.
        if (isAdded())
            progressListener.showProgress(shouldLoad);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Throws ClassCastException if the host activity does not implement ProgressListener.
        progressListener = (PayrollFragment.ProgressListener) context;
    }

    @Override
    public void onClick(View v) {
        // retryText and txtMonthly both register this fragment as their click listener.
        switch (v.getId()) {
            case R.id.retryText:
                retryLoad();
                break;
            case R.id.txtMonthly:
                showMonthPicker();
                break;
        }
    }

    @Trace
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_payroll, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Set before the first load so the view callbacks are allowed to render the response.
        viewActive = true;
        presenter = new ServicePresenterImpl(this);
        presenter.loadCategories(getActivity());
        txtMonthly.setOnClickListener(this);
        retryText.setOnClickListener(this);
        if (AppSession.getInstance().getCenterFeatureSettings() != null) {
            useMaxHourlyServiceCommission = AppSession.getInstance().getCenterFeatureSettings().isMaxOfHourlyPayOrServiceComm();
        }
        // Both flags must be read before the key setters below run, since those setters test them.
        if (AppSession.getInstance().getServiceCatalog() != null) {
            hasSsg = AppSession.getInstance().getServiceCatalog().isEnableSSG();
            hasTips = AppSession.getInstance().getServiceCatalog().getTipSettings().isEnableTips();
        }
        if (useMaxHourlyServiceCommission)
            setCommissionKeys();
        else
            setRegularKeys();
        // Fires on every view creation, so rebuilding the view counts again.
        Analytics.getInstance().trackEvent("report-open-payroll");
        return v;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Starts from the current time and overwrites year, month and day, so selectedMonth keeps
        // the picked values for the next picker.
        Calendar cal = DateUtils.getNowCalendar();
        cal.set(year, monthOfYear, dayOfMonth);
        selectedMonth = cal;
        SimpleDateFormat sdf = new SimpleDateFormat("MMM yyyy");
        String date = sdf.format(cal.getTime());
        txtMonthly.setText(date);
        if (selectedPayPeriod != null && selectedPayPeriod.getId() != null) {
            // Forwards the picker's monthOfYear and year unchanged to the month-based load.
            presenter.loadServicesPage(getActivity(), selectedPayPeriod, monthOfYear, year);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unbind nulls the views, so callbacks that arrive later return early.
        viewActive = false;
        unbinder.unbind();
    }



    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes payPeriods directly, relying on buildPayPeriodLabels keeping one
        // label per period, in order.
        selectedPayPeriod = payPeriods.get(position);
        // A pay period without a start date falls back to picking a month
        if (selectedPayPeriod.getStartDate() != null && selectedPayPeriod.getStartDate() != null) {
            // A dated period needs no month label, so the label and its separator are hidden and
            // the period is loaded on its own.
            txtMonthly.setVisibility(View.GONE);
            lineSeperator.setVisibility(View.GONE);
            presenter.loadServices(getActivity(), selectedPayPeriod);
        } else {
            showCurrentMonth();
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Must be implemented by the host activity; onAttach casts the context to it, and setLoading
     * drives it.
     */
    public interface ProgressListener {
        void showProgress(boolean visibility);
    }
}
