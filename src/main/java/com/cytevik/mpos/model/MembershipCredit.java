/*
 * Gson model of one membership's service credit: id, name, the total, used and remaining amounts,
 * and a validity date. The remaining amount is taken as sent rather than computed here from total
 * minus used, and the date stays a raw string.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class MembershipCredit {

    @SerializedName("Id")
    private String id;

    @SerializedName("Name")
    private String name;

    @SerializedName("ServiceCreditAmount")
    private double serviceCreditAmount;

    @SerializedName("ServiceCreditAmountUsed")
    private double serviceCreditAmountUsed;

    @SerializedName("ServiceCreditAmountLeft")
    private double serviceCreditAmountLeft;

    @SerializedName("ValidityDate")
    private String validityDate;

    @SerializedName("Id")
    public String getId() {
        return id;
    }

    @SerializedName("Name")
    public String getName() {
        return name;
    }

    @SerializedName("ServiceCreditAmountLeft")
    public double getServiceCreditAmountLeft() {
        return serviceCreditAmountLeft;
    }

    @SerializedName("ValidityDate")
    public String getValidityDate() {
        return validityDate;
    }
}
