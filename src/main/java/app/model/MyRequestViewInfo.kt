/*
 * Groups a request status with integer values for its text, colour, icon and background drawable.
 */
package app.model

data class MyRequestViewInfo(
    var status: Int,
    var statusText: Int,
    var textColor: Int,
    var icon: Int,
    var bgDrawable: Int
)
