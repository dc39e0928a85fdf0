/*
 * Gson request body for starting a card payment, naming the processor, reader, center, register,
 * employee and user behind the charge. Only the fields with setters can be filled through this
 * class, and the rest keep their Java defaults. With Gson's default settings the null strings are
 * left out of the JSON, while unset ints and booleans are still sent as 0 and false.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardPaymentRequest {

    @Expose
    @SerializedName("Protocol")
    private String protocol;
    /**
     * The JSON keys mix casings, as in host, transactionType and InitURl. Key matching is
     * case-sensitive, so changing any letter changes the field name that is sent.
     */
    @Expose
    @SerializedName("host")
    private String host;
    @Expose
    @SerializedName("Source")
    private int source;
    @Expose
    @SerializedName("ApplicationSource")
    private String applicationSource;
    @Expose
    @SerializedName("ProcessorId")
    private String processorId;
    @Expose
    @SerializedName("transactionType")
    private int transactionType;
    @Expose
    @SerializedName("ReDirectURL")
    private String reDirectUrl;
    @Expose
    @SerializedName("InitURl")
    private String initURl;
    @Expose
    @SerializedName("DestinationIdentifier")
    private String destinationIdentifier;
    @Expose
    @SerializedName("SaveCard")
    private boolean saveCard;
    @Expose
    @SerializedName("readersource")
    private int readersource;
    @Expose
    @SerializedName("SignatureRequired")
    private boolean signatureRequired;
    @Expose
    @SerializedName("UserId")
    private String userId;
    @Expose
    @SerializedName("FirstRecurringCharge")
    private boolean firstRecurringCharge;
    @Expose
    @SerializedName("cardreaderId")
    private int cardreaderId;
    @Expose
    @SerializedName("InvoiceNo")
    private String invoiceNo;
    @Expose
    @SerializedName("PaymentaccountID")
    private String paymentaccountId;
    @Expose
    @SerializedName("GroupBilling")
    private boolean groupBilling;
    @Expose
    @SerializedName("InvoiceId")
    private String invoiceId;
    @Expose
    @SerializedName("GuestName")
    private String guestName;
    @Expose
    @SerializedName("isSurprisePayment")
    private boolean isSurprisePayment;
    @Expose
    @SerializedName("ShareCardsToWeb")
    private boolean shareCardsToWeb;
    @Expose
    @SerializedName("CenterId")
    private String centerId;
    @Expose
    @SerializedName("CashRegisterId")
    private String cashRegisterId;
    @Expose
    @SerializedName("Recurring")
    private boolean recurring;
    @Expose
    @SerializedName("EmployeeId")
    private String employeeId;
    @Expose
    @SerializedName("NoTip")
    private boolean noTip;


    /**
     * Leaves every field at its Java default until a setter runs.
     */
    public CardPaymentRequest() {
    }

    public void setApplicationSource(String applicationSource) {
        this.applicationSource = applicationSource;
    }

    public void setCardreaderId(int cardreaderId) {
        this.cardreaderId = cardreaderId;
    }


    public void setCashRegisterId(String cashRegisterId) {
        this.cashRegisterId = cashRegisterId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setProcessorId(String processorId) {
        this.processorId = processorId;
    }


    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }


    /**
     * readersource and cardreaderId are separate int keys. The setters do no range checks, so any
     * int, including 0, is sent as given.
     */
    public void setReadersource(int readersource) {
        this.readersource = readersource;
    }


    public void setSource(int source) {
        this.source = source;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
