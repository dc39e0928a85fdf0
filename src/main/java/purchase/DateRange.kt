/*
 * Holds a date range read by Gson; equality, hashing and toString all cover the same three
 * nullable fields.
 */
package purchase

import com.google.gson.annotations.SerializedName

class DateRange {

    val end: String? = null

    /**
     * Gson fills this from the JSON key end_date_with_grace, while start and end map to keys with
     * their own names.
     */
    @SerializedName("end_date_with_grace")
    private val endDateWithGrace: String? = null

    private val start: String? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateRange) return false

        if (endDateWithGrace != other.endDateWithGrace) return false
        if (start != other.start) return false
        if (end != other.end) return false

        return true
    }

    /**
     * A null field adds 0, and each field folds in as 31 * result + hash, in the same order as
     * equals.
     */
    override fun hashCode(): Int {
        var result = endDateWithGrace?.hashCode() ?: 0
        result = 31 * result + (start?.hashCode() ?: 0)
        result = 31 * result + (end?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Date(endDateWithGrace=$endDateWithGrace, start=$start, end=$end)"
    }

}
