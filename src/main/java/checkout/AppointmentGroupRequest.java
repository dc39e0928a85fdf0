/*
 * Request body with an appointment group ID, center ID, guest ID and the group's service items.
 * Gson writes each field under the JSON key in its @SerializedName; the class has only setters.
 */
package checkout;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;

import java.util.ArrayList;
import java.util.List;

public class AppointmentGroupRequest {
    @SerializedName("AppointmentGroupId")
    private String AppointmentGroupId;
    /**
     * Starts as an empty list, so it serializes as an empty array unless setAppointmentServices
     * replaces the reference.
     */
    @SerializedName("AppointmentServices")
    private List<InvoiceServiceItem> AppointmentServices = new ArrayList<>();
    @SerializedName("CenterId")
    private String CenterId;
    @SerializedName("GuestId")
    private String GuestId;

    @SerializedName("AppointmentGroupId")
    public void setAppointmentGroupId(String appointmentGroupId) {
        AppointmentGroupId = appointmentGroupId;
    }

    @SerializedName("AppointmentServices")
    public void setAppointmentServices(List<InvoiceServiceItem> appointmentServices) {
        AppointmentServices = appointmentServices;
    }

    @SerializedName("CenterId")
    public void setCenterId(String centerId) {
        CenterId = centerId;
    }
    @SerializedName("GuestId")
    public void setGuestId(String guestId) {
        GuestId = guestId;
    }

}
