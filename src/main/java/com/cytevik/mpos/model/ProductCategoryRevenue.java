/*
 * Revenue figures for one product category, read by Gson: category name, product count and
 * revenue, all as strings.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class ProductCategoryRevenue {

    @SerializedName("CategoryProductCount")
    private String categoryProductCount;
    private int count;
    @SerializedName("ProductCategory")
    private String productCategory;
    @SerializedName("Revenue")
    private String revenue;
    private double revenueDouble;

    @SerializedName("CategoryProductCount")
    public String getCategoryProductCount() {
        return categoryProductCount;
    }

    public int getCount() {
        return count;
    }

    @SerializedName("ProductCategory")
    public String getProductCategory() {
        return productCategory;
    }

    @SerializedName("Revenue")
    public String getRevenue() {
        return revenue;
    }

    public double getRevenueDouble() {
        return revenueDouble;
    }

}
