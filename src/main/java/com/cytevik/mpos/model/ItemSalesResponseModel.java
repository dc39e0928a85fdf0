/*
 * Wraps a deprecated sales response for Gson, holding the item_sales list of ItemSale entries
 * beside an error object. Either one is left null when its key is absent, and the explicit null
 * initialiser on the list keeps that default visible.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Deprecated
public class ItemSalesResponseModel {

    @SerializedName("item_sales")
    private List<ItemSale> itemSales = null;
    @SerializedName("error")
    private Error error;

    @SerializedName("item_sales")
    public List<ItemSale> getItemSales() {
        return itemSales;
    }

    @SerializedName("item_sales")
    public void setItemSales(List<ItemSale> itemSales) {
        this.itemSales = itemSales;
    }

    @SerializedName("error")
    public Error getError() {
        return error;
    }

    @SerializedName("error")
    public void setError(Error error) {
        this.error = error;
    }

}
