package app.addons;

import android.content.Context;

import com.cytevik.mpos.model.v2invoices.InvoiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * presenter implementation for addons
 */

public class AddonsPresenter implements AddonsStarter, AddonsLoader.AddonsLoadListener {


    /**
     * The view is held weakly so that a pending request does not keep a destroyed view alive.
     * Every use re-checks get(), and a collected view silently drops the result.
     */
    private WeakReference<AddonsView> viewRef;
    private AddonsLoader loader;

    public AddonsPresenter(AddonsView view) {
        viewRef = new WeakReference<>(view);
        loader = new AddonsFetcher();
    }

    /**
     * start loading addons
     *
     * @param context activity/fragment requesting load
     */
    @Override
    public void loadAddons(Context context, InvoiceServiceItem selectableOption) {
        if (viewRef.get() != null) {
            viewRef.get().setAddonsLoading(true);
        }

        // The request is sent even if the view is already gone. The presenter is the listener, so
        // results return to the two callbacks below.
        loader.loadAddons(context, selectableOption, this);
    }

    /**
     * callback on load failure
     *
     * @param code    code of error
     * @param message to describe the error
     */
    @Override
    public void onLoadFailed(int code, String message) {
        // Loading is cleared before the error is shown. Both steps are skipped once the view has
        // been collected.
        if (viewRef.get() != null) {
            viewRef.get().setAddonsLoading(false);
            viewRef.get().showError(code, message);
        }
    }


    /**
     * callback on load completion
     *
     * @param dtos            addon items
     * @param selectableOption to which addons belong to
     */
    @Override
    public void onLoadSucceeded(List<InvoiceItem> dtos, InvoiceServiceItem selectableOption) {
        if (viewRef.get() != null) {
            viewRef.get().setAddonsLoading(false);
            viewRef.get().showAddons(dtos, selectableOption);
        }
    }
}
