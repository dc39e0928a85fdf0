package app.addons;

import android.content.Context;

import com.cytevik.mpos.model.v2invoices.InvoiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;

import java.util.List;

/**
 * interface to dispatch loading of addons
 */
public interface AddonsLoader {
    /**
     * request to load addons. upon success/failure the listener should be notified
     *
     * @param context activity/fragment requesting load
     * @param selectableOption options to determine the requested addons
     * @param addonsLoadListener to be notified once load succeeds/fails
     */
    void loadAddons(Context context, InvoiceServiceItem selectableOption, AddonsLoadListener addonsLoadListener);

    /**
     * callback interface to be called once load was completed.
     * check {@link AddonsLoader#loadAddons(Context, InvoiceServiceItem, AddonsLoadListener)}
     */
    interface AddonsLoadListener {
        /**
         * load succeeded
         *
         * @param invoiceItems loaded addons
         * @param selectableOption used in load request
         */
        public void onLoadSucceeded(List<InvoiceItem> invoiceItems, InvoiceServiceItem selectableOption);

        /**
         * load failed
         *
         * @param code indicating error
         * @param message error description
         */
        public void onLoadFailed(int code, String message);
    }
}
