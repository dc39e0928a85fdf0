package app.helpers

import android.text.TextUtils
import app.booking.model.InstructorDetails
import app.booking.model.Instructor
import app.booking.model.InstructorSchedulesResponse
import app.booking.model.MultipleInstructor
import app.booking.model.RegisteredUser
import app.booking.model.RosterSearchResponse
import app.booking.model.SessionRequest
import app.booking.model.StudentListResponse
import app.model.SchedulesInfo
import com.cytevik.mpos.fitnessmodule.data.model.requestsummary.RequestSummaryResponse
import app.roster.InstructorScheduleDisplayData
import app.roster.InstructorScheduleSectionDisplayData
import app.roster.RegisteredStudentDisplayData
import app.roster.RosterSearchDisplayData
import app.helpers.CheckInHelper.hasFlag
import com.cytevik.mpos.fitnessmodule.utils.FitnessAppUtils3
import java.util.Locale

/**
 * Returns the abbreviated display name for [fName].
 */
fun shortDisplayName(fName: String): String = abbreviateName(fName)

/**
 * Builds a short display name from a full name.
 * Given "John Smith", returns "John S."
 * Given "Bob", returns "Bob."
 *
 * @param userName  The full name string (space-separated components).
 * @return          Abbreviated name with a trailing period.
 */
fun abbreviateName(userName: String): String {
    // Parts come from single spaces, and only the first and last parts are used. "Mary Ann Lee"
    // gives "Mary L.". A trailing space leaves an empty last part, so "John " gives "John .". An
    // empty name gives ".".
    val nameParts = userName.split(" ")
    return if (nameParts.size == 1) {
        // Single-word name — just append a period
        "$userName.".capitalized()
    } else {
        val firstName = nameParts[0]
        val lastInitial = nameParts[nameParts.size - 1]
            .take(1).uppercase()
        "$firstName $lastInitial.".capitalized()
    }
}


/**
 * Builds uppercase initials from a name.
 * If [lastName] is given, the first characters of [fName] and [lastName] are used.
 * Otherwise, if [fName] contains a space, the first characters of its first and last parts are taken,
 * else only its first character is used.
 *
 * @param fName    The person's name string (e.g. "John Doe" or "John").
 * @param lastName The person's last name, if known.
 * @return Uppercase initials.
 */
fun yogaInitials(fName: String, lastName: String?): String =
    if (!lastName.isNullOrEmpty()) {
        // An empty fName contributes nothing, leaving only the last-name initial.
        fName.take(1) + lastName.take(1)
    } else {
        val nameParts = fName.split(" ")
        when {
            // Middle parts are skipped, so "John Ronald Tolkien" gives "JT".
            nameParts.size > 1 -> nameParts.first().take(1) + nameParts.last().take(1)
            else -> fName.take(1)
        }
    }.uppercase(Locale.getDefault())

/**
 * Empty strings and strings already starting with a non-lowercase character are returned
 * unchanged.
 */
fun String.capitalized(): String =
    if (isNotEmpty() && this[0].isLowerCase()) replaceFirstChar { it.uppercase() } else this

fun StudentListResponse?.filterByTab(tabType: String?): ArrayList<RegisteredStudentDisplayData> {
    val temp = ArrayList<RegisteredStudentDisplayData>()

    // The WAITLIST tab shows only status 4 entries. UNPAID and every other tab, including a null
    // tab, exclude them. A null response or user list gives an empty list.
    when (tabType) {
        "WAITLIST" ->
            this?.registeredUsers?.filter { it.status == 4 }?.forEach { temp.add(it.toStudent()) }

        "UNPAID" ->
            this?.registeredUsers
                ?.filter { it.status != 4 && it.paymentSource == "Not Paid" }
                ?.forEach { temp.add(it.toStudent()) }

        else ->
            this?.registeredUsers?.filter { it.status != 4 }?.forEach { temp.add(it.toStudent()) }
    }

    return temp
}

/**
 * imgPath is always null and isExpandable always false. A null redemptionType becomes
 * "".
 */
private fun RegisteredUser.toStudent(): RegisteredStudentDisplayData {
    return RegisteredStudentDisplayData(
        id                      = id,
        guestId                 = guest.id,
        name                    = guest.name,
        imgPath                 = null,
        paymentType             = paymentType,
        paymentSource           = paymentSource,
        redemptionType          = redemptionType ?: "",
        indicators              = indicators,
        waiverNotSigned         = indicators.hasFlag(12),
        notes                   = notes,
        status                  = status,
        isWaitList              = is_from_waitlist,
        invoiceId               = invoice_id,
        registrationSource      = registrationSource,
        preCloseStatus          = preCloseStatus,
        guestPassId             = guestPassId,
        isExpandable            = false,
        canMemWaiveCancelFees   = canMemWaiveCancelFees,
        memberships             = memberships,
        milestoneInfo           = guestMilestone
    )
}

/**
 * Builds date-section headers with sorted instructor schedule rows.
 *
 * For request types 1 or 5, the primary instructor id is resolved and the request
 * is matched by instructor and session. For any other type, the request is matched
 * by the session's stored active request id.
 *
 * @param instructorSchedulesResponse  The full API response.
 * @param sectionDateList              Date-section keys, matched against the first 10 characters of each session's start time.
 * @param type                         The request type.
 * @return                             ArrayList of sectioned instructor schedules.
 */
fun buildSectionsByDate(instructorSchedulesResponse: InstructorSchedulesResponse, sectionDateList: ArrayList<String>,
                        type: Int): ArrayList<InstructorScheduleSectionDisplayData> {
    val instructorScheduleSectionList = ArrayList<InstructorScheduleSectionDisplayData>()

    for (dateItem in sectionDateList) {
        val sectionItem = ArrayList<InstructorScheduleDisplayData>()

        // Sessions are grouped by the first 10 characters of startTime, so the keys must use the
        // same leading format. Sessions whose date is not in sectionDateList are dropped. The
        // string sort is chronological only while startTime is fixed-width.
        instructorSchedulesResponse.sessions
            ?.filter { it.startTime.take(10) == dateItem }
            ?.sortedBy { it.startTime }
            ?.forEach { sessionsDetail ->
                val requestDetails: SessionRequest?

                if (listOf(1, 5).contains(type)) {
                    // Resolve primary instructor then find its live request
                    sessionsDetail.instructorId = InstructorResolver.findInstructorId(
                        sessionsDetail.instructorId, sessionsDetail.multipleInstructorsList)
                    requestDetails = instructorSchedulesResponse.requests
                        ?.find { it.instructorId == sessionsDetail.instructorId && it.session_id == sessionsDetail.id }
                    sessionsDetail.activeRequestId = requestDetails?.id
                } else {
                    // Request matched by pre-stored id
                    requestDetails = instructorSchedulesResponse.requests
                        ?.find { it.id == sessionsDetail.activeRequestId }
                }

                val centerDetail = instructorSchedulesResponse.centers
                    ?.find { it.id == sessionsDetail.centerId }
                val classDetail = instructorSchedulesResponse.classes
                    ?.find { it.id == sessionsDetail.classId }

                sectionItem.add(buildSectionInfo(
                    SchedulesInfo(sessionsDetail, classDetail, centerDetail, requestDetails, instructorSchedulesResponse),
                    type))
            }
        // A date with no sessions still gets a section, with an empty list.
        instructorScheduleSectionList.add(
            InstructorScheduleSectionDisplayData(dateItem, sectionItem))
    }
    return instructorScheduleSectionList
}

fun buildSchedulesByDate(
    instructorSchedulesResponse: InstructorSchedulesResponse,
    sectionDateList: ArrayList<String>,
    type: Int
): ArrayList<InstructorScheduleSectionDisplayData> {
    val instructorScheduleSectionList = ArrayList<InstructorScheduleSectionDisplayData>()
    val schedulesDataList = ArrayList<InstructorScheduleDisplayData>()

    // Rows come from requests, not sessions. A request whose session is absent yields no row, and
    // a session with two requests yields two rows. Each request overwrites the shared session's
    // activeRequestId and instructorId, so the session ends up holding the last request's values.
    // Rows already built keep the values read when they were built.
    instructorSchedulesResponse.requests?.forEach { requestTemp ->
        instructorSchedulesResponse.sessions?.find { it.id == requestTemp.session_id }?.let { sessionsDetail ->
            sessionsDetail.activeRequestId = requestTemp.id

            // Falls back to the session's own instructor when the request has none
            sessionsDetail.instructorId =
                (if (type == 7)
                    requestTemp.substituteInstructorId ?: requestTemp.instructorId
                else
                    requestTemp.instructorId) ?: sessionsDetail.instructorId

            val centerDetail = instructorSchedulesResponse.centers?.find { it.id == sessionsDetail.centerId }
            val classDetail = instructorSchedulesResponse.classes?.find { it.id == sessionsDetail.classId }

            schedulesDataList.add(
                buildSectionInfo(
                    SchedulesInfo(sessionsDetail, classDetail, centerDetail, requestTemp, instructorSchedulesResponse),
                    type
                )
            )
        }
    }

    // A row is grouped by classStartDate, the first 10 characters of its startTime. Rows whose
    // date has no key are dropped, and a key with no rows gives an empty section.
    sectionDateList.forEach { dateItem ->
        val sectionItem = ArrayList(
            schedulesDataList.filter { it.classStartDate == dateItem }
                .sortedBy { it.classStartTime }
        )

        instructorScheduleSectionList.add(
            InstructorScheduleSectionDisplayData(dateItem, sectionItem)
        )
    }

    return instructorScheduleSectionList
}


fun toRosterItems(rosterSearchResponse: RosterSearchResponse): ArrayList<RosterSearchDisplayData> {
    val rosterSearchList = ArrayList<RosterSearchDisplayData>()
    // Every guest must have firstName and lastName, because a null in either throws
    // NullPointerException. packInfo shows the phone display number when it is non-empty, else
    // the email, else "". mobileNo keeps the display number even when it is empty.
    rosterSearchResponse.guests?.forEach { data ->
        rosterSearchList.add(
            RosterSearchDisplayData(
                id              = data.id,
                imagePath       = null,
                firstName       = data.firstName!!,
                middleName      = data.middleName ?: "",
                lastName        = data.lastName!!,
                packInfo        = data.mobilePhoneModel?.takeIf {
                    !TextUtils.isEmpty(it.displayNumber)
                }?.displayNumber ?: data.email ?: "",
                email           = data.email,
                mobileNo        = data.mobilePhoneModel?.displayNumber ?: "",
                waiverNotSigned = data.guestCustomDataFilled == "0"
            )
        )
    }

    return rosterSearchList
}

fun mergeRosterEntries(multipleInstructors: ArrayList<MultipleInstructor>?,
                       multipleInstructorsDetails: ArrayList<Instructor?>?): ArrayList<MultipleInstructor> {
    return ArrayList(
        multipleInstructors
            ?.map { raw ->
                val detail = multipleInstructorsDetails?.find { raw.id == it?.id }
                raw.isPrimary = raw.isPrimary
                // These lines also change the caller's MultipleInstructor objects. An entry with
                // no matching Instructor has name, description and imagePaths cleared to null.
                raw.name = detail?.name
                raw.description = detail?.description
                raw.imagePaths = detail?.imgPath
                MultipleInstructor(raw.id, raw.isPrimary, raw.description, raw.name, raw.imagePaths)
            }
            ?.distinctBy { it.id }
            ?.sortedWith(
                compareByDescending<MultipleInstructor> { it.isPrimary }
                    .thenBy { it.description?.lowercase(Locale.ENGLISH) }
            ) ?: emptyList()
    )
}

/**
 * Builds a fully-populated display model for one instructor schedule entry.
 *
 * Resolves the active instructor name, enriches multi-instructor lists,
 * populates volunteer/originator details for swap-review flows, and wires
 * up all cancellation/fee fields from the parsed [SchedulesInfo] request.
 *
 * @param schedulesInfo  Parsed session, class, centre, and request details for one row.
 * @param type           The request type that drives swap-detail resolution.
 * @return               Fully-initialised [InstructorScheduleDisplayData].
 */
fun buildSectionInfo(schedulesInfo: SchedulesInfo, type: Int): InstructorScheduleDisplayData {
    val sessionDetail           = schedulesInfo.sessionDetail
    val classDetail             = schedulesInfo.classDetail
    val centerDetail            = schedulesInfo.centerDetail
    val schedulesRequestDetails = schedulesInfo.requestDetails
    val generalData             = schedulesInfo.instructorSchedulesResponse

    // Resolve instructor name from primary entry or fall back to stored id
    val primaryInstructorId = sessionDetail.multipleInstructorsList
        ?.find { it.isPrimary == true }?.id
    val resolvedInstructorId = primaryInstructorId ?: sessionDetail.instructorId
    val instructorName = generalData.instructors?.find { it?.id == resolvedInstructorId }?.name

    val info = InstructorScheduleDisplayData(
        id                          = sessionDetail.id,
        serviceId                   = sessionDetail.serviceId,
        classId                     = sessionDetail.classId,
        classImagePath              = classDetail?.imgPath?.px100,
        className                   = sessionDetail.name ?: classDetail?.name ?: "",
        classStartDate              = sessionDetail.startTime.take(10),
        classStartTime              = sessionDetail.startTime,
        classEndTime                = sessionDetail.endTime,
        classStartTimeUTC           = sessionDetail.startTimeUTC,
        classEndTimeUTC             = sessionDetail.endTimeUTC,
        classTime                   = formatTimeOfDay(sessionDetail.startTime).dropLast(2) + " - " + formatTimeOfDay(sessionDetail.endTime),
        classDuration               = getDurationInMinutes(sessionDetail.startTime, sessionDetail.endTime).toString(),
        centreId                    = sessionDetail.centerId,
        centreName                  = centerDetail?.name ?: "",
        centreAddress               = centerDetail?.address1 ?: "",
        instructorId                = sessionDetail.instructorId,
        instructorName              = instructorName ?: "",
        sessionCapacity             = sessionDetail.capacity,
        sessionOccupancy            = sessionDetail.occupancy,
        waitingListCount            = sessionDetail.waitlistedCount,
        statusId                    = sessionDetail.statusId,
        activeRequestId             = sessionDetail.activeRequestId,
        description                 = FitnessAppUtils3.getValidSessionDescription(sessionDetail.description, classDetail?.description),
        instructorVirtualLink       = sessionDetail.instructorVirtualLink?.let {
            it.getCenterIdForInstructor(sessionDetail.instructorId)
        },
        enableVirtualLink           = classDetail?.enableVirtualLinks ?: -1,
        availableSlots              = sessionDetail.availableSlots,
        allowCancellationFee        = sessionDetail.allowCancellationFee,
        cancellationFeeWindow       = sessionDetail.cancellationFeeWindow,
        cancellationFee             = sessionDetail.cancellationFee,
        isInstructorSubstituted     = sessionDetail.isInstructorSubstituted,
        isSubRequested              = sessionDetail.isSubRequested,
        requestStatus               = schedulesRequestDetails?.status,
        volunteerStatus             = schedulesRequestDetails?.volunteers
            ?.find { it.instructorId == CheckInHelper.getCurrentUserName() }?.status
    )

    info.volunteerId = findTypeValue(schedulesRequestDetails, type)

    info.multipleInstructorsList =
        mergeRosterEntries(sessionDetail.multipleInstructorsList, generalData.instructors)

    // This is left null for every type except 6.
    info.myRequestStatus = if (type == 6) {
        EnrollmentStatusHelper.resolveStatusOrder(info.requestStatus, info.volunteerStatus)
    } else null

    if (type == 7) {
        info.reviewRequestVolunteerList.clear()
        // Only volunteers with status 1 are listed. A volunteer whose instructor is not in the
        // response is still added, with a null name and image.
        schedulesRequestDetails?.volunteers
            ?.filter { it.status == 1 }
            ?.forEach { volunteer ->
                val instructor = generalData.instructors?.find { it?.id == volunteer.instructorId }
                info.reviewRequestVolunteerList.add(
                    InstructorDetails(
                        id              = volunteer.id,
                        instructorId    = volunteer.instructorId,
                        name            = instructor?.name,
                        imgUrl          = instructor?.imgPath?.px100
                    )
                )
            }

        val originator = generalData.instructors
            ?.find { it?.id == schedulesRequestDetails?.instructorId }
        // Type 7 needs a non-null request: a missing request throws NullPointerException on the id
        // here. buildSchedulesByDate always passes one, but buildSectionsByDate can pass null when
        // no request matches the session's activeRequestId. The id slot holds the request's
        // own id.
        info.reviewRequestInstructorDetails = InstructorDetails(
            id             = schedulesRequestDetails?.id!!,
            instructorId   = schedulesRequestDetails.instructorId,
            name           = originator?.name,
            imgUrl         = originator?.imgPath?.px100
        )
    }

    return info
}

/**
 * Returns the current user's volunteer id on the request for request types 4 and 6,
 * or the sentinel `-1` for any other type.
 *
 * @param requestResult  The live request item, possibly null.
 * @param type           The request type to inspect.
 * @return               Volunteer id, or `-1` for other request types.
 */
fun findTypeValue(requestResult: SessionRequest?, type: Int): Int? = when (type) {
    // For types 4 and 6, the result is null when the request is null or the current user has not
    // volunteered. That null differs from the -1 returned for other types.
    4, 6 -> {
        requestResult?.volunteers?.find {
            it.instructorId == CheckInHelper.getCurrentUserName()
        }?.id
    }
    else -> -1
}

fun RequestSummaryResponse?.incrementTotals(): RequestSummaryResponse? =
    this?.apply {
        requestSummary?.apply {
            // Total is replaced, not added to. For example, substitutions 3 and volunteers null give a
            // total of 3. A null receiver returns null, and null counts leave the object
            // unchanged.
            myRequestsCount = ( substitutionRequests ?: 0 ) +
                    ( volunteerRequests ?: 0 )
        }
    }
