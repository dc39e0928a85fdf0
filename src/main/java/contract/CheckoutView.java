package contract;

import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.NamedItem4;
import com.cytevik.mpos.model.SlotAvailability;
import com.cytevik.mpos.model.v2invoices.GroupInvoiceResult;
import com.cytevik.mpos.model.v2invoices.ServiceStaffDetail;

import java.util.ArrayList;
import java.util.List;

import app.reports.callback.BaseView;
import checkout.CheckoutPayload;

/**
 * What the invoice screen shows of InvoiceInteractor's answers: the loaded or updated invoice, the
 * lists it asks for (staff, employees, deletion reasons, open slots) and the failures.
 */
public interface CheckoutView extends BaseView {

    void showDetails(CheckoutPayload payload);

    void showSummary(CheckoutPayload payload);

    void showError(String message);

    void showLoadFailure();

    void showEmptyState();

    void showNoData();

    void showMessage(String message);

    void showWarning(String message);

    void showSlots(SlotAvailability slots);

    void showItems(List<ServiceStaffDetail> therapists);

    void showServices(ArrayList<Employee> employees);

    void showStaffList(List<NamedItem4> reasons);

    void showResult(GroupInvoiceResult result);
}
