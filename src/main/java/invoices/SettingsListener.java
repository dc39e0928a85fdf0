/*
 * Callbacks for settings loading: one for each kind of loaded result, plus setLoading to show or
 * hide progress around each request.
 */
package invoices;

import com.cytevik.mpos.model.CashRegisterAssignment;
import com.cytevik.mpos.model.InvoiceSettingsResponse;

public interface SettingsListener {
    void onInvoiceSettingsLoaded(CashRegisterAssignment invoiceSettings);
    void onCenterSettingsLoaded(InvoiceSettingsResponse invoiceSettings);

    void setLoading(boolean isLoading);
}
