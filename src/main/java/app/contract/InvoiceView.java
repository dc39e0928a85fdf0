/*
 * View contract for invoice screens. On top of ProgressView it receives an invoice response, a
 * checkout summary or details, slots, staff and service lists, and messages, warnings and errors.
 * It also has three separate empty or failure states: no data, empty and load failure.
 */
package app.contract;

import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.NamedItem4;
import com.cytevik.mpos.model.SlotAvailability;
import com.cytevik.mpos.model.v2invoices.InvoiceResponse;
import com.cytevik.mpos.model.v2invoices.ServiceStaffDetail;

import checkout.CheckoutPayload;

import progress.ProgressView;

import java.util.ArrayList;
import java.util.List;

public interface InvoiceView extends ProgressView {
    void showResult(InvoiceResponse response);
    void showSummary(CheckoutPayload checkoutPayload);
    void showSlots(SlotAvailability slotAvailability);
    void showMessage(String message);
    void showError(String errorMessage);

    void showDetails(CheckoutPayload checkoutPayload);

    void showItems(List<ServiceStaffDetail> staffDetails);

    void showServices(ArrayList<Employee> employees);

    void showWarning(String s);

    void showStaffList(List<NamedItem4> items);

    void showNoData();

    void showEmptyState();

    void showLoadFailure();
}
