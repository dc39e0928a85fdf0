/*
 * Declares the outcome of a refund: the RefundResponseModel on success, or a failure with or
 * without an Error model.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.RefundResponseModel;

public interface RefundInteractor extends BaseInteractor {
    void onRefundSuccess(RefundResponseModel refundResponse);

    void onRefundFailed();

    void onRefundFailed(com.cytevik.mpos.model.Error error);
}
