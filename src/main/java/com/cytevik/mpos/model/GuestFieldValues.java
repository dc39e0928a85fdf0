/*
 * Deprecated holder of a guest's custom field values: a guest id, a CustomerProfile of contact
 * values and a list of CustomField2 entries, filled through setters and read back through
 * getFieldValues.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class GuestFieldValues {

    @SerializedName("ContactFieldValues")
    private CustomerProfile contactFieldValues;
    @SerializedName("GuestId")
    private String guestId;
    @SerializedName("FieldValues")
    private List<CustomField2> fieldValues = new ArrayList<>();

    @SerializedName("FieldValues")
    public List<CustomField2> getFieldValues() {
        return fieldValues;
    }

    /**
     * Replaces the list reference outright; passing null makes getFieldValues return null instead
     * of the initial empty list.
     */
    @SerializedName("FieldValues")
    public void setFieldValues(List<CustomField2> fieldValues) {
        this.fieldValues = fieldValues;
    }

    @SerializedName("GuestId")
    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }
}
