/*
 * Pairs a list of appointment invoices with a count that is stored as passed, not taken from the
 * list size.
 */
package app.event;

import com.cytevik.mpos.model.v2invoices.AppointmentLineItems;

import java.util.List;

public class InvoiceListHolder {

  public InvoiceListHolder(List<AppointmentLineItems> invoices, int count) {
    this.invoices = invoices;
    this.count = count;
  }

  public List<AppointmentLineItems> invoices;
  public int count;

}
