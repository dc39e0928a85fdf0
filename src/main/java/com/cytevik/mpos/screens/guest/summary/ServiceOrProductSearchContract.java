/*
 * Declares the roles for the service and product search screen: a view that shows results,
 * progress and errors, a presenter the screen calls to start a search, and an interactor that
 * performs the fetch. StatusUpdateListener is how the interactor reports back, with separate
 * success methods for services and products and one shared failure method.
 */
package com.cytevik.mpos.screens.guest.summary;

import com.cytevik.mpos.model.modelnew.ProductsResponseModel;
import com.cytevik.mpos.screens.bookingwizard.model.ServiceSearch;

import java.util.List;

/**
 * @Package com.cytevik.mpos.screens.guest.summary
 **/
public interface ServiceOrProductSearchContract {
    interface SearchView {
        <T> void setResultDataToView(List<T> searchList);

        void showHorizontalProgressBar(boolean isShow);

        void onFailedGettingResponse(String errorMsg);

    }

    interface SearchPresenter {
        void requestServices(String deviceId, String searchText, int pageNo, int pageSize);

        void requestProducts(String deviceId, String searchText, int pageNo, int pageSize);
    }

    interface SearchInteractor {
        void getServices(String deviceId, String searchText, int pageNo, int pageSize, StatusUpdateListener listener);

        void getProducts(String deviceId, String searchText, int pageNo, int pageSize, StatusUpdateListener listener);

        /**
         * Implemented by the presenter, which passes itself to the interactor's get methods.
         */
        interface StatusUpdateListener {
            void onSuccessfulReturnService(ServiceSearch serviceSearch);

            void onSuccessfulReturnProducts(ProductsResponseModel productsResponseModel);

            void onFailedGettingResult(String errorMessage);

        }
    }
}
