/*
 * Carries an instructor's numeric id, instructor id, name and optional image URL between Android
 * components by writing them into a Parcel and rebuilding them from it in the same order.
 */
package com.cytevik.mpos.fitnessmodule.data.model

import android.os.Parcel
import android.os.Parcelable

data class InstructorDetails(
    val id: Int,
    val instructorId: String?,
    val name: String?,
    val imgUrl: String? = null
) : Parcelable {
    /**
     * The write order of one int, then three strings, must match the reads in createFromParcel, or
     * values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(instructorId)
        parcel.writeString(name)
        parcel.writeString(imgUrl)
    }

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstructorDetails> {
        override fun createFromParcel(parcel: Parcel): InstructorDetails {
            return InstructorDetails(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InstructorDetails?> {
            return arrayOfNulls(size)
        }
    }
}
