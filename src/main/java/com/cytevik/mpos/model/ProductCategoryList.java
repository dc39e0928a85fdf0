/*
 * Gson target for a categories response; because the list starts empty, getProductCategories
 * returns an empty list rather than null when the Categories key is absent.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoryList {
    @SerializedName("Categories")
    private List<ProductCategory> productCategories = new ArrayList<>();

    @SerializedName("Categories")
    public List<ProductCategory> getProductCategories() {
        return productCategories;
    }

}
