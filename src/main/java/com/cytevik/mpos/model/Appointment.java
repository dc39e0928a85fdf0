/*
 * Holds one appointment parsed from JSON with abbreviated keys and carries it between Android
 * components as a Parcelable. Start and end times arrive as strings; getStartTimeCalendar and
 * getEndTimeCalendar turn them into Calendar objects on first call and keep them in fields, which
 * also travel through the parcel. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order. The public setters let calling code fill an instance by hand instead
 * of from JSON.
 */
package com.cytevik.mpos.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Appointment implements Parcelable {

    /**
     * Key strings for an appointment table; nothing in this class reads them, and they do not
     * affect Gson or parcel mapping, which use the annotations and field order.
     */
    public static final String TABLE_APPOINTMENT = "TABLE_APPOINTMENT";

    public static final String GROUP_ID = "groupId";
    public static final String INVOICE_ID = "INVOICE_ID";
    public static final String APPOINTMENT_ID = "APPOINTMENT_ID";
    public static final String APPOINTMENT_SOURCE = "APPOINTMENT_SOURCE";
    public static final String GUEST_ID = "GUEST_ID";
    public static final String GUEST_FNAME = "GUEST_FNAME";
    public static final String GUEST_LNAME = "GUEST_LNAME";
    public static final String GUEST_INDICATORS = "GUEST_INDICATORS";
    public static final String GUEST_PHONE = "GUEST_PHONE";
    public static final String SERVICE_NAME = "SERVICE_NAME";
    public static final String START_TIME = "START_TIME";
    public static final String END_TIME = "END_TIME";
    public static final String STATUS = "STATUS";
    public static final String EMPLOYEE_ID = "EMPLOYEE_ID";
    public static final String EMPLOYEE_FNAME = "EMPLOYEE_FNAME";
    public static final String EMPLOYEE_LNAME = "EMPLOYEE_LNAME";
    public static final String EMPLOYEE_GENDER = "EMPLOYEE_GENDER";
    public static final String IS_LOCK = "IS_LOCK";
    public static final String CATEGORY = "CATEGORY";
    public static final String SUB_CATEGORY = "SUB_CATEGORY";
    public static final String SERVICE_CUSTOM_DATA = "SERVICE_CUSTOM_DATA";
    public static final String APPOINTMENT_DT = "APPOINTMENT_DT";

    /**
     * Content URI for appointment rows under the app's provider authority; like the keys above, it
     * is not used inside this class.
     */
    public static final Uri appointmentUri = Uri.parse("content://com.cytevik.mpos.provider/appointment");
    /**
     * JSON keys are short codes, so a field's Gson key must be looked up here rather than guessed
     * from its name; isAddOn is declared first but parceled last.
     */
    @SerializedName("IA")
    private boolean isAddOn;

    @SerializedName("GI")
    private String groupId;
    @SerializedName("Inv")
    private String invoiceId;
    @SerializedName("AI")
    private String appointmentId;
    @SerializedName("SN")
    private String serviceName;
    @SerializedName("ST")
    private String startTime;
    /**
     * Cache for the parsed start time: null until getStartTimeCalendar runs or a parcel supplies
     * one, and it has no JSON key annotation of its own.
     */
    private Calendar startTimeCalendar;
    @SerializedName("ET")
    private String endTime;
    private Calendar endTimeCalendar;
    /**
     * Status, source, gender and progress are plain ints; this class gives their values no meaning
     * and passes them through JSON and parcels unchanged.
     */
    @SerializedName("Sta")
    private int status;
    @SerializedName("AS")
    private int appointmentSource;
    @SerializedName("IL")
    private boolean isLock;
    @SerializedName("GuI")
    private String guestID;
    @SerializedName("GFN")
    private String guestFName;
    @SerializedName("GLN")
    private String guestLName;
    @SerializedName("GP")
    private String guestPhone;
    @SerializedName("GID")
    private String guestIndicators;
    @SerializedName("EI")
    private String employeeId;
    @SerializedName("EFN")
    private String employeeFName;
    @SerializedName("ELN")
    private String employeeLName;
    @SerializedName("EVI")
    private String employeeImageUrl;
    @SerializedName("AST")
    private String actualStartTime;
    @SerializedName("CT")
    private String completedTime;
    @SerializedName("EG")
    private int employeeGender;
    @SerializedName("Cat")
    private String category;
    @SerializedName("SC")
    private String subCategory;
    @SerializedName("SCD")
    private String serviceCustomData;
    @SerializedName("Pro")
    private int progress;

    public Appointment() {
    }

    public String getStartTime() {
        return this.startTime;
    }

    // Lazily parses the UTC start time; falls back to the current time if parsing fails.
    public Calendar getStartTimeCalendar() {
        // Parsing happens once; after that the cached calendar is returned even if startTime
        // changes, since setStartTime does not clear it.
        if (startTimeCalendar == null) {
            // The calendar starts at the current time, so if parsing fails the caller still gets a
            // non-null value, set to now.
            startTimeCalendar = DateUtils.getNowCalendar();
            // A fresh formatter on each first call; Locale.ENGLISH lets the zone name UTC parse
            // regardless of the device language, and the trailing z expects a zone after the
            // seconds.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss z", Locale.ENGLISH);
            try {
                // The stored string has no zone, so UTC is appended: a value ending T09:30:00
                // becomes ...T09:30:00 UTC and parses as 09:30 UTC. A null startTime becomes the
                // text null UTC and fails to parse.
                Date date = simpleDateFormat.parse(this.startTime + " UTC");
                // setTime moves the calendar to that instant; its time zone, and so the hour
                // fields a caller reads, stay those of the calendar DateUtils returned.
                startTimeCalendar.setTime(date);
            } catch (ParseException e) {
                // The failure is only logged; the now-based calendar stays cached, so later calls
                // keep returning that same moment.
                e.printStackTrace();
            }

        }
        // The cached object itself is returned, so a caller that changes it also changes what
        // later calls see and what writeToParcel sends.
        return startTimeCalendar;
    }

    public int getStatus() {
        return this.status;
    }

    public boolean isAddOn() {
        return this.isAddOn;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getEmployeeFName() {
        return employeeFName;
    }

    public String getEmployeeLName() {
        return employeeLName;
    }

    // Lazily parses the UTC end time; falls back to the current time if parsing fails.
    public Calendar getEndTimeCalendar() {
        // Same steps as getStartTimeCalendar, applied to endTime and endTimeCalendar; the two
        // caches are independent, so one can fall back to now while the other parses.
        if (endTimeCalendar == null) {
            endTimeCalendar = DateUtils.getNowCalendar();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss z", Locale.ENGLISH);
            try {
                Date date = simpleDateFormat.parse(this.endTime + " UTC");
                endTimeCalendar.setTime(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return endTimeCalendar;
    }

    @Override
    public int describeContents() {
        // Zero, since none of the parceled fields is a file descriptor.
        return 0;
    }

    public String getGuestFName() {
        return guestFName;
    }

    public String getGuestLName() {
        return guestLName;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public int getProgress() {
        return this.progress;
    }

    @Override
    public String toString() {
        // Calendar fields print as null until their getters have run or a parcel has filled them.
        return "Appointment{" +
                "groupId='" + groupId + '\'' +
                ", invoiceId='" + invoiceId + '\'' +
                ", appointmentId='" + appointmentId + '\'' +
                ", serviceName='" + serviceName + '\'' +
                ", startTime='" + startTime + '\'' +
                ", startTimeCalendar=" + startTimeCalendar +
                ", endTime='" + endTime + '\'' +
                ", endTimeCalendar=" + endTimeCalendar +
                ", status=" + status +
                ", appointmentSource=" + appointmentSource +
                ", isLock=" + isLock +
                ", guestID='" + guestID + '\'' +
                ", guestFName='" + guestFName + '\'' +
                ", guestLName='" + guestLName + '\'' +
                ", guestPhone='" + guestPhone + '\'' +
                ", guestIndicators='" + guestIndicators + '\'' +
                ", employeeId='" + employeeId + '\'' +
                ", employeeFName='" + employeeFName + '\'' +
                ", employeeLName='" + employeeLName + '\'' +
                ", employeeImageUrl='" + employeeImageUrl + '\'' +
                ", actualStartTime='" + actualStartTime + '\'' +
                ", completedTime='" + completedTime + '\'' +
                ", employeeGender=" + employeeGender +
                ", category='" + category + '\'' +
                ", subCategory='" + subCategory + '\'' +
                ", serviceCustomData='" + serviceCustomData + '\'' +
                ", progress=" + progress +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back one for one;
        // adding, removing or reordering a field here without the same change there shifts every
        // later value.
        dest.writeString(this.groupId);
        dest.writeString(this.invoiceId);
        dest.writeString(this.appointmentId);
        dest.writeString(this.serviceName);
        dest.writeString(this.startTime);
        // Calendars go through Java serialization, so a null cache is written as null and the
        // receiver parses the string again on first access.
        dest.writeSerializable(this.startTimeCalendar);
        dest.writeString(this.endTime);
        dest.writeSerializable(this.endTimeCalendar);
        dest.writeInt(this.status);
        dest.writeInt(this.appointmentSource);
        // Booleans are stored as one byte, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte(this.isLock ? (byte) 1 : (byte) 0);
        dest.writeString(this.guestID);
        dest.writeString(this.guestFName);
        dest.writeString(this.guestLName);
        dest.writeString(this.guestPhone);
        dest.writeString(this.guestIndicators);
        dest.writeString(this.employeeId);
        dest.writeString(this.employeeFName);
        dest.writeString(this.employeeLName);
        dest.writeString(this.employeeImageUrl);
        dest.writeString(this.actualStartTime);
        dest.writeString(this.completedTime);
        dest.writeInt(this.employeeGender);
        dest.writeString(this.category);
        dest.writeString(this.subCategory);
        dest.writeString(this.serviceCustomData);
        dest.writeInt(this.progress);
        // isAddOn is the last value in the parcel and must stay last in the constructor too.
        dest.writeByte(this.isAddOn ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them;
     * reached through CREATOR.
     */
    protected Appointment(Parcel in) {
        this.groupId = in.readString();
        this.invoiceId = in.readString();
        this.appointmentId = in.readString();
        this.serviceName = in.readString();
        this.startTime = in.readString();
        // The cast matches what writeSerializable stored; a null comes back as null, leaving the
        // getter to parse lazily.
        this.startTimeCalendar = (Calendar) in.readSerializable();
        this.endTime = in.readString();
        this.endTimeCalendar = (Calendar) in.readSerializable();
        this.status = in.readInt();
        this.appointmentSource = in.readInt();
        this.isLock = in.readByte() != 0;
        this.guestID = in.readString();
        this.guestFName = in.readString();
        this.guestLName = in.readString();
        this.guestPhone = in.readString();
        this.guestIndicators = in.readString();
        this.employeeId = in.readString();
        this.employeeFName = in.readString();
        this.employeeLName = in.readString();
        this.employeeImageUrl = in.readString();
        this.actualStartTime = in.readString();
        this.completedTime = in.readString();
        this.employeeGender = in.readInt();
        this.category = in.readString();
        this.subCategory = in.readString();
        this.serviceCustomData = in.readString();
        this.progress = in.readInt();
        this.isAddOn = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild Appointment objects and arrays from a
     * parcel.
     */
    public static final Parcelable.Creator<Appointment> CREATOR = new Parcelable.Creator<Appointment>() {
        @Override
        public Appointment createFromParcel(Parcel source) {
            return new Appointment(source);
        }

        @Override
        public Appointment[] newArray(int size) {
            return new Appointment[size];
        }
    };

    public String getServiceName() {
        return serviceName;
    }

    // Setters for the appointments built from a group's services (BaseController).

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * Replaces the string only; an already cached startTimeCalendar is not recomputed.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Like setStartTime, this leaves a cached endTimeCalendar untouched.
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setServiceCustomData(String serviceCustomData) {
        this.serviceCustomData = serviceCustomData;
    }

    public void setGuestID(String guestID) {
        this.guestID = guestID;
    }

    public void setGuestFName(String guestFName) {
        this.guestFName = guestFName;
    }

    public void setGuestLName(String guestLName) {
        this.guestLName = guestLName;
    }

    public void setGuestPhone(String guestPhone) {
        this.guestPhone = guestPhone;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setEmployeeFName(String employeeFName) {
        this.employeeFName = employeeFName;
    }

    public void setEmployeeLName(String employeeLName) {
        this.employeeLName = employeeLName;
    }

    public void setEmployeeGender(int employeeGender) {
        this.employeeGender = employeeGender;
    }

    public void setEmployeeImageUrl(String employeeImageUrl) {
        this.employeeImageUrl = employeeImageUrl;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getAppointmentSource() {
        return appointmentSource;
    }

    public boolean isLock() {
        return isLock;
    }

    public String getGuestID() {
        return guestID;
    }

    public String getGuestPhone() {
        return guestPhone;
    }

    public String getGuestIndicators() {
        return guestIndicators;
    }
}
