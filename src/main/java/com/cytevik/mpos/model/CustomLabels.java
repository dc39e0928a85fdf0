/*
 * Holds display labels parsed from JSON, one string per PascalCase key, for terms such as
 * appointment, guest, therapist and tips. Only some labels have getters. Any key missing from the
 * JSON leaves its field null, so callers of the getters must allow for null.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class CustomLabels {

  @SerializedName("AppointmentLabel")
  private String appointmentLabel;

  @SerializedName("InvoiceNumLabel")
  private String invoiceNumLabel;

  @SerializedName("PaymentNumLabel")
  private String paymentNumLabel;

  @SerializedName("ReceiptNumLabel")
  private String receiptNumLabel;

  @SerializedName("PhysicalBillLabel")
  private String physicalBillLabel;

  @SerializedName("GuestLabel")
  private String guestLabel;

  @SerializedName("TherapistLabel")
  private String therapistLabel;

  @SerializedName("InstructorLabel")
  private String instructorLabel;

  @SerializedName("CustomFormMacro")
  private String customFormMacro;

  @SerializedName("OtherGenderLabel")
  private String otherGenderLabel;

  @SerializedName("RelationshipManagerLabel")
  private String relationshipManagerLabel;

  @SerializedName("SSGLabel")
  private String sSGLabel;

  @SerializedName("ServiceCustomDataLabel")
  private String serviceCustomDataLabel;

  @SerializedName("PostalCodeLabel")
  private String postalCodeLabel;

  @SerializedName("TipsLabel")
  private String tipsLabel;

  public String getAppointmentLabel() {
    return appointmentLabel;
  }

  /**
   * Gson does not read annotations on getters; it maps JSON only through the field annotations
   * above.
   */
  @SerializedName("TipsLabel")
  public String getTipsLabel() {
    return tipsLabel;
  }

  @SerializedName("TherapistLabel")
  public String getTherapistLabel() {
    return therapistLabel;
  }

  public String getOtherGenderLabel() {
    return otherGenderLabel;
  }

  @SerializedName("RelationshipManagerLabel")
  public String getRelationshipManagerLabel() {
    return relationshipManagerLabel;
  }

  @SerializedName("GuestLabel")
  public String getGuestLabel() {
    return guestLabel;
  }

  @SerializedName("SSGLabel")
  public String getSSGLabel() {
    return sSGLabel;
  }

  /**
   * The value returned here comes from the PostalCodeLabel key on the field; the PinCodeLabel
   * annotation on this getter plays no part in parsing.
   */
  @SerializedName("PinCodeLabel")
  public String getPostalCodeLabel() {
    return postalCodeLabel;
  }

}
