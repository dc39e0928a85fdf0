/*
 * Models one appointment as read from JSON by Gson, including its ids, guest, therapist, service,
 * price, room and time strings, and passes it between Android components as a Parcelable. Start
 * and end times arrive as text. getStartTimeCalendar and getEndTimeCalendar parse that text on
 * first call and cache the result in fields that are also written to the parcel. getStartHourOfDay
 * converts the UTC start time into a zone the caller chooses. The package-private getStartHour,
 * which AppointmentGroup calls, reads the plain start time instead. The parcel constructor must
 * read fields in exactly the order writeToParcel writes them.
 */
package com.cytevik.mpos.model.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.cytevik.mpos.model.ServiceError;
import com.cytevik.mpos.model.v2invoices.Equipment;
import com.cytevik.mpos.model.v2invoices.IdNameItem;
import com.cytevik.mpos.model.v2invoices.IdNameRef;
import com.cytevik.mpos.model.v2invoices.PriceBreakdown;
import com.cytevik.mpos.util.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Appointment implements Parcelable {

    /**
     * The ids that link this appointment to its segment, group and invoices. AppointmentGroup
     * takes the group id and invoice id of its first appointment to identify the whole group.
     */
    @SerializedName("appointment_id")
    @Expose
    private String appointmentId;

    @SerializedName("appointment_segment_id")
    @Expose
    private String appointmentSegmentId;

    @SerializedName("appointment_group_id")
    @Expose
    private String appointmentGroupId;

    @SerializedName("invoice_id")
    @Expose
    private String invoiceId;

    @SerializedName("group_invoice_id")
    @Expose
    private String groupInvoiceId;

    @SerializedName("service")
    @Expose
    private AppointmentService service;

    /**
     * Start and end each come as two strings, a plain form and a _utc form. The calendar getters
     * and getStartHour parse only the plain forms, while getStartHourOfDay parses only
     * startTimeUtc.
     */
    @SerializedName("start_time")
    @Expose
    private String startTime;

    @SerializedName("start_time_utc")
    @Expose
    private String startTimeUtc;

    @SerializedName("end_time")
    @Expose
    private String endTime;


    @SerializedName("end_time_utc")
    @Expose
    private String endTimeUtc;

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("source")
    @Expose
    private int source;

    @SerializedName("progress")
    @Expose
    private int progress;

    @SerializedName("locked")
    @Expose
    private boolean locked;

    @SerializedName("invoice_locked")
    @Expose
    private boolean invoiceLocked;

    @SerializedName("has_active_membership_for_auto_pay")
    @Expose
    private boolean hasActiveMembershipForAutoPay;

    @SerializedName("is_single_appointment")
    @Expose
    private boolean isSingleAppointment;

    @SerializedName("guest")
    @Expose
    private GuestInfo guest;

    @SerializedName("therapist")
    @Expose
    private Therapist therapist;

    @SerializedName("service_custom_data_indicator")
    @Expose
    private String serviceCustomDataIndicator;

    @SerializedName("notes")
    @Expose
    private String notes;

    @SerializedName("group_notes")
    @Expose
    private String groupNotes;

    @SerializedName("price")
    @Expose
    private PriceBreakdown price;

    @SerializedName("actual_start_time")
    @Expose
    private String actualStartTime;

    @SerializedName("actual_completed_time")
    @Expose
    private String actualCompletedTime;

    @SerializedName("checkin_time")
    @Expose
    private String checkinTime;

    @SerializedName("therapist_preference_type")
    @Expose
    private int therapistPreferenceType;

    @SerializedName("form_id")
    @Expose
    private String formId;

    /**
     * AppointmentGroup.getBlockOut reads this value from the first appointment of a group.
     */
    @SerializedName("blockout")
    @Expose
    private AppointmentStatus blockout;

    @SerializedName("available_therapists")
    @Expose
    private String availableTherapists;

    @SerializedName("available_rooms")
    @Expose
    private String availableRooms;

    @SerializedName("available_times")
    @Expose
    private String availableTimes;

    @SerializedName("selected_therapist_id")
    @Expose
    private String selectedTherapistId;

    @SerializedName("selected_room_id")
    @Expose
    private String selectedRoomId;

    @SerializedName("selected_time")
    @Expose
    private String selectedTime;

    @SerializedName("requested_alternative")
    @Expose
    private int requestedAlternative;

    @SerializedName("error")
    @Expose
    private ServiceError error;

    @SerializedName("room")
    @Expose
    private IdNameRef room;

    @SerializedName("equipment")
    @Expose
    private Equipment equipment;

    @SerializedName("creation_date")
    @Expose
    private String creationDate;

    @SerializedName("creation_date_utc")
    @Expose
    private String creationDateUtc;

    @SerializedName("created_by_id")
    @Expose
    private String createdById;

    @SerializedName("closed_by_id")
    @Expose
    private String closedById;

    @SerializedName("invoice_item_id")
    @Expose
    private String invoiceItemId;

    /**
     * A boxed Integer, so a value missing from the JSON stays null rather than 0. The parcel code
     * uses writeValue/readValue so that null survives a round trip.
     */
    @SerializedName("show_in_calender")
    @Expose
    private Integer showInCalender;

    /**
     * Lazily filled caches for the parsed start and end times. They carry no JSON name and travel
     * through the parcel with writeSerializable, so a value built before parceling comes back as
     * it was.
     */
    private Calendar startTimeCalendar;
    private Calendar endTimeCalendar;
    /**
     * Boxed like showInCalender, so null is kept both from JSON and through the parcel.
     */
    @SerializedName("RequestedDuration")
    private Integer requestedDuration;
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    /**
     * Callers read this through getPackageId, which turns the all-zero id into null.
     */
    @SerializedName("package_id")
    private String dayPackageId;
    @Expose
    @SerializedName("email_link")
    private String emailLink;
    @Expose
    @SerializedName("sms_link")
    private String smsLink;

    /**
     * Boxed, and written with writeValue, so an absent value stays null after parceling.
     */
    @SerializedName("ParallelGroupFk")
    @Expose
    private Integer parallelGroupFK;


    public void setInvoiceItemId(String invoiceItemId) {
        this.invoiceItemId = invoiceItemId;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    /**
     * Get End Time Calendar Object; falls back to the current time when the end time can't be parsed
     *
     * @return
     */
    public Calendar getEndTimeCalendar() {
        // The calendar is built only once. It is stored in the field before parsing, so when
        // parsing fails the fallback value stays cached and later calls return it without trying
        // again.
        if (endTimeCalendar == null) {
            Calendar calendar = DateUtils.getNowCalendar();
            endTimeCalendar = calendar;
            // The pattern has no zone part and no zone is set on the format, so the digits are
            // read in the JVM default zone.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            Date date;
            try {
                // DateFormat.parse(String) stops once the pattern is matched and ignores what
                // follows, so the appended " UTC" does not change the result. A null endTime
                // becomes the text "null UTC", which fails at its first character and takes the
                // catch path.
                date = dateFormat.parse(endTime + " UTC");
                // Only a successful parse moves the cached calendar off the value
                // DateUtils.getNowCalendar gave it.
                calendar.setTime(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Returns the cached instance itself, so a caller that changes it also changes what later
        // calls see. setEndTime does not clear this cache, so the calendar keeps the first parsed
        // value.
        return endTimeCalendar;
    }

    public String getEndTimeUtc() {
        return endTimeUtc;
    }

    public void setEndTimeUtc(String endTimeUtc) {
        this.endTimeUtc = endTimeUtc;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Get Service Object
     *
     * @return
     */
    public AppointmentService getService() {
        return service;
    }

    public void setService(AppointmentService service) {
        this.service = service;
    }

    /**
     * Get Start time
     *
     * @return
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Get Start time in UTC
     *
     * @return
     */
    public String getStartTimeUtc() {
        return startTimeUtc;
    }

    public void setStartTimeUtc(String startTimeUtc) {
        this.startTimeUtc = startTimeUtc;
    }

    /**
     * Get Group Id
     *
     * @return
     */
    public String getAppointmentGroupId() {
        return appointmentGroupId;
    }

    public void setAppointmentGroupId(String appointmentGroupId) {
        this.appointmentGroupId = appointmentGroupId;
    }

    /**
     * Get Source
     *
     * @return
     */
    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * Get Status
     *
     * @return
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAppointmentSegmentId() {
        return appointmentSegmentId;
    }

    public void setAppointmentSegmentId(String appointmentSegmentId) {
        this.appointmentSegmentId = appointmentSegmentId;
    }

    /**
     * Get Appointment Id
     *
     * @return
     */
    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * The hour of day (0-23) at which the appointment starts, read from its UTC start time in the
     * given zone (an id such as "America/New_York" or "GMT+05:30"); -1 when that time can't be
     * read.
     */
    public int getStartHourOfDay(String timeZone) {
        try {
            // The parser is pinned to UTC so the digits of startTimeUtc are taken as UTC whatever
            // the device zone is. The Calendar in the target zone then does the conversion: 14:30
            // UTC read in GMT+05:30 gives hour 20.
            SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // TimeZone.getTimeZone falls back to GMT for an id it does not recognise, so a
            // mistyped zone id gives the UTC hour rather than an error.
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZone));
            calendar.setTime(utcFormat.parse(startTimeUtc));
            return calendar.get(Calendar.HOUR_OF_DAY);
        } catch (ParseException | RuntimeException e) {
            return -1;
        }
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * return SingleAppointment
     */
    public boolean isSingleAppointment() {
        return isSingleAppointment;
    }

    public GuestInfo getGuest() {
        return guest;
    }

    public void setGuest(GuestInfo guest) {
        this.guest = guest;

    }

    public Therapist getTherapist() {
        return therapist;
    }

    public void setTherapist(Therapist therapist) {
        this.therapist = therapist;
    }

    public String getServiceCustomDataIndicator() {
        return serviceCustomDataIndicator;
    }

    public void setServiceCustomDataIndicator(String serviceCustomDataIndicator) {
        this.serviceCustomDataIndicator = serviceCustomDataIndicator;
    }

    public String getNotes() {
        return notes;
    }

    public String getGroupNotes() {
        return groupNotes;
    }


    public int getProgress() {
        return progress;
    }

    public String getActualStartTime() {
        return actualStartTime;
    }

    public void setActualStartTime(String actualStartTime) {
        this.actualStartTime = actualStartTime;
    }

    public String getActualCompletedTime() {
        return actualCompletedTime;
    }

    public void setCheckinTime(String checkinTime) {
        this.checkinTime = checkinTime;
    }

    public int getTherapistPreferenceType() {
        return therapistPreferenceType;
    }

    public void setTherapistPreferenceType(int therapistPreferenceType) {
        this.therapistPreferenceType = therapistPreferenceType;
    }

    public AppointmentStatus getBlockout() {
        return blockout;
    }

    public void setSelectedRoomId(String selectedRoomId) {
        this.selectedRoomId = selectedRoomId;
    }

    public void setSelectedTherapistId(String selectedTherapistId) {
        this.selectedTherapistId = selectedTherapistId;
    }

    public String getFormId() {
        return formId;
    }

    public IdNameRef getRoom() {
        return room;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getGroupInvoiceId() {
        return groupInvoiceId;
    }

    public void setInvoiceLocked(boolean invoiceLocked) {
        this.invoiceLocked = invoiceLocked;
    }

    public String getPackageId() {
        // Returns null both when no package id was set and when the id equals the all-zero value.
        // The comparison ignores letter case.
        if (dayPackageId != null && dayPackageId.equalsIgnoreCase("00000000-0000-0000-0000-000000000000")){
            return null;
        }
        return dayPackageId;
    }

    public Equipment getEquipment() {
        return equipment;
    }

    @Override
    public String toString() {
        // Each guest and therapist part is guarded on its own object, so a missing guest or
        // therapist prints as an empty string instead of throwing.
        return "Appointment{" +
                "groupId='" + appointmentGroupId + '\'' +
                ", invoiceId='" + invoiceId + '\'' +
                ", groupInvoiceId='" + groupInvoiceId + '\'' +
                ", appointmentId='" + appointmentId + '\'' +
                ", serviceName='" + (service != null ? service.getName() : "") + '\'' +
                ", startTime='" + startTime + '\'' +
                ", startTimeCalendar=" + startTime +
                ", endTime='" + endTime + '\'' +
                ", endTimeCalendar=" + endTime +
                ", status=" + status +
                ", appointmentSource=" + appointmentSegmentId +
                ", isLock=" + locked +
                ", guestID='" + (guest != null ? guest.getId() : "") + '\'' +
                ", guestFName='" + (guest != null ? guest.getFirstName() : "") + '\'' +
                ", guestLName='" + (guest != null ? guest.getLastName() : "") + '\'' +
                ", guestPhone='" + (guest != null ? guest.getMobile().getNumber() : "") + '\'' +
                ", guestIndicators='" + (guest != null ? guest.getIndicator() : "") + '\'' +
                ", employeeId='" + (therapist != null ? therapist.getId() : "") + '\'' +
                ", employeeFName='" + (therapist != null ? therapist.getFirstName() : "") + '\'' +
                ", employeeLName='" + (therapist != null ? therapist.getLastName() : "") + '\'' +
                ", employeeImageUrl='" + (therapist != null ? therapist.getVanityImageUrl() : "") + '\'' +
                ", actualStartTime='" + actualStartTime + '\'' +
                ", completedTime='" + actualCompletedTime + '\'' +
                ", employeeGender=" + (therapist != null ? therapist.getGender() : "")  +
                ", serviceCustomData='" + serviceCustomDataIndicator + '\'' +
                ", progress=" + progress +
                '}';
    }

    public Integer getParallelGroupFK() {
        return parallelGroupFK;
    }

    /**
     * Get Show In Calender
     * @return
     */
    public Integer getShowInCalender() {
        return showInCalender;
    }

    public void setShowInCalender(Integer showInCalender) {
        this.showInCalender = showInCalender;
    }

    /**
     * Get Start Time Calendar; falls back to the current time when the start time can't be parsed
     *
     * @return
     */
    public Calendar getStartTimeCalendar() {
        // Works the same way as getEndTimeCalendar: the now-based calendar is cached before
        // parsing, a failed or null startTime leaves that fallback in place for every later call,
        // and setStartTime does not rebuild the cache.
        if (startTimeCalendar == null) {
            Calendar calendar = DateUtils.getNowCalendar();
            startTimeCalendar = calendar;
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            Date date;
            try {
                // The appended " UTC" is past the end of the pattern and is ignored by parse, so
                // the text is read in the JVM default zone.
                date = dateFormat.parse(startTime + " UTC");
                calendar.setTime(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return startTimeCalendar;
    }


    /**
     * Returns the hour of startTime with no UTC conversion. The text is parsed in the JVM default
     * zone, and the hour is read in the zone of the calendar that DateUtils.getNowCalendar
     * returns. AppointmentGroup.getStartHour delegates here for its first appointment.
     */
    int getStartHour(String timeZone) {
        Calendar calendar = DateUtils.getNowCalendar();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        Date date;
        try {
            // A null startTime makes parse throw a NullPointerException, which is caught below
            // together with ParseException.
            date = dateFormat.parse(startTime);
            calendar.setTime(date);
            return calendar.get(Calendar.HOUR_OF_DAY);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        // Reached only after a failure. It returns 0, whereas getStartHourOfDay returns -1 for the
        // same kind of input.
        return 0;
    }


    /**
     * Android's required Parcelable factory. It rebuilds instances through the protected parcel
     * constructor and sizes arrays for typed-list reads such as AppointmentGroup's.
     */
    public static final Creator<Appointment> CREATOR = new Creator<Appointment>() {
        @Override
        public Appointment createFromParcel(Parcel in) {
            return new Appointment(in);
        }

        @Override
        public Appointment[] newArray(int size) {
            return new Appointment[size];
        }
    };

    public Appointment() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads back exactly the sequence writeToParcel writes. Adding, removing or reordering a field
     * on one side without the other shifts every later read.
     */
    protected Appointment(Parcel in) {
        appointmentId = in.readString();
        appointmentSegmentId = in.readString();
        appointmentGroupId = in.readString();
        invoiceId = in.readString();
        groupInvoiceId = in.readString();
        // Nested Parcelables are read with their own class loader and come back null when null was
        // written.
        service = in.readParcelable(AppointmentService.class.getClassLoader());
        startTime = in.readString();
        startTimeUtc = in.readString();
        endTime = in.readString();
        endTimeUtc = in.readString();
        status = in.readInt();
        source = in.readInt();
        progress = in.readInt();
        // Each boolean travels as one byte, 1 for true and 0 for false, so any non-zero byte reads
        // as true.
        locked = in.readByte() != 0;
        invoiceLocked = in.readByte() != 0;
        hasActiveMembershipForAutoPay = in.readByte() != 0;
        isSingleAppointment = in.readByte() != 0;
        guest = in.readParcelable(GuestInfo.class.getClassLoader());
        therapist = in.readParcelable(Therapist.class.getClassLoader());
        serviceCustomDataIndicator = in.readString();
        notes = in.readString();
        groupNotes = in.readString();
        price = in.readParcelable(PriceBreakdown.class.getClassLoader());
        actualStartTime = in.readString();
        actualCompletedTime = in.readString();
        checkinTime = in.readString();
        therapistPreferenceType = in.readInt();
        formId = in.readString();
        blockout = in.readParcelable(AppointmentStatus.class.getClassLoader());
        availableTherapists = in.readString();
        availableRooms = in.readString();
        availableTimes = in.readString();
        selectedTherapistId = in.readString();
        selectedRoomId = in.readString();
        selectedTime = in.readString();
        requestedAlternative = in.readInt();
        error = in.readParcelable(ServiceError.class.getClassLoader());
        room = in.readParcelable(IdNameItem.class.getClassLoader());
        creationDate = in.readString();
        creationDateUtc = in.readString();
        createdById = in.readString();
        closedById = in.readString();
        // readValue/writeValue carry a type tag, so a null Integer comes back as null rather than
        // 0.
        showInCalender = (Integer) in.readValue(Integer.class.getClassLoader());
        // The cached calendars are restored as they were written, so an instance parceled before
        // its getters ran still gets null here and parses lazily later.
        startTimeCalendar = (Calendar) in.readSerializable();
        endTimeCalendar = (Calendar) in.readSerializable();
        requestedDuration = (Integer) in.readValue(Integer.class.getClassLoader());
        dayPackageId = in.readString();
        emailLink = in.readString();
        smsLink = in.readString();
        parallelGroupFK = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appointmentId);
        dest.writeString(appointmentSegmentId);
        dest.writeString(appointmentGroupId);
        dest.writeString(invoiceId);
        dest.writeString(groupInvoiceId);
        dest.writeParcelable(service, flags);
        dest.writeString(startTime);
        dest.writeString(startTimeUtc);
        dest.writeString(endTime);
        dest.writeString(endTimeUtc);
        dest.writeInt(status);
        dest.writeInt(source);
        dest.writeInt(progress);
        // Booleans are written as single bytes to match the readByte() != 0 checks in the
        // constructor.
        dest.writeByte((byte) (locked ? 1 : 0));
        dest.writeByte((byte) (invoiceLocked ? 1 : 0));
        dest.writeByte((byte) (hasActiveMembershipForAutoPay ? 1 : 0));
        dest.writeByte((byte) (isSingleAppointment ? 1 : 0));
        dest.writeParcelable(guest, flags);
        dest.writeParcelable(therapist, flags);
        dest.writeString(serviceCustomDataIndicator);
        dest.writeString(notes);
        dest.writeString(groupNotes);
        dest.writeParcelable(price, flags);
        dest.writeString(actualStartTime);
        dest.writeString(actualCompletedTime);
        dest.writeString(checkinTime);
        dest.writeInt(therapistPreferenceType);
        dest.writeString(formId);
        dest.writeParcelable(blockout, flags);
        dest.writeString(availableTherapists);
        dest.writeString(availableRooms);
        dest.writeString(availableTimes);
        dest.writeString(selectedTherapistId);
        dest.writeString(selectedRoomId);
        dest.writeString(selectedTime);
        dest.writeInt(requestedAlternative);
        dest.writeParcelable(error, flags);
        dest.writeParcelable(room, flags);
        dest.writeString(creationDate);
        dest.writeString(creationDateUtc);
        dest.writeString(createdById);
        dest.writeString(closedById);
        dest.writeValue(showInCalender);
        // The caches go out as Serializable, so whatever value they hold at this moment, including
        // null, is what the receiver gets.
        dest.writeSerializable(startTimeCalendar);
        dest.writeSerializable(endTimeCalendar);
        dest.writeValue(requestedDuration);
        dest.writeString(dayPackageId);
        dest.writeString(emailLink);
        dest.writeString(smsLink);
        dest.writeValue(parallelGroupFK);
    }

    public String getEmailLink() {
        return emailLink;
    }

    public boolean hasActiveMembershipForAutoPay() {
        return hasActiveMembershipForAutoPay;
    }

    public void setHasActiveMembershipForAutoPay(boolean hasActiveMembershipForAutoPay) {
        this.hasActiveMembershipForAutoPay = hasActiveMembershipForAutoPay;
    }
}
