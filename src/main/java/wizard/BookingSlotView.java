package wizard;

import com.cytevik.mpos.model.CategoryItem;
import com.cytevik.mpos.model.CategoryResponse;
import com.cytevik.mpos.model.SlotAvailability;

import checkout.ServicesResponse;

/**
 * The service tab as BookingSlotPresenter reports to it.
 */
public interface BookingSlotView {

    void showCategories(CategoryResponse categories);

    void showServices(ServicesResponse services, CategoryItem category);

    void showSearchResults(ServicesResponse services);

    void showSlots(SlotAvailability availability);

    void showNoSlots();

    void showNoServices();

    void showSearchFailure();

    void showLoadFailure();
}
