/*
 * Groups a report's result sets under short JSON keys, each a list of typed rows, plus a string
 * id. Gson fills each list from its key. When a key is absent from the JSON, the empty ArrayList
 * from the field initializer stays in place. The getters return the stored lists themselves, so
 * changes made through them change the report. The setters store whatever list they receive, null
 * included.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class Report {
    @SerializedName("id")
    private String id;
    /**
     * Gson writes keys in field declaration order, so rd10s is serialized between rd01s and rd02s.
     */
    @SerializedName("ers01")
    private List<StaffPerformance> ers01 = new ArrayList<>();
    @SerializedName("rd01s")
    private List<SaleCategories> rd01s = new ArrayList<>();
    @SerializedName("rd10s")
    private List<CollectionsSummary> rd10s = new ArrayList<>();
    @SerializedName("rd02s")
    private List<RedemptionDetails> rd02s = new ArrayList<>();
    @SerializedName("rd03s")
    private List<SaleTypeSelection> rd03s = new ArrayList<>();
    @SerializedName("rd04s")
    private List<ServiceCategoryRevenue> rd04s = new ArrayList<>();
    @SerializedName("rd05s")
    private List<ProductCategoryRevenue> rd05s = new ArrayList<>();
    @SerializedName("rd07s")
    private List<EmployeeStatistics> rd07s = new ArrayList<>();
    /**
     * Typed as Object, so Gson builds generic values for each element: JSON objects become maps,
     * arrays become lists and numbers become Double. For example, {"a":1} reads as a map from a to
     * 1.0.
     */
    @SerializedName("rd08s")
    private List<Object> rd08s = new ArrayList<>();
    @SerializedName("rd09s")
    private List<SalesReportRow> rd09s = new ArrayList<>();

    @SerializedName("id")
    public String getId() {
        return id;
    }

    @SerializedName("id")
    public void setId(String id) {
        this.id = id;
    }

    @SerializedName("ers01")
    public List<StaffPerformance> getErs01() {
        return ers01;
    }

    @SerializedName("ers01")
    public void setErs01(List<StaffPerformance> ers01) {
        this.ers01 = ers01;
    }

    @SerializedName("rd01s")
    public List<SaleCategories> getRd01s() {
        return rd01s;
    }

    @SerializedName("rd01s")
    public void setRd01s(List<SaleCategories> rd01s) {
        this.rd01s = rd01s;
    }

    @SerializedName("rd10s")
    public List<CollectionsSummary> getRd10s() {
        return rd10s;
    }

    @SerializedName("rd10s")
    public void setRd10s(List<CollectionsSummary> rd10s) {
        this.rd10s = rd10s;
    }

    @SerializedName("rd02s")
    public List<RedemptionDetails> getRd02s() {
        return rd02s;
    }

    @SerializedName("rd02s")
    public void setRd02s(List<RedemptionDetails> rd02s) {
        this.rd02s = rd02s;
    }

    @SerializedName("rd03s")
    public List<SaleTypeSelection> getRd03s() {
        return rd03s;
    }

    @SerializedName("rd03s")
    public void setRd03s(List<SaleTypeSelection> rd03s) {
        this.rd03s = rd03s;
    }

    @SerializedName("rd04s")
    public List<ServiceCategoryRevenue> getRd04s() {
        return rd04s;
    }

    @SerializedName("rd04s")
    public void setRd04s(List<ServiceCategoryRevenue> rd04s) {
        this.rd04s = rd04s;
    }

    @SerializedName("rd05s")
    public List<ProductCategoryRevenue> getRd05s() {
        return rd05s;
    }

    @SerializedName("rd05s")
    public void setRd05s(List<ProductCategoryRevenue> rd05s) {
        this.rd05s = rd05s;
    }

    @SerializedName("rd07s")
    public List<EmployeeStatistics> getRd07s() {
        return rd07s;
    }

    @SerializedName("rd07s")
    public void setRd07s(List<EmployeeStatistics> rd07s) {
        this.rd07s = rd07s;
    }

    /**
     * The elements are whatever generic values Gson built, so callers have to check their types
     * before casting.
     */
    @SerializedName("rd08s")
    public List<Object> getRd08s() {
        return rd08s;
    }

    @SerializedName("rd08s")
    public void setRd08s(List<Object> rd08s) {
        this.rd08s = rd08s;
    }

    @SerializedName("rd09s")
    public List<SalesReportRow> getRd09s() {
        return rd09s;
    }

    /**
     * Passing null replaces the initial empty list, after which getRd09s returns null.
     */
    @SerializedName("rd09s")
    public void setRd09s(List<SalesReportRow> rd09s) {
        this.rd09s = rd09s;
    }
}
