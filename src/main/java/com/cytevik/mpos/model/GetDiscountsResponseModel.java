/*
 * Holds the discounts list from the Discounts key. There is no Error field, so Gson ignores any
 * Error key in the JSON. An absent list stays empty.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetDiscountsResponseModel {

    @SerializedName("Discounts")
    private List<Discount> discounts = new ArrayList<>();

    /**
     * @return The discounts
     */
    @SerializedName("Discounts")
    public List<Discount> getDiscounts() {
        return discounts;
    }

    /**
     * @param discounts The Discounts
     */
    @SerializedName("Discounts")
    public void setDiscounts(List<Discount> discounts) {
        this.discounts = discounts;
    }
}
