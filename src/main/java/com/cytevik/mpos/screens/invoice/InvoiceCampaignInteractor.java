/*
 * Handles invoice actions on one screen: sending the invoice, applying a tip, unapplying a
 * campaign, and filtering the campaign list by name. The three network calls queue a request and
 * report back through a weakly held view that each callback looks up again. Success replies are
 * checked in a fixed order: a server error message first, as a toast, then the presence of an
 * invoice price. filterCampaigns runs locally and touches no view.
 */
package com.cytevik.mpos.screens.invoice;

import android.content.Context;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.DiscountList;
import com.cytevik.mpos.model.DiscountRequest;
import com.cytevik.mpos.model.IdNameItem;
import com.cytevik.mpos.util.CommonUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.analytics.Analytics;
import app.model.dto.CampaignRequest;
import app.model.dto.CampaignUnappliedResponse;
import app.model.dto.InvoiceResponse;
import app.form.ErrorMessages;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import resources2.Localizer;

public class InvoiceCampaignInteractor implements InvoiceActions {

    private WeakReference<InvoiceView> viewRef;

    public InvoiceCampaignInteractor(InvoiceView view) {
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * Shows no progress itself; the failure callbacks only hide it, with no message, and success
     * passes the returned list to showInvoiceDetails.
     */
    @Override
    public void sendInvoice(final Context context,String email, String invoiceId, String invoiceNum, String phoneNum, String centerId) {
        ApiClient2.getService().sendInvoice(centerId,email,invoiceId,invoiceNum,phoneNum).enqueue(new BaseCallback<DiscountList>(context) {
            @Override
            protected void onError(Throwable e) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().hideProgress();
                }

            }

            @Override
            protected void onApiError(ApiError a_) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().hideProgress();
                }

            }

            @Override
            protected void onSuccess(DiscountList discountList) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showInvoiceDetails(discountList);
                }
            }
        });

    }

    /**
     * Posts to the same discount endpoint the discount presenter uses, but reports through this
     * screen's payment result and error methods.
     */
    @Override
    public void applyTip(Context context, String invoiceId, DiscountRequest request) {
        viewRef.get().showProgress(true);
        ApiClient2.getService().applyDiscountV2(invoiceId, request).enqueue(new BaseCallback<InvoiceResponse>(context) {
            @Override
            protected void onError(Throwable e) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showError();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError a_) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showError();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(InvoiceResponse response) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    if (response.getError() != null && !CommonUtils.isNullOrEmpty(response.getError().getMessage())) {
                        // The code passed is always -1, so the text comes only from the server
                        // message, never from the reply's own code.
                        CommonUtils.showErrorToast(context, ErrorMessages.getErrorMessage(context, -1, response.getError().getMessage()));
                    } else {
                        if (response.getInvoice() != null && response.getInvoice().getPrice() != null) {
                            viewRef.get().showPaymentResult(response);
                            Analytics.getInstance().trackEvent("pos-apply-discount");
                        } else {
                            viewRef.get().showError();
                        }
                    }
                }
            }
        });
    }

    /**
     * Despite its name, this unapplies a campaign from the invoice and offers payment options for
     * the updated invoice.
     */
    @Override
    public void processPayment(Context context, String invoiceId, CampaignRequest request) {
        viewRef.get().showProgress(true);
        ApiClient2.getService().unapplyCampaign(invoiceId, request).enqueue(new BaseCallback<CampaignUnappliedResponse>(context) {
            @Override
            protected void onError(Throwable e) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    // Shows the exception's own message, which may be null.
                    viewRef.get().showMessage(e.getMessage());
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError a_) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showMessage(a_.getMessage());
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(CampaignUnappliedResponse response) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    if (response.getError() != null && !CommonUtils.isNullOrEmpty(response.getError().getMessage())) {
                        CommonUtils.showErrorToast(context, ErrorMessages.getErrorMessage(context, response.getError().getCode(), response.getError().getMessage()));
                    } else {
                        if (response.getInvoice() != null && response.getInvoice().getPrice() != null) {
                            viewRef.get().showPaymentOptions(response);
                            Analytics.getInstance().trackEvent("pos-apply-discount");
                        } else {
                            // A reply with neither an error message nor a priced invoice is
                            // reported with the localized unapply-failure text.
                            viewRef.get().showMessage(Localizer.getInstance().getString(R.string.failed_to_un_apply_campaign));
                        }
                    }
                }
            }
        });
    }

    /**
     * Keeps items whose name contains the term, ignoring case, in their original order; for
     * example term "spa" keeps "Summer SPA Deal". A null list returns null, an empty term keeps
     * every item, and term and every name must be non-null or toLowerCase throws.
     */
    @Override
    public List<IdNameItem> filterCampaigns(final List<IdNameItem> campaignList, final String term) {
        final List<IdNameItem> filteredList;
        if (campaignList != null) {
            final String lowercaseTerm = term.toLowerCase();
            // Sized to the input, since the result can never hold more items than the source list.
            filteredList = new ArrayList<>(campaignList.size());
            for (final IdNameItem idNameItem : campaignList) {
                if (idNameItem.getName().toLowerCase().contains(lowercaseTerm)) {
                    filteredList.add(idNameItem);
                }
            }
        } else {
            filteredList = null;
        }
        return filteredList;
    }

}
