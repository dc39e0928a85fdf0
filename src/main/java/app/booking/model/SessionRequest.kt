/*
 * Holds one session request, filled by Gson from JSON and passed through Android Parcels.
 * writeToParcel writes the fields in a fixed order and CREATOR reads them back in that same order,
 * so the two must change together. The nullable session id and volunteer list each get a leading 0
 * or 1 marker, and volunteers go through Volunteer's own parcel code.
 */
package app.booking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SessionRequest(
        @SerializedName("id")
        val id:Int,
        @SerializedName("instructor_id")
        val  instructorId:String?,
        @SerializedName("substitute_instructor_id")
        val  substituteInstructorId:String?,
        @SerializedName("session_id")
        val  session_id:Int?,
        @SerializedName("status")
        val  status:Int,
        @SerializedName("requested_at")
        val  requestedAt:String?,
        @SerializedName("expires_at")
        val  expiresAt:String?,
        @SerializedName("approved_by")
        val  approvedBy:String?,
        @SerializedName("approved_at")
        val  approvedAt:String?,
        @SerializedName("volunteers")
        val  volunteers:ArrayList<Volunteer>?) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(instructorId)
        out.writeString(substituteInstructorId)
        // writeInt cannot take null, so a lone 0 marks a missing id, while 1 is followed by the
        // value; for example, session_id 42 writes 1 then 42.
        if (session_id == null) {
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(session_id)
        }
        out.writeInt(status)
        out.writeString(requestedAt)
        out.writeString(expiresAt)
        out.writeString(approvedBy)
        out.writeString(approvedAt)
        // The list uses the same marker, then its size, so the reader knows how many Volunteer
        // entries follow.
        if (volunteers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(volunteers.size)

            // Each volunteer is written inline with the same flags, so Volunteer's reader must
            // consume exactly what this writes.
            for (item in volunteers) {
                item.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SessionRequest> = object : Parcelable.Creator<SessionRequest> {
            override fun createFromParcel(parcel: Parcel): SessionRequest {
                val id = parcel.readInt()
                val instructorId = parcel.readString()
                val substituteInstructorId = parcel.readString()
                // a leading 0 marks a missing session id
                val sessionId = if (parcel.readInt() == 0) null else parcel.readInt()
                val status = parcel.readInt()
                val requestedAt = parcel.readString()
                val expiresAt = parcel.readString()
                val approvedBy = parcel.readString()
                val approvedAt = parcel.readString()
                var volunteers: ArrayList<Volunteer>? = null
                // A nonzero marker means a list was written; otherwise volunteers stays null,
                // which keeps null distinct from an empty list.
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    volunteers = ArrayList(size)
                    var index = 0
                    while (index != size) {
                        volunteers.add(Volunteer.CREATOR.createFromParcel(parcel))
                        index++
                    }
                }
                return SessionRequest(id, instructorId, substituteInstructorId, sessionId, status,
                        requestedAt, expiresAt, approvedBy, approvedAt, volunteers)
            }

            override fun newArray(size: Int): Array<SessionRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
