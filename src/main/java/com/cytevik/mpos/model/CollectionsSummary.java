/*
 * Report row of collection totals for one month, which Gson reads from keys that contain spaces,
 * such as "Giftcard Collection"; every total arrives as a String.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class CollectionsSummary extends EmptyStub {
    /**
     * The key must match exactly, space and capitals included; a key spelled any other way leaves
     * the field null.
     */
    @SerializedName("Giftcard Collection")
    private String giftcardCollection;

    @SerializedName("Membership Collection")
    private String membershipCollection;

    @SerializedName("Package Collection")
    private String packageCollection;

    @SerializedName("Month")
    private String month;

    @SerializedName("Product Collection")
    private String productCollection;

    @SerializedName("Service Collection")
    private String serviceCollection;

    /**
     * Filled from JSON like the others, but this class offers no getter for it.
     */
    @SerializedName("Class Collection")
    private String classCollection;

    @SerializedName("Giftcard Collection")
    public String getGiftcardCollection() {
        return this.giftcardCollection;
    }

    @SerializedName("Membership Collection")
    public String getMembershipCollection() {
        return this.membershipCollection;
    }

    @SerializedName("Package Collection")
    public String getPackageCollection() {
        return this.packageCollection;
    }

    /**
     * The month key is plain "Month", with no space, unlike the collection keys.
     */
    public String getMonth() {
        return this.month;
    }

    @SerializedName("Product Collection")
    public String getProductCollection() {
        return this.productCollection;
    }

    @SerializedName("Service Collection")
    public String getServiceCollection() {
        return this.serviceCollection;
    }
}
