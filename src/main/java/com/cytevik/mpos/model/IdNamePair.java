/*
 * Id and name pair filled by Gson from the "id" and "name" keys. When a key is missing, id stays 0
 * and name stays null.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class IdNamePair {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    public IdNamePair() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
