package wizard;

import checkout.ProductsResponse;

import com.cytevik.mpos.model.ProductCategory;
import com.cytevik.mpos.model.ProductCategoryList;

/**
 * The upsell screen's products tab as its presenter sees it.
 */
public interface StaffView {

    void showLoadFailure();

    void showProductCategories(ProductCategoryList categories);

    void showNoData();

    void showProducts(ProductsResponse products);

    void showEmptySlots();

    void showServiceSlots(ProductsResponse products, ProductCategory category);
}
