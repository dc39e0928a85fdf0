/*
 * Integer codes 0 through 4 for the state of a session.
 */
package com.cytevik.mpos.fitnessmodule.utils

object SessionStatus {
    const val ACTIVE = 0
    const val CANCELLED = 1
    const val UPCOMING = 2
    const val IN_PROGRESS = 3
    const val COMPLETED = 4
}
