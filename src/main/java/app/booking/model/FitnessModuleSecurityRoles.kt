/*
 * Holds a payload that pairs a service error with a list of security roles, with fields filled by
 * Gson from the "Error" and "SecurityRoles" keys. equals, hashCode and toString all cover the same
 * two fields, so two instances are equal exactly when both fields match.
 */
package app.booking.model

import com.google.gson.annotations.SerializedName
import com.cytevik.mpos.model.ServiceError
import com.cytevik.mpos.model.SecurityRole

class FitnessModuleSecurityRoles {
    /**
     * There is no getter, so only equals, hashCode and toString read this field.
     */
    @SerializedName("Error")
    private var error: ServiceError? = null

    @SerializedName("SecurityRoles")
    var securityRoles: ArrayList<SecurityRole>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FitnessModuleSecurityRoles) return false
        if (error != other.error) return false
        if (securityRoles != other.securityRoles) return false
        return true
    }

    override fun hashCode(): Int {
        var result = error?.hashCode() ?: 0
        result = 31 * result + (securityRoles?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FitnessModuleSecurityRoles(error=$error, securityRoles=$securityRoles)"
    }


}
