/*
 * Holds the amounts of one transaction, mapped by Gson: total, tip, cash back, authorised amount,
 * environment fee, the SSG amount, balance and authoriser, and a flag to use the invoice values.
 * With no accessors, only Gson reflection reads or fills these fields.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TransactionAmounts {
    @Expose
    @SerializedName("TransactionAmount")
    private double transactionAmount;

    @Expose
    @SerializedName("TipAmount")
    private double tipAmount;

    @Expose
    @SerializedName("CashBackAmount")
    private double cashBackAmount;

    @Expose
    @SerializedName("SSGAmount")
    private double sSGAmount;

    @Expose
    @SerializedName("AuthorizedAmount")
    private double authorizedAmount;

    @Expose
    @SerializedName("EnvironmentFee")
    private double environmentFee;

    @Expose
    @SerializedName("SSGBalance")
    private double sSGBalance;

    @Expose
    @SerializedName("SSGAuthorizedBy")
    private String sSGAuthorizedBy;

    @Expose
    @SerializedName("UseInvoiceValues")
    private boolean useInvoiceValues;
}
