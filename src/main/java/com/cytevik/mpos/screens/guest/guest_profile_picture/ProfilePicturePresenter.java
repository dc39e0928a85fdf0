/*
 * Connects a ProfilePictureView to an UploadRepository. startUpload turns loading on and starts
 * the request, and the repository answers through onSuccess or onFailure. Both callbacks turn
 * loading off and pass the result on with the caller's sourceType. The view is held weakly, so a
 * result that arrives after the view is gone is dropped.
 */
package com.cytevik.mpos.screens.guest.guest_profile_picture;

import java.lang.ref.WeakReference;

public class ProfilePicturePresenter implements UploadStarter, ProfilePictureUploader.UploadListener {

    private ProfilePictureUploader repository;
    private WeakReference<ProfilePictureView> viewRef;

    public ProfilePicturePresenter(ProfilePictureView view) {
        this.viewRef = new WeakReference<>(view);
        repository = new UploadRepository();
    }

    @Override
    public void startUpload(String filePath, int sourceType) {
        // Loading must be switched on before the request starts, because the repository can call
        // onFailure synchronously, and that call has to come after this one to clear loading.
        if (viewRef.get() != null)
            viewRef.get().setLoading(true);
        repository.uploadImage(filePath, this, sourceType);
    }

    @Override
    public void onSuccess(ProfileAsset asset, int sourceType) {
        if (viewRef.get() != null) {
            viewRef.get().setLoading(false);
            viewRef.get().onUploadSucceeded(asset, sourceType);
        }

    }

    @Override
    public void onFailure(int sourceType) {
        if (viewRef.get() != null) {
            viewRef.get().setLoading(false);
            viewRef.get().onUploadFailed(sourceType);
        }
    }
}
