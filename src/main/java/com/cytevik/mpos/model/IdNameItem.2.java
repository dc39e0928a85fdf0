package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

/**
 * Plain id/name pair. Either value is null when its key is absent.
 */
public class IdNameItem {

    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;

    @SerializedName("Id")
    public String getId() {
        return id;
    }

    @SerializedName("Name")
    public String getName() {
        return name;
    }
}
