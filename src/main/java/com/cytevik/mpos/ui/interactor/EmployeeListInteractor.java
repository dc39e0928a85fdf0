/*
 * Declares three outcomes for fetching employees: a returned list, a separate no-employee notice,
 * and a failure.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.Employee;

import java.util.List;

public interface EmployeeListInteractor extends BaseInteractor {
    void onEmployeeListReturn(List<Employee> employees);

    void notifyNoEmployee();

    void onGetEmployeeListFailed();
}
