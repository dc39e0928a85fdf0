/*
 * Runs a room search for the current center and date range and passes the rooms it returns to the
 * view, with a horizontal progress bar shown while the request is in flight.
 */
package com.cytevik.mpos.screens.bookingwizard.presenter;

import android.content.Context;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.screens.bookingwizard.contract.RoomSearchContract;
import com.cytevik.mpos.screens.bookingwizard.model.SearchRoom;

public class RoomSearchPresenter implements RoomSearchContract.RoomSearchPresenter {

    private RoomSearchContract.RoomSearchView mRoomSearchView;

    public RoomSearchPresenter(RoomSearchContract.RoomSearchView mRoomSearchView) {
        this.mRoomSearchView = mRoomSearchView;
        this.mRoomSearchView.setPresenter(this);
    }

    /**
     * The token and center come from AppGlobals when the call is made. The progress bar is hidden
     * on success and on both error paths, but the view gets a result only when the response's room
     * list is non-null, so errors and null lists leave the previous results as they were.
     */
    @Override
    public void callRoomSearch(Context context, String pageSize, String startDateStr, String endDateStr, String roomName,
                               String pageNo, Integer isActive) {

        mRoomSearchView.showHorizontalProgress(true);
        String accessToken = AppGlobals.getInstance().getAccessToken();
        String centerId = AppGlobals.getInstance().getCenterId();

        RestClient.get().getSearchRoom(accessToken, roomName, centerId, startDateStr, endDateStr,
                pageNo, isActive).enqueue(new ApiCallback<SearchRoom>(context) {
            @Override
            protected void onSuccess(SearchRoom model) {
                if(model.getRooms()!=null){
                    mRoomSearchView.roomSearchResult(model.getRooms());
                }
                mRoomSearchView.showHorizontalProgress(false);
            }

            @Override
            protected void onApiError(APIError e) {
                mRoomSearchView.showHorizontalProgress(false);
            }

            @Override
            protected void onApiError(Throwable t) {
                mRoomSearchView.showHorizontalProgress(false);
            }
        });
    }
}
