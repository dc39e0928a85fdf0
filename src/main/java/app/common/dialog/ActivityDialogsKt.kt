/*
 * Activity extension functions that each build a custom dialog the same way. Each one inflates a
 * layout and fills its text views from the arguments. It then wraps the layout in an AlertDialog,
 * makes the window background transparent, shows it and wires the buttons. Every button handler
 * dismisses the dialog before it runs the caller's callback, so the callback can safely open
 * another dialog or screen. Each call makes a new dialog and no state is shared between calls.
 * Callbacks run only from button taps, so closing a cancelable dialog with back or an outside tap
 * runs none of them.
 */
package app.common.dialog

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.helpers.CheckInHelper
import app.helpers.yogaInitials
import app.helpers.setBackgroundResource
import app.model.ConfirmNeutralCancelDialogInfo
import app.model.DialogData
import app.roster.InstructorScheduleDisplayData
import com.cytevik.mpos.R
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.ui.custom.ZenButton
import com.cytevik.mpos.util.GlideHelper
import resources2.Localizer
import com.bumptech.glide.request.RequestOptions
/**
 * Error dialog that can't be cancelled, so the confirm button is the only way for the user to
 * close it. postAction therefore runs whenever the user dismisses it.
 */
internal fun Activity.showErrorDialog(
    title: String,
    message: String,
    postAction: () -> Unit
) {
    val dialogLayout = layoutInflater.inflate(R.layout.dialog_fm_error, null)
    val dialog = AlertDialog.Builder(this)
    dialog.setView(dialogLayout)
    dialogLayout.findViewById<CustomTextView>(R.id.tvDialogTitle)!!.text = title
    dialogLayout.findViewById<CustomTextView>(R.id.tvDialogMessage)!!.text = message
    // Lets a message taller than the text view scroll inside it instead of being cut off.
    dialogLayout.findViewById<CustomTextView>(R.id.tvDialogMessage)!!.movementMethod =
        ScrollingMovementMethod.getInstance()
    val builder = dialog.create()
    builder.setCancelable(false)
    // Removes the default window frame so only the inflated layout's own background and shape are
    // visible.
    builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    builder.show()
    // The listener is attached after show(); this works because dialogLayout is the same view the
    // dialog displays.
    dialogLayout.findViewById<ZenButton>(R.id.btnConfirm)!!.setOnClickListener {
        builder.dismiss()
        postAction()
    }
}

/**
 * Shows the session details with a single confirm button. The dialog stays cancelable by default,
 * so back or an outside tap closes it without running postAction.
 */
internal fun Activity.showClassInfoDialog(
    title: String = Localizer.get().getString(R.string.confirmation),
    message: String,
    session: InstructorScheduleDisplayData,
    postAction: () -> Unit = {}
) {
    val dialogLayout = layoutInflater.inflate(R.layout.dialog_fm_info_with_class_details, null)
    val dialog = AlertDialog.Builder(this)
    dialog.setView(dialogLayout)
    val alertDialog = dialog.create()
    alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialogLayout.findViewById<CustomTextView>(R.id.tvDialogTitle)!!.text = title
    dialogLayout.findViewById<CustomTextView>(R.id.tvDialogMessage)!!.text = message

    dialogLayout.findViewById<ZenButton>(R.id.btnConfirm)!!.setOnClickListener {
        alertDialog.dismiss()
        postAction()
    }
    dialogLayout.findViewById<CustomTextView>(R.id.tvClassName)!!.text = session.className
    dialogLayout.findViewById<CustomTextView>(R.id.tvClassTime)!!.text = session.classTime
    // The context comes from the inflated layout, so formatting uses the same resources the dialog
    // displays.
    dialogLayout.findViewById<CustomTextView>(R.id.tvClassDuration)!!.text =
        CheckInHelper.formatDuration(dialogLayout.context, session.classDuration)
    dialogLayout.findViewById<CustomTextView>(R.id.tvCentreName)!!.text = session.centreName
    dialogLayout.findViewById<CustomTextView>(R.id.tvClassAvailability)!!.text =
        CheckInHelper.formatAvailability(
            dialogLayout.context,
            session.sessionOccupancy,
            session.sessionCapacity
        )
    // A null waitingListCount counts as 0. For example, 3 gives the waitlist background and the
    // waitlisted label formatted with 3, while 0 or null gives the normal background and the plain
    // students label. The background change is a side effect inside each branch of the expression.
    dialogLayout.findViewById<CustomTextView>(R.id.tvStudentsLabel)!!.text =
        if ((session.waitingListCount ?: 0) > 0) {
            dialogLayout.findViewById<ConstraintLayout>(R.id.layoutClassAvailability)!!.setBackgroundResource(R.drawable.fm_view_class_waitlist_bg)
            Localizer.get().getFormattedString(R.string.waitlisted_count, session.waitingListCount)
        } else {
            dialogLayout.findViewById<ConstraintLayout>(R.id.layoutClassAvailability)!!.setBackgroundResource(R.drawable.fm_view_class_bg)
            Localizer.get().getString(R.string.students)
        }

    // Only null sends the dialog to the initials path, so an empty path still takes the image
    // route and shows the placeholder. Exactly one of the image view and the initials view is
    // visible at a time.
    if (session.classImagePath != null) {
        dialogLayout.findViewById<AppCompatImageView>(R.id.imgAvatar)!!.visibility = View.VISIBLE
        dialogLayout.findViewById<CustomTextView>(R.id.tvAvatarInitials)!!.visibility = View.GONE
        // The placeholder shows while the image loads. The circle crop makes the result match the
        // round initials badge used in the other branch.
        GlideHelper.with(dialogLayout)
            .load(session.classImagePath)
            .centerCrop()
            .placeholder(R.drawable.avatar_img_default)
            .apply(RequestOptions().circleCrop())
            .into(dialogLayout.findViewById<AppCompatImageView>(R.id.imgAvatar))
    } else {
        dialogLayout.findViewById<AppCompatImageView>(R.id.imgAvatar)!!.visibility = View.GONE
        dialogLayout.findViewById<CustomTextView>(R.id.tvAvatarInitials)!!.visibility = View.VISIBLE
        // Initials are derived from the class name alone, because the second argument is passed as
        // null.
        dialogLayout.findViewById<CustomTextView>(R.id.tvAvatarInitials)!!.text =
            yogaInitials(session.className, null)
    }

    // Shown only after every field is filled, so the dialog never appears half-populated.
    alertDialog.show()
}

/**
 * Shows a meeting link with one confirm button. The message can be selected so the user can copy
 * the link, and it scrolls when long.
 */
internal fun Activity.showVirtualLinkDialog(
    title: String = Localizer.get().getString(R.string.link_to_class),
    message: String,
    virtualLinkType: Int?,
    postAction: () -> Unit = {}
) {
    val dialogLayout = layoutInflater.inflate(R.layout.dialog_fm_virtual_link, null)
    val dialog = AlertDialog.Builder(this)
    dialog.setView(dialogLayout)
    dialogLayout.findViewById<CustomTextView>(R.id.tvLinkTitle)!!.text = title
    dialogLayout.findViewById<CustomTextView>(R.id.tvLinkMessage)!!.text = message
    dialogLayout.findViewById<CustomTextView>(R.id.tvLinkMessage)!!.movementMethod = ScrollingMovementMethod.getInstance()
    dialogLayout.findViewById<CustomTextView>(R.id.tvLinkMessage)!!.setTextIsSelectable(true)

    // A virtualLinkType of 1 picks the dedicated icon. Any other value, including null, falls back
    // to the common icon. Loading is tied to the activity rather than to the dialog view.
    GlideHelper.with(this)
        .load(
            if(virtualLinkType == 1)
                R.drawable.class_virtual_link_zoom
            else
                R.drawable.class_virtual_link_common
        )
        .centerCrop()
        .placeholder(R.drawable.avatar_img_default)
        .apply(RequestOptions().circleCrop())
        .into(dialogLayout.findViewById<AppCompatImageView>(R.id.imgVirtualLink))

    val builder = dialog.create()
    builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    builder.show()
    dialogLayout.findViewById<ZenButton>(R.id.btnVirtualLinkConfirm)!!.setOnClickListener {
        builder.dismiss()
        postAction()
    }
}

/**
 * Confirm and cancel dialog driven by a DialogData. A null cancel text becomes an empty string,
 * which leaves the cancel view blank but still clickable. When cancelable is true, back or an
 * outside tap closes the dialog without running either action.
 */
internal fun Activity.showDialogDataConfirmation(
    dialogData: DialogData,
    confirmAction: () -> Unit = {},
    cancelAction: () -> Unit = {},
    cancelable: Boolean = true
) {
    val dialogLayout = layoutInflater.inflate(R.layout.dialog_fm_confirmation, null)
    val dialog = AlertDialog.Builder(this)
    dialog.setView(dialogLayout)
    dialogLayout.findViewById<CustomTextView>(R.id.tvDialogTitle)!!.text = dialogData.title
    dialogLayout.findViewById<CustomTextView>(R.id.tvDialogMessage)!!.text = dialogData.message
    dialogLayout.findViewById<ZenButton>(R.id.btnConfirm)!!.text = dialogData.confirmBtnText
    dialogLayout.findViewById<CustomTextView>(R.id.tvCancel)!!.text = dialogData.cancelBtnText
        ?: ""
    val builder = dialog.create()
    builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    builder.setCancelable(cancelable)
    builder.show()
    dialogLayout.findViewById<ZenButton>(R.id.btnConfirm)!!.setOnClickListener {
        builder.dismiss()
        // Runs after dismissal, so confirmAction never sees this dialog still on screen.
        confirmAction()
    }
    dialogLayout.findViewById<CustomTextView>(R.id.tvCancel)!!.setOnClickListener {
        builder.dismiss()
        cancelAction()
    }
}

/**
 * Three-way dialog. Confirm and neutral each dismiss the dialog and then run their own callback,
 * while cancel only dismisses. Cancelability keeps the AlertDialog default, so back also closes it
 * with no callback.
 */
internal fun Activity.showConfirmNeutralCancelDialog(
    confirmNeutralCancelDialogInfo: ConfirmNeutralCancelDialogInfo,
    confirmAction: () -> Unit,
    neutralAction: () -> Unit
) {
    val dialogLayout =
        layoutInflater.inflate(R.layout.dialog_fm_confirmation_neutral, null)
    val dialog = AlertDialog.Builder(this)
    dialog.setView(dialogLayout)
    dialogLayout.findViewById<CustomTextView>(R.id.tvDialogTitle)!!.text = confirmNeutralCancelDialogInfo.title
    dialogLayout.findViewById<CustomTextView>(R.id.tvDialogMessage)!!.text = confirmNeutralCancelDialogInfo.message
    dialogLayout.findViewById<ZenButton>(R.id.btnConfirm)!!.text =
        confirmNeutralCancelDialogInfo.confirmBtnText
    dialogLayout.findViewById<ZenButton>(R.id.btnNeutral)!!.text =
        confirmNeutralCancelDialogInfo.neutralBtnText

    val builder = dialog.create()
    builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    builder.show()
    dialogLayout.findViewById<ZenButton>(R.id.btnConfirm)!!.setOnClickListener {
        builder.dismiss()
        confirmAction()
    }
    dialogLayout.findViewById<ZenButton>(R.id.btnNeutral)!!.setOnClickListener {
        builder.dismiss()
        neutralAction()
    }
    // No callback parameter exists for cancel, so this choice is not reported to the caller.
    dialogLayout.findViewById<CustomTextView>(R.id.tvCancel)!!.setOnClickListener {
        builder.dismiss()
    }
}

/**
 * Reuses the confirmation layout with a default title and button text. The cancel label keeps
 * whatever text the layout defines, and tapping it only dismisses the dialog.
 */
internal fun Activity.showConfirmationDialog(
    title: String = Localizer.get().getString(R.string.confirmation),
    message: String,
    confirmBtnText: String = Localizer.get().getString(R.string.confirm),
    postAction: () -> Unit = {}
) {
    val dialogLayout = layoutInflater.inflate(R.layout.dialog_fm_confirmation, null)
    val dialog = AlertDialog.Builder(this)
    dialog.setView(dialogLayout)
    dialogLayout.findViewById<CustomTextView>(R.id.tvDialogTitle)!!.text = title
    dialogLayout.findViewById<CustomTextView>(R.id.tvDialogMessage)!!.text = message
    dialogLayout.findViewById<ZenButton>(R.id.btnConfirm)!!.text = confirmBtnText
    val builder = dialog.create()
    builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    builder.show()
    dialogLayout.findViewById<ZenButton>(R.id.btnConfirm)!!.setOnClickListener {
        builder.dismiss()
        postAction()
    }
    dialogLayout.findViewById<CustomTextView>(R.id.tvCancel)!!.setOnClickListener {
        builder.dismiss()
    }
}

/**
 * Uses the same layout and scrolling message as showErrorDialog, but adds a default title and
 * stays cancelable. Back or an outside tap therefore closes it without running postAction.
 */
internal fun Activity.showSimpleErrorDialog(
    title: String = Localizer.get().getString(R.string.fm_error_title),
    message: String,
    postAction: () -> Unit = {}
) {
    val dialogLayout = layoutInflater.inflate(R.layout.dialog_fm_error, null)
    val dialog = AlertDialog.Builder(this)
    dialog.setView(dialogLayout)
    dialogLayout.findViewById<CustomTextView>(R.id.tvDialogTitle)!!.text = title
    dialogLayout.findViewById<CustomTextView>(R.id.tvDialogMessage)!!.text = message
    dialogLayout.findViewById<CustomTextView>(R.id.tvDialogMessage)!!.movementMethod =
        ScrollingMovementMethod.getInstance()
    val builder = dialog.create()
    builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    builder.show()
    dialogLayout.findViewById<ZenButton>(R.id.btnConfirm)!!.setOnClickListener {
        builder.dismiss()
        postAction()
    }
}
