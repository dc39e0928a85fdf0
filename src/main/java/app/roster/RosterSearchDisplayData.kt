/*
 * Holds one person's roster search result and makes it Parcelable so it can be passed between
 * Android components. writeToParcel and the nested creator use the same positional order without
 * presence flags. Nullable strings rely on Parcel's string null handling, and the two trailing
 * ints carry the waiver flag and option.
 */
package app.roster

import android.os.Parcel
import android.os.Parcelable

data class RosterSearchDisplayData(
    val id: String,
    val imagePath: String?,
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val packInfo: String,
    val email: String?,
    val mobileNo: String?,
    var waiverNotSigned : Boolean = true,
    var waiverFormCenterOption: Int = 0
) : Parcelable {
    class RosterSearchCreator : Parcelable.Creator<RosterSearchDisplayData> {
        override fun createFromParcel(source: Parcel): RosterSearchDisplayData {
            // Values are read in constructor order, which matches the write order; the !! reads
            // throw if id, a name part or packInfo arrives as null.
            return RosterSearchDisplayData(
                source.readString()!!,
                source.readString(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readInt() != 0,
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<RosterSearchDisplayData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(imagePath)
        out.writeString(firstName)
        out.writeString(middleName)
        out.writeString(lastName)
        out.writeString(packInfo)
        out.writeString(email)
        out.writeString(mobileNo)
        // Although waiverNotSigned defaults to true in the constructor, the parcelled value is
        // restored as 1 or 0, so false survives the round trip.
        out.writeInt(if (waiverNotSigned) 1 else 0)
        out.writeInt(waiverFormCenterOption)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RosterSearchDisplayData> = RosterSearchCreator()
    }
}
