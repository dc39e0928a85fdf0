/*
 * Pairs a service presenter with its view for browsing service categories, listing services by
 * category or search string, and asking for available times for one service. Each request reports
 * through a matching success callback, an empty-result callback, or a failure callback.
 */
package com.cytevik.mpos.screens.upsell.contract;

import android.content.Context;

import com.cytevik.mpos.model.AvailabilityResponseModel;
import com.cytevik.mpos.model.CategoriesResponseModel;
import com.cytevik.mpos.model.Category;
import com.cytevik.mpos.model.modelnew.AvailableTimeRequestModel;
import com.cytevik.mpos.model.modelnew.ServicesResponseModel;

public interface ServiceContract {

    interface ServicePresenter {
        void getCategories(Context context, String mAccountId, String mSelectedCenterId);

        void getServicesForACategory(Context context, String mCenterId, String mGuestId, Category category);

        void getServicesForSearchString(Context context, String mCenterId, String mGuestId, String searchString);

        void getAvailableTimesForAService(Context context, String mCenterId, String mGuestId, AvailableTimeRequestModel availableTimeRequestModel);
    }

    interface ServiceView {
        void updateUiWithCategoriesList(CategoriesResponseModel categoriesResponseModel);

        /**
         * The category is echoed back with the services so the view can tie the list to the
         * category it requested. Search results arrive through their own callback instead.
         */
        void updateUiWithServicesList(ServicesResponseModel servicesResponseModel, Category category);

        void updateUiWithServicesListFromSearch(ServicesResponseModel servicesResponseModel);

        void noServiceListFound();

        void onServiceSearchFailure();

        void onGetAvailableTimesSuccess(AvailabilityResponseModel availabilityResponseModel);

        void noAvailableTimes();

        void onApiFailure();
    }

}
