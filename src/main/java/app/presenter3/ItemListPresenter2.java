/*
 * Fetches the child categories of a service at a center for an EmployeeView, with the same request
 * and view handling as BookingPresenter.loadItems.
 */
package app.presenter3;

import android.content.Context;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.EmployeeView;
import com.cytevik.mpos.model.CategoryResponse;

import java.lang.ref.WeakReference;

public class ItemListPresenter2 extends BasePresenter {

    /**
     * Weak, so this field does not keep the view reachable; callbacks skip their view calls once
     * it has been cleared.
     */
    private WeakReference<EmployeeView> viewRef;

    public ItemListPresenter2(EmployeeView view) {
        super(view);
        viewRef = new WeakReference<>(view);
    }

    public void loadItems(Context context, String centerId, String serviceId) {
        // Expects the view to still be held, as it is read here without a null check.
        viewRef.get().showProgress(true);
        ApiClient2.getService().getChildServiceCategories(centerId, serviceId, null).enqueue(new BaseCallback<CategoryResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onLoadStart();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onLoadStart();
                }
            }

            @Override
            protected void onSuccess(CategoryResponse response) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    // Categories are shown only when the list is non-empty; a null response or an
                    // empty list just hides progress.
                    if (response != null && response.getCategories() != null && response.getCategories().size() > 0) {
                        viewRef.get().showService(response);
                    }
                }
            }
        });
    }
}
