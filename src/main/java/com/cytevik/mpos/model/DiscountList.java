/*
 * Gson wrapper around a Discounts list of IdNameItem entries; the list starts empty, so an absent
 * key yields an empty list.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class DiscountList {
    @SerializedName("Discounts")
    private List<IdNameItem> discounts = new ArrayList<>();

    @SerializedName("Discounts")
    public List<IdNameItem> getDiscounts() {
        return this.discounts;
    }
}
