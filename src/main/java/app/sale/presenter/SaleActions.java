/*
 * Operations a sale screen asks of its presenter: loading a guest's memberships, and applying them
 * to an invoice either by flag or by amount.
 */
package app.sale.presenter;

import android.content.Context;

public interface SaleActions {
    void loadMemberships(Context context, String guestId, String centerId, String invoiceId);

    void saveWithFlag(Context context, String invoiceId, String invoiceItemId, boolean isChecked);

    void saveWithAmount(Context context, String invoiceId, String invoiceItemId, double amount);
}
