/*
 * Wraps freeze details and an error read from the freeze_details and error keys. Either may be
 * null, and equals and hashCode cover both.
 */
package app.membership.api

import app.booking.model.Error
import com.google.gson.annotations.SerializedName

class FreezeDetailsResponse {
    @SerializedName("freeze_details")
    var freezeDetails: FreezeDetails? = null

    @SerializedName("error")
    var error: Error? = null

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        return if (other !is FreezeDetailsResponse) {
            false
        } else if (error != other.error) {
            false
        } else if (freezeDetails != other.freezeDetails) {
            false
        } else {
            true
        }
    }



    /**
     * Multiplies the error's hash by 31 and adds the details' hash, with nulls counting as 0.
     * Example: a null error with details hashing to 93 gives 93.
     */
    override fun hashCode(): Int {
        val hashCodeResult = (error?.hashCode() ?: 0) * 31
        return hashCodeResult + (freezeDetails?.hashCode() ?: 0)
    }



    override fun toString(): String = "FreezeDetailsResponse(error=" + error + ", freezeDetails=" +
            freezeDetails + ")"
}
