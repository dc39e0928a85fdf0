/*
 * Gson-parsed result telling whether an invoice was rounded, plus an optional Error.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceRoundResponse {
    @SerializedName("rounded")
    @Expose
    private boolean rounded;
    @SerializedName("error")
    @Expose
    private Error error;

    public Boolean getRounded() {
        return rounded;
    }

    /**
     * The Boolean is unboxed into the primitive field, so passing null throws a
     * NullPointerException.
     */
    public void setRounded(Boolean rounded) {
        this.rounded = rounded;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

}
