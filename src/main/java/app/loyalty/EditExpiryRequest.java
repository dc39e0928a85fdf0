package app.loyalty;

/**
 * Holds the identifiers needed to edit a points expiry; each is set one by one and read back
 * through getters. Unlike the other request classes here, its fields carry no Gson annotations.
 */
public class EditExpiryRequest {
  private String associatedGuestPointsIdsClubbed;
  private String guestId;
  private String invoiceId;
  private String manualGuestPointsId;
  private String programId;
  private int type;

  public String getAssociatedGuestPointsIdsClubbed() {
    return associatedGuestPointsIdsClubbed;
  }

  public String getGuestId() {
    return guestId;
  }

  public String getInvoiceId() {
    return invoiceId;
  }

  public String getManualGuestPointsId() {
    return manualGuestPointsId;
  }

  public String getProgramId() {
    return programId;
  }

  public int getType() {
    return type;
  }

  // Joins the ids into one comma-separated string.
  public void setAssociatedGuestPointsIdsClubbed(String[] associatedGuestPointsIdsClubbed) {
    // The result starts as an empty string, so an empty array yields an empty string rather than
    // null. A null array throws NullPointerException at the length check.
    String clubbedIds = "", delimiter = "";
    for(int i = 0; i  < associatedGuestPointsIdsClubbed.length; i++) {
      // Only the first id gets no leading comma. For {"12","34","56"} the loop builds "12", then
      // "12,34", then "12,34,56". A null element makes concat throw NullPointerException.
      delimiter = i == 0 ? "" : ",";
      clubbedIds = clubbedIds.concat(delimiter).concat(associatedGuestPointsIdsClubbed[i]);
    }
    this.associatedGuestPointsIdsClubbed = clubbedIds;
  }

  public void setGuestId(String guestId) {
    this.guestId = guestId;
  }

  public void setInvoiceId(String invoiceId) {
    this.invoiceId = invoiceId;
  }

  public void setManualGuestPointsId(String manualGuestPointsId) {
    this.manualGuestPointsId = manualGuestPointsId;
  }

  public void setProgramId(String programId) {
    this.programId = programId;
  }

  public void setType(int type) {
    this.type = type;
  }
}
