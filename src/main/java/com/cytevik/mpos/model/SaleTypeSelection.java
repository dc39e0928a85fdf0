package com.cytevik.mpos.model;

public class SaleTypeSelection extends ReportRow {
    @he.c_2("Existing")
    private String existing;
    /**
     * The leading underscore is needed because new is a Java keyword. order has no getter.
     */
    @he.c_2("New")
    private String _new;
    @he.c_2("period")
    private String period;
    @he.c_2("order")
    private String order;

    @he.c_2("Existing")
    public String getExisting() {
        return existing;
    }

    @he.c_2("New")
    public String getNew() {
        return _new;
    }

    @he.c_2("period")
    public String getPeriod() {
        return period;
    }
}
