/*
 * Declares the invoice-settings and center-settings fetches, each taking the Android context the
 * request needs.
 */
package invoices;

import android.content.Context;

import com.cytevik.mpos.model.CashRegisterRequest;

public interface SettingsRepository2 {
    void fetchInvoiceSettings(Context context, CashRegisterRequest request);
    void fetchCenterSettings(Context context);

}
