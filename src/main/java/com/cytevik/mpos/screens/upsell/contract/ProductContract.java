/*
 * Pairs a product presenter with its view. Categories are loaded per account and center, then
 * products are loaded either for a chosen category or for a search string, and results return to
 * the view asynchronously.
 */
package com.cytevik.mpos.screens.upsell.contract;

import android.content.Context;

import com.cytevik.mpos.model.ProductCategoriesResponseModel;
import com.cytevik.mpos.model.ProductCategory;
import com.cytevik.mpos.model.modelnew.ProductsResponseModel;

public interface ProductContract {
    interface ProductPresenter {
        void getCategories(Context context, String mAccountId, String mSelectedCenterId);

        void getProductsForACategory(Context context, String mCenterId, String mGuestId, ProductCategory productCategory);

        void getProductsForSearchString(Context context, String mCenterId, String mGuestId, String searchString, String mode);

    }

    interface ProductView {
        void updateUiWithCategoriesList(ProductCategoriesResponseModel categoriesResponseModel);

        void onProductSearchFailure();

        /**
         * The category is handed back with its products so the view can match the list to what it
         * asked for. Search results use a separate callback without a category.
         */
        void updateUiWithProductsList(ProductsResponseModel productsResponseModel, ProductCategory productCategory);

        void updateUiWithProductsListFromSearch(ProductsResponseModel productsResponseModel);

        void noProductListForACategory();

        void onApiFailure();
    }
}
