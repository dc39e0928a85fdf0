/*
 * Declares a paged service search scoped by service category. The first-page call takes a center
 * id, and the paginated call takes search text plus a list position. The view gets each page as a
 * Service list with its page number and a hasMorePages flag, and can clear its adapter or show a
 * bottom loading indicator.
 */
package com.cytevik.mpos.screens.bookingwizard.contract;

import android.content.Context;

import com.cytevik.mpos.model.v2invoices.Service;
import com.cytevik.mpos.presenter.BasePresenter;
import com.cytevik.mpos.view.BaseView;

import java.util.List;

public interface ServiceSearchContract {
    interface ServiceSearchPresenter extends BasePresenter {


        void callServiceSearch(Context context, String center_id, int pageNumber, int totalCount, String serviceCategoryId);

        void callServiceSearchPaginated(Context context, String searchText, int pageNumber, int pageSize, int position, String serviceCategoryId);
    }

    interface ServiceSearchView extends BaseView {

        void serviceSearchResult(int pageNumber, List<Service> serviceList, boolean hasMorePages);

        void serviceSearchPaginatedResult(int pageNumber, List<Service> serviceList, boolean hasMorePages);

        void setPresenter(ServiceSearchContract.ServiceSearchPresenter presenter);

        void showProgressHorizonatalbar(boolean show);

        void clearAdapterResult();

        void showLoadingBottom(boolean show);
    }


}
