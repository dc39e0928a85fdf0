/*
 * Groups the item, guest and appointment sections of one report as Gson parses them. Only the
 * guest and appointment sections have getters.
 */
package sales.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SalesReport {

    @SerializedName("item_sales")
    @Expose
    private List<ItemSales> itemSales = null;
    @SerializedName("guest_sales")
    @Expose
    private GuestSale guestSales;
    @SerializedName("appointment_sales")
    @Expose
    private AppointmentSale appointmentSales;
    /**
     * Typed as Object, so Gson turns whatever the error holds into its generic map, list, string,
     * number or boolean form.
     */
    @SerializedName("error")
    @Expose
    private Object error;

    public SalesReport() {
    }

    public AppointmentSale getAppointmentSales() {
        return appointmentSales;
    }

    public GuestSale getGuestSales() {
        return guestSales;
    }
}
