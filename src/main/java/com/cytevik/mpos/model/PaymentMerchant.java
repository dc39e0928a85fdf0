/*
 * Merchant record from JSON with a name, account name, logo URL and id; of these, only the name
 * has a getter.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class PaymentMerchant {
    @SerializedName("Name")
    private String name;
    @SerializedName("AccountName")
    private String accountName;
    @SerializedName("LogoUrl")
    private String logoUrl;
    @SerializedName("Id")
    private String id;

    @SerializedName("Name")
    public String getName() {
        return name;
    }
}
