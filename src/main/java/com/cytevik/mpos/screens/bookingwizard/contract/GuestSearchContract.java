/*
 * Declares the presenter and view sides of a paged guest search. The presenter has a first-page
 * search and a paginated variant that also takes a position, plus a result hook that takes request
 * and result codes. The view receives guest lists with the page number and a hasNext flag, and has
 * separate pagination progress, error and no-result signals.
 */
package com.cytevik.mpos.screens.bookingwizard.contract;

import android.content.Context;

import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.presenter.BasePresenter;
import com.cytevik.mpos.view.BaseView;

import java.util.List;

public interface GuestSearchContract {

    interface GuestSearchPresenter extends BasePresenter {

        public void callSearchGuest(Context context, String searchText, int i, int pageSize, boolean showdialogstatus);

        void callSearchGuestPaginated(Context context, String searchText, int i, int pageSize, boolean b, int position);

        void result(int requestCode, int resultCode);
    }


    interface GuestSearchView extends BaseView {

        public void setPaginationProgressResult(boolean show);

        public void showSearchResult(List<Guest> guestList, int page, boolean hasNext);

        public void showSearchPaginatedResult(List<Guest> guestList, int page, boolean hasNext);

        public void showProgressBarHorizontal(boolean show);

        public void showErrorResponse();

        public void handleNoSearchResult();
    }
}
