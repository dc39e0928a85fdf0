/*
 * Checks the "Classes" permission at level 5 for a center through RolePermissions.
 */
package app.helpers

object ClassPermissions {

    fun hasClassesAccess(centerId: String?): Boolean =
        RolePermissions.hasPermission(centerId, "Classes", 5)

}
