/*
 * Loads the rooms available for booking one item between the from and to values and lists them in
 * the form view; the constructor registers the presenter with the view. The loading indicator is
 * switched on for each request and off in every callback.
 */
package app.presenter4;

import android.content.Context;

import app.form.callback.FormDialogLauncher;
import app.form.callback.FormItemsView;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import com.cytevik.mpos.screens.bookingwizard.model.RoomList;
import app.session.AppSession;

public class GuestSearchPresenter implements FormDialogLauncher {
  private FormItemsView view;

  public GuestSearchPresenter(FormItemsView view) {
    this.view = view;
    view.setFormDialogLauncher(this);
  }

  @Override
  public void openFormDialog(Context context, String title, String fromValue, String toValue, String itemId, String filter, Integer limit) {
    view.setLoadingVisible(true);
    (ApiClient2.getService()).getServiceRoomsForBooking(AppSession.getInstance().getAccessToken(), itemId, AppSession.getInstance().getCenterId(), fromValue, toValue, filter, limit).enqueue(new BaseCallback<RoomList>(context) {
          @Override
          protected void onApiError(ApiError error) {
            GuestSearchPresenter.this.view.setLoadingVisible(false);
          }

          @Override
          protected void onError(Throwable t) {
            GuestSearchPresenter.this.view.setLoadingVisible(false);
          }

          @Override
          protected void onSuccess(RoomList roomList) {
            // A null room list leaves the view's items untouched, and the indicator is hidden only
            // after any items are shown.
            if (roomList.getRooms() != null)
              GuestSearchPresenter.this.view.showFormItems(roomList.getRooms());
            GuestSearchPresenter.this.view.setLoadingVisible(false);
          }
        });
  }
}
