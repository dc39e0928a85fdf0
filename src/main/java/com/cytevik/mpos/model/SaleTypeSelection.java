/*
 * Report row that splits each period's sales into existing and new, plus an "order" value, all as
 * strings read by Gson.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class SaleTypeSelection extends ReportRow {
    @SerializedName("Existing")
    private String existing;
    /**
     * The prefix avoids the Java keyword new; the JSON key remains "New".
     */
    @SerializedName("New")
    private String _new;
    @SerializedName("period")
    private String period;
    @SerializedName("order")
    private String order;

    @SerializedName("Existing")
    public String getExisting() {
        return existing;
    }

    @SerializedName("New")
    public String getNew() {
        return _new;
    }

    @SerializedName("period")
    public String getPeriod() {
        return period;
    }
}
