/*
 * Pairs a single discount-applying request with the view callbacks that receive its success
 * response or a bare failure.
 */
package com.cytevik.mpos.screens.invoice;

import android.content.Context;

import com.cytevik.mpos.model.ApplyDiscountRequestModel;
import com.cytevik.mpos.model.invoice.ApplyDiscountResponse;
import com.cytevik.mpos.screens.common.BaseContract;

public class DiscountContract {
    interface ContractView extends BaseContract.View {
        void onApplyDiscountsSuccess(ApplyDiscountResponse response);

        void onApplyDiscountsFailure();
    }

    /**
     * Package-private, so implementations live in this package.
     */
    interface Presenter {
        void applyDiscount(Context context, String invoiceId, ApplyDiscountRequestModel applyDiscountRequestModel);
    }
}
