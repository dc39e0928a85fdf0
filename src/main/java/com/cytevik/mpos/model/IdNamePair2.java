/*
 * Read-only id and name pair that Gson fills from the keys Id and Name; both stay null when their
 * keys are absent.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class IdNamePair2 {
    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;

    @SerializedName("Id")
    public String getId() {
        return this.id;
    }

    @SerializedName("Name")
    public String getName() {
        return this.name;
    }
}
