/*
 * Connects a view to the picture interactor. It shows a progress bar while a lookup runs, then
 * hides it and forwards the result. The view is held weakly, so callbacks that arrive after the
 * view has been collected are dropped silently.
 */
package com.cytevik.mpos.screens.guest.guest_profile_picture;

import com.cytevik.mpos.application.AppKtSettings;
import com.cytevik.mpos.util.RoleManager;

import java.lang.ref.WeakReference;

public class GuestProfilePicturePresenterImpl implements GuestProfilePictureContract.Presenter, GuestProfilePictureContract.Interactor.ResultListener {

    private GuestProfilePictureContract.Interactor interactor;
    /**
     * Weak so the presenter does not keep the view alive. Every use reads get() and checks it for
     * null first.
     */
    private WeakReference<GuestProfilePictureContract.View> weakReferenceViews;

    public GuestProfilePicturePresenterImpl(GuestProfilePictureContract.View weakReferenceViews) {
        this.weakReferenceViews = new WeakReference<>(weakReferenceViews);
        interactor = new GuestProfilePictureInteractorImpl();
    }

    @Override
    public void requestGuestProfilePicture(String guestId, int guestGender) {
        // If the profile picture api is enabled.
        if(AppKtSettings.INSTANCE.isProfilePictureEnabled() && RoleManager.Guests.canAddGuest()) {
            if (weakReferenceViews.get() != null) {
                weakReferenceViews.get().showProgressBar(true);
            }
            // This presenter is the listener, so both outcomes come back to the two methods below.
            interactor.getGuestProfilePicture(guestId, this, guestGender);
        }
    }

    @Override
    public void onSuccessfulGetGuestProfilePicture(ProfileAsset imageAssets, int guestGender) {
        // The progress bar is hidden before the result is handed over, undoing the show in
        // requestGuestProfilePicture.
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgressBar(false);
            weakReferenceViews.get().onSuccessfulGetGuestProfilePicture(imageAssets, guestGender);
        }
    }

    @Override
    public void onFailureGettingGuestProfilePicture(int guestGender) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgressBar(false);
            weakReferenceViews.get().onFailureGettingGuestProfilePicture(guestGender);
        }
    }
}
