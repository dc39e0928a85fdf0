package com.cytevik.mpos.model.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The body of POST api/Invoices/{InvoiceId}/SSG: the new SSG amount with the approver's
 * credentials under "Authorization", as ApiService's SsgUpdateRequest sends them.
 */
public class UpdateSSGRequest {

    @SerializedName("SSG")
    @Expose
    private double SSG;
    @SerializedName("Authorization")
    @Expose
    private Credentials credentials;

    public void setSSG(double SSG) {
        this.SSG = SSG;
    }

    public void setCredentials(Credentials credentials) {
        this.credentials = credentials;
    }
}
