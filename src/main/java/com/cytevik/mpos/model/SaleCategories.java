/*
 * Report row with each period's sales split into gift card, membership, package, product, service,
 * class and prepaid card categories, each kept as the raw string Gson reads.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class SaleCategories extends ReportRow {

    @SerializedName("GiftCard")
    private String giftCard;
    @SerializedName("Membership")
    private String membership;
    /**
     * The underscore prefix is needed because package and class are Java keywords; the JSON keys
     * stay "Package" and "Class".
     */
    @SerializedName("Package")
    private String _package;
    @SerializedName("period")
    private String period;
    @SerializedName("Product")
    private String product;
    @SerializedName("Service")
    private String service;
    @SerializedName("Class")
    private String _class;
    /**
     * The key contains a space, which works because Gson matches the annotated name literally.
     */
    @SerializedName("Prepaidcard Sales")
    private String prepaidcardSales;
    @SerializedName("id")
    private String id;

    @SerializedName("GiftCard")
    public String getGiftCard() {
        return giftCard;
    }

    @SerializedName("Membership")
    public String getMembership() {
        return membership;
    }

    @SerializedName("Package")
    public String getPackage() {
        return _package;
    }

    @SerializedName("period")
    public String getPeriod() {
        return period;
    }

    @SerializedName("Product")
    public String getProduct() {
        return product;
    }

    @SerializedName("Service")
    public String getService() {
        return service;
    }
}
