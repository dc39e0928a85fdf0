/*
 * Carries one registered student's roster fields and flattens them into an Android Parcel so the
 * object can pass between components. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order. Adding, removing or reordering a
 * field therefore has to change both methods together.
 */
package com.cytevik.mpos.fitnessmodule.data.model.displaydata

import android.os.Parcel
import android.os.Parcelable

data class RegisteredStudentDisplayData(
    var id: Int,
    var guestId: String,
    val name: String,
    val imgPath: String?,
    val paymentType: String,
    val paymentSource: String,
    val redemptionType: String,
    val indicators: String,
    var waiverNotSigned: Boolean = false,
    val notes: String,
    var status: Int,
    val isWaitList: Boolean,
    val invoiceId: String?,
    var isExpandable: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(guestId)
        parcel.writeString(name)
        parcel.writeString(imgPath)
        parcel.writeString(paymentType)
        parcel.writeString(paymentSource)
        parcel.writeString(redemptionType)
        parcel.writeString(indicators)
        // Booleans travel as ints, 1 or 0; the reader treats any non-zero value as true.
        parcel.writeInt(if (waiverNotSigned) 1 else 0)
        parcel.writeString(notes)
        parcel.writeInt(status)
        parcel.writeInt(if (isWaitList) 1 else 0)
        parcel.writeString(invoiceId)
        parcel.writeInt(if (isExpandable) 1 else 0)
    }

    /**
     * Returning 0 marks the parcel as holding no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RegisteredStudentDisplayData> {
        // Reads fields in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): RegisteredStudentDisplayData {
            // Every !! read throws NullPointerException if that slot holds a null string; only
            // imgPath and invoiceId may come back null.
            return RegisteredStudentDisplayData(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RegisteredStudentDisplayData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisteredStudentDisplayData> = Creator()
    }
}
