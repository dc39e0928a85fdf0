/*
 * Gson envelope for appointment products: a list, or an "Error" object. The data source checks the
 * Error object first and reports it instead of the list.
 */
package consumables;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppointmentProductsResponse {

    @Expose
    @SerializedName("appointment_products")
    private List<AppointmentProduct> appointmentProducts = null;

    @Expose
    @SerializedName("Error")
    private ErrorInfo error;

    public List<AppointmentProduct> getAppointmentProducts() {
        return appointmentProducts;
    }

    public ErrorInfo getError() {
        return error;
    }
}
