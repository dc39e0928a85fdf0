package app.addons;

import android.content.Context;

import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;

/**
 * an interface to be called by UI to request an addons load
 */
public interface AddonsStarter {
    /**
     * start addons loading operation
     *
     * @param context activity/fragment requesting load
     * @param selectableOption options to determine the requested addons
     */
    void loadAddons(Context context, InvoiceServiceItem selectableOption);
}
