/*
 * Gson target for a Categories list that starts empty, so a reply without the key yields an empty
 * list rather than null.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CategoryResponse {

    @SerializedName("Categories")
  private List<CategoryItem> Categories = new ArrayList<>();

    @SerializedName("Categories")
    public List<CategoryItem> getCategories() {
        return Categories;
    }
}
