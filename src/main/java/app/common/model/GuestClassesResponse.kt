/*
 * Groups guest class lookup results: sessions, classes and instructors, paging from
 * "page_details", and an app.booking.model.Error; other keys match the property names.
 */
package app.common.model

import com.google.gson.annotations.SerializedName
import app.booking.model.ClassInfo
import app.booking.model.Error
import app.booking.model.Instructor
import app.booking.model.PageDetails
import java.util.ArrayList

data class GuestClassesResponse(
    val sessions: ArrayList<ClassItem>? = null,
    val classes: ArrayList<ClassInfo>? = null,
    val instructors: ArrayList<Instructor>? = null,
    @SerializedName("page_details")
    val pageDetails: PageDetails? = null,
    val error: Error? = null
) {
}
