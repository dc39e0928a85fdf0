package com.cytevik.mpos.model;

import he.a_2;
import he.c_2;

/**
 * Read-only billing field; isRequired is false and both names are null until they are assigned.
 */
public class BillingDetail
{
    //region PRIVATE_VARIABLE
    @a_2
    @c_2("detail_object_name")
    private String detailObjectName;
    @a_2
    @c_2("detail_display_name")
    private String detailDisplayName;
    @a_2
    @c_2("is_required")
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
