/*
 * Checks whether the current role may write (level 2) or read (level 1) appointments at a center,
 * using RolePermissions with the "Appointments" key.
 */
package app.helpers

object AppointmentPermissions {

    fun hasAppointmentsWriteAccess(centerId: String?): Boolean {
        return RolePermissions.hasPermission(
            centerId,
            "Appointments",
            2
        )
    }

    fun hasAppointmentsReadAccess(centerId: String?): Boolean {
        return RolePermissions.hasPermission(
            centerId,
            "Appointments",
            1
        )
    }
}
