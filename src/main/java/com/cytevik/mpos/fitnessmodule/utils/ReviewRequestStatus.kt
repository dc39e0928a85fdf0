/*
 * Codes 0 to 2 for the review state of a request.
 */
package com.cytevik.mpos.fitnessmodule.utils

object ReviewRequestStatus {
    const val DEFAULT = 0
    const val PENDING = 1
    const val APPROVED = 2
}
