package wizard;

import android.content.Context;

import com.cytevik.mpos.model.ProductCategory;

/**
 * Product loading for the upsell screen's product tab: the categories, one category's products and
 * a search by name or barcode.
 */
public interface StaffContract {

    void loadStaffList(Context context, String token, String centerId);

    void loadAvailableStaff(Context context, String token, String centerId, String searchValue, String barCode);

    void loadServiceSlots(Context context, String token, String centerId, ProductCategory category);
}
