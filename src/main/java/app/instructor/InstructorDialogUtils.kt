/*
 * Extension helpers on Activity: one opens the system app-details settings screen for the running
 * package, and the other builds and shows a bottom sheet listing several instructors. The dialog
 * function inflates its layout and installs it as the sheet's content. It then wires the
 * RecyclerView (layout manager, divider, adapter), the close button and the title before calling
 * show. Every view lookup therefore relies on setContentView having run first.
 */
package app.instructor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.booking.model.MultipleInstructor
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cytevik.mpos.R
import com.cytevik.mpos.ui.custom.CustomTextView
import lorvotec.MultipleInstructorsAdapter
import resources2.Localizer

/**
 * Opens the system settings details screen of this app.
 */
fun Activity.openAppSettings() {
    val intent = Intent()
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    // The package: scheme with this app's package name selects which app's details page the
    // settings screen opens.
    val uri = Uri.parse("package:$packageName")
    intent.data = uri
    startActivity(intent)
}

fun Activity.showMultipleInstructorsDialog(
    className: String?,
    multipleInstructors: List<MultipleInstructor>
) {
    val view = layoutInflater.inflate(R.layout.bottom_sheet_multiple_instructors_info, null)
    val requestSummaryDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
    // Content must be set before the findViewById calls below; each lookup is force-unwrapped, so
    // a layout lacking instructorsList, closeButton or titleText throws NullPointerException.
    requestSummaryDialog.setContentView(view)
    // Vertical top-to-bottom order keeps instructors in the order the list is given, e.g. primary
    // first when called from loadMultipleInstructorDetails.
    val linearLayoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
    linearLayoutManager.setReverseLayout(false)
    linearLayoutManager.setStackFromEnd(false)
    requestSummaryDialog.findViewById<RecyclerView>(R.id.instructorsList)!!.layoutManager =
        linearLayoutManager
    requestSummaryDialog.findViewById<RecyclerView>(R.id.instructorsList)!!.addItemDecoration(
        DividerItemDecoration(
            requestSummaryDialog.findViewById<RecyclerView>(R.id.instructorsList)!!.context,
            DividerItemDecoration.VERTICAL
        )
    )
    // The adapter receives the application context and the same list whose size appears in the
    // title.
    val instructorsAdapter = MultipleInstructorsAdapter(this@showMultipleInstructorsDialog.applicationContext, multipleInstructors)
    requestSummaryDialog.findViewById<RecyclerView>(R.id.instructorsList)!!.adapter = instructorsAdapter
    requestSummaryDialog.findViewById<AppCompatImageView>(R.id.closeButton)!!.setOnClickListener { view -> dismissDialog(requestSummaryDialog, view) }
    // The title is className, a dash, the localized instructors text and the count, so a
    // three-item list ends the title with (3); a null className is rendered as the text null.
    requestSummaryDialog.findViewById<CustomTextView>(R.id.titleText)!!.text =
        "${className} - ${Localizer.getInstance().getString(R.string.instructors)}(${multipleInstructors.size})"
    requestSummaryDialog.show()
}

/**
 * Called from the close button's click listener to dismiss the sheet.
 */
private fun dismissDialog(
    requestSummaryDialog: BottomSheetDialog,
    view: View
) {
    requestSummaryDialog.dismiss()
}
