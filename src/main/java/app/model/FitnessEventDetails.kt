/*
 * Pairs an optional action type string with an optional schedule entry; both default to null.
 */
package app.model

import app.roster.InstructorScheduleDisplayData

data class FitnessEventDetails(var actionType: String? = null, var sessionObj: InstructorScheduleDisplayData? = null)
