/*
 * Integer codes 0 through 9 for the states of a class registration. Callers compare raw Int values
 * against these constants.
 */
package com.cytevik.mpos.fitnessmodule.utils

object RegistrationStatus {

    const val STATUS_REGISTER = 0
    const val STATUS_CANCELLED = 1
    const val STATUS_NO_SHOW = 2
    const val STATUS_CHECKED_IN = 3
    const val STATUS_WAIT_LIST = 4
    const val STATUS_SUBSTITUTED = 5
    const val STATUS_CENTER_CANCELLED = 6
    const val STATUS_CLOSED = 7
    const val STATUS_ENROLLED = 8
    const val STATUS_REJECTED = 9
}
