/*
 * Groups instructor schedule entries under one start-date label for sectioned display.
 */
package com.cytevik.mpos.fitnessmodule.data.model.displaydata

import java.util.ArrayList

data class InstructorScheduleSectionDisplayData(
    val startDate: String, val data: ArrayList<InstructorScheduleDisplayData>
)
