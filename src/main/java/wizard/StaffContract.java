package wizard;

import android.content.Context;

import com.cytevik.mpos.model.ProductCategory;

/**
 * The upsell screen's products tab as it asks its presenter: the categories, the products, and
 * one category's products.
 */
public interface StaffContract {

    void loadStaffList(Context context, String centerId, String guestId);

    void loadAvailableStaff(Context context, String centerId, String guestId, String startTime, String endTime);

    void loadServiceSlots(Context context, String centerId, String guestId, ProductCategory serviceSlot);
}
