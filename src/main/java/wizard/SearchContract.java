package wizard;

import android.content.Context;

import com.cytevik.mpos.model.v2invoices.ServicePackage;

import java.util.List;

/**
 * Package loading for the upsell screen's package tab, and the local filter by name.
 */
public interface SearchContract {

    List<ServicePackage> filterByName(List<ServicePackage> items, String query);

    void loadItems(Context context, String token, String centerId);
}
