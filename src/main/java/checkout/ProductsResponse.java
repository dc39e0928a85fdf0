/*
 * Gson-mapped page of invoice products with a product count; only the product list has a getter.
 */
package checkout;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.InvoiceProduct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductsResponse {
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    /**
     * Empty unless the JSON supplies Products.
     */
    @SerializedName("Products")
    private List<InvoiceProduct> Products = new ArrayList<>();
    @SerializedName("ProductsCount")
    private Integer ProductsCount;

    @SerializedName("Products")
    public List<InvoiceProduct> getProducts() {
        return Products;
    }
}
