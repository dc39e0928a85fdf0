/*
 * Only declarations: the presenter picks which of these to call for each result, and the
 * implementing screen decides how slots, categories, services and failures are drawn.
 */
package wizard;

import checkout.ServicesResponse;

import com.cytevik.mpos.model.CategoryItem;
import com.cytevik.mpos.model.CategoryResponse;
import com.cytevik.mpos.model.SlotAvailability;

/**
 * The upsell service tab as BookingSlotPresenter answers it.
 */
public interface BookingSlotView {

    void showSlots(SlotAvailability slots);

    void showNoSlots();

    void showCategories(CategoryResponse categories);

    void showServices(ServicesResponse services, CategoryItem category);

    void showNoServices();

    void showSearchResults(ServicesResponse services);

    void showSearchFailure();

    void showLoadFailure();
}
