/*
 * Holds an id, a name and a collect-additional-data flag read from JSON; the boxed Boolean stays
 * null when its key is absent.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomPayment {
    @Expose
    @SerializedName("Id")
    private String id;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("CollectAdditionalData")
    private Boolean collectAdditionalData;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
