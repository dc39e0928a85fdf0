/*
 * Gson model of a pay-period tips response. It holds whether this is a pay period, its name, start
 * and end date strings, tip invoices, declared tips and a service error. Keys missing from the
 * JSON leave the lists null and isPayPeriod false, so callers must handle both. Unlike the other
 * sales models it is not Parcelable.
 */
package sales.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.ServiceError;

import tips.DeclaredTipInfo;

import java.util.List;

public class PayPeriod2
{
    @SerializedName("IsPayPeriod")
    @Expose
    private boolean isPayPeriod;
    @SerializedName("EndDate")
    @Expose
    private String endDate;
    @SerializedName("PayPeriodName")
    @Expose
    private String payPeriodName;
    @SerializedName("StartDate")
    @Expose
    private String startDate;
    @SerializedName("Tips")
    @Expose
    private List<TipInvoice> tips = null;
    @SerializedName("Error")
    @Expose
    private ServiceError error;
    /**
     * This key is snake_case while the others are capitalized words, so the JSON must use exactly
     * "declared_tips".
     */
    @SerializedName("declared_tips")
    @Expose
    private List<DeclaredTipInfo> declaredTips = null;

    public List<DeclaredTipInfo> getDeclaredTips() {
        return declaredTips;
    }

    public String getEndDate() {
        return endDate;
    }

    public boolean isPayPeriod() {
        return isPayPeriod;
    }

    public String getPayPeriodName() {
        return payPeriodName;
    }

    public String getStartDate() {
        return startDate;
    }

    public List<TipInvoice> getTips() {
        return tips;
    }
}
