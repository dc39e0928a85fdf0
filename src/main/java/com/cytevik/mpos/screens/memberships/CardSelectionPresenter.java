/*
 * Runs the card-selection network calls through the shared RestClient and passes each outcome to a
 * view held only weakly. Every request first turns progress on; its callback then turns progress
 * off and gives the view either the data or a failure. Each callback checks that the view still
 * exists, so a screen collected while a request is in flight gets no calls. Transport failures and
 * API errors both end in the argument-less onApiFailure.
 */
package com.cytevik.mpos.screens.memberships;

import android.content.Context;

import com.cytevik.mpos.model.membership.CardReadersResponse;
import com.cytevik.mpos.model.membership.GetUserPaymentAccountsResponse;
import com.cytevik.mpos.model.membership.SavePaymentRequest;
import com.cytevik.mpos.model.membership.SavePaymentResponse;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;

import java.lang.ref.WeakReference;

public class CardSelectionPresenter implements CardSelectionContract.Presenter {

    /**
     * Held weakly so a pending request does not keep the view alive. Each use calls get() again
     * because the referent can be cleared between calls.
     */
    private WeakReference<CardSelectionContract.CardSelectionView> weakReference;

    public CardSelectionPresenter(CardSelectionContract.CardSelectionView cardSelectionView) {
        weakReference = new WeakReference<>(cardSelectionView);
    }

    @Override
    public void getCards(Context context, String authorization, String centerId, String guestId, Integer invoiceId) {
        // The view must still be reachable when a request starts, because get() is used here
        // without a check.
        weakReference.get().showProgress(true);
        RestClient.get().getCreditCards(authorization, guestId, centerId, invoiceId).enqueue(new ApiCallback<GetUserPaymentAccountsResponse>(context) {
            @Override
            protected void onSuccess(GetUserPaymentAccountsResponse response) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    if (response != null) {
                        // Only a non-empty account list reaches the view. A null body or zero
                        // accounts just stops the spinner, with no other callback, so the screen
                        // stays as it was.
                        if (response.getPaymentAccounts() != null && response.getPaymentAccounts().size() > 0) {
                            weakReference.get().updateUiWithPaymentAccountsList(response);
                        }
                    }
                }
            }

            // Both error overloads are handled the same way, and the APIError detail is not passed
            // on.
            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onApiFailure();
                }

            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onApiFailure();
                }
            }
        });
    }

    @Override
    public void getCardReaders(Context context, String authorization, String centerId, int skip, int limit, String status) {
        weakReference.get().showProgress(true);
        RestClient.get().getCardReaders(authorization, centerId, skip, limit, status).enqueue(new ApiCallback<CardReadersResponse>(context) {
            @Override
            protected void onSuccess(CardReadersResponse response) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    // Unlike getCards, any non-null reader response goes to the view, even one
                    // that lists no readers.
                    if (response != null) {
                        weakReference.get().updateUiWithCardReaderResponse(response);
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onApiFailure();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onApiFailure();
                }
            }
        });
    }

    @Override
    public void linkCardToMembership(Context context, String authorization, String centerId, SavePaymentRequest savePaymentRequest) {
        weakReference.get().showProgress(true);
        // enqueue runs the request asynchronously, so this method returns before the link
        // completes.
        RestClient.get().linkCard(authorization, centerId, savePaymentRequest).enqueue(new ApiCallback<SavePaymentResponse>(context) {
            @Override
            protected void onSuccess(SavePaymentResponse response) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    // A saved result goes to the success callback. An unsaved result that carries
                    // an error object goes to onApiFailure(error). An unsaved result with no
                    // error, or a null body, only hides progress.
                    if (response != null && response.isSaved()) {
                        weakReference.get().linkCardToMembershipResponse(response);
                    } else if (response != null && response.getError() != null) {

                        weakReference.get().onApiFailure(response.getError());
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onApiFailure();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onApiFailure();
                }
            }
        });
    }
}
