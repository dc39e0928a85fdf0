/*
 * Pairs a numeric Id with a Name from JSON; Id reads 0 when it is absent.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class NamedItem4 {
    @SerializedName("Id")
    private int id;
    @SerializedName("Name")
    private String name;

    @SerializedName("Id")
    public int getId() {
        return id;
    }

    @SerializedName("Name")
    public String getName() {
        return name;
    }


}
