/*
 * Holds an id and status pair whose setters are private, so code outside the class cannot change
 * them, and they stay 0 unless set by reflection. Equality and hashing use both values.
 */
package app.booking.model

class GuestRegistrations  {
    var id: Int = 0
        private set

    var status: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GuestRegistrations) return false
        if (id != other.id) return false
        if (status != other.status) return false
        return true
    }

    /**
     * Int.hashCode() is the value itself, so id 1 and status 2 give 31 * 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "GuestRegistrations(id=$id, status=$status)"
    }


}
