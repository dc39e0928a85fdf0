/*
 * Carries the data of a check-in push notification: the appointment, service, guest, employee and
 * invoice it concerns, plus its timing, message text and sender. Gson fills the fields from the
 * JSON keys. The class extends PushNotification and overrides the message-type accessors, so code
 * that holds the base type reads the value stored in this class's field. Every time value stays
 * the string it arrived as.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class CheckInNotification extends PushNotification {

    /**
     * An int, so a missing MessageType key leaves it 0.
     */
    @SerializedName("MessageType")
    private int messageType;

    @SerializedName("AppointmentId")
    private String appointmentId;

    @SerializedName("ServiceName")
    private String serviceName;

    @SerializedName("UserId")
    private String userId;

    /**
     * The guest's first and last names arrive and are stored separately; nothing here joins them.
     */
    @SerializedName("GuestFName")
    private String guestFName;

    @SerializedName("GuestLName")
    private String guestLName;

    @SerializedName("InvoiceId")
    private String invoiceId;

    /**
     * NotificationTime, StartTime and SentDate are all kept as raw strings; no parsing or
     * time-zone handling happens in this class.
     */
    @SerializedName("NotificationTime")
    private String notificationTime;

    @SerializedName("StartTime")
    private String startTime;

    @SerializedName("EmpNPk")
    private String empNPk;

    @SerializedName("MessageText")
    private String messageText;

    @SerializedName("Sender")
    private String sender;

    @SerializedName("SentDate")
    private String sentDate;

    /**
     * Overrides the base accessor, so a caller holding a PushNotification reference gets the
     * MessageType read into this subclass.
     */
    @Override
    public int getMessageType() {
        return messageType;
    }

    @Override
    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    @SerializedName("AppointmentId")
    public String getAppointmentId() {
        return appointmentId;
    }

    @SerializedName("AppointmentId")
    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    @SerializedName("ServiceName")
    public String getServiceName() {
        return serviceName;
    }

    @SerializedName("ServiceName")
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    @SerializedName("UserId")
    public String getUserId() {
        return userId;
    }

    @SerializedName("UserId")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @SerializedName("GuestFName")
    public String getGuestFName() {
        return guestFName;
    }

    @SerializedName("GuestFName")
    public void setGuestFName(String guestFName) {
        this.guestFName = guestFName;
    }

    @SerializedName("GuestLName")
    public String getGuestLName() {
        return guestLName;
    }

    @SerializedName("GuestLName")
    public void setGuestLName(String guestLName) {
        this.guestLName = guestLName;
    }

    @SerializedName("InvoiceId")
    public String getInvoiceId() {
        return invoiceId;
    }

    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    @SerializedName("NotificationTime")
    public String getNotificationTime() {
        return notificationTime;
    }

    @SerializedName("NotificationTime")
    public void setNotificationTime(String notificationTime) {
        this.notificationTime = notificationTime;
    }

    @SerializedName("StartTime")
    public String getStartTime() {
        return startTime;
    }

    @SerializedName("StartTime")
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Unlike the accessors above, these four carry no SerializedName; their JSON keys come from
     * the annotations on the fields they read.
     */
    public String getEmpNPk() {
        return empNPk;
    }

    public void setEmpNPk(String empNPk) {
        this.empNPk = empNPk;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSentDate() {
        return sentDate;
    }

    public void setSentDate(String sentDate) {
        this.sentDate = sentDate;
    }

}
