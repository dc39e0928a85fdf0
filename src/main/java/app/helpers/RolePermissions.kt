/*
 * Answers role and feature checks from SettingsStore's saved roles and settings. Role permissions
 * are bitmasks keyed by object name: hasPermission first tries the Owner path, which an Admin role
 * short-circuits, then any role whose scopeId matches. Role-name checks differ in case handling:
 * INSTRUCTOR, Manager and Supervisor ignore case, while Admin and Owner must match exactly.
 */
package app.helpers

import app.session.AppSession
import java.util.Locale

object RolePermissions {

fun hasPermission(scopeId: String?, permissionName: String, bit: Int): Boolean =
    hasRolePermission(scopeId, permissionName, bit)
@JvmStatic
fun isEnabled(name: String, bit: Int): Boolean = MembershipPermissions.hasMembershipsAccess(name, bit)

fun isSessionValid(): Boolean = SettingsStore.featureEnabled

/**
 * Refunds go through the classes' (v2) refund API where the organisation has classes on.
 */
@JvmStatic
fun isV2RefundEnabled(): Boolean = isSessionValid()

fun isInstructor(): Boolean =
    (SettingsStore.savedItems?.count { it.roleName.equals("INSTRUCTOR", true) } ?: 0) > 0

fun isManagerOrSupervisor(): Boolean {
    val roles = listOf("Manager", "Supervisor").map { it.lowercase(Locale.ENGLISH) }
    // Null saved roles compare as false rather than throwing.
    return SettingsStore.savedItems?.any { it.roleName.lowercase(Locale.ENGLISH) in roles } == true
}

@JvmStatic
fun isFeatureEnabled(): Boolean = isSessionValid() &&
        SettingsStore.accountSettings?.general?.isEnableVisits == true

private fun hasOwnerPermission(permissionName: String, bit: Int): Boolean {
    if (isAdmin()) return true

    // Only Owner roles with scope 2 count here, whatever scopeId was requested.
    val ownerRoles = SettingsStore.savedItems.orEmpty()
        .filter { it.roleName == "Owner" && it.scope == 2 }

    return ownerRoles.any { role ->
        val permission = role.permissions.find { it.objectName == permissionName }
        isBitSet(permission?.permissionBitMask, bit)
    }
}

private fun isAdmin(): Boolean = SettingsStore.savedItems?.any { it.roleName == "Admin" } == true

@JvmStatic
fun isConfigFlagSet(): Boolean = SettingsStore.branchInfo?.norvaToEnabled == true

/**
 * Zero, or any missing link in the session chain, gives false.
 */
fun hasActiveCenter(): Boolean = (AppSession.getInstance()?.accountInfo
    ?.appointmentBook?.searchGuestsAcrossCenters ?: 0) != 0

/**
 * Bit 3 tests mask 8; a null mask counts as 0, so a missing permission never grants access.
 */
private fun isBitSet(value: Int?, bit: Int): Boolean = ((value ?: 0) and (1 shl bit)) != 0

private fun hasRolePermission(scopeId: String?, permissionName: String, bit: Int): Boolean {
    if (hasOwnerPermission(permissionName, bit)) return true

    return SettingsStore.savedItems.orEmpty()
        .filter { it.scopeId == scopeId }
        .any { role ->
            val permission = role.permissions.find { it.objectName == permissionName }
            isBitSet(permission?.permissionBitMask, bit)
        }
}

@JvmStatic
fun canManage() = isSessionValid() && (isInstructor() || isManagerOrSupervisor())
}
