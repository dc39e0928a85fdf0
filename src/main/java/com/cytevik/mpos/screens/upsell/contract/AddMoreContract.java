/*
 * Pairs the add-more screen with its presenter. The presenter starts requests for employees,
 * therapist search, invoice checkout, invoice update and invoice creation, and the view gets each
 * result or failure through its callbacks. The view also answers queries for therapists and
 * employees and builds a bottom sheet dialog for an item model. AddMoreView extends the base view
 * contract, which supplies the progress and finished-state calls the presenter uses around its
 * requests.
 */
package com.cytevik.mpos.screens.upsell.contract;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.modelnew.AddInvoiceRequestModel;
import com.cytevik.mpos.model.modelnew.AddInvoiceResponseModel;
import com.cytevik.mpos.model.modelnew.AddMoreModel;
import com.cytevik.mpos.model.modelnew.CheckoutResponseModel;
import com.cytevik.mpos.model.modelnew.TherapistSearch;
import com.cytevik.mpos.model.modelnew.UpdateInvoiceRequestModel;
import com.cytevik.mpos.model.modelnew.UpdateInvoiceResponse;
import com.cytevik.mpos.model.v2invoices.RequestedTherapist;
import com.cytevik.mpos.screens.common.BaseContract;

import java.util.List;

public interface AddMoreContract {

    interface Presenter {
        void getEmployeeList(Context context, String mCenterId, String mGuestId);

        /**
         * pageNo and pageSize are passed straight into the therapist search request alongside the
         * keyword.
         */
        void callTherapists(Context context, String mCenterId, String searchKeyword, int pageNo, int pageSize);

        void callInvoiceCheckout(Context context, String mCenterId, String mInvoiceId);

        void callUpdateInvoice(Context context, String mCenterId, UpdateInvoiceRequestModel updateInvoiceRequestModel);

        void callAddInvoice(Context context, String mCenterId, AddInvoiceRequestModel addInvoiceRequestModel);
    }


    interface AddMoreView extends BaseContract.View {

        void onSelectRecipient();

        void onScanBarcodeForProduct();

        void onFragmentCreated(String tag);

        boolean isValidToAddItems();

        List<RequestedTherapist> getTherapists();

        void onTherapistsSearchResponse(TherapistSearch therapistSearch);

        void getCheckoutResponseModel(CheckoutResponseModel checkoutResponseModel);

        void onGetEmployeesFailed(com.cytevik.mpos.model.Error error);

        void onApiFailure();

        BottomSheetDialog mBottomSheetDialog(AddMoreModel addMoreModel);

        void onFragmentFinishLoad();

        void getUpdateInvoiceResponseModel(UpdateInvoiceResponse updateInvoiceResponse);

        void getAddedInvoiceResponseModel(AddInvoiceResponseModel addInvoiceResponseModel);

        List<RequestedTherapist> getAllEmployees();

        void onGetEmployeesSuccess(List<Employee> employeeList);

        /**
         * This overload carries a message from the server or from a thrown exception. The
         * no-argument form is the generic failure.
         */
        void onApiFailure(String msg);
    }

}
