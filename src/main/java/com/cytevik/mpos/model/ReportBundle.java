/*
 * Groups every report list of a center. Each JSON array is bound to a short key such as ers01 or
 * rd09s and typed by its row class. Every list starts as an empty ArrayList, so a key missing from
 * the JSON leaves an empty list rather than null. A key that is present with a JSON null value
 * replaces the list with null, because Gson assigns null to object fields.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * All of the reports available on Center.
 */
public class ReportBundle {
    @SerializedName("ers01")
    private List<StaffPerformance> ers01 = new ArrayList<StaffPerformance>();
    @SerializedName("rd01s")
    private List<SaleCategories> rd01s = new ArrayList<SaleCategories>();
    @SerializedName("rd10s")
    private List<CollectionsSummary> rd10s = new ArrayList<CollectionsSummary>();
    @SerializedName("rd02s")
    private List<RedemptionDetails> rd02s = new ArrayList<RedemptionDetails>();
    @SerializedName("rd03s")
    private List<SaleTypeSelection> rd03s = new ArrayList<SaleTypeSelection>();
    @SerializedName("rd04s")
    private List<ServiceCategoryRevenue> rd04s = new ArrayList<ServiceCategoryRevenue>();
    @SerializedName("rd05s")
    private List<ProductCategoryRevenue> rd05s = new ArrayList<ProductCategoryRevenue>();
    @SerializedName("rd07s")
    private List<EmployeeStatistics> rd07s = new ArrayList<EmployeeStatistics>();
    /**
     * Elements are untyped Objects, so Gson fills this list with its generic maps, lists, strings,
     * doubles and booleans.
     */
    @SerializedName("rd08s")
    private List<Object> rd08s = new ArrayList<Object>();
    @SerializedName("rd09s")
    private List<SalesReportRow> rd09s = new ArrayList<SalesReportRow>();
    @SerializedName("id")
    private String id;

    @SerializedName("ers01")
    public List<StaffPerformance> getErs01() {
        return ers01;
    }

    @SerializedName("rd01s")
    public List<SaleCategories> getRd01s() {
        return rd01s;
    }

    @SerializedName("rd02s")
    public List<RedemptionDetails> getRd02s() {
        return rd02s;
    }

    @SerializedName("rd03s")
    public List<SaleTypeSelection> getRd03s() {
        return rd03s;
    }

    @SerializedName("rd04s")
    public List<ServiceCategoryRevenue> getRd04s() {
        return rd04s;
    }

    @SerializedName("rd05s")
    public List<ProductCategoryRevenue> getRd05s() {
        return rd05s;
    }

    @SerializedName("rd07s")
    public List<EmployeeStatistics> getRd07s() {
        return rd07s;
    }

    @SerializedName("rd09s")
    public List<SalesReportRow> getRd09s() {
        return rd09s;
    }

    @SerializedName("rd10s")
    public List<CollectionsSummary> getRd10s() {
        return rd10s;
    }
}
