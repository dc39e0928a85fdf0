/*
 * Opens the guest HTML form screen for a registered student from a fragment. It needs a form
 * response, a guest id on the selected item and exactly one GUEST_HTMLFORM entry that has a form
 * id. If any of these is missing, it shows the generic something-went-wrong dialog instead.
 */
package com.cytevik.mpos.fitnessmodule.utils

import android.content.Intent
import androidx.fragment.app.Fragment
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.RegisteredStudentDisplayData
import com.cytevik.mpos.model.enums.FormDataType
import com.cytevik.mpos.model.forms.UnifiedFormResponse
import com.cytevik.mpos.ui.activity.HtmlFormActivity
import com.cytevik.mpos.util.RoleManager

/**
 * Function to open waiver form html page
 */
fun Fragment.openWaiverFormUi(app: UnifiedFormResponse?, selectedItemInfo: RegisteredStudentDisplayData?) {
    if (app != null) {
        if (selectedItemInfo?.guestId != null) {
            val htmlForm =
                app.guestFormDetails?.singleOrNull { it.formType == FormDataType.GUEST_HTMLFORM.type }
            if (htmlForm?.formId != null) {
                val intent = Intent(context, HtmlFormActivity::class.java)
                intent.putExtra("appointmentId", "")
                intent.putExtra("isServiceCustomData", false)
                // Editing is allowed only while the guest custom data permission is enabled for
                // the current role.
                intent.putExtra("canEdit", RoleManager.GuestCustomDataPermissions.isGuestCustomData1Enabled())
                intent.putExtra("form_id", htmlForm.formId)
                intent.putExtra("guestId", selectedItemInfo.guestId)
                intent.putExtra("form_name", htmlForm.name)
                intent.putExtra("is_html_changed", htmlForm.isHtmlChanged)
                intent.putExtra("htmlsubmitted", htmlForm.filled)
                // The form screen's result comes back to this fragment's onActivityResult with
                // request code 4003.
                startActivityForResult(intent, 4003)
            } else {
                activity?.showErrorDialog(
                    message = getString(R.string.fm_something_went_wrong)
                )
            }
        } else {
            activity?.showErrorDialog(
                message = getString(R.string.fm_something_went_wrong)
            )
        }
    } else {
        activity?.showErrorDialog(
            message = getString(R.string.fm_something_went_wrong)
        )
    }
}
