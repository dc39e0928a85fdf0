/*
 * Groups Appointment objects and derives summaries from the first or last entry of the list;
 * equality and hashing depend only on the first appointment's invoice id. Apart from the list, the
 * scalar fields are set only by the Parcel constructor, written back by writeToParcel and printed
 * by toString, while getProgressStatus also overwrites progress. CREATOR rebuilds a group from a
 * Parcel through the protected constructor, so the write and read sequences must stay in step.
 */
package app.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevik.mpos.model.Appointment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class AppointmentGroup implements Parcelable {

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
    /**
     * getFirstTag and toString are the only readers that tolerate a null or empty list;
     * getFirstId, getFirstName, getProgressStatus, getFirstStartCalendar and getFirstDuration call
     * get(0) directly, so on a group built with the no-argument constructor they throw.
     */
    private List<Appointment> appointmentList;

    public AppointmentGroup() {

    }

    public List<Appointment> getAppointmentList() {
        return appointmentList;
    }

    /**
     * Returns the first appointment's guest first name.
     */
    public String getFirstId() {
        return appointmentList.get(0).getGuestFName();
    }

    /**
     * Returns the first appointment's guest last name.
     */
    public String getFirstName() {
        return appointmentList.get(0).getGuestLName();
    }

    /**
     * Null for a null or empty list; equals and hashCode build on this value.
     */
    public String getFirstTag() {
        return ((appointmentList!=null)&&(appointmentList.size()>0)) ? appointmentList.get(0).getInvoiceId() : null;
    }

    /**
     * A first entry at progress 0 wins over everything, so progresses [0, 2] give 0, [1, 2] give 2
     * from the last entry, and [1, 1] fall through to 1; each result is also stored in the
     * progress field.
     */
    public int getProgressStatus() {
        if(appointmentList.get(0).getProgress()==0) {
            progress = 0;
            return 0;
        }
        if (appointmentList.get(appointmentList.size()-1).getProgress() == 2) {
            progress = 2;
            return 2;
        }

        progress = 1;
        return 1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AppointmentGroup that = (AppointmentGroup) o;

        String tag = getFirstTag();
        // A group with no first invoice id never equals another instance, only itself through the
        // identity check.
        return tag != null && tag.equals(that.getFirstTag());

    }

    public Calendar getFirstStartCalendar() {
        return appointmentList.get(0).getStartTimeCalendar();
    }

    public int getFirstDuration() {
        // Returns the first appointment's status value.
        return appointmentList.get(0).getStatus();
    }

    @Override
    public int hashCode() {
        String tag = getFirstTag();
        // Returning 0 for a missing tag keeps hashCode consistent with equals.
        return tag != null ? tag.hashCode() : 0;
    }

    @Override
    public String toString() {
        // A null list prints as null instead of calling toArray on it.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the same order the Parcel constructor reads them; reordering
        // either side shifts every later value.
        dest.writeString(this.invoiceId);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeSerializable(this.startTimeCalendar);
        dest.writeInt(this.status);
        dest.writeInt(this.progress);
        dest.writeInt(this.appointmentSource);
        // The boolean travels as a byte, 1 or 0; on reading, any nonzero byte becomes true.
        dest.writeByte(this.isLock ? (byte) 1 : (byte) 0);
        dest.writeString(this.guestID);
        dest.writeString(this.guestFName);
        dest.writeString(this.guestLName);
        dest.writeString(this.guestPhone);
        // The list is read back with Appointment.CREATOR in the Parcel constructor.
        dest.writeTypedList(this.appointmentList);
    }

    protected AppointmentGroup(Parcel in) {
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
    }

    public static final Parcelable.Creator<AppointmentGroup> CREATOR = new Parcelable.Creator<AppointmentGroup>() {
        @Override
        public AppointmentGroup createFromParcel(Parcel source) {
            return new AppointmentGroup(source);
        }

        @Override
        public AppointmentGroup[] newArray(int size) {
            return new AppointmentGroup[size];
        }
    };
}
