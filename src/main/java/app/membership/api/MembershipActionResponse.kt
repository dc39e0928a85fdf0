/*
 * Holds only an optional error. Two responses are equal when their errors are equal, and the hash
 * is the error's hash, or 0 when the error is null.
 */
package app.membership.api

import app.booking.model.Error

class MembershipActionResponse {
    var error: Error? = null

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        return if (other !is MembershipActionResponse) {
            false
        } else if (error != other.error) {
            false
        } else {
            true
        }
    }



    override fun hashCode(): Int {
        return error?.hashCode() ?: 0
    }



    override fun toString(): String = "MembershipActionResponse(error=" + error + ")"
}
