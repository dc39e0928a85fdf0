/*
 * Body that Gson sends when saving an appointment's consumed products: the BOM version, the
 * appointment id, and the product usages built by ConsumablesPresenter.saveConsumables.
 */
package consumables;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveAppointmentProductsRequest {

    @Expose
    @SerializedName("bom_version_id")
    private String bomVersionId;

    @Expose
    @SerializedName("appointment_id")
    private String appointmentId;

    @Expose
    @SerializedName("employee_id")
    private String employeeId;

    @Expose
    @SerializedName("save_appointment_products")
    private List<ProductUsage> saveAppointmentProducts = null;

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setBomVersionId(String bomVersionId) {
        this.bomVersionId = bomVersionId;
    }

    public void setSaveAppointmentProducts(List<ProductUsage> saveAppointmentProducts) {
        this.saveAppointmentProducts = saveAppointmentProducts;
    }
}
