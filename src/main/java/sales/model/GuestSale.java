/*
 * Holds five guest counters that Gson writes straight into private fields from snake_case keys. A
 * key missing from the JSON leaves its count at 0. Three counts have getters, while the request
 * and rebooked counts show up only through toString.
 */
package sales.model;

import com.google.gson.annotations.SerializedName;

public class GuestSale {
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

    public int getNumberOfGuestProducts() {
        return numberOfGuestProducts;
    }

    public int getNumberOfGuests() {
        return numberOfGuests;
    }

    public int getNumberOfNewGuests() {
        return numberOfNewGuests;
    }

    /**
     * Prints all five counters in declaration order under the label GuestSaleModel.
     */
    @Override
    public String toString() {
        return "GuestSaleModel{" +
                "numberOfGuests=" + numberOfGuests +
                ", numberOfNewGuests=" + numberOfNewGuests +
                ", numberOfGuestRequests=" + numberOfGuestRequests +
                ", numberOfGuestRebooked=" + numberOfGuestRebooked +
                ", numberOfGuestProducts=" + numberOfGuestProducts +
                '}';
    }
}
