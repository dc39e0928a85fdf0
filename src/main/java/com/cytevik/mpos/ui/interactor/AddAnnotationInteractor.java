/*
 * Success and failure callbacks for saving an image's service custom data.
 */
package com.cytevik.mpos.ui.interactor;

public interface AddAnnotationInteractor extends BaseInteractor {

    void onSaveServiceCustomDataSuccess(String imageId, boolean closeImageActivity);

    void onSaveServiceCustomDataFailure();

}
