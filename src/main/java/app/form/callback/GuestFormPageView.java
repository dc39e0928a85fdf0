/*
 * Shows a page of Service items, or appends one after those already shown, each with its page
 * number and an empty flag. It also toggles loading and search and clears the list.
 */
package app.form.callback;

import com.cytevik.mpos.model.v2invoices.Service;

import java.util.List;

public interface GuestFormPageView {
    void setLoadingState(boolean isLoading);

    void showFormPage(int currentPage, List<Service> services, boolean isEmpty);

    void appendFormPage(int currentPage, List<Service> services, boolean isEmpty);

    void setSearchEnabled(boolean isEnabled);

    void setRangeLauncher(FormRangeLauncher fpi);

    void clearList();
}
