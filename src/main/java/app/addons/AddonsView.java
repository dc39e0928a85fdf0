package app.addons;

import com.cytevik.mpos.model.v2invoices.InvoiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;

import java.util.List;

/**
 * interface representing UI for addons
 */
public interface AddonsView {
    /**
     * signal ui to show
     * uses {@link AddonsLoader.AddonsLoadListener#onLoadSucceeded(List, InvoiceServiceItem)}
     *
     * @param addonsDto addons to show
     * @param options for this items
     */
    public void showAddons(List<InvoiceItem> addonsDto, InvoiceServiceItem options);

    /**
     * signal ui to show error
     * uses {@link AddonsLoader.AddonsLoadListener#onLoadFailed(int, String)}
     *
     * @param code for error code to be shown
     * @param message error message to be shown
     */
    public void showError(int code, String message);

    /**
     * @param loading true while addons are loading
     */
    public void setAddonsLoading(boolean loading);
}
