/*
 * Describes one billing field read from JSON: the object name it maps to, the label to show, and
 * whether it must be filled in.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillingDetail
{
    //region PRIVATE_VARIABLE
    @Expose
    @SerializedName("detail_object_name")
    private String detailObjectName;
    @Expose
    @SerializedName("detail_display_name")
    private String detailDisplayName;
    /**
     * Primitive, so a billing detail whose JSON omits is_required reads as not required.
     */
    @Expose
    @SerializedName("is_required")
    private boolean isRequired;
    //endregion

    //region PUBLIC_METHODS
    public String getDetailDisplayName() {
        return detailDisplayName;
    }

    public String getDetailObjectName() {
        return detailObjectName;
    }

    public boolean isRequired() {
        return isRequired;
    }
    //endregion
}
