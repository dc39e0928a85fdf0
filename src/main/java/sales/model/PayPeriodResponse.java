/*
 * Wraps a PayPeriodInfo list and a ServiceError parsed from the capitalised keys PayPeriod and
 * Error. Only the list is exposed, and it stays null when its key is missing.
 */
package sales.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.ServiceError;

import java.util.List;

public class PayPeriodResponse {

    @SerializedName("Error")
    @Expose
    private ServiceError error;
    @SerializedName("PayPeriod")
    @Expose
    private List<PayPeriodInfo> payPeriod = null;

    public PayPeriodResponse() {
    }

    public List<PayPeriodInfo> getPayPeriod() {
        return payPeriod;
    }
}
