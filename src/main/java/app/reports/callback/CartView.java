/*
 * Cart screen callbacks for items, a summary, price and detail strings, plus empty, update, clear
 * and error signals.
 */
package app.reports.callback;

import com.cytevik.mpos.model.CustomField;
import com.cytevik.mpos.model.AnnotationsResponse;

import java.util.ArrayList;

public interface CartView extends BaseView
{
    void showCartItems(ArrayList<CustomField> cartItems);

    void showCartEmpty();

    void onCartUpdate();

    void onCartClear();

    void showCartSummary(ArrayList<CustomField> cartItems);

    void showCartError();

    /**
     * The price arrives keyed by a string alongside an AnnotationsResponse, the same shape as
     * UploadView.showUploadPrice.
     */
    void showCartPrice(String key, AnnotationsResponse response);

    void showCartDetails(String icon, String material, String color, String occasion);
}
