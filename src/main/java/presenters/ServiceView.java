package presenters;

import payroll.PayrollCycles;
import payroll.PayrollResponse;

/**
 * Receives presenter results; setLoading(false) arrives before any other result callback.
 */
public interface ServiceView {
    void showNoServices();

    void showServices(PayrollResponse payrollResponse);

    void showCategories(PayrollCycles payrollCycles);

    void showSelectedCount(int selectedCount);

    void showError();

    void setLoading(boolean loading);

    /**
     * Called from the presenter's constructor, once its view field is set.
     */
    void attachPresenter(ServicePresenterImpl servicePresenterImpl);
}
