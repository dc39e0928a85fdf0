/*
 * Groups invoice service items with an integer type and a label, all public fields that stay open
 * to later change.
 */
package app.event;

import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;

import java.util.List;

public class RedemptionDetails {

  public RedemptionDetails(List<InvoiceServiceItem> items, int type, String label) {
    this.items = items;
    this.type = type;
    this.label = label;
  }

  public List<InvoiceServiceItem> items;
  public int type;
  public String label;
}
