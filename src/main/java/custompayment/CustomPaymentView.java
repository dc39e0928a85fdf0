package custompayment;

import com.cytevik.mpos.model.GetCustomPaymentDataResponseModel;
import com.cytevik.mpos.model.InvoicePaymentResponse;

/**
 * The custom payment screen as CustomPaymentPresenterImpl reports to it.
 */
public interface CustomPaymentView {

    void onCustomPaymentsLoaded(GetCustomPaymentDataResponseModel response);

    void onCustomPaymentAdded(InvoicePaymentResponse response);

    void showMessage(String message);

    void setLoading(boolean show);
}
