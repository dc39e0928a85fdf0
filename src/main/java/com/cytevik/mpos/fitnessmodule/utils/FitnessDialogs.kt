/*
 * Activity extension functions that build and show custom dialogs from inflated layouts, each with
 * a caller-supplied callback. Every function follows the same steps: inflate a layout, hand it to
 * an AlertDialog.Builder, fill its text views, create the dialog with a transparent window
 * background, show it, and wire buttons that dismiss before running the callback. The error and
 * confirmation layouts are ViewAnimators switched to child index 1, and the confirmation layout is
 * shared by the confirm-only and confirm/skip dialogs. The class-details dialog also fills session
 * fields, picks a background by waitlist count, and loads a class image with Glide or falls back
 * to a text avatar.
 */
package com.cytevik.mpos.fitnessmodule.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import android.widget.ViewAnimator

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.request.RequestOptions
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.InstructorScheduleDisplayData
import com.bumptech.glide.Glide

/**
 * fitness generic error dialog with action
 * @param [title] title string
 * @param [message] message string
 */
fun Activity.showErrorDialog(
    title: String = getString(R.string.fm_error_title),
    message: String,
    postAction: () -> Unit = {}
) {
    // Inflated with no parent, so the view is attached only through setView on the builder below.
    val errorDialogView =
        layoutInflater.inflate(R.layout.dialog_fm_error, null)
    val alertBuilder =
        AlertDialog.Builder(this@showErrorDialog)
    alertBuilder.setView(errorDialogView)
    // The layout's second set of controls is this dialog's; it shows in the place of the first.
    (errorDialogView as ViewAnimator).displayedChild = 1

    // The !! calls throw NullPointerException if the layout has no view with the given id.
    errorDialogView.findViewById<TextView>(R.id.txtTitle)!!.text = title
    errorDialogView.findViewById<TextView>(R.id.txtMessage)!!.text = message
    // ScrollingMovementMethod lets a long message scroll inside the TextView's bounds instead of
    // being cut off.
    errorDialogView.findViewById<TextView>(R.id.txtMessage)!!.movementMethod = ScrollingMovementMethod.getInstance()

    val dialog = alertBuilder.create()
    // A transparent window background leaves only the layout's own drawn background visible;
    // window is nullable, hence the safe call.
    dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    dialog.show()

    // The dialog is dismissed before postAction runs, so the callback runs with the dialog already
    // closed; the default postAction does nothing.
    errorDialogView.findViewById<AppCompatButton>(R.id.btnOk)!!.setOnClickListener {
        dialog.dismiss()
        postAction()
    }
}

/**
 * fitness module generic dialog with confirmation action
 * @param [title] title string
 * @param [message] message string
 * @param [postAction] this action gets performed on click of confirm button
 */
fun Activity.showConfirmationDialog(
    title: String = getString(R.string.confirmation),
    message: String,
    confirmBtnText: String = getString(R.string.confirm),
    postAction: () -> Unit = {}
) {
    // This layout is also inflated by showConfirmSkipDialog, which relabels the cancel control.
    val confirmationDialogView =
        layoutInflater.inflate(R.layout.dialog_fm_confirmation, null)
    val alertBuilder =
        AlertDialog.Builder(this@showConfirmationDialog)
    alertBuilder.setView(confirmationDialogView)
    // The layout's second set of controls is this dialog's; it shows in the place of the first.
    (confirmationDialogView as ViewAnimator).displayedChild = 1

    confirmationDialogView.findViewById<TextView>(R.id.txtTitle)!!.text = title
    confirmationDialogView.findViewById<TextView>(R.id.txtMessage)!!.text = message
    // Only the confirm button's label is overridden; the cancel control keeps the layout's own
    // text.
    confirmationDialogView.findViewById<AppCompatButton>(R.id.btnOk)!!.text = confirmBtnText

    val dialog = alertBuilder.create()
    dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    dialog.show()

    confirmationDialogView.findViewById<AppCompatButton>(R.id.btnOk)!!.setOnClickListener {
        dialog.dismiss()
        postAction()
    }
    // Cancel only dismisses and never runs postAction; dismissing with back or an outside touch
    // also skips it.
    confirmationDialogView.findViewById<AppCompatTextView>(R.id.btnCancel)!!.setOnClickListener {
        dialog.dismiss()
    }
}

/**
 * fitness module generic dialog with confirmation action
 * @param [title] title string
 * @param [message] message string
 * @param [confirmAction] this action gets performed on click of confirm button
 * @param [skipAction] this action gets performed on click of skip button
 */
fun Activity.showConfirmSkipDialog(
    title: String = getString(R.string.confirmation),
    message: String,
    confirmBtnText: String = getString(R.string.confirm),
    confirmAction: () -> Unit = {},
    skipAction: () -> Unit = {}
) {
    // Same layout as showConfirmationDialog, with the cancel control reused as a skip button.
    val dialogView =
        layoutInflater.inflate(R.layout.dialog_fm_confirmation, null)
    val builder = AlertDialog.Builder(this@showConfirmSkipDialog)
    builder.setView(dialogView)
    (dialogView as ViewAnimator).displayedChild = 1

    dialogView.findViewById<TextView>(R.id.txtTitle)!!.text = title
    dialogView.findViewById<TextView>(R.id.txtMessage)!!.text = message
    dialogView.findViewById<AppCompatButton>(R.id.btnOk)!!.text = confirmBtnText
    // The cancel control's text is replaced by the skip string, while its id stays R.id.btnCancel.
    dialogView.findViewById<AppCompatTextView>(R.id.btnCancel)!!.text = getString(R.string.skip)

    val confirmSkipDialog = builder.create()
    confirmSkipDialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    confirmSkipDialog.show()

    dialogView.findViewById<AppCompatButton>(R.id.btnOk)!!.setOnClickListener {
        confirmSkipDialog.dismiss()
        confirmAction()
    }
    // Unlike in showConfirmationDialog, this control runs skipAction after dismissing; dismissing
    // by other means runs neither callback.
    dialogView.findViewById<AppCompatTextView>(R.id.btnCancel)!!.setOnClickListener {
        confirmSkipDialog.dismiss()
        skipAction()
    }
}

/**
 * fitness module info dialog showing the details of a class session
 * @param [title] title string
 * @param [message] message string
 * @param [session] class session whose details are shown
 * @param [postAction] this action gets performed on click of ok button
 */
@SuppressLint("SetTextI18n")
fun Activity.showInfoWithClassDetailsDialog(
    title: String = getString(R.string.confirmation),
    message: String,
    session: InstructorScheduleDisplayData,
    postAction: () -> Unit = {}
) {
    // This layout is used as inflated, with no ViewAnimator child switch.
    val view = this.layoutInflater.inflate(R.layout.dialog_fm_info_with_class_details, null)
    val builder = AlertDialog.Builder(this)
    builder.setView(view)

    // The dialog is created early so the OK listener can close over it, but it is shown only after
    // every field is filled.
    val confirmationDialog = builder.create()
    confirmationDialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

    view.findViewById<TextView>(R.id.txtTitle)!!.text = title
    view.findViewById<TextView>(R.id.txtMessage)!!.text = message
    view.findViewById<AppCompatButton>(R.id.btnOk)!!.setOnClickListener {
        confirmationDialog.dismiss()
        postAction()
    }
    view.findViewById<TextView>(R.id.txtClassName)!!.text = session.className
    view.findViewById<TextView>(R.id.txtClassTime)!!.text = session.classTime
    // The duration and availability strings are built by FitnessAppUtils2 helpers from the session
    // fields and the view's context.
    view.findViewById<TextView>(R.id.txtClassDuration)!!.text =
        FitnessAppUtils2.durationWithMinutes(view.context, session.classDuration)
    view.findViewById<TextView>(R.id.txtCentreAddress)!!.text = session.centreName
    view.findViewById<TextView>(R.id.txtClassAvailability)!!.text = FitnessAppUtils2.classAvailabilityCount(
        view.context,
        session.sessionOccupancy,
        session.sessionCapacity
    )
    // A null waitingListCount counts as 0. For example, a count of 3 sets the waitlist background
    // and formats waitlisted_count with 3, while 0 or null sets the normal background and shows
    // the students string.
    view.findViewById<TextView>(R.id.txtCheckInInfo)!!.text =
        if ((session.waitingListCount ?: 0) > 0) {
            view.findViewById<ConstraintLayout>(R.id.layoutClassAvailability)!!.setBgDrawable(R.drawable.fm_view_class_waitlist_bg)
            // String.format uses the default locale to insert the count.
            String.format(getString(R.string.waitlisted_count), session.waitingListCount)
        } else {
            view.findViewById<ConstraintLayout>(R.id.layoutClassAvailability)!!.setBgDrawable(R.drawable.fm_view_class_bg)
            getString(R.string.students)
        }


    // Only a null path takes the text-avatar branch; any non-null path is handed to Glide and
    // shows the image view.
    if (session.classImagePath != null) {
        view.findViewById<AppCompatImageView>(R.id.imgAvatar)!!.visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.txtAvatar)!!.visibility = View.GONE
        // Glide.with(view) ties the request to this view, and the placeholder shows until the
        // image loads.
        Glide
            .with(view).load(session.classImagePath)
            .fitCenter()
            .placeholder(R.drawable.avatar_img_default)
            .apply(RequestOptions().circleCrop())
            .into(view.findViewById<AppCompatImageView>(R.id.imgAvatar)!!)
    } else {
        view.findViewById<AppCompatImageView>(R.id.imgAvatar)!!.visibility = View.GONE
        view.findViewById<TextView>(R.id.txtAvatar)!!.visibility = View.VISIBLE
        // The avatar text is derived from the class name, with null passed as the second argument.
        view.findViewById<TextView>(R.id.txtAvatar)!!.text = avatarText(session.className, null)
    }

    confirmationDialog.show()
}

/**
 * fitness virtual class link dialog with action
 * @param [title] title string
 * @param [message] message string
 */
fun Activity.showVirtualLinkDialog(
    title: String = getString(R.string.link_to_class),
    message: String,
    enableVirtualLink: Int?,
    postAction: () -> Unit = {}
) {
    // This layout uses its own Vl-suffixed ids and is not switched as a ViewAnimator.
    val v_link_dialog_view =
        layoutInflater.inflate(R.layout.dialog_fm_virtual_link, null)
    val builder =
        AlertDialog.Builder(this)
    builder.setView(v_link_dialog_view)

    v_link_dialog_view.findViewById<TextView>(R.id.txtVlTitle)!!.text = title
    v_link_dialog_view.findViewById<TextView>(R.id.txtVlMessage)!!.text = message
    v_link_dialog_view.findViewById<TextView>(R.id.txtVlMessage)!!.movementMethod = ScrollingMovementMethod.getInstance()
    // Making the text selectable lets the user select and copy the message text.
    v_link_dialog_view.findViewById<TextView>(R.id.txtVlMessage)!!.setTextIsSelectable(true);

    // An enableVirtualLink of 1 loads class_virtual_link_zoom, and null or any other value loads
    // class_virtual_link_common.
    Glide
        .with(this).load(
            when (enableVirtualLink) {
                1 -> R.drawable.class_virtual_link_zoom
                else -> R.drawable.class_virtual_link_common
            }
        )
        .fitCenter()
        .placeholder(R.drawable.avatar_img_default)
        .apply(RequestOptions().circleCrop())
        .into(v_link_dialog_view.findViewById<AppCompatImageView>(R.id.imgVlIcon)!!)

    val dialog: AlertDialog = builder.create()
    dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    dialog.show()

    // Only this button runs postAction; dismissing with back or an outside touch closes the dialog
    // without calling it.
    v_link_dialog_view.findViewById<AppCompatButton>(R.id.btnVlOk)!!.setOnClickListener {
        dialog.dismiss()
        postAction()
    }
}
