/*
 * Gson-mapped response holding either the pending dues collection or an error, with hand-written
 * value equality over both properties.
 */
package app.membership.api

import app.booking.model.Error
import com.google.gson.annotations.SerializedName

class MembershipPendingDuesResponse {
    @SerializedName("pending_collection")
    var pendingCollection: PendingCollection? = null
        /**
         * The setters are private, so outside this class only Gson's reflective field access fills
         * these values.
         */
        private set
    var error: Error? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MembershipPendingDuesResponse) return false
        if (pendingCollection != other.pendingCollection) return false
        return error == other.error
    }

    override fun hashCode(): Int {
        // A null property hashes as 0, which keeps equal objects with null properties hashing
        // alike.
        var result = pendingCollection?.hashCode() ?: 0
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MembershipPendingDuesResponse(pendingCollection=$pendingCollection, error=$error)"
    }
}
