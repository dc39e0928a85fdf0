/*
 * Wraps the category list read from the Categories key of a response.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoriesResponseModel {
    /**
     * Starts empty, so a response without Categories gives an empty list rather than null when the
     * object is built through the no-arg constructor.
     */
    @SerializedName("Categories")
    private List<ProductCategory> productCategories = new ArrayList<ProductCategory>();


    @SerializedName("Categories")
    public List<ProductCategory> getProductCategories() {
        return productCategories;
    }

    @SerializedName("Categories")
    public void setProductCategories(List<ProductCategory> productCategories) {
        this.productCategories = productCategories;
    }
}
