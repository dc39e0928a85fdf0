/*
 * Holds the guest of one check-in, read from JSON by Gson under snake_case keys and passed between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * seven fields in the same order.
 */
package app.checkin

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The guest of one check-in in the visits history.
 */
data class Guest(
    var id: String? = null,
    var name: String? = null,
    var phone: String? = null,
    @SerializedName("guest_code")
    var guestCode: String? = null,
    @SerializedName("is_flagged")
    var isFlagged: Boolean? = null,
    @SerializedName("is_minor")
    var isMinor: Boolean? = null,
    @SerializedName("check_in_time")
    var checkInTime: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(guestCode)
        // writeValue tags each value with its type, so a null flag reads back as null instead of
        // false; the matching readValue calls depend on this.
        parcel.writeValue(isFlagged)
        parcel.writeValue(isMinor)
        parcel.writeString(checkInTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Guest> {
        override fun createFromParcel(parcel: Parcel): Guest {
            // Reads back in write order (id, name, phone, guestCode, isFlagged, isMinor,
            // checkInTime); moving one read or write shifts every later value.
            return Guest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Guest?> {
            return arrayOfNulls(size)
        }
    }
}
