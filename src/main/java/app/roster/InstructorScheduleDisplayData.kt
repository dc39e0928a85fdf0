/*
 * Holds one class session as an instructor's schedule shows it, and lets Android copy it between
 * components by flattening it into a Parcel. writeToParcel appends every field in a fixed
 * sequence, and the CREATOR companion rebuilds an instance by reading that same sequence back. A
 * Parcel stores no field names, so the two methods must stay in identical order with identical
 * encodings, or every later read shifts. Nullable numbers and booleans are preceded by a presence
 * int (0 absent, 1 present), booleans travel as ints, and lists are written as a length followed
 * by each element. Nested InstructorDetails, SessionRequest and MultipleInstructor values write
 * themselves into the same Parcel stream.
 */
package app.roster

import android.os.Parcel
import android.os.Parcelable
import app.booking.model.InstructorDetails
import app.booking.model.MultipleInstructor
import app.booking.model.SessionRequest

/**
 * The var properties, such as the occupancy counts and the request and volunteer states, can be
 * changed after construction. As primary constructor properties they still take part in the
 * generated equals and hashCode, so changing one also changes the instance's hash.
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
    val statusId: Int?,
    var activeRequestId: Int? = null,
    val description: String? = null,
    val instructorVirtualLink: String? = null,
    val enableVirtualLink: Int? = null,
    val availableSlots: Int? = null,
    val allowCancellationFee: Boolean? = null,
    val cancellationFeeWindow: Int? = null,
    val cancellationFee: Double? = null,
    val isInstructorSubstituted: Boolean? = null,
    val isSubRequested: Boolean? = null,
    var requestStatus: Int? = null,
    var volunteerId: Int? = null,
    var volunteerStatus: Int? = null,
    var myRequestStatus: Int? = null,
    var reviewRequestInstructorDetails: InstructorDetails? = null,
    val reviewRequestVolunteerList: ArrayList<InstructorDetails> = arrayListOf(),
    var virtualClassEnabled: Boolean = false,
    val requestsList: ArrayList<SessionRequest>? = null,
    var multipleInstructorsList: ArrayList<MultipleInstructor>? = null,
) : Parcelable {
    // Returns 0 because none of the fields are file descriptors, so no special content flags are
    // reported.
    override fun describeContents(): Int {
        return 0
    }
    // Write order is the wire contract. Any field added, removed or reordered here needs the
    // matching change at the same position in createFromParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(serviceId)
        // For a present classId of 42 this writes 1 and then 42. For null it writes only 0, so the
        // reader must check the flag before it reads a second int.
        if (classId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(classId)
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
        // writeString accepts null directly, so nullable strings such as instructorId need no
        // separate presence flag.
        parcel.writeString(instructorId)
        parcel.writeString(instructorName)
        if (sessionCapacity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because sessionCapacity is a var, and Kotlin will not smart-cast a
            // mutable property after the null check. The same applies to the other var fields
            // below.
            parcel.writeInt(sessionCapacity!!)
        }
        if (sessionOccupancy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sessionOccupancy!!)
        }
        if (waitingListCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(waitingListCount!!)
        }
        if (statusId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // statusId is a val, so the null check smart-casts it and no !! is needed.
            parcel.writeInt(statusId)
        }
        if (activeRequestId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(activeRequestId!!)
        }
        parcel.writeString(description)
        parcel.writeString(instructorVirtualLink)
        if (enableVirtualLink == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(enableVirtualLink)
        }
        if (availableSlots == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(availableSlots)
        }
        if (allowCancellationFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A boolean takes two ints. true writes 1,1, false writes 1,0 and null writes a single
            // 0.
            parcel.writeInt(if (allowCancellationFee) { 1 } else { 0 })
        }
        if (cancellationFeeWindow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cancellationFeeWindow)
        }
        if (cancellationFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The value after the presence int is a double, so the reader must use readDouble at
            // this position, not readInt.
            parcel.writeDouble(cancellationFee)
        }
        if (isInstructorSubstituted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isInstructorSubstituted) { 1 } else { 0 })
        }
        if (isSubRequested == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSubRequested) { 1 } else { 0 })
        }
        if (requestStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(requestStatus!!)
        }
        if (volunteerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(volunteerId!!)
        }
        if (volunteerStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(volunteerStatus!!)
        }
        if (myRequestStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(myRequestStatus!!)
        }
        if (reviewRequestInstructorDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object appends its own fields inline at this point. The reader hands the
            // Parcel to InstructorDetails.CREATOR at the same position to consume exactly those
            // bytes.
            reviewRequestInstructorDetails!!.writeToParcel(parcel, flags)
        }
        // The list type is non-null, so no presence flag is written, only the size. An empty list
        // writes just 0 and no elements.
        parcel.writeInt(reviewRequestVolunteerList.size)
        reviewRequestVolunteerList.forEach {
            it.writeToParcel(parcel, flags)
        }
        // The virtualClassEnabled flag is written as 1 or 0 with no presence int, because the
        // property is a non-null Boolean.
        val regularClassEnabled = when (virtualClassEnabled) {
            true -> 1
            else -> 0
        }
        parcel.writeInt(regularClassEnabled)
        // The flag and the size together keep null apart from empty. null writes 0, an empty list
        // writes 1,0, and two requests write 1,2 followed by each request's own parcel data.
        if (requestsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(requestsList.size)
            requestsList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (multipleInstructorsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! calls are needed because multipleInstructorsList is a var, which blocks
            // smart-casting after the null check.
            parcel.writeInt(multipleInstructorsList!!.size)
            multipleInstructorsList!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    // Android finds a Parcelable's factory through a static field named CREATOR. Naming the
    // companion object CREATOR provides that field.
    companion object CREATOR : Parcelable.Creator<InstructorScheduleDisplayData> {
        /**
         * Reads the values back one by one in the order writeToParcel wrote them. The numbered
         * comments track that position sequence.
         */
        override fun createFromParcel(parcel: Parcel): InstructorScheduleDisplayData {

            // 1. ID
            val id = parcel.readInt()
            // 2. ServiceID
            val serviceId = parcel.readString()
            // 3. ClassID
            val classId = if (parcel.readInt() == 0) {
                // A flag of 0 means nothing else was written for this field, so no further int is
                // consumed.
                null
            } else {
                parcel.readInt()
            }
            // 4. ClassImagePath
            val classImagePath = parcel.readString()
            // 5. ClassName
            val className = parcel.readString()
            // 6. ClassStartDate
            val classStartDate = parcel.readString()
            // 7. ClassStartTime
            val classStartTime = parcel.readString()
            // 8. ClassEndTime
            val classEndTime = parcel.readString()
            // 9. ClassStartTimeUTC
            val classStartTimeUTC = parcel.readString()
            // 10. ClassEndTimeUTC
            val classEndTimeUTC = parcel.readString()
            // 11. ClassTime
            val classTime = parcel.readString()
            // 12. ClassDuration
            val classDuration = parcel.readString()
            // 13. CentreID
            val centreId = parcel.readString()
            // 14. CentreName
            val centreName = parcel.readString()
            // 15. CentreAddress
            val centreAddress = parcel.readString()
            // 16. InstructorID
            val instructorId = parcel.readString()
            // 17. InstructorName
            val instructorName = parcel.readString()
            // 18. SessionCapacity
            val sessionCapacity = if (parcel.readInt() == 0) {
                null
            } else {
                // Reached only when the flag was nonzero. This reads the actual capacity that
                // followed the flag.
                parcel.readInt()
            }
            // 19. SessionOccupancy
            val sessionOccupancy = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            // 20. WaitingListCount
            val waitingListCount = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            // 21. Status
            val statusId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            // 22. ActiveRequestID
            val activeRequestId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            // 23. Description
            val description = parcel.readString()
            // 24. InstructorVirtualLink
            val instructorVirtualLink = parcel.readString()
            // 25. EnableVirtualLink
            val enableVirtualLink = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            // 26. AvailableSlots
            val availableSlots = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            // 27. AllowCancellationFee
            val allowCancellationFee = if (parcel.readInt() == 0) {
                null
            } else {
                // Any nonzero second int becomes true. So both 1 and any other nonzero value
                // decode as true.
                when (parcel.readInt()) {
                    0 -> false
                    else -> true
                }
            }
            // 28. CancellationFeeWindow
            val cancellationFeeWindow = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            // 29. CancellationFee
            val cancellationFee = if (parcel.readInt() == 0) {
                null
            } else {
                // This matches the writeDouble used for cancellationFee. Reading an int here would
                // misalign every field after it.
                parcel.readDouble()
            }
            // 30. IsInstructorSubstituted
            val isInstructorSubstituted = if (parcel.readInt() == 0) {
                null
            } else {
                when (parcel.readInt()) {
                    0 -> false
                    else -> true
                }
            }
            // 31. IsSubRequested
            val isSubRequested = if (parcel.readInt() == 0) {
                null
            } else {
                when (parcel.readInt()) {
                    0 -> false
                    else -> true
                }
            }
            // 32. RequestStatus
            val requestStatus = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            // 33. VolunteerID
            val volunteerId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            // 34. VolunteerStatus
            val volunteerStatus = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            // 35. MyRequestStatus
            val myRequestStatus = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            // 36. ReviewRequestInstructorDetails
            val reviewRequestInstructorDetails = if (parcel.readInt() == 0) {
                null
            } else {
                // Delegates to the nested type's creator, which consumes exactly the fields
                // InstructorDetails wrote.
                InstructorDetails.CREATOR.createFromParcel(parcel)
            }

            // 37. ReviewRequestVolunteerList
            val reviewRequestVolunteerListLength = parcel.readInt()
            // The list is pre-sized from the written length. The loop then reads exactly that many
            // elements, so a length of 0 leaves an empty list and reads nothing more.
            val reviewRequestVolunteerList = ArrayList<InstructorDetails>(reviewRequestVolunteerListLength)
            for (i in 0 until reviewRequestVolunteerListLength) {
                reviewRequestVolunteerList.add(InstructorDetails.CREATOR.createFromParcel(parcel))
            }

            // 38. VirtualClassEnabled
            val regularClassEnable = when(parcel.readInt()) {
                0 -> false
                else -> true
            }
            // 39. RequestsList
            val requestsList = if (parcel.readInt() == 0) {
                null
            } else {
                // Read only after a presence flag of 1. A later length of 0 still yields an empty,
                // non-null list.
                val requestsListLength = parcel.readInt()
                val sessionRequests = ArrayList<SessionRequest>(requestsListLength)
                for (i in 0 until requestsListLength) {
                    sessionRequests.add(SessionRequest.CREATOR.createFromParcel(parcel))
                }
                sessionRequests
            }
            // 40. MultipleInstructorsList
            val multipleInstructorsList = if (parcel.readInt() == 0) {
                null
            } else {
                val multipleInstructorsListLength = parcel.readInt()
                val instructors = ArrayList<MultipleInstructor>(multipleInstructorsListLength)
                for (i in 0 until multipleInstructorsListLength) {
                    // Each iteration reads one MultipleInstructor from the current position, in
                    // the order the writer's forEach emitted them.
                    instructors.add(MultipleInstructor.createFromParcel(parcel))
                }
                instructors
            }

            // Arguments are positional and must follow the constructor's declaration order, which
            // is why regularClassEnable lands in the virtualClassEnabled slot. The !! on required
            // strings throws a NullPointerException if the Parcel held null there. That would
            // happen, for example, when a misaligned read hits a position written as a null
            // string.
            return InstructorScheduleDisplayData(
                id,
                serviceId!!,
                classId,
                classImagePath,
                className!!,
                classStartDate!!,
                classStartTime!!,
                classEndTime!!,
                classStartTimeUTC,
                classEndTimeUTC,
                classTime!!,
                classDuration!!,
                centreId!!,
                centreName!!,
                centreAddress!!,
                instructorId,
                instructorName!!,
                sessionCapacity,
                sessionOccupancy,
                waitingListCount,
                statusId,
                activeRequestId,
                description,
                instructorVirtualLink,
                enableVirtualLink,
                availableSlots,
                allowCancellationFee,
                cancellationFeeWindow,
                cancellationFee,
                isInstructorSubstituted,
                isSubRequested,
                requestStatus,
                volunteerId,
                volunteerStatus,
                myRequestStatus,
                reviewRequestInstructorDetails,
                reviewRequestVolunteerList,
                regularClassEnable,
                requestsList,
                multipleInstructorsList
            )
        }
        /**
         * Gives Android's Parcel machinery a correctly sized array of nulls, which it then fills
         * with instances built by createFromParcel.
         */
        override fun newArray(size: Int): Array<InstructorScheduleDisplayData?> {
            return arrayOfNulls(size)
        }
    }
}
