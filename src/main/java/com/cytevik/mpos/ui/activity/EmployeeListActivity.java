/*
 * Lists employees for one appointment item and returns the employee the user taps. onCreate reads
 * the product, membership, series package and gift card items from the intent and remembers the
 * employee already set on the first non-null one. It then asks a CenterPresenter2 for the
 * employees of the given date. showUsers moves that preselected employee to the top and binds a
 * TherapistAdapter. Tapping a row returns the chosen employee together with the items as received.
 * A row's details action opens EmployeeDetailsActivity, whose result updates that row's picture in
 * place.
 */
package com.cytevik.mpos.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TherapistAdapter;
import app.form.DividerItemDecoration;
import app.presenter3.CenterPresenter2;
import app.reports.callback.UserListView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.v2invoices.GiftCardInvoiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceItem2;
import com.cytevik.mpos.model.v2invoices.InvoiceItem3;
import com.cytevik.mpos.model.v2invoices.MembershipInvoiceItem;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.Constants;

import resources2.Localizer;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The activity showing list of available employees to select for appointment book.
 */
public class EmployeeListActivity extends BaseActivity implements UserListView,
        TherapistAdapter.TherapistActionListener, View.OnClickListener {

    private RecyclerView employeeRecycler;
    private CustomTextView emptyView;
    private TherapistAdapter adapter;
    /**
     * The four appointment items are read from the intent in onCreate and returned unchanged,
     * nulls included, with the chosen employee.
     */
    private InvoiceItem2 appointmentProduct;
    private MembershipInvoiceItem appointmentMembership;
    private InvoiceItem3 appointmentSeriesPackage;
    /**
     * Employee already assigned to the appointment item. showUsers swaps it into the loaded list
     * and moves it to the top.
     */
    private Employee preselectedEmployee;
    /**
     * The list last passed to showUsers, kept so onActivityResult can find a row by id; null until
     * then.
     */
    private List<Employee> employees;

    private GiftCardInvoiceItem appointmentGiftCard;

    @Override
    public void onTherapistDetails(Employee employee) {
        // The five extras match what EmployeeDetailsActivity reads in onCreate.
        Intent detailsIntent = new Intent(this, EmployeeDetailsActivity.class);
        detailsIntent.putExtra("employeeId", employee.getId());
        detailsIntent.putExtra("employeeName", AppUtils.getGuestFullName(employee));
        detailsIntent.putExtra("employeeFirstName", employee.getFirstName());
        detailsIntent.putExtra("employeeLastName", employee.getLastName());
        detailsIntent.putExtra("employeeGender", employee.getGender());

        // REQUEST_CODE_EMPLOYEE_DETAILS must match the check in onActivityResult, which updates the row's
        // picture when the details screen reports an upload.
        startActivityForResult(detailsIntent, Constants.REQUEST_CODE_EMPLOYEE_DETAILS);
    }

    @Override
    public void showUsersEmpty() {
        employeeRecycler.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUsers(List<Employee> employees) {
        this.employees = employees;
        // The list is reordered only when the preselected employee has a non-empty id; otherwise
        // the presenter's order is kept.
        if (preselectedEmployee != null && !AppUtils.isNullOrEmpty(preselectedEmployee.getId())) {
            //Find the preselected employee from the list and replace it.
            for (Employee employee : employees) {
                if (employee.getId().equals(preselectedEmployee.getId())) {
                    // Swapping in the preselected object lets the later indexOf find it and shows
                    // the appointment item's copy of the employee. set does not change the list's
                    // size, so it can run inside the for-each loop.
                    employees.set(employees.indexOf(employee), preselectedEmployee);
                }
            }
            //Sort the employees - available ones on top and not available at the end.
            Collections.sort(employees, new Comparator<Employee>() {
                @Override
                public int compare(Employee employee, Employee employee2) {
                    // Available employees sort before unavailable ones. Collections.sort is
                    // stable, so each group keeps the presenter's order.
                    if (employee2.isAvailable() && !employee.isAvailable()) {
                        return 1;
                    } else if (!employee2.isAvailable() && employee.isAvailable()) {
                        return -1;
                    }
                    return 0;
                }
            });

            //Find the selected employee index from the sorted list and shuffle it to top.
            int selectedIndex = employees.indexOf(preselectedEmployee);
            // Example: sorting gives [B available, A unavailable, P unavailable]; P is at index 2
            // and is moved to give [P, B, A]. At index 0 it is already on top, and -1, when P had
            // no match in the list, leaves the order unchanged.
            if (selectedIndex > 0 && selectedIndex < employees.size()) {
                employees.remove(selectedIndex);
                employees.add(0, preselectedEmployee);
            }
        }

        employeeRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        employeeRecycler.setHasFixedSize(true);
        employeeRecycler
                .addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.divider_item_2px)));
        // The adapter is created here, so onTherapistClicked and onActivityResult need showUsers
        // to have run first.
        employeeRecycler.setAdapter(adapter = new TherapistAdapter(employees, this));
    }

    @Override
    public void onTherapistClicked(Employee employee) {
        AppLog.info("Name : " + employee.getFirstName() + " Id : "
                + employee.getId());
        adapter.selectTherapist(employee);
        Intent intent = new Intent();
        // The chosen employee and the four items go back under the same keys the items were read
        // from.
        intent.putExtra("selectedEmployee", employee);
        intent.putExtra("appointmentProduct", appointmentProduct);
        intent.putExtra("appointmentMembership", appointmentMembership);
        intent.putExtra("appointmentSeriesPackage", appointmentSeriesPackage);
        intent.putExtra("appointmentGiftCard", appointmentGiftCard);
        setResult(RESULT_OK, intent);
        // onBackPressed closes the screen and delivers the RESULT_OK result just set.
        onBackPressed();
    }

    @Override
    public void onUsersRefresh() {
        // A failed load only shows a toast; the list and the empty view keep their current state.
        AppUtils.showErrorToast(getApplicationContext(),
                Localizer.getInstance().getString(R.string.unable_to_get_employee));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == Constants.REQUEST_CODE_EMPLOYEE_DETAILS) {
            if (resultCode == RESULT_OK) {
                // Both extras come from EmployeeDetailsActivity.showProfileName. A missing id, or
                // a list that was never loaded, leaves every row as it is.
                String employeeId = data.getStringExtra("employeeId");
                String imageUrl = data.getStringExtra("employeeImageUrl");

                if (employeeId != null && employees != null) {
                    //Update the appropriate row in the employees adapter.
                    for (int i = 0; i < employees.size(); i++) {
                        // Only the first row with a matching id is updated, and notifyItemChanged
                        // redraws just that row.
                        if (employeeId.equals(employees.get(i).getId())) {
                            employees.get(i).setVanityImageUrl(imageUrl);
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_toolbar_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_list);

        // Without a token no item is read and no load starts, so the screen stays empty.
        if (accessToken == null) {
            return;
        }

        appointmentProduct = getIntent().getParcelableExtra("appointmentProduct");
        appointmentMembership = getIntent().getParcelableExtra("appointmentMembership");
        appointmentGiftCard = getIntent().getParcelableExtra("appointmentGiftCard");
        appointmentSeriesPackage = getIntent().getParcelableExtra("appointmentSeriesPackage");

        // With no appointment item there is no item to pick an employee for, so the screen closes
        // at once.
        if (appointmentProduct == null && appointmentMembership == null
                && appointmentSeriesPackage == null && appointmentGiftCard == null) {
            finish();
            return;
        }

        //Let's preselect the given employee from the appropriate items and show on top.
        if (appointmentProduct != null) {
            // The first non-null item wins, in the order product, membership, series package, gift
            // card; the employee taken from it may itself be null.
            preselectedEmployee = appointmentProduct.getEmployee();
        } else if (appointmentMembership != null) {
            preselectedEmployee = appointmentMembership.getEmployee();
        } else if (appointmentSeriesPackage != null) {
            preselectedEmployee = appointmentSeriesPackage.getEmployee();
        } else if (appointmentGiftCard != null) {
            preselectedEmployee = appointmentGiftCard.getEmployee();
        }

        TextView toolbatTitle = (TextView) findViewById(R.id.tv_toolbar_title);

        CenterPresenter2 centerPresenter = new CenterPresenter2(this);

        employeeRecycler = (RecyclerView) findViewById(R.id.rv_employee_list);
        emptyView = (CustomTextView) findViewById(R.id.tv_no_employee);

        if (toolbatTitle != null) {
            toolbatTitle.setText(Localizer.getInstance().getString(R.string.employee));
        }

        View backView = findViewById(R.id.iv_toolbar_back);
        if (backView != null) {
            backView.setOnClickListener(this);
        }
        String selectedDate = getIntent().getStringExtra("AppointmentDate");
        // Employees are requested only when an appointment date was passed. Without a date no load
        // starts, so neither showUsers nor showUsersEmpty runs and the list stays blank.
        if (!AppUtils.isNullOrEmpty(selectedDate)) {
            centerPresenter.loadCenterList(EmployeeListActivity.this, selectedDate, accessToken);
        }

    }

}
