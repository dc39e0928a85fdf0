/*
 * Carries how much a guest has spent, the date string that total counts from, and an error object.
 * Gson reads these from the keys "spent", "spent_since" and "error".
 */
package com.cytevik.mpos.model.loyalty_points;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpentAmount {

    /**
     * Primitive float, so a reply without this key leaves 0. Check getError before treating a zero
     * as a real total.
     */
    @SerializedName("spent")
    @Expose
    private float spent;

    @SerializedName("spent_since")
    @Expose
    private String spentSince;

    @SerializedName("error")
    @Expose
    private ErrorMessage error;

    public float getSpent() {
        return spent;
    }

    public void setSpent(float spent) {
        this.spent = spent;
    }

    public ErrorMessage getError() {
        return error;
    }

    public void setError(ErrorMessage error) {
        this.error = error;
    }

    public String getSpentSince() {
        return spentSince;
    }

    public void setSpentSince(String spentSince) {
        this.spentSince = spentSince;
    }
}
