/*
 * Callbacks that deliver a loaded day-package list to the UI or signal that loading failed.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.Error;
import com.cytevik.mpos.model.modelnew.GetPackagesResponseModel;

public interface AddDayPackageInteractor extends BaseInteractor {

    /**
     * This overload carries an Error model; the one below carries none.
     */
    void onGetDayPackagesFailure(Error error);

    void updateUiWithDayPackages(GetPackagesResponseModel getPackagesResponseModel);

    void onGetDayPackagesFailure();
}
