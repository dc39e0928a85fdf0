package presenters;

import android.content.Context;

import payroll.RequestStateHelper;

/**
 * Loads services in pages or all at once, and categories, for a ServiceView.
 */
public interface ServicePresenter {
    void loadServicesPage(Context context, RequestStateHelper helper, int pos, int pageSize);

    void loadServices(Context context, RequestStateHelper requestStateHelper);

    void loadCategories(Context context);
}
