package contract;

import com.cytevik.mpos.model.v2invoices.AppointmentGroupDetail;
import com.cytevik.mpos.model.ServiceError;

import app.reports.callback.BaseView;
import checkout.CheckoutPayload;

/**
 * What the receipt screen shows of ReceiptPresenter's answers.
 */
public interface ReceiptView extends BaseView {

    void onInvoiceLoaded(CheckoutPayload payload);

    void onInvoiceLoadFailed();

    void onAppointmentGroupLoaded(AppointmentGroupDetail appointmentGroup);

    void onAppointmentGroupFailed(String message);

    void onEmailReceiptSent();

    /**
     * error is null when the request failed or the server said nothing.
     */
    void onEmailReceiptFailed(ServiceError error);
}
