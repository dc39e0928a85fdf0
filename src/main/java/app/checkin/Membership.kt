/*
 * Holds an id and a name and parcels them as two strings.
 */
package app.checkin

import android.os.Parcel
import android.os.Parcelable

data class Membership(
    var id: String? = null,
    var name: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Membership> {
        /**
         * The strings are read in the order they were written, id first and then name, so swapping
         * either side would exchange the two values.
         */
        override fun createFromParcel(parcel: Parcel): Membership {
            return Membership(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Membership?> {
            return arrayOfNulls(size)
        }
    }
}
