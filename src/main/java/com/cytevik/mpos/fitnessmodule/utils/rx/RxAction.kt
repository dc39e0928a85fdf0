/*
 * String constants naming class-detail expand and hide actions and refreshes of schedules,
 * students and student status.
 */
package com.cytevik.mpos.fitnessmodule.utils.rx

object RxAction {

    const val CLASS_DETAILS_EXPAND_HIDE = "class_details_expand_hide"

    const val CLASS_DETAILS_EXPAND_SHOW = "class_details_expand_show"

    const val REFRESH_SCHEDULES_LIST = "refresh_schedules_list"

    const val REFRESH_STUDENT_LIST = "refresh_student_list"

    const val REFRESH_STUDENT_STATUS = "refresh_student_status"
}
