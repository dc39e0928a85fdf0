/*
 * Named integer error codes, grouped in one object so calling code can compare against them.
 */
package com.cytevik.mpos.fitnessmodule.utils

object ErrorCode {

    const val MEMBER_SHIP_REQUIRED = 1018

    const val GUEST_REQUIRED_TO_FILL_WAIVER_FORM = 481

    const val DUMMY = -1

}
