/*
 * Describes a membership with its center name and numeric status, which Gson reads from JSON and
 * Android passes between components as a Parcelable. The three strings are written and read in
 * declaration order, followed by the status.
 */
package app.booking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Membership (
        val id: String?,
        val name: String?,
        @SerializedName("center_name")
        val centerName: String?,
        val status: Int?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(centerName)
        // status is nullable, so a flag comes first. For null the parcel gets only a 0, and the
        // reader then skips the second readInt and yields null. A status of 7 is written as 1,
        // then 7.
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status)
        }
    }

    companion object CREATOR : Parcelable.Creator<Membership> {
        override fun createFromParcel(parcel: Parcel): Membership {
            return Membership(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<Membership?> {
            return arrayOfNulls(size)
        }
    }
}
