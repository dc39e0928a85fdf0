/*
 * Shows a page of ServiceStaffDetail results with its position and a has-more flag, toggles
 * progress, and shows an error dialog that is given the AvailableTimesPresenter.
 */
package app.form.callback;

import app.presenter4.AvailableTimesPresenter;

import com.cytevik.mpos.model.v2invoices.ServiceStaffDetail;

import java.util.List;

public interface FormResultsView {
    void showResults(int position, boolean hasMore, List<ServiceStaffDetail> results);

    void setProgress(boolean isLoading);

    void showErrorDialog(AvailableTimesPresenter p);
}
