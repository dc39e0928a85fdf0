/*
 * Gson reply for a service's products: the product list, an optional "Error" object, and the BOM
 * version id that the presenter stamps on every row and passes to the view.
 */
package consumables;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceProducts {

    @Expose
    @SerializedName("service_products")
    private List<ServiceProduct> serviceProducts = null;

    @Expose
    @SerializedName("Error")
    private ErrorInfo error;


    @Expose
    @SerializedName("bom_version_id")
    private String bomVersionId;

    public String getBomVersionId() {
        return bomVersionId;
    }

    public ErrorInfo getError() {
        return error;
    }

    public List<ServiceProduct> getServiceProducts() {
        return serviceProducts;
    }
}
