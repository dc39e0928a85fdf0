/*
 * Groups schedule display rows under one start date, with equality and hashing over both fields,
 * so two sections match when their date strings are equal and their row lists are equal element by
 * element.
 */
package app.roster

import java.util.ArrayList

class InstructorScheduleSectionDisplayData(
    val startDate: String,
    val data: ArrayList<InstructorScheduleDisplayData>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstructorScheduleSectionDisplayData) return false

        if (startDate != other.startDate) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startDate.hashCode()
        // Uses the usual 31-multiplier combination; it hashes the list's current contents, so
        // changing the list after a section is stored in a hash set or map changes its hash.
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "InstructorScheduleSectionDisplayData(startDate=$startDate, data=$data)"
    }
}
