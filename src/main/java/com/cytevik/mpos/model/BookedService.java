/*
 * Holds a service id and a quantity, set through the two setters and mapped by Gson to the keys
 * ServiceId and quantity.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class BookedService {
    @SerializedName("ServiceId")
    private String serviceId;
    /**
     * The JSON key is lowercase quantity, unlike the capitalized ServiceId.
     */
    @SerializedName("quantity")
    private int quantity;

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @SerializedName("ServiceId")
    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
