/*
 * Runs the campaign screen's network calls and hands results back to the view through the
 * callbacks of CampaignContract. Each call is enqueued on RestClient, and each callback first
 * fetches the view from a WeakReference, doing nothing when the view has been collected and, in
 * most handlers, when it reports itself finished. applyCampaign and unapplyCampaign switch the
 * view's progress indicator on before sending and off again when the response arrives, while
 * getDiscounts shows no progress. Searching is done locally on an already loaded list.
 */
package com.cytevik.mpos.screens.invoice;

import android.content.Context;

import com.cytevik.mpos.analytics.AnalyticsTracker;
import com.cytevik.mpos.model.ApplyDiscountRequestModel;
import com.cytevik.mpos.model.Discount;
import com.cytevik.mpos.model.GetDiscountsResponseModel;
import com.cytevik.mpos.model.invoice.ApplyDiscountResponse;
import com.cytevik.mpos.model.invoice.UnapplyCampaignRequest;
import com.cytevik.mpos.model.invoice.UnapplyCampaignResponse;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.ui.custom.MposErrorUtils;
import com.cytevik.mpos.util.Utilities;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CampaignPresenter implements CampaignContract.Presenter {
    /**
     * Holding the view weakly means a pending request does not keep a closed screen in memory;
     * get() is rechecked in each callback because it can turn null at any time.
     */
    private WeakReference<CampaignContract.CampaignView> campaignViewWeakReference;

    public CampaignPresenter(CampaignContract.CampaignView view) {
        campaignViewWeakReference = new WeakReference<>(view);
    }

    @Override
    public void getDiscounts(Context context, String centerId, String guestId, String invoiceId, String date, String invoiceItemId) {
        // The contract's fifth parameter arrives here as date and is forwarded, with invoiceItemId
        // moved to the front, in the order RestClient.getDiscounts declares.
        RestClient.get().getDiscounts(invoiceItemId, centerId, guestId, invoiceId, date).enqueue(new ApiCallback<GetDiscountsResponseModel>(context) {
            @Override
            protected void onSuccess(GetDiscountsResponseModel model) {
                // A finished view is skipped, so results of a request that outlives its screen are
                // dropped.
                if (campaignViewWeakReference.get() != null && !campaignViewWeakReference.get().isFinished()) {
                    campaignViewWeakReference.get().onGetDiscountsSuccess(model);
                }
            }

            @Override
            protected void onApiError(APIError e) {
                if (campaignViewWeakReference.get() != null && !campaignViewWeakReference.get().isFinished()) {
                    campaignViewWeakReference.get().onGetDiscountsFailure();
                }
            }

            @Override
            protected void onApiError(Throwable e) {
                if (campaignViewWeakReference.get() != null && !campaignViewWeakReference.get().isFinished()) {
                    campaignViewWeakReference.get().onGetDiscountsFailure();
                }
            }
        });
    }

    @Override
    public void applyCampaign(Context context, String invoiceId, ApplyDiscountRequestModel model) {
        // Called before enqueueing, so the progress indicator is on for the whole request.
        campaignViewWeakReference.get().showProgress(true);
        RestClient.get().applyDiscountNew(invoiceId, model).enqueue(new ApiCallback<ApplyDiscountResponse>(context) {
            @Override
            protected void onSuccess(ApplyDiscountResponse applyDiscountResponse) {
                if (campaignViewWeakReference.get() != null) {
                    campaignViewWeakReference.get().showProgress(false);
                    // A response may carry an error even on a successful call; a non-empty error
                    // message is shown as a toast built from its status code and message, and no
                    // view callback runs.
                    if (applyDiscountResponse.getError() != null && (!Utilities.isEmptyOrNull(applyDiscountResponse.getError().getMessage()))) {
                        Utilities.showErrorToast(context, MposErrorUtils.getErrorMessage(context, applyDiscountResponse.getError().getStatusCode(), applyDiscountResponse.getError().getMessage()));
                    } else if (applyDiscountResponse.getInvoice() != null && applyDiscountResponse.getInvoice().getPrice() != null) {
                        // Success needs an invoice with a price; any other response without an
                        // error message falls through to onApplyCampaignFailure.
                        campaignViewWeakReference.get().onApplyCampaignSuccess(applyDiscountResponse);
                        // Posted only after the view has handled the success.
                        AnalyticsTracker.getInstance().post("pos-apply-discount");
                    } else {
                        campaignViewWeakReference.get().onApplyCampaignFailure();
                    }
                }
            }

            @Override
            protected void onApiError(APIError e) {
                if (campaignViewWeakReference.get() != null && !campaignViewWeakReference.get().isFinished()) {
                    // Both error handlers report the failure first and then hide progress,
                    // matching the success path's cleanup.
                    campaignViewWeakReference.get().onApplyCampaignFailure();
                    campaignViewWeakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable e) {
                if (campaignViewWeakReference.get() != null && !campaignViewWeakReference.get().isFinished()) {
                    campaignViewWeakReference.get().onApplyCampaignFailure();
                    campaignViewWeakReference.get().showProgress(false);
                }
            }
        });
    }

    @Override
    public void unapplyCampaign(Context context, String invoiceId, UnapplyCampaignRequest unapplyCampaignRequest) {
        campaignViewWeakReference.get().showProgress(true);
        RestClient.get().unapplyCampaign(invoiceId, unapplyCampaignRequest).enqueue(new ApiCallback<UnapplyCampaignResponse>(context) {
            @Override
            protected void onSuccess(UnapplyCampaignResponse unapplyCampaignResponse) {
                if (campaignViewWeakReference.get() != null) {
                    campaignViewWeakReference.get().showProgress(false);
                    // Same three-way split as applyCampaign: an error message becomes a toast, an
                    // invoice with a price is a success, and anything else fails with a fixed
                    // message.
                    if (unapplyCampaignResponse.getError() != null && (!Utilities.isEmptyOrNull(unapplyCampaignResponse.getError().getMessage()))) {
                        Utilities.showErrorToast(context, MposErrorUtils.getErrorMessage(context, unapplyCampaignResponse.getError().getStatusCode(), unapplyCampaignResponse.getError().getMessage()));
                    } else if (unapplyCampaignResponse.getInvoice() != null && unapplyCampaignResponse.getInvoice().getPrice() != null) {
                        campaignViewWeakReference.get().onUnapplyCampaignSuccess(unapplyCampaignResponse);
                        AnalyticsTracker.getInstance().post("pos-apply-discount");
                    } else {
                        campaignViewWeakReference.get().onUnapplyCampaignFailure("Failed to unapply campaign.");
                    }
                }
            }

            @Override
            protected void onApiError(APIError e) {
                if (campaignViewWeakReference.get() != null && !campaignViewWeakReference.get().isFinished()) {
                    campaignViewWeakReference.get().onUnapplyCampaignFailure(e.getMessage());
                    campaignViewWeakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable e) {
                if (campaignViewWeakReference.get() != null && !campaignViewWeakReference.get().isFinished()) {
                    // Throwable.getMessage can be null, so the message the view receives may be
                    // null here.
                    campaignViewWeakReference.get().onUnapplyCampaignFailure(e.getMessage());
                    campaignViewWeakReference.get().showProgress(false);
                }
            }
        });
    }

    @Override
    public List<Discount> getCampaignsForSearchString(List<Discount> discounts, String searchStr) {
        // Returns null, not an empty list, when no list is given; otherwise a new list in the
        // original order.
        if (discounts != null) {
            int size = discounts.size();
            // Sized for the case where every campaign matches.
            List<Discount> filteredDiscounts = new ArrayList<>(size);
            // Matching is a case-insensitive substring test: "spa" keeps "Summer SPA Deal", and an
            // empty search string keeps every campaign, since every string contains the empty
            // string.
            String filterStr = searchStr.toLowerCase();
            for (Discount modifier : discounts) {
                if (modifier.getName().toLowerCase().contains(filterStr)) {
                    filteredDiscounts.add(modifier);
                }
            }
            return filteredDiscounts;
        }
        return null;
    }
}
