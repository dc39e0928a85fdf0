/*
 * Represents a volunteer record that is read from snake_case JSON keys and also passed through a
 * Parcel, so the same four fields serve both Gson and Parcelable. equals and hashCode use all four
 * fields.
 */
package app.booking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Volunteer(
        @SerializedName("id")
        val id: Int,
        @SerializedName("instructor_id")
        val instructorId: String,
        @SerializedName("requested_at")
        private val requestedAt: String?,
        @SerializedName("status")
        val status: Int
) : Parcelable {

    /**
     * Writes an int, two strings and another int. VolunteerCreator reads them back in exactly this
     * order, and the constructor's positional arguments depend on that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(instructorId)
        out.writeString(requestedAt)
        out.writeInt(status)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Volunteer> = VolunteerCreator()
    }

    class VolunteerCreator : Parcelable.Creator<Volunteer> {
        override fun createFromParcel(parcel: Parcel): Volunteer {
            // The cast expects a non-null instructorId, which writeToParcel supplies because the
            // property is non-null. requestedAt is nullable, so it needs no cast.
            return Volunteer(parcel.readInt(),
                    parcel.readString() as String,
                    parcel.readString(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<Volunteer?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Volunteer) return false
        if (id != other.id) return false
        if (instructorId != other.instructorId) return false
        if (requestedAt != other.requestedAt) return false
        if (status != other.status) return false
        return true
    }

    override fun hashCode(): Int {
        // A null requestedAt adds 0, so two volunteers differing only in whether requestedAt is
        // null still get different hashes only through its position in the chain.
        var result = id.hashCode()
        result = 31 * result + instructorId.hashCode()
        result = 31 * result + (requestedAt?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "Volunteer(id=$id, instructorId=$instructorId, requestedAt=$requestedAt, status=$status)"
    }

}
