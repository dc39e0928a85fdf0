/*
 * Fragment extensions that navigate for a guest: openPos hands the guest id to the legacy POS
 * screen, and openGuestForm picks the guest HTML form and starts HtmlFormActivity for a result, or
 * shows a localized error dialog when input is incomplete.
 */
package app.helpers

import android.content.Intent
import androidx.fragment.app.Fragment
import app.common.dialog.showSimpleErrorDialog
import app.form.model.FormListResponse
import com.cytevik.mpos.R
import com.cytevik.mpos.model.enums.FormDataType
import com.cytevik.mpos.screens.pos.PosActivity
import com.cytevik.mpos.ui.activity.HtmlFormActivity
import com.cytevik.mpos.util.RoleManager
import resources2.Localizer

fun Fragment.openPos(guestId: String) {
    PosActivity.openLegacyWithId(context, guestId)
}

fun Fragment.openGuestForm(formList: FormListResponse?, guestId: String?, isFromNorvaTo: Boolean = false) {
    // Exactly one guest HTML form is expected; none or several is treated as an error.
    val form = formList?.guestFormDetails?.singleOrNull { it.formType == FormDataType.GUEST_HTMLFORM.type }
    // Any missing piece, including a form found without an id, gives the same error dialog; a null
    // activity skips the dialog silently.
    if (formList == null || guestId == null || form == null || form.formId == null) {
        activity?.showSimpleErrorDialog(
            message = Localizer.get().getString(R.string.fm_something_went_wrong)
        )
    } else {
        val intent = Intent(context, HtmlFormActivity::class.java).apply {
            putExtra("appointmentId", "")
            putExtra("isServiceCustomData", false)
            putExtra("canEdit", RoleManager.GuestCustomDataPermissions.isGuestCustomData1Enabled())
            putExtra("form_id", form.formId)
            putExtra("guestId", guestId)
            putExtra("form_name", form.name)
            putExtra("is_html_changed", form.isHtmlChanged)
            putExtra("htmlsubmitted", form.isFilled)
            putExtra("is_from_fitness_kiosk", isFromNorvaTo)
        }
        // 4003 is the request code a result handler must match; the form's outcome comes back
        // through the fragment's onActivityResult.
        startActivityForResult(intent, 4003)
    }
}
