/*
 * Callbacks the presenter drives: setLoading around each request, then one success or one failure
 * that carries the sourceType.
 */
package com.cytevik.mpos.screens.guest.guest_profile_picture;

public interface ProfilePictureView {
    void onUploadSucceeded(ProfileAsset asset, int sourceType);

    void onUploadFailed(int sourceType);

    void setLoading(boolean loading);
}
