/*
 * Turns fitness API response models into display lists and short name labels for the UI. The
 * schedule converters match each session to its center, class, optional request and instructor
 * entries by id. They pass each match to getValidInstructorScheduleDisplayData to build one row,
 * then group the rows into one section per supplied date string. The request variant starts from
 * requests rather than sessions and builds every row before filtering them per date. The roster
 * and student converters map items one to one, and the name helpers build initials and "First L."
 * labels.
 */
package com.cytevik.mpos.fitnessmodule.utils

import android.text.TextUtils
import com.cytevik.mpos.fitnessmodule.utils.FitnessAppUtils2.checkStudentIndicator
import com.cytevik.mpos.fitnessmodule.data.model.InstructorDetails
import com.cytevik.mpos.fitnessmodule.data.model.InstructorSchedulesResponse
import com.cytevik.mpos.fitnessmodule.data.model.RegisteredUser
import com.cytevik.mpos.fitnessmodule.data.model.RosterSearchResponse
import com.cytevik.mpos.fitnessmodule.data.model.SessionRequest
import com.cytevik.mpos.fitnessmodule.data.model.StudentListResponse
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.InstructorScheduleDisplayData
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.InstructorScheduleSectionDisplayData
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.RegisteredStudentDisplayData
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.RosterSearchDisplayData
import com.cytevik.mpos.fitnessmodule.data.model.requestsummary.RequestSummaryResponse
import java.util.Locale

/**
 * Adds one section per entry of sectionDateList, in that order, even when no session matches, so
 * the result always has as many sections as there are dates. A session belongs to a date only when
 * the first ten characters of its startTime equal the date string exactly.
 */
fun convertInstructorSchedulesResponseToSectionDisplayData(
    instructorSchedulesResponse: InstructorSchedulesResponse,
    sectionDateList: ArrayList<String>,
    screenType: Int = -1
): ArrayList<InstructorScheduleSectionDisplayData>{
    var scheduleSectionList = ArrayList<InstructorScheduleSectionDisplayData>()

    sectionDateList.forEach { sectionDate ->
        val dataList = ArrayList<InstructorScheduleDisplayData>()

        // If sessions is null, the section is still added with an empty row list.
        instructorSchedulesResponse.sessions?.filter {
            it.startTime.take(10) == sectionDate
        }?.sortedBy {
            // Sorting compares raw startTime strings, so the order is chronological only while
            // every value has the same fixed-width layout.
            it.startTime
        }?.forEach { sessionDetails ->
            val centerDetails = instructorSchedulesResponse.centers?.firstOrNull { it.id == sessionDetails.centerId }
            var requestDetails: SessionRequest? = null
            instructorSchedulesResponse.requests?.let {
                // firstOrNull, like centers and classes, leaves requestDetails null when no
                // request matches.
                requestDetails = it.firstOrNull { it.id == sessionDetails.activeRequestId }
            }
            // Same as centers: a session whose classId is missing from the classes list is
            // skipped.
            val classDetails = instructorSchedulesResponse.classes?.firstOrNull { it.id == sessionDetails.classId }

            // Only a missing class or center drops a session; a session without a matching request
            // still yields a row.
            if(classDetails != null && centerDetails != null) {
                val schedulesInfo = SchedulesInfo(
                    sessionDetail = sessionDetails,
                    classDetail = classDetails,
                    centerDetail = centerDetails,
                    requestDetails = requestDetails,
                    instructorSchedulesResponse = instructorSchedulesResponse)
                // screenType is passed through unchanged so the builder can choose which
                // instructor and request fields to fill.
                val instructorScheduleDisplayData = getValidInstructorScheduleDisplayData(schedulesInfo, screenType)
                dataList.add(instructorScheduleDisplayData)
            }

        }

        val scheduleSection = InstructorScheduleSectionDisplayData(sectionDate, dataList)
        scheduleSectionList.add(scheduleSection)
    }
    return scheduleSectionList
}

/**
 * Builds one row from an already matched session, class and center, plus an optional request.
 * screenType only changes the displayed instructor name, volunteerId, myRequestStatus and the
 * review fields. The instructorId field always comes from the session, and the name stays empty
 * when no instructor matches the chosen id.
 */
fun getValidInstructorScheduleDisplayData(schedulesInfo: SchedulesInfo, screenType: Int = -1) : InstructorScheduleDisplayData {
    val sessionDetails = schedulesInfo.sessionDetail
    val classDetails = schedulesInfo.classDetail
    val centerDetails = schedulesInfo.centerDetail
    val requestDetails = schedulesInfo.requestDetails
    val instructorSchedulesResponse = schedulesInfo.instructorSchedulesResponse
    var instructorName = ""
    // Screen type 6 shows the requesting instructor, 7 the substitute if one is set
    val updatedInstructorId = when (screenType) {
        // With no request on screen 6 or 7, the chosen id is null.
        6 -> requestDetails?.instructorId
        7 -> requestDetails?.substituteInstructorId ?: requestDetails?.instructorId
        else -> sessionDetails.instructorId
    }
    val instructorDetails = instructorSchedulesResponse.instructors?.firstOrNull { it.id == updatedInstructorId }
    if (instructorDetails != null) {
        instructorName = instructorDetails.name ?: ""
    }
    // classTime drops the last two characters of the formatted start time but keeps the end time
    // whole. classDuration is the minute difference between start and end, stored as a string.
    val instructorScheduleData =

        InstructorScheduleDisplayData(
            id = sessionDetails.id,
            serviceId = sessionDetails.serviceId,
            classId = sessionDetails.classId,
            classImagePath = classDetails.imgPath?.px100,
            className = sessionDetails.name ?: classDetails.name ?: "<No Class Name>",
            classStartDate = sessionDetails.startTime.take(10),
            classStartTime = sessionDetails.startTime,
            classEndTime = sessionDetails.endTime,
            classStartTimeUTC = sessionDetails.startTimeUTC,
            classEndTimeUTC = sessionDetails.endTimeUTC,
            classTime = getTimeIn12HrFormat(sessionDetails.startTime).dropLast(2) + " - " + getTimeIn12HrFormat(sessionDetails.endTime),
            classDuration = getTimeDifferenceInMinutes(sessionDetails.startTime, sessionDetails.endTime).toString(),
            centreId = sessionDetails.centerId,
            centreName = centerDetails.name ?: "<No Center Name>",
            centreAddress = centerDetails.address1 ?: "<No Class Address>",
            instructorId = sessionDetails.instructorId,
            instructorName = instructorName,
            sessionCapacity = sessionDetails.capacity,
            sessionOccupancy = sessionDetails.occupancy,
            waitingListCount = sessionDetails.waitlistedCount,
            statusId = sessionDetails.statusId,
            activeRequestId = sessionDetails.activeRequestId,
            description = FitnessAppUtils3.getValidSessionDescription(sessionDetails.description, classDetails.description),
            instructorVirtualLink = sessionDetails.instructorVirtualLink?.let { it.getValidVirtualLink(sessionDetails.instructorId) },
            enableVirtualLink =  classDetails.enableVirtualLinks,
            requestStatus = requestDetails?.status,
            volunteerStatus = requestDetails?.volunteers?.firstOrNull { it.instructorId == FitnessAppUtils2.employeeId }?.status
        )
    // The current employee's volunteer entry id is looked up only on screens 4 and 6, and it is
    // null there when that employee has not volunteered. Every other screen gets -1.
    instructorScheduleData.volunteerId =  if(screenType == 4 || screenType == 6)
    {
        requestDetails?.volunteers?.firstOrNull { it.instructorId == FitnessAppUtils2.employeeId }?.id

    }else{
        -1
    }

    // Combines the request status with this employee's own volunteer status only on screen 6;
    // other screens leave it null.
    instructorScheduleData.myRequestStatus =  if(screenType == 6) FitnessAppUtils.getMyRequestStatus(instructorScheduleData.requestStatus, instructorScheduleData.volunteerStatus) else null

    // Clearing first means the list holds only this request's volunteers with status 1, in request
    // order. Each volunteer's name and 100px image come from the instructors list and stay null
    // when no instructor matches.
    if(screenType == 7){
        instructorScheduleData.reviewRequestVolunteerList.clear()
        requestDetails?.volunteers?.let { volunteerList ->
            volunteerList.filter { it.status == 1 }.forEach{ volunteer ->
                val volunteerInstructorDetails = instructorSchedulesResponse.instructors?.firstOrNull { it.id == volunteer.instructorId }
                instructorScheduleData.reviewRequestVolunteerList.add(InstructorDetails(volunteer.id, volunteer.instructorId, volunteerInstructorDetails?.name, volunteerInstructorDetails?.imgPath?.px100))
            }
        }

        // The requestor's name and image are looked up by the request's instructorId, the same way
        // as for volunteers.
        val requestorInstructorDetails = instructorSchedulesResponse.instructors?.firstOrNull { it.id == requestDetails?.instructorId }
        instructorScheduleData.reviewRequestInstructorDetails = InstructorDetails(requestDetails!!.id!!, requestDetails.instructorId, requestorInstructorDetails?.name, requestorInstructorDetails?.imgPath?.px100)
    }
    return instructorScheduleData
}

/**
 * Produces one row per request whose session_id matches a session that has both its class and its
 * center. A session with several requests therefore yields several rows. All rows are gathered
 * first and sectioned afterwards.
 */
fun convertInstructorSchedulesResponseToSectionDisplayDataForRequests(
    instructorSchedulesResponse: InstructorSchedulesResponse,
    sectionDateList: ArrayList<String>,
    screenType: Int = -1
): ArrayList<InstructorScheduleSectionDisplayData>{
    var scheduleSectionList = ArrayList<InstructorScheduleSectionDisplayData>()
    val dataList = ArrayList<InstructorScheduleDisplayData>()

    instructorSchedulesResponse.requests?.forEach { requestDetails ->

        val sessionDetails = instructorSchedulesResponse.sessions?.firstOrNull { it.id == requestDetails.session_id }
        if(sessionDetails != null) {
            val centerDetails = instructorSchedulesResponse.centers?.firstOrNull { it.id == sessionDetails.centerId }
            val classDetails = instructorSchedulesResponse.classes?.firstOrNull { it.id == sessionDetails.classId }
            if (classDetails != null && centerDetails != null) {
                val schedulesInfo = SchedulesInfo(
                    sessionDetail = sessionDetails,
                    classDetail = classDetails,
                    centerDetail = centerDetails,
                    requestDetails = requestDetails,
                    instructorSchedulesResponse = instructorSchedulesResponse
                )
                val instructorScheduleDisplayData = getValidInstructorScheduleDisplayData(schedulesInfo, screenType)
                dataList.add(instructorScheduleDisplayData)
            }
        }
    }

    // Each date gets a fresh list of the rows whose classStartDate equals it, sorted by
    // classStartTime. Rows that match no date in the list appear in no section.
    sectionDateList.forEach { sectionDate ->
        val scheduleSectionDisplayData = InstructorScheduleSectionDisplayData(sectionDate, ArrayList(dataList.filter {
            it.classStartDate == sectionDate
        }.sortedBy{
            it.classStartTime
        }))
        scheduleSectionList.add(scheduleSectionDisplayData)
    }

    return scheduleSectionList
}

/**
 * Maps guests one to one in response order; a null guest list gives an empty result. firstName and
 * lastName are asserted non-null.
 */
fun convertRoasterSearchResponseToRosterSearchDisplayData(
    rosterSearchResponse: RosterSearchResponse
): ArrayList<RosterSearchDisplayData>{
    var rosterSearchDisplayList = ArrayList<RosterSearchDisplayData>()

        rosterSearchResponse.guests?.forEach { guestItem ->
            val rosterSearchDisplayData = RosterSearchDisplayData(
                guestItem.id,
                null,
                guestItem.firstName!!,
                guestItem.middleName ?: "",
                guestItem.lastName!!,
                if (!TextUtils.isEmpty(guestItem.mobilePhoneModel?.displayNumber)) guestItem.mobilePhoneModel!!.displayNumber!! else guestItem.email ?: "",
                guestItem.email,
                guestItem.mobilePhoneModel?.displayNumber ?: "",
                if(guestItem.guestCustomDataFilled != null) guestItem.guestCustomDataFilled.equals("0") else "1".equals("0"),
              )
            rosterSearchDisplayList.add(rosterSearchDisplayData)
        }

    return rosterSearchDisplayList
}

/**
 * A null response, or null registeredUsers, gives an empty list. Rows are sorted by guest name
 * lowercased with the default locale, and guest.name is asserted non-null.
 */
fun convertClassRegisteredStudentsResponseToDisplayData(response: StudentListResponse?, type: String?): ArrayList<RegisteredStudentDisplayData> {
    var registeredStudentStatusList = ArrayList<RegisteredStudentDisplayData>()
    // Status 4 marks a waitlisted registration
    val selector: (RegisteredUser) -> Boolean
    // A null type or any unlisted value uses the default selector, which keeps every status except
    // 4.
    when(type) {
        "WAITLIST" -> selector = { it.status == 4 }
        "UNPAID" -> selector = { it.status != 4 && it.paymentSource == "Not Paid" }
        else -> selector = { it.status != 4 }
    }
    response?.registeredUsers?.filter (selector)?.sortedBy { it.guest.name!!.lowercase(Locale.getDefault()) }?.forEach { item ->
        registeredStudentStatusList.add(
            RegisteredStudentDisplayData(
                item.id,
                item.guest.id,
                item.guest.name,
                null,
                item.paymentType,
                item.paymentSource,
                item.redemptionType ?: "",
                item.indicators,
                item.indicators.checkStudentIndicator(12),
                item.notes,
                item.status,
                item.is_from_waitlist,
                item.invoice_id
            )
        )
    }
    return registeredStudentStatusList
}

/**
 * With a non-empty lName, the result is the first letter of each name, e.g. ("ab", "cd") gives
 * "AC". Otherwise fName is split on single spaces and the first letters of the first and last
 * parts are used. For example, "ab cd ef" gives "AE" and "ab" gives "A". An empty fName gives "".
 */
fun avatarText(fName:String, lName:String?):String {
    return if (lName != null && lName.isNotEmpty()) {
        (fName.take(1) + lName.take(1)).uppercase(Locale.getDefault())
    } else {
        // Because of the single-space split, a trailing space leaves an empty last part, so "ab "
        // gives only "A".
        val nameList = fName.split(" ")
        if (nameList.size > 1) {
            return (nameList.first().take(1) + nameList.last().take(1)).uppercase(Locale.getDefault())
        } else {
            return (fName.take(1)).uppercase(Locale.getDefault())
        }
    }
}

/**
 * lName is ignored; the label depends on fName alone.
 */
fun avatarNameText(fName:String, lName:String?):String {
    return getShorterName(fName)
}

/**
 * A single word gets a dot, e.g. "ab" gives "Ab." and "" gives ".". Otherwise the result is the
 * first word plus the last word's initial, with any middle words dropped, e.g. "ab cd ef" gives
 * "Ab E.".
 */
fun getShorterName(userName: String): String {
    val nameList = userName.split(" ")
    if (nameList.size == 1) {
        return (userName + ".").capitalizeFirstLetter()
    }
    val firstName = nameList[0]
    val lastName = nameList[nameList.size - 1].take(1).uppercase(Locale.ROOT)
    return "$firstName $lastName.".capitalizeFirstLetter()
}

/**
 * Only a lowercase first character is changed, using the root locale. Digits, capitals and the
 * rest of the string are left as they are.
 */
private fun String.capitalizeFirstLetter(): String{
    return if (this.isNotEmpty() && this[0].isLowerCase()) {
        this.substring(0, 1).uppercase(Locale.ROOT) + this.substring(
            1
        )
    } else this
}

/**
 * Sets myRequestsCount in place to the substitution count plus the volunteer count, treating null
 * as zero, e.g. 2 and null give 2. The same object is returned, and a null response or summary
 * passes through unchanged.
 */
internal fun sumOfRequests(requestSummaryResponse: RequestSummaryResponse?): RequestSummaryResponse? {
    requestSummaryResponse?.requestSummary?.let {
        it.myRequestsCount =
            ((it.substitutionRequests ?: 0) + (it.volunteerRequests ?: 0))
    }
    return requestSummaryResponse
}
