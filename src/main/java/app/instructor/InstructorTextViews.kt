/*
 * TextView extensions that switch a view between a static label and an instructor summary.
 * loadMultipleInstructorDetails removes duplicate instructors and sorts them, then writes the
 * primary or fallback name. With more than one instructor, it appends an underlined accent-colored
 * extra-count link that opens showMultipleInstructorsDialog with the sorted list. It also sets
 * visibility from the instructor count and RolePermissions, while isStaticLabel checks the flags
 * that resetAsStaticLabel clears.
 */
package app.instructor

import android.app.Activity
import android.graphics.Color
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import app.booking.model.MultipleInstructor
import app.helpers.RolePermissions
import app.helpers.colorize
import app.roster.InstructorScheduleDisplayData
import com.cytevik.mpos.R

import resources2.Localizer
import java.util.HashSet
import java.util.Locale

/**
 * Checks whether this TextView is rendered as a static label (non-clickable / non-interactive).
 * True when the view is visible, not focusable/clickable and has no input type.
 */
fun TextView.isStaticLabel(): Boolean {
    return visibility == View.VISIBLE
            && !isFocusable
            && !isClickable
            && inputType == InputType.TYPE_NULL
}

/**
 * Resets all interactive attributes back to a static (non-clickable) label state.
 */
fun TextView.resetAsStaticLabel() {
    isFocusable = false
    setOnClickListener(null)
    // Android's setOnClickListener marks the view clickable even for a null listener, so clickable
    // is cleared after it.
    isClickable = false
    isLongClickable = false
    setOnLongClickListener(null)
    // TYPE_NULL is the input type isStaticLabel expects.
    inputType = InputType.TYPE_NULL
    setTextColor(Color.GRAY)
}

/**
 * Updates the instructor label; with several instructors, adds a link that opens the full list.
 */
fun TextView.loadMultipleInstructorDetails(scheduleData: InstructorScheduleDisplayData?) {
    val multipleInstructorsList = scheduleData?.multipleInstructorsList
    // Null when there is no schedule data or no instructor list; every later size check then
    // treats the count as zero.
    val list = if (scheduleData != null && multipleInstructorsList != null) {
        val allIds = HashSet<String?>()
        val ar = arrayListOf<MultipleInstructor>()
        // The && short-circuits, so an instructor is added only when its id is new; later entries
        // with the same id, including a second null id, are dropped.
        multipleInstructorsList.forEach { allIds.add(it.id) && ar.add(it) }

        // Sort: Primary first. Then alphabetically.
        val arr = compareByDescending<MultipleInstructor> { it.isPrimary }
            .thenBy {
                it.name?.lowercase(Locale.ENGLISH)
            }
        ar.sortedWith(arr)
    } else null
    val instructorsExtraLabel =
        if ((list?.size ?: 0) > 1) " +" + ((list?.size ?: 0) - 1) + " " + Localizer.getInstance()
            .getString(R.string.others) else ""
    var instructorName: String =
        (list?.firstOrNull { it.isPrimary == true }?.name ?: scheduleData?.instructorName) ?: ""
    if (list?.size ?: 0 > 1) {
        // Only with several instructors: a name over 18 characters becomes its first 15 characters
        // plus ..., e.g. a 20-character name ends up 18 long.
        if (instructorName.length > 18) {
            instructorName =
                "${instructorName.take(15)}..."
        }
    }
    text = instructorName

    if ((list?.size ?: 0) > 1) {
        val details: Spannable = colorize(
            context, instructorsExtraLabel,
            R.color.colorAccent
        )
        val interDetails = SpannableString(details)
        // Underlining the whole colorized copy makes the extra-count text read as a link.
        interDetails.setSpan(UnderlineSpan(), 0, interDetails.length, 0)
        val instructorsExtraButtonText = interDetails
        append(" ")
        append(instructorsExtraButtonText)
    }

    isClickable = (list?.size ?: 0) > 1 && list != null
    // The listener re-checks the count and does nothing for zero or one instructor, or when the
    // context is not an Activity.
    setOnClickListener { view ->
        val listSize = list?.size ?: 0
        if (listSize > 1 && list != null) {
            (context as? Activity)?.showMultipleInstructorsDialog(
                scheduleData?.className,
                list
            )
        }
    }

    // Hidden only when RolePermissions.isManagerOrSupervisor() is false and there is at most one
    // instructor; otherwise shown.
    visibility = if (!RolePermissions.isManagerOrSupervisor() && (list?.size ?: 0) <= 1) {
        View.GONE
    } else {
        View.VISIBLE
    }
}
