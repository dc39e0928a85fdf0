/*
 * Request body for loyalty points, filled through setters and then serialized.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class LoyaltyPointsRequest
{
    @SerializedName("InvoiceId")
    private String invoiceId;
    /**
     * Primitive, so an unset count is sent as 0, while the two ids are left out when null under
     * Gson's default of skipping nulls.
     */
    @SerializedName("Points")
    private int points;
    @SerializedName("ProgramId")
    private String programId;

    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId)
    {
        this.invoiceId = invoiceId;
    }

    @SerializedName("Points")
    public void setPoints(int points)
    {
        this.points = points;
    }

    @SerializedName("ProgramId")
    public void setProgramId(String programId)
    {
        this.programId = programId;
    }
}
