/*
 * Holds one category's Id and Name from JSON, and also carries static string names and a content
 * Uri pointing at a provider's category path.
 */
package com.cytevik.mpos.model;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

public class Category {

    @SerializedName("Id")
    private String Id;
    @SerializedName("Name")
    private String Name;

    /**
     * Static, so Gson leaves these constants and categoryUri out of the JSON mapping; categoryUri
     * is parsed once when the class loads.
     */
    public static final String TABLE_CATEGORY = "TABLE_CATEGORY";
    public static final String ID = "ID";
    public static final String NAME = "NAME";
    /*CONTENT PROVIDER*/
    public static final Uri categoryUri = Uri.parse("content://com.cytevik.mpos.provider/category");

    /**
     * @return The Id
     */
    @SerializedName("Id")
    public String getId() {
        return Id;
    }

    /**
     * @param Id The Id
     */
    @SerializedName("Id")
    public void setId(String Id) {
        this.Id = Id;
    }

    /**
     * @return The Name
     */
    @SerializedName("Name")
    public String getName() {
        return Name;
    }

    /**
     * @param Name The Name
     */
    @SerializedName("Name")
    public void setName(String Name) {
        this.Name = Name;
    }
}
