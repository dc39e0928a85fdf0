package wizard;

import com.cytevik.mpos.model.ProductCategory;
import com.cytevik.mpos.model.ProductCategoryList;

import checkout.ProductsResponse;

/**
 * The product tab as StaffPresenter reports to it.
 */
public interface StaffView {

    void showProductCategories(ProductCategoryList categories);

    void showServiceSlots(ProductsResponse products, ProductCategory category);

    void showProducts(ProductsResponse products);

    void showEmptySlots();

    void showNoData();

    void showLoadFailure();
}
