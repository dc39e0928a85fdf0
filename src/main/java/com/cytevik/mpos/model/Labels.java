/*
 * Holds display label strings that Gson fills from JSON keys ending in Label, plus one
 * CustomFormMacro string. Every accessor is a plain pass-through of one field with no default or
 * validation, so any label whose key is missing or JSON null stays null and callers need their own
 * fallback text. The class has fourteen String fields, each with one getter and one setter.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class Labels {

    /**
     * Gson matches each field by the key in its SerializedName rather than by the Java name, so a
     * field can be renamed safely for parsing while a change to the annotation string breaks the
     * mapping.
     */
    @SerializedName("GuestLabel")
    private String guestLabel;
    @SerializedName("PhysicalBillLabel")
    private String physicalBillLabel;
    @SerializedName("PostalCodeLabel")
    private String postalCodeLabel;
    @SerializedName("RelationshipManagerLabel")
    private String relationshipManagerLabel;
    @SerializedName("TherapistLabel")
    private String therapistLabel;
    @SerializedName("TipsLabel")
    private String tipsLabel;
    /**
     * The field is spelled sSGLabel with a lower-case s while its accessors are getSSGLabel and
     * setSSGLabel; the JSON key is SSGLabel.
     */
    @SerializedName("SSGLabel")
    private String sSGLabel;
    @SerializedName("InstructorLabel")
    private String instructorLabel;
    @SerializedName("ReceiptNumLabel")
    private String receiptNumLabel;
    @SerializedName("PaymentNumLabel")
    private String paymentNumLabel;
    @SerializedName("InvoiceNumLabel")
    private String invoiceNumLabel;
    @SerializedName("ServiceCustomDataLabel")
    private String serviceCustomDataLabel;
    /**
     * CustomFormMacro is the one value here that is not a label; it is kept and returned as an
     * opaque string with no parsing or expansion in this class.
     */
    @SerializedName("CustomFormMacro")
    private String customFormMacro;
    /**
     * Filled from OtherGenderLabel like the others; a response without that key leaves it null.
     */
    @SerializedName("OtherGenderLabel")
    private String otherGenderLabel;

    /**
     * Returns the stored string as is, which may be null or empty; no fallback label is
     * substituted.
     */
    @SerializedName("SSGLabel")
    public String getSSGLabel() {
        return sSGLabel;
    }

    @SerializedName("SSGLabel")
    public void setSSGLabel(String sSGLabel) {
        this.sSGLabel = sSGLabel;
    }

    @SerializedName("TipsLabel")
    public String getTipsLabel() {
        return tipsLabel;
    }

    @SerializedName("TipsLabel")
    public void setTipsLabel(String tipsLabel) {
        this.tipsLabel = tipsLabel;
    }

    @SerializedName("TherapistLabel")
    public String getTherapistLabel() {
        return therapistLabel;
    }

    @SerializedName("TherapistLabel")
    public void setTherapistLabel(String therapistLabel) {
        this.therapistLabel = therapistLabel;
    }

    @SerializedName("RelationshipManagerLabel")
    public String getRelationshipManagerLabel() {
        return relationshipManagerLabel;
    }

    @SerializedName("RelationshipManagerLabel")
    public void setRelationshipManagerLabel(String relationshipManagerLabel) {
        this.relationshipManagerLabel = relationshipManagerLabel;
    }

    @SerializedName("PinCodeLabel")
    public String getPostalCodeLabel() {
        return postalCodeLabel;
    }

    @SerializedName("PinCodeLabel")
    public void setPostalCodeLabel(String postalCodeLabel) {
        this.postalCodeLabel = postalCodeLabel;
    }

    @SerializedName("PhysicalBillLabel")
    public String getPhysicalBillLabel() {
        return physicalBillLabel;
    }

    @SerializedName("PhysicalBillLabel")
    public void setPhysicalBillLabel(String physicalBillLabel) {
        this.physicalBillLabel = physicalBillLabel;
    }

    /**
     * Returns the guest label exactly as received, null when the response lacked GuestLabel.
     */
    @SerializedName("GuestLabel")
    public String getGuestLabel() {
        return guestLabel;
    }

    @SerializedName("GuestLabel")
    public void setGuestLabel(String guestLabel) {
        this.guestLabel = guestLabel;
    }

    @SerializedName("InstructorLabel")
    public String getInstructorLabel() {
        return instructorLabel;
    }

    @SerializedName("InstructorLabel")
    public void setInstructorLabel(String instructorLabel) {
        this.instructorLabel = instructorLabel;
    }

    @SerializedName("ReceiptNumLabel")
    public String getReceiptNumLabel() {
        return receiptNumLabel;
    }

    @SerializedName("ReceiptNumLabel")
    public void setReceiptNumLabel(String receiptNumLabel) {
        this.receiptNumLabel = receiptNumLabel;
    }

    @SerializedName("PaymentNumLabel")
    public String getPaymentNumLabel() {
        return paymentNumLabel;
    }

    @SerializedName("PaymentNumLabel")
    public void setPaymentNumLabel(String paymentNumLabel) {
        this.paymentNumLabel = paymentNumLabel;
    }

    @SerializedName("InvoiceNumLabel")
    public String getInvoiceNumLabel() {
        return invoiceNumLabel;
    }

    @SerializedName("InvoiceNumLabel")
    public void setInvoiceNumLabel(String invoiceNumLabel) {
        this.invoiceNumLabel = invoiceNumLabel;
    }

    @SerializedName("ServiceCustomDataLabel")
    public String getServiceCustomDataLabel() {
        return serviceCustomDataLabel;
    }

    @SerializedName("ServiceCustomDataLabel")
    public void setServiceCustomDataLabel(String serviceCustomDataLabel) {
        this.serviceCustomDataLabel = serviceCustomDataLabel;
    }

    /**
     * Hands back the macro text unchanged; any substitution it stands for happens outside this
     * class.
     */
    @SerializedName("CustomFormMacro")
    public String getCustomFormMacro() {
        return customFormMacro;
    }

    @SerializedName("CustomFormMacro")
    public void setCustomFormMacro(String customFormMacro) {
        this.customFormMacro = customFormMacro;
    }

    public String getOtherGenderLabel() {
        return otherGenderLabel;
    }

    public void setOtherGenderLabel(String otherGenderLabel) {
        this.otherGenderLabel = otherGenderLabel;
    }
}
