/*
 * Presenter contract for loading payroll entries for a cycle, either one page at a time or whole,
 * and for loading the cycles themselves.
 */
package presenters;

import android.content.Context;

import com.cytevik.mpos.model.payroll.PayrollCycle;

public interface ServicePresenter {
    void loadServicesPage(Context context, PayrollCycle helper, int pos, int pageSize);

    void loadServices(Context context, PayrollCycle requestStateHelper);

    void loadCategories(Context context);
}
