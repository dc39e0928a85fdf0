package bookingattempts

import com.cytevik.mpos.fitnessmodule.ui.myrequest.MyRequestsFragment

/**
 * Landing page of InstructorHomeActivity for notification action code 6 (an instructor's request
 * approved, expired, declined or due): the instructor's own requests.
 */
class BookingAttemptsFragment : MyRequestsFragment() {
    companion object {
        val tag: String? = BookingAttemptsFragment::class.java.canonicalName
        fun newInstance(): BookingAttemptsFragment = BookingAttemptsFragment()
    }
}
