package app.model

import app.roster.ZalneRaDisplayData

/**
 * Unless set, isVolunteerRequest is true and approveVolunteerId is -1.
 */
data class ClickItemInfo(
    var session: ZalneRaDisplayData,
    var adapterPosition: Int,
    var sectionPosition: Int,
    var isVolunteerRequest : Boolean = true,
    var approveVolunteerId : Int = -1
)
