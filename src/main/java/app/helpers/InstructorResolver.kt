package app.helpers

import app.booking.model.MultipleInstructor

object InstructorResolver {
    /**
     * Uses the signed-in instructor id only if it appears in the list. Otherwise, including for a
     * null or empty list, returns currentInsId.
     */
    fun findInstructorId(
        currentInsId: String,
        instructorList: ArrayList<MultipleInstructor>?
    ): String =
        instructorList?.firstOrNull { it.id == CheckInHelper.getCurrentUserName() }?.id
            ?: currentInsId
}
