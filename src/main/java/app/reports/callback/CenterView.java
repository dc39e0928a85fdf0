/*
 * Center screen callbacks for lists of Sale items, a selected center, status, booking, invoice,
 * detail and loading.
 */
package app.reports.callback;

import com.cytevik.mpos.model.ServiceError;
import com.cytevik.mpos.model.Sale;
import com.cytevik.mpos.model.v2invoices.GroupInvoiceResult;

import java.util.List;

public interface CenterView extends BaseView
{
    void showCenters(List<Sale> items);

    void showCentersEmpty();

    void showCenterList(List<Sale> items);

    /**
     * Carries an error text, an error code and an offline flag; showCenterInvoice takes the same
     * three values after its invoice result.
     */
    void showCenterStatus(String error, int errorCode, boolean isOfflineCenter);

    void showCenterBooking(ServiceError response);

    void showCenterInvoice(GroupInvoiceResult invoiceStatus, String response, int code, boolean offlineMode);

    void showCenterDetail(ServiceError detail);

    void showCenterLoading();

    void showCenterItem(Sale selectedCenter);
}
