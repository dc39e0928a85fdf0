/*
 * Maps the integer status codes used by the fitness module to display strings, booleans and view
 * styling. Registration, request and session codes each have their own table. getMyRequestStatus
 * folds request and volunteer codes into one shared result code. getMyRequestStatusView turns that
 * result code into a MyRequestViewInfo holding string, colour and drawable resource ids. Codes
 * outside each table fall back to an empty string, false, 0 or a default entry instead of
 * throwing.
 */
package com.cytevik.mpos.fitnessmodule.utils

import android.content.Context

import com.cytevik.mpos.R

object FitnessAppUtils {

        /**
         * Registration codes 0 to 9 each map to one localized label, and any other value yields an
         * empty string.
         */
        fun getStudentRegistrationStatus(
            context: Context,
            status: Int
        ): String {
            return when (status) {
                0 ->
                    context.resources.getString(R.string.registered)
                1 ->
                    context.resources.getString(R.string.fm_cancelled)
                2 ->
                    context.resources.getString(R.string.fm_no_show)
                3 ->
                    context.resources.getString(R.string.student_checked_in)
                4 ->
                    context.resources.getString(R.string.waitlisted)
                5 ->
                    context.resources.getString(R.string.substituted)
                6 ->
                    context.resources.getString(R.string.center_cancelled)
                7 ->
                    context.resources.getString(R.string.closed)
                8 ->
                    context.resources.getString(R.string.enrolled)
                9 ->
                    context.resources.getString(R.string.rejected)
                else -> ""
            }
        }

        /**
         * Only codes 3 to 6 have their own label. Null and every other code, including pending 1
         * and 2, also show the declined text.
         */
        fun getRequestStatus(context: Context, status: Int?): String {
            return when {
                status == 3 -> {
                    context.resources.getString(R.string.approved)
                }
                status == 4 -> {
                    context.resources.getString(R.string.expired)
                }
                status == 5 -> {
                    context.resources.getString(R.string.withdrawn)
                }
                status == 6 -> {
                    context.resources.getString(R.string.declined)
                }
                else -> context.resources.getString(R.string.declined)
            }

        }
        /**
         * Code 1, which getSessionStatus labels as cancelled, makes a session invalid; null and
         * every other code count as valid.
         */
        fun sessionValid(status: Int?):Boolean{
            return when (status == 1) {
                true -> {
                    false
                }
                else -> {
                    true
                }
            }
        }
        /**
         * Only cancelled sessions get a label, and the empty string for any other code lets
         * callers show nothing.
         */
        fun getSessionStatus(context: Context, status: Int?): String {
            return when {
                status == 1 -> {
                    context.resources.getString(R.string.fm_cancelled)
                }
                else -> ""
            }

        }

        fun isValidPendingVolunteerRequest(status: Int?) = status == 1

        /**
         * Request codes 1 and 2 both count as pending, whereas volunteer requests count only 1.
         * FitnessAppUtils2 uses these checks to decide whether an expiry time applies.
         */
        fun isValidPendingRequest(status: Int?) = status == 1 || status == 2

        // Result codes: 1 pending, 2 approved, 4 expired, 5 declined, 6 withdrawn, 0 none
        fun getMyRequestStatus(requestStatus: Int?, volunteerStatus: Int?): Int =
            if (volunteerStatus != null) {
                // A non-null volunteer status takes precedence even when requestStatus is set.
                // Volunteer 3 becomes declined 5 and volunteer 5 becomes withdrawn 6, so
                // (requestStatus 3, volunteerStatus 3) gives 5, not 2.
                when (volunteerStatus) {
                    1->{
                        1
                    }
                    2 ->
                        2
                    4 ->
                        4
                    3 -> {
                        5
                    }
                    5 -> {
                        6
                    }
                    else -> 0
                }

            } else {
                // Request codes 1 and 2 both become pending 1, 3 becomes 2, and 6 (declined) becomes
                // 5. Null falls through to 0.
                when (requestStatus) {
                    1, 2 -> {
                        1
                    }
                    3 -> {
                        2
                    }
                    4 ->
                        4
                    5 -> {
                        6
                    }
                    6 -> 5
                    else -> 0
                }
            }


        /**
         * Expects the result codes from getMyRequestStatus. That function never returns 3, so 3
         * and any unknown value fall into the default entry with code 0.
         */
        fun getMyRequestStatusView(status: Int?): MyRequestViewInfo{
            return  when(status) {
                1 -> {
                    MyRequestViewInfo(1, R.string.fm_pending, R.color.white, R.drawable.ic_pending, R.drawable.pending_bg)
                }
                2 -> {
                    MyRequestViewInfo(2, R.string.approved, R.color.white, R.drawable.ic_checked_in, R.drawable.checked_in_bg)
                }
                4 -> {
                    MyRequestViewInfo(4, R.string.expired, R.color.white, R.drawable.ic_round_cancel, R.drawable.fm_request_expired_bg)
                }
                5 -> {
                    MyRequestViewInfo(5, R.string.declined, R.color.white, R.drawable.ic_round_cancel, R.drawable.fm_view_class_waitlist_bg)
                }
                6 -> {
                    MyRequestViewInfo(6, R.string.withdrawn, R.color.fm_row_check_in,R.drawable.ic_check_in,R.drawable.check_in_bg)
                }else ->{
                    MyRequestViewInfo(0, R.string.default_, R.color.fm_row_check_in,R.drawable.ic_check_in,R.drawable.check_in_bg)
                }
            }
        }

        /**
         * Request 3 maps to 2 and request 2 maps to 1, while 1, null and all other values give 0.
         */
        fun getReviewRequestStatus(status: Int?) = when (status) {
            3 -> 2
            2 -> 1
            else -> 0
        }

        /**
         * True only for registered (0) and checked-in (3) students, going by the labels in
         * getStudentRegistrationStatus.
         */
        fun studentCheckInCheckOutVisibility(status: Int): Boolean = when(status){
            0, 3->true
            else -> false
        }

        /**
         * statusText defaults to the pending label, so callers may omit it. All fields are var, so
         * an instance can be changed after it is built.
         */
        data class MyRequestViewInfo(var status: Int ,var statusText: Int = R.string.fm_pending, var textColor: Int ,  var icon: Int,var bgDrawable: Int)
}
