package wizard;

import com.cytevik.mpos.model.ApiError;
import com.cytevik.mpos.model.Employee;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import checkout.BookingSearchState;
import checkout.CheckoutPayload;
import checkout.CheckoutResponse;
import checkout.CheckoutUpdateResponse;
import checkout.TherapistsResponse;
import progress.ProgressView;

/**
 * The upsell screen as its presenters and item tabs see it: the invoice's results, errors and
 * progress, and the actions a tab asks of it.
 */
public interface HostView extends ProgressView {

    void onInvoiceAdded(CheckoutResponse response);

    void onItemUpdated(CheckoutUpdateResponse updateResponse);

    void onInvoiceLoaded(CheckoutPayload invoiceSession);

    void onTherapistsLoaded(TherapistsResponse therapistData);

    void onGuestsLoaded(List<Employee> guests);

    void onRequestEnded();

    void onSubmitFailed();

    void onErrorMessage(String message);

    void showError(ApiError error);

    void openGuestSearch();

    void startBarcodeScan();

    void refreshItemFragment(String fragment);

    boolean isNotOnlyRecurringMembership();

    BottomSheetDialog showItemBottomSheet(BookingSearchState searchState);
}
