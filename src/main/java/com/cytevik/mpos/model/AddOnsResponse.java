/*
 * Response body parsed by Gson that holds add-on invoice items under "AddOns" and an error object
 * under "Error".
 */
package com.cytevik.mpos.model;

import com.cytevik.mpos.model.v2invoices.InvoiceItem;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public class AddOnsResponse {

  @SerializedName("AddOns")
  private List<InvoiceItem> addOns = null;

  @SerializedName("Error")
  private ApiError error;

  /**
   * Null, not an empty list, when "AddOns" is missing from the JSON.
   */
  @SerializedName("AddOns") public List<InvoiceItem> getAddOns() {
    return addOns;
  }

  @SerializedName("Error")
    public ApiError getError() {
        return error;
    }

}
