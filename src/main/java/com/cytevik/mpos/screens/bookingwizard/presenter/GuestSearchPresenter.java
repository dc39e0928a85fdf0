/*
 * Presenter for guest search that runs a first-page search or appends later pages, and works out
 * how many guests are shown and whether more remain. The center id is the current center's, or
 * null when searching across all centers. After every successful response, the view gets the guest
 * list, the running item count and a has-more flag, and is then asked to handle the empty-result
 * case. Failures are logged and only reported to the view as a generic error.
 */
package com.cytevik.mpos.screens.bookingwizard.presenter;

import android.content.Context;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.screens.bookingwizard.contract.GuestSearchContract;
import com.cytevik.mpos.screens.bookingwizard.model.GuestSearch;
import com.cytevik.mpos.util.Trace;

import java.util.List;

public class GuestSearchPresenter implements GuestSearchContract.GuestSearchPresenter {
    private GuestSearchContract.GuestSearchView mGuestSearchView;

    public GuestSearchPresenter(GuestSearchContract.GuestSearchView mGuestSearchView) {
        this.mGuestSearchView = mGuestSearchView;
    }

    /**
     * mTotalCount is the number of guests already shown. For example, with 20 shown, a page of 10
     * and a server total of 45, the item count becomes 30, and 30 < 45 means more data remains.
     * With a total of 30, the flag would be false.
     */
    @Override
    public void callSearchGuestPaginated(Context context, String searchString, int mPage, int mSize, boolean isAllCenters, int mTotalCount) {
        // The pagination-progress flag is set here and cleared in each of the three callbacks, so
        // the view can block duplicate page loads while a request is in flight.
        mGuestSearchView.setPaginationProgressResult(true);
        mGuestSearchView.showProgressBarHorizontal(true);
        String mToken = AppGlobals.getInstance().getAccessToken();
        String mCenterId;
        // A null center id is sent instead of the current center's when all centers are requested.
        if (isAllCenters) {
            mCenterId = null;
        } else {
            mCenterId = AppGlobals.getInstance().getCenterId();
        }
        RestClient.get().getSearchGuest(mToken,
                searchString, mCenterId, mPage, mSize).enqueue(new ApiCallback<GuestSearch>(context) {
            @Override
            protected void onSuccess(GuestSearch guestListResponseModel) {
                mGuestSearchView.showProgressBarHorizontal(false);
                mGuestSearchView.setPaginationProgressResult(false);
                List<Guest> mGuestList=guestListResponseModel.getGuests();
                // This reads getGuests() a second time, so the response must carry a non-null list
                // or the size call throws.
                int mItemCount=mTotalCount+ guestListResponseModel.getGuests().size();
                boolean mHasMoreData = mItemCount < guestListResponseModel.getTotal();
                mGuestSearchView.showSearchPaginatedResult(mGuestList,mItemCount,mHasMoreData);
                // Runs after every success, including non-empty pages, so the view itself must
                // check whether anything was found.
                mGuestSearchView.handleNoSearchResult();

            }

            @Override
            protected void onApiError(APIError error) {
                Trace.d(error.getMessage());
                mGuestSearchView.showProgressBarHorizontal(false);
                mGuestSearchView.setPaginationProgressResult(false);
                mGuestSearchView.showErrorResponse();
            }

            @Override
            protected void onApiError(Throwable e) {
                Trace.d(e.getMessage());
                mGuestSearchView.showProgressBarHorizontal(false);
                mGuestSearchView.setPaginationProgressResult(false);
                mGuestSearchView.showErrorResponse();
            }
        });
    }

    @Override
    public void callSearchGuest(Context context, String searchString, int mPage, int mSize, boolean isAllCenters) {
        mGuestSearchView.showProgressBarHorizontal(true);
        String mToken = AppGlobals.getInstance().getAccessToken();
        String mCenterId;
        if (isAllCenters) {
            mCenterId = null;
        } else {
            mCenterId = AppGlobals.getInstance().getCenterId();
        }
        RestClient.get().getSearchGuest(mToken,
                searchString, mCenterId, mPage, mSize).enqueue(new ApiCallback<GuestSearch>(context) {
            @Override
            protected void onSuccess(GuestSearch guestListResponseModel) {
                List<Guest> mGuestList=guestListResponseModel.getGuests();
                // The count here is just this page's size, for example 20 of a total of 45, which
                // sets the has-more flag to true.
                int mItemCount= guestListResponseModel.getGuests().size();
                boolean mHasMoreData = mItemCount < guestListResponseModel.getTotal();
                mGuestSearchView.showProgressBarHorizontal(false);
                mGuestSearchView.showSearchResult(mGuestList,mItemCount,mHasMoreData);
                mGuestSearchView.handleNoSearchResult();
            }

            @Override
            protected void onApiError(APIError error) {
                Trace.d(error.getMessage());
                mGuestSearchView.showProgressBarHorizontal(false);
                mGuestSearchView.showErrorResponse();
            }

            @Override
            protected void onApiError(Throwable e) {
                Trace.d(e.getMessage());
                mGuestSearchView.showProgressBarHorizontal(false);
                mGuestSearchView.showErrorResponse();
            }
        });
    }

    @Override
    public void result(int requestCode, int resultCode) {

    }



}
