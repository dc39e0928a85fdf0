package app.session2

import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import app.common.model.SpinnerItem
import app.dialogs.SpinnerDialog
import app.roster.ClassDisplayData
import app.roster.RegisteredStudentDisplayData
import kotlin.jvm.internal.Ref

/**
 * Fragment class for student class list screen.
 */
class StudentRosterFragment : Fragment() {

    private var loadingDialog: SpinnerDialog? = null

    // student viewmodel.
    private lateinit var viewModel: StudentRosterViewModel

    /** Class shown on the screen. */
    private var classData: ClassDisplayData? = null

    private var selectedStudent: RegisteredStudentDisplayData? = null

    /** Action that does nothing. */
    private val noAction: () -> Unit = {}

    /**
     * Shows the loading dialog and submits the action for the selected student.
     */
    private val confirmAction: () -> Unit = {
        loadingDialog?.showDialog(childFragmentManager)
        viewModel.submit(context, classData?.classId!!, selectedStudent?.id!!)
    }

    /**
     * Listener that stores the value of the selected spinner item.
     */
    private fun valueSelectionListener(
        selectedValue: Ref.ObjectRef<Int>,
        items: ArrayList<SpinnerItem>
    ) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The value must be an Int, otherwise the cast throws ClassCastException. The result
            // is written into the Ref the caller keeps.
            selectedValue.element = items[position].value as Int
        }

        // Clearing the selection leaves the last stored value in place.
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Listener that stores whether the selected spinner item has the value 0.
     */
    private fun zeroSelectionListener(
        items: ArrayList<SpinnerItem>,
        isZeroSelected: Ref.BooleanRef
    ) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val value = items[position].value as Int
            // This is true only when the value is exactly 0. As above, a non-Int value throws on
            // the cast.
            isZeroSelected.element = value == 0
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}
