package cancelledbookings

import com.cytevik.mpos.fitnessmodule.ui.availableshifts.AvailableShiftsFragment

/**
 * Landing page of InstructorHomeActivity for notification action code 4 (a substitution request
 * sent to instructors): the shifts open for volunteering.
 */
class CancelledBookingsFragment : AvailableShiftsFragment() {
    companion object {
        val tag: String? = CancelledBookingsFragment::class.java.canonicalName
        fun newInstance(): CancelledBookingsFragment = CancelledBookingsFragment()
    }
}
