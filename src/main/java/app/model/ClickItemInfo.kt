/*
 * Records which schedule entry was clicked, its adapter and section positions, and
 * volunteer-request details.
 */
package app.model

import app.roster.InstructorScheduleDisplayData

data class ClickItemInfo(
    var session: InstructorScheduleDisplayData,
    var adapterPosition: Int,
    var sectionPosition: Int,
    var isVolunteerRequest : Boolean = true,
    var approveVolunteerId : Int = -1
)
