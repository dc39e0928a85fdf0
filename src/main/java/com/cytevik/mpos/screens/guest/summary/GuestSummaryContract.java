/*
 * Defines the view, presenter and interactor roles of the guest summary screen. The view calls a
 * Presenter request method, and the presenter forwards it to an Interactor together with an
 * onFinishedListener. The interactor reports the outcome through that listener, and the presenter
 * relays it to the matching View method. Packages, memberships, invoice checkout, invoice update
 * and invoice creation each follow this route.
 */
package com.cytevik.mpos.screens.guest.summary;

import com.cytevik.mpos.model.guest.summary.GuestMembership;
import com.cytevik.mpos.model.guest.summary.GuestSummaryPackageResponseModel;
import com.cytevik.mpos.model.modelnew.AddInvoiceRequestModel;
import com.cytevik.mpos.model.modelnew.AddInvoiceResponseModel;
import com.cytevik.mpos.model.modelnew.CheckoutResponseModel;
import com.cytevik.mpos.model.modelnew.UpdateInvoiceRequestModel;
import com.cytevik.mpos.model.modelnew.UpdateInvoiceResponse;

import java.util.List;

public interface GuestSummaryContract {

    interface View {

        void onFailureReturnGuestPackages(String message);

        void onFailureReturnGuestMemberships(String message);

        void updatePackagesList(List<GuestSummaryPackageResponseModel> packageList);

        void updateMembershipList(List<GuestMembership> membershipList);

        void updateCheckoutInvoice(CheckoutResponseModel model);

        void onSuccessfulAddingInvoice(AddInvoiceResponseModel model);

        void onSuccessfulUpdatingInvoice(UpdateInvoiceResponse invoiceResponse);

        void showToastMessage(String message);

        void showProgress(boolean showProgress);
    }

    interface Presenter {

        /**
         * All six arguments pass unchanged to the interactor and from there into the REST request;
         * the membership request takes the same set.
         */
        void requestGuestPackages(String orgId, String guestId, String invoiceId, boolean active, int pageSize, int pageNo);

        void requestGuestMemberships(String orgId, String guestId, String invoiceId, boolean active, int pageSize, int pageNo);

        void requestInvoiceCheckout(String invoiceId);

        void requestInvoiceUpdate(UpdateInvoiceRequestModel requestModel);

        void requestForAddingInvoice(AddInvoiceRequestModel requestModel);
    }

    interface Interactor {

        /**
         * In GuestSummaryInteractorImpl each request ends in exactly one call to a success or
         * failure method of this listener.
         */
        interface onFinishedListener {

            void onSuccessfulReturnGuestPackages(List<GuestSummaryPackageResponseModel> packageList);

            void onFailureReturnGuestPackages(String message);

            void onSuccessfulReturnMemberships(List<GuestMembership> membershipList);

            void onFailureReturnGuestMemberships(String message);

            void onSuccessfulUpdatingInvoice(UpdateInvoiceResponse invoiceResponse);

            void onSuccessfulAddingInvoice(AddInvoiceResponseModel model);

            /**
             * Shared failure path for both the invoice update request and the invoice add request.
             */
            void onFailureGettingResponse(String message);

            void onSuccessfulReturnCheckoutResponse(CheckoutResponseModel body);

            /**
             * Checkout has its own failure method, separate from onFailureGettingResponse.
             */
            void onFailureReturningCheckoutResponse(String message);
        }

        void getGuestPackages(String orgId, String guestId, String invoiceId, boolean active, int pageSize, int pageNo, onFinishedListener listener);

        void getGuestMemberships(String orgId, String guestId, String invoiceId, boolean active, int pageSize, int pageNo, onFinishedListener listener);

        void getInvoiceCheckout(String invoiceId, onFinishedListener listener);

        void updateInvoice(UpdateInvoiceRequestModel requestModel, onFinishedListener listener);

        void addInvoice(AddInvoiceRequestModel model, onFinishedListener listener);
    }
}
