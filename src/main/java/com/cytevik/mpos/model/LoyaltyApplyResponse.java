package com.cytevik.mpos.model;

import com.cytevik.mpos.model.v2invoices.Invoice;

import he.c_2;

/**
 * The flag defaults to false, so a missing value looks the same as an explicit false; read
 * getError alongside it.
 */
public class LoyaltyApplyResponse
{
    @c_2("Invoice")
    private Invoice invoice;
    @c_2("IsLoyaltyPointsApplied")
    private boolean isLoyaltyPointsApplied;
    @c_2("Error")
    private ServiceError error;

    @c_2("Error")
    public ServiceError getError()
    {
        return error;
    }

    @c_2("Invoice")
    public Invoice getInvoice()
    {
        return invoice;
    }

    @c_2("IsLoyaltyPointsApplied")
    public boolean isLoyaltyPointsApplied()
    {
        return isLoyaltyPointsApplied;
    }
}
