/*
 * Declares the invoice screen's view callbacks and presenter operations, covering item deletion,
 * invoice updates, available service times, checkout, cancellation reasons, and therapist and
 * employee lookups. The presenter methods return nothing, so their results can reach the screen
 * only through the View callbacks, such as checkout ending in onCheckoutSuccess or
 * onCheckoutFailure.
 */
package com.cytevik.mpos.screens.invoice;

import android.content.Context;

import com.cytevik.mpos.model.AvailabilityResponseModel;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.Reason;
import com.cytevik.mpos.model.modelnew.AvailableTimeRequestModel;
import com.cytevik.mpos.model.modelnew.CheckoutResponseModel;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.RequestedTherapist;
import com.cytevik.mpos.screens.common.BaseContract;

import java.util.ArrayList;
import java.util.List;

public interface InvoiceContract {
    /**
     * Named View, so inside this interface it hides android.view.View; implementers refer to it as
     * InvoiceContract.View.
     */
    interface View extends BaseContract.View {

        void updateInvoice(String invoiceId);

        void onGetAvailableTimesSuccess(AvailabilityResponseModel availabilityResponseModel);

        void noAvailableTimes();

        void onCheckoutSuccess(CheckoutResponseModel checkoutResponseModel);

        void onApiFailure();

        void onCheckoutFailure(String message);

        void onInvoiceUpdateSuccess(CheckoutResponseModel checkoutResponseModel);

        void onInvoiceUpdateFailure();

        void onGetCancellationReasonsSuccess(List<Reason> reasons);

        void onFailure(String msg);

        void onFetchTherapists(List<RequestedTherapist> requestedTherapists);

        void onGetEmployeesSuccess(ArrayList<Employee> employeesResponseModel);
    }

    interface Presenter extends BaseContract.Presenter {

        void deleteInvoiceItem(Context context, String centredId, String invoiceId, String invoiceItemId, int upFrontCreditInUtc, String reason);

        void updateInvoice(Context context, String centredId, Invoice invoice);

        void getAvailableTimesForAService(Context context, String centredId, String invoiceId, AvailableTimeRequestModel availableTimeRequestModel);

        void checkout(Context context, String centredId, String invoiceId);

        void getCancellationReasons(Context context, String cancelReasonsQueryValue);

        /**
         * Paged lookup: page and itemsPerPage select which slice of matching therapists to fetch,
         * and the result is reported through onFetchTherapists.
         */
        void fetchTherapists(Context context, String centerId, String query, int page, int itemsPerPage);

        void fetchEmployees(Context context, String invoiceId, String centerId);
    }
}
