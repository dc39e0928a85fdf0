/*
 * Loads product data for the staff step: product categories, products available between a start
 * and end time, and the products of one category. Each method shows progress on the HostView and
 * enqueues one ApiClient2 call. While the StaffView is still referenced, the callback hides
 * progress and passes the result or a failure state to that view. The calls differ on empty
 * results: the category list shows nothing, the time search reuses the no-data state, and the
 * category lookup has its own empty-slots state.
 */
package app.presenter2;

import android.content.Context;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;

import checkout.ProductsResponse;

import com.cytevik.mpos.model.ProductCategoryList;
import com.cytevik.mpos.model.ProductCategory;

import wizard.HostView;
import wizard.StaffContract;
import wizard.StaffView;

import java.lang.ref.WeakReference;

public class StaffPresenter implements StaffContract {
    /**
     * Only viewRef is checked in callbacks; progressRef is used to hide progress once that check
     * passes.
     */
    private WeakReference<StaffView> viewRef;
    private WeakReference<HostView> progressRef;

    public StaffPresenter(StaffView view, HostView progressView) {
        this.viewRef = new WeakReference(view);
        this.progressRef = new WeakReference(progressView);
    }

    /**
     * Failures hide progress and call showLoadFailure. A null body, null list or zero categories
     * only hides progress and shows nothing.
     */
    @Override
    public void loadStaffList(Context context, String centerId, String guestId) {
        progressRef.get().showProgress(true);
        ApiClient2.getService().getProductCategories(centerId, guestId).enqueue(new BaseCallback<ProductCategoryList>(context) {
            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null) {
                    progressRef.get().showProgress(false);
                    viewRef.get().showLoadFailure();
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null) {
                    progressRef.get().showProgress(false);
                    viewRef.get().showLoadFailure();
                }
            }

            @Override
            protected void onSuccess(ProductCategoryList object) {
                if (viewRef.get() != null) {
                    progressRef.get().showProgress(false);
                    if (object != null && object.getProductCategories() != null && object.getProductCategories().size() > 0) {
                        viewRef.get().showProductCategories(object);
                    }
                }
            }
        });
    }

    /**
     * Searches products between the startTime and endTime strings, passed through unchanged;
     * network and API failures both use showNoData.
     */
    @Override
    public void loadAvailableStaff(Context context, String centerId, String guestId, String startTime, String endTime) {
        progressRef.get().showProgress(true);
        ApiClient2.getService().searchProducts(centerId, guestId, startTime, endTime).enqueue(new BaseCallback<ProductsResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null) {
                    progressRef.get().showProgress(false);
                    viewRef.get().showNoData();
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null) {
                    progressRef.get().showProgress(false);
                    viewRef.get().showNoData();
                }
            }

            @Override
            protected void onSuccess(ProductsResponse object) {
                if (viewRef.get() != null) {
                    progressRef.get().showProgress(false);
                    // An empty product list, or no body, shows the no-data state, the same state
                    // that failures use.
                    if (object != null && object.getProducts() != null && object.getProducts().size() > 0) {
                        viewRef.get().showProducts(object);
                    } else {
                        viewRef.get().showNoData();
                    }
                }
            }
        });
    }

    /**
     * Fetches the products of the given category by its id; the same category object is handed
     * back to showServiceSlots with the result.
     */
    @Override
    public void loadServiceSlots(Context context, String centerId, String guestId, ProductCategory serviceSlot) {
        progressRef.get().showProgress(true);
        ApiClient2.getService().getProductsByCategory(centerId, guestId, serviceSlot.getId()).enqueue(new BaseCallback<ProductsResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null) {
                    progressRef.get().showProgress(false);
                    viewRef.get().showLoadFailure();
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null) {
                    progressRef.get().showProgress(false);
                    viewRef.get().showLoadFailure();
                }
            }

            @Override
            protected void onSuccess(ProductsResponse object) {
                // No body, or an empty, non-null list, shows the empty-slots state. A null list
                // falls through to showServiceSlots with the response unchanged.
                if (viewRef.get() != null && (object == null || object.getProducts() != null && object.getProducts().isEmpty())) {
                    progressRef.get().showProgress(false);
                    viewRef.get().showEmptySlots();
                } else if (viewRef.get() != null) {
                    progressRef.get().showProgress(false);
                    viewRef.get().showServiceSlots(object, serviceSlot);
                }
            }
        });
    }
}
