/*
 * Drives the product picker, fetching product categories, the products in one category, and
 * products matching a search, each through an enqueued RestClient call. Every call first shows the
 * shared progress indicator on the add-more view. The callback hides it only when the product view
 * is still alive, then routes the result or a failure to that view. Both views are held weakly, so
 * an unfinished request does not hold the screen. Category and product loads report errors through
 * onApiFailure, while search uses onProductSearchFailure.
 */
package com.cytevik.mpos.screens.upsell.presenter;

import android.content.Context;

import com.cytevik.mpos.model.ProductCategoriesResponseModel;
import com.cytevik.mpos.model.ProductCategory;
import com.cytevik.mpos.model.modelnew.ProductsResponseModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.screens.upsell.contract.AddMoreContract;
import com.cytevik.mpos.screens.upsell.contract.ProductContract;

import java.lang.ref.WeakReference;

public class AddProductPresenter implements ProductContract.ProductPresenter {

    /**
     * Checked in every callback; if it has been cleared, the callback does nothing and leaves the
     * progress indicator as it is.
     */
    private WeakReference<ProductContract.ProductView> productViewWeakReference;
    private WeakReference<AddMoreContract.AddMoreView> addMoreViewWeakReference;

    public AddProductPresenter(ProductContract.ProductView view, AddMoreContract.AddMoreView addMoreView) {
        this.productViewWeakReference = new WeakReference<>(view);
        this.addMoreViewWeakReference = new WeakReference<>(addMoreView);
    }

    @Override
    public void getCategories(final Context ctx, String centerId, String userId) {
        // Shown before the request is queued; the callbacks below are the only place this method
        // hides it.
        addMoreViewWeakReference.get().showProgress(true);
        RestClient.get().getListOfProductCategories(centerId, userId).enqueue(new ApiCallback<ProductCategoriesResponseModel>(ctx) {
            @Override
            protected void onSuccess(ProductCategoriesResponseModel response) {
                if (productViewWeakReference.get() != null) {
                    addMoreViewWeakReference.get().showProgress(false);
                    // An empty or missing category list hides the indicator but calls nothing on
                    // the product view, so the screen keeps whatever it showed before.
                    if (response != null && response.getProductCategories() != null && response.getProductCategories().size() > 0) {
                        productViewWeakReference.get().updateUiWithCategoriesList(response);
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (productViewWeakReference.get() != null) {
                    addMoreViewWeakReference.get().showProgress(false);
                    productViewWeakReference.get().onApiFailure();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (productViewWeakReference.get() != null) {
                    addMoreViewWeakReference.get().showProgress(false);
                    productViewWeakReference.get().onApiFailure();
                }
            }
        });
    }

    @Override
    public void getProductsForACategory(final Context ctx, final String centerId, String userId, final ProductCategory category) {
        addMoreViewWeakReference.get().showProgress(true);
        // The category is captured by the callback so the view learns which category the returned
        // products belong to.
        RestClient.get().getListOfProductsNew(centerId, userId, category.getId()).enqueue(new ApiCallback<ProductsResponseModel>(ctx) {
            @Override
            protected void onSuccess(ProductsResponseModel response) {
                // No body, or an empty list, goes to noProductListForACategory. A null list fails
                // this test and falls through to updateUiWithProductsList along with the category.
                if (productViewWeakReference.get() != null && (response == null || response.getProducts() != null && response.getProducts().isEmpty())) {
                    addMoreViewWeakReference.get().showProgress(false);
                    productViewWeakReference.get().noProductListForACategory();

                } else if (productViewWeakReference.get() != null) {
                    addMoreViewWeakReference.get().showProgress(false);
                    productViewWeakReference.get().updateUiWithProductsList(response, category);

                }
            }

            // Both error overloads, one taking an APIError and one taking a Throwable, end the
            // same way: the indicator is turned off and onApiFailure is called.
            @Override
            protected void onApiError(APIError error) {
                if (productViewWeakReference.get() != null) {
                    addMoreViewWeakReference.get().showProgress(false);
                    productViewWeakReference.get().onApiFailure();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (productViewWeakReference.get() != null) {
                    addMoreViewWeakReference.get().showProgress(false);
                    productViewWeakReference.get().onApiFailure();
                }
            }
        });


    }

    @Override
    public void getProductsForSearchString(Context context, String centerId, String guestId, String searchFor, String searchText) {
        addMoreViewWeakReference.get().showProgress(true);
        // searchFor and searchText are passed through unchanged, so matching happens on the
        // server, unlike the local name filter used for packages and memberships.
        RestClient.get().getListOfProductsOnSearchNew(centerId, guestId, searchFor, searchText).enqueue(new ApiCallback<ProductsResponseModel>(context) {
            @Override
            protected void onSuccess(ProductsResponseModel response) {
                if (productViewWeakReference.get() != null) {
                    addMoreViewWeakReference.get().showProgress(false);
                    // Only a list with at least one product reaches
                    // updateUiWithProductsListFromSearch. No body, a null list or an empty list
                    // are reported as a search failure, the same as a network or API error.
                    if (response != null && response.getProducts() != null && response.getProducts().size() > 0) {
                        productViewWeakReference.get().updateUiWithProductsListFromSearch(response);
                    } else {
                        productViewWeakReference.get().onProductSearchFailure();

                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (productViewWeakReference.get() != null) {
                    addMoreViewWeakReference.get().showProgress(false);
                    productViewWeakReference.get().onProductSearchFailure();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (productViewWeakReference.get() != null) {
                    addMoreViewWeakReference.get().showProgress(false);
                    productViewWeakReference.get().onProductSearchFailure();
                }
            }
        });
    }
}
