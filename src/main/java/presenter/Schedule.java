package presenter;

import android.content.Context;

import com.cytevik.mpos.model.GetNotificationsResponseModel;
import com.cytevik.mpos.model.NotificationsResponse;
import com.cytevik.mpos.util.Utilities;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.ServiceListView;

/**
 * Loads the notification center's pages (GET api/Employees/{EmployeeId}/Notifications) and hands
 * each page's notifications to the view, or tells it that there are none.
 */
public class Schedule {

    private static final int PAGE_SIZE = 20;

    private final ServiceListView view;

    public Schedule(ServiceListView view) {
        this.view = view;
    }

    public void fetchNotifications(Context context, String accessToken, String employeeId, int page) {
        ApiClient2.getService().getEmployeeNotificationsPage(accessToken, employeeId, page, PAGE_SIZE)
                .enqueue(new BaseCallback<GetNotificationsResponseModel>(context) {
                    @Override
                    protected void onSuccess(GetNotificationsResponseModel response) {
                        // The same "Notifications" JSON, read as the messages the screen lists.
                        NotificationsResponse messages = Utilities.convertObj(NotificationsResponse.class, response);
                        if (messages.getNotifications() != null && !messages.getNotifications().isEmpty()) {
                            view.showItems(messages.getNotifications(), page);
                        } else {
                            view.showEmpty();
                        }
                    }

                    @Override
                    protected void onError3(Throwable throwable) {
                        view.showEmpty();
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        view.showEmpty();
                    }
                });
    }
}
