/*
 * Wraps the Categories array of a reply as a list of Category objects filled by Gson.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CategoriesResponseModel {

    /**
     * Starts empty, so an absent Categories key yields an empty list, while a JSON null yields
     * null.
     */
    @SerializedName("Categories")
    private List<Category> Categories = new ArrayList<Category>();

    /**
     * @return The Categories
     */
    @SerializedName("Categories")
    public List<Category> getCategories() {
        return Categories;
    }

    /**
     * @param Categories The Categories
     */
    @SerializedName("Categories")
    public void setCategories(List<Category> Categories) {
        this.Categories = Categories;
    }
}
