/*
 * Sits between a search screen and SearchInteractorImpl. Each request method shows the progress
 * bar and then hands the query to the interactor with this presenter as the listener. Each
 * callback hides the bar and passes the result list or the error message to the view. The view is
 * held through a WeakReference, so the presenter does not keep a closed screen alive, and any
 * result that arrives after the view is cleared is dropped.
 */
package com.cytevik.mpos.screens.guest.summary;

import com.cytevik.mpos.model.modelnew.ProductsResponseModel;
import com.cytevik.mpos.screens.bookingwizard.model.ServiceSearch;

import java.lang.ref.WeakReference;

/**
 * @Package com.cytevik.mpos.screens.guest.summary
 **/
public class SearchPresenterImpl implements ServiceOrProductSearchContract.SearchPresenter,ServiceOrProductSearchContract.SearchInteractor.StatusUpdateListener {
    /**
     * Checked for null before every use, because the screen may be gone when an asynchronous
     * result arrives.
     */
    private WeakReference<ServiceOrProductSearchContract.SearchView> weakReferenceViews;
    private ServiceOrProductSearchContract.SearchInteractor searchInteractor;

    public SearchPresenterImpl(ServiceOrProductSearchContract.SearchView listView) {
        this.weakReferenceViews = new WeakReference<>(listView);
        // Each presenter creates its own interactor rather than receiving one.
        this.searchInteractor = new SearchInteractorImpl();
    }

    @Override
    public void requestServices(String deviceId, String searchText, int pageNo, int pageSize) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showHorizontalProgressBar(true);
        }
        searchInteractor.getServices(deviceId, searchText, pageNo, pageSize, this);
    }

    @Override
    public void requestProducts(String deviceId, String searchText, int pageNo, int pageSize) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showHorizontalProgressBar(true);
        }
        searchInteractor.getProducts(deviceId, searchText, pageNo, pageSize, this);
    }

    @Override
    public void onSuccessfulReturnService(ServiceSearch serviceSearch) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showHorizontalProgressBar(false);
            // Services and products both reach the view through the same generic
            // setResultDataToView.
            weakReferenceViews.get().setResultDataToView(serviceSearch.getServices());
        }
    }

    @Override
    public void onSuccessfulReturnProducts(ProductsResponseModel productsResponseModel) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showHorizontalProgressBar(false);
            weakReferenceViews.get().setResultDataToView(productsResponseModel.getProducts());
        }
    }

    @Override
    public void onFailedGettingResult(String errorMessage) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showHorizontalProgressBar(false);
            // The progress bar is hidden before the error is shown, matching the success paths.
            weakReferenceViews.get().onFailedGettingResponse(errorMessage);
        }
    }
}
