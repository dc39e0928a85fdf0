/*
 * Profile screen callbacks for the user, the name, booking and detail results, a list of invoices,
 * and loading, error and empty states.
 */
package app.reports.callback;

import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.v2invoices.NamedCode;
import com.cytevik.mpos.model.ServiceError;

import java.util.ArrayList;

public interface ProfileView extends BaseView
{
    void showProfileUser(Employee item);

    void showProfileBooking(ServiceError detail);

    void showProfileDetail(ServiceError detail);

    void showProfileName(String title);

    void showProfileLoading();

    void showProfileError();

    /**
     * Takes an ArrayList of NamedCode, so a caller holding a plain List must copy it.
     */
    void showProfileInvoices(ArrayList<NamedCode> pickupItems);

    void showProfileEmpty();
}
