/*
 * Carries a tapped schedule item with its adapter and section positions; unless overridden,
 * isVolunteerRequest is true and approveVolunteerId is -1.
 */
package com.cytevik.mpos.fitnessmodule.data.model.common

import com.cytevik.mpos.fitnessmodule.data.model.displaydata.InstructorScheduleDisplayData

data class ClickItemInfo(
    var session: InstructorScheduleDisplayData,
    var adapterPosition: Int,
    var sectionPosition: Int,
    var isVolunteerRequest: Boolean = true,
    var approveVolunteerId: Int = -1
) {
}
