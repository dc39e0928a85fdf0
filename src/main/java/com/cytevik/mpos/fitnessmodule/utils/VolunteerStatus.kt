/*
 * Integer codes for volunteer statuses, from requested through withdrawn.
 */
package com.cytevik.mpos.fitnessmodule.utils

object VolunteerStatus {
    const val REQUESTED = 1
    const val APPROVED = 2
    const val DECLINED = 3
    const val EXPIRED = 4
    const val WITHDRAWN = 5
}
