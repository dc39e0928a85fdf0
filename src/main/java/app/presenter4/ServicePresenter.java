/*
 * Pages through guest search results for a GuestListView. Both methods send the same
 * searchGuestsBooking request with the form id, page number and page size. In manager mode they
 * send a null center id, and otherwise the session's center. They differ in how a page is handed
 * over: startFormActivity passes a running total to showGuestList and toggles the empty view
 * around the request, while startFormPreview passes appendGuestList a count of only the page it
 * got. Failures in both only log the message, stop refreshing and hide the list.
 */
package app.presenter4;

import android.content.Context;

import app.form.callback.FormPreviewLauncher;
import app.form.callback.GuestListView;
import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.screens.bookingwizard.model.GuestListResponse;
import com.cytevik.mpos.util.AppLog;
import java.util.List;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.session.AppSession;

public class ServicePresenter implements FormPreviewLauncher {

    private GuestListView view;

    public ServicePresenter(GuestListView view) {
        this.view = view;
    }

    /**
     * completed is the count of guests already shown; the new total adds this page's size.
     * Example: completed 20, a page of 20 and a server total of 50 give 40, and 40 < 50 so more
     * can load.
     */
    @Override
    public void startFormActivity(Context context, String id, int pageNo, int pageSize, boolean managerMode, final int completed) {
        // The empty view is turned on for the request and off again on every outcome.
        view.setEmptyView(true);

        view.setRefreshing(true);

        String authToken = AppSession.getInstance().getAccessToken();
        String formId = id;
        String centerId = managerMode ? null : AppSession.getInstance().getCenterId();

        ApiClient2.getService().searchGuestsBooking(authToken, formId, centerId, pageNo, pageSize)
                .enqueue(new BaseCallback<GuestListResponse>(context) {

                    @Override
                    protected void onError(Throwable t) {
                        AppLog.info(t.getMessage());
                        view.setRefreshing(false);
                        view.setEmptyView(false);
                        view.hideList();
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        AppLog.info(error.getMessage());
                        view.setRefreshing(false);
                        view.setEmptyView(false);
                        view.hideList();
                    }

                    @Override
                    protected void onSuccess(GuestListResponse response) {
                        view.setRefreshing(false);
                        view.setEmptyView(false);
                        List<Guest> items = response.getGuests();

                        int total = completed + response.getGuests().size();

                        boolean canLoadMore = total < response.getTotal();

                        view.showGuestList(items, total, canLoadMore);
                        // showEmpty is called after each successful page, whatever its size.
                        view.showEmpty();

                    }
                });
    }

    /**
     * Loads a page without touching the empty view and appends it to the list.
     */
    @Override
    public void startFormPreview(Context context, String id, int pageNo, int pageSize, boolean managerMode) {

        view.setRefreshing(true);

        String authToken = AppSession.getInstance().getAccessToken();
        String formId = id;
        String centerId = managerMode ? null : AppSession.getInstance().getCenterId();

        ApiClient2.getService().searchGuestsBooking(authToken, formId, centerId, pageNo, pageSize)
                .enqueue(new BaseCallback<GuestListResponse>(context) {

                    @Override
                    protected void onError(Throwable t) {
                        AppLog.info(t.getMessage());
                        view.setRefreshing(false);
                        view.hideList();
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        AppLog.info(error.getMessage());
                        view.setRefreshing(false);
                        view.hideList();
                    }

                    @Override
                    protected void onSuccess(GuestListResponse response) {
                        List<Guest> items = response.getGuests();

                        // Counts only this page: a page of 20 against a server total of 50 gives
                        // 20 < 50, so canLoadMore is true regardless of earlier pages.
                        int total = response.getGuests().size();

                        boolean canLoadMore = total < response.getTotal();

                        view.setRefreshing(false);
                        view.appendGuestList(items, total, canLoadMore);
                        view.showEmpty();

                    }
                });

    }
}
