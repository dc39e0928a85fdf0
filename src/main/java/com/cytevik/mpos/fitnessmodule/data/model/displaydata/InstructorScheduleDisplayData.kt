/*
 * Carries one scheduled class session as it is shown to an instructor, and lets it travel through
 * an Android Parcel. writeToParcel writes each field in declaration order, and the Parcel
 * constructor reads them back in that same order. Nullable Ints are written as a 1 or 0 presence
 * marker, with the value following only after a 1. The volunteer list is written as a count
 * followed by its elements. Any new field must be written and read at the same position, or every
 * later field is misread.
 */
package com.cytevik.mpos.fitnessmodule.data.model.displaydata

import android.os.Parcel
import android.os.Parcelable
import com.cytevik.mpos.fitnessmodule.data.model.InstructorDetails

/**
 * Because this is a data class, equals and hashCode include the var properties, so changing one
 * changes the equality of an instance already held in a hash-based collection.
 */
data class InstructorScheduleDisplayData(
        val id: Int,
        val serviceId: String,
        val classId: Int?,
        val classImagePath: String?,
        val className: String,
        val classStartDate: String,
        val classStartTime: String,
        val classEndTime: String,
        val classStartTimeUTC: String?,
        val classEndTimeUTC: String?,
        val classTime: String,
        val classDuration: String,
        val centreId: String,
        val centreName: String,
        val centreAddress: String,
        val instructorId: String?,
        val instructorName: String,
        var sessionCapacity: Int?,
        var sessionOccupancy: Int?,
        var waitingListCount: Int?,
        var statusId: Int?,
        var activeRequestId: Int? = null,
        var description: String? = null,
        var instructorVirtualLink: String? = null,
        var enableVirtualLink: Int? = null,
        var requestStatus: Int? = null,
        var volunteerId: Int? = null,
        var volunteerStatus: Int? = null,
        var myRequestStatus: Int? = null,
        var reviewRequestInstructorDetails: InstructorDetails? = null,
        var reviewRequestVolunteerList: ArrayList<InstructorDetails> = ArrayList(),
        var virtualClassEnabled: Boolean = false
) : Parcelable {
    /**
     * Each read consumes exactly what the matching write produced. readString()!! throws
     * NullPointerException if a null was written for a non-null field. For example, classId 42
     * arrives as the ints 1 and 42 and reads back as 42, while a lone 0 gives null and consumes a
     * single int.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) InstructorDetails.CREATOR.createFromParcel(parcel) else null,
            ArrayList<InstructorDetails>().apply {
                // The range bound is read once before iterating, so the count is consumed first
                // and then one InstructorDetails per step. A count of 0 leaves the list empty.
                for (i in 0 until parcel.readInt())
                add(InstructorDetails.CREATOR.createFromParcel(parcel))
            },
            parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(serviceId)
        // A null classId writes only the 0 marker, and the reader then skips the value read.
        if (classId != null) {
            parcel.writeInt(1)
            parcel.writeInt(classId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(classImagePath)
        parcel.writeString(className)
        parcel.writeString(classStartDate)
        parcel.writeString(classStartTime)
        parcel.writeString(classEndTime)
        parcel.writeString(classStartTimeUTC)
        parcel.writeString(classEndTimeUTC)
        parcel.writeString(classTime)
        parcel.writeString(classDuration)
        parcel.writeString(centreId)
        parcel.writeString(centreName)
        parcel.writeString(centreAddress)
        // writeString accepts null, so the nullable instructorId needs no marker. The reader uses
        // readString() without !! for it.
        parcel.writeString(instructorId)
        parcel.writeString(instructorName)
        if (sessionCapacity != null) {
            parcel.writeInt(1)
            // The !! is needed because Kotlin cannot smart-cast a mutable var property after the
            // null check.
            parcel.writeInt(sessionCapacity!!)
        } else {
            parcel.writeInt(0)
        }

        if (sessionOccupancy != null) {
            parcel.writeInt(1)
            parcel.writeInt(sessionOccupancy!!)
        } else {
            parcel.writeInt(0)
        }

        if (waitingListCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(waitingListCount!!)
        } else {
            parcel.writeInt(0)
        }

        if (statusId != null) {
            parcel.writeInt(1)
            parcel.writeInt(statusId!!)
        } else {
            parcel.writeInt(0)
        }

        if (activeRequestId != null) {
            parcel.writeInt(1)
            parcel.writeInt(activeRequestId!!)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(description)

        parcel.writeString(instructorVirtualLink)

        if (enableVirtualLink != null) {
            parcel.writeInt(1)
            parcel.writeInt(enableVirtualLink!!)
        } else {
            parcel.writeInt(0)
        }

        if (requestStatus != null) {
            parcel.writeInt(1)
            parcel.writeInt(requestStatus!!)
        } else {
            parcel.writeInt(0)
        }
        if (volunteerId != null) {
            parcel.writeInt(1)
            parcel.writeInt(volunteerId!!)
        } else {
            parcel.writeInt(0)
        }
        if (volunteerStatus != null) {
            parcel.writeInt(1)
            parcel.writeInt(volunteerStatus!!)
        } else {
            parcel.writeInt(0)
        }
        if (myRequestStatus != null) {
            parcel.writeInt(1)
            parcel.writeInt(myRequestStatus!!)
        } else {
            parcel.writeInt(0)
        }
        // The nested details are written inline after the marker, using their own writeToParcel.
        // Their layout must match what InstructorDetails.CREATOR reads back.
        if (reviewRequestInstructorDetails != null) {
            parcel.writeInt(1)
            reviewRequestInstructorDetails!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        // The size goes first so the reader knows how many elements to consume.
        parcel.writeInt(reviewRequestVolunteerList.size)
        for (instructor in reviewRequestVolunteerList){
            instructor.writeToParcel(parcel, 0)
        }
        // The Boolean is stored as 1 or 0 and restored with the != 0 test.
        parcel.writeInt(if(virtualClassEnabled) 1 else 0)
    }

    /**
     * Returning 0 declares that no file descriptors are among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it reachable as the static CREATOR field that Parcelable
     * consumers look up.
     */
    companion object CREATOR : Parcelable.Creator<InstructorScheduleDisplayData> {
        override fun createFromParcel(parcel: Parcel): InstructorScheduleDisplayData {
            return InstructorScheduleDisplayData(parcel)
        }

        /**
         * The returned array holds only nulls, for the caller to fill.
         */
        override fun newArray(size: Int): Array<InstructorScheduleDisplayData?> {
            return arrayOfNulls(size)
        }
    }

}
