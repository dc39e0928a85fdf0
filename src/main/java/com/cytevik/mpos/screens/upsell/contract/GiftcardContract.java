/*
 * Pairs a gift card presenter with its view. The presenter fetches the gift card types for an
 * account and checks whether a typed code is available, and the view shows each result or one
 * shared failure.
 */
package com.cytevik.mpos.screens.upsell.contract;

import android.content.Context;

import com.cytevik.mpos.model.GetGiftTypesResponseModel;
import com.cytevik.mpos.model.modelnew.IsGiftCardAvailableResponse;

public interface GiftcardContract {
    interface GiftcardPresenter {
        void getGiftcardTypes(Context context, String mAccountId);
        void checkGiftcardAvailability(Context context, String mAccountId, String codeText);
    }

    interface GiftCardView {
        void updateUiWithGiftType(GetGiftTypesResponseModel getGiftTypesResponseModel);

        void onGiftcardFailure();

        void updateUiWithGiftCardAvailability(IsGiftCardAvailableResponse isGiftCardAvailableResponse);
    }
}
