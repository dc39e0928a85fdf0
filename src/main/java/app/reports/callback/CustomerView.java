/*
 * Customer booking callbacks for the customer, employee, slots and services, with load start and
 * end signals and a path for a missing customer.
 */
package app.reports.callback;

import com.cytevik.mpos.model.CategoryResponse;
import com.cytevik.mpos.model.CategoryItem;
import com.cytevik.mpos.model.ServiceListResponse;
import com.cytevik.mpos.model.AppointmentResponse;
import com.cytevik.mpos.model.ApiError;

public interface CustomerView extends BaseView
{
    void showCustomer(AppointmentResponse response);

    void showEmployee(ServiceListResponse response);

    void showCustomerMissing();

    void showAppointmentDetails(ApiError response);

    void showNoSlots();

    void showEmployeeSlot(ServiceListResponse slots, CategoryItem employee);

    void showService(CategoryResponse response);

    void onLoadStart();

    void onLoadEnd();

    /**
     * Restates BaseView.showProgress with the same signature and adds nothing to the contract.
     */
    @Override
    void showProgress(boolean b);
}
