/*
 * Describes a session by numeric id, guid, name, and start and end date strings, with the dates
 * mapped from snake_case JSON keys, and writes itself into a parent's parcel.
 */
package app.checkin

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Session(
    var id: Int?= null,
    var guid: String? = null,
    var name: String? = null,
    @SerializedName("start_date")
    var startDate: String? = null,
    @SerializedName("end_date")
    var endDate: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag keeps a null id apart from 0: null writes 0, and id 0 writes 1 then 0.
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        parcel.writeString(guid)
        parcel.writeString(name)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Session> {
        /**
         * This must read exactly what writeToParcel wrote, because the parent's later fields are
         * read from the same parcel position.
         */
        override fun createFromParcel(parcel: Parcel): Session {
            return Session(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Session?> {
            return arrayOfNulls(size)
        }
    }
}
