/*
 * Wraps a list of Appointment objects and derives most of its values from the first or last
 * element of that list. Several getters store what they compute into the matching field, and
 * writeToParcel and toString read those fields. Because of that, parcelled data reflects whichever
 * getters ran before. Setters such as setInvoiceId, setStatus and setLock only write fields that
 * the list-based getters never read. Equality and hashing depend on the first appointment's
 * invoice id.
 */
package com.cytevik.mpos.model.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

public class AppointmentNewGroup implements Parcelable {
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
    private String guestPhone;
    private List<Appointment> appointmentList;
    private String notes;
    private AppointmentStatus blockOut;

    /**
     * True only for a non-null list with at least one element. The list-reading getters use it to
     * avoid indexing an empty or null list.
     */
    private boolean isValidList(){
        return appointmentList != null && appointmentList.size() >0;
    }
    /**
     * Also requires the first appointment to have a guest. Only the first element is checked, even
     * if later ones have guests.
     */
    private boolean isValidGuest(){
        return isValidList() && appointmentList.get(0).getGuest() != null;
    }

    public String getGroupId() {
        if (isValidList())
            return appointmentList.get(0).getAppointmentGroupId();
        return null;
    }

    /**
     * Reads the first appointment's invoice id, not the invoiceId field written by setInvoiceId.
     * That field only reaches writeToParcel and toString.
     */
    public String getInvoiceId(){
        if (isValidList())
            return appointmentList.get(0).getInvoiceId();
        return null;
    }

    /**
     * Returns an empty string rather than null for a null or empty list, unlike the other list
     * getters.
     */
    public String getNotes(){
        if (isValidList())
            return appointmentList.get(0).getNotes();
        else
            return "";
    }
    /**
     * Returns 0 when the list is null or empty.
     */
    public int getStatus(){
        if (isValidList())
            return appointmentList.get(0).getStatus();
        return 0;
    }

    // 0 while the first appointment hasn't started, 2 once the last one is done, 1 in between
    public int getProgress(){
        // Assumes a non-empty list, because there is no isValidList check. The first element is
        // tested before the last. For progress values [1,1,2] the result is 2, for [0,2] it is 0,
        // and for [1,0] it is 1. The result also overwrites whatever setProgress stored.
        if(appointmentList.get(0).getProgress() == 0){
            progress = 0;
        } else if(appointmentList.get(appointmentList.size()-1).getProgress() == 2){
            progress = 2;
        }else{
            progress = 1;
        }
        return progress;
    }

    /**
     * Reads the lock flag of the first appointment and assumes a non-empty list. The isLock field
     * set by setLock is not consulted.
     */
    public boolean isLock() {
        return appointmentList.get(0).isLocked();
    }

    /**
     * Caches the computed name in guestFName, so a later writeToParcel or toString shows this
     * value instead of one from setGuestFName.
     */
    public String getGuestFName() {
        guestFName = isValidGuest() ? appointmentList.get(0).getGuest().getFirstName():null;
        return guestFName;
    }

    public String getGuestLName() {
        guestLName = isValidGuest() ? appointmentList.get(0).getGuest().getLastName():null;
        return guestLName;
    }
    public AppointmentStatus getBlockOut(){
        blockOut = isValidList() ? appointmentList.get(0).getBlockout():null;
        return blockOut;
    }

    /**
     * When a guest exists, its mobile must be non-null, since getDisplayNumber is called on it
     * without a check. The result is cached in guestPhone.
     */
    public String getGuestPhone() {
        guestPhone = isValidGuest() ? appointmentList.get(0).getGuest().getMobile().getDisplayNumber():null;
        return guestPhone;
    }

    /**
     * The end comes from the last appointment and the start from the first, so the group's span
     * depends on the list's order.
     */
    public String getEndTime() {
        return isValidList() ? appointmentList.get(appointmentList.size() - 1).getEndTime() : null;
    }

    public String getStartTime() {
        return isValidList() ? appointmentList.get(0).getStartTime():null;
    }

    public Calendar getStartTimeCalendar() {
        return isValidList() ? appointmentList.get(0).getStartTimeCalendar():null ;
    }

    public Calendar getEndTimeCalendar() {
        return isValidList() ? appointmentList.get(appointmentList.size() - 1).getEndTimeCalendar():null ;
    }
    /**
     * Returns -1 when there is no appointment to take an hour from.
     */
    public int getHourOfDay(String timezoneOffset){
        return isValidList() ? appointmentList.get(0).getStartHourOfDay(timezoneOffset):-1;
    }

    public List<Appointment> getAppointmentList() {
        return appointmentList;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setAppointmentSource(int appointmentSource) {
        this.appointmentSource = appointmentSource;
    }

    public void setLock(boolean lock) {
        isLock = lock;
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

    public void setAppointmentList(List<Appointment> appointmentList) {
        this.appointmentList = appointmentList;
    }

    /**
     * Orders groups with String.compareTo on start times. This matches chronological order only
     * when the strings share one fixed layout. A group with an empty list has a null start time
     * and cannot be compared.
     */
    public static class TimeComparator implements Comparator<AppointmentNewGroup>
    {
        public int compare(AppointmentNewGroup a, AppointmentNewGroup b)
        {
            return a.getStartTime().compareTo(b.getStartTime());
        }
    }

    /**
     * Only the list is checked, not the guest, so a first appointment without a guest cannot be
     * handled here.
     */
    public String getGuestIndicators(){
        return isValidList() ? appointmentList.get(0).getGuest().getIndicator() : null;
    }

    /**
     * Joins at most the first two service names with a newline. For services A, B and C the result
     * is "A\nB", and it is null for an empty list.
     */
    public String getServicesName(){
        String serviceName = null;
        if (appointmentList != null && appointmentList.size()>0) {
            StringBuilder stringBuilder = new StringBuilder(appointmentList.get(0).getService().getName());
            if (appointmentList.size()>1){
                stringBuilder.append("\n").append(appointmentList.get(1).getService().getName());
            }
            serviceName = stringBuilder.toString();
        }
        return serviceName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (obj == null || getClass() != obj.getClass())
            return false;

        AppointmentNewGroup other = (AppointmentNewGroup) obj;
        // Two groups are equal when their first appointments share an invoice id, even if the rest
        // of the lists differ. This group's invoice id must be non-null for the comparison to run.
        if (this.getInvoiceId().equals(other.getInvoiceId())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same invoice id as equals, so equal groups hash alike. It requires a non-null
        // id.
        return this.getInvoiceId().hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the stored fields, not the list-derived getter values, in an order the Parcel
        // constructor must repeat. The Calendar is written as a Serializable and blockOut with
        // writeValue.
        dest.writeString(this.invoiceId);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeSerializable(this.startTimeCalendar);
        dest.writeInt(this.status);
        dest.writeInt(this.progress);
        dest.writeInt(this.appointmentSource);
        dest.writeByte(this.isLock ? (byte) 1 : (byte) 0);
        dest.writeString(this.guestID);
        dest.writeString(this.guestFName);
        dest.writeString(this.guestLName);
        dest.writeString(this.guestPhone);
        dest.writeTypedList(this.appointmentList);
        dest.writeValue(this.blockOut);
    }

    public AppointmentNewGroup() {
    }

    protected AppointmentNewGroup(Parcel in) {
        // Reads back in the exact order of writeToParcel. The appointments are rebuilt through
        // Appointment.CREATOR and blockOut with AppointmentStatus's class loader.
        this.invoiceId = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.startTimeCalendar = (Calendar) in.readSerializable();
        this.status = in.readInt();
        this.progress = in.readInt();
        this.appointmentSource = in.readInt();
        this.isLock = in.readByte() != 0;
        this.guestID = in.readString();
        this.guestFName = in.readString();
        this.guestLName = in.readString();
        this.guestPhone = in.readString();
        this.appointmentList = in.createTypedArrayList(Appointment.CREATOR);
        this.blockOut = (AppointmentStatus) in.readValue(AppointmentStatus.class.getClassLoader());
    }

    @Override
    public String toString() {
        // Prints the stored fields, so the guest fields show values cached by earlier getter
        // calls. The notes field and blockOut are not printed.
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

    /**
     * Used by the Android runtime to unparcel a group through the protected constructor.
     */
    public static final Creator<AppointmentNewGroup> CREATOR = new Creator<AppointmentNewGroup>() {
        @Override
        public AppointmentNewGroup createFromParcel(Parcel source) {
            return new AppointmentNewGroup(source);
        }

        @Override
        public AppointmentNewGroup[] newArray(int size) {
            return new AppointmentNewGroup[size];
        }
    };
}
