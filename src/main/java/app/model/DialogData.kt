/*
 * Holds dialog title, message and button labels; only the cancel label may be null.
 */
package app.model

data class DialogData(var title: String, var message: String, var confirmBtnText: String, var cancelBtnText: String?)
