/*
 * One redeemed-points line in a PointsHistory list: how many points were used, and the invoice and
 * receipt numbers they were spent against.
 */
package app.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedeemedPointsEntry {
  @Expose
  @SerializedName("invoice_no")
  private String invoiceNo;
  @Expose
  @SerializedName("points")
  private float points;
  @Expose
  @SerializedName("receipt_no")
  private String receiptNo;

  public String getInvoiceNo() {
    return invoiceNo;
  }

  public float getPoints() {
    return points;
  }

  public String getReceiptNo() {
    return receiptNo;
  }
}
