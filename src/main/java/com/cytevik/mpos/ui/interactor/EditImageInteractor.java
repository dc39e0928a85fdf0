/*
 * Callbacks for loading an image's custom data and annotations and for saving service custom data.
 * Compared with CustomDataInteractor, the image success omits the file URL and the save success
 * returns the imageId.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.GetImageAnnotationsResponseModel;

public interface EditImageInteractor extends BaseInteractor {

    void onGetCustomDataImageFailure();

    void onGetCustomDataImageSuccess(String customDataId, String imageId, String appointmentGroupId);

    void onGetImageAnnotationsSuccess(GetImageAnnotationsResponseModel annotationsList);

    void onGetImageAnnotationsFailure();

    void onSaveServiceCustomDataSuccess(String imageId);

    void onSaveServiceCustomDataFailure();

}
