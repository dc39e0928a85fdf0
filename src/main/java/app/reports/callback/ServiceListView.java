/*
 * Shows the appointment messages for one group position, or an empty state.
 */
package app.reports.callback;

import com.cytevik.mpos.model.AppointmentMessage;

import java.util.List;

public interface ServiceListView extends BaseView
{
    void showItems(List<AppointmentMessage> items, int groupPosition);

    void showEmpty();
}
