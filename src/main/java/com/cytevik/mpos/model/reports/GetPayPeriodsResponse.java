/*
 * Wraps a pay-period list reply. Gson fills the list of PayPeriod entries and an Error from their
 * capitalised keys.
 */
package com.cytevik.mpos.model.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.Error;
import sales.model.PayPeriod;

import java.util.List;

public class GetPayPeriodsResponse {

    @SerializedName("PayPeriod")
    @Expose
    private List<PayPeriod> payPeriod = null;
    @SerializedName("Error")
    @Expose
    private Error error;

    public List<PayPeriod> getPayPeriod() {
        return payPeriod;
    }

    public void setPayPeriod(List<PayPeriod> payPeriod) {
        this.payPeriod = payPeriod;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

}
