/*
 * Declares the two sides of the package payment screen: the presenter methods that start apply,
 * unapply and package-list requests, and the view callbacks that receive their results, error
 * messages and progress state.
 */
package com.cytevik.mpos.screens.payment.paymentpackage;

import android.content.Context;

import com.cytevik.mpos.model.ApplyPackageResponse;
import com.cytevik.mpos.model.GuestPackagesResponse;
import com.cytevik.mpos.model.UnapplyPackageResponse;
import com.cytevik.mpos.presenter.BasePresenter;
import com.cytevik.mpos.view.BaseView;

public interface PaymentPackageContract {

    /**
     * Implemented by the screen; each presenter request shows the progress bar first and hides it
     * when the call ends.
     */
    interface View extends BaseView {
        void handleError(String errorMessage);

        void showCircularProgressBar(boolean show);

        void applyPackageCallResult(ApplyPackageResponse applyPackageResponse);

        void unApplyPacjageCallResult(UnapplyPackageResponse unApplyPackageResponse);

        void getPackageListCall(GuestPackagesResponse guestPackagesResponse);
    }

    interface Presenter extends BasePresenter {
        void applyPackageCall(Context mContext, String invoiceID, String packageId);

        void unApplyPackageCall(Context mContext, String invoiceID, String packageId);

        void getPackageListCall(Context mContext, String guestID, String centerId, String startDate);

    }
}
