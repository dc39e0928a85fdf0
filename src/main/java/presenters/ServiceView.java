/*
 * Callbacks driven by the payroll presenter: a loading toggle, the pay period status, payroll or
 * none, and cycles or an error.
 */
package presenters;

import com.cytevik.mpos.model.payroll.PayrollCycleResModel;
import com.cytevik.mpos.model.payroll.PayrollResponseModel;

public interface ServiceView {
    void showNoServices();

    void showServices(PayrollResponseModel payrollResponse);

    void showCategories(PayrollCycleResModel payrollCycles);

    void showSelectedCount(int selectedCount);

    void showError();

    void setLoading(boolean loading);

    /**
     * Called from the presenter's constructor, so the view receives its presenter before any load
     * begins.
     */
    void attachPresenter(ServicePresenterImpl servicePresenterImpl);
}
