/*
 * Carries a status label, icon id and indicator colour, defaulting to R.color.fm_visits_red.
 */
package app.model

import com.cytevik.mpos.R

data class CheckInHistoryItemStatusData (
    var statusText: String = "",
    var icon: Int = 0,
    var indicatorColor: Int = R.color.fm_visits_red
)
