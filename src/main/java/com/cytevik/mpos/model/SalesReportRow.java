/*
 * One row of a sales report that Gson fills from JSON, holding an id, a name, a date range,
 * guests, revenue and sales, all as Strings.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class SalesReportRow {

    @SerializedName("id")
    private String id;

    @SerializedName("EndDate")
    private String endDate;

    @SerializedName("Guests")
    private String guests;

    @SerializedName("Name")
    private String name;

    @SerializedName("Revenue")
    private String revenue;

    @SerializedName("Sales")
    private String sales;

    @SerializedName("StartDate")
    private String startDate;

    /**
     * count and salesDouble have no key annotation and no setter here, so their getters return 0
     * and 0.0 until something assigns them.
     */
    private int count;
    private double salesDouble;

    @SerializedName("Name")
    public String getName() {
        return name;
    }

    @SerializedName("Sales")
    public String getSales() {
        return sales;
    }

    @SerializedName("Guests")
    public String getGuests() {
        return guests;
    }

    public double getSalesDouble() {
        return salesDouble;
    }

    public int getCount() {
        return count;
    }
}
