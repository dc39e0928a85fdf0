package com.cytevik.mpos.model.v2invoices;

import com.cytevik.mpos.model.guest.summary.Price;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A retail product: its id, name, quantity and price.
 */
public class Product {

    @Expose
    @SerializedName("Id")
    private String id;

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("Quantity")
    private int quantity;

    @Expose
    @SerializedName("Price")
    private Price price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public Price getPrice() {
        return price;
    }
}
