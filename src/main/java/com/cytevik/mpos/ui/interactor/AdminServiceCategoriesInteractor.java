/*
 * Reports the result of loading service categories: the response on success, nothing on failure.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.CategoriesResponseModel;

public interface AdminServiceCategoriesInteractor extends BaseInteractor {

    void onGetCategoriesSuccess(CategoriesResponseModel response);

    void onGetCategoriesFailure();

}
