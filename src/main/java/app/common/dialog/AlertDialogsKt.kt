/*
 * Shows a modal dialog from a custom layout, with a title, a scrollable message, an OK button and
 * an optional cancel link. Both public entry points go through buildConfirmDialog. An auto-close
 * timer dismisses the dialog. One dismiss listener then runs dismissAction and stops the timer,
 * whatever caused the dismissal.
 */
package app.common.dialog

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.method.ScrollingMovementMethod
import android.view.View
import app.helpers.KioskManager
import app.helpers.KioskSettings
import app.helpers.hide
import app.model.DialogData
import com.cytevik.mpos.R
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.ui.custom.ZenButton

fun Activity.showConfirmDialog(
    dialogData: DialogData,
    confirmAction: () -> Unit = {},
    cancelAction: () -> Unit = {},
    dismissAction:(() -> Unit)? = {}
) {
    buildConfirmDialog(dialogData, confirmAction, cancelAction, dismissAction)
}

fun Activity.buildConfirmDialog(
    dialogData: DialogData,
    confirmAction: () -> Unit,
    cancelAction: (() -> Unit)?,
    dismissAction: (() -> Unit)?
) {
    val view = layoutInflater.inflate(R.layout.dialog_fm_kiosk_auto_close, null)
    val builder = AlertDialog.Builder(this)
    builder.setView(view)
    view.findViewById<CustomTextView>(R.id.DIALOG_TITLE).setText(dialogData.title)
    view.findViewById<CustomTextView>(R.id.TXT_DIALOG_MESSAGE).setText(dialogData.message)
    view.findViewById<CustomTextView>(R.id.TXT_DIALOG_MESSAGE).movementMethod = ScrollingMovementMethod()
    view.findViewById<ZenButton>(R.id.BTN_OK).setText(dialogData.confirmBtnText)
    // A null cancel label becomes empty text rather than failing.
    view.findViewById<CustomTextView>(R.id.TXT_CANCEL).setText(dialogData.cancelBtnText ?:"")
    val alert = builder.create()
    alert.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    alert.show()
    // The cancel link is hidden only when cancelAction is null; showMessageDialog always passes
    // null, so message dialogs show OK alone.
    if(cancelAction == null)
        view.findViewById<CustomTextView>(R.id.TXT_CANCEL).hide()

    val layoutTimer = view.findViewById<View>(R.id.LAYOUT_TIMER)
    // The timer may be null, so it is disposed with a safe call below.
    val timer = KioskManager.startAutoClose(layoutTimer, KioskSettings.timeoutSeconds) {
        alert.dismiss()
    }

    // Timer expiry, button taps and any other dismissal all reach this listener. So dismissAction
    // runs in each case, and the countdown is disposed so it cannot fire after the dialog is gone.
    alert.setOnDismissListener {
        dismissAction?.invoke()
        timer?.dispose()
    }
    // Each button dismisses the dialog and then runs its own action. The dismiss listener still
    // runs dismissAction as well.
    view.findViewById<ZenButton>(R.id.BTN_OK).setOnClickListener{
        alert.dismiss()
        confirmAction()
    }
    view.findViewById<CustomTextView>(R.id.TXT_CANCEL).setOnClickListener{
        alert.dismiss()
        cancelAction?.invoke()
    }
}

fun Activity.showMessageDialog(
    title: String = getString(R.string.fm_error_title),
    message: String,
    postAction: () -> Unit = {},
    cancelAction: (() -> Unit)? = {}
) {
    val ok = this.getString(R.string.ok)
    // The caller's cancelAction is passed as dismissAction, so it runs on every dismissal,
    // including after OK.
    buildConfirmDialog(DialogData(title, message, ok, null), postAction, null, cancelAction)
}
