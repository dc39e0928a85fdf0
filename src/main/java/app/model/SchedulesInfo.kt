/*
 * Combines one session with optional class, center and request details and an instructor schedules
 * response; only the session and response are required.
 */
package app.model

import app.booking.model.Center
import app.booking.model.ClassInfo
import app.booking.model.InstructorSchedulesResponse
import app.booking.model.Session
import app.booking.model.SessionRequest

data class SchedulesInfo(
    val sessionDetail: Session,
    val classDetail: ClassInfo?,
    val centerDetail: Center?,
    val requestDetails: SessionRequest?,
    val instructorSchedulesResponse: InstructorSchedulesResponse
)
