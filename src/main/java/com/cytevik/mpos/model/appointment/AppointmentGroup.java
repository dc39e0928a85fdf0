/*
 * Wraps a list of Appointment objects and presents them as one entry. Most getters read from the
 * first appointment in the list and getEndCalendar reads from the last, so the list's order
 * decides the reported start, end, status and ids. Each list-based getter falls back to null, an
 * empty string, 0 or -1 when the list is null or empty. Equality and hashing use the first
 * appointment's invoice id. The group parcels its own fields and the list, reading them back in
 * the order they are written.
 */
package com.cytevik.mpos.model.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@SuppressWarnings("All")
public class AppointmentGroup implements Parcelable {

    /**
     * These fields are stored, parceled and printed by toString, but the getters derive their
     * values from appointmentList. Only blockOut is refreshed, and only by getBlockOut.
     */
    private String invoiceId;
    private String startTime;
    private String endTime;
    private Calendar startTimeCalendar;
    private int status;
    private int progress;
    private int appointmentSource;
    private boolean isLock;
    private String guestID;
    private String guestFName;
    private String guestLName;
    private List<Appointment> appointmentList;
    private AppointmentStatus blockOut;
    private String notes;
    private String guestPhone;


    /**
     * Get Invoice Id
     *
     * @return
     */
    public String getInvoiceId() {
        // equals and hashCode both call this method, so changing the list, or the first
        // appointment's invoice id, changes the group's identity. Avoid doing that while the group
        // sits in a hash-based collection.
        if (hasAppointments()) {
            return appointmentList.get(0).getInvoiceId();
        }
        return null;
    }

    /**
     * Get Notes
     *
     * @return
     */
    public String getNotes() {
        if (hasAppointments()) {
            return appointmentList.get(0).getNotes();
        }
        // Returns an empty string, not null, when there are no appointments.
        return "";
    }


    /**
     * Return Blockout Object
     *
     * @return
     */
    public AppointmentStatus getBlockOut() {
        // Also stores the result in blockOut, which writeToParcel sends. The parceled value is
        // therefore whatever this method last produced, or the value read from a parcel or null if
        // it was never called.
        blockOut = hasAppointments() ? appointmentList.get(0).getBlockout() : null;
        return blockOut;
    }

    /**
     * Return Appointment List
     *
     * @return
     */
    public List<Appointment> getAppointmentList() {
        return appointmentList;
    }

    /**
     * Set Appointment List
     *
     * @param appointmentList
     */
    public void setAppointmentList(List<Appointment> appointmentList) {
        this.appointmentList = appointmentList;
    }

    /**
     * Has appointments
     *
     * @return
     */
    private boolean hasAppointments() {
        // True only for a non-null, non-empty list. Every list-derived getter checks it before
        // indexing element 0 or the last element.
        return (appointmentList != null && appointmentList.size() > 0);
    }


    /**
     * Get Start Time Calendar
     *
     * @return
     */
    public Calendar getStartCalendar() {
        return hasAppointments() ? appointmentList.get(0).getStartTimeCalendar() : null;
    }

    /**
     * Get End Time Calendar
     *
     * @return
     */
    public Calendar getEndCalendar() {
        // Takes the end from the last appointment, so a group with several entries ends when its
        // final entry ends. With one appointment, the start and the end come from the same object.
        return hasAppointments() ? appointmentList.get(appointmentList.size() - 1).getEndTimeCalendar() : null;
    }


    public int getStartHour(String timeZone) {
        // Returns -1 for an empty group. Otherwise it returns Appointment.getStartHour, which
        // gives 0 when that start time cannot be read.
        return hasAppointments() ? appointmentList.get(0).getStartHour(timeZone) : -1;
    }

    public int getStatus() {
        return hasAppointments() ? appointmentList.get(0).getStatus() : 0;
    }

    public String getStartTime() {
        return hasAppointments() ? appointmentList.get(0).getStartTime() : null;
    }

    /**
     * Getter for guest indicators
     *
     * @return guest indicators
     */
    public String getGuestIndicators() {
        // The first appointment must have a guest set, since getGuest is dereferenced without a
        // null check. The result is null only when there are no appointments.
        return hasAppointments() ? appointmentList.get(0).getGuest().getIndicator() : null;
    }

    /**
     * Get Appointment Group Id
     *
     * @return
     */
    public String getAppointmentId() {
        // Returns the group id of the first appointment, not its appointmentId.
        return hasAppointments() ? appointmentList.get(0).getAppointmentGroupId() : null;
    }

    /**
     * Reads in the same order writeToParcel writes. The list is rebuilt through
     * Appointment.CREATOR, so each appointment also brings back its cached calendars.
     */
    protected AppointmentGroup(Parcel in) {
        invoiceId = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        startTimeCalendar = (Calendar) in.readSerializable();
        status = in.readInt();
        progress = in.readInt();
        appointmentSource = in.readInt();
        isLock = in.readByte() != 0;
        guestID = in.readString();
        guestFName = in.readString();
        guestLName = in.readString();
        guestPhone = in.readString();
        appointmentList = in.createTypedArrayList(Appointment.CREATOR);
        blockOut = (AppointmentStatus) in.readValue(AppointmentStatus.class.getClassLoader());
    }

    public AppointmentGroup() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AppointmentGroup that = (AppointmentGroup) o;

        // Two groups are equal only when the first appointment's invoice id is non-null and
        // matches. Two groups whose invoice ids are both null count as unequal unless they are the
        // same object, even though both hash to 0.
        return this.getInvoiceId() != null && this.getInvoiceId().equals(that.getInvoiceId());

    }

    @Override
    public int hashCode() {
        // Uses the same derived invoice id as equals, so equal groups always share a hash code.
        return getInvoiceId() != null ? getInvoiceId().hashCode() : 0;
    }

    @Override
    public String toString() {
        // Prints the stored fields, which can differ from what the list-based getters return.
        return "AppointmentNewGroup{" +
                "invoiceId='" + invoiceId + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", startTimeCalendar=" + startTimeCalendar +
                ", status=" + status +
                ", progress=" + progress +
                ", appointmentSource=" + appointmentSource +
                ", isLock=" + isLock +
                ", guestID='" + guestID + '\'' +
                ", guestFName='" + guestFName + '\'' +
                ", guestLName='" + guestLName + '\'' +
                ", guestPhone='" + guestPhone + '\'' +
                ", appointmentList=" + (appointmentList == null ? null : Arrays.toString(appointmentList.toArray())) +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(invoiceId);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeSerializable(startTimeCalendar);
        dest.writeInt(status);
        dest.writeInt(progress);
        dest.writeInt(appointmentSource);
        dest.writeByte((byte) (isLock ? 1 : 0));
        dest.writeString(guestID);
        dest.writeString(guestFName);
        dest.writeString(guestLName);
        dest.writeString(guestPhone);
        // writeTypedList pairs with createTypedArrayList in the constructor. A null list is
        // written as a negative count and read back as null.
        dest.writeTypedList(appointmentList);
        // writeValue tags the type, so readValue in the constructor can rebuild the blockout
        // object, null included.
        dest.writeValue(blockOut);
    }

    @SuppressWarnings("unused")
    public static final Creator<AppointmentGroup> CREATOR = new Creator<AppointmentGroup>() {
        @Override
        public AppointmentGroup createFromParcel(Parcel in) {
            return new AppointmentGroup(in);
        }

        @Override
        public AppointmentGroup[] newArray(int size) {
            return new AppointmentGroup[size];
        }
    };

    /**
     * Returns the same list instance as getAppointmentList, not a copy.
     */
    public List<Appointment> getAppointments() {
        return appointmentList;
    }
}
