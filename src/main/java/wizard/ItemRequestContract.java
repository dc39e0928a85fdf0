package wizard;

import android.content.Context;

/**
 * The upsell screen's gift card tab as it asks its presenter: the gift card template and the
 * center's settings.
 */
public interface ItemRequestContract {

    void loadTemplate(Context context, String guestId, String centerId);

    void loadSettings(Context context, String centerId);
}
