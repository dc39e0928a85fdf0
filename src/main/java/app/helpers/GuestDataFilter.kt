/*
 * True when RolePermissions allows GuestCustomData with either 0 or 1.
 */
package app.helpers

object GuestDataFilter {

    fun isGuestCustomData(role: String?): Boolean {
        return RolePermissions.hasPermission(role, "GuestCustomData", 0)
            || RolePermissions.hasPermission(role, "GuestCustomData", 1)
    }
}
