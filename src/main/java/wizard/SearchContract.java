package wizard;

import android.content.Context;

import com.cytevik.mpos.model.v2invoices.ServicePackage;

import java.util.List;

/**
 * The upsell screen's packages tab as it asks its presenter: the packages, and a filter by name.
 */
public interface SearchContract {

    List<ServicePackage> filterByName(List<ServicePackage> items, String query);

    void loadItems(Context context, String centerId, String guestId);
}
