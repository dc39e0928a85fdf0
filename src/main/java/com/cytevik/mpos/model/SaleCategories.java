package com.cytevik.mpos.model;

/**
 * Category amounts are held as strings, so callers must parse them before doing arithmetic.
 */
public class SaleCategories extends ReportRow {

    @he.c_2("GiftCard")
    private String giftCard;
    @he.c_2("Membership")
    private String membership;
    /**
     * The leading underscore is needed because package is a Java keyword.
     */
    @he.c_2("Package")
    private String _package;
    @he.c_2("period")
    private String period;
    @he.c_2("Product")
    private String product;
    @he.c_2("Service")
    private String service;
    /**
     * The leading underscore is needed because class is a Java keyword.
     */
    @he.c_2("Class")
    private String _class;
    @he.c_2("Prepaidcard Sales")
    private String prepaidcardSales;
    @he.c_2("id")
    private String id;

    @he.c_2("GiftCard")
    public String getGiftCard() {
        return giftCard;
    }

    @he.c_2("Membership")
    public String getMembership() {
        return membership;
    }

    @he.c_2("Package")
    public String getPackage() {
        return _package;
    }

    @he.c_2("period")
    public String getPeriod() {
        return period;
    }

    @he.c_2("Product")
    public String getProduct() {
        return product;
    }

    @he.c_2("Service")
    public String getService() {
        return service;
    }
}
