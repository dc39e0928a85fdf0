/*
 * Loads instructor sessions from the paged schedules endpoint and returns them as one response. It
 * reads the client, access token and stored user id once, then requests page 1 with a page size of
 * 100. If the reported total fits on that page it stops there; otherwise it requests later pages
 * and appends their lists onto the first page's response object, which is the one returned.
 * ListDeduplicator runs before every return, so items repeated across pages appear once.
 */
package fitness.data.api

import app.booking.model.InstructorSchedulesResponse
import app.helpers.KioskPrefsHelper
import app.network.ApiClient2
import app.session.AppSession

class FitnessApiRepository {

    /**
     * Returns null when page 1 has no body, since the total then reads as 0 and that null is
     * returned at once.
     */
    suspend fun getInstructorSchedules(instructorId : String, centerId: String, forSubstitute: Boolean):  InstructorSchedulesResponse?{
        val client = ApiClient2.getAsyncService()
        val authToken = AppSession.getInstance().getAccessToken()
        val deviceUserId = KioskPrefsHelper.getCurrentUserId()

        // Builds session_by_date, class, center, instructor, request in that order.
        val defaultExpands = arrayListOf<String>().apply { add(
            /* element = */ "session_by_date"
        ); addAll(
            elements = listOf(
                "class", "center", "instructor", "request"
            )

        )
        }

        var total = 0
        val pageSize = 100
        var pageNumber = 1
        var listPg = client.getInstructorSchedules(
            apiKey = authToken,
            instructorId = deviceUserId,
            startDate = instructorId,
            endDate = centerId,
            size = pageSize,
            page = pageNumber,
            forSubstitute = false,
            expand = defaultExpands,
            selfSessions = forSubstitute
        )?.body()

        // Read only from page 1; later pages replace pageDetails, but this stop count is never
        // re-read.
        total = listPg?.pageDetails?.total ?: 0

        // Example: a total of 250 makes the code fetch pages 2 and 3, and it returns once 3 × 100
        // = 300 covers the total.
        if (total <= pageNumber * pageSize) {
            ListDeduplicator.deduplicate(listPg)
            return listPg
        }

        pageNumber += 1

        var currentPage = client.getInstructorSchedules(
            apiKey = authToken,
            instructorId = deviceUserId,
            startDate = instructorId,
            endDate = centerId,
            size = pageSize,
            page = pageNumber,
            forSubstitute = false,
            expand = defaultExpands,
            selfSessions = forSubstitute
        )?.body()


        // Merge every further page into the first one until the reported total is covered
        while (true){

            // A null page adds nothing, but the page number still advances. Items are added only
            // to lists that already exist on page 1; a list that is null there stays null.
            currentPage?.let { mapper ->
                mapper.sessions?.let { sessions -> listPg?.sessions?.addAll(sessions) }
                mapper.sessionByDates?.let { dates -> listPg?.sessionByDates?.addAll(dates) }
                mapper.centers?.let { centers -> listPg?.centers?.addAll(centers) }
                mapper.classes?.let { classes -> listPg?.classes?.addAll(classes) }
                mapper.requests?.let { requests -> listPg?.requests?.addAll(requests) }
                mapper.instructors?.let { instructors -> listPg?.instructors?.addAll(instructors) }
                // The latest page's details overwrite the stored ones, and a non-null error from
                // any page replaces the stored error.
                mapper.pageDetails?.let { pageInfo -> listPg?.pageDetails = pageInfo }

                if (mapper.error != null) {
                    listPg?.error = mapper.error
                }

            }

            if (total <= pageNumber * pageSize) {
                ListDeduplicator.deduplicate(listPg)
                return listPg
            }

            pageNumber += 1
            currentPage = client.getInstructorSchedules(
                apiKey = authToken,
                instructorId = deviceUserId,
                startDate = instructorId,
                endDate = centerId,
                size = pageSize,
                page = pageNumber,
                forSubstitute = false,
                expand = defaultExpands,
                selfSessions = forSubstitute
            )?.body()

        }

    }
}
