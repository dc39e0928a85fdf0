/*
 * Drives the gift card part of the add-more screen. It shows progress on the add-more view and
 * sends a gift-type or code-availability request through RestClient. On reply it hides progress
 * and hands the result or a failure to the gift card view. Both views are held weakly, so a
 * pending request does not keep a screen alive, and callbacks skip all UI work once the gift card
 * view is gone. API errors and thrown exceptions end alike in onGiftcardFailure.
 */
package com.cytevik.mpos.screens.upsell.presenter;

import android.content.Context;

import com.cytevik.mpos.model.GetGiftTypesResponseModel;
import com.cytevik.mpos.model.modelnew.IsGiftCardAvailableResponse;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.screens.upsell.contract.AddMoreContract;
import com.cytevik.mpos.screens.upsell.contract.GiftcardContract;

import java.lang.ref.WeakReference;

public class AddGiftcardPresenter implements GiftcardContract.GiftcardPresenter {
    /**
     * This view displays the gift card results, and every callback checks it for null before doing
     * anything.
     */
    private WeakReference<GiftcardContract.GiftCardView> giftcardViewWeakReference;
    /**
     * The host screen is used here only to switch the progress indicator on and off.
     */
    private WeakReference<AddMoreContract.AddMoreView> addMoreViewReference;


    public AddGiftcardPresenter(GiftcardContract.GiftCardView giftCardView, AddMoreContract.AddMoreView addMoreView) {
        this.giftcardViewWeakReference = new WeakReference<>(giftCardView);
        addMoreViewReference = new WeakReference<>(addMoreView);
    }

    public void getGiftcardTypes(Context context, String mAccountId) {
        // Progress is switched on before enqueueing. It is switched off again in whichever
        // callback runs, as long as the gift card view is still reachable.
        addMoreViewReference.get().showProgress(true);
        RestClient.get().getGiftTypes(mAccountId).enqueue(new ApiCallback<GetGiftTypesResponseModel>(context) {

                                                protected void onSuccess(GetGiftTypesResponseModel getGiftTypesResponseModel) {
                                                    if (giftcardViewWeakReference.get() != null) {
                                                        addMoreViewReference.get().showProgress(false);
                                                        giftcardViewWeakReference.get().updateUiWithGiftType(getGiftTypesResponseModel);
                                                    }
                                                }

                                                // The error details are dropped, and the view only
                                                // learns that the call failed.
                                                protected void onApiError(APIError error) {
                                                    if (giftcardViewWeakReference.get() != null) {
                                                        addMoreViewReference.get().showProgress(false);
                                                        giftcardViewWeakReference.get().onGiftcardFailure();
                                                    }

                                                }

                                                protected void onApiError(Throwable e) {
                                                    if (giftcardViewWeakReference.get() != null) {
                                                        addMoreViewReference.get().showProgress(false);
                                                        giftcardViewWeakReference.get().onGiftcardFailure();
                                                    }

                                                }
                                            }
        );
    }


    /**
     * Follows the same flow as getGiftcardTypes, with the typed code sent alongside the account
     * id.
     */
    public void checkGiftcardAvailability(Context context, String mAccountId, String codeText) {
        addMoreViewReference.get().showProgress(true);
        RestClient.get().isGiftcardAvailable(mAccountId, codeText).enqueue(
                new ApiCallback<IsGiftCardAvailableResponse>(context) {

                    // The response is passed on unchanged, and judging whether the code is usable
                    // is left to updateUiWithGiftCardAvailability.
                    protected void onSuccess(IsGiftCardAvailableResponse isGiftCardAvailableResponse) {
                        if (giftcardViewWeakReference.get() != null) {
                            addMoreViewReference.get().showProgress(false);
                            giftcardViewWeakReference.get().updateUiWithGiftCardAvailability(isGiftCardAvailableResponse);
                        }
                    }

                    protected void onApiError(APIError error) {
                        if (giftcardViewWeakReference.get() != null) {
                            addMoreViewReference.get().showProgress(false);
                            giftcardViewWeakReference.get().onGiftcardFailure();
                        }
                    }

                    protected void onApiError(Throwable e) {
                        if (giftcardViewWeakReference.get() != null) {
                            addMoreViewReference.get().showProgress(false);
                            giftcardViewWeakReference.get().onGiftcardFailure();
                        }
                    }
                }

        );
    }
}
