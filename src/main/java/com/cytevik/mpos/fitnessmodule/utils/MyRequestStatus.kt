/*
 * Integer request status codes; getReviewRequestLabelBg compares statuses against them.
 */
package com.cytevik.mpos.fitnessmodule.utils

object MyRequestStatus {
    const val DEFAULT = 0
    const val PENDING = 1
    const val APPROVED = 2
    const val EXPIRED = 4
    const val DECLINED = 5
    const val WITHDRAWN = 6
}
