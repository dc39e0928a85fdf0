/*
 * Holds a Gson-parsed student list made of the registrations array, an error, an occupancy count
 * and a session. Setters are private, and public getters expose every field except occupancy.
 */
package app.booking.model

import com.google.gson.annotations.SerializedName

class StudentListResponse {
    /**
     * The JSON key "registrations" fills registeredUsers, so the mapping depends on the annotation
     * and not on the property name.
     */
    @SerializedName("registrations")
    var registeredUsers: List<RegisteredUser>? = null
        private set

    @SerializedName("error")
    var error: Error? = null
        private set

    /**
     * Because this is a nullable Int, a missing key leaves null rather than 0, and null hashes as
     * 0.
     */
    @SerializedName("occupancy")
    private var occupancy: Int? = null

    @SerializedName("session")
    var session: Session? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StudentListResponse) return false
        if (registeredUsers != other.registeredUsers) return false
        if (error != other.error) return false
        if (occupancy != other.occupancy) return false
        if (session != other.session) return false
        return true
    }

    override fun hashCode(): Int {
        var result = registeredUsers?.hashCode() ?: 0
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (occupancy?.hashCode() ?: 0)
        result = 31 * result + (session?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StudentListResponse(registeredUsers=$registeredUsers, error=$error, occupancy=$occupancy, session=$session)"
    }


}
