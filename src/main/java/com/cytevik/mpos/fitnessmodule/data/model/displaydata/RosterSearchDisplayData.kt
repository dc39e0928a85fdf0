/*
 * Carries one roster search result, with its name parts, pack info, contact details and waiver
 * flags, as a Parcelable. writeToParcel and Creator.createFromParcel must use the same field
 * order, since a parcel holds values by position only.
 */
package com.cytevik.mpos.fitnessmodule.data.model.displaydata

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
    var waiverNotSigned: Boolean = true,
    var waiverFormSkipEnabled: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(imagePath)
        parcel.writeString(firstName)
        parcel.writeString(middleName)
        parcel.writeString(lastName)
        parcel.writeString(packInfo)
        parcel.writeString(email)
        parcel.writeString(mobileNo)
        // True is written as 1 and false as 0, so the reader's non-zero check restores each flag.
        parcel.writeInt(if (waiverNotSigned) 1 else 0)
        parcel.writeInt(if (waiverFormSkipEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RosterSearchDisplayData> {
        // Reads fields in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): RosterSearchDisplayData {
            // A null id, firstName, middleName, lastName or packInfo fails the !! check here,
            // while imagePath, email and mobileNo may be null.
            return RosterSearchDisplayData(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RosterSearchDisplayData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so Android can find the creator when it rebuilds this type
         * from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RosterSearchDisplayData> = Creator()
    }
}
