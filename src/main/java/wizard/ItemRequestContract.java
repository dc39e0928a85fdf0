package wizard;

import android.content.Context;

/**
 * The upsell screen's gift card tab as it asks its presenter: the gift card availability and the
 * center's gift types.
 */
public interface ItemRequestContract {

    void loadTemplate(Context context, String guestId, String centerId);

    void loadSettings(Context context, String centerId);
}
