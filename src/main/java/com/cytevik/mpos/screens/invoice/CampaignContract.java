/*
 * Defines the calls between the campaign screen and its presenter: the presenter fetches, applies,
 * unapplies and filters discount campaigns, and reports each network outcome through the view's
 * success or failure callbacks.
 */
package com.cytevik.mpos.screens.invoice;

import android.content.Context;

import com.cytevik.mpos.model.ApplyDiscountRequestModel;
import com.cytevik.mpos.model.Discount;
import com.cytevik.mpos.model.GetDiscountsResponseModel;
import com.cytevik.mpos.model.invoice.ApplyDiscountResponse;
import com.cytevik.mpos.model.invoice.UnapplyCampaignRequest;
import com.cytevik.mpos.model.invoice.UnapplyCampaignResponse;
import com.cytevik.mpos.screens.common.BaseContract;

import java.util.List;

public class CampaignContract {
    /**
     * Both nested interfaces have package access, so only types in this package can implement
     * them.
     */
    interface CampaignView extends BaseContract.View {
        void onGetDiscountsSuccess(GetDiscountsResponseModel discountsResponseModel);

        void onGetDiscountsFailure();

        void onApplyCampaignSuccess(ApplyDiscountResponse response);

        void onApplyCampaignFailure();

        void onUnapplyCampaignSuccess(UnapplyCampaignResponse response);

        /**
         * Unlike the apply failure, the unapply failure carries a message to show.
         */
        void onUnapplyCampaignFailure(String errorMessage);
    }

    interface Presenter {
        void getDiscounts(Context context, String centerId, String guestId, String invoiceId, String query, String invoiceItemId);

        void applyCampaign(Context context, String invoiceId, ApplyDiscountRequestModel applyDiscountRequestModel);

        void unapplyCampaign(Context context, String id, UnapplyCampaignRequest unapplyCampaignRequest);

        List<Discount> getCampaignsForSearchString(List<Discount> discountList, String searchStr);
    }
}
