/*
 * Callbacks for custom data on guests and services: loading and saving it, fetching files, images
 * and image annotations, and uploading images and files. Upload failures hand back the OkHttp
 * MultipartBody.Part that was being sent.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.CustomData;
import com.cytevik.mpos.model.CustomDataResponse;
import com.cytevik.mpos.model.GetImageAnnotationsResponseModel;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public interface CustomDataInteractor extends BaseInteractor {

    void onGetCustomDataFileFailure(String fileName);

    /**
     * The isFlowQuestion flag travels with the file name through the file fetch and file upload
     * callbacks.
     */
    void onGetCustomDataFileSuccess(CustomDataResponse response, String fileName, boolean isFlowQuestion);

    /**
     * Passes the image URL together with its annotations.
     */
    void onGetImageAnnotationsSuccess(String imageUrl, GetImageAnnotationsResponseModel annotations);

    void onGetImageAnnotationsFailure();

    void onGetCustomDataImageFailure();

    /**
     * Returns the custom data, image and appointment group ids plus the file URL.
     */
    void onGetCustomDataImageSuccess(String customDataId, String imageId, String appointmentGroupId, String fileUrl);

    void onGetGuestCustomDataSuccess(ArrayList<CustomData> data);

    void onGetGuestCustomDataFailure();

    void onGetServiceCustomDataSuccess(ArrayList<CustomData> data);

    void onGetServiceCustomDataFailure();

    void onSaveGuestCustomDataSuccess();

    void onSaveGuestCustomDataFailure();

    void onSaveServiceCustomDataSuccess();

    void onSaveServiceCustomDataFailure();

    /**
     * Success reports both an imageId and a signImageId.
     */
    void onUploadImageSuccess(String imageId, String signImageId);

    void onUploadImageFailure(String imageId, MultipartBody.Part part);

    void onUploadFileSuccess(String fileName, String id, boolean isFlowQuestion);

    void onUploadFileFailure(String fileName, MultipartBody.Part imageFile, boolean isFlowQuestion);
}
