package coursereschedule

import com.cytevik.mpos.fitnessmodule.ui.reviewrequests.ReviewRequestsFragment

/**
 * Landing page of InstructorHomeActivity for notification action code 7 (substitution news for a
 * manager or supervisor): the requests waiting for review.
 */
class CourseRescheduleFragment : ReviewRequestsFragment() {
    companion object {
        val tag: String? = CourseRescheduleFragment::class.java.canonicalName
        fun newInstance(): CourseRescheduleFragment = CourseRescheduleFragment()
    }
}
