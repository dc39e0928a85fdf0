/*
 * Wraps a Gson response holding sessions grouped by date, page details and an error. Every
 * constructor parameter has a default, so Kotlin emits a no-argument constructor and keys absent
 * from the JSON stay null.
 */
package app.booking.model

import com.google.gson.annotations.SerializedName

class InstructorScheduleDatesResponse (
        @SerializedName("session_by_dates")
        val sessionByDates: List<SessionByDate>? = null,

        @SerializedName("page_details")
        private var pageDetails: PageDetails? = null,

        private val error: Error? = null
) {
    /**
     * A null field equals only another null and adds 0 to hashCode, which combines the same three
     * fields in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstructorScheduleDatesResponse) return false
        if (sessionByDates != other.sessionByDates) return false
        if (pageDetails != other.pageDetails) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sessionByDates?.hashCode()?:0
        result = 31 * result + (pageDetails?.hashCode()?:0)
        result = 31 * result + (error?.hashCode()?:0)
        return result
    }

    override fun toString(): String {
        return "InstructorScheduleDatesResponse(sessionByDates=$sessionByDates, pageDetails=$pageDetails, error=$error)"
    }


}
