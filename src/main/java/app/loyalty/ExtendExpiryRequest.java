/*
 * Write-only request body for extending the expiry of earned points. Callers set the center,
 * program, invoice, earn date, new expiry and comments, and Gson writes them under snake_case
 * keys.
 */
package app.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExtendExpiryRequest {
  @Expose
  @SerializedName("center_id")
  private String centerId;
  @Expose
  @SerializedName("comments")
  private String comments;
  /**
   * The dates are plain strings sent exactly as given. No format is checked here, so the caller
   * must supply the form the service expects.
   */
  @Expose
  @SerializedName("earned_on")
  private String earnedOn;
  @Expose
  @SerializedName("expiry_date")
  private String expiryDate;
  @Expose
  @SerializedName("invoice_id")
  private String invoiceId;
  @Expose
  @SerializedName("program_id")
  private String programId;

  public void setCenterId(String centerId) {
    this.centerId = centerId;
  }

  public void setComments(String comments) {
    this.comments = comments;
  }

  public void setEarnedOn(String earnedOn) {
    this.earnedOn = earnedOn;
  }

  public void setExpiryDate(String expiryDate) {
    this.expiryDate = expiryDate;
  }

  public void setInvoiceId(String invoiceId) {
    this.invoiceId = invoiceId;
  }

  public void setProgramId(String programId) {
    this.programId = programId;
  }
}
