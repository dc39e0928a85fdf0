/*
 * Fetches one page of PAGE_SIZE notifications per call, converts each CheckInNotification to an
 * AppointmentMessage and hands the page to the view. The caller chooses the page number and passes
 * the token and user id; this class holds only the view. Progress is turned on before the request
 * and off in every outcome.
 */
package presenter;

import android.content.Context;

import com.cytevik.mpos.model.AppointmentMessage;
import com.cytevik.mpos.model.CheckInNotification;
import com.cytevik.mpos.model.GetNotificationsResponseModel;
import com.cytevik.mpos.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.ServiceListView;

/**
 * The notification centre's pages of the employee's notifications
 * (GET api/Employees/{EmployeeId}/Notifications), first page 1.
 */
public class Schedule {

    /**
     * A fixed page size of 20 is sent on every request. For example, page 3 asks for the
     * notifications after the first 40.
     */
    private static final int PAGE_SIZE = 20;

    private final ServiceListView view;

    public Schedule(ServiceListView view) {
        this.view = view;
    }

    /**
     * Shows the page's notifications, or the empty state when the first page has none; a failed
     * request only hides the progress.
     */
    public void fetchNotifications(Context context, String accessToken, String userId, final int page) {
        view.showProgress(true);
        // page is final because the callback reads it again to choose between the empty state and
        // a list.
        ApiClient2.getService().getEmployeeNotificationsPage(accessToken, userId, page, PAGE_SIZE)
                .enqueue(new BaseCallback<GetNotificationsResponseModel>(context) {
                    @Override
                    protected void onSuccess(GetNotificationsResponseModel response) {
                        view.showProgress(false);
                        // Progress is hidden before this check, so a finished view still has its
                        // indicator turned off, but it gets no items.
                        if (view.isFinished()) {
                            return;
                        }
                        List<AppointmentMessage> messages = new ArrayList<>();
                        // A null response or a null list leaves messages empty instead of failing.
                        if (response != null && response.getNotifications() != null) {
                            for (CheckInNotification notification : response.getNotifications()) {
                                // Each notification is converted separately, so the list keeps the
                                // server's order.
                                messages.add(CommonUtils.convertViaJson(AppointmentMessage.class, notification));
                            }
                        }
                        // Only page 1 can show the empty state. An empty later page, for example
                        // page 3, still calls showItems with an empty list and 3.
                        if (messages.isEmpty() && page == 1) {
                            view.showEmpty();
                        } else {
                            view.showItems(messages, page);
                        }
                    }

                    @Override
                    protected void onError(Throwable throwable) {
                        // Failures show no message; they only turn off the indicator.
                        view.showProgress(false);
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        view.showProgress(false);
                    }
                });
    }
}
