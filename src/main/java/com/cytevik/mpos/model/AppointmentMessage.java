/*
 * Describes an appointment message on top of MessageRecord: guest first and last name, service
 * name, start time, invoice id, message type and text, sender, and sent and notification times,
 * all bound to PascalCase JSON keys by Gson. Dates and times stay as strings, with no parsing
 * here. The user id, appointment id and EmpNPk are parsed but have no getters in this class.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class AppointmentMessage extends MessageRecord {

    @SerializedName("UserId")
    private String userId;
    @SerializedName("AppointmentId")
    private String appointmentId;
    @SerializedName("StartTime")
    private String startTime;
    @SerializedName("GuestFName")
    private String guestFName;
    @SerializedName("GuestLName")
    private String guestLName;
    @SerializedName("InvoiceId")
    private String invoiceId;
    @SerializedName("EmpNPk")
    private String empNPk;
    /**
     * An int code whose meanings are not defined in this class; a missing MessageType key leaves
     * it 0.
     */
    @SerializedName("MessageType")
    private int messageType;
    @SerializedName("ServiceName")
    private String serviceName;
    @SerializedName("MessageText")
    private String messageText;
    @SerializedName("SentDate")
    private String sentDate;
    @SerializedName("NotificationTime")
    private String notificationTime;
    @SerializedName("Sender")
    private String sender;

    @SerializedName("GuestFName")
    public String getGuestFName() {
        return guestFName;
    }

    @SerializedName("GuestLName")
    public String getGuestLName() {
        return guestLName;
    }

    @SerializedName("InvoiceId")
    public String getInvoiceId() {
        return invoiceId;
    }

    public String getMessageText() {
        return messageText;
    }

    public int getMessageType() {
        return messageType;
    }

    @SerializedName("NotificationTime")
    public String getNotificationTime() {
        return notificationTime;
    }

    public String getSender() {
        return sender;
    }

    public String getSentDate() {
        return sentDate;
    }

    @SerializedName("ServiceName")
    public String getServiceName() {
        return serviceName;
    }

    @SerializedName("StartTime")
    public String getStartTime() {
        return startTime;
    }

    /**
     * Returns guestFName, the same field as getGuestFName, so both getters always give the same
     * value.
     */
    public String getFirstName() {
        return guestFName;
    }

    /**
     * Returns guestLName, the same field as getGuestLName.
     */
    public String getLastName() {
        return guestLName;
    }

    /** When the message was sent (UTC). */
    public String getMessageTime() {
        // Reads sentDate, so it always matches getSentDate.
        return sentDate;
    }
}
