/*
 * Callbacks that feed categories, per-category services and search results to the UI, and that
 * report whether saving the appointment succeeded.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.ApptUpdateResponseModel;
import com.cytevik.mpos.model.CategoriesResponseModel;
import com.cytevik.mpos.model.Category;
import com.cytevik.mpos.model.Error;
import com.cytevik.mpos.model.ServicesResponseModel;

public interface AddServiceInteractor extends BaseInteractor {

    void updateUiWithCategoriesList(CategoriesResponseModel response);

    /**
     * Carries the Category the services belong to alongside the response.
     */
    void updateUiWithServicesList(ServicesResponseModel response, Category category);

    void updateUiWithServicesListFromSearch(ServicesResponseModel response);

    void onGetCategoriesFailure();

    void onGetServicesForCategoryFailure();

    void onServiceSearchFailure();

    void onSaveAppointmentSuccess(ApptUpdateResponseModel response);

    void onSaveAppointmentFailure(Error error);

    void onSaveAppointmentFailure();

    void updateUiWithMessage();

    /**
     * Redeclares BaseInteractor.showProgress with the parameter named isShow; an interface
     * override adds no behaviour, so the contract is unchanged.
     */
    @Override
    void showProgress(boolean isShow);
}
