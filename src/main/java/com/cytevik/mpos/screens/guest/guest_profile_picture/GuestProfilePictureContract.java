/*
 * Defines the three roles of the guest profile picture lookup. The presenter asks the interactor
 * for a guest's picture, the interactor answers through its result listener, and the view gets
 * either the asset or a failure, plus progress toggles. The guest gender value is carried through
 * to every callback.
 */
package com.cytevik.mpos.screens.guest.guest_profile_picture;

public interface GuestProfilePictureContract {

    interface Interactor {
        interface ResultListener {
            void onSuccessfulGetGuestProfilePicture(ProfileAsset imageAssets, int guestGender);
            void onFailureGettingGuestProfilePicture(int guestGender);
        }

        void getGuestProfilePicture(String guestId, ResultListener resultListener, int guestGender);
    }

    interface Presenter {
        void requestGuestProfilePicture(String guestId, int guestGender);
    }

    interface View {

        void onSuccessfulGetGuestProfilePicture(ProfileAsset imageAssets, int guestGender);

        void onFailureGettingGuestProfilePicture(int guestGender);

        void showProgressBar(boolean show);
    }

}
