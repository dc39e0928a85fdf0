/*
 * Holds the figures reported for one payment: transaction, authorized, tip and cash-back amounts,
 * an environment fee, the SSG amount, balance and authorizer, plus a UseInvoiceValues flag, all
 * mapped by Gson from the annotated keys. Each field has a plain getter and setter, and none is
 * computed from another, so any totals are left to the caller.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentInfo {
    @SerializedName("TransactionAmount")
    @Expose

    private double transactionAmount;

    @SerializedName("AuthorizedAmount")
    @Expose

    private double authorizedAmount;

    @SerializedName("TipAmount")
    @Expose

    private double tipAmount;

    @SerializedName("CashBackAmount")
    @Expose

    private double cashBackAmount;

    @SerializedName("SSGAmount")
    @Expose

    private double sSGAmount;

    @SerializedName("SSGBalance")
    @Expose

    private double sSGBalance;

    @SerializedName("SSGAuthorizedBy")
    @Expose

    private String sSGAuthorizedBy;

    @SerializedName("EnvironmentFee")
    @Expose

    private double environmentFee;

    @SerializedName("UseInvoiceValues")
    @Expose

    private boolean useInvoiceValues;

    public double getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public double getAuthorizedAmount() {
        return authorizedAmount;
    }

    public void setAuthorizedAmount(double authorizedAmount) {
        this.authorizedAmount = authorizedAmount;
    }

    public double getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(double tipAmount) {
        this.tipAmount = tipAmount;
    }

    public double getCashBackAmount() {
        return cashBackAmount;
    }

    public void setCashBackAmount(double cashBackAmount) {
        this.cashBackAmount = cashBackAmount;
    }

    public double getSSGAmount() {
        return sSGAmount;
    }

    public void setSSGAmount(double sSGAmount) {
        this.sSGAmount = sSGAmount;
    }

    public double getSSGBalance() {
        return sSGBalance;
    }

    public void setSSGBalance(double sSGBalance) {
        this.sSGBalance = sSGBalance;
    }

    public String getSSGAuthorizedBy() {
        return sSGAuthorizedBy;
    }

    public void setSSGAuthorizedBy(String sSGAuthorizedBy) {
        this.sSGAuthorizedBy = sSGAuthorizedBy;
    }

    public double getEnvironmentFee() {
        return environmentFee;
    }

    public void setEnvironmentFee(double environmentFee) {
        this.environmentFee = environmentFee;
    }

    public boolean getUseInvoiceValues() {
        return useInvoiceValues;
    }

    public void setUseInvoiceValues(boolean useInvoiceValues) {
        this.useInvoiceValues = useInvoiceValues;
    }
}
