/*
 * Carries the title, message and confirm and neutral button labels of a dialog.
 */
package app.model

data class ConfirmNeutralCancelDialogInfo (
    var title: String,
    var message: String,
    var confirmBtnText: String,
    var neutralBtnText: String
)
