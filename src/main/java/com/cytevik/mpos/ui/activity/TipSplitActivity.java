/*
 * Lets the user split a total tip, from the "tipAmount" extra, among employees and returns the
 * split as the "employeeTips" result. Each employee row's input is kept in tipInputs, tagged with
 * the employee id and watched by tipWatcher. While the sum is below the total, the watcher keeps
 * an extra pending row that shows the unassigned remainder. Tapping that row's name opens the
 * session's employee list, and choosing an employee in onTherapistClicked turns it into a normal
 * row. saveTips accepts a split only when its sum equals the total to the cent.
 */
package com.cytevik.mpos.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.EmployeeTip;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.DecimalDigitsInputFilter;

import app.adapter.TipSplitAdapter;
import app.presenter3.ProgressPresenter;
import app.reports.callback.LoadingView;
import resources2.Localizer;
import app.session.AppSession;

import java.util.ArrayList;
import java.util.List;

public class TipSplitActivity extends BaseActivity implements LoadingView, View.OnClickListener, TipSplitAdapter.TipListener {

    private ProgressPresenter presenter;
    private CustomTextView tipValueView;
    private RecyclerView employeeList;
    private ArrayList<Employee> employees;
    private ArrayList<EmployeeTip> employeeTips;
    private double tipAmount;
    private String currencySymbol;
    private LinearLayout employeeContainer;
    /**
     * Inputs of rows bound to an employee, in the order they were bound; the pending row's input
     * joins only once an employee is chosen for it.
     */
    private List<EditText> tipInputs;
    /**
     * The row without an employee that shows the remaining amount; null when there is no shortfall
     * or after the row has been adopted.
     */
    private View pendingEmployeeRow;
    private TextWatcher tipWatcher;

    /**
     * A new adapter is built each time the list opens, from the session's employee list.
     */
    private void toggleEmployeeList() {

        if (employeeList.getVisibility() == View.GONE) {
            TipSplitAdapter adapter = new TipSplitAdapter(employees, this);
            employeeList.setAdapter(adapter);
            employeeList.setVisibility(View.VISIBLE);
        }

        else {
            employeeList.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one EmployeeTip for each input with a parseable amount and adds the amounts up. Blank
     * or unparseable inputs are skipped, so their employees are left out of the result.
     */
    private void saveTips() {
        ArrayList<EmployeeTip> tip_data = new ArrayList<>(tipInputs.size());
        double tips = 0;

        for (EditText editText : tipInputs) {
            // The tag is the employee id set in bindTipRow or onTherapistClicked.
            String employeeId = (String) editText.getTag();
            EmployeeTip employeeTip = new EmployeeTip();
            Employee employee = new Employee();
            employee.setId(employeeId);
            employeeTip.setEmployee(employee);
            String tipValue = editText.getText().toString().trim();

            if (tipValue.length() == 0) {
                continue;
            }

            double tip_value;

            try {
                tip_value = Double.valueOf(tipValue);
            }

            catch (NumberFormatException exception) {
                // incomplete input is left out of the sum
                continue;
            }
            employeeTip.setTipAmount(tip_value);
            tip_data.add(employeeTip);
            tips += tip_value;
        }

        // The amounts are compared as rounded cents because double addition drifts. Example: 0.1
        // and 0.2 add to 0.30000000000000004, which still rounds to 30 cents against a total of
        // 0.30. Any mismatch shows an error toast and keeps the screen open.
        long tipCents = Math.round(tips * 100);
        long totalCents = Math.round(tipAmount * 100);

        if (tipCents < totalCents) {
            String msg = Localizer.getInstance().getString(R.string.less_tip_split);
            AppUtils.showErrorToast(getApplicationContext(), msg);
            return;
        }

        else {
            if (tipCents > totalCents) {
                String msg = Localizer.getInstance().getString(R.string.more_tip_split);
                AppUtils.showErrorToast(getApplicationContext(), msg);
                return;
            }
        }

        Intent data = new Intent();
        data.putExtra("employeeTips", tip_data);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * Used only on the pending row, whose input has no watcher, so setting its text does not
     * re-enter tipWatcher.
     */
    private void setTipValue(View view, double tipAmount) {
        EditText editText = view.findViewById(R.id.et_tip_value);
        editText.setText(AppUtils.formatDecimal(tipAmount));
    }

    /**
     * With an employee, the row's input is watched and registered in tipInputs. With null, the row
     * becomes the pending row: its input is disabled, and its name, drawn in the primary color,
     * opens the employee list through onClick. The text is set before the watcher is added, so
     * filling a row does not trigger a recount.
     */
    private void bindTipRow(View view, final Employee employee, double tipAmount) {
        final TextView employeeName = view.findViewById(R.id.tv_employee_name);
        TextView currencyText = view.findViewById(R.id.tv_currency_symbol);
        final EditText editText = view.findViewById(R.id.et_tip_value);
        currencyText.setText(currencySymbol);
        editText.setText(AppUtils.formatDecimal(tipAmount));
        editText.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});

        if (employee != null) {
            employeeName.setText(AppUtils.getGuestFullName(employee));
            editText.addTextChangedListener(tipWatcher);
            editText.setTag(employee.getId());
            tipInputs.add(editText);
        }

        else {
            editText.setEnabled(false);
            employeeName.setTextColor(getResources().getColor(R.color.colorPrimary));
            employeeName.setOnClickListener(this);
        }
    }

    private void addPendingRow() {
        pendingEmployeeRow = getLayoutInflater().inflate(R.layout.list_item_tip_split, null);
        bindTipRow(pendingEmployeeRow, null, tipAmount);
        employeeContainer.addView(pendingEmployeeRow);
    }

    /**
     * Turns the pending row into a normal row for the chosen employee. Its input keeps the
     * remainder it was showing and now counts in tipInputs, so the sum matches the total without a
     * further edit. Clearing pendingEmployeeRow lets the watcher add a fresh pending row if a
     * later edit leaves a shortfall.
     */
    @Override
    public void onTherapistClicked(Employee employee) {
        final TextView employeeName = pendingEmployeeRow.findViewById(R.id.tv_employee_name);
        employeeName.setText(AppUtils.getGuestFullName(employee));
        employeeName.setTextColor(getResources().getColor(R.color.color_list_title));
        EditText editText = pendingEmployeeRow.findViewById(R.id.et_tip_value);
        editText.setEnabled(true);
        editText.addTextChangedListener(tipWatcher);
        editText.setTag(employee.getId());
        tipInputs.add(editText);
        employeeList.setVisibility(View.GONE);
        employeeName.setOnClickListener(null);
        pendingEmployeeRow = null;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Only the pending row's name has a click listener with this id, so this opens or closes
        // the employee list.
        if (id == R.id.tv_employee_name) {
            toggleEmployeeList();
        }

        else if (id == R.id.tv_tip_split_save) {
            saveTips();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip_split);

        if (accessToken == null)
            return;

        presenter = new ProgressPresenter(this);
        tipValueView = findViewById(R.id.tv_tip_value);
        employeeContainer = findViewById(R.id.ll_tip_split);
        employeeList = findViewById(R.id.rv_employees);
        employeeList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        employeeList.setLayoutManager(manager);
        // The employee choices come from getEmployees.
        employees = AppSession.getInstance().getEmployees();
        // The "employeeTips" extra must be present, because its size is read below.
        employeeTips = getIntent().getParcelableArrayListExtra("employeeTips");
        tipAmount = getIntent().getDoubleExtra("tipAmount", 0);
        currencySymbol = getIntent().getStringExtra("currencySymbol");
        String tipText = AppUtils.formatAmountWithSymbol(tipAmount, 2, currencySymbol);
        tipValueView.setText(tipText);
        tipInputs = new ArrayList<>(employeeTips.size());

        // Recounts all watched inputs on every change, skipping blank or unparseable text.
        // Example: a total of 20 with inputs of 12.5 and 4 gives 16.5, so the pending row is
        // created or updated to show 3.5. Reaching or passing 20 removes the pending row and hides
        // the employee list.
        tipWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double tips = 0;

                for (int index = 0; index < tipInputs.size(); index++) {
                    EditText etTip = tipInputs.get(index);
                    String tipText = etTip.getText().toString().trim();

                    if (tipText.length() == 0) {
                        continue;
                    }

                    try {
                        tips += Double.valueOf(tipText);
                    }

                    catch (NumberFormatException exception) {
                        // incomplete input is left out of the sum
                    }
                }

                if (tips < tipAmount) {

                    if (pendingEmployeeRow == null) {
                        pendingEmployeeRow = getLayoutInflater().inflate(R.layout.list_item_tip_split, null);
                        bindTipRow(pendingEmployeeRow, null, tipAmount - tips);
                        employeeContainer.addView(pendingEmployeeRow);
                    }

                    else {
                        setTipValue(pendingEmployeeRow, tipAmount - tips);
                    }
                }

                else if (tips >= tipAmount) {

                    if (pendingEmployeeRow != null) {
                        employeeContainer.removeView(pendingEmployeeRow);
                        pendingEmployeeRow = null;
                        employeeList.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        // Existing tips become rows as given; with none, a single pending row holding the whole
        // total is shown. Rows built here do not trigger the watcher, so a shortfall in the given
        // tips shows no pending row until an input changes.
        if (employeeTips.size() > 0) {

            for (EmployeeTip tip : employeeTips) {
                View view = getLayoutInflater().inflate(R.layout.list_item_tip_split, null);
                bindTipRow(view, tip.getEmployee(), tip.getTipAmount());
                employeeContainer.addView(view);
            }
        }

        else {
            addPendingRow();
        }

        findViewById(R.id.tv_tip_split_save).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {

        // tipInputs is null if onCreate returned early because of a missing access token.
        if (tipInputs != null) {
            for (int index = 0; index < tipInputs.size(); index++) {
                tipInputs.get(index).removeTextChangedListener(tipWatcher);
            }
        }

        super.onDestroy();
    }
}
