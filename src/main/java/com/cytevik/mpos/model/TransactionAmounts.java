package com.cytevik.mpos.model;

/**
 * No accessors are declared. Every amount starts at 0.0, useInvoiceValues at false and
 * sSGAuthorizedBy at null.
 */
public class TransactionAmounts {
    @he.a_2
    @he.c_2("TransactionAmount")
    private double transactionAmount;

    @he.a_2
    @he.c_2("TipAmount")
    private double tipAmount;

    @he.a_2
    @he.c_2("CashBackAmount")
    private double cashBackAmount;

    @he.a_2
    @he.c_2("SSGAmount")
    private double sSGAmount;

    @he.a_2
    @he.c_2("AuthorizedAmount")
    private double authorizedAmount;

    @he.a_2
    @he.c_2("EnvironmentFee")
    private double environmentFee;

    @he.a_2
    @he.c_2("SSGBalance")
    private double sSGBalance;

    @he.a_2
    @he.c_2("SSGAuthorizedBy")
    private String sSGAuthorizedBy;

    @he.a_2
    @he.c_2("UseInvoiceValues")
    private boolean useInvoiceValues;
}
