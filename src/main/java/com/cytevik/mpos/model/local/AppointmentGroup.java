/*
 * Groups a list of Appointment objects and presents them as one booking. Most getters read the
 * first appointment, end time and progress also look at the last one, and equality and hashing
 * rest on the first appointment's invoice id. The private fields hold values from the setters or
 * from a Parcel and go out again through writeToParcel and toString, but the getters consult the
 * list instead. The getters without a null guard need a non-null, non-empty list, so the list must
 * be set or unparceled before they are called.
 */
package com.cytevik.mpos.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevik.mpos.model.Appointment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

public class AppointmentGroup implements Parcelable {

    /**
     * Only the setters, the Parcel constructor and getProgress store into these fields; the
     * getters named after them read the appointment list.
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
    private String guestPhone;
    private List<Appointment> appointmentList;

    public String getGroupId() {
        // Guarded: a null or empty list yields null instead of throwing.
        return appointmentList != null && appointmentList.size() > 0 ? appointmentList.get(0).getGroupId() : null;
    }

    public String getInvoiceId() {
        return appointmentList != null && appointmentList.size() > 0 ? appointmentList.get(0).getInvoiceId() : null;
    }

    public int getStatus() {
        // No guard: a null list throws NullPointerException and an empty one
        // IndexOutOfBoundsException, as in the other unguarded getters.
        return appointmentList.get(0).getStatus();
    }

    /**
     * Derives progress from the group's two ends and also stores it in the progress field, so a
     * later writeToParcel carries it. A first appointment at 0 gives 0; otherwise a last
     * appointment at 2 gives 2; anything else gives 1. For example, [1, 2] gives 2, [1, 0] gives
     * 1, and [0, 2] gives 0 because the first check wins.
     */
    public int getProgress() {
        if (appointmentList.get(0).getProgress() == 0)
            return progress = 0;
        else if (appointmentList.get(appointmentList.size() - 1).getProgress() == 2)
            return progress = 2;
        else
            return progress = 1;
    }

    public int getAppointmentSource() {
        return appointmentList.get(0).getAppointmentSource();
    }

    public boolean isLock() {
        return appointmentList.get(0).isLock();
    }

    public String getGuestID() {
        return appointmentList.get(0).getGuestID();
    }

    public String getGuestFName() {
        return appointmentList.get(0).getGuestFName();
    }

    public String getGuestLName() {
        return appointmentList.get(0).getGuestLName();
    }

    public String getGuestPhone() {
        return appointmentList.get(0).getGuestPhone();
    }

    public String getEndTime() {
        // The end comes from the last appointment and the start from the first, so the pair spans
        // the group only when the list is in time order.
        return appointmentList.get(appointmentList.size() - 1).getEndTime();
    }

    public String getStartTime() {
        return appointmentList.get(0).getStartTime();
    }

    public Calendar getStartTimeCalendar() {
        return appointmentList.get(0).getStartTimeCalendar();
    }

    public List<Appointment> getAppointmentList() {
        return appointmentList;
    }

    //setters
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

    public String getGuestIndicators() {
        return appointmentList != null && appointmentList.size() > 0 ? appointmentList.get(0).getGuestIndicators() : null;
    }

    /**
     * Joins at most the first two service names with a newline, and later appointments are left
     * out. For Cut, Color, Wash the result is "Cut\nColor", and a one-item list gives "Cut". A
     * null or empty list gives null.
     */
    public String getServicesName() {
        String serviceName = null;
        if (appointmentList != null && appointmentList.size() > 0) {
            StringBuilder servicesName = new StringBuilder(appointmentList.get(0).getServiceName());
            if (appointmentList.size() > 1) {
                servicesName.append("\n");
                servicesName.append(appointmentList.get(1).getServiceName());
            }
            serviceName = servicesName.toString();
        }
        return serviceName;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        AppointmentGroup that = (AppointmentGroup) object;

        // Equality rests only on the first appointment's invoice id. Two groups with the same
        // invoice compare equal whatever their other appointments are. A group without a first
        // invoice id equals only itself.
        return getInvoiceId() != null && getInvoiceId().equals(that.getInvoiceId());
    }

    @Override
    public int hashCode() {
        // Matches equals: groups equal by invoice id share its hash, and a group without one
        // hashes to 0.
        return getInvoiceId() != null ? getInvoiceId().hashCode() : 0;
    }

    public static class TimeComparator implements Comparator<AppointmentGroup> {
        @Override
        public int compare(AppointmentGroup left, AppointmentGroup right) {
            // String.compareTo orders the start times lexically, so this follows time order only
            // when the strings are written in a form that sorts that way. A group with an empty
            // list throws here.
            return left.getStartTime().compareTo(right.getStartTime());
        }
    }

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
     * Leaves the list null until setAppointmentList is called.
     */
    public AppointmentGroup() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the stored fields, not the values the getters derive. The Parcel constructor must
        // read them back in exactly this order and with these types, or every later value is
        // misread.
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
        dest.writeTypedList(appointmentList);
    }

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
        // Rebuilt through Appointment.CREATOR, so the getters work again on the copy.
        appointmentList = in.createTypedArrayList(Appointment.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "AppointmentGroup{" +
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
}
