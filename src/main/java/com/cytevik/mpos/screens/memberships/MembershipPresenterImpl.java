/*
 * Runs the membership flow's network calls through ApiClient2 and reports their outcome to a
 * MembershipView. Each method turns the view's progress on and enqueues one asynchronous request.
 * In the callback it turns progress off and calls one result method, or none when a success
 * response fails its check. The view is held weakly so a screen that has gone away is not kept
 * alive by a pending request, and every callback checks that it still exists.
 */
package com.cytevik.mpos.screens.memberships;

import android.content.Context;

import java.lang.ref.WeakReference;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.payment.model.CardBillInfo;
import app.payment.model.CardReadersResponse;
import app.payment.model.InvoiceSaveResponse;
import app.payment.model.PaymentAccountsResponse;

public class MembershipPresenterImpl implements MembershipPresenter {
    /**
     * Callers must still hold the view when they start a request, because the first line of each
     * method dereferences it without a check.
     */
    private WeakReference<MembershipView> viewRef;

    public MembershipPresenterImpl(MembershipView view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void purchaseMembership(Context context, String center_id, String catalog_id,
                                   int paymentAccountId, int isFeePayment, String membeshipstartDate) {
        // Progress is shown before enqueueing so it stays visible while the request runs.
        viewRef.get().showProgress(true);
        ApiClient2.getService().getPaymentCardReaders(center_id, catalog_id, paymentAccountId, isFeePayment,
                membeshipstartDate)
                .enqueue(new BaseCallback<CardReadersResponse>(context) {
                    @Override
                    protected void onError(Throwable t) {
                        // Both failure callbacks act the same way: hide progress and report
                        // onRequestFailed, passing on no error detail.
                        if (viewRef.get() != null) {
                            viewRef.get().showProgress(false);
                            viewRef.get().onRequestFailed();
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (viewRef.get() != null) {
                            viewRef.get().showProgress(false);
                            viewRef.get().onRequestFailed();
                        }
                    }

                    @Override
                    protected void onSuccess(CardReadersResponse response) {
                        if (viewRef.get() != null) {
                            viewRef.get().showProgress(false);
                            // A null body only hides progress; no result method is called.
                            if (response != null) {
                                viewRef.get().onMembershipPurchased(response);
                            }
                        }
                    }
                });
    }

    @Override
    public void saveSignature(Context context, String center_id, String catalog_id, CardBillInfo billInfo) {
        viewRef.get().showProgress(true);
        // onSuccess below separates a saved result from a server-reported error; a response that
        // is neither saved nor carries an error only hides progress.
        ApiClient2.getService().saveRecurringMembershipPayment(center_id, catalog_id, billInfo)
                .enqueue(new BaseCallback<InvoiceSaveResponse>(context) {
                    @Override
                    protected void onError(Throwable t) {
                        if (viewRef.get() != null) {
                            viewRef.get().showProgress(false);
                            viewRef.get().onRequestFailed();
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (viewRef.get() != null) {
                            viewRef.get().showProgress(false);
                            viewRef.get().onRequestFailed();
                        }
                    }

                    @Override
                    protected void onSuccess(InvoiceSaveResponse response) {
                        if (viewRef.get() != null) {
                            viewRef.get().showProgress(false);
                            if (response != null && response.isSaved()) {
                                viewRef.get().onSignatureSaved(response);
                            }else if (response != null && response.getError() != null){
                                viewRef.get().onSignatureSaveFailed(response.getError());
                            }
                        }
                    }
                });
    }

    @Override
    public void loadCards(Context context, String center_id, String catelog_id, String guest_id, Integer membershopId) {
        viewRef.get().showProgress(true);
        // The service takes guest id before catalog id, unlike this method's parameter order, so
        // the arguments are reordered here.
        ApiClient2.getService().getPaymentAccounts(center_id, guest_id, catelog_id, membershopId)
                .enqueue(new BaseCallback<PaymentAccountsResponse>(context) {
                    @Override
                    protected void onError(Throwable t) {
                        if (viewRef.get() != null) {
                            viewRef.get().showProgress(false);
                            viewRef.get().onRequestFailed();
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (viewRef.get() != null) {
                            viewRef.get().showProgress(false);
                            viewRef.get().onRequestFailed();
                        }
                    }

                    @Override
                    protected void onSuccess(PaymentAccountsResponse accounts) {
                        if (viewRef.get() != null) {
                            viewRef.get().showProgress(false);
                            // An empty or missing account list is treated like no result: progress
                            // hides and onCardsLoaded is not called, so the view gets no further
                            // callback.
                            if (accounts != null && accounts.getPaymentAccounts() != null && accounts.getPaymentAccounts().size() > 0) {
                                viewRef.get().onCardsLoaded(accounts);
                            }
                        }
                    }
                });
    }
}
