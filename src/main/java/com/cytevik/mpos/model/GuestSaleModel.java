/*
 * Holds guest sales counts parsed from snake_case JSON keys such as number_of_guests into
 * camelCase int fields. Unlike the other models here, only the fields carry @SerializedName. Gson
 * reads that annotation on the field, so the plain accessors need none. toString prints all five
 * counts by field name.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class GuestSaleModel {

    @SerializedName("number_of_guests")
    private int numberOfGuests;

    @SerializedName("number_of_new_guests")
    private int numberOfNewGuests;

    @SerializedName("number_of_guest_requests")
    private int numberOfGuestRequests;

    @SerializedName("number_of_guest_rebooked")
    private int numberOfGuestRebooked;

    @SerializedName("number_of_guest_products")
    private int numberOfGuestProducts;

    public int getNumberOfGuests() {
        return numberOfGuests;
    }

    public void setNumberOfGuests(int numberOfGuests) {
        this.numberOfGuests = numberOfGuests;
    }

    public int getNumberOfNewGuests() {
        return numberOfNewGuests;
    }

    public void setNumberOfNewGuests(int numberOfNewGuests) {
        this.numberOfNewGuests = numberOfNewGuests;
    }

    public int getNumberOfGuestRequests() {
        return numberOfGuestRequests;
    }

    public void setNumberOfGuestRequests(int numberOfGuestRequests) {
        this.numberOfGuestRequests = numberOfGuestRequests;
    }

    public int getNumberOfGuestRebooked() {
        return numberOfGuestRebooked;
    }

    public void setNumberOfGuestRebooked(int numberOfGuestRebooked) {
        this.numberOfGuestRebooked = numberOfGuestRebooked;
    }

    public int getNumberOfGuestProducts() {
        return numberOfGuestProducts;
    }

    public void setNumberOfGuestProducts(int numberOfGuestProducts) {
        this.numberOfGuestProducts = numberOfGuestProducts;
    }

    @Override
    public String toString() {
        // Uses the Java field names, not the JSON keys; with counts 5, 2, 1, 0 and 3 it returns
        // GuestSaleModel{numberOfGuests=5, numberOfNewGuests=2, numberOfGuestRequests=1,
        // numberOfGuestRebooked=0, numberOfGuestProducts=3}.
        return "GuestSaleModel{" +
                "numberOfGuests=" + numberOfGuests +
                ", numberOfNewGuests=" + numberOfNewGuests +
                ", numberOfGuestRequests=" + numberOfGuestRequests +
                ", numberOfGuestRebooked=" + numberOfGuestRebooked +
                ", numberOfGuestProducts=" + numberOfGuestProducts +
                '}';
    }
}
