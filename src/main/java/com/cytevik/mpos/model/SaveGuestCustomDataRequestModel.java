/*
 * Builds a guest custom-data body with capitalized keys: a guest id, a list of field values and a
 * contact field values object. The class is marked @Deprecated, so using it produces compiler
 * warnings. SaveGuestCustomDataRequestModel2 in this package carries these three values under
 * camel-case keys, along with more context fields.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
@Deprecated
public class SaveGuestCustomDataRequestModel {

    @SerializedName("GuestId")
    private String guestId;
    /**
     * Starts as an empty list, so Gson writes FieldValues as [] when nothing has been added.
     */
    @SerializedName("FieldValues")
    private List<FieldValue> fieldValues = new ArrayList<>();
    @SerializedName("ContactFieldValues")
    private ContactFieldValues contactFieldValues;

    @SerializedName("GuestId")
    public String getGuestId() {
        return guestId;
    }

    @SerializedName("GuestId")
    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    @SerializedName("FieldValues")
    public List<FieldValue> getFieldValues() {
        return fieldValues;
    }

    @SerializedName("FieldValues")
    public void setFieldValues(List<FieldValue> fieldValues) {
        this.fieldValues = fieldValues;
    }

    @SerializedName("ContactFieldValues")
    public ContactFieldValues getContactFieldValues() {
        return contactFieldValues;
    }

    @SerializedName("ContactFieldValues")
    public void setContactFieldValues(ContactFieldValues contactFieldValues) {
        this.contactFieldValues = contactFieldValues;
    }
}
