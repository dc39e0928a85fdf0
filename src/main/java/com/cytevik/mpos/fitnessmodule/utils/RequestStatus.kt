/*
 * Integer codes 1 through 6 for the lifecycle of a session request.
 */
package com.cytevik.mpos.fitnessmodule.utils

object RequestStatus {
    const val REQUESTED = 1
    const val VOLUNTEERED = 2
    const val APPROVED = 3
    const val EXPIRED = 4
    const val WITHDRAWN = 5
    const val DECLINED = 6
}
