/*
 * Declares what a form list screen accepts: a loading flag, error and plain messages, guest forms
 * as Service items, service forms as ServicePackage items, and one ServicePackage to show in
 * detail.
 */
package app.form.callback;

import com.cytevik.mpos.model.v2invoices.ServicePackage;
import com.cytevik.mpos.model.v2invoices.Service;

import java.util.List;

public interface FormListView {
    void setLoading(boolean isLoading);

    void showError(String errorMsg);

    void showMessage(String msg);

    void showGuestForms(List<Service> guestFormDetails);

    void showServiceForms(List<ServicePackage> serviceForms);

    void showFormDetail(ServicePackage formDetail);
}
