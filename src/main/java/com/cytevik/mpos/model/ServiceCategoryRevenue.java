/*
 * Revenue figures for one service category, read by Gson: category name, service count and
 * revenue, all as strings.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class ServiceCategoryRevenue {

    @SerializedName("CategoryServiceCount")
    private String categoryServiceCount;
    private int count;
    @SerializedName("Revenue")
    private String revenue;
    private double revenueDouble;
    @SerializedName("ServiceCategory")
    private String serviceCategory;

    @SerializedName("CategoryServiceCount")
    public String getCategoryServiceCount() {
        return categoryServiceCount;
    }

    public int getCount() {
        return count;
    }

    @SerializedName("Revenue")
    public String getRevenue() {
        return revenue;
    }

    public double getRevenueDouble() {
        return revenueDouble;
    }

    @SerializedName("ServiceCategory")
    public String getServiceCategory() {
        return serviceCategory;
    }
}
