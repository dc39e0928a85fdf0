/*
 * Models one class session together with the guest's registration. Gson reads it from JSON, and it
 * is passed between screens as a Parcelable. The JSON key description fills primaryDescription.
 * The @Transient description, imagePath and instructor are skipped by Gson, but the Parcelable
 * form still carries them. writeToParcel and createFromParcel must keep the same order of all
 * sixteen values. Nullable numbers and the Boolean go through writeValue/readValue, so null
 * survives the round trip.
 */
package app.common.model

import android.os.Parcel
import android.os.Parcelable
import app.booking.model.Instructor
import com.google.gson.annotations.SerializedName

/**
 * One class session offered to a guest at the kiosk (v1/classes/sessions with guest_id), with the
 * guest's registration on it. status is the guest's registration status (null: not registered);
 * statusId is the session's own status. description, imagePath and instructor are not read from
 * the JSON: the kiosk fills them from the response's classes and instructors.
 */
data class ClassItem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") var name: String? = null,
    @SerializedName("start_time") val startTime: String = "",
    @SerializedName("end_time") val endTime: String = "",
    @SerializedName("class_id") val classId: Int? = null,
    @SerializedName("instructor_id") val instructorId: String? = null,
    @SerializedName("status_id") val statusId: Int? = null,
    @SerializedName("description") val primaryDescription: String? = null,
    @SerializedName("booking_type") val bookingType: Int? = null,
    @SerializedName("available_slots") val availableSpots: Int? = null,
    @SerializedName("is_open_for_registration") val bookable: Boolean? = null,
    @SerializedName("registration_id") var registrationId: Int? = null,
    @SerializedName("registration_status_id") var status: Int? = null,
    @Transient var description: String? = null,
    @Transient var imagePath: String? = null,
    @Transient var instructor: Instructor? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // id is never null, so it uses writeInt and must be read first with readInt.
        out.writeInt(id)
        out.writeString(name)
        // startTime and endTime go through nullable string calls. The reader therefore maps a null
        // back to the same default the constructor uses.
        out.writeString(startTime)
        out.writeString(endTime)
        out.writeValue(classId)
        out.writeString(instructorId)
        out.writeValue(statusId)
        out.writeString(primaryDescription)
        out.writeValue(bookingType)
        out.writeValue(availableSpots)
        // bookable is a nullable Boolean, and writeValue keeps null apart from false.
        out.writeValue(bookable)
        out.writeValue(registrationId)
        out.writeValue(status)
        out.writeString(description)
        out.writeString(imagePath)
        // writeParcelable records the instructor's class before its data, so readParcelable needs
        // a loader that can find Instructor. A null instructor reads back as null.
        out.writeParcelable(instructor, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ClassItem> {
        override fun createFromParcel(parcel: Parcel): ClassItem {
            // One loader is shared by all the readValue calls below.
            val loader = ClassItem::class.java.classLoader
            // The arguments follow the write order exactly: the first sixteen reads fill the
            // constructor parameters from id through instructor.
            return ClassItem(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readValue(loader) as Int?,
                parcel.readString(),
                parcel.readValue(loader) as Int?,
                parcel.readString(),
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(Instructor::class.java.classLoader)
            )
        }

        /**
         * The array starts filled with nulls for the platform to populate.
         */
        override fun newArray(size: Int): Array<ClassItem?> = arrayOfNulls(size)
    }
}
