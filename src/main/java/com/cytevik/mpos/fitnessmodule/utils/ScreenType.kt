/*
 * Integer identifiers for the screens of the fitness module. NOTHING (-1) stands apart from the
 * screen values 1 through 7.
 */
package com.cytevik.mpos.fitnessmodule.utils

object ScreenType {
    const val NOTHING = -1
    const val CLASS_LISTING = 1
    const val CLASS_DETAILS = 2
    const val SEARCH_STUDENT = 3
    const val AVAILABLE_SHIFTS = 4
    const val SUBSTITUTE_REQUESTS = 5
    const val MY_REQUESTS = 6
    const val REVIEW_REQUESTS = 7
}
