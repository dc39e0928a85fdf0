package com.cytevik.mpos.model;

import he.c_2;

/**
 * Write-only request body; points is a primitive, so it stays 0 unless setPoints is called.
 */
public class LoyaltyPointsRequest
{
    @c_2("InvoiceId")
    private String invoiceId;
    @c_2("Points")
    private int points;
    @c_2("ProgramId")
    private String programId;

    @c_2("InvoiceId")
    public void setInvoiceId(String invoiceId)
    {
        this.invoiceId = invoiceId;
    }

    @c_2("Points")
    public void setPoints(int points)
    {
        this.points = points;
    }

    @c_2("ProgramId")
    public void setProgramId(String programId)
    {
        this.programId = programId;
    }
}
