/*
 * Contract for starting an image request and reporting the outcome through UploadListener; the
 * caller's sourceType comes back unchanged on both success and failure.
 */
package com.cytevik.mpos.screens.guest.guest_profile_picture;

public interface ProfilePictureUploader {
    void uploadImage(String filePath, UploadListener listener, int sourceType);

    interface UploadListener {
        void onSuccess(ProfileAsset asset, int sourceType);

        void onFailure(int sourceType);
    }
}
