/*
 * Groups a session with its class, its center, the instructor schedules response it came from and
 * an optional request. requestDetails is the only nullable member, so users must handle its
 * absence.
 */
package com.cytevik.mpos.fitnessmodule.utils

import com.cytevik.mpos.fitnessmodule.data.model.Center
import com.cytevik.mpos.fitnessmodule.data.model.Classes
import com.cytevik.mpos.fitnessmodule.data.model.InstructorSchedulesResponse
import com.cytevik.mpos.fitnessmodule.data.model.Session
import com.cytevik.mpos.fitnessmodule.data.model.SessionRequest

data class SchedulesInfo(
    val sessionDetail: Session,
    val classDetail: Classes,
    val centerDetail: Center,
    val requestDetails: SessionRequest?,
    val instructorSchedulesResponse: InstructorSchedulesResponse
)
