/*
 * Checks the "Memberships" permission for a center at a level the caller chooses.
 */
package app.helpers

object MembershipPermissions {

    fun hasMembershipsAccess(centerId: String?, accessLevel: Int): Boolean =
        RolePermissions.hasPermission(centerId, "Memberships", accessLevel)

}
