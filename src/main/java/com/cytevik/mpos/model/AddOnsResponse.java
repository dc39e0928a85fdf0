package com.cytevik.mpos.model;

import com.cytevik.mpos.model.v2invoices.InvoiceItem;
import java.util.List;

public class AddOnsResponse {

  @he.c_2("AddOns")
  private List<InvoiceItem> addOns = null;

  @he.c_2("Error")
  private ApiError error;

  @he.c_2("AddOns") public List<InvoiceItem> getAddOns() {
    return addOns;
  }

  @he.c_2("Error")
    public ApiError getError() {
        return error;
    }

}
