/*
 * Booking screen callbacks for a user, progress, a dialog and a retry; it declares its own
 * showProgress instead of extending BaseView.
 */
package app.reports.callback;

import com.cytevik.mpos.model.Employee;

public interface BookingView
{
    void showUser(Employee user);

    void showProgress(boolean loading);

    void showDialog();
    
    void hideDialog();

    void onRetry();
}
