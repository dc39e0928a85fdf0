/*
 * Declares a room search for a center over a start and end date and time, all passed as strings,
 * with a view that receives a Room list and toggles a horizontal progress bar.
 */
package com.cytevik.mpos.screens.bookingwizard.contract;

import android.content.Context;

import com.cytevik.mpos.model.v2invoices.Room;
import com.cytevik.mpos.presenter.BasePresenter;
import com.cytevik.mpos.view.BaseView;

import java.util.List;

public interface RoomSearchContract {

    interface RoomSearchPresenter extends BasePresenter {


        public void callRoomSearch(Context context, String centerId, String startDate, String endDate, String startTime, String endTime, Integer roomId);
    }

    interface RoomSearchView extends BaseView {

        public void roomSearchResult(List<Room> rooms);

        public void showHorizontalProgress(boolean show);

        public void setPresenter(RoomSearchPresenter presenter);
    }


}
