/*
 * Shows a service list response as a slot, or signals that there is none.
 */
package app.reports.callback;

import com.cytevik.mpos.model.ServiceListResponse;

public interface SlotView extends BaseView
{
    void showSlot(ServiceListResponse response);

    void showNoSlot();
}
