/*
 * Declares the callbacks for previewing custom data: loading service and guest custom data lists,
 * loading a custom data image, loading a custom data file and loading image annotations.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.CustomData;
import com.cytevik.mpos.model.GetImageAnnotationsResponseModel;

import java.util.ArrayList;

public interface ServiceCustomDataPreviewInteractor extends BaseInteractor {
    void onGetServiceCustomDataSuccess(ArrayList<CustomData> customData);

    void onGetServiceCustomDataFailure();

    /**
     * Image success carries four strings: the image URL, its id, an annotations URL and an eStamp
     * URL.
     */
    void onGetCustomDataImageSuccess(String imageUrl,
                                     String imageId,
                                     String annotationsUrl, String eStampUrl);

    void onGetCustomDataImageFailure();

    void onGetCustomDataFileSuccess(String fileUrl,
                                    String luid, String sectionId,
                                    String filePath);

    /**
     * Unlike the other failures here, the file failure carries the file path, so the failing file
     * can be identified.
     */
    void onGetCustomDataFileFailure(String filePath);

    /**
     * The image id is passed back beside the annotations response to tie the result to its image.
     */
    void onGetImageAnnotationsSuccess(String imageId, GetImageAnnotationsResponseModel annotationsResponse);

    void onGetImageAnnotationsFailure();

    void onGetGuestCustomDataSuccess(ArrayList<CustomData> customData);

    void onGetGuestCustomDataFailure();
}
